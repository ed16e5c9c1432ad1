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

import b.b.c.h_2;

import common.ui.MessageDialog;

import com.telneren.awashbankAgentapp.R;

import app.agent.signup.CheckAgentClickListener;
import app.agent.signup.SignupCallback;
import app.agent.signup.SmsRetrieverFailureListener;
import app.agent.signup.SmsRetrieverSuccessListener;

import d.f.a.a.b.j.d_2;
import d.f.a.a.b.j.e_2;
import d.f.a.a.b.j.l.f1;
import d.f.a.a.b.j.l.f_2;
import d.f.a.a.b.j.l.r1;
import d.f.a.a.d.a.i_2;
import d.f.a.a.f.j_2;
import d.f.a.a.f.n;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * OTP entry screen: it arms the SMS retriever and fills the four digit boxes through
 * SmsBroadcastReceiver, falling back to a resend button after two minutes.
 */
public class SignupOtp extends h_2 implements e_2.b_2, SignupCallback, e_2.c_2 {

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

        // The receiver has to exist before registerToReceiveSms registers it, so this order is
        // required.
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
                String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis),
                        TimeUnit.MILLISECONDS.toSeconds(millis) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
                timerView.setText("Please wait: "+hms);
            }
            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                timerView.setText("Please resend code by clicking the button below.");
                resendButton.setVisibility(View.VISIBLE);
            }
        }.start();

        resendButton.setOnClickListener(new CheckAgentClickListener(this));

        startSmsRetriever();
    }

    public void showAlert(String msg) {
        final MessageDialog dialog = new MessageDialog(SignupOtp.this, 3);
        dialog.setContentText(msg);
        dialog.show();
    }

    /**
     * Connection callbacks required by the interfaces; nothing is done on connect, suspend or
     * failure.
     */
    @Override
    public void h(Bundle bundle) {

    }

    @Override
    public void f(int i) {

    }

    @Override
    public void j(d.f.a.a.b.a_2 connectionResult) {

    }

    private void registerReader() {
        smsReceiver = new SmsBroadcastReceiver();
        smsReceiver.otpListener = this;
    }

    public static final int UNSET_CODE = 0;
    private void registerClient() {
        e_2.a_2 builder = new e_2.a_2(this);

        // Argument checks performed before the builder fields are filled in.
        d.e.a.a.a.a_2.f(this, "Listener must not be null");
        builder.n.add(this);
        f_2 signIn = new f_2(this);
        builder.h = signIn;

        d.e.a.a.a.a_2.b(true, "clientId must be non-negative");
        builder.i = UNSET_CODE;

        builder.j = this;
        builder.a(d.f.a.a.a.a.a_2.e);
        builder.b();
    }

    private void registerToReceiveSms() {
        // Set again so this registration does not depend on registerReader having run first.
        smsReceiver.otpListener = this;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // The permission argument restricts senders to holders of the Play services SEND
        // permission, so other apps cannot inject a fake SMS_RETRIEVED broadcast.
        getApplicationContext().registerReceiver(smsReceiver, intentFilter,
                "com.google.android.gms.auth.api.phone.permission.SEND", null);
    }

    // starts the SMS retriever and attaches its result listeners
    private void startSmsRetriever() {
        d_2 retrieverClient = new d.f.a.a.d.a.h_2(this);
        i_2 startCall = new i_2();
        d.f.a.a.f.d_2 completionSource = new d.f.a.a.f.d_2<>();
        d.f.a.a.b.j.l.e_2 apiManager = retrieverClient.h;
        d.f.a.a.b.j.l.a_2 apiKey = retrieverClient.g;
        r1 call = new r1<>(1, startCall, completionSource, apiKey);
        Handler handler = apiManager.o;
        // Queues the start call on the API manager's handler; the outcome is reported through
        // completionSource's task.
        handler.sendMessage(handler.obtainMessage(4, new f1(call, apiManager.j.get(), retrieverClient)));
        n task = completionSource.a;
        SmsRetrieverSuccessListener onStarted = SmsRetrieverSuccessListener.INSTANCE;
        Executor mainThread = d.f.a.a.f.e_2.a;
        // The success and failure listeners both run on the main-thread executor, so they may
        // touch views directly.
        task.b.a(new j_2<>(mainThread, onStarted));
        task.d();
        SmsRetrieverFailureListener onFailed = new SmsRetrieverFailureListener(this);
        task.b.a(new d.f.a.a.f.h_2<>(mainThread, onFailed));
        task.d();
    }

}
