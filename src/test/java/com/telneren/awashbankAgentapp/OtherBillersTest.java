package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import org.json.JSONArray;
import org.junit.Test;

/** Other (generic) billers. */
public class OtherBillersTest extends GatewayTest {

    private static void lookup(Activity screen, String billerId) {
        AppRun.type(screen, R.id.et_biller_id, billerId);
        AppRun.tap(screen, R.id.getpaymentbillerName);
    }

    /**
     * Every payment is made in CASH with the description "May power", which the success text
     * repeats.
     */
    private static void pay(Activity screen, String amount, String phone) {
        AppRun.type(screen, R.id.et_input_billerAmount, amount);
        AppRun.type(screen, R.id.OtherBillscustomerPhoneNo, phone);
        AppRun.type(screen, R.id.et_input_description_otherbilles, "May power");
        BillRun.select(screen, R.id.otherbillesPayOption, "CASH");
        AppRun.tap(screen, R.id.btn_submit_otherbillers);
    }

    @Test
    public void cashPaymentToABiller() {
        Activity screen = BillRun.open(R.id.GenericBillers);
        lookup(screen, "BIL002");
        // The biller lookup asks for confirmation; the payment step only appears after confirming.
        assertEquals("Pay bill to National Power Utility?", AppRun.awaitSweet(SweetAlertDialog.WARNING_TYPE).getContentText());
        BillRun.confirm();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_stepTwootherbillesrs).getVisibility());
        assertEquals("BILLER NAME: National Power Utility", BillRun.text(screen, R.id.billerName));

        pay(screen, "750", "0913456789");
        SweetAlertDialog done = AppRun.awaitSweet(SweetAlertDialog.SUCCESS_TYPE);
        assertTrue(done.getContentText(), done.getContentText().startsWith("Paid 750.00 ETB for National Power Utility bill (May power)"));
        // A cash bill payment debits the float: 50000 - 750 = 49250.
        assertEquals(50000 - 750, available(FLOAT), 0.001);
        JSONArray payments = gateway.state().optJSONArray("billPayments");
        // The newest billPayments entry must be this payment.
        assertEquals("BIL002", payments.optJSONObject(payments.length() - 1).optString("bill"));
        BillRun.confirm();
        assertTrue(AppRun.next() instanceof BillPaymentsList);
    }

    @Test
    public void inputChecksAndUnknownBiller() {
        Activity screen = BillRun.open(R.id.GenericBillers);
        // The amount field takes whole numbers only, as the pay check's Integer.parseInt expects.
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((TextView) screen.findViewById(R.id.et_input_billerAmount)).getInputType());
        // "BI" is refused on the screen. BIL999 reaches the gateway, whose reply arrives
        // asynchronously.
        lookup(screen, "BI");
        assertEquals("Please enter valid bill id.", BillRun.sweet().getContentText());
        lookup(screen, "BIL999");
        AppRun.until(() -> "Biller not found".equals(BillRun.sweet().getContentText()));

        // Each row holds amount, phone and expected message. Both an empty amount and 4 give the
        // minimum-5 message, and a 9-digit phone is refused.
        String[][] forms = {
                {"", "0913456789", "Enter valid amount minimum 5 bir."},
                {"750", "091345678", "Please enter a valid customer mobile number"},
                {"4", "0913456789", "Enter valid amount minimum 5 bir."}};
        for (String[] form : forms) {
            pay(screen, form[0], form[1]);
            assertEquals(form[2], BillRun.sweet().getContentText());
        }
        // No refused payment touches the float.
        assertEquals(50000, available(FLOAT), 0.001);
    }
}
