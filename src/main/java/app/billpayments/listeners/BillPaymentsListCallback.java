/*
 * Dialog confirm handler that closes the dialog with its animation and then opens BillPaymentsList
 * from the Safaricom deposits screen, reached through the listener passed in. The deposits screen
 * itself is not finished.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class BillPaymentsListCallback implements SweetAlertDialog.OnSweetClickListener {

  public final SafaricomPostpaidDepositListener activity;

  @Override public final void onClick(SweetAlertDialog messageDialog) {
    messageDialog.dismissWithAnimation();
    Intent intent = new Intent(activity.depositsScreen, BillPaymentsList.class);
    activity.depositsScreen.startActivity(intent);
  }

  public BillPaymentsListCallback(SafaricomPostpaidDepositListener activity) {
    this.activity = activity;
  }
}
