/*
 * Shows a read-only confirmation before payment, reusing the send_money_telebirr layout. It hides
 * the customer-name, wallet-account and debit-account rows and relabels two captions, then fills
 * the value rows from a JSON string passed in the "params" intent extra. The raw params,
 * paymentOption, amount and debitAccount stay in public fields for CanalPlusPayClickListener,
 * which is attached to the continue button only when parsing succeeds. Date and time come from the
 * device clock at creation. SessionTimer runs as on the other screens, and a timeout finishes this
 * screen after opening MainActivity.
 */
package com.telneren.awashbankAgentapp.billpayments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;
import common.SessionTimer;

import com.telneren.awashbankAgentapp.MainActivity;
import com.telneren.awashbankAgentapp.R;

import app.agent.data.AgentInfo;
import app.agent.session.ForegroundListener;
import app.billpayments.listeners.CanalPlusCloseClickListener;
import app.billpayments.listeners.CanalPlusConfirmationCloseClickListener;
import app.billpayments.listeners.CanalPlusPayClickListener;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CanalPlusConfirmation extends AppCompatActivity implements ForegroundListener {

    public Button continueButton;
    public SweetAlertDialog messageDialog;
    public LinearLayout customerNameLayout;
    /**
     * params must parse as a JSON object with "amount", "debitAccount" and "description" keys;
     * paymentOption is passed through unchanged, and amount and debitAccount keep the raw strings,
     * not the formatted ones.
     */
    public String params, paymentOption, timeText, dateText, amount, debitAccount;
    public TextView amountView, beneficiaryAccountView;
    public final AgentInfo session = AgentInfo.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_money_telebirr);

        // Toolbar
        Toolbar walletToolbar = findViewById(R.id.wallet_toolbar);
        setSupportActionBar(walletToolbar);
        setTitle("");
        setSupportActionBar(walletToolbar);
        walletToolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        // The toolbar arrow and the cancel image at the top have separate listener classes, and
        // each gets this activity.
        walletToolbar.setNavigationOnClickListener(new CanalPlusCloseClickListener(this));

        TextView dateTextView = findViewById(R.id.dates);
        TextView sendAmountTextView = findViewById(R.id.send_amounts);
        TextView beneficiaryNameTextView = findViewById(R.id.beneficiary_names);
        TextView beneficiaryAccTextView = findViewById(R.id.beneficiary_accs);
        TextView timeTextView = findViewById(R.id.times);
        TextView trxCostTextView = findViewById(R.id.trx_costs);
        customerNameLayout = findViewById(R.id.cust_name);

        // customization of views
        TextView sendmoneyName = findViewById(R.id.sendmoney_name);
        sendmoneyName.setText("Canal+ Payment");

        // Hides rows of the shared layout that this payment does not fill, so only amount, source
        // account, cost, date and time stay visible.
        customerNameLayout.setVisibility(View.GONE);
        amountView = findViewById(R.id.send_amount);
        beneficiaryAccountView = findViewById(R.id.beneficiary_acc);
        TextView telebirAccountTextView = findViewById(R.id.telebir_acc);
        telebirAccountTextView.setVisibility(View.GONE);

        LinearLayout debitAccountLayout = findViewById(R.id.debitAcc);
        debitAccountLayout.setVisibility(View.GONE);

        // These are the caption views, separate from the value views send_amounts and
        // beneficiary_accs that are filled below.
        amountView.setText("Pay Amount:");
        beneficiaryAccountView.setText("Pay From:");

        //on cancel listener
        ImageView cancelImageView = findViewById(R.id.confirm_cancel);
        cancelImageView.setOnClickListener(new CanalPlusConfirmationCloseClickListener(this));

        params = getIntent().getStringExtra("params");
        paymentOption = getIntent().getStringExtra("paymentOption");

        try {
            // getString throws if any of the three keys is missing, and the catch then skips the
            // rest of the block. In that case no values are shown and the continue button gets no
            // listener.
            JSONObject json = new JSONObject(params);

            // The formats use the device locale; the time comes out as 24-hour with " Hrs" added,
            // for example "14:07 Hrs".
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            dateText = dateFormat.format(new Date());

            Format timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            timeText = timeFormat.format(new Date()) + " Hrs";

            amount = json.getString("amount");
            debitAccount = json.getString("debitAccount");

            String msisdn = json.getString("debitAccount");
            String description = json.getString("description");

            // "00" parses to 0.0 and is formatted as "0.00", so the cost row reads "0.00 BIR".
            String cost = "00";
            try {
                double amount = Double.parseDouble(cost);
                DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
                cost = decimalFormat.format(amount);
            } catch (Exception ignored) {
            }

            trxCostTextView.setText(cost + " BIR");
            // Clears the name row, since no customer name is shown for this payment.
            beneficiaryNameTextView.setText(null);
            beneficiaryAccTextView.setText(debitAccount);
            String send_amount = amount;
            // Example: "1500" is shown as "1,500.00 BIR"; if the text does not parse as a number,
            // the raw string is kept and " BIR" is still added.
            try {
                double parsedAmount = Double.parseDouble(amount);
                DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
                send_amount = decimalFormat.format(parsedAmount);
            } catch (Exception ignored) {
            }

            sendAmountTextView.setText(send_amount + " BIR");

            timeTextView.setText(timeText);
            dateTextView.setText(dateText);

            // Each value row is capped at 350 pixels wide and one line, so long account numbers or
            // amounts cannot wrap the layout.
            trxCostTextView.setMaxWidth(350);
            trxCostTextView.setMaxLines(1);

            beneficiaryAccTextView.setMaxWidth(350);
            beneficiaryAccTextView.setMaxLines(1);

            beneficiaryNameTextView.setMaxWidth(350);
            beneficiaryNameTextView.setMaxLines(1);

            sendAmountTextView.setMaxWidth(350);
            sendAmountTextView.setMaxLines(1);

            dateTextView.setMaxWidth(350);
            dateTextView.setMaxLines(1);

            timeTextView.setMaxWidth(350);
            timeTextView.setMaxLines(1);

            // The button is looked up inside the try block, so the pay listener is attached only
            // after every field has parsed.
            continueButton = findViewById(R.id.btn_continue);

            continueButton.setOnClickListener(new CanalPlusPayClickListener(this));
        } catch (JSONException e) {
        }
    }


    /**
     * Builds and shows a new dialog on each call; the messageDialog field is not used.
     */
    public void showMessage(String message) {
        SweetAlertDialog dialog = new SweetAlertDialog(this, 3);
        dialog.setContentText(message);
        dialog.show();
    }

    /**
     * Opens MainActivity and then finishes this activity, so Back cannot return to this
     * confirmation.
     */
    @Override
    public void onForeground() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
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
     * Calls SessionTimer.start again with the same arguments as onStart on each user interaction.
     */
    public void onUserInteraction() {
        super.onUserInteraction();
        SessionTimer.start(this, this);
        Log.e("TIMERS", "User interacting with screen");
    }
}
