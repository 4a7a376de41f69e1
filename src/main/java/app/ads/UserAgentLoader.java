/*
 * Returns a user agent string, read from shared preferences under the Play Services context when
 * one is given, otherwise from the app's own preferences. An empty or absent cached value falls
 * back to the WebView default, which is written back only to the app's own preferences.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.util.concurrent.Callable;

/**
 * A computation that extracts the user agent.
 *
 * <p>If a cached user agent is present, return it. Otherwise read it from WebSettings.
 */
public final class UserAgentLoader implements Callable<Object> {

  public final Context appContext;
  public final Context playServicesContext;

  public UserAgentLoader(Context playServicesContext, Context appContext) {
    this.playServicesContext = playServicesContext;
    this.appContext = appContext;
  }

  @Override
  public final Object call() {
    SharedPreferences sharedPreferences;
    boolean shouldPersist = false;
    if (playServicesContext != null) {
      Logger.log("Attempting to read user agent from Google Play Services.");
      sharedPreferences =
          playServicesContext.getSharedPreferences("admob_user_agent", Context.MODE_PRIVATE);
    } else {
      Logger.log("Attempting to read user agent from local cache.");
      sharedPreferences = appContext.getSharedPreferences("admob_user_agent", Context.MODE_PRIVATE);
      shouldPersist = true;
    }

    // A missing key and a stored empty value are treated alike and both lead to the WebSettings
    // lookup.
    String userAgent = sharedPreferences.getString("user_agent", "");
    if (TextUtils.isEmpty(userAgent)) {
      Logger.log("Reading user agent from WebSettings");
      userAgent = WebSettings.getDefaultUserAgent(appContext);
      if (shouldPersist) {
        // apply() writes asynchronously, so the value is returned before it is surely persisted.
        sharedPreferences.edit().putString("user_agent", userAgent).apply();
        Logger.log("Persisting user agent.");
      }
    }

    return userAgent;
  }
}
