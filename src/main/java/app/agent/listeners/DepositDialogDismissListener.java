package app.agent.listeners;

import android.view.View;

import b.b.c.g_2;

public final class DepositDialogDismissListener implements View.OnClickListener {
    public final PartnerCashWithdrawCallback holder;
    public final g_2 dialog;

    public DepositDialogDismissListener(PartnerCashWithdrawCallback holder, g_2 dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View confirmButton) {
        // Dismisses the dialog first, then hides the form and shows the result layout on the
        // callback's activity.
        dialog.dismiss();
        holder.activity.formLayout.setVisibility(View.GONE);
        holder.activity.resultLayout.setVisibility(View.VISIBLE);
    }
}
