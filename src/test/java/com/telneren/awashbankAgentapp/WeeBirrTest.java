package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import org.junit.Test;

/** WeBirr bills. */
public class WeeBirrTest extends GatewayTest {

    private static void lookup(Activity screen, String code) {
        AppRun.type(screen, R.id.et_biller_id, code);
        AppRun.tap(screen, R.id.getpaymentbillerName);
    }

    private static void pay(Activity screen, String phone) {
        AppRun.type(screen, R.id.intaps_input_custphone, phone);
        BillRun.select(screen, R.id.otherbillesPayOption, "CASH");
        AppRun.tap(screen, R.id.btn_submit_otherbillers);
    }

    @Test
    public void cashPaymentSettlesTheBill() {
        Activity screen = BillRun.open(R.id.WeeBirrPayment);
        lookup(screen, "WB12345");
        assertEquals("Make payment to Customer ID WB12345 of Customer Name Tsion Bekele?",
                AppRun.awaitSweet(SweetAlertDialog.SUCCESS_TYPE).getTitleText());
        BillRun.confirm();
        assertEquals("Tsion Bekele", BillRun.text(screen, R.id.name));
        assertEquals("WB12345", BillRun.text(screen, R.id.number));
        // The amount comes from the bill, 999.00, and is not typed in.
        assertEquals("999.00", BillRun.text(screen, R.id.amount));
        assertEquals("Highland Net ISP", BillRun.text(screen, R.id.MerchantName));

        // Read before paying so the check is on the change, +999.
        double merchant = available("01320666000002");
        pay(screen, "0912345678");
        SweetAlertDialog done = AppRun.awaitSweet(SweetAlertDialog.SUCCESS_TYPE);
        assertTrue(done.getTitleText(), done.getTitleText().startsWith("Paid 999.00 ETB for WeBirr bill WB12345 (Highland Net ISP)"));
        assertEquals(50000 - 999, available(FLOAT), 0.001);
        assertEquals(merchant + 999, available("01320666000002"), 0.001);
        assertTrue(BillRun.state(gateway, "webirr", "WB12345").optBoolean("paid"));
        BillRun.confirm();
        assertTrue(AppRun.next() instanceof BillPaymentsList);

        // A second payment is refused, and the float stays at 50000 - 999 = 49001.
        pay(screen, "0912345678");
        assertEquals("Bill already paid", AppRun.awaitSweet(SweetAlertDialog.ERROR_TYPE).getTitleText());
        assertEquals(50000 - 999, available(FLOAT), 0.001);
    }

    @Test
    public void inputChecksAndPaidBill() {
        Activity screen = BillRun.open(R.id.WeeBirrPayment);
        // "WB12" is too short and is refused on the device.
        lookup(screen, "WB12");
        assertEquals("Please enter valid bill id.", BillRun.sweet().getContentText());
        lookup(screen, "WB54321");
        // A bill that is already paid is refused at lookup, with a warning.
        assertEquals("Bill already paid", AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE).getTitleText());
        // Nine digits, one short of a valid mobile number.
        pay(screen, "091234567");
        assertEquals("Please enter a valid customer mobile number", BillRun.sweet().getContentText());
    }
}
