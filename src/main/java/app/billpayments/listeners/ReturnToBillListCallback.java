package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import c.a.a.f_2;

/**
 * After a school fees response, returns to the bill payments list and leaves the current activity
 * on the stack.
 */
final public class ReturnToBillListCallback implements f_2.c_2{
    public final UnicashSchoolFeesResponseListener host;

    public ReturnToBillListCallback(UnicashSchoolFeesResponseListener host) {
        this.host = host;
    }

    @Override
    public void a(f_2 dialog) {
        dialog.c(false);
        Intent intent = new Intent(host.activity, BillPaymentsList.class);
        host.activity.startActivity(intent);
    }
}
