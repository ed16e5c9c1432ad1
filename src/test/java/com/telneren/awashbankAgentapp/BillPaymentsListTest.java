package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telneren.awashbankAgentapp.billpayments.AirTicketPayments;
import com.telneren.awashbankAgentapp.billpayments.AwashSchoolFees;
import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;
import com.telneren.awashbankAgentapp.billpayments.BuyAirtimeListActivity;
import com.telneren.awashbankAgentapp.billpayments.CanalPlus;
import com.telneren.awashbankAgentapp.billpayments.DerashPayments;
import com.telneren.awashbankAgentapp.billpayments.OtherBillers;
import com.telneren.awashbankAgentapp.billpayments.P2bP2gBills;
import com.telneren.awashbankAgentapp.billpayments.PostPaidBill;
import com.telneren.awashbankAgentapp.billpayments.SafaricomMainPostPaid;
import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyRegistration;
import com.telneren.awashbankAgentapp.billpayments.UnicashBillPayment;
import com.telneren.awashbankAgentapp.billpayments.WeeBirrBillPayment;
import com.telneren.awashbankAgentapp.billpayments.intapsBills;
import com.telneren.awashbankAgentapp.dstv.DstvGetCustomerDetails;

import org.junit.Test;

public class BillPaymentsListTest extends GatewayTest {

    @Test
    public void everyTileOpensItsScreenAndBackClosesIt() {
        // The whole loop runs on this one list, which has to stay open while each tile's screen
        // opens and closes.
        BillPaymentsList list = BillRun.list();
        // tile, screen, the screen's back control (0: its toolbar's navigation icon)
        Object[][] tiles = {
                {R.id.PrepaidCard, BuyAirtimeListActivity.class, R.id.backBillList},
                {R.id.DstvPayments, DstvGetCustomerDetails.class, R.id.backDstv},
                {R.id.SchoolFees, AwashSchoolFees.class, R.id.backShchoolFee},
                {R.id.PostPaidPayment, PostPaidBill.class, 0},
                {R.id.Derash, DerashPayments.class, R.id.backDerash},
                {R.id.EtswitchBills, P2bP2gBills.class, R.id.backEtswitch},
                {R.id.IntapsBills, intapsBills.class, R.id.backEtswitch},
                {R.id.safcompostPaid, SafaricomMainPostPaid.class, R.id.backShchoolFee},
                {R.id.AirTicketPayment, AirTicketPayments.class, R.id.back},
                {R.id.TrafficPenaltyPayments, TrafficPenaltyRegistration.class, R.id.backtraffic},
                {R.id.canalPlus, CanalPlus.class, R.id.backtraffic},
                {R.id.UnicashBillPayment, UnicashBillPayment.class, R.id.backotherbillers},
                {R.id.GenericBillers, OtherBillers.class, R.id.backotherbillers},
                {R.id.WeeBirrPayment, WeeBirrBillPayment.class, R.id.backotherbillers}};
        // Several screens share a back id (backEtswitch, backotherbillers and others). That is
        // fine, since each id is looked up inside its own screen.
        for (Object[] tile : tiles) {
            AppRun.tap(list, (Integer) tile[0]);
            // If the tile starts nothing, this is null and getClass() below throws.
            Activity screen = AppRun.next();
            // The class must match exactly; a subclass would fail.
            assertEquals(tile[1], screen.getClass());
            // Android never hands out 0 as a resource id, so 0 is free to mark "use the toolbar
            // icon".
            if ((Integer) tile[2] == 0) {
                BillRun.toolbarBack(screen, R.id.wallet_toolbar);
            } else {
                AppRun.tap(screen, (Integer) tile[2]);
            }
            // isFinishing() is true only after finish(). A back control that just starts another
            // screen fails here, and the message names the screen.
            assertTrue(tile[1] + " stays open", screen.isFinishing());
        }
        // Once every tile has been tried, the list's own back control must close it.
        AppRun.tap(list, R.id.backBillList);
        assertTrue(list.isFinishing());
    }
}
