/*
 * Behaves exactly like DashboardRedirect: on confirm it dismisses the SweetAlert dialog with
 * animation and starts DashBoard from the transfer activity of the given
 * FundsTransferResponseListener, leaving that activity unfinished.
 */
package app.agent.listeners;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.DashBoard;

public final class DashboardRedirectSecond implements SweetAlertDialog.OnSweetClickListener {
    public final FundsTransferResponseListener host;

    public DashboardRedirectSecond(FundsTransferResponseListener fundsTransferResponseListener) {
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
