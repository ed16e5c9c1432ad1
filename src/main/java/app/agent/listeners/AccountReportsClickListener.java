/*
 * Handles a dashboard button. When the saved submit_type preference is USSD, it only shows a
 * SweetAlertDialog saying the menu needs a data connection. Otherwise it opens OpenAccountReports
 * and then may show a share chooser.
 */
package app.agent.listeners;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.telneren.awashbankAgentapp.DashBoard;
import com.telneren.awashbankAgentapp.OpenAccountReports;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class AccountReportsClickListener implements View.OnClickListener {
    public final DashBoard dashBoard;

    public AccountReportsClickListener(DashBoard dashBoard) {
        this.dashBoard = dashBoard;
    }

    @Override
    public final void onClick(View accountReportsButton) {
        DashBoard activity = dashBoard;

        String submitType = PreferenceManager
                .getDefaultSharedPreferences(activity)
                .getString("submit_type", "");

        // The comparison ignores case, so "ussd" also blocks. An unset preference falls back to
        // the default and carries on to navigation.
        if ("USSD".equalsIgnoreCase(submitType)) {
            SweetAlertDialog dialog = new SweetAlertDialog(activity, 3);
            dialog.setContentText("This menu is only accessible with data connection.");
            dialog.show();
            return;
        }

        activity.startActivity(new Intent(activity, OpenAccountReports.class));

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Intent chooser = Intent.createChooser(shareIntent, "Account Reports");

        // resolveActivity returns null when no installed activity accepts the bare ACTION_SEND
        // intent, and then the chooser is not started.
        if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(chooser);
        }
    }
}
