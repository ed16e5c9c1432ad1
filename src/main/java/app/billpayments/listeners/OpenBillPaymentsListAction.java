package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import widget.alert.dialog.MessageDialog;

/**
 * Dialog callback that closes the dialog and opens the bill payments list from the trust account
 * screen held by the listener.
 */
public final class OpenBillPaymentsListAction implements MessageDialog.DialogCallback {
    public final TrustAccResponseListener screen;

    public OpenBillPaymentsListAction(TrustAccResponseListener screen) {
        this.screen = screen;
    }

    @Override
    public final void onConfirm(MessageDialog dialog) {
        dialog.closeDialog(false);
        // The new screen is stacked on top; the trust account activity is not finished here.
        Intent intent = new Intent(screen.trustAcc, BillPaymentsList.class);
        screen.trustAcc.startActivity(intent);
    }
}
