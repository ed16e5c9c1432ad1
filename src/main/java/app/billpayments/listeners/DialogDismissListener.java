/*
 * Shared stateless confirm handler that only dismisses the dialog with its animation. The single
 * INSTANCE is created once, when the class loads.
 */
package app.billpayments.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DialogDismissListener implements SweetAlertDialog.OnSweetClickListener {
  public static final DialogDismissListener INSTANCE;

  static
  {
    INSTANCE = new DialogDismissListener();
  }
  @Override
  public final void onClick(SweetAlertDialog messageDialog) {
    messageDialog.dismissWithAnimation();
  }
}
