package app.billpayments.listeners;

import ui.alert.dialog.MessageDialog;

/**
 * Stateless callback that only closes the dialog, so one shared instance serves all callers.
 */
public final class DialogDismissListener implements MessageDialog.DialogCallback {
  public static final DialogDismissListener INSTANCE;

  static
  {
    INSTANCE = new DialogDismissListener();
  }
  @Override
  public final void onAction(MessageDialog messageDialog) {
    messageDialog.dismissDialog(false);
  }
}
