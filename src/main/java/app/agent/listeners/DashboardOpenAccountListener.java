/*
 * Opens the OpenAccount activity from the dashboard with an explicit intent that carries no
 * extras. The dashboard stays in the back stack, so closing the form returns to it.
 */
package app.agent.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.DashBoard;
import com.telneren.awashbankAgentapp.OpenAccount;

public final class DashboardOpenAccountListener implements View.OnClickListener {
    public final DashBoard dashboard;

    public DashboardOpenAccountListener(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(final View it) {
        dashboard.startActivity(new Intent(dashboard, OpenAccount.class));
    }
}
