package app.agent.listeners;

import android.content.Intent;

import c.a.a.f_2;

import com.telneren.awashbankAgentapp.DashBoard;

/**
 * Same behaviour as DashboardRedirect: it goes to DashBoard from the funds-transfer listener's
 * activity.
 */
public final class DashboardRedirectSecond implements f_2.c_2 {
    public final FundsTransferResponseListener host;

    public DashboardRedirectSecond(FundsTransferResponseListener fundsTransferResponseListener) {
        this.host = fundsTransferResponseListener;
    }

    @Override
    public final void a(f_2 messageDialog) {
        FundsTransferResponseListener host = this.host;
        messageDialog.c(false);
        Intent intent = new Intent(host.activity, DashBoard.class);
        host.activity.startActivity(intent);
    }
}
