/*
 * Dialog confirm handler that dismisses the dialog and opens the bill list screen from the host
 * listener's activity. That activity is not finished, so it stays reachable with back.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import cn.pedant.SweetAlert.SweetAlertDialog;

final public class ReturnToBillListCallbackE implements SweetAlertDialog.OnSweetClickListener{
    public final AirTicketResponseListener host;

    public ReturnToBillListCallbackE(AirTicketResponseListener host) {
        this.host = host;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        Intent intent = new Intent(host.activity, BillPaymentsList.class);
        host.activity.startActivity(intent);
    }
}
