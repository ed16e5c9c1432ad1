package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** P2B/P2G (EthSwitch) inquiry: billers come from the login reply; the screen has no payment step. */
public class P2bP2gTest extends GatewayTest {

    private static void inquire(Activity screen, String biller, String account) {
        // The biller is chosen by its spinner label; these labels come from the login reply.
        BillRun.select(screen, R.id.etbillerIds, biller);
        AppRun.type(screen, R.id.et_input_AccountNumber, account);
        AppRun.tap(screen, R.id.getBillBilldetails);
    }

    @Test
    public void inquiryShowsTheAmountDue() {
        Activity screen = BillRun.open(R.id.EtswitchBills);
        inquire(screen, "Green Hills City (P2G)", "CA20001");
        // An inquiry only reads, so the float stays at 50000.
        AppRun.until(() -> "Account CA20001 of Addis Ketema Traders: 3250.00 ETB due".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50000, available(FLOAT), 0.001);
    }

    @Test
    public void emptyAccountAndUnknownAccount() {
        Activity screen = BillRun.open(R.id.EtswitchBills);
        // An empty account number is refused on the screen.
        inquire(screen, "Sky Lion Airways (P2B)", "");
        assertEquals("Please enter a valid account number.", BillRun.sweet().getContentText());
        // CA20001 belongs to the other biller
        inquire(screen, "Sky Lion Airways (P2B)", "CA20001");
        // The gateway's refusal appears as a NORMAL_TYPE dialog.
        assertEquals("Account not found", AppRun.awaitSweet(SweetAlertDialog.NORMAL_TYPE).getContentText());
    }
}
