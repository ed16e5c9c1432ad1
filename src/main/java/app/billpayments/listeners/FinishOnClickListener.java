/*
 * Click handler that finishes its TrafficPenaltyActivity, returning the agent to the previous
 * screen on the back stack.
 */
package app.billpayments.listeners;

import android.view.View;

public final class FinishOnClickListener implements View.OnClickListener {
    public final TrafficPenaltyActivity activity;

    public FinishOnClickListener(TrafficPenaltyActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        activity.finish();
    }
}
