/*
 * Shows school fee details passed in as a JSON string and submits the fee payment. onCreate parses
 * the response extra: its studentDetails field holds JSON text, and that text's transfer_data
 * field holds the student record. The record fills the form and sets creditAccount,
 * outstandingAmount and allowPartPayments. The submit handler checks the phone number and the
 * amount, then builds one payment JSONObject. If the chosen method is CASH it sends the object
 * through requestSender; for any other method it passes the object as a string extra to
 * UpdatedOtpValidation. The username sent is the customer_number preference that FeesByPhone
 * saves.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.R;

import app.request.ResultCallback;
import app.request.SecureRequestSender;
import app.billpayments.listeners.PayFeesCloseClickListener;
import app.billpayments.listeners.PayFeesResponseListener;
import app.api.v3.Placeholder;
import app.agent.data.AgentInfo;
import app.prefs.AgentPreferences;
import common.util.AppUtils;

import org.json.JSONObject;

public class PayFeesActivity extends AppCompatActivity {

    public ImageView backButton;
    public Spinner payAccountSpinner;
    /**
     * Raw text from transfer_data. It is tested only with contains("false"), so any text
     * containing false disables part payments. If it is still null, submit stops with the error
     * dialog.
     */
    public String allowPartPayments;
    public String amountDue;
    public ResultCallback billCallback = null;
    public SecureRequestSender requestSender;
    public final Placeholder sessionHolder = new Placeholder();
    public String tag = "AcmeSchoolFeesByPhone";
    public SweetAlertDialog progressDialog;
    public AppCompatButton submitButton;
    public EditText studentNameInput, studentIdInput, schoolCodeInput, outstandingAmountInput, amountToPayInput, customerPhoneInput;
    public AgentInfo appSettings = AgentInfo.getInstance();
    /**
     * Stays empty if parsing fails before accountNumber is read, and is then sent as an empty
     * string.
     */
    public String creditAccount = "";
    /**
     * Kept as text. It is only parsed as a number in the part-payment check, where it must be
     * numeric.
     */
    public String outstandingAmount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fees);

        // Created before the sender, whose constructor takes it as the result callback.
        billCallback = new PayFeesResponseListener(PayFeesActivity.this);
        requestSender = new SecureRequestSender(billCallback, this);

        Intent intent = getIntent();
        // If this extra is missing, building the JSONObject below fails and the catch shows the
        // error dialog.
        String response = intent.getStringExtra("response");

        System.out.println("Response passed " + response);

        backButton = findViewById(R.id.backShchoolFee);

        backButton.setOnClickListener(new PayFeesCloseClickListener(PayFeesActivity.this));

        studentNameInput = findViewById(R.id.std_Names);
        studentIdInput = findViewById(R.id.customer_Id);
        schoolCodeInput = findViewById(R.id.customer_name);
        outstandingAmountInput = findViewById(R.id.outstanding_amt);
        amountToPayInput = findViewById(R.id.amount_to_pay);
        customerPhoneInput = findViewById(R.id.customer_phone);
        payAccountSpinner = findViewById(R.id.otherbillesDepitAccount);
        submitButton = findViewById(R.id.btn_submit_eschool);



        try {

            // Each level is read with getString and parsed again. getString also turns a nested
            // JSON object into its JSON text, so either nested objects or JSON strings work at the
            // studentDetails and transfer_data levels.
            String studentDetails = new JSONObject(response)
                    .getString("studentDetails");

            String transferData = new JSONObject(studentDetails)
                    .getString("transfer_data");

            JSONObject jsonObject = new JSONObject(transferData);

            // A missing key throws here and skips every later line. For example, a missing
            // schoolCode leaves outstandingAmount and allowPartPayments null, creditAccount empty,
            // and none of the four form fields filled.
            String studentName = jsonObject.getString("firstName") + " " + jsonObject.getString("lastName");
            String schoolCode = jsonObject.getString("schoolCode");
            outstandingAmount = jsonObject.getString("outstandingAmount");
            String studentNumber = jsonObject.getString("registrationNumber");
            creditAccount = jsonObject.getString("accountNumber");
            allowPartPayments = jsonObject.getString("allowPartPayments");

            studentNameInput.setText(studentName);
            studentIdInput.setText(studentNumber);
            schoolCodeInput.setText(schoolCode);
            outstandingAmountInput.setText(outstandingAmount);

        } catch (Exception e) {
            // The screen stays open after this dialog. If parsing failed before allowPartPayments
            // was read, a later submit stops at the null check on it.
            showMessage("Error occurred while processing your request. Please Try Again Later");
            e.printStackTrace();
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each value is read at click time, so edits made after onCreate are used.
                String paidAmount = AppUtils.getText(amountToPayInput);
                String paymentMethod = payAccountSpinner.getSelectedItem().toString();
                String customerPhoneNumber = AppUtils.getText(customerPhoneInput);
                String allowPartPayment = allowPartPayments;
                amountDue = outstandingAmount;

                System.out.println("Payment method selected " + paymentMethod);

                if (paymentMethod.isEmpty()) {
                    Toast.makeText(PayFeesActivity.this, "select valid payment method", Toast.LENGTH_SHORT).show();
                }
                // The checks run in order, and the first failing one shows its dialog and stops.
                // Only the length is checked, so any 10 or more characters pass as the phone
                // number.
                if (customerPhoneNumber.length() < 10) {
                    showMessage("Please enter a valid customer mobile number");
                } else if (paidAmount.isEmpty()) {
                    showMessage( "Enter valid amount");
                } else if (!paidAmount.matches("\\d+(?:\\.\\d+)?")) {
                    showMessage( "Enter valid amount");
                } else if (allowPartPayment == null) {
                    showMessage("Error occurred while processing your request. Please Try Again Later");
                } else if (allowPartPayment.contains("false") && Double.parseDouble(paidAmount) < Double.parseDouble(amountDue)) {
                    showMessage("Enter Amount Above Outstanding Amount");

                } else {
                    // put replaces an existing key, so the keys written twice below (amount,
                    // agentMobileNo, agentId and others) end up once, each with its later value.
                    JSONObject json = new JSONObject();

                    try {
                        json.put("action", "eshoolPayment");
                        json.put("smartcardNo", appSettings.agentName);
                        json.put("debitAccount", AgentPreferences.getFloatAccount(PayFeesActivity.this));
                        json.put("customer_name", studentNameInput.getText().toString().trim());
                        json.put("custPhoneNumber", customerPhoneNumber);
                        json.put("payerphonenumber", customerPhoneNumber);
                        json.put("payerName", studentNameInput.getText().toString().trim());
                        json.put("description", "Fees Payment");
                        json.put("billno", studentIdInput.getText().toString().trim());
                        json.put("billerID", schoolCodeInput.getText().toString().trim());
                        json.put("amount", paidAmount);
                        json.put("package", "CP");
                        json.put("debitbranch", appSettings.branch);
                        json.put("lang", appSettings.language);
                        json.put("customerNames", appSettings.agentEmail);
                        json.put("selectedPaymentMethod", paymentMethod);
                        json.put("agentMobileNo", AgentPreferences.getMobile(PayFeesActivity.this));
                        json.put("agentId", AgentPreferences.getFsanosName(PayFeesActivity.this));
                        json.put("agentCategory", AgentPreferences.getCategory(PayFeesActivity.this));
                        json.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(PayFeesActivity.this));
                        json.put("agent_name", AgentPreferences.getAgentName(PayFeesActivity.this));
                        json.put("txn_option", "CASH");
                        // Reads the number FeesByPhone saved. If nothing was saved, the empty
                        // default is sent as username.
                        json.put("username", PreferenceManager.getDefaultSharedPreferences(PayFeesActivity.this).getString("customer_number", ""));


                        json.put("schoolCode", schoolCodeInput.getText().toString().trim());
                        json.put("studentId", studentIdInput.getText().toString().trim());
                        json.put("amount", paidAmount);
                        json.put("creditAccount", creditAccount);
                        json.put("agentMobileNo", AgentPreferences.getMobile(PayFeesActivity.this));
                        json.put("agentId", AgentPreferences.getFsanosName(PayFeesActivity.this));
                        json.put("agentCategory", AgentPreferences.getCategory(PayFeesActivity.this));
                        json.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(PayFeesActivity.this));
                        json.put("agent_name", AgentPreferences.getAgentName(PayFeesActivity.this));
                        json.put("txn_option", "CASH");

                        // CASH in any letter case sends the request from this screen. Any other
                        // method hands the JSON text, without debitAccount and agent_name, to
                        // UpdatedOtpValidation, and this activity is not finished, so it stays
                        // behind it.
                        if (paymentMethod.equalsIgnoreCase("CASH")) {
                            progressDialog = new SweetAlertDialog(PayFeesActivity.this, 5);
                            progressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                            progressDialog.setTitleText("Submitting your current bill payment...");
                            progressDialog.setCancelable(false);
                            progressDialog.show();

                            // The reply goes to the PayFeesResponseListener held in billCallback.
                            requestSender.sendSecureRequest("UNICASHBILLS", "https://agency.example:8443/supperAgency", json);
                        } else {
                            json.remove("debitAccount");
                            json.remove("agent_name");


                            Intent i = new Intent(PayFeesActivity.this, UpdatedOtpValidation.class);
                            i.putExtra("paymentDetails", json.toString());
                            startActivity(i);
                        }

                    } catch (Exception e) {
                        // An exception here is only logged. The user sees no message, and if it
                        // happens before the branch above, nothing is sent.
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Builds and shows a new dialog on each call, so each validation failure opens its own dialog.
     */
    public void showMessage(String message) {
        SweetAlertDialog dialog = new SweetAlertDialog(PayFeesActivity.this, 3);
        dialog.setContentText(message);
        dialog.show();
    }
}
