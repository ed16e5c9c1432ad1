/*
 * Click handler that finishes the BalanceEnquary activity it was built with, so the screen closes
 * and the one beneath it in the back stack returns.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.BalanceEnquary;

public final class BalanceEnquaryCloseListener implements View.OnClickListener {
    public final BalanceEnquary activity;

    public BalanceEnquaryCloseListener(BalanceEnquary activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View it) {
        activity.finish();
    }
}
