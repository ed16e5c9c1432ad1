/*
 * Click handler that finishes the WeeBirrBillPayment screen, so Android shows the activity beneath
 * it on the back stack.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.WeeBirrBillPayment;

public final class WeeBirrFinishListener implements View.OnClickListener {
    public final WeeBirrBillPayment activity;

    public WeeBirrFinishListener(WeeBirrBillPayment activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        activity.finish();
    }
}
