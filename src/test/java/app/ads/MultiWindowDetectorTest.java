/*
 * Tests MultiWindowDetector.isSplitScreen with configurations whose sizes are set by hand. Each
 * test either turns detection off, switches to the activity's multi-window flag, or compares the
 * configured size against the full screen size worked out in setUp. The shared Settings config is
 * cleared after every test so that flags set in one test do not leak into the next.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import common.ConfigKeys;
import common.Settings;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** At mdpi one dp is one px and the tolerance is 10 px times round(1 + 0.5) = 20 px. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "mdpi")
public class MultiWindowDetectorTest {
  /**
   * The detector is stateless as far as these tests use it, so one instance serves every test.
   */
  private final MultiWindowDetector detector = new MultiWindowDetector();
  private Activity activity;
  private int fullHeightDp;
  private int fullWidthDp;

  @Before
  public void setUp() {
    // The full size is the display's real pixel size minus the status bar. At mdpi these pixel
    // counts are used directly as dp.
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    DisplayMetrics real = new DisplayMetrics();
    ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
        .getDefaultDisplay()
        .getRealMetrics(real);
    Resources res = activity.getResources();
    // The status bar height comes from the framework dimen resource. If no such resource exists,
    // it counts as zero.
    int statusBarId = res.getIdentifier("status_bar_height", "dimen", "android");
    int statusBar = statusBarId > 0 ? res.getDimensionPixelSize(statusBarId) : 0;
    fullHeightDp = real.heightPixels - statusBar;
    fullWidthDp = real.widthPixels;
  }

  @After
  public void resetSettings() {
    // Settings.instance is a process-wide singleton, so values put into its config would otherwise
    // leak into later tests.
    Settings.instance.config.values.clear();
  }

  private boolean splitScreen(int heightDp, int widthDp) {
    // Works on a copy so that the activity's own configuration is never changed.
    Configuration config = new Configuration(activity.getResources().getConfiguration());
    config.screenHeightDp = heightDp;
    config.screenWidthDp = widthDp;
    return detector.isSplitScreen(activity, config);
  }

  @Test
  public void detectionOffIsNeverSplitScreen() {
    // With detection off, even multi-window mode and half the screen in both directions give
    // false.
    Settings.instance.config.values.put(ConfigKeys.SPLIT_SCREEN_DETECTION_ENABLED, false);
    shadowOf(activity).setInMultiWindowMode(true);

    assertFalse(splitScreen(fullHeightDp / 2, fullWidthDp / 2));
  }

  @Test
  public void shortcutGivesTheActivitysMultiWindowMode() {
    // With this key set, only the activity's multi-window flag counts: half the height still gives
    // false, and the full size gives true once the flag is on.
    Settings.instance.config.values.put(ConfigKeys.USE_MULTI_WINDOW_MODE, true);

    assertFalse(splitScreen(fullHeightDp / 2, fullWidthDp));
    shadowOf(activity).setInMultiWindowMode(true);
    assertTrue(splitScreen(fullHeightDp, fullWidthDp));
  }

  @Test
  public void sizeMismatchBeyondToleranceIsSplitScreen() {
    // The full size matches exactly. Height 20 less and width 20 more are each exactly at the 20
    // px tolerance, so they still count as full screen.
    assertFalse(splitScreen(fullHeightDp, fullWidthDp));
    assertFalse(splitScreen(fullHeightDp - 20, fullWidthDp + 20));
    // A difference of 21 in either direction on its own is beyond the tolerance.
    assertTrue(splitScreen(fullHeightDp - 21, fullWidthDp));
    assertTrue(splitScreen(fullHeightDp, fullWidthDp + 21));
  }
}
