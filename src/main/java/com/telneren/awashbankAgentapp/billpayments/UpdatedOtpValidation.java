/*
 * Collects an OTP, plus wallet details when paying by wallet, before a bill payment goes ahead.
 * onCreate parses the payment JSON passed under "paymentDetails", adds the agent's branch code and
 * a language, and switches to the wallet layout when the chosen method is WALLET. Filling in the
 * OTP boxes opens a confirm dialog whose Ok passes the code to OtpSubmitDialogListener. The two
 * submit buttons have their own listeners, and all replies come back through presenter to
 * UpdatedOtpResponseListener.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.R;

import app.api.v3.Placeholder;
import app.security.RequestBuilder;
import app.billpayments.listeners.OtpSubmitDialogListener;
import app.billpayments.listeners.OtpValidationCloseClickListener;
import app.billpayments.listeners.OtpValidationSubmitClickListener;
import app.billpayments.listeners.UpdatedOtpResponseListener;
import app.billpayments.listeners.ValidateAccountListener;
import app.request.ResultCallback;
import app.request.SecureRequestSender;
import app.prefs.AgentPreferences;

import in.aabhasjindal.otptextview.OTPListener;

import in.aabhasjindal.otptextview.OtpTextView;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatedOtpValidation extends AppCompatActivity {
    public OtpTextView otpView;
    public String otpTag = "TransactionsOtpValidation";
    public ResultCallback callback = null;
    public LinearLayout layoutTwo,walletLayout,layoutOne;
    public TextView otpDetailsText;

    public Button submitButton,submitCardButton;
    /**
     * Parsed from the Intent and extended in onCreate. It stays null if the extra is not valid
     * JSON, and listeners that read it then get null.
     */
    public JSONObject paymentDetails;
    public SecureRequestSender presenter;
    public ImageView backImage;
    public String otpCode;
    public EditText accountNumberInput,walletAccountInput,walletPinInput;
    public final Placeholder requestHelper = new Placeholder();
    public String lastOtp;
    public RequestBuilder dialogHelper = new RequestBuilder();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions_otp_validation);
        callback = new UpdatedOtpResponseListener(this);
        presenter = new SecureRequestSender(callback, this);

        backImage = findViewById(R.id.backMainbox);

        backImage.setOnClickListener(new OtpValidationCloseClickListener(this));
        layoutOne = findViewById(R.id.latoutOne);
        layoutTwo = findViewById(R.id.latoutTwo);
        otpDetailsText = findViewById(R.id.OtpDetails);
        walletLayout = findViewById(R.id.walletAccount);
        walletPinInput = findViewById(R.id.walletaccPinval);
        otpView = findViewById(R.id.otp_view);
        accountNumberInput=findViewById(R.id.AccountNumber);
        walletAccountInput=findViewById(R.id.walletAcc);
        submitButton = findViewById(R.id.btnSubmitValidation);
        submitCardButton = findViewById(R.id.btnSubmitCardValidation);

        // Extract the arguments from the Intent
        Bundle previousPageBundle = getIntent().getExtras();
        try {
            paymentDetails = new JSONObject(previousPageBundle.getString("paymentDetails"));
            // These are added before the payment method check, so they are present even if that
            // check throws.
            paymentDetails.put("debitbranch", AgentPreferences.getBranchCode(this));
            paymentDetails.put("lang", "en");

            // The match ignores case, so "wallet" also selects the wallet layout. A missing
            // selectedPaymentMethod throws JSONException, which is printed, and the default layout
            // stays.
            if (paymentDetails.getString("selectedPaymentMethod").equalsIgnoreCase("WALLET"))
            {
                walletLayout.setVisibility(View.VISIBLE);
                layoutTwo.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        submitButton.setOnClickListener(new OtpValidationSubmitClickListener(this));
        submitCardButton.setOnClickListener(new ValidateAccountListener(this));

        otpView.setOtpListener(new OTPListener() {
            @Override
            public void onInteractionListener() {
            }

            @Override
            public void onOTPComplete(String otp) {
                // A new dialog is built for each completed entry, and the code is captured in its
                // listener, so each dialog submits the exact code it shows.
                SweetAlertDialog messageDialog = new SweetAlertDialog(UpdatedOtpValidation.this, 0);
                messageDialog.setContentText("Validate OTP: " + otp);
                messageDialog.setConfirmText("Ok");
                // getButton can return null at this point, so the text is set only when a button
                // exists; setConfirmText above already sets the label.
                Button positiveButton = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (positiveButton != null) {
                    positiveButton.setText("Ok");
                }
                messageDialog.setConfirmClickListener(new OtpSubmitDialogListener(UpdatedOtpValidation.this, otp));
                messageDialog.setCancelText("No");
                // No only dismisses the dialog and submits nothing.
                messageDialog.setCancelClickListener(Dialog::dismiss);
                messageDialog.show();
            }
        });



    }

    public void showMessageDialog(String message)
    {
        SweetAlertDialog messageDialog = new SweetAlertDialog(UpdatedOtpValidation.this, 3);
        messageDialog.setContentText(message);
        messageDialog.show();
    }
}
