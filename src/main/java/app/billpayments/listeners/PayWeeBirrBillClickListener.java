/*
 * Handles the pay tap on the bill payment screen. It reads the customer phone and the spinner's
 * payment method, rejects a short phone, and builds one JSON request from the screen's inputs and
 * the agent's stored preferences. A cash payment is sent directly through the activity's secure
 * request sender under the PAYUNICASHBILLS action while a non-cancelable progress dialog is shown.
 * Any other method hands the request, serialized as a string, to the OTP validation screen
 * instead.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;
import com.telneren.awashbankAgentapp.billpayments.WeeBirrBillPayment;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.AgentPreferences;
import app.request.SecureRequestSender;
import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;

public final class PayWeeBirrBillClickListener implements View.OnClickListener {
    public final WeeBirrBillPayment activity;

    @Override
    final public void onClick(View view) {
        WeeBirrBillPayment payment = activity;
        String phone = payment.phoneInput.getText().toString().trim();
        String paymentMethod = AppUtils.selectedText(payment.billOptionSpinner);
        // Only length is checked: a trimmed phone of 10 or more characters passes. A 9-character
        // entry shows the message and nothing is built or sent.
        if (phone.length() < 10) {
            payment.showMessageDialog("Please enter a valid customer mobile number");
        } else {
            JSONObject request = new JSONObject();

            try {
                request.put("action", "payWebirrbill");
                request.put("username", AgentPreferences.getMobile(payment));
                request.put("customerNames", payment.nameInput.getText().toString().trim());
                // The same numberInput text is sent twice, as wbcCode and as billno. The agent
                // mobile likewise fills both username and agentMobileNo.
                request.put("wbcCode", payment.numberInput.getText().toString());
                request.put("webirraccount", payment.billerValue);
                request.put("amount", payment.amountInput.getText().toString().trim());
                request.put("billerID", payment.merchantInput.getText().toString().trim());
                request.put("custPhoneNumber", phone);
                request.put("billno", payment.numberInput.getText().toString());
                request.put("debitAccount", AgentPreferences.getFloatAccount(payment));
                request.put("description", payment.descriptionInput.getText().toString().trim());
                request.put("debitbranch", "000010001");
                request.put("selectedPaymentMethod", paymentMethod);
                request.put("agentMobileNo", AgentPreferences.getMobile(payment));
                request.put("agentId", AgentPreferences.getFsanosName(payment));
                request.put("agentCategory", AgentPreferences.getCategory(payment));
                request.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(payment));
                request.put("agent_name", AgentPreferences.getAgentName(payment));
                // txn_option is fixed to CASH on both branches; the method the user picked travels
                // separately as selectedPaymentMethod.
                request.put("txn_option", "CASH");
                request.put("lang", payment.billerCatalog.language);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Compared ignoring case, so a spinner value of "cash" or "Cash" also takes the direct
            // send path.
            if (paymentMethod.equalsIgnoreCase("CASH")) {
                // The progress dialog is kept in the activity's loadingDialog field rather than a
                // local, so code holding the activity can reach it after this method returns.
                // Making it non-cancelable stops the user closing it while the request runs.
                ProgressHelper progressConfig = (payment.loadingDialog = new SweetAlertDialog(payment, 5)).getProgressHelper();
                progressConfig.setBarColor(Color.parseColor("#A5DC86"));
                payment.loadingDialog.setTitleText("Submitting your bill...");
                payment.loadingDialog.setCancelable(false);
                payment.loadingDialog.show();
                SecureRequestSender requestSender = payment.presenter;
                requestSender.sendSecureRequest("PAYUNICASHBILLS", "https://agency.bank.example:8443/supperAgency", request);
            } else {
                // debitAccount is removed before the handoff, so the OTP screen receives every
                // other field but not the float account. The JSON travels as a string extra named
                // paymentDetails.
                request.remove("debitAccount");
                Intent intent = new Intent(payment, TransactionsOtpValidation.class);
                intent.putExtra("paymentDetails", request.toString());
                payment.startActivity(intent);
            }

        }
    }

    public PayWeeBirrBillClickListener(final WeeBirrBillPayment activity) {
        super();
        this.activity = activity;
    }
}
