package app.ads;

import android.content.DialogInterface;
import android.net.Uri;

/**
 * Listener that opens a help page when the "Learn More" button of the alert dialog is clicked.
 */
public final class LearnMoreListener implements DialogInterface.OnClickListener {
  public final AlertDialogTask dialog;

  public LearnMoreListener(AlertDialogTask dialog) {
    this.dialog = dialog;
  }

  /**
   * Opens the same fixed help page whichever button index is passed.
   */
  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // Uses the dialog's context, so that context must be able to start the page.
    AdUtils.openUri(
        dialog.context,
        Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
  }
}
