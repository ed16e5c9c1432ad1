package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.SafaricomPostPaidBill;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * contains software logic for activity to perform when an action is complete on the dialog, ideally on button click
 */
final public class SafaricomPostPaidDialogCallback implements SweetAlertDialog.OnSweetClickListener {
    /**
     * Shows the looked-up Safaricom post-paid details after the user acts on the dialog.
     */
    public final SafaricomPostPaidLookupListener host;

    public SafaricomPostPaidDialogCallback(SafaricomPostPaidLookupListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        // The input form is made invisible rather than gone, so it keeps its space in the layout.
        host.billScreen.stepOneLayout.setVisibility(View.INVISIBLE);
        host.billScreen.stepTwoLayout.setVisibility(View.VISIBLE);
        SafaricomPostPaidBill activity = host.billScreen;
        // detailsValue must be filled by the lookup before this runs, or the result shows stale or
        // empty text.
        activity.detailsText.setText(activity.detailsValue);
    }
}
