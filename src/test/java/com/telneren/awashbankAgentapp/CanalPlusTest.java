package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Spinner;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;
import com.telneren.awashbankAgentapp.billpayments.CanalPlus;
import com.telneren.awashbankAgentapp.billpayments.CanalPlusConfirmation;
import com.telneren.awashbankAgentapp.billpayments.CanalPlusNewActivity;
import com.telneren.awashbankAgentapp.billpayments.CanalPlusRenewActivity;
import com.telneren.awashbankAgentapp.billpayments.CanalPlus_NewActivity;

import app.api.v3.ApiResponse;
import app.billpayments.listeners.CanalPlusResponseCallback;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.time.LocalDate;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CanalPlusTest extends GatewayTest {

    /** Logs in, opens bill payments and the Canal+ tile, and searches the card with the chosen option. */
    private static Activity search(String agent, String pin, String card, int option) {
        // Each tap starts a screen, which next() brings up before the following tap.
        AppRun.tap(AppRun.login(agent, pin), R.id.billPayments);
        AppRun.tap(AppRun.next(), R.id.canalPlus);
        Activity canal = AppRun.next();
        AppRun.tap(canal, option);
        AppRun.type(canal, R.id.et_number, card);
        AppRun.tap(canal, R.id.btn_submit_search);
        return canal;
    }

    /** Opens the offer screen on the params of an offer-change reply, as the search's Ok does. */
    private static CanalPlusNewActivity offers(String params) {
        // The reply JSON goes in under the "params" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CanalPlusNewActivity.class).putExtra("params", params);
        return Robolectric.buildActivity(CanalPlusNewActivity.class, intent).setup().get();
    }

    private JSONObject subscriber(String card) {
        return BillRun.state(gateway, "canal", "subscribers", card);
    }

    @Test
    public void renewalPaysTheCurrentOfferInCash() throws Exception {
        search("1000001", "1234", "4112345678", R.id.renew);
        SweetAlertDialog found = BillRun.alert();
        assertEquals("Canal+ Request Successful", found.getTitleText());
        TxnRun.confirm(found);
        Activity renew = AppRun.next();
        assertTrue(renew instanceof CanalPlusRenewActivity);
        assertEquals("350.00 BIR", BillRun.text(renew, R.id.amount));
        assertEquals("4112345678", BillRun.text(renew, R.id.cust_no));
        // The offer's label and its code, on two lines.
        assertEquals("Basic\nBASIC", BillRun.text(renew, R.id.canal_package_txt));

        AppRun.type(renew, R.id.CanalRenewcustomerPhoneNo, "0912345678");
        AppRun.tap(renew, R.id.btn_submit_renew);
        Activity confirm = AppRun.next();
        assertTrue(confirm instanceof CanalPlusConfirmation);
        assertEquals("350.00 BIR", BillRun.text(confirm, R.id.send_amounts));
        // The beneficiary shown is the agent's float account.
        assertEquals(FLOAT, BillRun.text(confirm, R.id.beneficiary_accs));

        AppRun.tap(confirm, R.id.btn_continue);
        SweetAlertDialog paid = BillRun.alert();
        assertTrue(paid.getTitleText(), paid.getTitleText().startsWith("Canal+ Basic for card 4112345678 paid until "));
        TxnRun.confirm(paid);
        assertTrue(AppRun.next() instanceof BillPaymentsList);
        // A cash payment comes out of the agent's float: 50000 - 350 = 49650.
        assertEquals(50000 - 350, available(FLOAT), 0.001);
        // The expected date comes from LocalDate.plusMonths, which clamps at a month's end: 31
        // January gives the last day of February.
        assertEquals(LocalDate.now().plusMonths(1).toString(), subscriber("4112345678").getString("endDate"));
    }

    @Test
    public void offerChangeVerifiesTheChosenOfferAndPaysIt() throws Exception {
        search("1000001", "1234", "4118765432", R.id.change);
        TxnRun.confirm(BillRun.alert());
        CanalPlusNewActivity offers = (CanalPlusNewActivity) AppRun.next();
        BillRun.select(offers, R.id.offer_list, "All channels (1200.00 ETB/month)");
        BillRun.select(offers, R.id.duration_list, "3 months");
        AppRun.tap(offers, R.id.btn_submit_change);
        SweetAlertDialog verified = BillRun.alert();
        assertEquals("Verify Offer Success", verified.getTitleText());
        TxnRun.confirm(verified);
        Activity pay = AppRun.next();
        assertTrue(pay instanceof CanalPlus_NewActivity);
        // 1200.00 a month for 3 months gives 3600.00.
        assertEquals("3600.00 BIR", BillRun.text(pay, R.id.amount));
        assertEquals("All channels\nFULL", BillRun.text(pay, R.id.canal_package_txt));
        assertEquals("3 months", BillRun.text(pay, R.id.duration_list));

        AppRun.type(pay, R.id.CanalRenewcustomerPhoneNo, "0912345678");
        AppRun.tap(pay, R.id.btn_pay);
        Activity confirm = AppRun.next();
        // The confirmation adds a thousands separator; the pay screen above shows none.
        assertEquals("3,600.00 BIR", BillRun.text(confirm, R.id.send_amounts));
        AppRun.tap(confirm, R.id.btn_continue);
        SweetAlertDialog paid = BillRun.alert();
        assertTrue(paid.getTitleText(), paid.getTitleText().startsWith("Canal+ All channels for card 4118765432 paid until "));
        TxnRun.confirm(paid);
        assertTrue(AppRun.next() instanceof BillPaymentsList);
        // 50000 - 3600 = 46400 left in the float.
        assertEquals(50000 - 3600, available(FLOAT), 0.001);
        assertEquals("FULL", subscriber("4118765432").getString("offer"));
        assertEquals(LocalDate.now().plusMonths(3).toString(), subscriber("4118765432").getString("endDate"));
    }

    @Test
    public void unknownCardShortPhoneAndShortFloatAreRefused() throws Exception {
        // Agent 1000003's float is 100, less than the 350 the renewal costs.
        Activity canal = search("1000003", "5678", "4110000000", R.id.renew);
        assertEquals("Card not found", BillRun.alert().getTitleText());
        // Confirming the refusal leaves the search screen open for a second search.
        TxnRun.confirm(BillRun.alert());
        AppRun.type(canal, R.id.et_number, "4112345678");
        AppRun.tap(canal, R.id.btn_submit_search);
        TxnRun.confirm(BillRun.alert());
        Activity renew = AppRun.next();

        // Nine digits are refused; the null from next() shows that no screen was opened.
        AppRun.type(renew, R.id.CanalRenewcustomerPhoneNo, "091234567");
        AppRun.tap(renew, R.id.btn_submit_renew);
        assertEquals("Please enter a valid customer mobile number", BillRun.alert().getContentText());
        assertNull(AppRun.next());
        TxnRun.confirm(BillRun.alert());

        AppRun.type(renew, R.id.CanalRenewcustomerPhoneNo, "0912345678");
        AppRun.tap(renew, R.id.btn_submit_renew);
        Activity confirm = AppRun.next();
        AppRun.tap(confirm, R.id.btn_continue);
        assertEquals("Insufficient float balance", BillRun.alert().getTitleText());
        assertNull(AppRun.next());
        // Neither the float nor the subscriber's seeded end date moves after the refusal.
        assertEquals(100, available("01320100003003"), 0.001);
        assertEquals("2024-06-30", subscriber("4112345678").getString("endDate"));
    }

    @Test
    public void accountPaymentGoesThroughTheCustomerOtp() throws Exception {
        search("1000001", "1234", "4112345678", R.id.renew);
        TxnRun.confirm(BillRun.alert());
        Activity renew = AppRun.next();
        AppRun.type(renew, R.id.CanalRenewcustomerPhoneNo, "0914567890");
        // Paying by ACCOUNT routes to the customer OTP screen instead of paying from the float.
        BillRun.select(renew, R.id.paymentMethodRenew, "ACCOUNT");
        AppRun.tap(renew, R.id.btn_submit_renew);
        AppRun.tap(AppRun.next(), R.id.btn_continue);

        Activity otp = AppRun.next();
        assertTrue(otp instanceof TransactionsOtpValidation);
        TxnRun.requestOtpByAccount(otp, "01320123456789");
        // The code goes to the phone typed as 0914567890, which the gateway holds in its 251 form.
        assertTrue(TxnRun.enterOtpAndPay(otp, "251914567890").startsWith("Canal+ Basic for card 4112345678 paid until "));
        assertEquals(25000 - 350, available("01320123456789"), 0.001);
        // The account pays, and the float stays at 50000.
        assertEquals(50000, available(FLOAT), 0.001);
    }

    @Test
    public void changeReplyWithoutTokenOpensAnEmptyOfferList() {
        // No tokenId and an empty offer array must still open the screen, with an empty list.
        CanalPlusNewActivity screen = offers("{\"numSubscriber\":\"1\",\"idBase\":\"7\",\"offersList\":{\"offer\":[]}}");
        assertEquals(0, ((Spinner) screen.findViewById(R.id.offer_list)).getCount());
    }

    @Test
    public void anotherOfferTakesItsOwnDurationAtTheSamePosition() {
        // Both offers have their one duration at position 0. Choosing Full must take Full's "12",
        // not Basic's "1".
        CanalPlusNewActivity screen = offers("{\"numSubscriber\":\"1\",\"tokenId\":\"5\",\"idBase\":\"7\",\"offersList\":{\"offer\":["
                + "{\"label\":\"Basic\",\"code\":\"BASIC\",\"durationsList\":{\"duration\":[{\"label\":\"1 month\",\"code\":\"1\"}]}},"
                + "{\"label\":\"Full\",\"code\":\"FULL\",\"durationsList\":{\"duration\":[{\"label\":\"1 year\",\"code\":\"12\"}]}}]}}");
        // The first selection callback runs here, so the select below is the later change.
        AppRun.idle();
        BillRun.select(screen, R.id.offer_list, "Full");
        assertEquals("12", screen.durationCode);
        assertEquals("1 year", screen.durationLabel);
    }

    @Test
    public void searchReplyThatIsNotJsonShowsTheFailure() {
        CanalPlus canal = (CanalPlus) search("1000001", "1234", "4110000000", R.id.renew);
        // The real search reply is waited out first, so it cannot come in after the reply fed in
        // below.
        BillRun.alert();
        Bundle offer = new Bundle();
        offer.putString("offer", "renew");
        // Status 200 with a body that is not JSON.
        new CanalPlusResponseCallback(canal, offer, "4110000000").onSuccess(new ApiResponse(200, "Service Unavailable"));
        AppRun.awaitAlert("Transaction Failed");
    }
}
