/*
 * Tests UserAgentLoader.call. It reads a cached user agent first from the Play Services context's
 * preferences and then from the app's, and it falls back to WebSettings. The app's preferences are
 * written only when no Play Services context is given.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.webkit.WebSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserAgentLoaderTest {
  private final Context app = RuntimeEnvironment.getApplication();

  /** Stands in for the Play Services context: its own preference files. */
  private final Context gms =
      new ContextWrapper(app) {
        @Override
        public SharedPreferences getSharedPreferences(String name, int mode) {
          // The "gms_" prefix gives this wrapper preference files separate from the app's, even
          // though both use the same file name below.
          return app.getSharedPreferences("gms_" + name, mode);
        }
      };

  /**
   * Both contexts are read under the same file name, so only the gms wrapper's prefix keeps them
   * apart.
   */
  private SharedPreferences prefs(Context context) {
    return context.getSharedPreferences("admob_user_agent", Context.MODE_PRIVATE);
  }

  @Test
  public void returnsCachedAgentFromPlayServicesElseFromApp() {
    prefs(gms).edit().putString("user_agent", "gms agent").commit();
    prefs(app).edit().putString("user_agent", "app agent").commit();

    // When both caches hold an agent, the Play Services one wins.
    assertEquals("gms agent", new UserAgentLoader(gms, app).call());
    // A null Play Services context skips straight to the app's cache.
    assertEquals("app agent", new UserAgentLoader(null, app).call());
  }

  @Test
  public void withoutCacheReadsWebSettingsAndKeepsItInAppPrefsOnly() {
    String agent = WebSettings.getDefaultUserAgent(app);

    // With a Play Services context and no cache, the agent comes from WebSettings and is stored in
    // neither preference file.
    assertEquals(agent, new UserAgentLoader(gms, app).call());
    assertFalse(prefs(gms).contains("user_agent"));
    assertFalse(prefs(app).contains("user_agent"));

    // Without a Play Services context, the agent read from WebSettings is cached in the app's
    // preferences.
    assertEquals(agent, new UserAgentLoader(null, app).call());
    assertEquals(agent, prefs(app).getString("user_agent", null));
  }
}
