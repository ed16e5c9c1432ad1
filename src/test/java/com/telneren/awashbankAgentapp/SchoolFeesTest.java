package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.billpayments.FeesByCodeActivity;
import com.telneren.awashbankAgentapp.billpayments.FeesByPhone;
import com.telneren.awashbankAgentapp.billpayments.PayFeesActivity;
import com.telneren.awashbankAgentapp.billpayments.StudentList;
import com.telneren.awashbankAgentapp.billpayments.UpdatedOtpValidation;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * School fees, found by the parent's phone or by school and student code, paid in cash, from an
 * account or from a wallet.
 */
public class SchoolFeesTest extends GatewayTest {

    /** Looks up the parent's students and returns the list screen. */
    private static StudentList students(String parentPhone) {
        // PrepaidCard opens the lookup by parent phone.
        AppRun.tap(BillRun.open(R.id.SchoolFees), R.id.PrepaidCard);
        FeesByPhone byPhone = (FeesByPhone) AppRun.next();
        AppRun.type(byPhone, R.id.phonenumberfee, parentPhone);
        AppRun.tap(byPhone, R.id.submitaccountopening);
        // The student list opens only after the gateway replies, so the test waits for it.
        return (StudentList) AppRun.awaitNext();
    }

    /** Taps the row of the student list and returns the payment screen. */
    private static PayFeesActivity pick(StudentList list, int row) {
        ListView rows = list.findViewById(R.id.list);
        // performItemClick needs the row's view; the row number serves as both position and id.
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        return (PayFeesActivity) AppRun.awaitNext();
    }

    /** Looks up a student by school and student code and returns the payment screen. */
    private static PayFeesActivity byCode(String school, String student) {
        // PrepaidCard2 opens the lookup by school and student code.
        AppRun.tap(BillRun.open(R.id.SchoolFees), R.id.PrepaidCard2);
        FeesByCodeActivity byCode = (FeesByCodeActivity) AppRun.next();
        AppRun.type(byCode, R.id.school_code, school);
        AppRun.type(byCode, R.id.student_code, student);
        AppRun.tap(byCode, R.id.submit_btn);
        return (PayFeesActivity) AppRun.awaitNext();
    }

    private static void pay(PayFeesActivity pay, String method, String amount, String phone) {
        BillRun.select(pay, R.id.otherbillesDepitAccount, method);
        AppRun.type(pay, R.id.amount_to_pay, amount);
        AppRun.type(pay, R.id.customer_phone, phone);
        AppRun.tap(pay, R.id.btn_submit_eschool);
    }

    private double outstanding(String student) {
        return BillRun.state(gateway, "students", student).optDouble("outstanding");
    }

    @Test
    public void parentPaysInCash() throws Exception {
        StudentList list = students("0912345678");
        List<String> shown = AppRun.texts(list.findViewById(R.id.list));
        assertTrue(shown.toString(), shown.contains("Liya Tesfaye") && shown.contains("Nahom Tesfaye"));

        PayFeesActivity pay = pick(list, 0);
        assertEquals("Liya Tesfaye", BillRun.text(pay, R.id.std_Names));
        assertEquals("STU1001", BillRun.text(pay, R.id.customer_Id));
        assertEquals("SCH001", BillRun.text(pay, R.id.customer_name));
        // The whole 1500 is outstanding for STU1001 before payment.
        assertEquals("1500", BillRun.text(pay, R.id.outstanding_amt));

        pay(pay, "CASH", "1500", "0912345678");
        SweetAlertDialog done = AppRun.awaitSweet(SweetAlertDialog.SUCCESS_TYPE);
        assertTrue(done.getTitleText(), done.getTitleText().startsWith("Paid 1500.00 ETB for School fees STU1001"));
        assertEquals(0, outstanding("STU1001"), 0.001);
        assertEquals(50000 - 1500, available(FLOAT), 0.001);
        // The school's account receives the 1500 paid in cash.
        assertEquals(1500, available("01320555000001"), 0.001);
        // Confirming here goes back to the dashboard, not to the bill list.
        TxnRun.confirm(done);
        assertTrue(AppRun.next() instanceof DashBoard);
    }

