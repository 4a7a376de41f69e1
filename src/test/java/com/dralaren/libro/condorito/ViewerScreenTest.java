/*
 * Robolectric tests for the screens the main list opens, reached as a user reaches them: a row
 * click on a fresh MainActivity, then the started intent built into its activity. For each of the
 * 46 rows they check the document URL, the loading dialog and progress bar, which links leave the
 * WebView, and that back shows the rewarded ad and closes the screen.
 */
package com.dralaren.libro.condorito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ViewerScreenTest {
    /**
     * Key-down events shared by every screen; onKeyDown is called with them directly.
     */
    static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    static final KeyEvent VOLUME = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);

    @Before
    public void setUp() {
        // The flag is static and would otherwise carry over from an earlier test.
        e4.a_2.failNextLoad = false;
    }

    /**
     * Going through the list click means the screen receives the intent MainActivity built; a
     * missing class fails the test as an AssertionError.
     */
    static Activity open(int row) {
        MainActivity main = MainActivityTest.start();
        ListView list = main.findViewById(R.id.listview);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent intent = shadowOf(main).getNextStartedActivity();
        Class<? extends Activity> screen;
        try {
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void everyScreenShowsItsDocumentAndClosesOnBack() {
        for (int row = 0; row < 46; row++) {
            // Each pass asserts exact counts of 0 and 1, so the previous row's entries must not
            // add up.
            ShadowLog.clear();
            Activity screen = open(row);
            WebView web = screen.findViewById(R.id.vistaweb);
            ShadowWebView shadow = shadowOf(web);
            String url = shadow.getLastLoadedUrl();
            assertTrue(url, url.startsWith("https://drive.google.com/viewerng/viewer?embedded=true&url=https://"));
            // The slash keeps rows apart: row 1 needs /1.- and is not matched by a URL holding
            // /11.-.
            assertTrue(url, url.contains("/" + row + ".-"));
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());

            // Progress below 100 keeps both the bar and the loading dialog up; 100 hides the bar
            // and dismisses the dialog.
            shadow.getWebChromeClient().onProgressChanged(web, 40);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.progressbar).getVisibility());
            assertTrue(loading.isShowing());
            shadow.getWebChromeClient().onProgressChanged(web, 100);
            assertEquals(View.GONE, screen.findViewById(R.id.progressbar).getVisibility());
            assertFalse(loading.isShowing());

            // Drive links stay in the WebView with no intent; any other URL goes to an ACTION_VIEW
            // intent and returns true.
            assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://drive.google.com/file/d/x"));
            assertNull(shadowOf(screen).getNextStartedActivity());
            assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/a.pdf"));
            Intent out = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, out.getAction());
            assertEquals("https://example.com/a.pdf", out.getDataString());
            // With checkActivities on, Robolectric throws ActivityNotFoundException when nothing
            // resolves the intent, so true here means the screen handles that failure; turning it
            // off keeps later starts unchecked.
            shadowOf(screen.getApplication()).checkActivities(true);
            assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "nohandler:a.pdf"));
            shadowOf(screen.getApplication()).checkActivities(false);

            screen.onKeyDown(VOLUME.getKeyCode(), VOLUME);
            assertFalse(screen.isFinishing());
            assertEquals(0, MainActivityTest.logged("onAdShowedFullScreenContent"));
            screen.onKeyDown(BACK.getKeyCode(), BACK);
            // The ad is shown inside the key call, so both counts are 1 without idling.
            assertEquals(1, MainActivityTest.logged("onAdShowedFullScreenContent"));
            assertEquals(1, MainActivityTest.logged("onAdDismissedFullScreenContent"));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void backWithNoAdLoadedStartsALoad() {
        e4.a_2.failNextLoad = true;
        // Built directly rather than through the list; its own creation starts the load that
        // fails.
        Activity screen = Robolectric.buildActivity(VerPDFLibro11.class).setup().get();
        assertEquals(1, MainActivityTest.logged("onAdFailedToLoad"));
        // Taken as a baseline, so only the load started by back is counted.
        long loads = MainActivityTest.logged("onAdLoaded");
        screen.onKeyDown(BACK.getKeyCode(), BACK);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(loads + 1, MainActivityTest.logged("onAdLoaded"));
        assertEquals(0, MainActivityTest.logged("onAdShowedFullScreenContent"));
        assertTrue(screen.isFinishing());
    }
}
