package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;
import com.telneren.awashbankAgentapp.dstv.DstvListServices;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class DstvTest extends GatewayTest {

    /** Logs in, opens bill payments, the TV tile, and looks the smart card up; returns the lookup screen. */
    private static Activity lookup(String agent, String pin, String card) {
        AppRun.tap(AppRun.login(agent, pin), R.id.billPayments);
        AppRun.tap(AppRun.next(), R.id.DstvPayments);
        Activity details = AppRun.next();
        AppRun.type(details, R.id.et_SanrtCardNo, card);
        AppRun.tap(details, R.id.validateScard);
        return details;
    }

    /** Looks the card up as agent 1000001 and takes the offer to pay: the services menu. */
    private static Activity services(String card) {
        return services("1000001", "1234", card);
    }

    private static Activity services(String agent, String pin, String card) {
        lookup(agent, pin, card);
        // The card lookup offers to pay. Confirming that offer is what opens the services menu.
        TxnRun.confirm(BillRun.alert());
        return AppRun.next();
    }

    /** Opens a service from the menu. */
    private static Activity open(Activity services, int card) {
        AppRun.tap(services, card);
        return AppRun.next();
    }

    /** Types the customer's phone, pays and confirms the gateway's answer, which returns to the services menu. */
    private static String pay(Activity screen, int phone, int submit) {
        AppRun.type(screen, phone, "0912345678");
        AppRun.tap(screen, submit);
        // The type is checked before confirming, so a refused payment fails here with its own
        // dialog still in view.
        SweetAlertDialog paid = BillRun.alert();
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, paid.getAlertType());
        TxnRun.confirm(paid);
        // After a payment the app returns to the services menu, not to the bill payments list.
        assertTrue(AppRun.next() instanceof DstvListServices);
        // Callers compare only the start of this title.
        return paid.getTitleText();
    }

    private JSONObject customer(String card) {
        return BillRun.state(gateway, "dstv", "customers", card);
    }

    @Test
    public void cardLookupOpensTheServicesMenuWithTheCustomersName() {
        lookup("1000001", "1234", "7012345678");
        SweetAlertDialog found = BillRun.alert();
        assertEquals("Pay dstv service for Tewodros TK smart card number 7012345678?", found.getTitleText());
        TxnRun.confirm(found);
        Activity services = AppRun.next();
        assertTrue(services instanceof DstvListServices);
        assertEquals("Customer Name:Tewodros TK", BillRun.text(services, R.id.customerNamesHolder));
    }

    @Test
    public void payCurrentPackageSettlesTheDueAmount() throws Exception {
        Activity screen = open(services("7012345678"), R.id.Paycurrentpackage);
        SweetAlertDialog due = BillRun.alert();
        // The card starts with dueUsd 25, so 1437.50 / 25 = 57.5 birr per unit. The other DStv
        // amounts fit this rate too: 2587.50 = 45 units, 460 = 8 units and 230 = 4 units.
        assertEquals("Pay of 1437.50 to Dstv for smart card number 7012345678?", due.getTitleText());
        TxnRun.confirm(due);
        assertEquals("1437.50", BillRun.text(screen, R.id.et_inputAmount));
        assertEquals("2024-06-15", BillRun.text(screen, R.id.et_DueDate));
        assertTrue(pay(screen, R.id.currentpackagePhoneNo, R.id.btn_submit_currentPackage)
                .startsWith("Paid 1437.50 ETB to DStv for card 7012345678 (DStv payment)"));
        // Paying the whole amount due clears dueUsd to zero.
        assertEquals(0, customer("7012345678").getDouble("dueUsd"), 0.001);
        assertEquals(50000 - 1437.5, available(FLOAT), 0.001);
    }

    @Test
    public void changePackagePaysTheChosenProduct() throws Exception {
        Activity screen = open(services("7012345678"), R.id.changePackage);
        // The package list fills after the screen opens. The test waits for both entries before
        // selecting, or the selection would find nothing.
        AppRun.until(() -> ((Spinner) screen.findViewById(R.id.availablePackages)).getCount() == 2);
        BillRun.select(screen, R.id.availablePackages, "Home Max");
        assertEquals("2587.50", BillRun.text(screen, R.id.et_inputChangeAmount));
        assertTrue(pay(screen, R.id.changePackagePhoneNo, R.id.btn_submit_ChangePackage)
                .startsWith("Paid 2587.50 ETB to DStv for card 7012345678 (Home Max)"));
        assertEquals("HOME3", customer("7012345678").getString("package"));
        assertEquals(50000 - 2587.5, available(FLOAT), 0.001);
    }

    @Test
    public void addPackagePaysTheChosenAddOn() throws Exception {
        Activity screen = open(services("7012345678"), R.id.AddPackage);
        AppRun.until(() -> ((Spinner) screen.findViewById(R.id.AddPackagesList)).getCount() == 2);
        BillRun.select(screen, R.id.AddPackagesList, "Cinema Extra");
        assertEquals("460.00", BillRun.text(screen, R.id.et_inputAddAmount));
        assertTrue(pay(screen, R.id.AddPackagePhoneNo, R.id.btn_submit_AddPackage)
                .startsWith("Paid 460.00 ETB to DStv for card 7012345678 (Cinema Extra)"));
        assertEquals("XTRA1", customer("7012345678").getJSONArray("addons").getString(0));
        assertEquals(50000 - 460, available(FLOAT), 0.001);
    }

    @Test
    public void boxOfficePaysTheQuotedAmount() throws Exception {
        Activity screen = open(services("7012345678"), R.id.BoxOfficeCard);
        AppRun.type(screen, R.id.entercustomAmount, "230");
        AppRun.tap(screen, R.id.getboxofficeDetails);
        SweetAlertDialog quote = BillRun.alert();
        assertEquals("Pay Box office amount of 230.00 Bir to Dstv for smart card number 7012345678?", quote.getTitleText());
        TxnRun.confirm(quote);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.stepTwocustoem).getVisibility());
        // The box office screen shows the amount with two decimals.
        assertEquals("230.00", BillRun.text(screen, R.id.et_inputcusteAmount));
        assertTrue(pay(screen, R.id.BoxOfficePhoneNo, R.id.btn_submit_custom)
                .startsWith("Paid 230.00 ETB to DStv for card 7012345678 (DStv Box Office)"));
        JSONArray payments = gateway.state().getJSONObject("dstv").getJSONArray("payments");
        // The box office payment is kept only in the payment list, under package BO.
        assertEquals("BO", payments.getJSONObject(0).getString("package"));
        assertEquals(50000 - 230, available(FLOAT), 0.001);
    }

    @Test
    public void customAmountPaysTowardsTheAccount() throws Exception {
        Activity screen = open(services("7012345678"), R.id.customePayment);
        AppRun.type(screen, R.id.entercustomAmount, "575");
        AppRun.tap(screen, R.id.getCustomDetails);
        SweetAlertDialog quote = BillRun.alert();
        assertEquals("Pay custom amount of 575.00 Bir to Dstv for smart card number 7012345678?", quote.getTitleText());
        TxnRun.confirm(quote);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.stepTwocustoem).getVisibility());
        // Unlike box office, the custom amount field keeps the amount as typed, without decimals.
        assertEquals("575", BillRun.text(screen, R.id.et_inputcusteAmount));
        assertTrue(pay(screen, R.id.customePaymentPhoneNo, R.id.btn_submit_custom)
                .startsWith("Paid 575.00 ETB to DStv for card 7012345678 (DStv payment)"));
        // 575 birr at 57.5 per unit is 10, so the due amount falls from 25 to 15.
        assertEquals(15, customer("7012345678").getDouble("dueUsd"), 0.001);
        assertEquals(50000 - 575, available(FLOAT), 0.001);
    }

    @Test
    public void pvrPaysTheFee() throws Exception {
        Activity screen = open(services("7012345678"), R.id.pvrCard);
        SweetAlertDialog fee = BillRun.alert();
        assertEquals("Pay pvr amount of 230.00 Birr to Dstv for smart card number 7012345678?", fee.getTitleText());
        TxnRun.confirm(fee);
        assertEquals("230.00", BillRun.text(screen, R.id.et_pvrAmount));
        // The PVR screen submits with the same button id as the custom payment screen.
        assertTrue(pay(screen, R.id.pvrCustomerPhoneNo, R.id.btn_submit_custom)
                .startsWith("Paid 230.00 ETB to DStv for card 7012345678 (DStv PVR fee)"));
        assertTrue(customer("7012345678").getBoolean("pvrPaid"));
        assertEquals(50000 - 230, available(FLOAT), 0.001);
    }

    @Test
    public void cardNumberChecks() {
        // Nine digits are refused on the device. The ten-digit 7000000000 reaches the gateway and
        // is not found there.
        Activity details = lookup("1000001", "1234", "701234567");
        assertEquals("Enter a valid smart card number.", BillRun.alert().getContentText());
        TxnRun.confirm(BillRun.alert());
        AppRun.type(details, R.id.et_SanrtCardNo, "7000000000");
        AppRun.tap(details, R.id.validateScard);
        SweetAlertDialog unknown = BillRun.alert();
        assertEquals(SweetAlertDialog.ERROR_TYPE, unknown.getAlertType());
        assertEquals("Smart card not found", unknown.getTitleText());
        TxnRun.confirm(unknown);
        // An unknown card sends the agent back to bill payments, not to the services menu.
        assertTrue(AppRun.next() instanceof BillPaymentsList);
    }

    @Test
    public void amountAndPhoneChecks() throws Exception {
        Activity services = services("7012345678");
        Activity boxOffice = open(services, R.id.BoxOfficeCard);
        // 4.99 is below the minimum of 5.
        AppRun.type(boxOffice, R.id.entercustomAmount, "4.99");
        AppRun.tap(boxOffice, R.id.getboxofficeDetails);
        assertEquals("Enter valid amount minimum 5 bir", BillRun.alert().getContentText());
        TxnRun.confirm(BillRun.alert());
        Activity custom = open(services, R.id.customePayment);
        // The value of 5. is the minimum, yet the trailing dot still fails the amount check.
        AppRun.type(custom, R.id.entercustomAmount, "5.");
        AppRun.tap(custom, R.id.getCustomDetails);
        assertEquals("Enter valid amount minimum 5 bir", BillRun.alert().getContentText());
        TxnRun.confirm(BillRun.alert());

        Activity current = open(services, R.id.Paycurrentpackage);
        // Confirms the due-amount offer so that the phone field can be reached.
        TxnRun.confirm(BillRun.alert());
        AppRun.type(current, R.id.currentpackagePhoneNo, "091234567");
        AppRun.tap(current, R.id.btn_submit_currentPackage);
        assertEquals("Please enter a valid customer mobile number", BillRun.alert().getContentText());
        TxnRun.confirm(BillRun.alert());
        assertTrue(AppRun.next() instanceof DstvListServices);
        // Nothing was paid: dueUsd stays at 25 and no payment is recorded.
        assertEquals(25, customer("7012345678").getDouble("dueUsd"), 0.001);
        assertEquals(0, gateway.state().getJSONObject("dstv").getJSONArray("payments").length());
    }

    @Test
    public void settledAccountAndShortFloatAreRefused() throws Exception {
        // At the seed state, card 7098765432 has nothing due and no PVR service.
        Activity services = services("7098765432");
        open(services, R.id.Paycurrentpackage);
        assertEquals("No amount due: bill already paid", BillRun.alert().getTitleText());
        TxnRun.confirm(BillRun.alert());
        assertTrue(AppRun.next() instanceof DstvListServices);
        open(services, R.id.pvrCard);
        assertEquals("No PVR service on this account", BillRun.alert().getTitleText());
        TxnRun.confirm(BillRun.alert());
        assertTrue(AppRun.next() instanceof DstvListServices);

        // Agent 1000003's float holds 100, less than the 1437.50 due. The gateway refuses, and
        // neither dueUsd nor the float changes.
        Activity screen = open(services("1000003", "5678", "7012345678"), R.id.Paycurrentpackage);
        TxnRun.confirm(BillRun.alert());
        AppRun.type(screen, R.id.currentpackagePhoneNo, "0912345678");
        AppRun.tap(screen, R.id.btn_submit_currentPackage);
        SweetAlertDialog refused = BillRun.alert();
        assertEquals(SweetAlertDialog.ERROR_TYPE, refused.getAlertType());
        assertEquals("Insufficient float balance", refused.getTitleText());
        assertEquals(25, customer("7012345678").getDouble("dueUsd"), 0.001);
        assertEquals(100, available("01320100003003"), 0.001);
    }
}
