/*
 * Closes the TrafficPayment2 screen on a click of the view it is set on, by calling finish() on
 * the stored activity.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.TrafficPayment2;

public final class TrafficPayment2CloseListener implements View.OnClickListener {
    public final TrafficPayment2 activity;

    public TrafficPayment2CloseListener(TrafficPayment2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
