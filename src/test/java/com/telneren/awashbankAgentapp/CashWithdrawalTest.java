package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CashWithdrawalTest extends GatewayTest {

    private static Activity withdrawalScreen() {
        AppRun.tap(AppRun.login("1000001", "1234"), R.id.cashwithdraw);
        return AppRun.next();
    }

    private static void withdraw(Activity withdrawal, String method, String mobile, String amount) {
        BillRun.select(withdrawal, R.id.WithDrawOption, method);
        AppRun.type(withdrawal, R.id.mobile, mobile);
        AppRun.type(withdrawal, R.id.amount, amount);
        AppRun.tap(withdrawal, R.id.withdraw);
    }

    /** Fills the withdrawal form and returns the transaction OTP screen it opens. */
    private static Activity otpScreen(String method, String mobile, String amount) {
        // Each call logs in again and opens a new withdrawal screen.
        withdraw(withdrawalScreen(), method, mobile, amount);
        return AppRun.next();
    }

    @Test
    public void walletWithdrawalConfirmedByOtp() throws JSONException {
        Activity otp = otpScreen("WALLET", "0911223344", "1000");
        // The code entry part stays hidden until a code has been requested.
        assertEquals(View.GONE, otp.findViewById(R.id.latoutTwo).getVisibility());
        TxnRun.requestOtpByWallet(otp, "0911223344", "4444");
        // Only the phone's last four digits are shown.
        assertEquals("A code was sent to the customer's phone ***3344. Enter it to confirm.",
                BillRun.text(otp, R.id.OtpDetails));
        String done = TxnRun.enterOtpAndPay(otp, "251911223344");
        // The toast comes before the final alert.
        assertEquals("OTP confirmed", ShadowToast.getTextOfLatestToast());
        assertTrue(done, done.startsWith("Withdrawal of 1000.00 ETB from 251911223344 done: pay the customer in cash. Ref TX"));
        // The wallet goes 3000 - 1000 = 2000. The float grows to 51000, since the agent pays the
        // customer in cash.
        assertEquals(2000, available("251911223344"), 0.001);
        assertEquals(51000, available(FLOAT), 0.001);
        TxnRun.backToDashboard();
    }

    @Test
    public void accountWithdrawalAfterAWrongOtp() throws JSONException {
        Activity otp = otpScreen("ACCOUNT", "251914567890", "2000");
        TxnRun.requestOtpByAccount(otp, "01320123456789");
        String code = TxnRun.smsCode("251914567890");
        // Any code but the one sent will do: 1111 when the sent code is 0000, else 0000.
        TxnRun.enterOtp(otp, code.equals("0000") ? "1111" : "0000");
        AppRun.awaitAlert("Wrong OTP").dismiss();
        // A wrong code moves no money.
        assertEquals(25000, available("01320123456789"), 0.001);
        String done = TxnRun.enterOtpAndPay(otp, "251914567890");
        assertTrue(done, done.startsWith("Withdrawal of 2000.00 ETB from 01320123456789 done"));
        // 25000 - 2000 = 23000 for the account; the float rises to 52000.
        assertEquals(23000, available("01320123456789"), 0.001);
        assertEquals(52000, available(FLOAT), 0.001);
    }

    @Test
    public void withdrawalFormChecks() {
        Activity withdrawal = withdrawalScreen();
        withdraw(withdrawal, "WALLET", "0911223344", "4");
        assertEquals("Enter valid amount, Minimum amount to withdraw is 5 bir.", TxnRun.awaitConfirmText());
        TxnRun.okay();
        withdraw(withdrawal, "WALLET", "091122334", "100");
        assertEquals("Enter valid mobile number.", TxnRun.awaitConfirmText());
    }

    @Test
    public void otpScreenChecksAndRefusals() throws JSONException {
        Activity otp = otpScreen("WALLET", "0911223344", "100");
        // Eight digits are refused here, and the three-digit PIN after it.
        AppRun.type(otp, R.id.walletAcc, "09112233");
        AppRun.type(otp, R.id.walletaccPinval, "4444");
        AppRun.tap(otp, R.id.btnSubmitValidation);
        assertEquals("Enter valid customer account number.", AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE).getContentText());
        AppRun.dialog().dismiss();
        AppRun.type(otp, R.id.walletAcc, "0911223344");
        AppRun.type(otp, R.id.walletaccPinval, "444");
        AppRun.tap(otp, R.id.btnSubmitValidation);
        assertEquals("Enter a valid wallet pin.", AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE).getContentText());
        AppRun.dialog().dismiss();
        AppRun.type(otp, R.id.walletaccPinval, "1111");
        AppRun.tap(otp, R.id.btnSubmitValidation);
        // A well-formed PIN still asks for confirmation first; only then does the gateway refuse
        // the PIN.
        TxnRun.confirm(AppRun.awaitAlert("Validate transaction with account number: 0911223344?."));
        assertEquals("Wrong PIN", AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE).getContentText());
        assertEquals(View.GONE, otp.findViewById(R.id.latoutOne).getVisibility());
        // A refused PIN sends no SMS.
        assertEquals(null, gateway.lastSms("251911223344"));

        // A second withdrawal in the same test, after logging in again.
        Activity byAccount = otpScreen("ACCOUNT", "0915678901", "500");
        // A 10-digit account is refused on the account OTP path.
        AppRun.type(byAccount, R.id.AccountNumber, "1000123456");
        AppRun.tap(byAccount, R.id.btnSubmitCardValidation);
        assertEquals("Enter valid customer account number.", AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE).getContentText());
        AppRun.dialog().dismiss();
        TxnRun.requestOtpByAccount(byAccount, "013202345678901");
        TxnRun.enterOtp(byAccount, TxnRun.smsCode("251915678901"));
        // The account holds 200, less than the 500 asked, and keeps it.
        AppRun.awaitAlert("Insufficient balance");
        assertEquals(200, available("013202345678901"), 0.001);

        AppRun.dialog().dismiss();
        // The confirmation still shows while offline; the error comes once the request is sent.
        gateway.offline(true);
        AppRun.type(byAccount, R.id.AccountNumber, "01320123456789");
        AppRun.tap(byAccount, R.id.btnSubmitCardValidation);
        TxnRun.confirm(AppRun.awaitSweet(SweetAlertDialog.NORMAL_TYPE));
        assertEquals("Error occurred while processing your request. Please Try Again Later",
                AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE).getContentText());
    }
}
