/*
 * Dialog confirm action that moves from registration to payment. It dismisses the dialog, then
 * starts TrafficPenaltyPayments with the given parameters as JSON text and the ticket number from
 * the callback's activity. Finally it finishes that activity, so pressing back does not return to
 * it.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyPayments;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.json.JSONObject;

public final class TrafficPenaltyPayListener implements SweetAlertDialog.OnSweetClickListener {

    public final TrafficPenaltyRegistrationCallback host;
    public final JSONObject params;

    public TrafficPenaltyPayListener(TrafficPenaltyRegistrationCallback host, JSONObject params) {
        this.host = host;
        this.params = params;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        Intent intent;

        dialog.dismissWithAnimation();
        intent = new Intent(host.activity, TrafficPenaltyPayments.class);
        intent.putExtra("params", params.toString());
        intent.putExtra("ticket", host.activity.ticketNumber);
        host.activity.startActivity(intent);
        host.activity.finish();
    }
}
