/*
 * Confirm-button handler for a SweetAlertDialog owned by a bill response listener. It dismisses
 * the dialog with its animation, then starts the bill payments list screen from the owner's
 * activity field, which is both the Intent's context and the launcher.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class OpenBillPaymentsListDialogAction implements SweetAlertDialog.OnSweetClickListener {
    public final WeeBirrResponseListener owner;

    @Override
    final public void onClick(final SweetAlertDialog dialog) {
        WeeBirrResponseListener listener = owner;
        dialog.dismissWithAnimation();
        Intent intent = new Intent(listener.activity, BillPaymentsList.class);
        listener.activity.startActivity(intent);
    }

    public OpenBillPaymentsListDialogAction(final WeeBirrResponseListener owner) {
        this.owner = owner;
    }
}
