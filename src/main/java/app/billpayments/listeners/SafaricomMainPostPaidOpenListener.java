/*
 * Starts the SafaricomMainPostPaid screen from the held BillPaymentsList activity each time the
 * attached view is clicked, leaving the list open underneath so Back returns to it.
 */
package app.billpayments.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;
import com.telneren.awashbankAgentapp.billpayments.SafaricomMainPostPaid;

public final class SafaricomMainPostPaidOpenListener implements View.OnClickListener {

    public final BillPaymentsList activity;

    public SafaricomMainPostPaidOpenListener(BillPaymentsList activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, SafaricomMainPostPaid.class));
    }
}
