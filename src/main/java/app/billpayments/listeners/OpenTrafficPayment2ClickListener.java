/*
 * Click handler for the traffic penalty screen that starts TrafficPayment2 and then finishes the
 * penalty screen, so back navigation skips past it.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.TrafficPayment2;

public final class OpenTrafficPayment2ClickListener implements View.OnClickListener {
    public final TrafficPenaltyActivity activity;

    @Override
    final public void onClick(View view) {
        TrafficPenaltyActivity penaltyActivity = activity;
        penaltyActivity.startActivity(new Intent(penaltyActivity, TrafficPayment2.class));
        // finish() comes after startActivity, so the new screen is already launched when this one
        // is removed.
        penaltyActivity.finish();
    }

    public OpenTrafficPayment2ClickListener(final TrafficPenaltyActivity activity) {
        super();
        this.activity = activity;
    }
}
