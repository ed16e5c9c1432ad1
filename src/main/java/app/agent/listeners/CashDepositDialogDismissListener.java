package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.CashDeposit;

/**
 * Click listener that only dismisses the dialog it was constructed with.
 */
public final class CashDepositDialogDismissListener implements View.OnClickListener {
    public final b.b.c.g_2 dialog;

    public CashDepositDialogDismissListener(final b.b.c.g_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        b.b.c.p dialog = this.dialog;
        // The value read here is never used. Dismissing the dialog is the only effect.
        int defaultValue = CashDeposit.DEFAULT_VALUE;

        dialog.dismiss();
    }
}
