/*
 * Click handler that finishes the FeesByPhone activity, so the agent returns to the screen below
 * it on the back stack.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.FeesByPhone;

public final class FeesFinishListener implements View.OnClickListener {
    public final FeesByPhone activity;

    public FeesFinishListener(FeesByPhone activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        activity.finish();
    }
}
