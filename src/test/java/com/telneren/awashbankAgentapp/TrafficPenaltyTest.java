package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;
import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyPayments;

import org.json.JSONObject;
import org.junit.Test;

public class TrafficPenaltyTest extends GatewayTest {

    /** Login, dashboard, bill payments, traffic penalty. */
    private static TrafficPenaltyPayments trafficPenalty(String agent, String pin) {
        Activity dashboard = AppRun.login(agent, pin);
        AppRun.tap(dashboard, R.id.billPayments);
        AppRun.tap(AppRun.next(), R.id.TrafficPenaltyPayments);
        return (TrafficPenaltyPayments) AppRun.next();
    }

    private static SweetAlertDialog lookUp(TrafficPenaltyPayments screen, String invoice, int type) {
        AppRun.type(screen, R.id.et_invoiceNo, invoice);
        AppRun.tap(screen, R.id.getpenaltyDetails);
        return awaitDialog(type);
    }

    private static SweetAlertDialog awaitDialog(int type) {
        AppRun.until(() -> AppRun.dialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) AppRun.dialog()).getAlertType() == type);
        return (SweetAlertDialog) AppRun.dialog();
    }

    private static void pay(TrafficPenaltyPayments screen, String description) {
        AppRun.type(screen, R.id.et_input_description_penalty, description);
        AppRun.type(screen, R.id.TrafficCustomerPhoneNo, "0912345678");
        AppRun.tap(screen, R.id.btn_submit_trafficpenalty);
    }

    private JSONObject invoice(String order) throws Exception {
        return gateway.state().getJSONObject("traffic").getJSONObject("invoices").getJSONObject(order);
    }

    @Test
    public void invoicePaidInCash() throws Exception {
        TrafficPenaltyPayments screen = trafficPenalty("1000001", "1234");
        SweetAlertDialog ask = lookUp(screen, "TP100001", SweetAlertDialog.SUCCESS_TYPE);
        assertEquals("Pay 200.00 as traffic penalty for invoice number TP100001?", ask.getTitleText());
        AppRun.tap(ask.getButton(SweetAlertDialog.BUTTON_CONFIRM));
        assertTrue(screen.findViewById(R.id.rl_stepTwopenalty).isShown());

        pay(screen, "Speeding fine");
        SweetAlertDialog done = awaitDialog(SweetAlertDialog.SUCCESS_TYPE);
        assertTrue(done.getTitleText(), done.getTitleText().startsWith("Paid 200.00 ETB for traffic penalty TP100001. Ref "));
        assertTrue(invoice("TP100001").getBoolean("paid"));
        assertEquals(50000 - 200, available("01320100001001"), 0.001);
        AppRun.tap(done.getButton(SweetAlertDialog.BUTTON_CONFIRM));
        assertTrue(AppRun.next() instanceof BillPaymentsList);
    }

    @Test
    public void lookupChecksAndRefusals() {
        TrafficPenaltyPayments screen = trafficPenalty("1000001", "1234");
        AppRun.type(screen, R.id.et_invoiceNo, "T");
        AppRun.tap(screen, R.id.getpenaltyDetails);
        assertEquals("Please enter valid invoice number.", ((SweetAlertDialog) AppRun.dialog()).getContentText());
        assertEquals("Invoice not found", lookUp(screen, "TP999999", SweetAlertDialog.ERROR_TYPE).getTitleText());
        assertEquals("Penalty already paid", lookUp(screen, "TP100002", SweetAlertDialog.ERROR_TYPE).getTitleText());
        assertTrue(screen.findViewById(R.id.l_steponetraffic).isShown());
    }

    @Test
    public void paymentChecksAndShortFloatRefused() throws Exception {
        TrafficPenaltyPayments screen = trafficPenalty("1000003", "5678");
        AppRun.tap(lookUp(screen, "TP100001", SweetAlertDialog.SUCCESS_TYPE).getButton(SweetAlertDialog.BUTTON_CONFIRM));
        pay(screen, "S");
        assertEquals("Enter valid description.", ((SweetAlertDialog) AppRun.dialog()).getContentText());
        pay(screen, "Speeding fine");
        SweetAlertDialog refused = awaitDialog(SweetAlertDialog.ERROR_TYPE);
        assertEquals("Insufficient float balance", refused.getTitleText());
        assertTrue(!invoice("TP100001").getBoolean("paid"));
        assertEquals(100, available("01320100003003"), 0.001);
    }
}
