package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.json.JSONException;
import org.junit.Test;

public class CashDepositTest extends GatewayTest {

    private static Activity depositScreen(String agent, String pin) {
        AppRun.tap(AppRun.login(agent, pin), R.id.cashdeposit);
        return AppRun.next();
    }

    private static void lookup(Activity deposit, String account) {
        AppRun.type(deposit, R.id.accountto, account);
        AppRun.tap(deposit, R.id.btn_submit_AccountLookup);
    }

    private static void deposit(Activity deposit, String mobile, String amount) {
        AppRun.type(deposit, R.id.mobile, mobile);
        AppRun.type(deposit, R.id.amount, amount);
        AppRun.tap(deposit, R.id.deposit);
    }

    /** Looks the account up and confirms the holder's name; the deposit form shows. */
    private static void lookUpAndProceed(Activity deposit, String account, String name) {
        lookup(deposit, account);
        // The success alert asks to proceed and names the account holder.
        SweetAlertDialog proceed = AppRun.awaitSweet(SweetAlertDialog.SUCCESS_TYPE);
        assertEquals("Proceed with cash deposit to " + name + "?", proceed.getTitleText());
        TxnRun.confirm(proceed);
        // The deposit form shows only after the holder is confirmed; after a refused lookup it
        // stays GONE.
        assertEquals(View.VISIBLE, deposit.findViewById(R.id.LayoutTwo).getVisibility());
    }

    @Test
    public void depositCreditsTheCustomerFromTheFloat() throws JSONException {
        Activity deposit = depositScreen("1000001", "1234");
        lookUpAndProceed(deposit, "1000123456", "Almaz Tesfaye");
        deposit(deposit, "0912345678", "500");
        assertTrue(TxnRun.awaitConfirmText().startsWith("Deposited 500.00 ETB to 1000123456 (Almaz Tesfaye). Ref TX"));
        // 15000 + 500 = 15500 for the customer; the float goes 50000 - 500 = 49500.
        assertEquals(15500, available("1000123456"), 0.001);
        assertEquals(49500, available(FLOAT), 0.001);
        TxnRun.okay();
        assertTrue(AppRun.next() instanceof DashBoard);
        assertTrue(deposit.isFinishing());
    }

    @Test
    public void lookupChecksAndRefusal() {
        Activity deposit = depositScreen("1000001", "1234");
        // Five digits are refused before any request is made.
        lookup(deposit, "12345");
        assertEquals("Enter valid account number.", TxnRun.awaitConfirmText());
        TxnRun.okay();
        lookup(deposit, "9999999999");
        assertEquals("Account not found", AppRun.awaitSweet(SweetAlertDialog.ERROR_TYPE).getTitleText());
        assertEquals(View.GONE, deposit.findViewById(R.id.LayoutTwo).getVisibility());
    }

    @Test
    public void depositChecksAndRefusals() throws JSONException {
        Activity deposit = depositScreen("1000003", "5678");
        // A 12-digit account is accepted as well as a 10-digit one.
        lookUpAndProceed(deposit, "100012345678", "Dawit Haile");
        // 4.5 is below the 5 birr minimum.
        deposit(deposit, "0913456789", "4.5");
        assertEquals("Enter valid amount, Minimum amount to deposit is 5 bir.", TxnRun.awaitConfirmText());
        TxnRun.okay();
        // A number starting 08 is refused.
        deposit(deposit, "0813456789", "500");
        assertEquals("Enter valid mobile number.", TxnRun.awaitConfirmText());
        TxnRun.okay();
        // The 251 form passes the number check; agent 1000003's float of 100 cannot cover 500.
        deposit(deposit, "251913456789", "500");
        assertEquals("Insufficient float balance", TxnRun.awaitConfirmText());
        TxnRun.okay();
        assertNull(AppRun.next());
        assertFalse(deposit.isFinishing());
        // The customer's balance stays at 8000 after the refusal.
        assertEquals(8000, available("100012345678"), 0.001);
        gateway.offline(true);
        // 50 fits within the float, but the gateway is offline, so the float stays at 100.
        deposit(deposit, "251913456789", "50");
        assertEquals("Error occurred while processing your request. Please Try Again Later", TxnRun.awaitConfirmText());
        assertEquals(100, available("01320100003003"), 0.001);
    }
}
