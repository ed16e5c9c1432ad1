/*
 * Confirm handler for a SweetAlert dialog raised from FundsTransferResponseListener. It dismisses
 * the dialog with animation, then uses the listener's transfer activity both as the Intent context
 * and to start DashBoard; that activity is not finished here.
 */
package app.agent.listeners;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.DashBoard;

public final class DashboardRedirect implements SweetAlertDialog.OnSweetClickListener {
    public final FundsTransferResponseListener host;

    public DashboardRedirect(FundsTransferResponseListener fundsTransferResponseListener) {
        this.host = fundsTransferResponseListener;
    }

    @Override
    public final void onClick(SweetAlertDialog messageDialog) {
        FundsTransferResponseListener host = this.host;
        messageDialog.dismissWithAnimation();
        Intent intent = new Intent(host.transfer, DashBoard.class);
        host.transfer.startActivity(intent);
    }
}
