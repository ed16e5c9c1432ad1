/*
 * Handles the confirm tap of an offer dialog. It closes the dialog, reads the "offer" extra from
 * the bundle it was built with, and starts CanalPlusNewActivity for "change" or
 * CanalPlusRenewActivity for "renew". Each target gets the card number and the params as a JSON
 * string. The host activity is then finished, so the offer screen leaves the back stack.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.os.Bundle;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.billpayments.CanalPlusNewActivity;
import com.telneren.awashbankAgentapp.billpayments.CanalPlusRenewActivity;

import org.json.JSONObject;

public final class CanalPlusOfferDialogCallback implements SweetAlertDialog.OnSweetClickListener {
    /**
     * These values are captured when the dialog is built and read only when the button is tapped,
     * so they must still describe the same card at that point.
     */
    public final CanalPlusResponseCallback host;
    public final Bundle bundle;
    public final String cardNumber;
    public final JSONObject params;

    public CanalPlusOfferDialogCallback(CanalPlusResponseCallback host, Bundle bundle, String cardNumber, JSONObject params) {
        this.host = host;
        this.bundle = bundle;
        this.cardNumber = cardNumber;
        this.params = params;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        CanalPlusResponseCallback host = this.host;
        Bundle extras = this.bundle;
        String numCard = this.cardNumber;
        JSONObject jsonParams = this.params;
        dialog.dismissWithAnimation();
        Intent iLoad;
        // A missing "offer" extra makes offer null, and the switch then throws a
        // NullPointerException.
        String offer = extras.getString("offer");

        // Matching is exact and case-sensitive. Any other value, such as "Renew", starts nothing,
        // but the host is still finished below.
        switch (offer) {
            case "change":
                iLoad = new Intent(host.activity, CanalPlusNewActivity.class);
                iLoad.putExtra("numCard", numCard);
                // The params go as text because an Intent extra can't carry a JSONObject directly,
                // so the receiving screen has to parse the string back.
                iLoad.putExtra("params", jsonParams.toString());
                host.activity.startActivity(iLoad);
                break;
            case "renew":
                iLoad = new Intent(host.activity, CanalPlusRenewActivity.class);
                iLoad.putExtra("numCard", numCard);
                iLoad.putExtra("params", jsonParams.toString());
                host.activity.startActivity(iLoad);
                break;
        }

        // This runs after startActivity, so the new screen replaces the host, and back does not
        // return to the offer screen.
        host.activity.finish();
    }
}
