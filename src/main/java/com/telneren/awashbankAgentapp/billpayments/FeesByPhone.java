/*
 * Collects a parent's phone number, saves it in the default shared preferences under
 * customer_number, and sends a student-details validation request through a SecureRequestSender.
 * onCreate connects the back button to FeesFinishListener and the submit button to an inline
 * handler. The reply goes to the FeesByPhoneResponseListener, which is built with this activity
 * and so can reach its public fields, such as progressDialog. PayFeesActivity later reads the
 * saved number as the username of its payment request, so this screen has to run first in that
 * flow, or an empty string is sent there.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.R;

import app.request.ResultCallback;
import app.request.SecureRequestSender;
import app.billpayments.listeners.FeesByPhoneResponseListener;
import app.billpayments.listeners.FeesFinishListener;
import app.api.v3.Placeholder;
import app.prefs.AgentPreferences;
import common.util.AppUtils;

import org.json.JSONObject;

public class FeesByPhone extends AppCompatActivity {

    public EditText phoneNumberInput;
    public AppCompatButton submitButton;
    public ImageView backButton;
    /**
     * Set in onCreate before requestSender exists, because the sender takes this callback in its
     * constructor.
     */
    public ResultCallback billCallback = null;
    public SecureRequestSender requestSender;
    public final Placeholder sessionHolder = new Placeholder();
    public String tag = "AcmeSchoolFeesByPhone";
    /**
     * Created anew on each accepted submit. It is public so that classes given this activity, such
     * as its response listener, can reach it.
     */
    public SweetAlertDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_by_phone);

        // The listener has to exist before the sender, because the sender is built around it.
        // Every request sent through requestSender reports back to this one listener.
        billCallback = new FeesByPhoneResponseListener(this);
        requestSender = new SecureRequestSender(billCallback, this);
        phoneNumberInput = findViewById(R.id.phonenumberfee);
        submitButton = findViewById(R.id.submitaccountopening);
        backButton = findViewById(R.id.backShchoolFee);

        backButton.setOnClickListener(new FeesFinishListener(this));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only an empty result is rejected below, so any non-empty text, letters included,
                // is sent as the parent's phone number.
                String phoneNumber = AppUtils.getText(phoneNumberInput);

                if (phoneNumber.isEmpty()) {
                    Toast.makeText(FeesByPhone.this, "Enter valid phone number", Toast.LENGTH_SHORT).show();
                } else {

                    // store the phone number in SharedPreferences
                    PreferenceManager.getDefaultSharedPreferences(FeesByPhone.this)
                            .edit()
                            .putString("customer_number", phoneNumber)
                            .apply();

                    // Each put can throw JSONException. A failure is only logged, and the request
                    // below is still sent with whatever keys were added before the failure.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("action", "eshoolValidateStudentDetails");
                        jsonObject.put("debitbranch", "00001001");
                        jsonObject.put("username", AgentPreferences.getMobile(FeesByPhone.this));
                        jsonObject.put("parentPhoneNumber", phoneNumber);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // It is not cancellable, so the user cannot close it. Nothing in this class
                    // dismisses it, so closing it is left to code that holds the activity.
                    progressDialog = new SweetAlertDialog(FeesByPhone.this, 5);
                    progressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                    progressDialog.setTitleText("Validating school...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    // The dialog is shown before sending so it is already up when the reply
                    // arrives. The result goes to billCallback, not back to this method.
                    requestSender.sendSecureRequest("UNICASHBILLS", "https://agency.example:8443/supperAgency", jsonObject);


                }
            }
        });
    }
}
