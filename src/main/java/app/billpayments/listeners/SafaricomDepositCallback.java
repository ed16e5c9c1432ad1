package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.SafaricomPostpaidDeposits;

import c.a.a.f_2;

/**
 * Confirm action that closes the dialog and moves the Safaricom postpaid flow to step two, showing
 * the stored summary.
 */
public final class SafaricomDepositCallback implements f_2.c_2 {

  public final SafaricomPostpaidDepositListener activity;

  @Override public final void a(f_2 messageDialog) {
    messageDialog.c(false);
    activity.activity.stepOneLayout.setVisibility(View.INVISIBLE);
    activity.activity.stepTwoLayout.setVisibility(View.VISIBLE);
    SafaricomPostpaidDeposits deposits = activity.activity;
    deposits.summaryText.setText(deposits.summary);
  }

  public SafaricomDepositCallback(SafaricomPostpaidDepositListener activity) {
    this.activity = activity;
  }
}
