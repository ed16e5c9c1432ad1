package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.EditText;

import app.agent.listeners.LoginResponseListener;
import app.api.v3.ApiClient;

import org.json.JSONObject;
import org.junit.Test;

public class LoginTest extends GatewayTest {

    @Test
    public void rightPinOpensTheDashboard() {
        // "1234" is the right PIN for agent 1000001; the wrong-PIN test uses "9999" against the
        // same agent.
        Activity dashboard = AppRun.login("1000001", "1234");
        assertTrue(dashboard instanceof DashBoard);
        // The agent ID is shown with an "FSA" prefix, and the float account is masked with five
        // stars in the middle.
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
        // Neither empty field lets the login screen move on to another screen.
        assertNull(AppRun.next());
    }

    @Test
    public void wrongPinShowsTheGatewayMessage() {
        AppRun.submitLogin(AppRun.loginScreen(), "1000001", "9999");
        assertEquals("Wrong PIN", BillRun.alert().getContentText());
        assertNull(AppRun.next());
    }

    @Test
    public void unreachableGatewayShowsAnError() {
        gateway.offline(true);
        AppRun.submitLogin(AppRun.loginScreen(), "1000001", "1234");
        assertEquals("Error occurred while processing your login request please try again11", BillRun.alert().getContentText());
    }

    @Test
    public void twoRequestsInFlightEachReadTheirOwnReply() {
        MainActivity login = AppRun.loginScreen();
        // The requests are sent directly rather than through the form, so the screen's
        // progressDialog is set here first.
        login.progressDialog = new ProgressDialog(login);
        for (int i = 0; i < 2; i++) {
            ApiClient.sendRequest("https://agency.bank.example:8443/supperAgency", "{\"action\":\"login\",\"agentId\":\"1000001\",\"password\":\"1234\"}",
                    new JSONObject(), new LoginResponseListener(login, "1000001"));
        }
        assertTrue(AppRun.awaitNext() instanceof DashBoard);
        assertTrue(AppRun.awaitNext() instanceof DashBoard);
    }
}
