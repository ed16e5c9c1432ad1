package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

public class BalanceTest extends GatewayTest {

    /** Opens balance enquiry and taps its customer or float card. */
    private static Activity balance(int card) {
        // Agent 1000001 with PIN 1234; the float card shows this agent's float.
        Activity dashboard = AppRun.login("1000001", "1234");
        AppRun.tap(dashboard, R.id.balanceEnquary);
        Activity balance = AppRun.next();
        AppRun.tap(balance, card);
        return balance;
    }

    private static void enquire(Activity balance, String account, String pin) {
        AppRun.type(balance, R.id.accountNumber, account);
        AppRun.type(balance, R.id.walletaccountPin, pin);
        AppRun.tap(balance, R.id.btn_submit_AccountBalance);
    }

    @Test
    public void customerSeesTheBalanceAndReturnsToTheDashboard() {
        Activity balance = balance(R.id.customerBalance);
        enquire(balance, "1000123456", "1111");
        String text = TxnRun.awaitConfirmText();
        // Available and actual balances differ (15000.00 and 15250.00), so a swap of the two
        // fields fails here.
        assertEquals("Dear Customer Your Account Balance is \n Aval_bal ETB: 15000.00\n Actual_bal ETB: 15250.00", text);
        TxnRun.okay();
        assertTrue(AppRun.next() instanceof DashBoard);
        // Ok on the message both opens the dashboard and finishes the balance screen.
        assertTrue(balance.isFinishing());
    }

    @Test
    public void agentSeesTheFloat() {
        balance(R.id.FloatBalance);
        assertEquals("Dear Agent Your Float Balance is \n AVAL_BAL ETB: 50000.00\n ACTUAL_BAL ETB: 50000.00", TxnRun.awaitConfirmText());
        TxnRun.okay();
        assertTrue(AppRun.next() instanceof DashBoard);
    }

    @Test
    public void inputChecksAndRefusals() {
        Activity balance = balance(R.id.customerBalance);
        // Nine digits are refused before any request is made, and so is the three-digit PIN below.
        enquire(balance, "100012345", "1111");
        assertEquals("Enter valid customer account number.", TxnRun.awaitConfirmText());
        TxnRun.okay();
        enquire(balance, "1000123456", "111");
        assertEquals("Enter a valid wallet pin.", TxnRun.awaitConfirmText());
        TxnRun.okay();
        enquire(balance, "1000123456", "9999");
        assertEquals("Wrong PIN", TxnRun.awaitConfirmText());
        TxnRun.okay();
        // From here the gateway does not answer, and the app shows its generic error.
        gateway.offline(true);
        enquire(balance, "1000123456", "1111");
        assertEquals("Error occurred while processing your request. Please Try Again Later", TxnRun.awaitConfirmText());
    }
}
