/*
 * Confirm handler for the splash screen that dismisses the activity's rootDialog, rather than the
 * dialog passed in, and then finishes the SplashActivity.
 */
package app.agent.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.SplashActivity;

public final class SplashDismissAction implements SweetAlertDialog.OnSweetClickListener {
    public final SplashActivity activity;

    public SplashDismissAction(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(SweetAlertDialog messageDialog) {
        SplashActivity activity = this.activity;
        activity.rootDialog.dismiss();
        activity.finish();
    }
}
