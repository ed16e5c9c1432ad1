package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import app.agent.data.AgentInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** INTAPS bills: billers come from the login reply; a bill is looked up, confirmed and paid. */
public class IntapsBillTest extends GatewayTest {

    private static void lookup(Activity screen, String biller, String account) {
        BillRun.select(screen, R.id.etbillerIds, biller);
        AppRun.type(screen, R.id.et_input_AccountNumber, account);
        AppRun.tap(screen, R.id.getBillBilldetails);
    }

    private static void pay(Activity screen, String phone) {
        AppRun.type(screen, R.id.intaps_input_custphone, phone);
        BillRun.select(screen, R.id.IntapsDepitAccount, "CASH");
        AppRun.tap(screen, R.id.btn_submitEtswitch);
    }

    @Test
    public void cashPaymentSettlesTheSelectedBillersBill() {
        Activity screen = BillRun.open(R.id.IntapsBills);
        lookup(screen, "Hilltop Sanitation Office (INTAPS)", "CUST6001");
        // The lookup answers with a warning-type dialog even when it succeeds, and the question is
        // in the content text.
        assertEquals("Make payment to Customer Name Hana Desta?", AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE).getContentText());
        BillRun.confirm();
        assertEquals("Merchant: Sanitation fee June", BillRun.text(screen, R.id.mch_name));
        // The form shows the biller's customer id, not the account typed. The success text uses
        // this id.
        assertEquals("C6001", BillRun.text(screen, R.id.intaps_input_customerid));
        assertEquals("275.00", BillRun.text(screen, R.id.et_input_IntapsAmount));

        pay(screen, "0912345678");
        SweetAlertDialog done = AppRun.awaitSweet(SweetAlertDialog.SUCCESS_TYPE);
        assertTrue(done.getContentText(), done.getContentText().startsWith("Paid 275.00 ETB for INTAPS bill C6001"));
        assertEquals(50000 - 275, available(FLOAT), 0.001);
        // The bill is marked paid under IN002, the biller picked by its label.
        assertTrue(BillRun.state(gateway, "intaps", "IN002", "CUST6001").optBoolean("paid"));
        BillRun.confirm();
        assertTrue(AppRun.next() instanceof BillPaymentsList);
    }

    /** A biller without a label leaves the others' spinner rows on their own billers. */
    @Test
    public void billerWithoutLabelShiftsNoOther() throws Exception {
        BillPaymentsList list = BillRun.list();
        JSONArray billers = AgentInfo.getInstance().customerList;
        // A biller without a label goes first, ahead of the two real ones. Choosing by label must
        // still reach the biller that holds CUST6001.
        AgentInfo.getInstance().customerList = new JSONArray().put(new JSONObject().put("value", "IN009")).put(billers.get(0)).put(billers.get(1));
        AppRun.tap(list, R.id.IntapsBills);
        lookup(AppRun.next(), "Hilltop Sanitation Office (INTAPS)", "CUST6001");
        assertEquals("Make payment to Customer Name Hana Desta?", AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE).getContentText());
    }

    @Test
    public void emptyAccountOtherBillersAccountAndShortPhone() {
        Activity screen = BillRun.open(R.id.IntapsBills);
        // An empty account is refused on the device, before any lookup.
        lookup(screen, "Lakeside Water Board (INTAPS)", "");
        assertEquals("Please enter a valid account number.", BillRun.sweet().getContentText());
        // CUST6001 is a bill of the other biller
        lookup(screen, "Lakeside Water Board (INTAPS)", "CUST6001");
        // A bill of another biller is not found, and this is also shown as a warning.
        assertEquals("Bill not found", AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE).getContentText());
        lookup(screen, "Lakeside Water Board (INTAPS)", "CUST5001");
        assertEquals("Make payment to Customer Name Mulu Gebre?", AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE).getContentText());
        BillRun.confirm();
        pay(screen, "091234567");
        assertEquals("Please enter a valid customer mobile number", BillRun.sweet().getContentText());
        // The short phone number stops the payment, so the float stays at 50000.
        assertEquals(50000, available(FLOAT), 0.001);
    }
}
