/*
 * Static helpers for ad code: one hands a URI to whichever activity handles a view intent, the
 * other reads the full display size.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/** Helpers the ad code shares. */
public final class AdUtils {

  /** Opens the page in another app, such as the browser. */
  public static void openUri(Context context, Uri uri) {
    // If no installed app can handle the URI, startActivity throws ActivityNotFoundException,
    // which this method lets propagate.
    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
  }

  /** The display's real metrics, system decorations included. */
  public static DisplayMetrics getDisplayMetrics(WindowManager windowManager) {
    // getRealMetrics fills the given object in place, so a fresh one is made on each call and
    // handed to the caller.
    DisplayMetrics metrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getRealMetrics(metrics);
    return metrics;
  }
}
