/*
 * Screen where a four-digit signup OTP is typed in or filled in automatically. onCreate creates
 * the SmsBroadcastReceiver with this activity as its listener, registers it on the application
 * context for SMS_RETRIEVED broadcasts, builds an auto-managed GoogleApiClient, starts a
 * two-minute countdown and finally starts the SMS Retriever. The receiver writes into the public
 * digit fields, loader, timer view and resend button, so those must be assigned before a message
 * can arrive. When the countdown ends or the receiver reports a timeout, the resend button appears
 * and passes clicks to CheckAgentClickListener; onDestroy unregisters the receiver.
 */
package com.telneren.awashbankAgentapp.signup;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.R;

import app.agent.signup.CheckAgentClickListener;
import app.agent.signup.SignupCallback;
import app.agent.signup.OtpHolder;
import app.agent.signup.EmptyCallback;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class SignupOtp extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, SignupCallback, GoogleApiClient.OnConnectionFailedListener {

    public LinearLayout loaderLayout;
    public EditText one, two, three, four;
    public TextView timerView;
    public SmsBroadcastReceiver smsReceiver;
    public AppCompatButton resendButton;

    @Override
    public void onCreate (Bundle savedInstanceBundle) {

        super.onCreate(savedInstanceBundle);

        setContentView(R.layout.activity_signup_otp);
        timerView = (TextView)findViewById(R.id.timerView);
        loaderLayout = (LinearLayout)findViewById(R.id.loaderVeryfy);

        // registerReader must run before registerToReceiveSms, which registers the receiver
        // instance created here; in the other order smsReceiver would still be null.
        registerReader();
        registerClient();
        registerToReceiveSms();

        //get the otp sent
        getIntent().getExtras().getInt("OTP");
        one = (EditText) findViewById(R.id.in_one);
        two = (EditText) findViewById(R.id.in_two);
        three = (EditText) findViewById(R.id.in_three);
        four = (EditText) findViewById(R.id.in_four);

        resendButton = (AppCompatButton)findViewById(R.id.btn_resendOtp);
        resendButton.setVisibility(View.GONE);
        loaderLayout.setVisibility(View.GONE);

        //countdown until the code can be resent.
        CountDownTimer countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long millis = millisUntilFinished;
                // Example: with 95000 ms left, toMinutes gives 1 and the seconds are 95 - 60 = 35,
                // so the text reads "01:35".
                String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis),
                        TimeUnit.MILLISECONDS.toSeconds(millis) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
                timerView.setText("Please wait: "+hms);
            }
            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                timerView.setText("Please resend code by clicking the button below.");
                // The resend button is hidden in onCreate and becomes visible only here or when
                // the receiver reports a timeout.
                resendButton.setVisibility(View.VISIBLE);
            }
        }.start();

        resendButton.setOnClickListener(new CheckAgentClickListener(this));

        startSmsRetriever();
    }

    public void showAlert(String msg) {
        final SweetAlertDialog dialog = new SweetAlertDialog(SignupOtp.this, 3);
        dialog.setContentText(msg);
        dialog.show();
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Links the receiver back to this activity; the receiver casts otpListener to SignupOtp to
     * reach its views.
     */
    private void registerReader() {
        smsReceiver = new SmsBroadcastReceiver();
        smsReceiver.otpListener = this;
    }

    public static final int UNSET_CODE = 0;
    private void registerClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);

        builder.addConnectionCallbacks(this);
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle,
        // which is why the built client is not stored; UNSET_CODE is the client id, and unresolved
        // connection failures come back to this activity.
        builder.enableAutoManage(this, UNSET_CODE, this);
        builder.addApi(Auth.CREDENTIALS_API);
        builder.build();
    }

    private void registerToReceiveSms() {
        smsReceiver.otpListener = this;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // Registered on the application context, so it must be unregistered from that same
        // context. Only senders holding the Play services SEND permission can deliver to it, and
        // the null handler means delivery on the main thread.
        getApplicationContext().registerReceiver(smsReceiver, intentFilter,
                "com.google.android.gms.auth.api.phone.permission.SEND", null);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so that the application-level registration does not
        // outlive the activity and keep holding it through otpListener.
        getApplicationContext().unregisterReceiver(smsReceiver);
        super.onDestroy();
    }

    // starts the SMS retriever and attaches its result listeners
    private void startSmsRetriever() {
        SmsRetrieverClient retrieverClient = SmsRetriever.getClient(this);
        Task<Void> task = retrieverClient.startSmsRetriever();
        // Success needs no action because the code arrives later as an SMS_RETRIEVED broadcast;
        // failure goes to an OtpHolder built around this activity, and both listeners run on the
        // main thread.
        EmptyCallback onStarted = EmptyCallback.INSTANCE;
        Executor mainThread = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(mainThread, onStarted);
        OtpHolder onFailed = new OtpHolder(this);
        task.addOnFailureListener(mainThread, onFailed);
    }

}
