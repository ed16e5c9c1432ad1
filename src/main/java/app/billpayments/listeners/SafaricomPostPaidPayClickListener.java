/*
 * Validates the post-paid payment form and builds a payment request. The request combines form
 * input, the bill number and account type that the lookup listener stored on the activity, and
 * stored agent preferences. A CASH payment option sends it through the activity's presenter behind
 * a progress dialog. Any other option passes it as a JSON string to the OTP validation screen.
 * Failed checks show a message dialog.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;
import com.telneren.awashbankAgentapp.billpayments.SafaricomPostPaidBill;

import org.json.JSONObject;

import app.prefs.AgentPreferences;
import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;

public final class SafaricomPostPaidPayClickListener implements View.OnClickListener {

    public final SafaricomPostPaidBill activity;

    public SafaricomPostPaidPayClickListener(SafaricomPostPaidBill activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SafaricomPostPaidBill target = activity;
        String amount = AppUtils.getText(target.amountToPayInput);
        String description = AppUtils.getText(target.descriptionInput);

        String account = AgentPreferences.getFloatAccount(activity);
        String customerName = AppUtils.getText(target.customerNameInput);

        String phone = AppUtils.getText(target.phoneInput);
        String paymentMethod = AppUtils.selectedText(target.paymentOptionSpinner);

        // Each check runs only while all earlier ones passed, and msg is overwritten before each
        // check. It therefore ends as the text of the first failed check, or of the last check
        // when all pass.
        boolean isValid = amount.length() >= 1;
        String msg = "Enter a valid amount minimum 5 bir";

        if (isValid) {
            isValid = description.length() >= 1;
            msg = "Enter a valid description";
        }

        if (isValid) {
            isValid = phone.length() >= 10;
            msg = "Please enter a valid customer mobile number";
        }

        if (isValid) {
            // The pattern accepts digits with an optional fractional part: '150' and '12.50'
            // match, while '12.', '.5', '-3' and '1e3' do not. Matching first keeps parseFloat
            // below from receiving text it cannot parse.
            isValid = amount.matches("\\d+(?:\\.\\d+)?");
            msg = "Enter a valid amount minimum 5 bir";
        }

        if (isValid) {
            // The negated comparison lets exactly 5 through: '4.99' fails, and '5' or '5.00'
            // passes.
            isValid = !(Float.parseFloat(amount) < 5);
            msg = "Enter a valid amount minimum 5 bir";
        }

        if (isValid) {
            JSONObject object = new JSONObject();

            try {
                object.put("action", "safaricomPostpaidpayment");
                object.put("username", AgentPreferences.getMobile(activity));

                // The amount is sent as the original string, not as the parsed float.
                object.put("actualAmount", amount);

                // ref_type and customer_ref come from the lookup listener's billDescription and
                // billAmount, and keep whatever the last lookup click stored.
                object.put("ref_type", target.billDescription);
                object.put("customer_ref", target.billAmount);
                object.put("description", description);
                object.put("customer_name", customerName);
                object.put("accountNumber", target.billReference);
                object.put("debitAccount", account);

                // Unlike the other pay listeners, the branch here comes from agent preferences
                // rather than from an activity setting.
                object.put("debitbranch", AgentPreferences.getBranchCode(activity));

                object.put("custPhoneNumber", phone);
                object.put("selectedPaymentMethod", paymentMethod);
                object.put("agentMobileNo", AgentPreferences.getMobile(activity));

                object.put("agentId", AgentPreferences.getFsanosName(activity));
                object.put("agentCategory", AgentPreferences.getCategory(activity));
                object.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(activity));
                object.put("agent_name", AgentPreferences.getAgentName(activity));
                object.put("txn_option", "CASH");

                // Prints the full request, agent details included, to standard output.
                System.out.println("validatebillertest-----"+object);

                if (paymentMethod.equalsIgnoreCase("CASH")) {

                    /**
                     * setup the progress dialog
                     */

                    target.progressDialog = new SweetAlertDialog(target, 5);
                    ProgressHelper progress = target.progressDialog.getProgressHelper();
                    progress.setBarColor(Color.parseColor("#A5DC86"));
                    target.progressDialog.setTitleText("submitting your bill details...");
                    target.progressDialog.setCancelable(false);
                    target.progressDialog.show();

                    target.presenter.sendSecureRequest("PAYPOSTPAID", "https://agency.bank.example:8443/supperAgency", object);

                } else {

                    /**
                     * continue for OTP validation
                     */

                    object.remove("debitAccount");
                    // For non-cash options the debit account and the cash option are stripped
                    // before the OTP hand-off.
                    object.remove("txn_option");

                    //send the request for verification
                    Intent intent = new Intent(target, TransactionsOtpValidation.class);

                    intent.putExtra("paymentDetails", object.toString());
                    target.startActivity(intent);

                }

            } catch (Exception e) {
                // Exceptions from building the request, showing the dialog, sending or starting
                // the OTP screen are printed and swallowed.
                e.printStackTrace();
            }
        }
        else {
            target.showMessageDialog(msg);
        }
    }
}
