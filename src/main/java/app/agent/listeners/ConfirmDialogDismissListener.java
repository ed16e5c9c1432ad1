/*
 * Dismisses the given dialog, starts the dashboard and finishes the activity held by the
 * CashDepositResponseHandler. Because that activity is finished, Back from the dashboard does not
 * return to it.
 */
package app.agent.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.telneren.awashbankAgentapp.DashBoard;

public final class ConfirmDialogDismissListener implements View.OnClickListener {
    public final CashDepositResponseHandler host;
    public final AlertDialog dialog;

    public ConfirmDialogDismissListener(CashDepositResponseHandler host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View it) {
        dialog.dismiss();
        host.activity.startActivity(new Intent(host.activity, DashBoard.class));
        host.activity.finish();
    }
}
