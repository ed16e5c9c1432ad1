package app.billpayments.listeners;

import android.content.Intent;

import c.a.a.f_2;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

/**
 * Dialog button callback that dismisses the dialog and opens the bill payments list.
 */
public final class BillPaymentsBackCallback implements f_2.c_2 {
  public final PaymentReplyHost screen;

  public BillPaymentsBackCallback(PaymentReplyHost screen) {
    this.screen = screen;
  }

  @Override public final void a(f_2 dialog) {
    PaymentReplyHost screen = this.screen;
    dialog.c(false);
    Intent iLoad = new Intent(screen.activity, BillPaymentsList.class);
    screen.activity.startActivity(iLoad);
  }
}
