/*
 * Decides where the splash screen leads using two flags in default shared preferences, then starts
 * that screen with a scene transition and finishes the splash.
 */
package app.agent.listeners;

import android.app.ActivityOptions;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.telneren.awashbankAgentapp.MainActivity;
import com.telneren.awashbankAgentapp.SplashActivity;
import com.telneren.awashbankAgentapp.signup.SignupPhoneNumberActivity;

public final class SplashRouteRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashRouteRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        Intent intent;
        ActivityOptions options;
        // Order matters here: isfirstLogin wins over verification, so a first login goes to
        // SignupPhoneNumberActivity without the toast.
        if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isfirstLogin", false)) {
            intent = new Intent(activity, SignupPhoneNumberActivity.class);
            options = ActivityOptions.makeSceneTransitionAnimation(activity);
        } else if (!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("otp_veryfy", false)) {
            Toast.makeText(activity, "Your device is not verified, please enter you Agent account for verification", Toast.LENGTH_LONG).show();
            intent = new Intent(activity, SignupPhoneNumberActivity.class);
            options = ActivityOptions.makeSceneTransitionAnimation(activity);
        } else {
            if (!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("otp_veryfy", false)) {
                return;
            }
            // Only a device with otp_veryfy set and isfirstLogin unset reaches MainActivity.
            intent = new Intent(activity, MainActivity.class);
            options = ActivityOptions.makeSceneTransitionAnimation(activity);
        }
        activity.startActivity(intent, options.toBundle());
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return to it.
        activity.finish();
    }
}
