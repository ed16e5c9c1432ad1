/*
 * Handles the confirm button of a dialog raised from the postpaid deposit flow. It dismisses the
 * dialog with its animation, then starts the bill payments list from the deposits screen reached
 * through the wrapped listener.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class BillPaymentsListDialogListener implements SweetAlertDialog.OnSweetClickListener {
  public final SafaricomPostpaidDepositListener listener;
  public BillPaymentsListDialogListener(SafaricomPostpaidDepositListener safaricomPostpaidDepositListener) {
    listener = safaricomPostpaidDepositListener;
  }

  @Override
  public final void onClick(SweetAlertDialog messageDialog) {
    SafaricomPostpaidDepositListener nestedClass = listener;
    messageDialog.dismissWithAnimation();
    // depositsScreen is both the intent's context and the activity that starts it.
    Intent intent = new Intent(nestedClass.depositsScreen, BillPaymentsList.class);
    nestedClass.depositsScreen.startActivity(intent);
  }
}
