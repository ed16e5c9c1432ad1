/*
 * Submit handler for the dealer deposit screen. It reads the form, checks the customer phone
 * length, and builds a JSON request that mixes form values with agent data from AgentPreferences.
 * For the CASH payment mode it shows a blocking progress dialog and sends the request through the
 * activity's requestSender under the PAYUNICASHBILLS header. For any other mode it drops the debit
 * account and passes the request as a string extra to TransactionsOtpValidation.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import app.prefs.AgentPreferences;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;
import com.telneren.awashbankAgentapp.billpayments.SafaricomDealerDeposit;

import common.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SafaricomSubmitListener implements View.OnClickListener {
    public final SafaricomDealerDeposit activity;

    public SafaricomSubmitListener(SafaricomDealerDeposit activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        SafaricomDealerDeposit activity = this.activity;
        // Phone, name and the agent-name view text are trimmed. The description and amount come
        // through AppUtils.getText. Only the customer phone is checked below, and the other fields
        // go into the request as read.
        String customer = activity.customerPhoneInput.getText().toString().trim();
        String receiverName = activity.customerNameInput.getText().toString().trim();
        String paymentMode = AppUtils.selectedText(activity.payOptionSpinner);
        String refText = AppUtils.getText(activity.descriptionInput);
        String amount = AppUtils.getText(activity.amountInput);
        String receiverMobile = activity.agentNameView.getText().toString().trim();


        // Only the length is checked. A 9-character entry gets the message and nothing is sent,
        // while 10 or more characters of any kind pass.
        if (customer.length() < 10) {
            activity.showMessageDialog("Please enter a valid customer mobile number");
        } else {
            JSONObject o = new JSONObject();
            try {
                o.put("action", "safaricomDealerdepositpayment");
                o.put("username", AgentPreferences.getMobile(activity));
                // The dealer code is taken from activity.dealerName. The dealer_name key below is
                // filled from the agentNameView text.
                o.put("dealer_code", activity.dealerName);

                o.put("dealer_name", receiverMobile);
                o.put("description", refText);
                o.put("amount", amount);
                o.put("custPhoneNumber", customer);
                o.put("customer_name", receiverName);

                o.put("debitAccount", AgentPreferences.getFloatAccount(activity));
                // The debit branch is a fixed value in the request, not read from preferences or
                // from the form.
                o.put("debitbranch", "000010001");
                o.put("selectedPaymentMethod", paymentMode);
                o.put("agentMobileNo", AgentPreferences.getMobile(activity));
                o.put("agentId", AgentPreferences.getFsanosName(activity));
                o.put("agentCategory", AgentPreferences.getCategory(activity));
                o.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(activity));
                o.put("agent_name", AgentPreferences.getAgentName(activity));
                o.put("txn_option", "CASH");
                // The language comes from the activity's appSettings, not from AgentPreferences.
                o.put("lang", activity.appSettings.language);

                Log.d("Request2::::--------", o.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The comparison ignores case, so "cash" or "Cash" also take the sending branch.
            if (paymentMode.equalsIgnoreCase("CASH")) {
                // progress dialog shown while the deposit request is sent
                activity.progressDialog = new SweetAlertDialog(activity, 5);
                ProgressHelper progressHelper = activity.progressDialog.getProgressHelper();
                progressHelper.setBarColor(Color.parseColor("#A5DC86"));
                activity.progressDialog.setTitleText("Submitting your bill...");
                // The dialog can't be cancelled, so it stays up until something dismisses
                // activity.progressDialog.
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                // The request goes out only after the dialog is shown, so the progress indicator
                // is already visible when a reply arrives.
                activity.requestSender.sendSecureRequest("PAYUNICASHBILLS", "https://agency.payments.example:8443/supperAgency", o);
            } else {
                // Non-cash modes remove debitAccount but keep txn_option as "CASH".
                // UnicashSubmitListener, by contrast, removes both.
                o.remove("debitAccount");
                Intent i = new Intent(activity, TransactionsOtpValidation.class);
                i.putExtra("paymentDetails", o.toString());
                // The deposit screen is not finished, so it stays below the OTP screen on the back
                // stack.
                activity.startActivity(i);
            }
        }
    }
}
