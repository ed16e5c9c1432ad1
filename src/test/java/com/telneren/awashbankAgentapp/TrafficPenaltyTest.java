package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;
import com.telneren.awashbankAgentapp.billpayments.TrafficPayment3;
import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyPayments;
import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyRegistration;
import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyRegistration1;

import org.json.JSONObject;
import org.junit.Test;

/**
 * Traffic penalty screens under bill payments. Payments are cash, so they come out of the agent's
 * float account, FLOAT.
 */
public class TrafficPenaltyTest extends GatewayTest {

    /** Login, dashboard, bill payments, traffic card, payment by invoice. */
    private static TrafficPenaltyPayments trafficPenalty(String agent, String pin) {
        Activity dashboard = AppRun.login(agent, pin);
        AppRun.tap(dashboard, R.id.billPayments);
        AppRun.tap(AppRun.next(), R.id.TrafficPenaltyPayments);
        AppRun.tap(loaded(AppRun.next()), R.id.postPaid);
        return (TrafficPenaltyPayments) AppRun.next();
    }

    /** The first traffic screen once its regions and grades have come. */
    private static TrafficPenaltyRegistration loaded(Activity screen) {
        // A SweetAlert shows while regions and grades load. The screen is usable only once none is
        // showing.
        AppRun.until(() -> BillRun.sweet() == null);
        return (TrafficPenaltyRegistration) screen;
    }

    /** From the traffic card: a registered driver's lookup, up to the penalty form. */
    private static TrafficPenaltyRegistration1 penaltyForm() {
        TrafficPenaltyRegistration screen = loaded(BillRun.open(R.id.TrafficPenaltyPayments));
        BillRun.select(screen, R.id.region, "Addis Ababa");
        BillRun.select(screen, R.id.grade, "Automobile");
        AppRun.type(screen, R.id.license_no, "AA123456");
        AppRun.tap(screen, R.id.btn_continue);
        // The lookup must succeed: AA123456 has to be a driver the gateway already holds.
        assertEquals("Fetch Details Success", AppRun.awaitSweet(SweetAlertDialog.NORMAL_TYPE).getContentText());
        BillRun.confirm();
        return (TrafficPenaltyRegistration1) AppRun.next();
    }

    /** From the traffic card: region, grade and licence number of a new driver, up to the names form. */
    private static TrafficPayment3 driverForm() {
        AppRun.tap(loaded(BillRun.open(R.id.TrafficPenaltyPayments)), R.id.paybillpayments_image);
        Activity licence = AppRun.next();
        BillRun.select(licence, R.id.regions, "Oromia");
        BillRun.select(licence, R.id.grade, "Public Transport 1");
        AppRun.type(licence, R.id.driver_no, "OR765432");
        AppRun.tap(licence, R.id.btn_submit);
        return (TrafficPayment3) AppRun.next();
    }

    /** Touches a date field, which opens its date picker, and picks that date. */
    private static void date(Activity screen, int id, int year, int month, int day) {
        // The date field opens its picker on a touch, so a raw ACTION_DOWN is sent instead of a
        // tap. Down time and event time are both now.
        long now = SystemClock.uptimeMillis();
        screen.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        AppRun.pickDate(year, month, day);
    }

    private static SweetAlertDialog lookUp(TrafficPenaltyPayments screen, String invoice, int type) {
        AppRun.type(screen, R.id.et_invoiceNo, invoice);
        AppRun.tap(screen, R.id.getpenaltyDetails);
        return AppRun.awaitSweet(type);
    }

    private static void pay(TrafficPenaltyPayments screen, String description) {
        AppRun.type(screen, R.id.et_input_description_penalty, description);
        AppRun.type(screen, R.id.TrafficCustomerPhoneNo, "0912345678");
        AppRun.tap(screen, R.id.btn_submit_trafficpenalty);
    }

    private JSONObject invoice(String order) {
        return BillRun.state(gateway, "traffic", "invoices", order);
    }

    @Test
    public void invoicePaidInCash() throws Exception {
        TrafficPenaltyPayments screen = trafficPenalty("1000001", "1234");
        SweetAlertDialog ask = lookUp(screen, "TP100001", SweetAlertDialog.SUCCESS_TYPE);
        // TP100001 is an open 200.00 invoice in the gateway's state.
        assertEquals("Pay 200.00 as traffic penalty for invoice number TP100001?", ask.getTitleText());
        TxnRun.confirm(ask);
        assertTrue(screen.findViewById(R.id.rl_stepTwopenalty).isShown());

        pay(screen, "Speeding fine");
        SweetAlertDialog done = AppRun.awaitSweet(SweetAlertDialog.SUCCESS_TYPE);
        assertTrue(done.getTitleText(), done.getTitleText().startsWith("Paid 200.00 ETB for traffic penalty TP100001. Ref "));
        assertTrue(invoice("TP100001").getBoolean("paid"));
        // Agent 1000001's float starts at 50000. After the 200 penalty it must hold 49800.
        assertEquals(50000 - 200, available(FLOAT), 0.001);
        TxnRun.confirm(done);
        assertTrue(AppRun.next() instanceof BillPaymentsList);
    }

