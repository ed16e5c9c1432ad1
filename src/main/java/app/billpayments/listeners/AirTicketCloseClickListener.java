/*
 * Closes the air ticket payment screen when the tapped view is clicked, by finishing the activity
 * given at construction.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.AirTicketPayments;

public final class AirTicketCloseClickListener implements View.OnClickListener {

  public final AirTicketPayments activity;

  @Override public final void onClick(View v) {
    activity.finish();
  }

  public AirTicketCloseClickListener(AirTicketPayments airTicketPayments) {
    this.activity = airTicketPayments;
  }
}
