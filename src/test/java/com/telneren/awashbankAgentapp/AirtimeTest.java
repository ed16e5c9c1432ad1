package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.billpayments.BuyAirtimeListActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** Airtime for Ethio telecom and Safaricom numbers, paid from the agent's float. */
public class AirtimeTest extends GatewayTest {

    /** Dashboard, bill payments, the airtime tile, then the operator's card. */
    private static Activity airtime(String agent, String pin, int operator) {
        // Logs in, opens bill payments, then the airtime tile.
        AppRun.tap(AppRun.login(agent, pin), R.id.billPayments);
        AppRun.tap(AppRun.next(), R.id.PrepaidCard);
        BuyAirtimeListActivity list = (BuyAirtimeListActivity) AppRun.next();
        AppRun.tap(list, operator);
        return AppRun.next();
    }

    private static void buy(Activity screen, String number, String amount) {
        AppRun.type(screen, R.id.et_mobile_number, number);
        AppRun.type(screen, R.id.et_prepaid_amount_amount, amount);
        AppRun.tap(screen, R.id.btn_submit_prepaid);
    }

    private static void refused(Activity screen, String number, String amount, String message) {
        buy(screen, number, amount);
        assertEquals(message, BillRun.sweet().getContentText());
    }

    /**
     * Reads only the last top-up the gateway recorded, so it must run straight after the purchase.
     */
    private void toppedUp(String operator, String phone, double amount) throws Exception {
        JSONArray topups = gateway.state().getJSONArray("topups");
        JSONObject last = topups.getJSONObject(topups.length() - 1);
        assertEquals(operator, last.getString("operator"));
        assertEquals(phone, last.getString("phone"));
        assertEquals(amount, last.getDouble("amount"), 0.001);
    }

    @Test
    public void buysEthioTelecomAirtime() throws Exception {
        Activity prepaid = airtime("1000001", "1234", R.id.ethiotelPrePaid);
        assertTrue(prepaid instanceof PrepaidActivity);
        buy(prepaid, "0911223344", "100");
        // The local number 0911223344 is sent in international form: the leading 0 becomes 251,
        // giving 251911223344.
        SweetAlertDialog done = AppRun.awaitAlert("Ethio telecom airtime of 100.00 ETB sent to 251911223344. Ref TX001001");
        toppedUp("Ethio telecom", "251911223344", 100);
        // 50000 - 100 = 49900.
        assertEquals(49900, available(FLOAT), 0.001);
        TxnRun.confirm(done);
        assertTrue(AppRun.next() instanceof DashBoard);
    }

    @Test
    public void buysSafaricomAirtime() throws Exception {
        Activity prepaid = airtime("1000001", "1234", R.id.safPrePaid);
        assertTrue(prepaid instanceof PrepaidActivitySaf);
        buy(prepaid, "0712345678", "50");
        // 0712345678 becomes 251712345678 the same way.
        SweetAlertDialog done = AppRun.awaitAlert("Safaricom airtime of 50.00 ETB sent to 251712345678. Ref TX001001");
        toppedUp("Safaricom", "251712345678", 50);
        // 50000 - 50 = 49950.
        assertEquals(49950, available(FLOAT), 0.001);
        TxnRun.confirm(done);
        assertTrue(AppRun.next() instanceof DashBoard);
    }

    @Test
    public void ethioTelecomChecksAndShortFloat() throws Exception {
        // This agent's float account holds 100, so the 500 purchase at the end is refused.
        Activity prepaid = airtime("1000003", "5678", R.id.ethiotelPrePaid);
        // An empty amount is reported before the number is checked at all.
        refused(prepaid, "0911223344", "", "Please Enter valid amount");
        refused(prepaid, "091122334", "100", "Enter a valid recharge number.");
        refused(prepaid, "0711223344", "100", "Enter a valid Ethiotel phone number");
        // 5 and 1001 lie just outside the 10 to 1000 range; the twelve-digit 251 number passes the
        // number checks.
        refused(prepaid, "251911223344", "5", "Enter a valid amount minimum 10 bir and maximum 1,000 bir");
        refused(prepaid, "251911223344", "1001", "Enter a valid amount minimum 10 bir and maximum 1,000 bir");
        buy(prepaid, "251911223344", "500");
        AppRun.awaitAlert("Insufficient float balance");
        // The refused purchase leaves the balance at 100.
        assertEquals(100, available("01320100003003"), 0.001);
    }

    @Test
    public void safaricomChecks() {
        Activity prepaid = airtime("1000001", "1234", R.id.safPrePaid);
        // "1O" ends in a letter O, so it is not a number.
        refused(prepaid, "0712345678", "1O", "Please Enter valid amount");
        refused(prepaid, "07123456", "10", "Enter a valid recharge number.");
        refused(prepaid, "0912345678", "10", "Enter a valid Safaricom phone number");
        // A number with +251 passes the number checks; 5001 is one above the 5000 maximum.
        refused(prepaid, "+251712345678", "5001", "Enter a valid amount minimum 1 bir and maximum 5,000 bir");
        // A nine-digit number without the leading 0 passes; 0.5 is below the minimum of 1.
        refused(prepaid, "712345678", "0.5", "Enter a valid amount minimum 1 bir and maximum 5,000 bir");
    }
}
