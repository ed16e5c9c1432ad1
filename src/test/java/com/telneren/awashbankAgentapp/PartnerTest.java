package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Spinner;

import app.agent.listeners.PartnerCashDepositCallback2;
import app.agent.listeners.PartnerCashWithdrawAmountCallback;
import app.api.v3.ApiResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Cash deposit to and withdrawal from a partner institution's customer account. */
public class PartnerTest extends GatewayTest {

    /**
     * This is the message shown when a request or its reply cannot be processed.
     */
    private static final String ERROR = "Error occurred while processing your request. Please Try Again Later";

    private static PartnerServices partnerServices() {
        AppRun.tap(AppRun.login("1000001", "1234"), R.id.PartnerServices);
        return (PartnerServices) AppRun.next();
    }

    /**
     * partner is the spinner position. Running idle lets the selection take effect before the
     * screen is used.
     */
    private static PartnerCashDeposit depositScreen(int partner) {
        AppRun.tap(partnerServices(), R.id.cashdepositPartner);
        PartnerCashDeposit deposit = (PartnerCashDeposit) AppRun.next();
        ((Spinner) deposit.findViewById(R.id.partnerList)).setSelection(partner);
        AppRun.idle();
        return deposit;
    }

    private static PartnerCashWithdraw withdrawScreen(int partner) {
        AppRun.tap(partnerServices(), R.id.Partnercashwithdraw);
        PartnerCashWithdraw withdraw = (PartnerCashWithdraw) AppRun.next();
        ((Spinner) withdraw.findViewById(R.id.partnerListWithdraw)).setSelection(partner);
        AppRun.idle();
        return withdraw;
    }

    /**
     * type is the account-type spinner position; 0 is refused as no type.
     */
    private static void lookUp(PartnerCashDeposit deposit, String account, int type) {
        AppRun.type(deposit, R.id.PartnerAccount, account);
        ((Spinner) deposit.findViewById(R.id.AccountTypesList)).setSelection(type);
        AppRun.tap(deposit, R.id.LookupButton);
    }

    private static void deposit(PartnerCashDeposit deposit, String amount, String mobile) {
        AppRun.type(deposit, R.id.DepositAmount, amount);
        AppRun.type(deposit, R.id.txt_custMobileNo, mobile);
        AppRun.tap(deposit, R.id.SubmitButton);
    }

    /**
     * This looks up account 55001234 at partner 0 with authorisation WD55000000001. Callers still
     * await and dismiss the lookup confirmation.
     */
    private static PartnerCashWithdraw lookedUpWithdrawal() {
        PartnerCashWithdraw withdraw = withdrawScreen(0);
        AppRun.type(withdraw, R.id.PartnerAccount, "55001234");
        AppRun.type(withdraw, R.id.txnId, "WD55000000001");
        AppRun.tap(withdraw, R.id.lookupBtnCashWithdraw);
        return withdraw;
    }

    private static void withdraw(PartnerCashWithdraw withdraw, String amount) {
        AppRun.type(withdraw, R.id.WithdrawnAmount, amount);
        AppRun.tap(withdraw, R.id.SubmitWithdrawButton);
    }

    private JSONObject partner(String code) {
        return BillRun.state(gateway, "partners", code);
    }

    @Test
    public void depositsCashToAPartnerAccount() throws Exception {
        // Position 1 is Harvest SACCO, whose code is SAC02.
        PartnerCashDeposit deposit = depositScreen(1);
        assertEquals("Harvest SACCO", ((Spinner) deposit.findViewById(R.id.partnerList)).getSelectedItem().toString());
        lookUp(deposit, "66004321", 1);
        assertEquals("Deposit cash to :\nMesfin Tadesse\nAccount Number: 66004321", TxnRun.awaitConfirmText());
        TxnRun.okay();
        assertEquals(View.GONE, deposit.findViewById(R.id.lookupLayout).getVisibility());
        assertEquals(View.VISIBLE, deposit.findViewById(R.id.DepositLayout).getVisibility());

        deposit(deposit, "700", "0916555666");
        assertEquals("Deposit  of 700 Birr to account number: 66004321 of Harvest SACCO was successfully processed", TxnRun.awaitConfirmText());
        // Each side moves by 700: the customer reaches 7700, the agent float drops to 49300, and
        // the partner's account 01320777000002 reaches 60700.
        assertEquals(7700, partner("SAC02").getJSONObject("customers").getJSONObject("66004321").getDouble("balance"), 0.001);
        assertEquals(49300, available(FLOAT), 0.001);
        assertEquals(60700, available("01320777000002"), 0.001);
        TxnRun.okay();
        assertTrue(AppRun.next() instanceof DashBoard);
    }

