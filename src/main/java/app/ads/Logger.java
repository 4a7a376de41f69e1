/*
 * Sends debug-level messages to the Android log under one fixed tag.
 */
package app.ads;

import android.util.Log;

/** Logs the ad code's messages. */
public final class Logger {
  public static final String TAG = "Ads";

  public static void log(String message) {
    Log.d(TAG, message);
  }
}
