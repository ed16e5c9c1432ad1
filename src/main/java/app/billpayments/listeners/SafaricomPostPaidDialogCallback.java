package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.SafaricomPostPaidBill;

import c.a.a.f_2;

/**
 * contains software logic for activity to perform when an action is complete on the dialog, ideally on button click
 */
final public class SafaricomPostPaidDialogCallback implements f_2.c_2 {
    /**
     * Shows the looked-up Safaricom post-paid details after the user acts on the dialog.
     */
    public final SafaricomPostPaidLookupListener host;

    public SafaricomPostPaidDialogCallback(SafaricomPostPaidLookupListener host) {
        this.host = host;
    }

    @Override
    public final void a(f_2 dialog) {
        dialog.c(false);
        // The input form is made invisible rather than gone, so it keeps its space in the layout.
        host.activity.inputLayout.setVisibility(View.INVISIBLE);
        host.activity.resultLayout.setVisibility(View.VISIBLE);
        SafaricomPostPaidBill activity = host.activity;
        // detailsValue must be filled by the lookup before this runs, or the result shows stale or
        // empty text.
        activity.detailsText.setText(activity.detailsValue);
    }
}
