package app.dstv;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;
import com.telneren.awashbankAgentapp.dstv.DstvChangePackage;

import org.json.JSONObject;

import app.prefs.AgentPreferences;
import c.a.a.b_2;
import c.a.a.f_2;
import d.a.a.a.a_2;

/**
 * Submits a change-package payment; cash is sent directly and other methods go through OTP
 * validation.
 */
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
        // This holds the customer phone number from phoneInput despite its name, and is sent as
        // custPhoneNumber.
        String amount=a_2.b(activity.phoneInput);
        String paymentMethod=a_2.j(activity.payOptionSpinner);

        // At least 10 characters are required; the content is not checked further.
        if (amount.length() < 10)
        {
            activity.showMessage("Please enter a valid customer mobile number");
            return;
        }

        JSONObject jsonObject=new JSONObject();

        try
        {
            jsonObject.put("action", "makedstvpayments");
            jsonObject.put("username",null);
            jsonObject.put("smartcardNo",activity.customerInfo.smartCardNo);
            jsonObject.put("debitAccount",floatAccount);
            // The product fields are sent under these keys; their meaning depends on whatever set
            // them on DstvChangePackage.
            jsonObject.put("amount",activity.productPriceInBir);
            jsonObject.put("dueAmountInUsd",activity.productPrice);
            jsonObject.put("package",activity.productCode);
            jsonObject.put("custPhoneNumber",amount);
            jsonObject.put("lang",activity.customerInfo.language);
            jsonObject.put("debitbranch",activity.customerInfo.branch);
            jsonObject.put("customerNames", activity.customerInfo.customerName);
            jsonObject.put("selectedPaymentMethod", paymentMethod);

            jsonObject.put("agentMobileNo", AgentPreferences.getMobile(activity));
            jsonObject.put("agentId", AgentPreferences.getFsanosName(activity));
            jsonObject.put("agentCategory", AgentPreferences.getCategory(activity));
            jsonObject.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(activity));
            jsonObject.put("agent_name", AgentPreferences.getAgentName(activity));

            // Set to CASH for every request; on the non-cash path this and debitAccount are
            // removed before the OTP handoff.
            jsonObject.put("txn_option", "CASH");

            // cash payments are submitted directly, other methods go through OTP validation
            if (paymentMethod.equalsIgnoreCase("CASH"))
            {
                // The progress dialog is non-cancelable until the response listener dismisses it.
                activity.progressDialog = new f_2(activity, 5);
                b_2 progressHelper = activity.progressDialog.O;
                progressHelper.c = Color.parseColor("#A5DC86");
                progressHelper.a();
                activity.progressDialog.i("Submitting your bill details...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                activity.requestHandler.sendSecureRequest("DSTVMAKEPAYMENTS", "https://agency.example:8443" + "/supperAgency", jsonObject);
            }

            else
            {
                // The OTP screen receives the payload as a JSON string, without the float account.
                jsonObject.remove("debitAccount");
                jsonObject.remove("txn_option");
                Intent intent = new Intent(activity, TransactionsOtpValidation.class);
                intent.putExtra("paymentDetails",jsonObject.toString());
                activity.startActivity(intent);
            }
        }
        catch (Exception e)
        {
            // Errors are only logged, so the user gets no message.
            e.printStackTrace();
        }
    }
}
