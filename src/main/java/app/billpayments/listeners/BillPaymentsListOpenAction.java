/*
 * Confirm-button handler for a SweetAlertDialog raised by the fees-by-phone response listener. It
 * dismisses the dialog with its animation, then starts the bill payments list screen, using the
 * owner's phone field as the launching activity.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class BillPaymentsListOpenAction implements SweetAlertDialog.OnSweetClickListener {
    public final FeesByPhoneResponseListener owner;

    @Override
    final public void onClick(final SweetAlertDialog dialog) {
        FeesByPhoneResponseListener listener = owner;
        // The dialog is dismissed before the new screen starts, so it is not left open behind the
        // list when the user returns.
        dialog.dismissWithAnimation();
        Intent intent = new Intent(listener.phone, BillPaymentsList.class);
        listener.phone.startActivity(intent);
    }

    public BillPaymentsListOpenAction(final FeesByPhoneResponseListener owner) {
        this.owner = owner;
    }
}
