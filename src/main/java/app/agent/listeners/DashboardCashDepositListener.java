/*
 * Dashboard click handler that opens the CashDeposit activity through an explicit intent. The
 * dashboard stays running beneath it, so Back returns there.
 */
package app.agent.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.CashDeposit;
import com.telneren.awashbankAgentapp.DashBoard;

public final class DashboardCashDepositListener implements View.OnClickListener {
    public final DashBoard dashboard;

    public DashboardCashDepositListener(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(final View it) {
        dashboard.startActivity(new Intent(dashboard, CashDeposit.class));
    }
}
