/*
 * Confirm action that dismisses its dialog and opens the bill payments list from the activity of
 * the TrustAccResponseListener it holds.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ReturnToBillPaymentsListAction implements SweetAlertDialog.OnSweetClickListener {
    public final TrustAccResponseListener screen;

    public ReturnToBillPaymentsListAction(TrustAccResponseListener screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        // No flags are set, so the activity that raised the dialog stays beneath the list.
        Intent intent = new Intent(screen.activity, BillPaymentsList.class);
        screen.activity.startActivity(intent);
    }
}
