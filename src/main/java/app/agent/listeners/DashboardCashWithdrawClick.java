/*
 * Starts the cash withdrawal screen from the dashboard with a plain intent and no flags. The
 * dashboard stays beneath it, so Back returns there.
 */
package app.agent.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.CashWithdrawal;
import com.telneren.awashbankAgentapp.DashBoard;

public final class DashboardCashWithdrawClick implements View.OnClickListener {
    public final DashBoard dashboard;

    public DashboardCashWithdrawClick(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View view) {
        DashBoard dashBoard = dashboard;
        dashBoard.startActivity(new Intent(dashBoard, CashWithdrawal.class));
    }
}
