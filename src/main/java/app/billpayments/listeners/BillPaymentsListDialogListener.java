package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import ui.alert.dialog.MessageDialog;

/**
 * Dialog action that closes the dialog and opens the bill payments list from the deposits screen
 * owned by the given listener.
 */
public final class BillPaymentsListDialogListener implements MessageDialog.DialogCallback {
  public final SafaricomPostpaidDepositListener listener;
  public BillPaymentsListDialogListener(SafaricomPostpaidDepositListener safaricomPostpaidDepositListener) {
    listener = safaricomPostpaidDepositListener;
  }

  @Override
  public final void onAction(MessageDialog messageDialog) {
    SafaricomPostpaidDepositListener nestedClass = listener;
    messageDialog.dismissDialog(false);
    Intent intent = new Intent(nestedClass.depositsScreen, BillPaymentsList.class);
    nestedClass.depositsScreen.startActivity(intent);
  }
}
