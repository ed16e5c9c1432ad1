package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import widget.alert.dialog.MessageDialog;

/**
 * Dialog callback that closes the dialog and opens the bill payments list from the trust account
 * screen.
 */
public final class ReturnToBillPaymentsListAction implements MessageDialog.DialogCallback {
    public final TrustAccResponseListener screen;

    public ReturnToBillPaymentsListAction(TrustAccResponseListener screen) {
        this.screen = screen;
    }

    @Override
    public final void onConfirm(MessageDialog dialog) {
        dialog.closeDialog(false);
        // The trust account screen is left on the back stack beneath the list.
        Intent intent = new Intent(screen.trustAcc, BillPaymentsList.class);
        screen.trustAcc.startActivity(intent);
    }
}
