package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import org.junit.Test;

/** Air tickets: airlines come from the login reply. */
public class AirTicketTest extends GatewayTest {

    /**
     * Selects the airline, types the PNR and asks for the payment details; the caller checks the
     * outcome.
     */
    private static void validate(Activity screen, String airline, String pnr) {
        BillRun.select(screen, R.id.airlinesList, airline);
        AppRun.type(screen, R.id.et_input_pnr, pnr);
        AppRun.tap(screen, R.id.getpaymentdetails);
    }

    /**
     * The debit account is always CASH, so each payment draws on the float.
     */
    private static void pay(Activity screen, String passengers, String description, String phone) {
        AppRun.type(screen, R.id.et_input_passerNames, passengers);
        AppRun.type(screen, R.id.et_input_description, description);
        AppRun.type(screen, R.id.AirLinescustomerPhoneNo, phone);
        BillRun.select(screen, R.id.AirlinesDepitAccount, "CASH");
        AppRun.tap(screen, R.id.btn_submitAirtickreq);
    }

    @Test
    public void cashPaymentSettlesTheTicket() {
        Activity screen = BillRun.open(R.id.AirTicketPayment);
        validate(screen, "Savanna Air", "ZBP456");
        // The confirmation title carries the amount the gateway returns for this PNR, 12300.00.
        assertEquals("Pay Air ticket of 12300.00 birr for PNR ZBP456?", AppRun.awaitSweet(SweetAlertDialog.SUCCESS_TYPE).getTitleText());
        BillRun.confirm();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_stepTwoAirlines).getVisibility());
        // After confirming, step two is visible with the amount filled in.
        assertEquals("12300.00", BillRun.text(screen, R.id.et_input_ticketAmount));

        pay(screen, "Hana Girma", "Nairobi trip", "0914567890");
        SweetAlertDialog done = AppRun.awaitSweet(SweetAlertDialog.SUCCESS_TYPE);
        assertTrue(done.getTitleText(), done.getTitleText().startsWith("Paid 12300.00 ETB for air ticket ZBP456"));
        // The float starts at 50000 and drops by exactly the ticket: 50000 - 12300 = 37700.
        assertEquals(50000 - 12300, available(FLOAT), 0.001);
        assertTrue(BillRun.state(gateway, "airlinePnrs", "Z2", "ZBP456").optBoolean("paid"));
        BillRun.confirm();
        assertTrue(AppRun.next() instanceof BillPaymentsList);

        // Paying the same PNR again is refused, and the float stays at 37700.
        pay(screen, "Hana Girma", "Nairobi trip", "0914567890");
        assertEquals("Bill already paid", AppRun.awaitSweet(SweetAlertDialog.ERROR_TYPE).getTitleText());
        assertEquals(50000 - 12300, available(FLOAT), 0.001);
    }

    @Test
    public void inputChecksAndRefusedPnrs() {
        Activity screen = BillRun.open(R.id.AirTicketPayment);
        // A one-letter PNR fails the screen's input check.
        validate(screen, "Sky Lion Airways", "A");
        assertEquals("Please enter valid pnr.", BillRun.sweet().getContentText());
        validate(screen, "Sky Lion Airways", "XYZ789");
        // An already paid PNR is refused by the gateway.
        assertEquals("Ticket already paid", AppRun.awaitSweet(SweetAlertDialog.ERROR_TYPE).getTitleText());
        BillRun.confirm();
        // ABC123 is an Sky Lion Airways PNR
        validate(screen, "Savanna Air", "ABC123");
        assertEquals("PNR not found", AppRun.awaitSweet(SweetAlertDialog.ERROR_TYPE).getTitleText());

        // Each row holds passengers, description, phone and the expected message; each row breaks
        // one rule: a one-letter name, a one-letter description, a nine-digit phone.
        String[][] forms = {
                {"H", "Trip", "0914567890", "Please enter passenger name"},
                {"Hana Girma", "T", "0914567890", "Please enter description"},
                {"Hana Girma", "Trip", "091456789", "Please enter a valid customer mobile number"}};
        for (String[] form : forms) {
            pay(screen, form[0], form[1], form[2]);
            assertEquals(form[3], BillRun.sweet().getContentText());
        }
        // No refused form moves money, so the float is still 50000.
        assertEquals(50000, available(FLOAT), 0.001);
    }
}
