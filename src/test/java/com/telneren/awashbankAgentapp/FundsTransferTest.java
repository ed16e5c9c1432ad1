package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class FundsTransferTest extends GatewayTest {

    /** Opens funds transfer and picks the kind of transfer (toAwashBank or tootherBanks). */
    private static Activity transferScreen(String agent, String pin, int card) {
        AppRun.tap(AppRun.login(agent, pin), R.id.FundsTransfer);
        Activity transfer = AppRun.next();
        AppRun.tap(transfer, card);
        return transfer;
    }

    private static void lookup(Activity transfer, String account) {
        AppRun.type(transfer, R.id.transferaccountto, account);
        AppRun.tap(transfer, R.id.btn_AccountLookup);
    }

    /** Looks the beneficiary up and proceeds; the details form shows with the name filled in. */
    private static void lookUpAndProceed(Activity transfer, String account, String name) {
        lookup(transfer, account);
        SweetAlertDialog proceed = AppRun.awaitSweet(SweetAlertDialog.SUCCESS_TYPE);
        assertEquals("Proceed with funds transfer to " + name + "?", proceed.getTitleText());
        TxnRun.confirm(proceed);
        // Proceeding shows the third layout, which holds the details form.
        assertEquals(View.VISIBLE, transfer.findViewById(R.id.LayoutThree).getVisibility());
        assertEquals(name, BillRun.text(transfer, R.id.customerName));
    }

    private static void submit(Activity transfer, String mobile, String amount, String method) {
        AppRun.type(transfer, R.id.transferMobileNo, mobile);
        AppRun.type(transfer, R.id.transferAmount, amount);
        BillRun.select(transfer, R.id.FtPaymentOption, method);
        AppRun.tap(transfer, R.id.btn_FtSubmit);
    }

    @Test
    public void ownBankTransferInCash() throws JSONException {
        Activity transfer = transferScreen("1000001", "1234", R.id.toAwashBank);
        lookUpAndProceed(transfer, "100012345678", "Dawit Haile");
        submit(transfer, "0913456789", "750", "CASH");
        String done = AppRun.awaitSweet(SweetAlertDialog.SUCCESS_TYPE).getTitleText();
        assertTrue(done, done.startsWith("Transferred 750.00 ETB to 100012345678 (Dawit Haile). Ref TX"));
        // A cash transfer credits the beneficiary (8000 → 8750) and debits the agent's float by
        // the same 750.
        assertEquals(8750, available("100012345678"), 0.001);
        assertEquals(49250, available(FLOAT), 0.001);
        TxnRun.backToDashboard();
    }

    @Test
    public void ownBankTransferFromTheCustomersAccount() throws JSONException {
        Activity transfer = transferScreen("1000001", "1234", R.id.toAwashBank);
        lookUpAndProceed(transfer, "1000123456", "Almaz Tesfaye");
        submit(transfer, "0914567890", "1000", "ACCOUNT");
        // An ACCOUNT payment goes through an OTP screen before it posts.
        Activity otp = AppRun.next();
        TxnRun.requestOtpByAccount(otp, "01320123456789");
        String done = TxnRun.enterOtpAndPay(otp, "251914567890");
        assertTrue(done, done.startsWith("Transferred 1000.00 ETB to 1000123456 (Almaz Tesfaye)"));
        assertEquals(24000, available("01320123456789"), 0.001);
        assertEquals(16000, available("1000123456"), 0.001);
        // The customer's account pays, 25000 → 24000, and the beneficiary's goes 15000 → 16000.
        // The float is not touched.
        assertEquals(50000, available(FLOAT), 0.001);
        TxnRun.backToDashboard();
    }

    @Test
    public void otherBankTransferInCash() throws JSONException {
        Activity transfer = transferScreen("1000001", "1234", R.id.tootherBanks);
        Spinner banks = transfer.findViewById(R.id.SpinnerBanks);
        // There are three banks in the list. Index 2 is the bank named in the success text.
        assertEquals(3, banks.getCount());
        assertEquals("Lakeside Bank", banks.getItemAtPosition(0));
        banks.setSelection(2);
        lookUpAndProceed(transfer, "30004567", "Getachew Worku");
        // A 12-digit mobile number starting 251 passes the mobile check.
        submit(transfer, "251911998877", "300", "CASH");
        String done = AppRun.awaitSweet(SweetAlertDialog.SUCCESS_TYPE).getTitleText();
        assertTrue(done, done.startsWith("Sent 300.00 ETB to Riverside Bank account 30004567 (Getachew Worku). Ref TX"));
        assertEquals(49700, available(FLOAT), 0.001);
        // A transfer to another bank is recorded as an outbound entry and not credited to any
        // account in the gateway.
        JSONObject sent = gateway.state().getJSONArray("outboundTransfers").getJSONObject(0);
        assertEquals("30004567", sent.getString("account"));
        assertEquals(300, sent.getDouble("amount"), 0.001);
    }

    @Test
    public void lookupChecksAndRefusal() {
        Activity own = transferScreen("1000001", "1234", R.id.toAwashBank);
        // Eleven digits fail the check, while the 12- and 10-digit accounts used above pass.
        lookup(own, "10001234567");
        assertEquals("Enter valid northwind account number to transfer to.", TxnRun.awaitConfirmText());
        TxnRun.okay();
        // This number is well-formed but not held by the gateway.
        lookup(own, "0919999999");
        assertEquals("Account not found", AppRun.awaitSweet(SweetAlertDialog.ERROR_TYPE).getTitleText());
        AppRun.dialog().dismiss();
        // With the gateway offline, the app shows its own generic error in place of a gateway
        // message.
        gateway.offline(true);
        lookup(own, "1000123456");
        assertEquals("Error occurred while processing your request. Please Try Again Later", TxnRun.awaitConfirmText());

        // The other-bank check refuses a three-digit account with its own message, without naming
        // the bank.
        gateway.offline(false);
        Activity other = transferScreen("1000001", "1234", R.id.tootherBanks);
        lookup(other, "200");
        assertEquals("Enter valid account number to transfer to.", TxnRun.awaitConfirmText());
    }

    @Test
    public void submitChecksAndRefusal() throws JSONException {
        // Agent 1000003's float is too small for 500, so once every device check passes, the
        // gateway refuses the transfer.
        Activity transfer = transferScreen("1000003", "5678", R.id.toAwashBank);
        lookUpAndProceed(transfer, "1000123456", "Almaz Tesfaye");
        submit(transfer, "0912345678", "abc", "CASH");
        assertEquals("Enter valid amount, Minimum amount to deposit is 5 bir.", TxnRun.awaitConfirmText());
        TxnRun.okay();
        submit(transfer, "091234567", "500", "CASH");
        assertEquals("Enter valid mobile number.", TxnRun.awaitConfirmText());
        TxnRun.okay();
        // The name filled in by the lookup can still be edited. It is checked again at submit, and
        // two letters fail.
        AppRun.type(transfer, R.id.customerName, "Al");
        submit(transfer, "0912345678", "500", "CASH");
        assertEquals("Enter valid customer Name.", TxnRun.awaitConfirmText());
        TxnRun.okay();
        AppRun.type(transfer, R.id.customerName, "Almaz Tesfaye");
        submit(transfer, "0912345678", "500", "CASH");
        SweetAlertDialog refused = AppRun.awaitSweet(SweetAlertDialog.ERROR_TYPE);
        assertEquals("Insufficient float balance", refused.getTitleText());
        // The refused transfer leaves the beneficiary at 15000.
        assertEquals(15000, available("1000123456"), 0.001);
        TxnRun.backToDashboard();
    }
}
