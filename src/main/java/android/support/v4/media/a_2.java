package android.support.v4.media;

import android.net.Uri;

/**
 * URL helper under its minified name.
 */
public final class a_2 {

    private a_2() {
    }

    /** Whether the URL's host is the given host. */
    public static boolean d(String url, String host) {
        return host.equalsIgnoreCase(Uri.parse(url).getHost());
    }
}
