/*
 * Confirm handler built with a FundsTransferResponseListener: it moves that listener's
 * FundsTransfer screen from layoutOne to layoutThree and copies the activity's amountText into the
 * customerName view.
 */
package app.agent.listeners;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.FundsTransfer;

public final class FundsTransferToggle implements SweetAlertDialog.OnSweetClickListener {
    public final FundsTransferResponseListener host;

    public FundsTransferToggle(FundsTransferResponseListener fundsTransferResponseListener) {
        this.host = fundsTransferResponseListener;
    }

    @Override
    public final void onClick(SweetAlertDialog messageDialog) {
        FundsTransferResponseListener host = this.host;
        host.transfer.layoutOne.setVisibility(View.GONE);
        host.transfer.layoutThree.setVisibility(View.VISIBLE);
        FundsTransfer activity = host.transfer;
        activity.customerName.setText(activity.amountText);
        // The dialog is closed without animation, and only after the views have been switched.
        messageDialog.dismiss();
    }
}
