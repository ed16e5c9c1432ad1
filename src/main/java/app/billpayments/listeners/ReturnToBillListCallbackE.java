package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import c.a.a.f_2;

/**
 * After an air ticket response, returns to the bill payments list and leaves the current activity
 * on the stack.
 */
final public class ReturnToBillListCallbackE implements f_2.c_2{
    public final AirTicketResponseListener host;

    public ReturnToBillListCallbackE(AirTicketResponseListener host) {
        this.host = host;
    }

    @Override
    public void a(f_2 dialog) {
        dialog.c(false);
        Intent intent = new Intent(host.activity, BillPaymentsList.class);
        host.activity.startActivity(intent);
    }
}
