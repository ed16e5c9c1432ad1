/*
 * Validates the air-ticket payment form and builds a JSON payment request from form input,
 * activity fields and stored agent preferences. The request then goes one of two ways. A CASH
 * payment method sends it straight to the agency server through the activity's presenter, behind a
 * progress dialog the user cannot cancel. Any other method hands it to the OTP validation screen
 * as a JSON string extra. Invalid input shows a message through the activity instead.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;
import com.telneren.awashbankAgentapp.billpayments.AirTicketPayments;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.AgentPreferences;
import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;

public final class AirTicketPayClickListener implements View.OnClickListener {

    public final AirTicketPayments activity;

    public AirTicketPayClickListener(AirTicketPayments activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AirTicketPayments target = activity;

        Objects.requireNonNull(target);

        // The float account is read once here for debitAccount and read again below for
        // agentAccount.
        String account = AgentPreferences.getFloatAccount(activity);

        String passengerNames = AppUtils.getText(target.passengerNamesInput);
        String description = AppUtils.getText(target.descriptionInput);

        String customerPhone = AppUtils.getText(target.customerPhoneInput);
        // Throws NullPointerException if the spinner has no selected item.
        String paymentMethod = target.accountSpinner.getSelectedItem().toString().trim();

        JSONObject jsonObject = new JSONObject();
        String message = "";
        // The checks run in order, and each one runs only while all earlier ones passed, so
        // message ends as the text of the first failing check. For example, a 2-character name, a
        // 5-character description and a 9-digit phone pass the first two checks, fail at the phone
        // check and show the mobile-number message.
        boolean isValid = passengerNames.length() >= 2;
        if (isValid)
        {
            isValid = description.length() >= 2;
            message = "Please enter description";
        } else {
            message = "Please enter passenger name";
        }

        if (isValid) {
            isValid = customerPhone.length() >= 10;
            message = "Please enter a valid customer mobile number";
        }

        if (isValid) {
            // A JSONException while filling the object is only printed, so the request may still
            // go out with only the keys set before the failure.
            try {
                jsonObject.put("action", "payairticket");
                jsonObject.put("pnr", target.pnr);
                jsonObject.put("airlinesCode", target.passengerName);
                jsonObject.put("passenger_names", passengerNames);
                jsonObject.put("amount", target.airlineCode);
                jsonObject.put("flocashref", target.ticketNumber);
                jsonObject.put("traceNumber", target.amount);
                jsonObject.put("description", description);
                jsonObject.put("custPhoneNumber", customerPhone);
                jsonObject.put("debitAccount", account);
                jsonObject.put("lang", target.session.language);
                jsonObject.put("debitbranch", target.session.branch);
                jsonObject.put("agentAccount", AgentPreferences.getFloatAccount(activity));
                jsonObject.put("selectedPaymentMethod", paymentMethod);
                jsonObject.put("agentMobileNo", AgentPreferences.getMobile(activity));
                jsonObject.put("agentId", AgentPreferences.getFsanosName(activity));
                jsonObject.put("agentCategory", AgentPreferences.getCategory(activity));
                jsonObject.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(activity));
                jsonObject.put("agent_name", AgentPreferences.getAgentName(activity));
                // txn_option is always CASH in the built object; the OTP branch removes it
                // together with debitAccount.
                jsonObject.put("txn_option", "CASH");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The comparison ignores case, so a spinner entry such as 'cash' also takes the direct
            // path.
            if (paymentMethod.equalsIgnoreCase("CASH")) {

                /**
                 * setup the progress dialog
                 *
                 */

                target.messageDialog = new SweetAlertDialog(target, 5);
                ProgressHelper progress = target.messageDialog.getProgressHelper();
                progress.setBarColor(Color.parseColor("#A5DC86"));
                target.messageDialog.setTitleText("Submitting your request...");
                target.messageDialog.setCancelable(false);
                target.messageDialog.show();

                target.presenter.sendSecureRequest("PAYAIRTICKET", "https://agency.bank.example:8443/supperAgency", jsonObject);

            } else {

                /**
                 * continue for OTP validation
                 */

                jsonObject.remove("debitAccount");
                // For non-cash methods the debit account and the cash option are dropped before
                // the details travel to the OTP screen.
                jsonObject.remove("txn_option");

                //send the request for verification
                Intent intent = new Intent(target, TransactionsOtpValidation.class);

                // The OTP screen receives the whole request as a JSON string under paymentDetails.
                intent.putExtra("paymentDetails", jsonObject.toString());
                target.startActivity(intent);
            }
        } else {
            target.showMessage(message);
        }
    }
}