    @Test
    public void lookupChecksAndRefusals() {
        TrafficPenaltyPayments screen = trafficPenalty("1000001", "1234");
        AppRun.type(screen, R.id.et_invoiceNo, "T");
        AppRun.tap(screen, R.id.getpenaltyDetails);
        // One character is refused on the device, before any lookup.
        assertEquals("Please enter valid invoice number.", BillRun.sweet().getContentText());
        // TP999999 does not exist and TP100002 is already paid. After each refusal the screen
        // stays on step one.
        assertEquals("Invoice not found", lookUp(screen, "TP999999", SweetAlertDialog.ERROR_TYPE).getTitleText());
        assertEquals("Penalty already paid", lookUp(screen, "TP100002", SweetAlertDialog.ERROR_TYPE).getTitleText());
        assertTrue(screen.findViewById(R.id.l_steponetraffic).isShown());
    }

    @Test
    public void paymentChecksAndShortFloatRefused() throws Exception {
        // Agent 1000003's float, 01320100003003, holds 100, less than the 200 penalty. The payment
        // is refused and neither the invoice nor the float changes.
        TrafficPenaltyPayments screen = trafficPenalty("1000003", "5678");
        TxnRun.confirm(lookUp(screen, "TP100001", SweetAlertDialog.SUCCESS_TYPE));
        // A one-letter description fails the form's check.
        pay(screen, "S");
        assertEquals("Enter valid description.", BillRun.sweet().getContentText());
        pay(screen, "Speeding fine");
        SweetAlertDialog refused = AppRun.awaitSweet(SweetAlertDialog.ERROR_TYPE);
        assertEquals("Insufficient float balance", refused.getTitleText());
        assertFalse(invoice("TP100001").getBoolean("paid"));
        assertEquals(100, available("01320100003003"), 0.001);
    }

    @Test
    public void driverRegistered() throws Exception {
        TrafficPayment3 form = driverForm();
        assertEquals("Driver license no.OR765432", BillRun.text(form, R.id.register_penalty));
        AppRun.type(form, R.id.et_fname, "Genet");
        AppRun.type(form, R.id.et_fathername, "Worku");
        AppRun.type(form, R.id.et_gname, "Bekele");
        BillRun.select(form, R.id.gender_id, "Female");
        // Months are counted from zero, as in the platform's date picker: (1990, 2, 5) is stored
        // as 1990-03-05.
        date(form, R.id.db_id, 1990, 2, 5);
        AppRun.tap(form, R.id.btn_submit);
        assertEquals("Driver registered Successfully", AppRun.awaitSweet(SweetAlertDialog.NORMAL_TYPE).getContentText());
        BillRun.confirm();
        assertTrue(AppRun.next() instanceof BillPaymentsList);
        JSONObject driver = BillRun.state(gateway, "traffic", "drivers", "OR765432");
        // The form sends codes, not labels. Oromia, Public Transport 1 and the chosen sex are all
        // stored as 2.
        assertEquals("Genet Worku Bekele 2 2 2 1990-03-05", driver.getString("FirstName") + " " + driver.getString("FatherName") + " "
                + driver.getString("GrandName") + " " + driver.getString("LicenseRegion") + " " + driver.getString("LicenseGrade") + " "
                + driver.getString("Sex") + " " + driver.getString("BirthDate"));
    }

    @Test
    public void driverLookedUpPenaltyRegisteredThenPaidByInvoice() throws Exception {
        TrafficPenaltyRegistration1 form = penaltyForm();
        assertEquals("Driver License no.AA123456", BillRun.text(form, R.id.register_penalty));
        assertEquals("Driver Name:Bereket Alemu Tolla", BillRun.text(form, R.id.driver_name));
        BillRun.select(form, R.id.violatedId, "2");
        BillRun.select(form, R.id.offense_id, "201");
        date(form, R.id.violationDate, 2024, 5, 3);
        date(form, R.id.accused_date_id, 2024, 5, 4);
        AppRun.type(form, R.id.et_ticket_number, "TK7001");
        AppRun.type(form, R.id.plate_number, "A12345");
        AppRun.tap(form, R.id.btn_register);
        SweetAlertDialog registered = AppRun.awaitSweet(SweetAlertDialog.NORMAL_TYPE);
        // The gateway issues the invoice number, so it is cut out of the message. "...invoice
        // TP100003, 200.00 ETB" gives TP100003. If the text does not match, the whole message is
        // kept and the next assertion fails.
        String order = registered.getContentText().replaceAll(".*invoice (TP\\d+),.*", "$1");
        assertEquals("Penalty registered: invoice " + order + ", 200.00 ETB", registered.getContentText());
        // DateAccused holds the accused date, (2024, 5, 4) giving 2024-06-04, not the violation
        // date.
        assertEquals("AA123456 TK7001 2024-06-04", invoice(order).getString("LicenseNo") + " " + invoice(order).getString("TicketNo")
                + " " + invoice(order).getString("DateAccused"));
        BillRun.confirm();

        TrafficPenaltyPayments screen = (TrafficPenaltyPayments) AppRun.next();
        TxnRun.confirm(lookUp(screen, order, SweetAlertDialog.SUCCESS_TYPE));
        pay(screen, "Speeding fine");
        AppRun.awaitSweet(SweetAlertDialog.SUCCESS_TYPE);
        assertTrue(invoice(order).getBoolean("paid"));
        assertEquals(50000 - 200, available(FLOAT), 0.001);
    }

    @Test
    public void unpickedDatesAskForThemInsteadOfCrashing() {
        // Registering with no dates picked must show a message, not crash. An empty driver form is
        // refused first on its names.
        AppRun.tap(penaltyForm(), R.id.btn_register);
        assertEquals("Select a valid date.", BillRun.sweet().getContentText());
        TrafficPayment3 form = driverForm();
        AppRun.tap(form, R.id.btn_submit);
        assertEquals(form.getString(R.string.valid_name), BillRun.sweet().getContentText());
    }
}