    @Test
    public void depositChecksAndRefusals() throws Exception {
        PartnerCashDeposit deposit = depositScreen(0);
        // "550" is too short and type 0 is no type; both give toasts. 55007777 is unknown at
        // partner 0, Sunrise MFI.
        lookUp(deposit, "550", 1);
        assertEquals("Please enter a valid account no", ShadowToast.getTextOfLatestToast());
        lookUp(deposit, "55001234", 0);
        assertEquals("Please select valid account type", ShadowToast.getTextOfLatestToast());
        lookUp(deposit, "55007777", 2);
        assertEquals("Account 55007777 not found at Sunrise MFI", TxnRun.awaitConfirmText());
        TxnRun.okay();

        lookUp(deposit, "55001234", 2);
        assertEquals("Deposit cash to :\nBirtukan Ayele\nAccount Number: 55001234", TxnRun.awaitConfirmText());
        TxnRun.okay();
        // "12." is refused as a malformed amount, and 4 falls under the 5 birr minimum.
        String[][] cases = {{"12.", "Please Enter valid amount"}, {"4", "Enter a valid amount minimum 5 birr"}};
        for (String[] c : cases) {
            deposit(deposit, c[0], "0916111222");
            assertEquals(c[1], AppRun.confirmText());
            TxnRun.okay();
        }
        // A bad mobile is reported by toast. Nothing posted, so the customer balance stays at
        // 4000.
        deposit(deposit, "100", "09161112");
        assertEquals("Please enter a valid mobile number.", ShadowToast.getTextOfLatestToast());
        assertEquals(4000, partner("MFI01").getJSONObject("customers").getJSONObject("55001234").getDouble("balance"), 0.001);
    }

