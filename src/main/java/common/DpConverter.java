/*
 * Multiplies by metrics.density and truncates toward zero: for example, 3 dp at density 1.5 gives
 * 4.5, so 4 pixels.
 */
package common;

import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Converts density-independent pixels to pixels. */
public final class DpConverter {
  public static int dpToPx(DisplayMetrics metrics, int dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
  }
}
