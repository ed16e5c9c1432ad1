package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.OtherBillers;

import c.a.a.f_2;

/**
 * contains software logic for activity to perform when an action is complete on the dialog, ideally on button click
 */
final public class OtherBillersNameDialogCallback implements f_2.c_2 {
    /**
     * Shows the biller details form once the biller name lookup has been acknowledged.
     */
    public final OtherBillersResponseListener host;

    public OtherBillersNameDialogCallback(OtherBillersResponseListener host) {
        this.host = host;
    }

    @Override
    public void a(f_2 dialog) {
        dialog.c(false);
        host.activity.lookupLayout.setVisibility(View.INVISIBLE);
        host.activity.billerDetailsLayout.setVisibility(View.VISIBLE);
        OtherBillers activity = host.activity;
        // billerName must be set by the lookup first; a null name would print as "null" after the
        // label.
        activity.billerNameText.setText("BILLER NAME: ".concat(activity.billerName));
    }
}
