/*
 * Closes the SafaricomMainPostPaid screen when the view it is attached to is clicked, by calling
 * finish() on the activity it was built with.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.SafaricomMainPostPaid;

public final class SafaricomPostPaidCloseListener implements View.OnClickListener {
    public final SafaricomMainPostPaid activity;

    public SafaricomPostPaidCloseListener(SafaricomMainPostPaid activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
