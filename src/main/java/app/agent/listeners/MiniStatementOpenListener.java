/*
 * Click handler that opens MiniStatement with an explicit Intent. The stored DashBoard serves as
 * both the launching context and the caller of startActivity.
 */
package app.agent.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.DashBoard;
import com.telneren.awashbankAgentapp.MiniStatement;

public final class MiniStatementOpenListener implements View.OnClickListener {
    public final DashBoard dashBoard;

    public MiniStatementOpenListener(DashBoard dashBoard) {
        this.dashBoard = dashBoard;
    }

    @Override
    public final void onClick(View menuButton) {
        DashBoard activity = dashBoard;
        activity.startActivity(new Intent(activity, MiniStatement.class));
    }
}
