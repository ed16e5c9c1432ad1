/*
 * Click handler that checks the bill id entered on the SafaricomTrustAcc screen and sends a lookup
 * under the VALIDATEBILLERID tag through the activity's presenter. It stores the id in
 * selectedPaymentOption, where SafaricomTrustPayListener later reads it as agent_code. While the
 * request runs, a non-cancelable progress dialog is kept in activity.progressDialog.
 */
package app.billpayments.listeners;

import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.SafaricomTrustAcc;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;
import app.prefs.AgentPreferences;

import org.json.JSONObject;

public final class SafaricomTrustLookupListener implements View.OnClickListener {

    public final SafaricomTrustAcc activity;

    public SafaricomTrustLookupListener(SafaricomTrustAcc activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The entered id is kept on the activity even when it fails the check below.
        activity.selectedPaymentOption = AppUtils.getText(activity.billerIdInput);

        String accountNumber =  activity.selectedPaymentOption;

        // Ids under five characters, empty input included, get a message and no request.
        if (accountNumber.length() < 5){
            activity.showMessageDialog("Please enter valid bill id.");
        } else {
            JSONObject params = new JSONObject();

            try {
                params.put("action", "safaricomTrustaccountlookup");
                params.put("agent_code", activity.selectedPaymentOption);
                // username is the agent's mobile number from AgentPreferences.
                params.put("username", AgentPreferences.getMobile(activity));

                activity.progressDialog = new SweetAlertDialog(activity, 5);

                // progress indicator colour
                ProgressHelper progressHelper = activity.progressDialog.getProgressHelper();
                progressHelper.setBarColor(Color.parseColor("#A5DC86"));
                activity.progressDialog.setTitleText("validating agent id...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();

                activity.presenter.sendSecureRequest("VALIDATEBILLERID",
                        "https://agency.bank.example:8443/supperAgency", params);
            } catch (Exception e) {
                // Failures are only logged; the user sees no message.
                e.printStackTrace();
            }
        }
    }
}
