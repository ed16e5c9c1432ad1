/*
 * Click handler that dismisses the AlertDialog passed to its constructor; it keeps no other state
 * and ignores the clicked view.
 */
package app.agent.listeners;

import android.view.View;
import androidx.appcompat.app.AlertDialog;

public final class CashWithdrawalCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public CashWithdrawalCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
