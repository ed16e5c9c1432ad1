/*
 * Validates the money receive fulfillment form and, when every check passes, sends a
 * MoneyReceiveFulfillment request through the screen's request sender under the tag FULFILLMENT.
 * Checks run in a fixed order: amount, receiver number, sender number, then the code. Only the
 * first failing check is reported, through the screen's confirm dialog. The request uses the
 * agent's float account from AgentPreferences as both debit and credit account, and takes its
 * language from the screen's session manager.
 */
package app.agent.listeners;

import android.view.View;

import app.prefs.AgentPreferences;
import app.request.SecureRequestSender;
import com.telneren.awashbankAgentapp.MoneyRecieveFullfilment;

import org.json.JSONException;
import org.json.JSONObject;
import common.util.AppUtils;

public final class FulfillmentSubmitClick implements View.OnClickListener {
    public final MoneyRecieveFullfilment screen;

    public FulfillmentSubmitClick(MoneyRecieveFullfilment screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        MoneyRecieveFullfilment activity = this.screen;
        String trxCode = AppUtils.getText(activity.trnxCodeField);
        final String receiverNo = AppUtils.getText(activity.receiverMobileField);
        final String sender = AppUtils.getText(activity.customerMobileField);
        final String amountText = AppUtils.getText(activity.remitAmountField);
        // Parsed only when the text is a number; otherwise the first check below reports it.
        Float amount = amountText.matches("\\d+(?:\\.\\d+)?") ? Float.valueOf(amountText) : null;

        String message;
        // The amount must be digits with an optional fractional part, so signs, commas, spaces or
        // an empty field fail here, for example 1,000 or -50. After that it must be at least 50
        // and leave no remainder when divided by 50. For example, 150 passes, while 75 leaves 25
        // and 50.5 leaves 0.5, and both are rejected.
        if (!amountText.matches("\\d+(?:\\.\\d+)?")) {
            message = "Please Enter valid amount";
        } else if (amount < 50.0F) {
            message = "Enter a valid amount minimum 50 bir";
        } else if (amount % 50.0F != 0.0F) {
            message = "Enter a valid amount minimum must be multiples of 50 bir";
        } else {
            // The receiver passes if any one of four conditions holds: length 10 or 12, or a 09 or
            // 251 prefix. For example, 0911223344 and 251911223344 both pass.
            if ((receiverNo.length() == 10 || receiverNo.length() == 12) ||
                    (receiverNo.startsWith("09") || receiverNo.startsWith("251"))) {

                // The sender is rejected only when none of the same four conditions holds, so this
                // is the receiver's test written negated.
                if (sender.length() != 10 && sender.length() != 12 &&
                        !sender.startsWith("09") && !sender.startsWith("251")) {
                    message = "Enter a valid mobile number.";
                } else {
                    // The secret code must be exactly 8 characters long; its content is not
                    // checked.
                    if (trxCode.length() == 8) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("action", "MoneyReceiveFulfillment");
                            jsonObject.put("agentId", AgentPreferences.getFsanosName(activity));
                            jsonObject.put("debitAccount", AgentPreferences.getFloatAccount(activity));
                            jsonObject.put("remitanceCode", trxCode);
                            jsonObject.put("remitancePhone", receiverNo);
                            // The parsed Float is put into the JSON, so the amount is sent as a
                            // number rather than as the typed text.
                            jsonObject.put("amount", amount);
                            jsonObject.put("customerMobile", sender);
                            jsonObject.put("agentMobileNo", AgentPreferences.getMobile(activity));
                            jsonObject.put("agentCategory", AgentPreferences.getCategory(activity));
                            jsonObject.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(activity));
                            jsonObject.put("agent_name", AgentPreferences.getAgentName(activity));
                            jsonObject.put("CreditAccount", AgentPreferences.getFloatAccount(activity));
                            jsonObject.put("txn_option", "CASH");
                            jsonObject.put("lang", activity.sessionManager.language);
                            jsonObject.put("debitbranch", AgentPreferences.getBranchCode(activity));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The loader is shown and the request sent, then the return skips the
                        // message dialog below.
                        activity.dialogHelper.showLoader(activity);
                        SecureRequestSender presenter = activity.presenter;
                        String REQUEST_TAG = "FULFILLMENT";
                        presenter.sendSecureRequest(REQUEST_TAG, "https://gateway.example:8443/supperAgency", jsonObject);
                        return;
                    }
                    message = "Enter a valid secret code.";
                }
            } else {
                message = "Enter a valid Receiver mobile number.";
            }
        }

        activity.showConfirmDialog(message);

    }
}
