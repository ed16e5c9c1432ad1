/*
 * Confirm action for a sweet-alert dialog. It dismisses the dialog with its animation, then starts
 * the dashboard from the PrepaidResponseListener's activity, which is left running rather than
 * finished.
 */
package app.agent.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.DashBoard;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DashboardRedirectDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public final PrepaidResponseListener host;

    public DashboardRedirectDialogListener(PrepaidResponseListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(final SweetAlertDialog messageDialog) {
        messageDialog.dismissWithAnimation();
        host.activity.startActivity(new Intent(host.activity, DashBoard.class));
    }
}
