/*
 * Close button handler that finishes the traffic penalty registration screen, returning to
 * whatever activity lies beneath it on the back stack.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyRegistration;

public final class TrafficPenaltyCloseClickListener implements View.OnClickListener {
    public final TrafficPenaltyRegistration registration;

    public TrafficPenaltyCloseClickListener(TrafficPenaltyRegistration registration) {
        this.registration = registration;
    }

    @Override
    public final void onClick(View view) {
        registration.finish();
    }
}
