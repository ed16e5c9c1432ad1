/*
 * Handles a SweetAlertDialog click. It dismisses the alert with its animation, then starts the
 * DashBoard activity. The PrepaidSafResponseListener host supplies only its activity, which serves
 * as both the Intent's context and the launcher.
 */
package app.agent.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.DashBoard;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DashboardNavigator implements SweetAlertDialog.OnSweetClickListener {
    public final PrepaidSafResponseListener host;

    public DashboardNavigator(final PrepaidSafResponseListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(final SweetAlertDialog dialog) {
        PrepaidSafResponseListener host = this.host;

        dialog.dismissWithAnimation();
        Intent intent = new Intent(host.activity, DashBoard.class);
        host.activity.startActivity(intent);
    }
}
