/*
 * Opens the bill payments list from the dashboard with a plain intent. The dashboard is not
 * finished, so it stays on the back stack and Back returns to it.
 */
package app.agent.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.DashBoard;
import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

public final class DashboardBillPaymentsClick implements View.OnClickListener {
    public final DashBoard dashboard;

    public DashboardBillPaymentsClick(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View view) {
        DashBoard activity = dashboard;
        activity.startActivity(new Intent(activity, BillPaymentsList.class));
    }
}
