package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import org.json.JSONObject;
import org.junit.Test;

/** Ethio telecom postpaid bills. */
public class PostpaidTest extends GatewayTest {

    /**
     * Types the bill number and taps the lookup button; the bill found comes back as a warning
     * dialog that must be confirmed.
     */
    private static void lookup(Activity screen, String number) {
        AppRun.type(screen, R.id.et_biller_id, number);
        AppRun.tap(screen, R.id.getbillPostpaid);
    }

    private static void pay(Activity screen, String amount, String description, String phone) {
        // CASH is the default option here, so the agent's float pays.
        pay(screen, amount, description, phone, "CASH");
    }

    private static void pay(Activity screen, String amount, String description, String phone, String method) {
        AppRun.type(screen, R.id.txt_Postpaid_amount, amount);
        AppRun.type(screen, R.id.et_input_description_postpaid, description);
        AppRun.type(screen, R.id.PostPaidcustomerPhoneNo, phone);
        // The method is matched against the option text in the payment spinner.
        BillRun.select(screen, R.id.selectedPaymentOption, method);
        AppRun.tap(screen, R.id.btn_submit_postPaid);
    }

    @Test
    public void cashPaymentSettlesTheBillFromTheFloat() {
        Activity screen = BillRun.open(R.id.PostPaidPayment);
        lookup(screen, "0115540011");
        SweetAlertDialog ask = AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE);
        assertEquals("Bill 0115540011 of Tigist Bekele: 345.50 ETB due, do you wish to proceed?", ask.getTitleText());
        BillRun.confirm();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.stepTwoPostpaid).getVisibility());
        // Step two repeats the lookup text only up to the comma, without the question.
        assertEquals("Bill 0115540011 of Tigist Bekele: 345.50 ETB due,", BillRun.text(screen, R.id.postpaidConfirmText));

        pay(screen, "345.50", "April bill", "0912345678");
        SweetAlertDialog done = AppRun.awaitSweet(SweetAlertDialog.SUCCESS_TYPE);
        assertTrue(done.getTitleText(), done.getTitleText().startsWith("Paid 345.50 ETB for Ethio telecom bill 0115540011"));
        // Cash comes off the float: 50000 - 345.50 = 49654.50.
        assertEquals(50000 - 345.50, available(FLOAT), 0.001);
        assertEquals(0, BillRun.state(gateway, "ethioPostpaid", "0115540011").optDouble("outstanding"), 0.001);
        BillRun.confirm();
        assertTrue(AppRun.next() instanceof BillPaymentsList);

        // the same bill a second time
        pay(screen, "345.50", "April bill", "0912345678");
        // The repeated payment is refused by the gateway, so the float below stays at 49654.50.
        assertEquals("Bill already paid", AppRun.awaitSweet(SweetAlertDialog.ERROR_TYPE).getTitleText());
        assertEquals(50000 - 345.50, available(FLOAT), 0.001);
    }

    /** The customer's account pays, confirmed on the transaction OTP screen with the code the customer receives. */
    @Test
    public void accountPaymentThroughTheTransactionOtp() {
        Activity screen = BillRun.open(R.id.PostPaidPayment);
        lookup(screen, "251911998877");
        // Step two only shows after the lookup dialog is confirmed.
        AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE);
        BillRun.confirm();
        pay(screen, "820", "May bill", "0914567890", "ACCOUNT");
        Activity otp = AppRun.next();
        assertTrue(otp instanceof TransactionsOtpValidation);

        TxnRun.requestOtpByAccount(otp, "01320123456789");
        String done = TxnRun.enterOtpAndPay(otp, "251914567890");
        assertTrue(done, done.startsWith("Paid 820.00 ETB for Ethio telecom bill 251911998877"));
        // The customer's account pays, 25000 - 820 = 24180, and the float below is untouched.
        assertEquals(25000 - 820, available("01320123456789"), 0.001);
        assertEquals(50000, available(FLOAT), 0.001);
        assertEquals(0, BillRun.state(gateway, "ethioPostpaid", "251911998877").optDouble("outstanding"), 0.001);
    }

    /** The amount scaled for the biller keeps its cents: 1234.56 ETB goes as 12345600. */
    @Test
    public void scaledAmountIsExact() throws Exception {
        Activity screen = BillRun.open(R.id.PostPaidPayment);
        lookup(screen, "251911998877");
        AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE);
        BillRun.confirm();
        pay(screen, "1234.56", "May bill", "0914567890", "ACCOUNT");
        // The next screen carries the scaled amount in its paymentDetails JSON before any OTP
        // step: 1234.56 × 10000 = 12345600.
        assertEquals(12345600, new JSONObject(AppRun.next().getIntent().getStringExtra("paymentDetails")).getLong("amountToEthio"));
    }

    @Test
    public void inputChecksAndRefusedLookup() {
        Activity screen = BillRun.open(R.id.PostPaidPayment);
        // "0" is refused on the screen before any lookup, so the dialog is read at once without
        // waiting.
        lookup(screen, "0");
        assertEquals("Enter valid bill number", BillRun.sweet().getContentText());
        lookup(screen, "0116620022");
        assertEquals("Bill already paid", AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE).getTitleText());
        lookup(screen, "0110000000");
        // Polls the title because the dialog type for an unknown bill is not pinned down here.
        AppRun.until(() -> "Bill not found".equals(BillRun.sweet().getTitleText()));

        // Each row holds amount, description, phone and the expected message; "4" is under the 5
        // birr minimum and "." is no number.
        String[][] forms = {
                {"", "April bill", "0912345678", "Enter a valid amount minimum 5 bir"},
                {"100", "", "0912345678", "Enter a valid description"},
                {"100", "April bill", "09123", "Please enter a valid customer mobile number"},
                {"4", "April bill", "0912345678", "Enter a valid amount minimum 5 bir"},
                {".", "April bill", "0912345678", "Enter a valid amount minimum 5 bir"}};
        for (String[] form : forms) {
            pay(screen, form[0], form[1], form[2]);
            assertEquals(form[3], BillRun.sweet().getContentText());
        }
        // None of the refused forms reached the gateway's float.
        assertEquals(50000, available(FLOAT), 0.001);
    }
}
