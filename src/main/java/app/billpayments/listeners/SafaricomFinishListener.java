/*
 * Click handler that finishes the SafaricomDealerDeposit screen, so the agent returns to whichever
 * screen lies beneath it.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.SafaricomDealerDeposit;

public final class SafaricomFinishListener implements View.OnClickListener {
    public final SafaricomDealerDeposit activity;

    public SafaricomFinishListener(SafaricomDealerDeposit activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        activity.finish();
    }
}
