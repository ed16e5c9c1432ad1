/*
 * Confirm action for a dialog raised by the response listener held in screen: it closes the
 * dialog, then opens the bill payments list from that listener's activity.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class BillPaymentsListReturnAction implements SweetAlertDialog.OnSweetClickListener {
    public final DerashPaymentsResponseListener screen;

    public BillPaymentsListReturnAction(DerashPaymentsResponseListener screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        // Without flags the list is pushed on top, leaving the payment screen on the back stack.
        Intent intent = new Intent(screen.activity, BillPaymentsList.class);
        screen.activity.startActivity(intent);
    }
}
