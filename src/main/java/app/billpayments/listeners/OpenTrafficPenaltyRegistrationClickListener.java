/*
 * Click handler for the traffic penalty screen that opens TrafficPenaltyRegistration and then
 * finishes the penalty screen. Pressing back from registration therefore does not return to the
 * penalty screen.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyRegistration;

public final class OpenTrafficPenaltyRegistrationClickListener implements View.OnClickListener {
    public final TrafficPenaltyActivity activity;

    @Override
    final public void onClick(View view) {
        TrafficPenaltyActivity penaltyActivity = activity;
        penaltyActivity.startActivity(new Intent(penaltyActivity, TrafficPenaltyRegistration.class));
        penaltyActivity.finish();
    }

    public OpenTrafficPenaltyRegistrationClickListener(final TrafficPenaltyActivity activity) {
        super();
        this.activity = activity;
    }
}
