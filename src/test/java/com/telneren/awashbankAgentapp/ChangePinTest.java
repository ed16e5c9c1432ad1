package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ChangePinTest extends GatewayTest {

    /**
     * Takes the confirmation separately from the new PIN so that tests can send a mismatch.
     * change() passes the same value twice.
     */
    private static void submit(Activity changePin, String current, String next, String confirm) {
        AppRun.type(changePin, R.id.currentPin, current);
        AppRun.type(changePin, R.id.newpin, next);
        AppRun.type(changePin, R.id.confirmnewpins, confirm);
        AppRun.tap(changePin, R.id.changepinsubmit);
    }

    /** Submits the change and confirms the gateway's answer, which returns to the login screen. */
    private static MainActivity change(Activity changePin, String current, String next) {
        submit(changePin, current, next, next);
        TxnRun.confirm(AppRun.awaitSweet(SweetAlertDialog.SUCCESS_TYPE));
        return (MainActivity) AppRun.next();
    }

    @Test
    public void newPinLogsInAndOldPinIsRefused() {
        Activity dashboard = AppRun.login("1000001", "1234");
        AppRun.tap(dashboard, R.id.changepin);
        MainActivity login = change(AppRun.next(), "1234", "2468");

        // The old PIN is tried first on the same login screen. The new PIN must still work after
        // that refusal.
        AppRun.submitLogin(login, "1000001", "1234");
        AppRun.awaitAlert("Wrong PIN");
        AppRun.submitLogin(login, "1000001", "2468");
        assertTrue(AppRun.awaitNext() instanceof DashBoard);
    }

    @Test
    public void firstLoginMustChangeThePin() {
        // Agent 1000002 has to change the PIN on first login, so login already returns the change
        // screen and no dashboard tile is tapped.
        MainActivity login = change(AppRun.login("1000002", "4321"), "4321", "1357");
        AppRun.submitLogin(login, "1000002", "1357");
        assertTrue(AppRun.awaitNext() instanceof DashBoard);
    }

    @Test
    public void fieldChecks() {
        Activity changePin = AppRun.login("1000002", "4321");
        // A two-digit current PIN is refused on the device. The refusal shows as an error on the
        // field, not as a toast.
        submit(changePin, "43", "1357", "1357");
        assertEquals("Enter valid 4 digit current pin", ((EditText) changePin.findViewById(R.id.currentPin)).getError().toString());
        submit(changePin, "4321", "1357", "1358");
        assertEquals("New Pin Must Match", ShadowToast.getTextOfLatestToast());
        // The new PIN equals the current one. It is refused even though the confirmation matches.
        submit(changePin, "4321", "4321", "4321");
        assertEquals("You can not use your old pin as new pin", ShadowToast.getTextOfLatestToast());
    }
}
