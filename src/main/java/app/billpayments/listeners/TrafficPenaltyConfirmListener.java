/*
 * Acts on the confirm button of a dialog built by TrafficPenaltyLicenseCallback: it closes the
 * dialog, starts TrafficPenaltyRegistration1 with the captured params and extras passed as JSON
 * strings, and finishes the registration screen held by the callback.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyRegistration1;

import org.json.JSONObject;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Dialog callback for TrafficPenaltyLicenseCallback: dismisses the dialog and
 * opens TrafficPenaltyRegistration1 with the given params and extras.
 */
public final class TrafficPenaltyConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    public final TrafficPenaltyLicenseCallback owner;
    /**
     * Both objects are captured at construction and serialised only at click time, so changes made
     * to them before the click are carried into the extras.
     */
    public final JSONObject params;
    public final JSONObject extras;

    public TrafficPenaltyConfirmListener(TrafficPenaltyLicenseCallback owner, JSONObject params,
                                         JSONObject extras) {
        this.owner = owner;
        this.params = params;
        this.extras = extras;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();

        Intent i = new Intent(owner.registration, TrafficPenaltyRegistration1.class);
        i.putExtra("params", params.toString());
        i.putExtra("extras", extras.toString());
        owner.registration.startActivity(i);
        owner.registration.finish();
    }
}
