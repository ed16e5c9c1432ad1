/*
 * Closes the alert dialog passed to its constructor when a view using this listener is clicked.
 * Only the dialog is dismissed; no screen is finished or started.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.BalanceEnquary;
import androidx.appcompat.app.AlertDialog;

public final class BalanceDismissClick2 implements View.OnClickListener {
    public final AlertDialog dialog;

    public BalanceDismissClick2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        int defaultValue = BalanceEnquary.DEFAULT_VALUE;
        dialog.dismiss();
    }
}
