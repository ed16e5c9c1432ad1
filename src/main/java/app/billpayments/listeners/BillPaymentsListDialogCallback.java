package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import c.a.a.f_2;

/**
 * After an other-billers response, sends the user back to the bill payments list without finishing
 * the current activity.
 */
final public class BillPaymentsListDialogCallback implements f_2.c_2 {
    public final OtherBillersResponseListener host;

    public BillPaymentsListDialogCallback(OtherBillersResponseListener host) {
        this.host = host;
    }

    @Override
    public final void a(f_2 messageDialog) {
        messageDialog.c(false);
        Intent intent = new Intent(host.activity, BillPaymentsList.class);
        host.activity.startActivity(intent);
    }
}
