/*
 * Click handler that finishes its traffic payment activity and does nothing else.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.TrafficPayment3;

public final class TrafficPaymentCloseClickListener implements View.OnClickListener {

    public final TrafficPayment3 activity;

    public TrafficPaymentCloseClickListener(TrafficPayment3 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
