/*
 * Click handler that opens the penalty screen and then finishes the current activity, so pressing
 * back from the penalty screen does not return here.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.TrafficPayment2;

public final class TrafficPaymentNextClickListener implements View.OnClickListener {
    public final TrafficPayment2 activity;

    public TrafficPaymentNextClickListener(TrafficPayment2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, TrafficPenaltyActivity.class));
        activity.finish();
    }
}
