package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import c.a.a.f_2;

/**
 * Fees-by-phone result action that dismisses the dialog and returns to the bill payments list.
 */
public final class BillPaymentsListOpenAction implements f_2.c_2 {
    public final FeesByPhoneResponseListener owner;

    @Override
    final public void a(final f_2 dialog) {
        FeesByPhoneResponseListener listener = owner;
        dialog.c(false);
        Intent intent = new Intent(listener.phone, BillPaymentsList.class);
        listener.phone.startActivity(intent);
    }

    public BillPaymentsListOpenAction(final FeesByPhoneResponseListener owner) {
        this.owner = owner;
    }
}
