/*
 * Submits a DSTV change-package payment for the package chosen on the DstvChangePackage screen.
 * The amount, USD amount and package code come from that activity's productPriceInBir,
 * productPrice and productCode fields, so those must be set before the button is pressed. Cash
 * goes straight to the server under "DSTVMAKEPAYMENTS" behind a progress dialog, and other methods
 * continue on TransactionsOtpValidation with the JSON as a string extra. An exception thrown
 * inside the try is only printed.
 */
package app.dstv;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;
import com.telneren.awashbankAgentapp.dstv.DstvChangePackage;

import org.json.JSONObject;

import app.prefs.AgentPreferences;
import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;

public final class ChangePackagePayClickListener implements View.OnClickListener
{
    public final DstvChangePackage activity;

    public ChangePackagePayClickListener(DstvChangePackage activity)
    {
        this.activity=activity;
    }

    @Override
    public final void onClick(View v)
    {
        String floatAccount = AgentPreferences.getFloatAccount(activity);
        // This holds the customer mobile number read from phoneInput and is sent as
        // "custPhoneNumber".
        String amount=AppUtils.getText(activity.phoneInput);
        String paymentMethod=AppUtils.selectedText(activity.payOptionSpinner);

        // A length of at least 10 characters is the only rule; a shorter entry shows a message and
        // nothing is sent.
        if (amount.length() < 10)
        {
            activity.showMessage("Please enter a valid customer mobile number");
            return;
        }

        JSONObject jsonObject=new JSONObject();

        try
        {
            jsonObject.put("action", "makedstvpayments");
            // Android's JSONObject drops a key put with null, so "username" is left out of the
            // body.
            jsonObject.put("username",null);
            jsonObject.put("smartcardNo",activity.customerInfo.agentName);
            jsonObject.put("debitAccount",floatAccount);
            jsonObject.put("amount",activity.productPriceInBir);
            jsonObject.put("dueAmountInUsd",activity.productPrice);
            jsonObject.put("package",activity.productCode);
            jsonObject.put("custPhoneNumber",amount);
            jsonObject.put("lang",activity.customerInfo.language);
            jsonObject.put("debitbranch",activity.customerInfo.branch);
            // Unlike the box office flow, "customerNames" gets a value here, taken from
            // customerInfo.agentEmail.
            jsonObject.put("customerNames", activity.customerInfo.agentEmail);
            jsonObject.put("selectedPaymentMethod", paymentMethod);

            jsonObject.put("agentMobileNo", AgentPreferences.getMobile(activity));
            jsonObject.put("agentId", AgentPreferences.getFsanosName(activity));
            jsonObject.put("agentCategory", AgentPreferences.getCategory(activity));
            jsonObject.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(activity));
            jsonObject.put("agent_name", AgentPreferences.getAgentName(activity));

            // This is set before the method is known; the OTP path removes it along with
            // debitAccount.
            jsonObject.put("txn_option", "CASH");

            // cash payments are submitted directly, other methods go through OTP validation
            if (paymentMethod.equalsIgnoreCase("CASH"))
            {
                // The progress dialog is shown only on the cash path, since the other path leaves
                // this screen.
                activity.progressDialog = new SweetAlertDialog(activity, 5);
                ProgressHelper progressHelper = activity.progressDialog.getProgressHelper();
                progressHelper.setBarColor(Color.parseColor("#A5DC86"));
                activity.progressDialog.setTitleText("Submitting your bill details...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                activity.requestHandler.sendSecureRequest("DSTVMAKEPAYMENTS", "https://agency.example:8443" + "/supperAgency", jsonObject);
            }

            else
            {
                // Only these two keys are stripped, so the OTP screen still receives the agent,
                // package and amount fields.
                jsonObject.remove("debitAccount");
                jsonObject.remove("txn_option");
                Intent intent = new Intent(activity, TransactionsOtpValidation.class);
                // The JSON is passed as a string under "paymentDetails", so the receiving screen
                // must parse it.
                intent.putExtra("paymentDetails",jsonObject.toString());
                activity.startActivity(intent);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
