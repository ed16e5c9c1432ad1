/*
 * Starts the QR code display screen from the dashboard with a plain intent. The dashboard is not
 * finished, so Back returns to it.
 */
package app.agent.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.DashBoard;
import com.telneren.awashbankAgentapp.DisplayQrCode;

public final class DashboardQrClick implements View.OnClickListener {
    public final DashBoard dashboard;

    public DashboardQrClick(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View view) {
        DashBoard dashBoard = dashboard;
        dashBoard.startActivity(new Intent(dashBoard, DisplayQrCode.class));
    }
}
