package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.signup.SignupPhoneNumberActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void device() {
        AppRun.prepareDevice();
    }

    @Test
    public void newDeviceIsSentToSignup() {
        assertTrue(AppRun.start() instanceof SignupPhoneNumberActivity);
        assertEquals("Your device is not verified, please enter you Agent account for verification",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void verifiedDeviceIsSentToLogin() {
        // commit() writes at once, unlike apply(), so the flag is stored before the splash reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("otp_veryfy", true).commit();
        assertTrue(AppRun.start() instanceof MainActivity);
    }

    @Test
    public void emulatorIsStoppedWithoutRouting() {
        // This is an emulator's build fingerprint. With it the splash shows the Sorry! dialog
        // instead of routing.
        ShadowBuild.setFingerprint("generic/sdk_gphone64_arm64/emu64a:14/UE1A/1:userdebug/dev-keys");
        // Built directly so the test holds the splash itself and can check that it finishes.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SweetAlertDialog dialog = BillRun.sweet();
        assertEquals("Sorry!", dialog.getTitleText());
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // The splash closes some time after the tap. Idling three seconds of main-looper time runs
        // that without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        // No next screen: neither signup nor login was opened.
        assertNull(AppRun.next());
    }
}
