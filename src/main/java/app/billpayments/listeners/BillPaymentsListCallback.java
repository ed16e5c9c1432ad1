package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import c.a.a.f_2;

/**
 * Confirm action that closes the dialog and opens the bill payment list. The current screen is not
 * finished.
 */
public final class BillPaymentsListCallback implements f_2.c_2 {

  public final SafaricomPostpaidDepositListener activity;

  @Override public final void a(f_2 messageDialog) {
    messageDialog.c(false);
    Intent intent = new Intent(activity.activity, BillPaymentsList.class);
    activity.activity.startActivity(intent);
  }

  public BillPaymentsListCallback(SafaricomPostpaidDepositListener activity) {
    this.activity = activity;
  }
}
