/*
 * Builds and shows an alert dialog when run, titled by the error flag, with either a single
 * Dismiss button or a Learn More button wired to LearnMoreListener plus Dismiss.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows an error or info alert dialog with the given message.
 */
public final class AlertDialogTask implements Runnable {
  public final Context context;
  public final String message;
  public final boolean isError;
  public final boolean neutralOnly;

  public AlertDialogTask(Context context, String message, boolean isError, boolean neutralOnly) {
    this.context = context;
    this.message = message;
    this.isError = isError;
    this.neutralOnly = neutralOnly;
  }

  @Override
  public final void run() {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(message);
    builder.setTitle(isError ? "Error" : "Info");
    if (neutralOnly) {
      builder.setNeutralButton("Dismiss", null);
    } else {
      // Passing this task lets the listener reach the context it needs to open the help page.
      builder.setPositiveButton("Learn More", new LearnMoreListener(this));
      builder.setNegativeButton("Dismiss", null);
    }
    builder.create().show();
  }
}
