package app.agent.signup;

import com.telneren.awashbankAgentapp.signup.SignupOtp;

public final class OtpHolder {
    public final SignupOtp activity;

    public OtpHolder(SignupOtp otpActivity) {
        this.activity = otpActivity;
    }
}
