/*
 * Lets the agent move the current customer to another available product and pay for it. onCreate
 * sets up the response listener and the secure sender, shows a progress dialog that cannot be
 * cancelled, and requests the products the customer can change to. Picking a spinner row reads the
 * products array at that index and copies the price, the code and the displayed amount into public
 * fields and the amount box. Submitting, closing and the server reply are handled by listener
 * objects that receive this activity and use its public members.
 */
package com.telneren.awashbankAgentapp.dstv;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import common.SessionTimer;

import com.telneren.awashbankAgentapp.MainActivity;
import com.telneren.awashbankAgentapp.R;

import app.request.ResultCallback;
import app.request.SecureRequestSender;
import app.dstv.ChangePackageResponseListener;
import app.dstv.ChangePackageCloseClickListener;
import app.dstv.ChangePackagePayClickListener;
import app.api.v3.Placeholder;
import app.agent.data.AgentInfo;
import app.agent.session.ForegroundListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DstvChangePackage
        extends AppCompatActivity
        implements ForegroundListener {

    /* Properties; error handling + networking + etc */
    public String logTag = "MainActivity";
    /**
     * Must exist before requestHandler is built, because it is passed to the sender's constructor.
     */
    public ResultCallback paymentApi = null;
    public SecureRequestSender requestHandler;
    public final Placeholder apiConstants = new Placeholder();
    public SweetAlertDialog progressDialog;
    /**
     * Shared agent record. Its customerNumber is read once in onCreate and placed in the request
     * body.
     */
    public AgentInfo customerInfo = AgentInfo.getInstance();

    /* Declare XML views */
    public Button submitButton;
    public EditText amountInput;
    public EditText phoneInput;
    public Spinner payOptionSpinner;
    public Spinner availableSpinner;
    public ImageView backButton;

    // Selected product details for the payment
    public String productPriceInBir;
    public String productPrice;
    public String productCode;
    /**
     * Created empty with the platform spinner layouts. Each row's text goes into the
     * android.R.id.text1 view of simple_spinner_item.
     */
    public ArrayAdapter<String> spinnerAdapter;
    /**
     * Indexed by spinner position, so its order must match the rows shown. This class never
     * assigns it.
     */
    public JSONArray products;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // The layout has to be set before the findViewById lookups, which return null otherwise.
        setContentView(R.layout.activity_dstv_change_package);

        //Initializing the API response
        paymentApi = new ChangePackageResponseListener(this);
        requestHandler = new SecureRequestSender(paymentApi, this);

        //Hooking up the views
        submitButton = this.findViewById(R.id.btn_submit_ChangePackage);
        amountInput = findViewById(R.id.et_inputChangeAmount);
        payOptionSpinner = this.findViewById(R.id.ChangePackagePaymentOptions);
        availableSpinner = findViewById(R.id.availablePackages);
        phoneInput = findViewById(R.id.changePackagePhoneNo);
        backButton = findViewById(R.id.backchange);

        //Close the activity
        backButton.setOnClickListener(new ChangePackageCloseClickListener(this));

        //Initialize and set up the spinner to display the Products
        spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, android.R.id.text1);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // get products from server
        JSONObject arrivalData = new JSONObject();
        try {
            arrivalData.put("action", "changepackage");
            // org.json removes the key when the value is null, so the body has only action and
            // customerNumber.
            arrivalData.put("username", null);
            arrivalData.put("customerNumber", customerInfo.customerNumber);

            // 5 is the progress dialog type
            progressDialog = new SweetAlertDialog(this, 5);
            progressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            progressDialog.setTitleText("Fetching available products...");
            // Prevents back presses from closing the dialog while waiting. It is kept in a field
            // so whoever handles the reply can close it.
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The request label, the endpoint and the JSON body built above, in that order.
            requestHandler.sendSecureRequest(
                    "GETAVAILABLEPRODUCTS",
                    "https://agency.bank.example:8443/supperAgency",
                    arrivalData
            );
        } catch (Exception e) {
            // Failures in building or sending are only printed, and setup continues so the spinner
            // and submit listeners are still attached.
            e.printStackTrace();
        }

        availableSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Handle the selected item
                try {
                    // The row index is also the array index. For example, choosing the first row
                    // reads products[0].
                    JSONObject selectedProduct = products.getJSONObject(position);
                    // Each getString throws JSONException on a missing key, leaving earlier
                    // assignments in place. If productPrice is missing, productPriceInBir is
                    // already updated but the code and the amount box keep their old values.
                    productPriceInBir = selectedProduct.getString("productPriceInBir");
                    productPrice = selectedProduct.getString("productPrice");
                    productCode = selectedProduct.getString("productCode");
                    amountInput.setText(productPriceInBir);
                    // Shows the chosen product's description briefly.
                    Toast.makeText(DstvChangePackage.this, selectedProduct.getString("productDesc"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        //submit payment
        submitButton.setOnClickListener(new ChangePackagePayClickListener(this));

    }

    /**
     * Each call creates its own warning dialog with the given text and sets no confirm handler.
     */
    public void showMessage(String message) {
        // 3 is the warning dialog type
        SweetAlertDialog messageDialog = new SweetAlertDialog(this, 3);
        messageDialog.setContentText(message);
        messageDialog.show();
    }

    @Override
    public void onForeground() {
        // Invoked through ForegroundListener, the interface under which this activity is passed to
        // SessionTimer.start. It opens MainActivity and finishes this screen.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
    @Override
    public void onPause() {
        super.onPause();
        Log.e("TIMERS","onPause()");
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.e("TIMERS","onResume()");
    }
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Each touch or key event calls SessionTimer.start again, so ongoing activity on this
        // screen renews the timer call.
        SessionTimer.start(this, this);
        Log.e("TIMERS","User interacting with screen");
    }
    @Override
    public void onStart() {
        super.onStart();
        // Also started in onStart, so the timer runs before any interaction.
        SessionTimer.start(this, this);
        Log.e("TIMERS","OnStart () &&& Starting timer");
    }
}
