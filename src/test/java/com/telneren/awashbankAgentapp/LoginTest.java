package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;

public class LoginTest extends GatewayTest {

    @Test
    public void rightPinOpensTheDashboard() {
        Activity dashboard = AppRun.login("1000001", "1234");
        assertTrue(dashboard instanceof DashBoard);
        assertEquals("AGENT ID:FSA1000001", BillRun.text(dashboard, R.id.Agentname));
        assertEquals("ACCOUNT NO:01320*****01001", BillRun.text(dashboard, R.id.floataccount));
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
        assertEquals("Wrong PIN", BillRun.alert().getContentText());
        assertNull(AppRun.next());
    }
}
