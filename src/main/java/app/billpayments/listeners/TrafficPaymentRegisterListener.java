/*
 * Opens TrafficPenaltyRegistration from TrafficPayment2 and finishes TrafficPayment2. Back from
 * the registration screen therefore does not return here.
 */
package app.billpayments.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.TrafficPayment2;
import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyRegistration;

public final class TrafficPaymentRegisterListener implements View.OnClickListener {
    public final TrafficPayment2 activity;

    public TrafficPaymentRegisterListener(TrafficPayment2 activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        // Only Activity methods are called, so the screen is held through the plain Activity type.
        final Activity activity = this.activity;
        Intent regActivity = new Intent(activity, TrafficPenaltyRegistration.class);
        activity.startActivity(regActivity);
        activity.finish();
    }
}
