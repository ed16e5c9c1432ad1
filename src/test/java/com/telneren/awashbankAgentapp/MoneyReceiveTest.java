package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;

/** Paying out a remittance by its secret code. */
public class MoneyReceiveTest extends GatewayTest {

    private static Activity moneyReceive() {
        AppRun.tap(AppRun.login("1000001", "1234"), R.id.moneyReceive);
        return AppRun.next();
    }

    private static void submit(Activity screen, String receiver, String code, String sender, String amount) {
        AppRun.type(screen, R.id.receiver_mobile, receiver);
        AppRun.type(screen, R.id.trnx_code, code);
        AppRun.type(screen, R.id.customerMobile, sender);
        AppRun.type(screen, R.id.remit_amount, amount);
        // The confirm button submits all four fields at once.
        AppRun.tap(screen, R.id.confirmfullfilment);
    }

    @Test
    public void paysARemittanceOnce() throws Exception {
        Activity screen = moneyReceive();
        submit(screen, "0916000001", "48213597", "0917000001", "1500");
        // The code is marked paid on the gateway before the agent confirms. Paying cash out
        // credits the float: 50000 + 1500 = 51500.
        SweetAlertDialog paid = AppRun.awaitAlert("Pay 1500.00 ETB cash to Kidist Mulugeta. Ref TX001001");
        assertTrue(BillRun.state(gateway, "remittances", "48213597").getBoolean("paid"));
        assertEquals(51500, available(FLOAT), 0.001);
        TxnRun.confirm(paid);
        assertTrue(AppRun.next() instanceof DashBoard);

        // The same code a second time is refused, and the float stays at 51500, so a remittance
        // pays only once.
        submit(screen, "0916000001", "48213597", "0917000001", "1500");
        AppRun.awaitAlert("Remittance already paid");
        assertEquals(51500, available(FLOAT), 0.001);
    }

    @Test
    public void fieldChecksAndRefusals() {
        Activity screen = moneyReceive();
        // Each row holds receiver, code, sender, amount and the expected message, with one bad
        // field. "5OO" has letters, 40 is under 50, 520 is no multiple of 50, the phones have 8
        // digits and the code has 7.
        String[][] cases = {
                {"0916000002", "73920518", "0917000002", "5OO", "Please Enter valid amount"},
                {"0916000002", "73920518", "0917000002", "40", "Enter a valid amount minimum 50 bir"},
                {"0916000002", "73920518", "0917000002", "520", "Enter a valid amount minimum must be multiples of 50 bir"},
                {"91600000", "73920518", "0917000002", "500", "Enter a valid Receiver mobile number."},
                {"0916000002", "73920518", "91700000", "500", "Enter a valid mobile number."},
                {"0916000002", "7392051", "0917000002", "500", "Enter a valid secret code."}};
        for (String[] c : cases) {
            submit(screen, c[0], c[1], c[2], c[3], c[4]);
        }
        // Valid input reaches the gateway, which checks it against the stored remittance: first
        // the amount, then the receiver phone.
        submit(screen, "0916000002", "73920518", "0917000002", "1000");
        AppRun.awaitAlert("Amount does not match the remittance");
        submit(screen, "0916000009", "73920518", "0917000002", "500");
        AppRun.awaitAlert("Receiver phone does not match");
    }

    /**
     * This is for input the screen itself refuses. It dismisses the message so the next row starts
     * with no dialog open.
     */
    private static void submit(Activity screen, String receiver, String code, String sender, String amount, String message) {
        submit(screen, receiver, code, sender, amount);
        assertEquals(message, AppRun.confirmText());
        TxnRun.okay();
    }
}
