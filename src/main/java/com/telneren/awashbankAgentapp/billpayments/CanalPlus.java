/*
 * Runs the search form whose submit button is handled by CanalPlusSubscribeClickListener, which
 * receives this activity. That listener can reach numberInput, renewButton and optionsGroup
 * because they are public fields. The back image finishes through CanalPlusFinishListener.
 * SessionTimer is started in onStart and on every user interaction, and onForeground opens
 * MainActivity without finishing this screen.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import common.SessionTimer;

import com.telneren.awashbankAgentapp.MainActivity;
import com.telneren.awashbankAgentapp.R;

import app.agent.data.AgentInfo;
import app.agent.session.ForegroundListener;
import app.billpayments.listeners.CanalPlusFinishListener;
import app.billpayments.listeners.CanalPlusSubscribeClickListener;

public class CanalPlus extends AppCompatActivity implements ForegroundListener {
    public AgentInfo session = AgentInfo.getInstance();
    public Button submitButton;
    /**
     * Public so that the submit listener, which holds this activity, can read the entered number
     * together with the selected radio option.
     */
    public EditText numberInput;
    public RadioButton renewButton;
    public RadioGroup optionsGroup;
    public SweetAlertDialog messageDialog;
    public ImageView backButton;

    /**
     * Creates and shows a new dialog per call; the messageDialog field is left unset.
     */
    public void showMessage(String message) {
        SweetAlertDialog dialog = new SweetAlertDialog(this, 3);
        dialog.setContentText(message);
        dialog.show();
    }

    /**
     * Opens MainActivity but keeps this form in the back stack, unlike CanalPlusConfirmation,
     * which finishes itself here.
     */
    @Override
    public void onForeground() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canal_plus);

        submitButton = findViewById(R.id.btn_submit_search);
        numberInput = findViewById(R.id.et_number);

        renewButton = findViewById(R.id.renew);
        RadioButton changeButton = findViewById(R.id.change);

        optionsGroup = findViewById(R.id.redioButtons);

        ImageView backView = findViewById(R.id.back);
        // The back action is bound to the view with id backtraffic, not to the one with id back
        // found on the previous line.
        backButton = findViewById(R.id.backtraffic);
        backButton.setOnClickListener(new CanalPlusFinishListener(this));

        // The submit listener gets the whole activity, so it reads the inputs only when the button
        // is tapped.
        submitButton.setOnClickListener(new CanalPlusSubscribeClickListener(this));


    }


    @Override
    public void onPause() {
        super.onPause();
        Log.e("TIMERS", "onPause()");
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e("TIMERS", "onResume()");

    }

    //start timer
    public void onStart() {
        super.onStart();
        SessionTimer.start(this, this);
        Log.e("TIMERS", "OnStart () &&& Starting timer");
    }

    /**
     * Calls SessionTimer.start again with this activity on every touch or key event.
     */
    public void onUserInteraction() {
        super.onUserInteraction();
        SessionTimer.start(this, this);
        Log.e("TIMERS", "User interacting with screen");
    }
}
