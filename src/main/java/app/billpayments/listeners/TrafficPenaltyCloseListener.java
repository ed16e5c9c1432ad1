/*
 * Closes the traffic penalty screen when its close control is tapped, by finishing the activity
 * passed in at construction.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyPayments;

public final class TrafficPenaltyCloseListener implements View.OnClickListener {
  public final TrafficPenaltyPayments activity;
  public TrafficPenaltyCloseListener(TrafficPenaltyPayments trafficPenaltyPayments) {
    activity = trafficPenaltyPayments;
  }

  @Override
  public final void onClick(View v) {
    activity.finish();
  }
}
