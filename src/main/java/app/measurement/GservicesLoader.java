/*
 * Reads Gservices string values by key through a content query, sharing one lazily built instance
 * held in a static field. getInstance builds a working loader only when READ_GSERVICES is granted;
 * otherwise it builds an empty loader whose getString always returns null. A working loader
 * registers a ChangeObserver on the Gservices content URI, descendants included, when it is
 * constructed.
 */
package app.measurement;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.util.Log;
import permission.PermissionHelper;
import query.QueryRunner;

public final class GservicesLoader implements GservicesSource
{
    public static GservicesLoader instance;
    public final Context context;
    public final ContentObserver observer;
    
    public GservicesLoader() {
        this.context = null;
        this.observer = null;
    }
    
    public GservicesLoader(final Context context) {
        this.context = context;
        this.observer = new ChangeObserver();
        context.getContentResolver().registerContentObserver(GservicesContract.CONTENT_URI, true, this.observer);
    }
    
    public static GservicesLoader getInstance(final Context context) {
        synchronized (GservicesLoader.class) {
            if (GservicesLoader.instance == null) {
                // The permission is checked only on the first call, and the chosen kind of loader
                // stays cached after that.
                GservicesLoader.instance = ((PermissionHelper.checkPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == PackageManager.PERMISSION_GRANTED) ? new GservicesLoader(context) : new GservicesLoader());
            }
            return GservicesLoader.instance;
        }
    }

    @Override
    public final String getString(final String key) {
        if (this.context == null) {
            return null;
        }
        try {
            return QueryRunner.run(new GservicesQuery(this, key));
        }
        catch (IllegalStateException | SecurityException | NullPointerException ex) {
            // Query failures are logged with the key and reported to the caller as a missing
            // value.
            Log.e("GservicesLoader", "Unable to read GServices for: " + key, ex);
            return null;
        }
    }
}
