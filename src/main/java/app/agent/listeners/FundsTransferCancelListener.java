/*
 * Click handler that dismisses the AlertDialog passed to its constructor and does nothing else;
 * the clicked view is ignored.
 */
package app.agent.listeners;

import android.view.View;
import androidx.appcompat.app.AlertDialog;

public final class FundsTransferCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public FundsTransferCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
