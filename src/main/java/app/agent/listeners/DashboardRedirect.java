package app.agent.listeners;

import android.content.Intent;

import c.a.a.f_2;

import com.telneren.awashbankAgentapp.DashBoard;

/**
 * Sends the user back to DashBoard through the activity held by the funds-transfer listener.
 */
public final class DashboardRedirect implements f_2.c_2 {
    public final FundsTransferResponseListener host;

    public DashboardRedirect(FundsTransferResponseListener fundsTransferResponseListener) {
        this.host = fundsTransferResponseListener;
    }

    @Override
    public final void a(f_2 messageDialog) {
        FundsTransferResponseListener host = this.host;
        messageDialog.c(false);
        Intent intent = new Intent(host.activity, DashBoard.class);
        // A new Intent is built on each call, so every confirmation starts a fresh DashBoard.
        host.activity.startActivity(intent);
    }
}
