/*
 * Collects a student code and a school code, checks that both are non-empty after trimming, and
 * sends a student-details lookup request. The request goes through a SecureRequestSender whose
 * callback is a FeesByCodeResponseListener built with this activity. A progress dialog that cannot
 * be cancelled is shown just before sending and kept in a public field, so code holding the
 * activity can reach it after the reply. The back button gets its own listener with this activity.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.R;

import app.agent.data.AgentInfo;
import app.api.v3.Placeholder;
import app.prefs.AgentPreferences;
import app.request.ResultCallback;
import app.request.SecureRequestSender;
import app.billpayments.listeners.FeesByCodeCloseClickListener;
import app.billpayments.listeners.FeesByCodeResponseListener;

import org.json.JSONObject;

public class FeesByCodeActivity extends AppCompatActivity {

    public final Placeholder helper = new Placeholder();
    public String tag = FeesByCodeActivity.class.getSimpleName();
    public AppCompatButton submitButton;
    /**
     * Null until onCreate builds it, which must happen before requestHandler is created.
     */
    public ResultCallback callback = null;
    public SecureRequestSender requestHandler;
    public EditText studentCodeInput;
    public EditText schoolCodeInput;
    public SweetAlertDialog progressDialog;
    public ImageView backButton;

    public FeesByCodeActivity() {
        AgentInfo.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fees_by_code);

        callback = new FeesByCodeResponseListener(this);

        // Built after the callback so the sender holds the response listener.
        requestHandler = new SecureRequestSender(callback, this);

        studentCodeInput = findViewById(R.id.student_code);
        schoolCodeInput = findViewById(R.id.school_code);
        submitButton = findViewById(R.id.submit_btn);
        backButton = findViewById(R.id.backShchoolFee);
        backButton.setOnClickListener(new FeesByCodeCloseClickListener(this));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Trimming makes whitespace-only input count as empty, for example "  " becomes ""
                // and triggers the error toast.
                String studentCode = studentCodeInput.getText().toString().trim();
                String schoolCode = schoolCodeInput.getText().toString().trim();

                // The student code is checked first, so with both fields empty only the student ID
                // toast appears.
                if (!studentCode.isEmpty()) {
                    if (!schoolCode.isEmpty()) {
                        //Perform API action
                        JSONObject params = new JSONObject();

                        // The request carries the action name, a fixed debit branch, the agent's
                        // mobile from preferences, and both codes the user entered.
                        try {
                            params.put("action", "eshoolGetStudentDetails");
                            params.put("debitbranch", "00001001");
                            params.put("username", AgentPreferences.getMobile(FeesByCodeActivity.this));
                            params.put("schoolcode", schoolCode);
                            params.put("studentid", studentCode);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Stored in the field instead of a local so it stays reachable through the
                        // activity after this click handler returns.
                        progressDialog = new SweetAlertDialog(FeesByCodeActivity.this, 5);
                        ProgressHelper progressHelper = progressDialog.getProgressHelper();
                        progressHelper.setBarColor(Color.parseColor("#A5DC86"));
                        progressDialog.setTitleText("Validating student...");
                        progressDialog.setCancelable(false);
                        progressDialog.show();

                        // The request is sent only after the dialog is shown, so it is already on
                        // screen when a reply arrives.
                        requestHandler.sendSecureRequest("UNICASHBILLS", "https://agency.sampleco.example:8443/supperAgency", params);

                    } else {
                        Toast.makeText(FeesByCodeActivity.this, "Enter Valid School Code", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(FeesByCodeActivity.this, "Enter Valid student ID", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
