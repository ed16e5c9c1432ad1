package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;
import com.telneren.awashbankAgentapp.billpayments.SafaricomMainPostPaid;

import org.json.JSONArray;
import org.junit.Test;

/** Safaricom postpaid bills, postpaid deposits, trust accounts and dealer deposits. */
public class SafaricomTest extends GatewayTest {

    /** Bill payments list, Safaricom tile, then one of its four cards. */
    private static Activity open(int card) {
        // The Safaricom tile must open its own menu; card is one of PrepaidCard to PrepaidCard4.
        Activity menu = BillRun.open(R.id.safcompostPaid);
        assertTrue(menu instanceof SafaricomMainPostPaid);
        AppRun.tap(menu, card);
        return AppRun.next();
    }

    /**
     * The input and button ids are passed in because the bill card uses getbillPostpaid and the
     * other cards getpaymentbillerName.
     */
    private static void lookup(Activity screen, int input, int button, String number) {
        AppRun.type(screen, input, number);
        AppRun.tap(screen, button);
    }

    /** Waits for the payment's success dialog, checks the float, and confirms back to the bill list. */
    private void paid(String title, double debited) {
        // The float starts at 50000 and only the debited amount comes off it.
        SweetAlertDialog done = AppRun.awaitSweet(SweetAlertDialog.SUCCESS_TYPE);
        assertTrue(done.getTitleText(), done.getTitleText().startsWith(title));
        assertEquals(50000 - debited, available(FLOAT), 0.001);
        BillRun.confirm();
        // Confirming the success dialog returns to the bill payments list.
        assertTrue(AppRun.next() instanceof BillPaymentsList);
    }

    // ---------------------------------------------------------------- postpaid bill

    private static void payBill(Activity screen, String amount, String description, String phone) {
        AppRun.type(screen, R.id.et_input_customerName, "Rahel Tsegaye");
        AppRun.type(screen, R.id.txt_Postpaid_amount_topay, amount);
        AppRun.type(screen, R.id.et_input_description_postpaid, description);
        AppRun.type(screen, R.id.PostPaidcustomerPhoneNo, phone);
        BillRun.select(screen, R.id.selectedPaymentOption, "CASH");
        AppRun.tap(screen, R.id.btn_submit_postPaid);
    }

