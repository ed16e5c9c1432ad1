/*
 * A failure listener for starting the SMS retriever that only logs the exception under the
 * SignupOtp tag. The stored activity is not used by onFailure.
 */
package app.agent.signup;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.telneren.awashbankAgentapp.signup.SignupOtp;

public final class OtpHolder implements OnFailureListener {
    public final SignupOtp activity;

    public OtpHolder(SignupOtp otpActivity) {
        this.activity = otpActivity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("SignupOtp", "SMS retriever could not start", e);
    }
}
