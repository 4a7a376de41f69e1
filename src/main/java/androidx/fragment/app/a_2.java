package androidx.fragment.app;

import android.webkit.WebView;

/**
 * WebView settings helper under its minified name.
 */
public final class a_2 {

    private a_2() {
    }

    /** Allows file access in the WebView's settings. */
    public static void c(WebView webView) {
        webView.getSettings().setAllowFileAccess(true);
    }
}
