/*
 * Click handler for the dashboard that starts the BalanceEnquary activity with an explicit intent.
 * The dashboard is not finished, so Back returns to it.
 */
package app.agent.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.BalanceEnquary;
import com.telneren.awashbankAgentapp.DashBoard;

public final class DashboardBalanceEnquaryListener implements View.OnClickListener {
    public final DashBoard dashboard;

    public DashboardBalanceEnquaryListener(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(final View it) {
        dashboard.startActivity(new Intent(dashboard, BalanceEnquary.class));
    }
}
