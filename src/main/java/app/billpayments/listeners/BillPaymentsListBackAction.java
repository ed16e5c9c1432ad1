/*
 * Confirm action for a dialog raised while handling a post-paid lookup: it closes the dialog and
 * opens the bill payments list from the screen held in bill.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class BillPaymentsListBackAction implements SweetAlertDialog.OnSweetClickListener {
    public final PostPaidLookupResponseListener screen;

    public BillPaymentsListBackAction(PostPaidLookupResponseListener screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        // No intent flags are set, so the current screen stays beneath the list on the back stack.
        Intent intent = new Intent(screen.bill, BillPaymentsList.class);
        screen.bill.startActivity(intent);
    }
}
