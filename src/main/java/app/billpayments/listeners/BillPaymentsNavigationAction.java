package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import c.a.a.f_2;

/**
 * After a dealer deposit result, dismisses the dialog and opens the bill payments list.
 */
public final class BillPaymentsNavigationAction implements f_2.c_2 {
    public final SafaricomDealerDepositListener owner;

    @Override
    final public void a(final f_2 dialog) {
        SafaricomDealerDepositListener listener = owner;
        // The dialog is dismissed before the new activity starts.
        dialog.c(false);
        Intent intent = new Intent(listener.deposit, BillPaymentsList.class);
        listener.deposit.startActivity(intent);
    }

    public BillPaymentsNavigationAction(final SafaricomDealerDepositListener owner) {
        this.owner = owner;
    }
}
