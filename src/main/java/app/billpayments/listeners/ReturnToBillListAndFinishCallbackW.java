/*
 * Dialog confirm handler that dismisses the dialog, starts the bill list screen from the host
 * callback's payment activity, and then finishes that activity so back navigation skips it.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import cn.pedant.SweetAlert.SweetAlertDialog;

final public class ReturnToBillListAndFinishCallbackW implements SweetAlertDialog.OnSweetClickListener{
    public final TrafficPaymentApiCallback host;

    public ReturnToBillListAndFinishCallbackW(TrafficPaymentApiCallback host) {
        this.host = host;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        Intent intent = new Intent(host.payment, BillPaymentsList.class);
        host.payment.startActivity(intent);
        host.payment.finish();
    }
}
