/*
 * Collects an OTP, plus a wallet account and PIN for wallet payments, for a payment passed in as
 * JSON, and hands validation to listener classes. onCreate parses the paymentDetails extra and
 * adds the branch code from AgentPreferences and a fixed language. When the selected method is
 * WALLET, it shows the wallet section in place of the second layout. The submit buttons, the back
 * image and the OTP confirm dialog all get listeners built with this activity. The
 * SecureRequestSender is built with an OtpResponseListener as its callback. showDialog shows an
 * error dialog with a given message.
 */
package com.telneren.awashbankAgentapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.aabhasjindal.otptextview.OTPListener;

import app.api.v3.Placeholder;
import app.agent.listeners.BackClickListener;
import app.agent.listeners.OtpResponseListener;
import app.agent.listeners.OtpValidatedListener;
import app.agent.listeners.OtpValidationClickListener;
import app.agent.listeners.SubmitCardClickListener;
import app.prefs.AgentPreferences;
import app.request.ResultCallback;
import app.request.SecureRequestSender;
import app.security.RequestBuilder;

import in.aabhasjindal.otptextview.OtpTextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most view fields stay null until onCreate has run its findViewById calls.
 */
public class TransactionsOtpValidation extends AppCompatActivity {
    public SecureRequestSender presenter;
    public String pendingValue;
    public String otpValue;
    public LinearLayout walletAccountLayout;
    public EditText accountNumberInput;


    public ImageView backImage;


    public Button submitButton;
    public EditText walletAccountInput;
    public TextView otpDetailsView;
    public OtpTextView otpView;
    public EditText walletPinInput;



    public LinearLayout layoutOne;
    public LinearLayout layoutTwo;
    public Button submitCardButton;
    /**
     * Built from the paymentDetails extra; it stays null if parsing that extra throws a
     * JSONException.
     */
    public JSONObject paymentDetailsJson;

    public RequestBuilder requestBuilder = new RequestBuilder();

        public String
                tag="TransactionsOtpValidation";

    /**
     * Set in onCreate to an OtpResponseListener before the sender is built, because the sender
     * takes it in its constructor.
     */
    public ResultCallback controller = null;
   public final Placeholder otpRequestHelper = new Placeholder();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions_otp_validation);
        // Order matters here: the callback must exist before the next line hands it to
        // SecureRequestSender, or the sender would get null.
        controller = new OtpResponseListener(TransactionsOtpValidation.this);
        presenter = new SecureRequestSender(controller, TransactionsOtpValidation.this);
        backImage = (ImageView) findViewById(R.id.backMainbox);

        backImage.setOnClickListener(new BackClickListener(this));
        layoutOne = (LinearLayout) findViewById(R.id.latoutOne);
        layoutTwo = (LinearLayout) findViewById(R.id.latoutTwo);
        otpDetailsView = (TextView) findViewById(R.id.OtpDetails);
        walletAccountLayout = (LinearLayout) findViewById(R.id.walletAccount);
        walletPinInput = (EditText) findViewById(R.id.walletaccPinval);
        otpView = (OtpTextView) findViewById(R.id.otp_view);
        accountNumberInput = (EditText) findViewById(R.id.AccountNumber);
        walletAccountInput = (EditText) findViewById(R.id.walletAcc);
        submitButton = (Button) findViewById(R.id.btnSubmitValidation);
        submitCardButton = (Button) findViewById(R.id.btnSubmitCardValidation);
        Bundle extras = getIntent().getExtras();

        try {
            paymentDetailsJson = new JSONObject(extras.getString("paymentDetails"));
            // The branch code and lang are added before the payment method is read, so they stay
            // in the JSON even if that read throws.
            paymentDetailsJson.put("debitbranch", AgentPreferences.getBranchCode(this));
            paymentDetailsJson.put("lang", "en");
            String paymentMethod = paymentDetailsJson.getString("selectedPaymentMethod");
            // The match ignores case, so wallet or Wallet also switches to the wallet layout. Any
            // other method leaves both layouts as the XML defines them.
            if(paymentMethod.equalsIgnoreCase("WALLET")==true) {
                walletAccountLayout.setVisibility(View.VISIBLE);
                layoutTwo.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            // A JSON failure is only logged, and the screen stays up with its default layout.
            e.printStackTrace();
        }
        submitButton.setOnClickListener(new OtpValidationClickListener(TransactionsOtpValidation.this));
        submitCardButton.setOnClickListener(new SubmitCardClickListener(TransactionsOtpValidation.this));
        // Once the OTP view reports a complete value in onOTPComplete, the user confirms it with a
        // dialog before validation. onInteractionListener is left empty.
        otpView.setOtpListener(new OTPListener() {
            @Override
            public void onOTPComplete(String value) {
                // The dialog type is the raw number 0. The dialog shows the whole entered OTP, and
                // only the Ok button passes that value on, to OtpValidatedListener.
                SweetAlertDialog messageDialog = new SweetAlertDialog(TransactionsOtpValidation.this, 0);
                messageDialog.setContentText("Validate OTP: " + value);
                messageDialog.setConfirmText("Ok");
                // The Ok text is set both through setConfirmText and directly on the button, when
                // getButton returns one.
                Button confirmButton = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (confirmButton != null) {
                    confirmButton.setText("Ok");
                }
                messageDialog.setConfirmClickListener(new OtpValidatedListener(TransactionsOtpValidation.this, value));
                messageDialog.setCancelText("No");
                // No only closes the dialog: the entered OTP stays in the view and is not passed
                // on.
                messageDialog.setCancelClickListener(dialog -> dialog.dismiss());
                messageDialog.show();
            }

            @Override
            public void onInteractionListener() {

            }
        });

    }















    /**
     * Uses the same raw type 3 as the splash block dialog, with only the content text set and no
     * title or click listeners.
     */
    public void showDialog(String message){
        SweetAlertDialog otpErrorDailog=new SweetAlertDialog(TransactionsOtpValidation.this,3);
        otpErrorDailog.setContentText(message);
        otpErrorDailog.show();
    }

}
