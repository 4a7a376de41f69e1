/*
 * Returns false when detection is disabled, and the platform's multi-window answer when that flag
 * is set. Otherwise it converts the configuration's dp size to pixels and compares it with the
 * display size, adding the status bar to the height, within a pixel tolerance scaled by density.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import common.ConfigKeys;
import common.DpConverter;
import common.Settings;

/**
 * Detects whether an activity is shown in split-screen mode, either through
 * {@link Activity#isInMultiWindowMode()} or by comparing the configured screen size (plus the
 * status bar height) with the size of the display.
 */
public class MultiWindowDetector extends BaseWindowChecker {

  @Override
  public final boolean isSplitScreen(Activity activity, Configuration config) {
    if (!Settings.instance.config.get(ConfigKeys.SPLIT_SCREEN_DETECTION_ENABLED).booleanValue()) {
      return false;
    }

    if (Settings.instance.config.get(ConfigKeys.USE_MULTI_WINDOW_MODE).booleanValue()) {
      return activity.isInMultiWindowMode();
    }

    final int currentNonScreenHeightPx =
        DpConverter.dpToPx(activity.getResources().getDisplayMetrics(), config.screenHeightDp);
    final int currentNonScreenWidthPx =
        DpConverter.dpToPx(activity.getResources().getDisplayMetrics(), config.screenWidthDp);

    final WindowManager windowManager =
        ((WindowManager)
            activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));

    final DisplayMetrics displayMetrics = AdUtils.getDisplayMetrics(windowManager);
    final int screenHeightPx = displayMetrics.heightPixels;
    final int screenWidthPx = displayMetrics.widthPixels;

    final int statusBarResId =
        activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
    final int statusBarHeight =
        statusBarResId > 0 ? activity.getResources().getDimensionPixelSize(statusBarResId) : 0;
    // Adding 0.5 before rounding pushes the multiplier up: density 2.0 gives 3 and 1.5 gives 2.
    final long density = Math.round(activity.getResources().getDisplayMetrics().density + 0.5);
    final int pixelDiffThreshold =
        Settings.instance.config.get(ConfigKeys.SPLIT_SCREEN_PIXEL_TOLERANCE).intValue()
            * (int) density;

    final boolean statusBarVisible =
        Math.abs(screenHeightPx - (currentNonScreenHeightPx + statusBarHeight))
            <= pixelDiffThreshold;
    final boolean screenWidthDiffValid =
        Math.abs(screenWidthPx - currentNonScreenWidthPx) <= pixelDiffThreshold;

    // Either dimension off by more than the tolerance counts as split screen; with tolerance 10
    // and multiplier 3, a 2400 px tall display against 1100 px plus an 80 px status bar differs by
    // 1220 px, above 30, so this returns true.
    return !statusBarVisible || !screenWidthDiffValid;
  }
}
