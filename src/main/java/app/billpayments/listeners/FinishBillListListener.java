/*
 * Click handler that closes the bill payments list screen it was built with, by calling finish on
 * that activity.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

public final class FinishBillListListener implements View.OnClickListener {

    public final BillPaymentsList activity;

    public FinishBillListListener(BillPaymentsList activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
