package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import widget.alert.dialog.MessageDialog;

/**
 * Dialog callback that closes the dialog and opens the bill payments list from the Derash payments
 * screen.
 */
public final class BillPaymentsListReturnAction implements MessageDialog.DialogCallback {
    public final DerashPaymentsResponseListener screen;

    public BillPaymentsListReturnAction(DerashPaymentsResponseListener screen) {
        this.screen = screen;
    }

    @Override
    public final void onConfirm(MessageDialog dialog) {
        dialog.closeDialog(false);
        // The Derash payments screen is not finished, so it stays on the back stack.
        Intent intent = new Intent(screen.derashPayments, BillPaymentsList.class);
        screen.derashPayments.startActivity(intent);
    }
}
