/*
 * Confirm-button handler for a dialog owned by the dealer deposit listener. It dismisses the
 * dialog with its animation, then starts the bill payments list screen from the owner's deposit
 * activity, which is both the Intent's context and the caller of startActivity.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class BillPaymentsNavigationAction implements SweetAlertDialog.OnSweetClickListener {
    public final SafaricomDealerDepositListener owner;

    @Override
    final public void onClick(final SweetAlertDialog dialog) {
        SafaricomDealerDepositListener listener = owner;
        dialog.dismissWithAnimation();
        Intent intent = new Intent(listener.deposit, BillPaymentsList.class);
        listener.deposit.startActivity(intent);
    }

    public BillPaymentsNavigationAction(final SafaricomDealerDepositListener owner) {
        this.owner = owner;
    }
}
