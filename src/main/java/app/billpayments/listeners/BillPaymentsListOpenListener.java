/*
 * Confirm-button action for a dialog shown by the school-fees response listener. It dismisses the
 * dialog and starts the bill payments list from that listener's fees activity.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import java.util.Objects;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class BillPaymentsListOpenListener implements SweetAlertDialog.OnSweetClickListener {

    public final UnicashSchoolFeesResponseListener host;

    public BillPaymentsListOpenListener(UnicashSchoolFeesResponseListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        UnicashSchoolFeesResponseListener target = host;
        // A null host listener fails here with NullPointerException before the dialog is touched.
        Objects.requireNonNull(target);

        dialog.dismissWithAnimation();

        Intent intent = new Intent(target.fees, BillPaymentsList.class);

        target.fees.startActivity(intent);
    }
}
