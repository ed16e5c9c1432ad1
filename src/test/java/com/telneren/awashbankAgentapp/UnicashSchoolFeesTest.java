package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;
import com.telneren.awashbankAgentapp.billpayments.UnicashSchoolFees;

import org.json.JSONObject;
import org.junit.Test;

/** Unicash school fees: a student looked up on the school fees card, one of the bills paid. */
public class UnicashSchoolFeesTest extends GatewayTest {

    private static Activity lookup(String studentId) {
        Activity fees = BillRun.open(R.id.SchoolFees);
        AppRun.type(fees, R.id.et_input_UnicashstudentId, studentId);
        AppRun.tap(fees, R.id.submitLayout);
        return fees;
    }

    private JSONObject bill(int i) {
        // Student ST501 of school USC01 in the gateway's state.
        return BillRun.state(gateway, "unicashSchools", "USC01", "students", "ST501").optJSONArray("bills").optJSONObject(i);
    }

    @Test
    public void chosenBillIsPaidInCash() {
        lookup("ST501");
        UnicashSchoolFees screen = (UnicashSchoolFees) AppRun.awaitNext();
        assertEquals("School Name: Hope Academy", BillRun.text(screen, R.id.schoolName));
        assertEquals("Student Name: Abel Kassa", BillRun.text(screen, R.id.StudentName));
        // The bill list comes after the names; the form can be used only once submit is shown.
        AppRun.until(() -> screen.findViewById(R.id.submitLayout).isShown());
        BillRun.select(screen, R.id.billSpinnerner, "Transport June");
        assertEquals("350.00", BillRun.text(screen, R.id.amount));

        // Read before paying so the check is on the change, +350.
        double school = available("01320555000003");
        AppRun.type(screen, R.id.UnicashCustomerPhoneNo, "0912345678");
        BillRun.select(screen, R.id.DepitAccount, "CASH");
        AppRun.tap(screen, R.id.btn_submitUnicashfees);
        SweetAlertDialog done = AppRun.awaitSweet(SweetAlertDialog.SUCCESS_TYPE);
        assertTrue(done.getTitleText(), done.getTitleText().startsWith("Paid 350.00 ETB for school bill USB-501-2 of Abel Kassa"));
        assertEquals(50000 - 350, available(FLOAT), 0.001);
        assertEquals(school + 350, available("01320555000003"), 0.001);
        assertFalse(bill(0).optBoolean("paid"));
        // Only the chosen second bill, Transport June, is marked paid.
        assertTrue(bill(1).optBoolean("paid"));
        BillRun.confirm();
        assertTrue(AppRun.next() instanceof BillPaymentsList);
    }

    @Test
    public void unknownStudentIsRefused() {
        lookup("ST999");
        assertEquals("Student not found", AppRun.awaitSweet(SweetAlertDialog.ERROR_TYPE).getContentText());
        BillRun.confirm();
        // The refusal opens no new screen.
        assertEquals(null, AppRun.next());
    }
}
