/*
 * Closes the AlertDialog given at construction when the attached view is clicked, so a button
 * inside an account-opening dialog can dismiss it. Each dialog needs its own listener instance.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.OpenAccount;
import androidx.appcompat.app.AlertDialog;

public final class OpenAccountDialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public OpenAccountDialogDismissListener(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        int defaultIndex = OpenAccount.DEFAULT_INDEX;

        dialog.dismiss();
    }
}
