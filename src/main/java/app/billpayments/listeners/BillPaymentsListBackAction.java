package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import widget.alert.dialog.MessageDialog;

/**
 * Dialog callback that closes the dialog and opens the bill payments list from the post paid bill
 * screen.
 */
public final class BillPaymentsListBackAction implements MessageDialog.DialogCallback {
    public final PostPaidLookupResponseListener screen;

    public BillPaymentsListBackAction(PostPaidLookupResponseListener screen) {
        this.screen = screen;
    }

    @Override
    public final void onConfirm(MessageDialog dialog) {
        dialog.closeDialog(false);
        // The post paid bill screen stays on the back stack beneath the list.
        Intent intent = new Intent(screen.postPaidBill, BillPaymentsList.class);
        screen.postPaidBill.startActivity(intent);
    }
}
