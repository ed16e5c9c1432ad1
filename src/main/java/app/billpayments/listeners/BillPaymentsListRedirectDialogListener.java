/*
 * Handles the confirm button of a dialog raised by TrafficPenaltyResponseHandler: it closes the
 * dialog, opens BillPaymentsList from the handler's activity and finishes that activity.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Dialog callback for TrafficPenaltyResponseHandler: dismisses the dialog,
 * opens the BillPaymentsList screen and finishes the current one.
 */
public final class BillPaymentsListRedirectDialogListener implements SweetAlertDialog.OnSweetClickListener {

    public final TrafficPenaltyResponseHandler owner;

    public BillPaymentsListRedirectDialogListener(TrafficPenaltyResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();

        Intent i = new Intent(owner.activity, BillPaymentsList.class);
        owner.activity.startActivity(i);
        // Finishing after the launch takes this screen off the back stack, so Back from the list
        // does not return to it.
        owner.activity.finish();
    }
}
