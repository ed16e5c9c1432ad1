/*
 * Submits payment for the current DSTV package when its button is tapped. After the customer phone
 * passes a length check, the handler assembles a JSON payload from the DstvPayCurrentPackage
 * activity and agent values in shared preferences. Cash goes straight out through the activity's
 * requestHandler behind a blocking progress dialog; other methods pass the payload as text to the
 * OTP validation screen.
 */
package app.dstv;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.prefs.AgentPreferences;
import common.util.AppUtils;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;
import com.telneren.awashbankAgentapp.dstv.DstvPayCurrentPackage;

import org.json.JSONObject;

public final class DstvPayCurrentPackageClickListener implements View.OnClickListener {

    public final DstvPayCurrentPackage payment;

    public DstvPayCurrentPackageClickListener(DstvPayCurrentPackage payment) {
        this.payment = payment;
    }
    

        @Override
        public void onClick(View v) {
            String debitAccount = AgentPreferences.getFloatAccount(payment);
            String customerNoFromFild = AppUtils.getText(payment.phoneInput);
            String paymentMethod = AppUtils.selectedText(payment.payOptionSpinner);
            // Fewer than 10 characters is rejected, e.g. a 9-character entry; the content is not
            // checked for digits.
            if (customerNoFromFild.length() < 10) {
                payment.showMessage("Please enter a valid customer mobile number");
            } else {
                // Built only after validation, whereas the custom-payment listener creates it
                // first.
                JSONObject paymentDetails = new JSONObject();
                try {
                    paymentDetails.put("action", "makedstvpayments");
                    // A null value makes JSONObject.put omit the key, so username is absent from
                    // the payload.
                    paymentDetails.put("username", null);
                    // Key names differ from their sources: amount comes from productCode and
                    // dueAmountInUsd from productPriceInBir, so keep both sides in step when
                    // renaming.
                    paymentDetails.put("smartcardNo", payment.customerInfo.agentName);
                    paymentDetails.put("debitAccount", debitAccount);
                    paymentDetails.put("custPhoneNumber", customerNoFromFild);
                    paymentDetails.put("amount", payment.productCode);
                    paymentDetails.put("dueAmountInUsd", payment.productPriceInBir);
                    String paymentTypeCode = "CP";
                    paymentDetails.put("package", paymentTypeCode);
                    paymentDetails.put("debitbranch", payment.customerInfo.branch);
                    paymentDetails.put("lang", payment.customerInfo.language);
                    // Unlike the custom-payment listener, customerNames is filled here, from
                    // customerInfo.agentEmail.
                    paymentDetails.put("customerNames", payment.customerInfo.agentEmail);
                    paymentDetails.put("selectedPaymentMethod", paymentMethod);
                    paymentDetails.put("agentMobileNo", AgentPreferences.getMobile(payment));
                    paymentDetails.put("agentId", AgentPreferences.getFsanosName(payment));
                    paymentDetails.put("agentCategory", AgentPreferences.getCategory(payment));
                    paymentDetails.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(payment));
                    paymentDetails.put("agent_name", AgentPreferences.getAgentName(payment));
                    paymentDetails.put(
                            "txn_option",
                            "CASH"
                    );

                    // Matched ignoring case, so CASH, Cash and cash all send directly.
                    if (paymentMethod.equalsIgnoreCase("CASH")) {
                        payment.progressDialog = new SweetAlertDialog(payment, 5);
                        ProgressHelper progressConfig = payment.progressDialog.getProgressHelper();
                        progressConfig.setBarColor(Color.parseColor("#A5DC86"));
                        payment.progressDialog.setTitleText("Submitting your current bill payment...");
                        // The back key cannot dismiss this dialog.
                        payment.progressDialog.setCancelable(false);
                        payment.progressDialog.show();
                        payment.requestHandler.sendSecureRequest("DSTVMAKEPAYMENTS", "https://agency.bank.example:8443/supperAgency", paymentDetails);
                    }else{

                        // This path drops debitAccount and agent_name but keeps txn_option set to
                        // CASH, which differs from the custom-payment listener's removals.
                        paymentDetails.remove("debitAccount");
                        paymentDetails.remove("agent_name");

                        Intent intent = new Intent(
                                payment,
                                TransactionsOtpValidation.class
                        );
                        // The payload crosses to the next screen as JSON text under the
                        // paymentDetails extra.
                        intent.putExtra("paymentDetails",paymentDetails.toString());
                        payment.startActivity(intent);
                    }
                } catch (Exception e) {
                    // Failures are printed only; no message reaches the user.
                    e.printStackTrace();
                }
            }
        }

    



}
