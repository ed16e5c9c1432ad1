package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import c.a.a.f_2;

/**
 * Dialog button action that closes the dialog and opens the bill payments list from the activity
 * held by the owning listener.
 */
public final class OpenBillPaymentsListDialogAction implements f_2.c_2 {
    public final WeeBirrResponseListener owner;

    @Override
    final public void a(final f_2 dialog) {
        WeeBirrResponseListener listener = owner;
        // The dialog is dismissed before navigating, so it does not stay attached to an activity
        // that is being left.
        dialog.c(false);
        Intent intent = new Intent(listener.activity, BillPaymentsList.class);
        listener.activity.startActivity(intent);
    }

    public OpenBillPaymentsListDialogAction(final WeeBirrResponseListener owner) {
        this.owner = owner;
    }
}
