/*
 * Click handler for a confirm button. It dismisses the given AlertDialog, then hides lookupLayout
 * and shows withdrawLayout on the activity reached through the PartnerCashWithdrawCallback holder.
 */
package app.agent.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DepositDialogDismissListener implements View.OnClickListener {
    public final PartnerCashWithdrawCallback holder;
    public final AlertDialog dialog;

    public DepositDialogDismissListener(PartnerCashWithdrawCallback holder, AlertDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View confirmButton) {
        dialog.dismiss();
        holder.activity.lookupLayout.setVisibility(View.GONE);
        holder.activity.withdrawLayout.setVisibility(View.VISIBLE);
    }
}
