package app.agent.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.DashBoard;

import b.b.c.g_2;

/**
 * Returns to the dashboard from the dialog shown by the partner cash withdraw amount callback.
 */
public final class DashboardNavigateListener implements View.OnClickListener {
    public final PartnerCashWithdrawAmountCallback holder;
    public final g_2 dialog;

    public DashboardNavigateListener(PartnerCashWithdrawAmountCallback holder, g_2 dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View doneButton) {
        // The dialog is dismissed before navigating, so it is not left showing on the activity
        // being left.
        dialog.dismiss();
        Intent dashboard = new Intent(holder.activity, DashBoard.class);
        holder.activity.startActivity(dashboard);
    }
}
