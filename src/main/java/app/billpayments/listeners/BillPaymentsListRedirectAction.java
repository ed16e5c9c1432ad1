package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import c.a.a.f_2;

/**
 * Unicash result action that dismisses the dialog and then returns the agent to the bill payments
 * list.
 */
public final class BillPaymentsListRedirectAction implements f_2.c_2 {
    public final UnicashBillPaymentListener owner;

    @Override
    final public void a(final f_2 dialog) {
        UnicashBillPaymentListener listener = owner;
        dialog.c(false);
        Intent intent = new Intent(listener.activity, BillPaymentsList.class);
        listener.activity.startActivity(intent);
    }

    public BillPaymentsListRedirectAction(final UnicashBillPaymentListener owner) {
        this.owner = owner;
    }
}
