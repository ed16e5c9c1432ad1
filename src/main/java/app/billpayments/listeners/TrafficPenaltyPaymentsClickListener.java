/*
 * Click handler that swaps the traffic penalty registration screen for TrafficPenaltyPayments.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyPayments;
import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyRegistration;

public final class TrafficPenaltyPaymentsClickListener implements View.OnClickListener {
    public final TrafficPenaltyRegistration registration;

    public TrafficPenaltyPaymentsClickListener(TrafficPenaltyRegistration registration) {
        this.registration = registration;
    }

    @Override
    public final void onClick(View view) {
        registration.startActivity(new Intent(registration, TrafficPenaltyPayments.class));
        // Called after startActivity so the new screen opens first; registration is then removed,
        // and back from the payments screen will not return to it.
        registration.finish();
    }
}
