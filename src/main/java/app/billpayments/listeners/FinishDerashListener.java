/*
 * Click handler that closes the Derash payments screen it was built with, by calling finish on
 * that activity.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.DerashPayments;

public final class FinishDerashListener implements View.OnClickListener {

    public final DerashPayments activity;

    public FinishDerashListener(DerashPayments activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
