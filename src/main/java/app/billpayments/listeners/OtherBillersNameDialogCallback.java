package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.OtherBillers;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * contains software logic for activity to perform when an action is complete on the dialog, ideally on button click
 */
final public class OtherBillersNameDialogCallback implements SweetAlertDialog.OnSweetClickListener {
    /**
     * Shows the biller details form once the biller name lookup has been acknowledged.
     */
    public final OtherBillersResponseListener host;

    public OtherBillersNameDialogCallback(OtherBillersResponseListener host) {
        this.host = host;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        host.billers.stepOneLayout.setVisibility(View.INVISIBLE);
        host.billers.stepTwoLayout.setVisibility(View.VISIBLE);
        OtherBillers activity = host.billers;
        // billerName must be set by the lookup first; a null name would print as "null" after the
        // label.
        activity.billerNameView.setText("BILLER NAME: ".concat(activity.selectedPaymentMethod));
    }
}
