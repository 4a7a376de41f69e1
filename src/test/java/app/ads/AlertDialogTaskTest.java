/*
 * Tests AlertDialogTask under Robolectric. Each test runs the task, takes the dialog it showed
 * from the shadow's record of the latest dialog, and checks the title and buttons for the error
 * and the info variants. One test also checks the intent that the "Learn More" button starts.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogTaskTest {
  /**
   * A real set-up activity lets the dialog be shown and lets its shadow record any activity
   * started from it.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  /**
   * Calls run() directly, so the dialog is built on the test thread. The helper also checks that
   * every variant shows the same message before handing the dialog back.
   */
  private AlertDialog show(boolean isError, boolean neutralOnly) {
    new AlertDialogTask(activity, "Something happened", isError, neutralOnly).run();
    // getLatestDialog returns the most recently shown dialog, so each call to show must come right
    // before its use.
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Something happened", shadowOf(dialog).getMessage().toString());
    return dialog;
  }

  /**
   * AlertDialog keeps a button that was given no text but does not make it visible, so visibility
   * is what tells an offered button from an absent one.
   */
  private static boolean shown(Button button) {
    return button.getVisibility() == Button.VISIBLE;
  }

  @Test
  public void errorDialogOffersLearnMoreAndDismiss() {
    // isError true with neutralOnly false gives the title "Error" with positive and negative
    // buttons.
    AlertDialog dialog = show(true, false);

    assertEquals("Error", shadowOf(dialog).getTitle().toString());
    assertEquals("Learn More", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
    assertEquals("Dismiss", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
    // This variant has no neutral button.
    assertFalse(shown(dialog.getButton(DialogInterface.BUTTON_NEUTRAL)));
  }

  @Test
  public void infoDialogOffersOnlyDismiss() {
    // isError false with neutralOnly true gives the title "Info" and moves Dismiss to the neutral
    // slot.
    AlertDialog dialog = show(false, true);

    assertEquals("Info", shadowOf(dialog).getTitle().toString());
    assertEquals("Dismiss", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
    assertFalse(shown(dialog.getButton(DialogInterface.BUTTON_POSITIVE)));
    assertFalse(shown(dialog.getButton(DialogInterface.BUTTON_NEGATIVE)));
  }

  @Test
  public void learnMoreOpensTheHelpPage() {
    AlertDialog dialog = show(true, false);

    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Runs any work the click queued on the main looper before the started intent is read.
    shadowOf(Looper.getMainLooper()).idle();

    // Reads the intent the activity was asked to start; the test checks that it is a VIEW intent
    // for the help page.
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals(
        "https://support.google.com/dfp_premium/answer/7160685#push",
        started.getDataString());
  }
}
