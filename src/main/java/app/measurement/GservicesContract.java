/*
 * Holds the content URI that flag values are queried from; the private constructor stops instances
 * being made.
 */
package app.measurement;

import android.net.Uri;

public final class GservicesContract {
    /**
     * The Gservices content provider: queried with the keys as selection arguments, it gives rows of
     * key and value.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");

    private GservicesContract() {
    }
}
