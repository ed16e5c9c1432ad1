/*
 * Click handler that checks a bill reference on the bill payment screen. It stores the biller id
 * input in the activity's billerRef field and rejects references shorter than five characters.
 * Otherwise it sends a lookup with that reference as wbcCode under the VALIDATEBILLERID action,
 * with a non-cancelable progress dialog held in loadingDialog.
 */
package app.billpayments.listeners;

import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.WeeBirrBillPayment;

import org.json.JSONObject;

import app.prefs.AgentPreferences;
import app.request.SecureRequestSender;
import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;

public final class ValidateWeeBirrBillClickListener implements View.OnClickListener {
    public final WeeBirrBillPayment activity;

    @Override
    final public void onClick(View view) {
        WeeBirrBillPayment payment = activity;
        // The assignment sits inside the condition, so billerRef is updated even when the check
        // fails. "ABCD" is rejected, while "ABCDE" is sent.
        if ((payment.billerRef = AppUtils.getText(payment.billerIdInput)).length() < 5) {
            payment.showMessageDialog("Please enter valid bill id.");
        } else {
            JSONObject request = new JSONObject();

            try {
                request.put("action", "getWebirrbill");
                request.put("wbcCode", payment.billerRef);
                request.put("username", AgentPreferences.getMobile(payment));
                ProgressHelper progressConfig = (payment.loadingDialog = new SweetAlertDialog(payment, 5)).getProgressHelper();
                progressConfig.setBarColor(Color.parseColor("#A5DC86"));
                payment.loadingDialog.setTitleText("validating biller id...");
                payment.loadingDialog.setCancelable(false);
                payment.loadingDialog.show();
                SecureRequestSender requestSender = payment.presenter;
                requestSender.sendSecureRequest("VALIDATEBILLERID", "https://agency.bank.example:8443/supperAgency", request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ValidateWeeBirrBillClickListener(final WeeBirrBillPayment activity) {
        super();
        this.activity = activity;
    }
}
