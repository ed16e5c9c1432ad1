package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import c.a.a.f_2;

/**
 * Dialog confirm action that closes the dialog and goes back to the bill payments list.
 */
public final class ReturnToBillListListener implements f_2.c_2 {

    public final DerashPaymentsResponseListener host;

    public ReturnToBillListListener(DerashPaymentsResponseListener host) {
        this.host = host;
    }

    @Override
    public final void a(f_2 dialog) {
        Intent intent;

        // The dialog is closed first so it doesn't leak when the new screen starts.
        dialog.c(false);

        intent = new Intent(host.payments, BillPaymentsList.class);
        host.payments.startActivity(intent);
    }
}
