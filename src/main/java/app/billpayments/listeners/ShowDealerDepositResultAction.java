/*
 * Confirm-button handler for the dealer deposit listener. It dismisses the dialog and switches the
 * deposit screen from its step one layout to its step two layout. It then fills the name and
 * number views from the dealerName and dealerNumber fields stored on that activity.
 */
package app.billpayments.listeners;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ShowDealerDepositResultAction implements SweetAlertDialog.OnSweetClickListener {
    public final SafaricomDealerDepositListener owner;

    @Override
    final public void onClick(final SweetAlertDialog dialog) {
        SafaricomDealerDepositListener listener = owner;
        dialog.dismissWithAnimation();
        listener.deposit.stepOneLayout.setVisibility(View.INVISIBLE);
        listener.deposit.stepTwoLayout.setVisibility(View.VISIBLE);
        listener.deposit.agentNameView.setText(listener.deposit.dealerName);
        listener.deposit.dealerNumberView.setText(listener.deposit.dealerNumber);
    }

    public ShowDealerDepositResultAction(final SafaricomDealerDepositListener owner) {
        super();
        this.owner = owner;
    }
}
