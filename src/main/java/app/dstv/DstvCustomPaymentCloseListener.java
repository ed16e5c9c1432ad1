/*
 * Closes the DstvCustomPayment screen when the view it is set on is clicked, by calling finish()
 * on the held activity.
 */
package app.dstv;

import android.view.View;

import com.telneren.awashbankAgentapp.dstv.DstvCustomPayment;

public final class DstvCustomPaymentCloseListener implements View.OnClickListener {
    public final DstvCustomPayment activity;

    public DstvCustomPaymentCloseListener(DstvCustomPayment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
