package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import gateway.Gateway;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Dialogs of the transaction screens: the app's confirm dialog (activity_confirm) and SweetAlert dialogs. */
final class TxnRun {

    private TxnRun() {
    }

    /** Waits for a showing confirm dialog (activity_confirm) and returns its text. */
    static String awaitConfirmText() {
        // The confirm text is null until the dialog shows, so the wait ends on its first
        // appearance.
        AppRun.until(() -> AppRun.confirmText() != null);
        return AppRun.confirmText();
    }

    /** Taps OK on the showing confirm dialog. */
    static void okay() {
        AppRun.tap(AppRun.dialog().findViewById(R.id.okay));
    }

    /** Taps the confirm button of a SweetAlert dialog. */
    static void confirm(SweetAlertDialog d) {
        AppRun.tap(d.getButton(SweetAlertDialog.BUTTON_CONFIRM));
    }

    /**
     * On the transaction OTP screen, wallet path: types the customer's wallet number and PIN, submits and
     * confirms, and waits until the screen asks for the code the gateway sent.
     */
    static void requestOtpByWallet(Activity otpScreen, String wallet, String pin) {
        AppRun.type(otpScreen, R.id.walletAcc, wallet);
        AppRun.type(otpScreen, R.id.walletaccPinval, pin);
        AppRun.tap(otpScreen, R.id.btnSubmitValidation);
        confirmAccountAndAwaitOtp(otpScreen, wallet);
    }

    /** Card/account path of the transaction OTP screen: as requestOtpByWallet with an account number. */
    static void requestOtpByAccount(Activity otpScreen, String account) {
        AppRun.type(otpScreen, R.id.AccountNumber, account);
        AppRun.tap(otpScreen, R.id.btnSubmitCardValidation);
        confirmAccountAndAwaitOtp(otpScreen, account);
    }

    private static void confirmAccountAndAwaitOtp(Activity otpScreen, String account) {
        // The alert is matched by its whole text, including the closing "?.", so any change to the
        // prompt makes this wait fail.
        confirm(AppRun.awaitAlert("Validate transaction with account number: " + account + "?."));
        // latoutOne becomes visible once the screen asks for the code.
        AppRun.until(() -> otpScreen.findViewById(R.id.latoutOne).getVisibility() == View.VISIBLE);
    }

    /** The code in the last SMS the gateway sent to that phone, as the customer reads it out to the agent. */
    static String smsCode(String phone) {
        // This takes the first four-digit word on its own. Longer numbers such as account numbers
        // do not match. "Your code is 4821." gives 4821.
        Matcher m = Pattern.compile("\\b(\\d{4})\\b").matcher(Gateway.start().lastSms(phone));
        if (!m.find()) {
            // No code fails the test at once rather than typing nothing. The SMS is shown in the
            // message.
            throw new AssertionError("no code in " + Gateway.start().lastSms(phone));
        }
        return m.group(1);
    }

    /** Types the code into the OTP field and confirms "Validate OTP: <code>". */
    static void enterOtp(Activity otpScreen, String code) {
        AppRun.type(otpScreen, R.id.otp_view, code);
        confirm(AppRun.awaitAlert("Validate OTP: " + code));
    }

    /** Types the code the customer received, waits for the payment's success dialog and returns its title. */
    static String enterOtpAndPay(Activity otpScreen, String phone) {
        enterOtp(otpScreen, smsCode(phone));
        return AppRun.awaitSweet(SweetAlertDialog.SUCCESS_TYPE).getTitleText();
    }

    /** Confirms the payment's success dialog, which returns to the dashboard. */
    static void backToDashboard() {
        // The showing dialog must be a SweetAlertDialog; any other dialog makes the cast throw.
        confirm((SweetAlertDialog) AppRun.dialog());
        // This compares the exact class, so a subclass of DashBoard would fail.
        assertEquals(DashBoard.class, AppRun.next().getClass());
    }
}