    @Test
    public void byCodesAccountPaysPartWithOtp() throws Exception {
        PayFeesActivity pay = byCode("SCH002", "STU2001");
        assertEquals("Eden Girma", BillRun.text(pay, R.id.std_Names));
        assertEquals("900", BillRun.text(pay, R.id.outstanding_amt));
        // STU2001 takes a part payment: 500 of 900 leaves 400 outstanding.
        pay(pay, "ACCOUNT", "500", "0914567890");

        UpdatedOtpValidation otp = (UpdatedOtpValidation) AppRun.next();
        TxnRun.requestOtpByAccount(otp, "01320123456789");
        String done = TxnRun.enterOtpAndPay(otp, "251914567890");
        assertEquals("OTP confirmed", ShadowToast.getTextOfLatestToast());
        assertTrue(done, done.startsWith("Paid 500.00 ETB for School fees STU2001"));
        assertEquals(400, outstanding("STU2001"), 0.001);
        assertEquals(25000 - 500, available("01320123456789"), 0.001);
        // An account payment leaves the agent's float untouched; the school's account gets the
        // 500.
        assertEquals(50000, available(FLOAT), 0.001);
        assertEquals(500, available("01320555000002"), 0.001);
        TxnRun.backToDashboard();
    }

    @Test
    public void walletPaysWithOtp() throws Exception {
        // The parent phone in 251 form finds the same students; row 1 is the second student.
        PayFeesActivity pay = pick(students("251912345678"), 1);
        assertEquals("Nahom Tesfaye", BillRun.text(pay, R.id.std_Names));
        pay(pay, "WALLET", "1200", "0911223344");

        UpdatedOtpValidation otp = (UpdatedOtpValidation) AppRun.next();
        // The wallet field is shown for a WALLET payment.
        assertTrue(otp.findViewById(R.id.walletAccount).isShown());
        TxnRun.requestOtpByWallet(otp, "0911223344", "4444");
        String done = TxnRun.enterOtpAndPay(otp, "251911223344");
        assertTrue(done, done.startsWith("Paid 1200.00 ETB for School fees STU1002"));
        assertEquals(0, outstanding("STU1002"), 0.001);
        // The wallet pays 3000 - 1200 = 1800 left.
        assertEquals(3000 - 1200, available("251911223344"), 0.001);
        assertEquals(1200, available("01320555000001"), 0.001);
    }

    @Test
    public void lookupChecksAndRefusals() {
        AppRun.tap(BillRun.open(R.id.SchoolFees), R.id.PrepaidCard);
        FeesByPhone byPhone = (FeesByPhone) AppRun.next();
        AppRun.tap(byPhone, R.id.submitaccountopening);
        // An empty phone is refused with a toast before any lookup.
        assertEquals("Enter valid phone number", ShadowToast.getTextOfLatestToast());
        AppRun.type(byPhone, R.id.phonenumberfee, "0919999999");
        AppRun.tap(byPhone, R.id.submitaccountopening);
        // The lookup reports the phone in 251 form: 0919999999 becomes 251919999999.
        assertEquals("No students found for 251919999999", AppRun.awaitSweet(SweetAlertDialog.ERROR_TYPE).getContentText());

        AppRun.tap(BillRun.open(R.id.SchoolFees), R.id.PrepaidCard2);
        FeesByCodeActivity byCode = (FeesByCodeActivity) AppRun.next();
        AppRun.type(byCode, R.id.school_code, "SCH001");
        AppRun.tap(byCode, R.id.submit_btn);
        assertEquals("Enter Valid student ID", ShadowToast.getTextOfLatestToast());
        AppRun.type(byCode, R.id.school_code, "");
        AppRun.type(byCode, R.id.student_code, "STU1001");
        AppRun.tap(byCode, R.id.submit_btn);
        assertEquals("Enter Valid School Code", ShadowToast.getTextOfLatestToast());
        AppRun.type(byCode, R.id.school_code, "SCH002");
        AppRun.tap(byCode, R.id.submit_btn);
        assertEquals("Student not found", AppRun.awaitSweet(SweetAlertDialog.ERROR_TYPE).getTitleText());
        // No refused lookup opened a payment screen.
        assertEquals(null, AppRun.next());
    }

