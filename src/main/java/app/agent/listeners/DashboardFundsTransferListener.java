/*
 * Starts the FundsTransfer activity from the dashboard when its view is clicked. Nothing is passed
 * in the intent, and the dashboard is not finished.
 */
package app.agent.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.DashBoard;
import com.telneren.awashbankAgentapp.FundsTransfer;

public final class DashboardFundsTransferListener implements View.OnClickListener {
    public final DashBoard dashboard;

    public DashboardFundsTransferListener(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(final View it) {
        dashboard.startActivity(new Intent(dashboard, FundsTransfer.class));
    }
}
