package app.billpayments.listeners;

import android.content.Intent;

import c.a.a.f_2;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

/**
 * Dialog button callback that dismisses the dialog and opens the bill payments list from the
 * host's activity.
 */
public final class BillPaymentsDismissCallback implements f_2.c_2 {
  public final BillPaymentsHost screen;

  public BillPaymentsDismissCallback(BillPaymentsHost screen) {
    this.screen = screen;
  }

  @Override public final void a(f_2 dialog) {
    BillPaymentsHost screen = this.screen;
    // The dialog is closed before navigating so it is not left attached to the activity that
    // starts the next screen.
    dialog.c(false);
    Intent gotoNextActivity = new Intent(screen.activity, BillPaymentsList.class);
    screen.activity.startActivity(gotoNextActivity);
  }
}
