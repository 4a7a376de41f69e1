/*
 * Tests reading Gservices flags through a test content provider registered under the contract's
 * authority. GservicesLoader is a singleton. It answers getString only when the read permission is
 * granted, and it observes change notifications on the content URI, counting them in
 * Flag.changeCounter. The flag suppliers are memoised but read their values live, so later changes
 * to the provider show up through objects fetched earlier.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GservicesFlagsTest {
    /**
     * Static because Robolectric creates the provider itself; the test and the provider share this
     * map, and setUp clears it.
     */
    static final Map<String, String> VALUES = new HashMap<>();

    /** Gservices as a content provider: one row of key and value for the key asked for. */
    public static final class Gservices extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"key", "value"});
            // selectionArgs[0] is the key being asked for. An unknown key gives an empty cursor
            // with the two columns, which the loader reads as null.
            if (VALUES.containsKey(args[0])) {
                cursor.addRow(new Object[] {args[0], VALUES.get(args[0])});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining provider methods return neutral values; the tests only query.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void registerGservices() {
        // Clears the values and the loader singleton, so each test starts with no stored keys and
        // builds its loader afresh.
        VALUES.clear();
        // Clearing the singleton is needed because getInstance returns any existing instance,
        // which would keep the previous test's permission and observer.
        GservicesLoader.instance = null;
        // Registers the test provider under the authority the loader queries.
        Robolectric.setupContentProvider(Gservices.class, GservicesContract.CONTENT_URI.getAuthority());
    }

    @After
    public void forgetLoader() {
        GservicesLoader.instance = null;
    }

    private void change(String key, String value) {
        VALUES.put(key, value);
        // Notifies observers of the content URI, which is how the loader learns of the change.
        this.app.getContentResolver().notifyChange(GservicesContract.CONTENT_URI, null);
    }

    @Test
    public void readsKeysWithPermissionAndCountsChanges() {
        shadowOf(this.app).grantPermissions("com.google.android.providers.gsf.permission.READ_GSERVICES");
        GservicesLoader loader = GservicesLoader.getInstance(this.app);
        // getInstance returns the same loader while the singleton is set.
        assertSame(loader, GservicesLoader.getInstance(this.app));
        int before = Flag.changeCounter.get();
        change("some.key", "some value");
        // Exactly one notification gives exactly one increment of the shared counter.
        assertEquals(before + 1, Flag.changeCounter.get());
        assertEquals("some value", loader.getString("some.key"));
        assertNull(loader.getString("missing.key"));
    }

    @Test
    public void readsNothingWithoutPermission() {
        VALUES.put("some.key", "some value");
        // Without the read permission, the value that is present still reads as null.
        assertNull(GservicesLoader.getInstance(this.app).getString("some.key"));
    }

    @Test
    public void flagsComeThroughMemoisedSuppliers() {
        // Both holders return the same object on every call, so settings and toggle stay live
        // views of the flags.
        SessionSettings settings = ConfigHolder.INSTANCE.getConfig();
        assertSame(settings, ConfigHolder.INSTANCE.getConfig());
        Toggle toggle = (Toggle) ValueHolder.INSTANCE.getConfig();
        assertSame(toggle, ValueHolder.INSTANCE.getConfig());
        // With nothing in the provider, every flag reads as its default, and each default is true.
        assertTrue(settings.isSessionEnabled() && settings.isSecondaryFlagEnabled() && toggle.isEnabled());
        assertTrue(ConfigHolder.isConfigEnabled() && toggle.isEnabledByDefault());

        // A loader with permission must exist before the changes, or the flags would have no
        // source to read the new values from.
        shadowOf(this.app).grantPermissions("com.google.android.providers.gsf.permission.READ_GSERVICES");
        GservicesLoader.getInstance(this.app);
        change("measurement.module.pixie.ees", "false");
        change("measurement.client.sessions.check_on_reset_and_enable2", "false");
        // The flags fetched earlier now reflect the provider's "false".
        assertFalse(settings.isSessionEnabled());
        // Setting the key with "check_on_reset_and_enable2" to "false" leaves
        // isSecondaryFlagEnabled true.
        assertTrue(settings.isSecondaryFlagEnabled());
        assertFalse(toggle.isEnabled());
        // Setting the value back to "true" turns the session flag on again, so values are not
        // fixed at their first read.
        change("measurement.module.pixie.ees", "true");
        assertTrue(settings.isSessionEnabled());
    }
}
