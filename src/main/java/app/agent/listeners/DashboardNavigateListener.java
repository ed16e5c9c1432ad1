/*
 * Click handler for a done button in an AlertDialog. It dismisses the dialog, then starts
 * DashBoard from the activity held by the given PartnerCashWithdrawAmountCallback.
 */
package app.agent.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.DashBoard;

import androidx.appcompat.app.AlertDialog;

public final class DashboardNavigateListener implements View.OnClickListener {
    public final PartnerCashWithdrawAmountCallback holder;
    public final AlertDialog dialog;

    public DashboardNavigateListener(PartnerCashWithdrawAmountCallback holder, AlertDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View doneButton) {
        // Dismissing first means the dialog is no longer showing if the user returns to this
        // activity.
        dialog.dismiss();
        Intent dashboard = new Intent(holder.activity, DashBoard.class);
        holder.activity.startActivity(dashboard);
    }
}
