package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import java.util.Objects;

import c.a.a.f_2;

/**
 * Dialog action that returns from the school fees screen to the bill payments list.
 */
public final class BillPaymentsListOpenListener implements f_2.c_2 {

    public final UnicashSchoolFeesResponseListener host;

    public BillPaymentsListOpenListener(UnicashSchoolFeesResponseListener host) {
        this.host = host;
    }

    @Override
    public final void a(f_2 dialog) {
        UnicashSchoolFeesResponseListener target = host;
        Objects.requireNonNull(target);

        // Closes the dialog before starting the list activity.
        dialog.c(false);

        Intent intent = new Intent(target.fees, BillPaymentsList.class);

        target.fees.startActivity(intent);
    }
}
