/*
 * Dialog confirm handler that dismisses the dialog and launches the bill list screen with the host
 * listener's fees activity as context. It does not finish that activity, so back returns to it.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import cn.pedant.SweetAlert.SweetAlertDialog;

final public class ReturnToBillListCallbackD implements SweetAlertDialog.OnSweetClickListener{
    public final UnicashSchoolFeesResponseListener host;

    public ReturnToBillListCallbackD(UnicashSchoolFeesResponseListener host) {
        this.host = host;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        Intent intent = new Intent(host.fees, BillPaymentsList.class);
        host.fees.startActivity(intent);
    }
}
