/*
 * Confirm handler for the traffic penalty dialog. It closes the dialog, hides step one, shows step
 * two, and writes the payment screen's summary into its summary text view.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyPayments;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class TrafficPenaltyCallback implements SweetAlertDialog.OnSweetClickListener {

  public final TrafficPenaltyApiListener activity;

  @Override public final void onClick(SweetAlertDialog messageDialog) {
    messageDialog.dismissWithAnimation();
    activity.payments.stepOneLayout.setVisibility(View.INVISIBLE);
    activity.payments.stepTwoLayout.setVisibility(View.VISIBLE);
    TrafficPenaltyPayments payments = activity.payments;
    // Shows whatever summary holds at the moment the dialog is confirmed.
    payments.summaryText.setText(payments.summary);
  }

  public TrafficPenaltyCallback(TrafficPenaltyApiListener activity) {
    this.activity = activity;
  }
}