    @Test
    public void postpaidBillIsPaidInCash() {
        Activity screen = open(R.id.PrepaidCard);
        lookup(screen, R.id.et_biller_id, R.id.getbillPostpaid, "700123456");
        assertEquals("Bill 700123456 of Rahel Tsegaye: 1250.00 ETB due, do you wish to proceed?",
                AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE).getTitleText());
        BillRun.confirm();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.stepTwoPostpaid).getVisibility());
        // The amount due is filled in from the lookup; the amount paid goes in
        // txt_Postpaid_amount_topay.
        assertEquals("1250.00", BillRun.text(screen, R.id.txt_Postpaid_amount));

        payBill(screen, "1250", "May bill", "0912345678");
        paid("Paid 1250.00 ETB for Safaricom bill 700123456", 1250);
        // A paid bill is left with nothing outstanding in the gateway state.
        assertEquals(0, BillRun.state(gateway, "safaricomPostpaid", "700123456").optDouble("outstanding"), 0.001);

        payBill(screen, "1250", "May bill", "0912345678");
        // Paying again is refused, and the float below stays at 50000 - 1250 = 48750.
        assertEquals("Bill already paid", AppRun.awaitSweet(SweetAlertDialog.ERROR_TYPE).getTitleText());
        assertEquals(50000 - 1250, available(FLOAT), 0.001);
    }

    @Test
    public void postpaidBillChecksAndRefusedLookup() {
        Activity screen = open(R.id.PrepaidCard);
        // "7" is refused on the screen before any lookup.
        lookup(screen, R.id.et_biller_id, R.id.getbillPostpaid, "7");
        assertEquals("Enter valid bill number", BillRun.sweet().getContentText());
        lookup(screen, R.id.et_biller_id, R.id.getbillPostpaid, "700654321");
        assertEquals("Bill already paid", AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE).getTitleText());

        // Amount, description, phone and expected message; "4.99" is just under the 5 birr minimum
        // and "091234" is too short.
        String[][] forms = {
                {"", "May bill", "0912345678", "Enter a valid amount minimum 5 bir"},
                {"100", "", "0912345678", "Enter a valid description"},
                {"100", "May bill", "091234", "Please enter a valid customer mobile number"},
                {"4.99", "May bill", "0912345678", "Enter a valid amount minimum 5 bir"},
                {".", "May bill", "0912345678", "Enter a valid amount minimum 5 bir"}};
        for (String[] form : forms) {
            payBill(screen, form[0], form[1], form[2]);
            assertEquals(form[3], BillRun.sweet().getContentText());
        }
        // No refused form took money from the float.
        assertEquals(50000, available(FLOAT), 0.001);
    }

    // ---------------------------------------------------------------- postpaid deposits (orders)

    private static void payDeposit(Activity screen, String phone) {
        // The deposit form has no amount field; the 2300.00 comes from the looked-up order.
        AppRun.type(screen, R.id.pospaid_deposit_name, "Mekdes Haile");
        AppRun.type(screen, R.id.postpaid_deposit_custphone, phone);
        AppRun.type(screen, R.id.postpaid_deposit_description, "Order deposit");
        BillRun.select(screen, R.id.otherbillesPayOption, "CASH");
        AppRun.tap(screen, R.id.btn_submit_otherbillers);
    }

    @Test
    public void postpaidDepositIsPaidInCash() {
        Activity screen = open(R.id.PrepaidCard2);
        lookup(screen, R.id.et_biller_id, R.id.getpaymentbillerName, "ORD100001");
        assertEquals("Order ORD100001 of Mekdes Haile: 2300.00 ETB, do you wish to proceed?",
                AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE).getTitleText());
        BillRun.confirm();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_stepTwootherbillesrs).getVisibility());
        assertEquals("Order ORD100001 of Mekdes Haile: 2300.00 ETB,", BillRun.text(screen, R.id.billerName));

        payDeposit(screen, "0912345678");
        paid("Paid 2300.00 ETB for Safaricom order ORD100001", 2300);
        // Orders are marked paid rather than given an outstanding amount.
        assertTrue(BillRun.state(gateway, "safaricomDeposits", "ORD100001").optBoolean("paid"));

        payDeposit(screen, "0912345678");
        assertEquals("Bill already paid", AppRun.awaitSweet(SweetAlertDialog.ERROR_TYPE).getTitleText());
        assertEquals(50000 - 2300, available(FLOAT), 0.001);
    }

    @Test
    public void postpaidDepositChecksAndRefusedLookup() {
        Activity screen = open(R.id.PrepaidCard2);
        lookup(screen, R.id.et_biller_id, R.id.getpaymentbillerName, "ORD1");
        // A short order id gets a different message from the bill card's.
        assertEquals("Please enter valid bill id.", BillRun.sweet().getContentText());
        lookup(screen, R.id.et_biller_id, R.id.getpaymentbillerName, "ORD100002");
        assertEquals("Bill already paid", AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE).getTitleText());
        // Nine digits are one too few for a customer phone.
        payDeposit(screen, "091234567");
        assertEquals("Please enter a valid customer mobile number", BillRun.sweet().getContentText());
    }

    // ---------------------------------------------------------------- trust accounts and dealers

    private static void deposit(Activity screen, String phone, String amount) {
        AppRun.type(screen, R.id.trustacc_custphone, phone);
        AppRun.type(screen, R.id.trustacc_amount, amount);
        AppRun.type(screen, R.id.trustacc_description, "Float top-up");
        // Trust and dealer cards share the otherbillesPayOption spinner id with the order card.
        BillRun.select(screen, R.id.otherbillesPayOption, "CASH");
        AppRun.tap(screen, R.id.btn_submit_trustacc);
    }

    @Test
    public void trustAccountDepositInCash() {
        Activity screen = open(R.id.PrepaidCard3);
        lookup(screen, R.id.et_biller_id, R.id.getpaymentbillerName, "TR10001");
        // Trust and dealer lookups ask with a success-type dialog, not a warning.
        assertEquals("Make payment to Bole Safaricom Agent?", AppRun.awaitSweet(SweetAlertDialog.SUCCESS_TYPE).getTitleText());
        BillRun.confirm();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_stepTwotrustacc).getVisibility());
        assertEquals("Bole Safaricom Agent", BillRun.text(screen, R.id.AgentName));

        // The trust card's name field; the dealer card below uses trustacc_custName.
        AppRun.type(screen, R.id.trustacc_customerName, "Sara Ali");
        deposit(screen, "0912345678", "500");
        paid("Deposited 500.00 ETB to Safaricom trust TR10001 (Bole Safaricom Agent)", 500);
        JSONArray deposits = gateway.state().optJSONArray("deposits");
        // The newest entry in the gateway's deposits list holds the 500.
        assertEquals(500, deposits.optJSONObject(deposits.length() - 1).optDouble("amount"), 0.001);
    }

    @Test
    public void trustAccountChecksAndRefusedLookup() {
        Activity screen = open(R.id.PrepaidCard3);
        lookup(screen, R.id.et_biller_id, R.id.getpaymentbillerName, "TR10");
        assertEquals("Please enter valid bill id.", BillRun.sweet().getContentText());
        lookup(screen, R.id.et_biller_id, R.id.getpaymentbillerName, "TR99999");
        assertEquals("Trust account not found", AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE).getTitleText());
        deposit(screen, "091234567", "500");
        assertEquals("Please enter a valid customer mobile number", BillRun.sweet().getContentText());
    }

    @Test
    public void dealerDepositInCash() {
        Activity screen = open(R.id.PrepaidCard4);
        lookup(screen, R.id.et_biller_id, R.id.getpaymentbillerName, "DL10001");
        assertEquals("Make payment to Merkato Telecom Dealer?", AppRun.awaitSweet(SweetAlertDialog.SUCCESS_TYPE).getTitleText());
        BillRun.confirm();
        // The dealer card shows the same step-two layout as the trust card.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_stepTwotrustacc).getVisibility());
        assertEquals("Merkato Telecom Dealer", BillRun.text(screen, R.id.AgentName));

        AppRun.type(screen, R.id.trustacc_custName, "Sara Ali");
        deposit(screen, "0912345678", "1000");
        paid("Deposited 1000.00 ETB to Safaricom dealer DL10001 (Merkato Telecom Dealer)", 1000);
    }

    @Test
    public void dealerChecksAndRefusedLookup() {
        Activity screen = open(R.id.PrepaidCard4);
        lookup(screen, R.id.et_biller_id, R.id.getpaymentbillerName, "DL10");
        assertEquals("Please enter valid bill id.", BillRun.sweet().getContentText());
        lookup(screen, R.id.et_biller_id, R.id.getpaymentbillerName, "DL99999");
        assertEquals("Dealer not found", AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE).getTitleText());
        deposit(screen, "091234567", "1000");
        assertEquals("Please enter a valid customer mobile number", BillRun.sweet().getContentText());
    }
}
