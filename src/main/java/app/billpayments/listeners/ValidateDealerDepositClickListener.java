/*
 * Click handler for the dealer deposit screen's validate button. It copies the code and amount
 * inputs into the activity's dealerName and dealerNumber fields and rejects a code shorter than
 * five characters. Otherwise it sends a lookup request under the VALIDATEBILLERID action through
 * the activity's request sender while a non-cancelable progress dialog is shown.
 */
package app.billpayments.listeners;

import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.SafaricomDealerDeposit;

import org.json.JSONObject;

import app.prefs.AgentPreferences;
import app.request.SecureRequestSender;
import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;

public final class ValidateDealerDepositClickListener implements View.OnClickListener {
    public final SafaricomDealerDeposit activity;

    @Override
    public final void onClick(View view) {
        SafaricomDealerDeposit deposit = this.activity;
        // Both fields are written before the length check, so even a rejected entry replaces the
        // stored values.
        deposit.dealerName = AppUtils.getText(deposit.billerIdInput);
        deposit.dealerNumber = AppUtils.getText(deposit.dealerDepositInput);
        // Five characters is the minimum: "12345" is sent, while "1234" shows the message and
        // sends nothing.
        if (deposit.dealerName.length() < 5) {
            deposit.showMessageDialog("Please enter valid bill id.");
        } else {
            JSONObject request = new JSONObject();

            try {
                request.put("action", "safaricomDealerdepositlookup");
                request.put("dealer_code", deposit.dealerName);
                request.put("amount", deposit.dealerNumber);
                request.put("transfer_number", "");
                String username = AgentPreferences.getMobile(deposit);
                request.put("username", username);
                // The dialog is kept in the activity's progressDialog field so code holding the
                // activity can dismiss it after this method returns.
                ProgressHelper progressConfig = (deposit.progressDialog = new SweetAlertDialog(deposit, 5)).getProgressHelper();
                progressConfig.setBarColor(Color.parseColor("#A5DC86"));
                deposit.progressDialog.setTitleText("validating agent id...");
                deposit.progressDialog.setCancelable(false);
                deposit.progressDialog.show();
                SecureRequestSender requestSender = deposit.requestSender;
                requestSender.sendSecureRequest("VALIDATEBILLERID", "https://agency.bank.example:8443/supperAgency", request);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public ValidateDealerDepositClickListener(SafaricomDealerDeposit activity) {
        super();
        this.activity = activity;
    }
}
