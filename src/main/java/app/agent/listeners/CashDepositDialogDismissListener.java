/*
 * Closes the AlertDialog given at construction when the attached view is clicked, so a button
 * inside a cash-deposit dialog can dismiss it. Each dialog needs its own listener instance.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.CashDeposit;
import androidx.appcompat.app.AlertDialog;

public final class CashDepositDialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public CashDepositDialogDismissListener(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        int defaultValue = CashDeposit.DEFAULT_VALUE;

        dialog.dismiss();
    }
}
