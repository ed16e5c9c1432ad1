/*
 * Confirm-button action that dismisses its dialog and opens the bill payments list from the
 * school-fees activity it was built with.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;
import com.telneren.awashbankAgentapp.billpayments.UnicashSchoolFees;

import java.util.Objects;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class UnicashSchoolFeesBillsOpenListener implements SweetAlertDialog.OnSweetClickListener {

    public final UnicashSchoolFees fees;

    public UnicashSchoolFeesBillsOpenListener(UnicashSchoolFees fees) {
        this.fees = fees;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        UnicashSchoolFees target = fees;
        // A null activity fails here with NullPointerException before the dialog is dismissed.
        Objects.requireNonNull(target);

        dialog.dismissWithAnimation();

        Intent intent = new Intent(target, BillPaymentsList.class);

        target.startActivity(intent);
    }
}
