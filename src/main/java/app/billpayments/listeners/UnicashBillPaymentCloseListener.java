/*
 * Closes the UnicashBillPayment screen when the view it is attached to is clicked, by calling
 * finish() on the held activity.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.UnicashBillPayment;

public final class UnicashBillPaymentCloseListener implements View.OnClickListener {
    public final UnicashBillPayment activity;

    public UnicashBillPaymentCloseListener(UnicashBillPayment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
