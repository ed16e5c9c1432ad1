/*
 * Leaves the dashboard for the change PIN screen as a fresh task. The dashboard is finished, and
 * the intent clears the top and the whole task, so Back from the change PIN screen cannot return
 * to the dashboard.
 */
package app.agent.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.ChangePin;
import com.telneren.awashbankAgentapp.DashBoard;

public final class DashboardChangePinClick implements View.OnClickListener {
    public final DashBoard dashboard;

    public DashboardChangePinClick(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View view) {
        DashBoard dashBoard = dashboard;
        Intent nextIntent;
        nextIntent = new Intent(dashBoard, ChangePin.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        dashBoard.finish();
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // CLEAR_TASK needs NEW_TASK to have an effect.
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        dashBoard.startActivity(nextIntent);
    }
}
