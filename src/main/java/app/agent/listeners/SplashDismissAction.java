package app.agent.listeners;

import c.a.a.f_2;

import com.telneren.awashbankAgentapp.SplashActivity;

/**
 * Closes the splash alert and finishes the activity, which ends the splash flow.
 */
public final class SplashDismissAction implements f_2.c_2 {
    public final SplashActivity activity;

    public SplashDismissAction(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void a(f_2 messageDialog) {
        SplashActivity activity = this.activity;
        activity.alertDialog.dismiss();
        activity.finish();
    }
}
