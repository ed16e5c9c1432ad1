package app.agent.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.DashBoard;

import c.a.a.f_2;

/**
 * Dialog button action that returns from the prepaid flow to the dashboard.
 */
public final class DashboardRedirectDialogListener implements f_2.c_2 {
    public final PrepaidResponseListener host;

    public DashboardRedirectDialogListener(PrepaidResponseListener host) {
        this.host = host;
    }

    @Override
    public final void a(final f_2 messageDialog) {
        // The dialog is closed through c(false) before the dashboard is started.
        messageDialog.c(false);
        host.activity.startActivity(new Intent(host.activity, DashBoard.class));
    }
}
