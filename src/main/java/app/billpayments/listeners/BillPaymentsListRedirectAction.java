/*
 * Confirm-button handler for a SweetAlertDialog owned by a bill payment listener. It dismisses the
 * dialog with its animation, then starts the bill payments list screen from the owner's activity
 * field, which serves as both context and launcher.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class BillPaymentsListRedirectAction implements SweetAlertDialog.OnSweetClickListener {
    public final UnicashBillPaymentListener owner;

    @Override
    final public void onClick(final SweetAlertDialog dialog) {
        UnicashBillPaymentListener listener = owner;
        dialog.dismissWithAnimation();
        Intent intent = new Intent(listener.activity, BillPaymentsList.class);
        listener.activity.startActivity(intent);
    }

    public BillPaymentsListRedirectAction(final UnicashBillPaymentListener owner) {
        this.owner = owner;
    }
}
