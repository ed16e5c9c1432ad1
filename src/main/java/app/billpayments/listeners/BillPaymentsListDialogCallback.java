/*
 * Dialog confirm handler that closes the dialog and then opens the bill list screen, using the
 * billers activity held by the response listener that created it.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import cn.pedant.SweetAlert.SweetAlertDialog;

final public class BillPaymentsListDialogCallback implements SweetAlertDialog.OnSweetClickListener {
    public final OtherBillersResponseListener host;

    public BillPaymentsListDialogCallback(OtherBillersResponseListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(SweetAlertDialog messageDialog) {
        messageDialog.dismissWithAnimation();
        // The host's billers activity is the context for the intent, so it must be set before the
        // button is pressed.
        Intent intent = new Intent(host.billers, BillPaymentsList.class);
        host.billers.startActivity(intent);
    }
}
