package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import org.junit.Test;

/** Derash bills: bill types and billers come from the login reply. */
public class DerashTest extends GatewayTest {

    /**
     * This only looks the bill up. Payment is a separate step, so tests can check the offer before
     * any money moves.
     */
    private static void lookup(Activity screen, String type, String biller, String billId) {
        BillRun.select(screen, R.id.derashbilltype, type);
        BillRun.select(screen, R.id.derashbillList, biller);
        AppRun.type(screen, R.id.et_input_bill_id, billId);
        AppRun.tap(screen, R.id.getderashBilldetails);
    }

    private static void pay(Activity screen, String description, String phone) {
        AppRun.type(screen, R.id.et_input_description_derash, description);
        AppRun.type(screen, R.id.DerashcustomerPhoneNo, phone);
        BillRun.select(screen, R.id.DerashPaymentOption, "CASH");
        AppRun.tap(screen, R.id.btn_submitDerash);
    }

    @Test
    public void cashPaymentSettlesTheBill() {
        Activity screen = BillRun.open(R.id.Derash);
        lookup(screen, "Water", "City Water Board", "BL10001");
        // 640.00 is the amount due on BL10001 at the seed state. The float is not touched until
        // the payment itself.
        assertEquals("Pay 640.00  birr for bill id BL10001?", AppRun.awaitSweet(SweetAlertDialog.SUCCESS_TYPE).getTitleText());
        BillRun.confirm();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_stepTwoDerash).getVisibility());
        assertEquals("640.00", BillRun.text(screen, R.id.et_input_DerashAmount));

        pay(screen, "April water", "0912345678");
        SweetAlertDialog done = AppRun.awaitSweet(SweetAlertDialog.SUCCESS_TYPE);
        assertTrue(done.getTitleText(), done.getTitleText().startsWith("Paid 640.00 ETB for Derash bill BL10001"));
        // The float starts at 50000, and a cash payment debits exactly the bill: 50000 − 640 =
        // 49360.
        assertEquals(50000 - 640, available(FLOAT), 0.001);
        assertTrue(BillRun.state(gateway, "derash", "DR001", "BL10001").optBoolean("paid"));
        BillRun.confirm();
        assertTrue(AppRun.next() instanceof BillPaymentsList);

        // Paying again from the same screen is refused by the gateway, and the float stays at
        // 49360.
        pay(screen, "April water", "0912345678");
        assertEquals("Bill already paid", AppRun.awaitSweet(SweetAlertDialog.ERROR_TYPE).getTitleText());
        assertEquals(50000 - 640, available(FLOAT), 0.001);
    }

    @Test
    public void inputChecksAndRefusedLookups() {
        Activity screen = BillRun.open(R.id.Derash);
        // A one-character bill id is refused on the device, before any lookup.
        lookup(screen, "Water", "City Water Board", "B");
        assertEquals("Please enter valid bill id.", BillRun.sweet().getContentText());
        // BL10002 is already paid at the seed state, so the lookup itself is refused.
        lookup(screen, "Water", "City Water Board", "BL10002");
        assertEquals("Bill already paid", AppRun.awaitSweet(SweetAlertDialog.ERROR_TYPE).getTitleText());
        // a bill of another biller
        lookup(screen, "Electricity", "National Power Utility", "BL10001");
        // Polls for the title instead of waiting for a dialog type.
        AppRun.until(() -> "Bill not found".equals(BillRun.sweet().getTitleText()));

        pay(screen, "x", "0912345678");
        assertEquals("Please enter description.", BillRun.sweet().getContentText());
        pay(screen, "April water", "091234567");
        assertEquals("Please enter a valid customer mobile number", BillRun.sweet().getContentText());
        // None of the refusals above debits the float.
        assertEquals(50000, available(FLOAT), 0.001);
    }
}
