package app.billpayments.listeners;

import android.content.Intent;

import c.a.a.f_2;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

/**
 * Dialog button callback that dismisses the dialog and opens the bill payments list.
 */
public final class BillPaymentsReturnCallback implements f_2.c_2 {
  public final PaymentStatusHost screen;

  public BillPaymentsReturnCallback(PaymentStatusHost screen) {
    this.screen = screen;
  }

  @Override public final void a(f_2 dialog) {
    PaymentStatusHost screen = this.screen;
    dialog.c(false);
    Intent iLoad = new Intent(screen.activity, BillPaymentsList.class);
    screen.activity.startActivity(iLoad);
  }
}
