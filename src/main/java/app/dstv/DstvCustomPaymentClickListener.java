/*
 * Submits a DSTV custom-package payment when its button is tapped. The handler checks the customer
 * phone length, then builds one JSON payload from the DstvCustomPayment activity's fields and
 * agent values in shared preferences. A cash selection shows a blocking progress dialog and sends
 * the payload through the activity's requestHandler. Any other method strips two keys and passes
 * the payload as text to the OTP validation screen.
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
import com.telneren.awashbankAgentapp.dstv.DstvCustomPayment;

import org.json.JSONObject;

public final class DstvCustomPaymentClickListener implements View.OnClickListener {

    public final DstvCustomPayment payment;

    public DstvCustomPaymentClickListener(DstvCustomPayment payment) {
        this.payment = payment;
    }
    

        @Override
        public void onClick(View v) {
            // Read before validation; AgentPreferences yields an empty string if no float account
            // was saved.
            String debitAccount = AgentPreferences.getFloatAccount(payment);
            JSONObject paymentDetails = new JSONObject();
            String customerNoFromFild = AppUtils.getText(payment.phoneInput);
            String paymentMethod = AppUtils.selectedText(payment.payOptionSpinner);
            // Only length is checked: a 9-character entry such as 091234567 is rejected, while any
            // 10 or more characters pass, digits or not.
            if (customerNoFromFild.length() < 10) {
                payment.showMessage("Please enter a valid customer mobile number");
            } else {
                try {
                    paymentDetails.put("action", "makedstvpayments");
                    // Android's JSONObject.put drops the key when given null, so username and
                    // customerNames are absent from the sent JSON.
                    paymentDetails.put("username", null);
                    // JSON keys do not match the activity fields they read: smartcardNo takes
                    // customerInfo.agentName, and amount and dueAmountInUsd take customerName and
                    // customerNumber, so renaming either side changes the request.
                    paymentDetails.put("smartcardNo", payment.customerInfo.agentName);
                    paymentDetails.put("debitAccount", debitAccount);
                    paymentDetails.put("custPhoneNumber", customerNoFromFild);
                    paymentDetails.put("lang", payment.customerInfo.language);
                    paymentDetails.put("amount", payment.customerName);
                    paymentDetails.put("dueAmountInUsd", payment.customerNumber);
                    String paymentTypeCode = "CP";
                    paymentDetails.put("package", paymentTypeCode);
                    paymentDetails.put("debitbranch", payment.customerInfo.branch);
                    paymentDetails.put("customerNames", null);
                    paymentDetails.put("selectedPaymentMethod", paymentMethod);
                    paymentDetails.put("agentMobileNo", AgentPreferences.getMobile(payment));
                    paymentDetails.put("agentId", AgentPreferences.getFsanosName(payment));
                    paymentDetails.put("agentCategory", AgentPreferences.getCategory(payment));
                    paymentDetails.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(payment));
                    paymentDetails.put("agent_name", AgentPreferences.getAgentName(payment));
                    // txn_option is always set to CASH here; the non-cash branch removes it again.
                    paymentDetails.put(
                            "txn_option",
                            "CASH"
                    );

                    // Case-insensitive, so cash or Cash also take this path.
                    if (paymentMethod.equalsIgnoreCase("CASH")) {
                        payment.progressDialog = new SweetAlertDialog(payment, 5);
                        ProgressHelper progressConfig = payment.progressDialog.getProgressHelper();
                        progressConfig.setBarColor(Color.parseColor("#A5DC86"));
                        payment.progressDialog.setTitleText("submitting your bill details...");
                        // The back key cannot close this dialog.
                        payment.progressDialog.setCancelable(false);
                        payment.progressDialog.show();
                        payment.requestHandler.sendSecureRequest("DSTVMAKEPAYMENTS", "https://agency.bank.example:8443/supperAgency", paymentDetails);
                    }else{
                        // non-cash payments are confirmed through OTP validation
                        paymentDetails.remove("debitAccount");
                        // With debitAccount and txn_option gone, the OTP screen receives no float
                        // account and no CASH marker.
                        paymentDetails.remove("txn_option");
                        Intent customPaymentItemDetailsIntent = new Intent(
                                payment,
                                TransactionsOtpValidation.class
                        );
                        customPaymentItemDetailsIntent.putExtra("paymentDetails",paymentDetails.toString());
                        payment.startActivity(customPaymentItemDetailsIntent);
                    }

                } catch (Exception e) {
                    // Any exception from building, showing or sending is only printed; the user
                    // gets no message.
                    e.printStackTrace();
                }
            }
        }

    



}
