/*
 * Close button handler that finishes the pay fees activity, so the screen beneath it on the back
 * stack is shown again.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.PayFeesActivity;

public final class PayFeesCloseClickListener implements View.OnClickListener {
    public final PayFeesActivity payFees;

    public PayFeesCloseClickListener(PayFeesActivity payFees) {
        this.payFees = payFees;
    }

    @Override
    public final void onClick(View view) {
        payFees.finish();
    }
}
