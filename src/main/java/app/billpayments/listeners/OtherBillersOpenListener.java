/*
 * Starts the OtherBillers screen from the held BillPaymentsList activity on each click of the
 * attached view; the list is not finished, so Back returns to it.
 */
package app.billpayments.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;
import com.telneren.awashbankAgentapp.billpayments.OtherBillers;

public final class OtherBillersOpenListener implements View.OnClickListener {

    public final BillPaymentsList activity;

    public OtherBillersOpenListener(BillPaymentsList activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, OtherBillers.class));
    }
}
