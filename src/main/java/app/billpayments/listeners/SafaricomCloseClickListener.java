/*
 * Click handler that finishes the bill activity it was constructed with, which closes that screen
 * and returns to the previous one.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.SafaricomPostPaidBill;

/**
 * terminates the activity
 */
final public class SafaricomCloseClickListener implements View.OnClickListener{
    public final SafaricomPostPaidBill activity;

    public SafaricomCloseClickListener(SafaricomPostPaidBill activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
