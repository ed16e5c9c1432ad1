/*
 * Closes the DstvPvrPayment screen by calling finish() on the held activity when the attached view
 * is clicked.
 */
package app.dstv;

import android.view.View;

import com.telneren.awashbankAgentapp.dstv.DstvPvrPayment;

public final class DstvPvrPaymentCloseListener implements View.OnClickListener {
    public final DstvPvrPayment activity;

    public DstvPvrPaymentCloseListener(DstvPvrPayment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
