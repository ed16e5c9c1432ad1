/*
 * Dialog confirm handler that dismisses the dialog, opens the bill list screen, and finishes the
 * confirmation activity held by its host callback so that screen is not left on the back stack.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import cn.pedant.SweetAlert.SweetAlertDialog;

final public class ReturnToBillListAndFinishCallback implements SweetAlertDialog.OnSweetClickListener {
    public final CanalPlusConfirmationCallback host;

    public ReturnToBillListAndFinishCallback(CanalPlusConfirmationCallback host) {
        this.host = host;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        host.confirmation.startActivity(new Intent(host.confirmation, BillPaymentsList.class));
        host.confirmation.finish();
    }
}
