package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import c.a.a.f_2;

/**
 * After a traffic payment response, opens the bill payments list and finishes the traffic screen.
 */
final public class ReturnToBillListAndFinishCallbackW implements f_2.c_2{
    public final TrafficPaymentApiCallback host;

    public ReturnToBillListAndFinishCallbackW(TrafficPaymentApiCallback host) {
        this.host = host;
    }

    @Override
    public void a(f_2 dialog) {
        dialog.c(false);
        Intent intent = new Intent(host.activity, BillPaymentsList.class);
        host.activity.startActivity(intent);
        // Finishing after the start call keeps Back from returning to the submitted form.
        host.activity.finish();
    }
}
