/*
 * Submits a box office DSTV payment built from the customer phone number, the chosen payment
 * method, agent details from AgentPreferences and values already held on the activity. Among those
 * values is the amount that the box office amount listener stored in customerName. Cash payments
 * go straight to the server under the "DSTVMAKEPAYMENTS" tag behind a progress dialog. Any other
 * method passes the JSON, as a string, to TransactionsOtpValidation. An exception thrown while the
 * request is built or sent is only printed, so the user sees no message for it.
 */
package app.dstv;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;
import com.telneren.awashbankAgentapp.dstv.DstvBoxOffice;

import org.json.JSONObject;

import app.prefs.AgentPreferences;
import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;

public final class BoxOfficePayClickListener implements View.OnClickListener
{
    public final DstvBoxOffice activity;

    public BoxOfficePayClickListener(DstvBoxOffice activity)
    {
        this.activity=activity;
    }

    @Override
    public final void onClick(View v)
    {
        String floatAccount = AgentPreferences.getFloatAccount(activity);
        // This holds the phoneInput text, which is sent below as "custPhoneNumber".
        String amount=AppUtils.getText(activity.phoneInput);
        String paymentMethod=AppUtils.selectedText(activity.payOptionSpinner);

        // Only the length is checked: any entry of 10 or more characters passes, and a 9-character
        // one is rejected.
        if (amount.length() < 10)
        {
            activity.showMessage("Please enter a valid customer mobile number");
            return;
        }

        JSONObject jsonObject=new JSONObject();

        try
        {
            jsonObject.put("action", "makedstvpayments");
            // A null value removes the key in Android's JSONObject, so neither "username" nor
            // "customerNames" reaches the body.
            jsonObject.put("username",null);
            jsonObject.put("smartcardNo",activity.customerInfo.agentName);
            jsonObject.put("debitAccount",floatAccount);
            jsonObject.put("amount",activity.customerName);
            jsonObject.put("dueAmountInUsd",activity.customerNumber);
            jsonObject.put("custPhoneNumber",amount);
            // The package is fixed to "BO" for every box office payment.
            jsonObject.put("package","BO");
            jsonObject.put("lang",activity.customerInfo.language);
            jsonObject.put("debitbranch",activity.customerInfo.branch);
            jsonObject.put("customerNames", null);
            jsonObject.put("selectedPaymentMethod", paymentMethod);

            jsonObject.put("agentMobileNo", AgentPreferences.getMobile(activity));
            jsonObject.put("agentId", AgentPreferences.getFsanosName(activity));
            jsonObject.put("agentCategory", AgentPreferences.getCategory(activity));
            jsonObject.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(activity));
            jsonObject.put("agent_name", AgentPreferences.getAgentName(activity));

            // This is added for every method; the non-cash branch takes it out again together with
            // debitAccount.
            jsonObject.put("txn_option", "CASH");

            // cash payments are submitted directly, other methods go through OTP validation
            if (paymentMethod.equalsIgnoreCase("CASH"))
            {
                // Because the method is compared with equalsIgnoreCase, "cash" or "Cash" from the
                // spinner also take this path.
                activity.progressDialog = new SweetAlertDialog(activity, 5);
                ProgressHelper progressHelper = activity.progressDialog.getProgressHelper();
                progressHelper.setBarColor(Color.parseColor("#A5DC86"));
                activity.progressDialog.setTitleText("submitting your bill details...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                activity.requestHandler.sendSecureRequest("DSTVMAKEPAYMENTS", "https://agency.example:8443" + "/supperAgency", jsonObject);
            }

            else
            {
                // The OTP screen gets the JSON without debitAccount and txn_option; the agent
                // fields and every other field pass unchanged.
                jsonObject.remove("debitAccount");
                jsonObject.remove("txn_option");
                Intent intent = new Intent(activity, TransactionsOtpValidation.class);
                // The "paymentDetails" extra carries the JSON as text, so the receiving screen has
                // to parse it back.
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