    @Test
    public void paymentChecksAndPartPaymentRefused() throws Exception {
        PayFeesActivity pay = byCode("SCH001", "STU1001");
        // STU1001 at SCH001 takes no part payment: 1000 and 1499.50 are both under the 1500 due.
        pay(pay, "CASH", "1500", "091234567");
        assertEquals("Please enter a valid customer mobile number", BillRun.sweet().getContentText());
        pay(pay, "CASH", "", "0912345678");
        assertEquals("Enter valid amount", BillRun.sweet().getContentText());
        pay(pay, "CASH", "1000", "0912345678");
        assertEquals("Enter Amount Above Outstanding Amount", BillRun.sweet().getContentText());
        pay(pay, "CASH", "1499.50", "0912345678");
        assertEquals("Enter Amount Above Outstanding Amount", BillRun.sweet().getContentText());
        pay(pay, "CASH", ".", "0912345678");
        assertEquals("Enter valid amount", BillRun.sweet().getContentText());
        assertEquals(1500, outstanding("STU1001"), 0.001);
        assertEquals(50000, available(FLOAT), 0.001);
        // No payment was made and no next screen opened.
        assertEquals(null, AppRun.next());
    }

    /** A student reply without its details shows the error, and paying then shows it again instead of crashing. */
    @Test
    public void replyWithoutDetailsShowsTheError() {
        String error = "Error occurred while processing your request. Please Try Again Later";
        // The details come as the string "{}" with none of the student's fields.
        PayFeesActivity pay = Robolectric.buildActivity(PayFeesActivity.class,
                new Intent().putExtra("response", "{\"status\":true,\"studentDetails\":\"{}\"}")).setup().get();
        assertEquals(error, BillRun.sweet().getContentText());
        pay(pay, "CASH", "100", "0912345678");
        assertEquals(error, BillRun.sweet().getContentText());
    }

    @Test
    public void otpScreenChecksAndRefusals() throws Exception {
        // STU1002 has 1200 outstanding and a wallet holding 3000, as the checks below show.
        PayFeesActivity pay = byCode("SCH001", "STU1002");
        pay(pay, "WALLET", "200", "0911223344");
        UpdatedOtpValidation otp = (UpdatedOtpValidation) AppRun.next();
        AppRun.type(otp, R.id.walletAcc, "091122334");
        AppRun.tap(otp, R.id.btnSubmitValidation);
        assertEquals("Enter valid customer account number.", BillRun.sweet().getContentText());
        AppRun.type(otp, R.id.walletAcc, "0911223344");
        AppRun.type(otp, R.id.walletaccPinval, "444");
        AppRun.tap(otp, R.id.btnSubmitValidation);
        assertEquals("Enter a valid wallet pin.", BillRun.sweet().getContentText());
        // A four-digit PIN passes the screen check; the gateway then rejects it after the prompt
        // is confirmed.
        AppRun.type(otp, R.id.walletaccPinval, "4441");
        AppRun.tap(otp, R.id.btnSubmitValidation);
        BillRun.confirm();
        assertEquals("Wrong PIN", AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE).getContentText());

        TxnRun.requestOtpByWallet(otp, "0911223344", "4444");
        // Enters a code sure to differ from the one sent: 1111 when the SMS holds 0000, else 0000.
        TxnRun.enterOtp(otp, TxnRun.smsCode("251911223344").equals("0000") ? "1111" : "0000");
        AppRun.awaitAlert("Wrong OTP");
        // A wrong OTP leaves the fee and the wallet as they were.
        assertEquals(1200, outstanding("STU1002"), 0.001);
        assertEquals(3000, available("251911223344"), 0.001);

        pay(pay, "ACCOUNT", "200", "0914567890");
        UpdatedOtpValidation byAccount = (UpdatedOtpValidation) AppRun.next();
        // This account number is refused on the screen before any request.
        AppRun.type(byAccount, R.id.AccountNumber, "1000123456");
        AppRun.tap(byAccount, R.id.btnSubmitCardValidation);
        assertEquals("Enter valid customer account number.", BillRun.sweet().getContentText());

        // With the gateway offline the OTP request fails with the generic error.
        gateway.offline(true);
        AppRun.type(byAccount, R.id.AccountNumber, "01320123456789");
        AppRun.tap(byAccount, R.id.btnSubmitCardValidation);
        BillRun.confirm();
        AppRun.awaitAlert("Error occurred while processing your request. Please Try Again Later");
    }
}
