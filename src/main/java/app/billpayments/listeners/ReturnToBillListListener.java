/*
 * Dialog confirm action that closes the dialog with animation and opens the bill payments list. It
 * uses the activity held by the given DerashPaymentsResponseListener as the Intent's context.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ReturnToBillListListener implements SweetAlertDialog.OnSweetClickListener {

    public final DerashPaymentsResponseListener host;

    public ReturnToBillListListener(DerashPaymentsResponseListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        Intent intent;

        dialog.dismissWithAnimation();

        intent = new Intent(host.activity, BillPaymentsList.class);
        host.activity.startActivity(intent);
    }
}
