/*
 * Abstract split-screen test that takes the activity and its current configuration; subclasses
 * supply the check.
 */
package app.ads;

import android.app.Activity;
import android.content.res.Configuration;

/** Tells whether an activity is shown in split-screen mode. */
public abstract class BaseWindowChecker {
  public abstract boolean isSplitScreen(Activity activity, Configuration config);
}
