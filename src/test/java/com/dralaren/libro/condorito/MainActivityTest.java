/*
 * Robolectric tests for the main list screen, its menu screen and the rewarded-ad flow, driven by
 * clicks, key events and direct calls. The stubbed ad SDK delivers loads on the main looper and
 * fires shown, reward and dismissed inside one show call, and e4.a_2.failNextLoad makes the next
 * load fail. Results are read from started intents, the rewardedAd field, dialogs and exact log
 * counts, so a test idles the main looper before checking a load begun after setup.
 */
package com.dralaren.libro.condorito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import rewarded.RewardedAdHandle;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // The flag is static, so a value left over from an earlier test would make this test's
        // first load fail.
        e4.a_2.failNextLoad = false;
    }

    /**
     * Counts log entries equal to the text; the ad checks rely on the app logging each callback
     * under its bare name.
     */
    static long logged(String message) {
        return ShadowLog.getLogs().stream().filter(l -> l.msg.equals(message)).count();
    }

    static MainActivity start() {
        // The ad load begun during setup() has already been delivered when this returns, as the
        // checks made right after start() rely on.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void listShowsEveryRowUnderTheTitleAndRequestsTheBanner() {
        MainActivity activity = start();
        assertEquals("Historietas y película",
                ((CollapsingToolbarLayout) activity.findViewById(R.id.toolbar_layout)).getTitle());
        // The AdView used here only records the request, so non-null means a banner load was asked
        // for.
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).request);
        ListView list = activity.findViewById(R.id.listview);
        // Row 0 is the film and rows 1 to 45 the books.
        assertEquals(46, list.getAdapter().getCount());
        View film = list.getAdapter().getView(0, null, list);
        assertEquals("Condorito la Película", ((TextView) film.findViewById(R.id.title)).getText());
        assertEquals("1h. 28 min", ((TextView) film.findViewById(R.id.pages)).getText());
        View last = list.getAdapter().getView(45, null, list);
        assertEquals("Condorito Especial 60 años (2009)", ((TextView) last.findViewById(R.id.title)).getText());
        assertEquals("68 Páginas", ((TextView) last.findViewById(R.id.pages)).getText());
        BitmapDrawable cover = (BitmapDrawable) ((ImageView) last.findViewById(R.id.cover)).getDrawable();
        // The shadow's creation resource id is what tells which drawable the cover was decoded
        // from.
        assertEquals(R.drawable.libro60anos, shadowOf(cover).getCreatedFromResId());
    }

    @Test
    public void fabShowsTheLoadedAdAndOpensMenu() {
        MainActivity activity = start();
        RewardedAdHandle loaded = activity.rewardedAd;
        assertNotNull(loaded);
        activity.findViewById(R.id.fab).performClick();
        // No idling is needed: the stubbed show reports shown, grants the reward and reports
        // dismissed inside the click.
        assertEquals(1, logged("onAdShowedFullScreenContent"));
        assertEquals(1, logged("onAdDismissedFullScreenContent"));
        assertEquals(Menu.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The reward starts a new load, which replaces the shown ad.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(loaded, activity.rewardedAd);
    }

    @Test
    public void fabStartsALoadWhenNoAdIsLoaded() {
        // The stubbed load reads and resets the flag, so only the creation load fails and the load
        // the click starts succeeds.
        e4.a_2.failNextLoad = true;
        MainActivity activity = start();
        assertNull(activity.rewardedAd);
        assertEquals(1, logged("onAdFailedToLoad"));
        activity.findViewById(R.id.fab).performClick();
        assertEquals(Menu.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.rewardedAd);
        assertEquals(0, logged("onAdShowedFullScreenContent"));
    }

    @Test
    public void menuOpensTheFilmAndGoesBack() {
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        // Opening the film leaves the menu running; only btnVolver finishes it.
        menu.findViewById(R.id.btnPelicula).performClick();
        assertEquals(Pelicula.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertFalse(menu.isFinishing());
        menu.findViewById(R.id.btnVolver).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void backShowsTheExitDialog() {
        MainActivity activity = start();
        // Both halves of the press go through dispatchKeyEvent, yet only one dialog may open, as
        // the shown-dialog count checks.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertEquals(1, logged("onAdShowedFullScreenContent"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // AlertDialog buttons dismiss through a posted message, so the dialog keeps showing until
        // the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second back press opens a new dialog; its positive button finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherKeysLeaveTheAdAloneAndBackStartsOneLoad() {
        e4.a_2.failNextLoad = true;
        MainActivity activity = start();
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        // The creation load failed and logged no onAdLoaded, so zero here proves the volume key
        // started no load.
        assertEquals(0, logged("onAdLoaded"));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logged("onAdLoaded"));
        assertEquals(0, logged("onAdShowedFullScreenContent"));
    }

    @Test
    public void rewardStartsALoadAndAFailedLoadOnlyLogs() {
        MainActivity activity = start();
        RewardedAdHandle loaded = activity.rewardedAd;
        e4.a_2.failNextLoad = true;
        // The reward starts a load even while an ad is held; when that load fails, the held handle
        // stays.
        activity.onRewardEarned(new k8.d_2());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logged("onAdFailedToLoad"));
        assertSame(loaded, activity.rewardedAd);
        activity.onRewardEarned(new k8.d_2());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(loaded, activity.rewardedAd);
        // One from creation, none from the failed reload, one from this reload: 1 + 0 + 1 = 2.
        assertEquals(2, logged("onAdLoaded"));
    }

    @Test
    public void settingsItemIsConsumed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // action_settings gives true; an id the screen does not handle, such as android.R.id.copy,
        // gives false.
        assertTrue(controller.get().onOptionsItemSelected(new RoboMenuItem(R.id.action_settings)));
        assertFalse(controller.get().onOptionsItemSelected(new RoboMenuItem(android.R.id.copy)));
    }

    @Test
    public void everyRowOpensItsScreen() {
        MainActivity activity = start();
        ListView list = activity.findViewById(R.id.listview);
        for (int row = 0; row < 46; row++) {
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
            // getNextStartedActivity removes what it returns, so each pass reads only the intent
            // its own click started.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // For row 12, replace turns VerPDFLibro1 into VerPDFLibro12; this holds only while the
            // full class name has no other digit 1.
            String expected = row == 0 ? Pelicula.class.getName() : VerPDFLibro1.class.getName().replace("1", "" + row);
            assertEquals(expected, intent.getComponent().getClassName());
        }
    }
}
