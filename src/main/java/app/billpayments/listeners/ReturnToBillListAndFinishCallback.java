package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import c.a.a.f_2;

/**
 * Ends the Canal+ confirmation flow by opening the bill payments list and finishing the
 * confirmation activity.
 */
final public class ReturnToBillListAndFinishCallback implements f_2.c_2 {
    public final CanalPlusConfirmationCallback host;

    public ReturnToBillListAndFinishCallback(CanalPlusConfirmationCallback host) {
        this.host = host;
    }

    @Override
    public void a(f_2 dialog) {
        dialog.c(false);
        host.activity.startActivity(new Intent(host.activity, BillPaymentsList.class));
        // Finishing after the start call keeps Back from returning to a completed confirmation.
        host.activity.finish();
    }
}
