package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import org.json.JSONObject;
import org.junit.Test;

/** Unicash bills: a customer's open bills, one chosen and paid. */
public class UnicashBillTest extends GatewayTest {

    private static void lookup(Activity screen, String customerId) {
        AppRun.type(screen, R.id.et_biller_id, customerId);
        AppRun.tap(screen, R.id.getpaymentbillerName);
    }

    private static void pay(Activity screen, String phone) {
        AppRun.type(screen, R.id.OtherBillscustomerPhoneNo, phone);
        BillRun.select(screen, R.id.otherbillesPayOption, "CASH");
        AppRun.tap(screen, R.id.btn_submit_otherbillers);
    }

    private JSONObject bill(int i) {
        // Customer UC10001's bills in the gateway's state, by position in the list.
        return BillRun.state(gateway, "unicash", "UC10001").optJSONArray("bills").optJSONObject(i);
    }

    @Test
    public void chosenBillIsPaidInCash() {
        Activity screen = BillRun.open(R.id.UnicashBillPayment);
        lookup(screen, "UC10001");
        assertEquals("Make payment of Customer ID UC10001 to Customer Name Solomon Tadesse - May?",
                AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE).getTitleText());
        BillRun.confirm();
        // The second bill is chosen. Its amount, 480.00, and its merchant fill in from the bill.
        BillRun.select(screen, R.id.billSpinnerner, "May water");
        assertEquals("480.00", BillRun.text(screen, R.id.amount));
        assertEquals("Merchant Name: Green Valley Water", BillRun.text(screen, R.id.MerchantName));

        // Read before paying so the check is on the change, +480, not on a fixed balance.
        double utility = available("01320666000001");
        pay(screen, "0912345678");
        SweetAlertDialog done = AppRun.awaitSweet(SweetAlertDialog.SUCCESS_TYPE);
        assertTrue(done.getTitleText(), done.getTitleText().startsWith("Paid 480.00 ETB for bill UB1-0002 (May water)"));
        assertEquals(50000 - 480, available(FLOAT), 0.001);
        assertEquals(utility + 480, available("01320666000001"), 0.001);
        // Only the chosen bill is marked paid; the first stays open.
        assertFalse(bill(0).optBoolean("paid"));
        assertTrue(bill(1).optBoolean("paid"));
        BillRun.confirm();
        assertTrue(AppRun.next() instanceof BillPaymentsList);

        // Paying again from the same screen is refused by the gateway, and the float stays at
        // 49520.
        pay(screen, "0912345678");
        assertEquals("Bill already paid", AppRun.awaitSweet(SweetAlertDialog.ERROR_TYPE).getTitleText());
        assertEquals(50000 - 480, available(FLOAT), 0.001);
    }

    @Test
    public void inputChecksAndRefusedLookups() {
        Activity screen = BillRun.open(R.id.UnicashBillPayment);
        // "UC10" is too short and is refused on the device.
        lookup(screen, "UC10");
        assertEquals("Please enter valid bill id.", BillRun.sweet().getContentText());
        lookup(screen, "UC20002");
        assertEquals("No open bills: already paid", AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE).getTitleText());
        lookup(screen, "UC99999");
        // The earlier warning may still be the showing dialog, so the test waits for the title to
        // change.
        AppRun.until(() -> "Customer not found".equals(BillRun.sweet().getTitleText()));
        // Nine digits, one short of a valid mobile number.
        pay(screen, "091234567");
        assertEquals("Please enter a valid customer mobile number", BillRun.sweet().getContentText());
    }
}
