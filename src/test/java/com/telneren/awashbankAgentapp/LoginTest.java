package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;

public class LoginTest extends GatewayTest {

    @Test
    public void rightPinOpensTheDashboard() {
        Activity dashboard = AppRun.login("1000001", "1234");
        assertTrue(dashboard instanceof DashBoard);
        assertEquals("AGENT ID:FSA1000001", ((TextView) dashboard.findViewById(R.id.Agentname)).getText().toString());
        assertEquals("ACCOUNT NO:01320*****01001", ((TextView) dashboard.findViewById(R.id.floataccount)).getText().toString());
    }

    @Test
    public void emptyFieldsGetTheirErrors() {
        MainActivity login = AppRun.loginScreen();
        AppRun.submitLogin(login, "", "1234");
        assertEquals("Agent Number Must Be Provided", ((EditText) login.findViewById(R.id.agentnumber)).getError().toString());
        AppRun.submitLogin(login, "1000001", "");
        assertEquals("Agent Pin Must Be Provided", ((EditText) login.findViewById(R.id.password7)).getError().toString());
        assertNull(AppRun.next());
    }

    @Test
    public void wrongPinShowsTheGatewayMessage() {
        AppRun.submitLogin(AppRun.loginScreen(), "1000001", "9999");
        AppRun.until(() -> AppRun.dialog() instanceof SweetAlertDialog);
        assertEquals("Wrong PIN", ((SweetAlertDialog) AppRun.dialog()).getContentText());
        assertNull(AppRun.next());
    }
}