    @Test
    public void withdrawsAnAuthorisedAmountOnce() throws Exception {
        PartnerCashWithdraw withdraw = lookedUpWithdrawal();
        assertEquals("Withdraw cash from\n Account Number:55001234\n Account Name:Birtukan Ayele", TxnRun.awaitConfirmText());
        TxnRun.okay();
        assertEquals(View.GONE, withdraw.findViewById(R.id.WithDrawlookupLayout).getVisibility());
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.withdrawLayout).getVisibility());

        // Cash leaves the partner account and credits the float: 4000 - 1000 = 3000 and 50000 +
        // 1000 = 51000. The authorisation is marked used.
        withdraw(withdraw, "1000");
        assertEquals("Withdraw of 1000 birr from: 55001234 was successfully processed.", TxnRun.awaitConfirmText());
        JSONObject partner = partner("MFI01");
        assertTrue(partner.getJSONObject("withdrawals").getJSONObject("WD55000000001").getBoolean("used"));
        assertEquals(3000, partner.getJSONObject("customers").getJSONObject("55001234").getDouble("balance"), 0.001);
        assertEquals(51000, available(FLOAT), 0.001);
        TxnRun.okay();
        assertTrue(AppRun.next() instanceof DashBoard);

        // The used authorisation is refused a second time, so one withdrawal ID pays once.
        withdraw(withdraw, "1000");
        assertEquals("Withdrawal WD55000000001 already paid", TxnRun.awaitConfirmText());
    }

    @Test
    public void withdrawalChecksAndRefusals() throws Exception {
        PartnerCashWithdraw withdraw = withdrawScreen(0);
        AppRun.type(withdraw, R.id.PartnerAccount, "5500");
        AppRun.tap(withdraw, R.id.lookupBtnCashWithdraw);
        assertEquals("Please enter a valid account no", AppRun.confirmText());
        TxnRun.okay();

        AppRun.type(withdraw, R.id.PartnerAccount, "55009876");
        // The short transaction ID passes the lookup but is refused on submit, after the amount
        // checks.
        AppRun.type(withdraw, R.id.txnId, "WD5500000");
        AppRun.tap(withdraw, R.id.lookupBtnCashWithdraw);
        assertEquals("Withdraw cash from\n Account Number:55009876\n Account Name:Gizachew Mola", TxnRun.awaitConfirmText());
        TxnRun.okay();
        // "4.5" parses as an amount and is refused only for the 5 birr minimum.
        String[][] cases = {{"", "Please Enter valid amount"}, {"4.5", "Enter a valid amount minimum 5 birr"},
                {"800", "Enter a valid  transaction id"}};
        for (String[] c : cases) {
            withdraw(withdraw, c[0]);
            assertEquals(c[1], AppRun.confirmText());
            TxnRun.okay();
        }
        // The withdrawal was authorised for 800 birr, but the customer holds only 250.
        AppRun.type(withdraw, R.id.txnId, "WD55000000002");
        withdraw(withdraw, "800");
        assertEquals("Insufficient balance", TxnRun.awaitConfirmText());
        TxnRun.okay();
        // The amount must equal the authorised amount, not just fit the balance. The float stays
        // at 50000.
        withdraw(withdraw, "500");
        assertEquals("Amount does not match the authorised withdrawal", TxnRun.awaitConfirmText());
        assertEquals(50000, available(FLOAT), 0.001);
    }

    @Test
    public void aPartnerEntryLackingAKeyLeavesNoMixOfTwoPartners() throws Exception {
        PartnerServices services = partnerServices();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(services);
        JSONArray cached = new JSONArray(prefs.getString("pref_partners", ""));
        // This removes accountNumber from partner 1 in the cached "pref_partners" list.
        cached.getJSONObject(1).remove("accountNumber");
        // The edit uses commit, which writes synchronously, so the screen opened next reads the
        // edited list.
        prefs.edit().putString("pref_partners", cached.toString()).commit();
        AppRun.tap(services, R.id.Partnercashwithdraw);
        PartnerCashWithdraw withdraw = (PartnerCashWithdraw) AppRun.next();
        ((Spinner) withdraw.findViewById(R.id.partnerListWithdraw)).setSelection(1);
        AppRun.idle();
        assertEquals(ERROR, AppRun.confirmText());
        // Both fields stay null: the incomplete entry sets neither, and no other partner's values
        // are kept alongside it.
        assertNull(withdraw.partnerCode);
        assertNull(withdraw.accountNumber);
    }

    @Test
    public void aDepositReplyLackingItsResultShowsTheError() throws Exception {
        PartnerCashDeposit deposit = depositScreen(0);
        lookUp(deposit, "55001234", 2);
        TxnRun.awaitConfirmText();
        TxnRun.okay();
        // A reply that has status true but no result must end in the error message rather than an
        // exception.
        new PartnerCashDepositCallback2(deposit, null, "100").onSuccess(new ApiResponse(200, "{\"status\":true}"));
        assertEquals(ERROR, TxnRun.awaitConfirmText());
    }

    @Test
    public void aWithdrawalReplyLackingItsResultShowsTheError() throws Exception {
        PartnerCashWithdraw withdraw = lookedUpWithdrawal();
        TxnRun.awaitConfirmText();
        TxnRun.okay();
        new PartnerCashWithdrawAmountCallback(withdraw, null, "1000").onSuccess(new ApiResponse(200, "{\"status\":true}"));
        assertEquals(ERROR, TxnRun.awaitConfirmText());
    }
}
