/*
 * Click handler that finishes its billers activity and does no other work.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.OtherBillers;

public final class OtherBillersCloseClickListener implements View.OnClickListener {

    public final OtherBillers activity;

    public OtherBillersCloseClickListener(OtherBillers activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
