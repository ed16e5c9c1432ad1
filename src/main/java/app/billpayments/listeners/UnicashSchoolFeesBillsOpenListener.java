package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;
import com.telneren.awashbankAgentapp.billpayments.UnicashSchoolFees;

import java.util.Objects;

import c.a.a.f_2;

/**
 * Dialog action that closes the dialog and opens the bill payments list from school fees.
 */
public final class UnicashSchoolFeesBillsOpenListener implements f_2.c_2 {

    public final UnicashSchoolFees fees;

    public UnicashSchoolFeesBillsOpenListener(UnicashSchoolFees fees) {
        this.fees = fees;
    }

    @Override
    public final void a(f_2 dialog) {
        UnicashSchoolFees target = fees;
        Objects.requireNonNull(target);

        // Dismisses first so the dialog does not outlive the screen switch.
        dialog.c(false);

        Intent intent = new Intent(target, BillPaymentsList.class);

        target.startActivity(intent);
    }
}
