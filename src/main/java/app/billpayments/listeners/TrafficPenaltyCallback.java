package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyPayments;

import c.a.a.f_2;

/**
 * Confirm action that closes the dialog and moves the traffic penalty flow to step two, showing
 * the summary prepared earlier.
 */
public final class TrafficPenaltyCallback implements f_2.c_2 {

  public final TrafficPenaltyApiListener activity;

  @Override public final void a(f_2 messageDialog) {
    messageDialog.c(false);
    activity.activity.stepOneLayout.setVisibility(View.INVISIBLE);
    activity.activity.stepTwoLayout.setVisibility(View.VISIBLE);
    TrafficPenaltyPayments payments = activity.activity;
    payments.summaryText.setText(payments.summary);
  }

  public TrafficPenaltyCallback(TrafficPenaltyApiListener activity) {
    this.activity = activity;
  }
}
