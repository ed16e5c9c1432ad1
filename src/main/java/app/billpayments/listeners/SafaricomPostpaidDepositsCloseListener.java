/*
 * Closes the SafaricomPostpaidDeposits screen on click by finishing the activity it was built
 * with, returning the user to the screen beneath it.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.SafaricomPostpaidDeposits;

/**
 * Close button listener for the Safaricom Postpaid Deposits screen.
 */
public final class SafaricomPostpaidDepositsCloseListener implements View.OnClickListener {

    public final SafaricomPostpaidDeposits activity;

    public SafaricomPostpaidDepositsCloseListener(SafaricomPostpaidDeposits activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
