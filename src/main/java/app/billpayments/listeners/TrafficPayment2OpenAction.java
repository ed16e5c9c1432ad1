/*
 * Click handler that replaces the traffic penalty registration screen with TrafficPayment2.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.TrafficPayment2;
import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyRegistration;

public final class TrafficPayment2OpenAction implements View.OnClickListener {
    public final TrafficPenaltyRegistration registration;

    public TrafficPayment2OpenAction(TrafficPenaltyRegistration registration) {
        this.registration = registration;
    }

    @Override
    public final void onClick(View view) {
        registration.startActivity(new Intent(registration, TrafficPayment2.class));
        // Finishing the registration screen after starting the next one means back from
        // TrafficPayment2 skips it.
        registration.finish();
    }
}
