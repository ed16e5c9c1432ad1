package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import common.SessionTimer;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MiniStatementTest extends GatewayTest {

    private static Activity statementScreen() {
        AppRun.tap(AppRun.login("1000001", "1234"), R.id.miniStatement);
        return AppRun.next();
    }

    private static void request(Activity statement, String account, String pin) {
        AppRun.type(statement, R.id.MiniaccountNumber, account);
        AppRun.type(statement, R.id.miniwalletaccountPin, pin);
        AppRun.tap(statement, R.id.btn_submit_MiniStatement);
    }

    @Test
    public void customerSeesRecentTransactions() {
        Activity statement = statementScreen();
        AppRun.tap(statement, R.id.customerMini);
        request(statement, "1000123456", "1111");
        // The statement arrives asynchronously; its toast marks the reply as handled.
        AppRun.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Last 2 transactions of 1000123456", ShadowToast.getTextOfLatestToast());
        // Each transaction is shown as a date, then a DR/CR amount, with the newest first.
        assertEquals(Arrays.asList("05/05/2024", "DR 500.00", "02/05/2024", "CR 12000.00"),
                AppRun.texts(statement.findViewById(R.id.recyclerView)));
    }

    @Test
    public void agentSeesTheFloatTransactions() {
        Activity statement = statementScreen();
        AppRun.tap(statement, R.id.agentMinistatement);
        AppRun.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // The agent statement needs no account or PIN: tapping the agent option alone fetches the
        // float account's entries.
        assertEquals(Arrays.asList("01/05/2024", "CR 50000.00"), AppRun.texts(statement.findViewById(R.id.recyclerView)));
    }

    @Test
    public void inputChecksAndRefusals() {
        Activity statement = statementScreen();
        AppRun.tap(statement, R.id.customerMini);
        // An 11-digit account number is refused, while 10 digits pass. The wallet PIN must be 4
        // digits, so "11111" is refused.
        request(statement, "10001234567", "1111");
        assertEquals("Enter valid customer account number.", TxnRun.awaitConfirmText());
        TxnRun.okay();
        request(statement, "1000123456", "11111");
        assertEquals("Enter a valid wallet pin.", TxnRun.awaitConfirmText());
        TxnRun.okay();
        gateway.offline(true);
        request(statement, "1000123456", "1111");
        assertEquals("Error occurred while processing your request. Please Try Again Later", TxnRun.awaitConfirmText());
        TxnRun.okay();
        // The gateway is back online so that the wrong PIN is refused by the gateway rather than
        // by a connection error.
        gateway.offline(false);
        request(statement, "1000123456", "2222");
        SweetAlertDialog refused = AppRun.awaitSweet(SweetAlertDialog.NORMAL_TYPE);
        assertEquals("Wrong PIN", refused.getContentText());
        TxnRun.confirm(refused);
        // Confirming a gateway refusal leaves the statement screen for the dashboard.
        assertTrue(AppRun.next() instanceof DashBoard);
    }

    @Test
    public void idleSessionReturnsToLogin() {
        MiniStatement statement = (MiniStatement) statementScreen();
        // A 200 ms idle time lets the session expire within the test. The finally block restores 5
        // * 60 * 1000 = 300000 ms so that later tests keep the normal timeout.
        SessionTimer.idleTime = 200;
        try {
            statement.onUserInteraction();
            assertTrue(AppRun.awaitNext() instanceof MainActivity);
        } finally {
            SessionTimer.idleTime = 5 * 60 * 1000;
        }
    }

    @Test
    public void statementItCannotReadShowsTheError() throws Exception {
        MiniStatement statement = (MiniStatement) statementScreen();
        AppRun.tap(statement, R.id.agentMinistatement);
        // This waits for the screen's own reply first, so it cannot overwrite the malformed one
        // fed in below.
        AppRun.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // This entry has only a date and one field. It must end in the error dialog rather than an
        // exception.
        statement.statementView.onSuccess("MIN_STATEMENT", new JSONObject().put("status", true).put("ministatement", "01/05/2024~TX1"));
        assertEquals("Error occurred while processing your request. Please Try Again Later", BillRun.sweet().getTitleText());
    }
}
