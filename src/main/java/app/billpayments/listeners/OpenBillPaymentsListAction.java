/*
 * Confirm action for a dialog raised by TrustAccResponseListener: it dismisses the dialog and
 * opens the bill payments list from the listener's activity, the same steps as
 * ReturnToBillPaymentsListAction.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class OpenBillPaymentsListAction implements SweetAlertDialog.OnSweetClickListener {
    public final TrustAccResponseListener screen;

    public OpenBillPaymentsListAction(TrustAccResponseListener screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        Intent intent = new Intent(screen.activity, BillPaymentsList.class);
        screen.activity.startActivity(intent);
    }
}
