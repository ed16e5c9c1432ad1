package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.gms.common.api.Status;
import com.telneren.awashbankAgentapp.signup.SignupOtp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SignupTest extends GatewayTest {

    /** The phone network and the SMS retriever: hands the app the SMS the gateway sent. */
    private static void deliverSms(String message) {
        // The action, the two extras and the permission are those of the SMS Retriever API, so the
        // app's receiver for SMS_RETRIEVED takes the message. Status(0) is the success status
        // code.
        Intent sms = new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        sms.putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(0));
        sms.putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", message);
        RuntimeEnvironment.getApplication().sendBroadcast(sms, "com.google.android.gms.auth.api.phone.permission.SEND");
        AppRun.idle();
    }

    /** On a new device, types the agent number on the signup screen and submits it. */
    private static void signUp(String agentNumber) {
        Activity signup = AppRun.start();
        AppRun.type(signup, R.id.et_input_mobileNo, agentNumber);
        AppRun.tap(signup, R.id.save_mobile_no);
    }

    @Test
    public void agentNumberMustHaveSevenCharacters() {
        // Six characters, one short of the seven the signup check asks for.
        signUp("100001");
        assertEquals("Enter a valid Agent number.", BillRun.sweet().getContentText());
    }

    @Test
    public void smsCodeVerifiesTheDeviceAndOpensLogin() {
        signUp("1000001");
        assertTrue(AppRun.awaitNext() instanceof SignupOtp);
        // The gateway sends the code to the agent's registered mobile, so the SMS is fetched by
        // that number and not by the agent number typed in.
        deliverSms(gateway.lastSms("251911000001"));
        Activity login = AppRun.awaitNext();
        assertTrue(login instanceof MainActivity);
        assertEquals("Device validation was successful.", ShadowToast.getTextOfLatestToast());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(login).getBoolean("otp_veryfy", false));
    }

    @Test
    public void wrongCodeIsRefusedAndCanBeResent() {
        signUp("1000001");
        SignupOtp otp = (SignupOtp) AppRun.awaitNext();
        String sms = gateway.lastSms("251911000001");
        // The gateway's SMS ends "...code is NNNN.", so only the four digits before the full stop
        // become 0000. The rest of the message is kept so the app still takes it as its SMS.
        deliverSms(sms.replaceAll("\\b\\d{4}\\.", "0000."));
        // The refusal comes with the gateway's reply, so the test waits for the resend button
        // rather than checking at once.
        AppRun.until(() -> otp.resendButton.getVisibility() == View.VISIBLE);
        assertEquals("Wrong OTP", ShadowToast.getTextOfLatestToast());

        AppRun.tap(otp.resendButton);
        AppRun.until(() -> "Otp resend was successful.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppRun.next() instanceof SignupOtp);
        // Android destroys the finished screen; only the new one reads the resent code.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(otp);
        deliverSms(gateway.lastSms("251911000001"));
        AppRun.until(() -> AppRun.next() instanceof MainActivity);
        assertEquals("Device validation was successful.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsWithoutACodeIsPassedOver() {
        signUp("1000001");
        SignupOtp otp = (SignupOtp) AppRun.awaitNext();
        deliverSms("Awash Bank: thank you for banking with us.");
        // A message with no code leaves the loader hidden: the screen passes it over without
        // sending a check.
        assertEquals(View.GONE, otp.loaderLayout.getVisibility());
    }

    @Test
    public void trustedDeviceGoesStraightToLogin() throws Exception {
        // With policy enforceotp set, checkagentexistance answers "Device accepted" and sends no
        // SMS, so signup skips the OTP screen.
        gateway.state().getJSONObject("policy").put("enforceotp", true);
        signUp("1000001");
        assertTrue(AppRun.awaitNext() instanceof MainActivity);
    }
}
