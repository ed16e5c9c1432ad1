/*
 * Lets the agent pick an additional product for the current customer and pay for it. onCreate
 * builds the response listener and the secure sender, shows a progress dialog that cannot be
 * cancelled, and sends a request for the customer's additional products. When a spinner row is
 * picked, the selection handler reads the products array at that position and copies the price and
 * code into public fields and the amount box. Closing, submitting and handling the reply are done
 * by listener objects that receive this activity. Through its public members they can reach the
 * views, the dialog and the product fields.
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
import app.dstv.AddPackageResponseListener;
import app.dstv.DstvAddPackageCloseListener;
import app.dstv.DstvAddPackageSubmitListener;
import app.api.v3.Placeholder;
import app.agent.data.AgentInfo;
import app.agent.session.ForegroundListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DstvAddPackage
        extends AppCompatActivity
        implements ForegroundListener {

    /* Properties; error handling + networking + etc */
    public String logTag = "MainActivity";
    /**
     * Response listener for the secure sender. It is created in onCreate before requestHandler
     * because the sender's constructor takes it.
     */
    public ResultCallback paymentApi = null;
    public SecureRequestSender requestHandler;
    public final Placeholder apiConstants = new Placeholder();
    public SweetAlertDialog progressDialog;
    /**
     * Shared agent record from AgentInfo.getInstance(). Its customerNumber is read once in
     * onCreate, so the request carries whatever value it held when this screen was created.
     */
    public AgentInfo customerDetails = AgentInfo.getInstance();

    /* Declare XML views */
    public Button submitButton;
    public EditText amountInput;
    public EditText phoneInput;
    public Spinner payOptionSpinner;
    public Spinner packageSpinner;
    public ImageView backButton;

    // Selected product details for the payment
    public String productPriceInBir;
    public String productPrice;
    public String productCode;
    /**
     * Built in onCreate with the platform's simple spinner layouts and no items. Each row's string
     * goes into the text1 TextView inside simple_spinner_item.
     */
    public ArrayAdapter<String> spinnerAdapter;
    /**
     * Indexed by spinner position in the selection handler, so entry i must describe spinner row
     * i. This class never assigns it.
     */
    public JSONArray products;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Must run before every findViewById call below, because those lookups return null until a
        // layout is set.
        setContentView(R.layout.activity_dstv_add_package);

        //Initializing the API response
        paymentApi = new AddPackageResponseListener(this);
        requestHandler = new SecureRequestSender(paymentApi, this);

        //Hooking up the views
        submitButton = this.findViewById(R.id.btn_submit_AddPackage);
        amountInput = findViewById(R.id.et_inputAddAmount);
        payOptionSpinner = findViewById(R.id.AddPackagePayOption);
        phoneInput = findViewById(R.id.AddPackagePhoneNo);
        packageSpinner = findViewById(R.id.AddPackagesList);
        backButton = findViewById(R.id.backAdd);

        //Close the activity
        backButton.setOnClickListener(new DstvAddPackageCloseListener(this));

        //Initialize and set up the spinner to display the Products
        spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, android.R.id.text1);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // get products from server
        JSONObject arrivalData = new JSONObject();
        try {
            arrivalData.put("action", "getadditinalproducts");
            // org.json drops a key when put is given null, so the request body has no username
            // field at all.
            arrivalData.put("username", null);
            arrivalData.put("customerNumber", customerDetails.customerNumber);

            // 5 is the progress dialog type
            progressDialog = new SweetAlertDialog(this, 5);
            progressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            progressDialog.setTitleText("Fetching additional products...");
            // Back presses cannot close the dialog while the request is outstanding. It stays
            // until code holding this activity closes it through the progressDialog field.
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The first argument labels the request, the second is the service endpoint and the
            // third is the JSON body built above.
            requestHandler.sendSecureRequest(
                    "DSTVGETADDITIONALPRODUCTS",
                    "https://agency.bank.example:8443/supperAgency",
                    arrivalData
            );
        } catch (Exception e) {
            // Any exception while building the body, showing the dialog or sending is only
            // printed. onCreate then goes on to attach the spinner and submit listeners.
            e.printStackTrace();
        }

        packageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Handle the selected item
                try {
                    // The spinner position is used directly as the array index. For example,
                    // picking the third row reads products[2].
                    JSONObject selectedProduct = products.getJSONObject(position);
                    // getString throws JSONException when a key is missing, and fields already
                    // assigned keep their new values. If productCode is absent, both prices are
                    // updated but productCode and the amount box are not.
                    productPriceInBir = selectedProduct.getString("productPriceInBir");
                    productPrice = selectedProduct.getString("productPrice");
                    productCode = selectedProduct.getString("productCode");
                    amountInput.setText(productPriceInBir);
                    // Shows the product's description briefly so the agent can confirm the pick.
                    Toast.makeText(DstvAddPackage.this, selectedProduct.getString("productDesc"), Toast.LENGTH_SHORT).show();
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
        submitButton.setOnClickListener(new DstvAddPackageSubmitListener(this));

    }

    /**
     * Builds a new warning dialog on each call with the given text and no confirm handler of its
     * own.
     */
    public void showMessage(String message) {
        // 3 is the warning dialog type
        SweetAlertDialog messageDialog = new SweetAlertDialog(this, 3);
        messageDialog.setContentText(message);
        messageDialog.show();
    }

    @Override
    public void onForeground() {
        // As the ForegroundListener passed to SessionTimer.start, this activity sends the agent
        // back to MainActivity when onForeground runs. finish() removes this screen from the back
        // stack.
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
        // Runs on every touch or key event, so SessionTimer.start is called again each time the
        // agent interacts.
        SessionTimer.start(this, this);
        Log.e("TIMERS","User interacting with screen");
    }
    @Override
    public void onStart() {
        super.onStart();
        // Also called when the screen becomes visible, so the timer is started even if the agent
        // never touches the screen.
        SessionTimer.start(this, this);
        Log.e("TIMERS","OnStart () &&& Starting timer");
    }
}
