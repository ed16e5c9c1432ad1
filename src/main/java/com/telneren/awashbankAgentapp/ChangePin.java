/*
 * Lets an agent change a four-digit PIN. The submit click checks the three PIN fields in order and
 * stops at the first failure. When all checks pass, it builds a JSON body with the action, the
 * agent id from AgentPreferences and the old and new PINs, shows a progress dialog that cannot be
 * cancelled, and sends the body through ApiClient.sendRequest. The progressDialog field is shared
 * between the click handler and the ResponseCallback, and each callback method dismisses it. A
 * status of "true" opens a success dialog whose confirm button goes to ChangePinDashboardAction.
 * Any other status, and every error callback, shows a message through showMessageDialog.
 */
package com.telneren.awashbankAgentapp;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import app.agent.listeners.ChangePinDashboardAction;
import app.api.v3.ApiClient;
import app.api.v3.ApiResponse;
import app.api.v3.ResponseCallback;
import app.prefs.AgentPreferences;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePin extends AppCompatActivity {
    public TextView submitButton;
    public EditText currentPinInput;
    public EditText newPinInput;
    public EditText confirmPinInput;

    //progressbar
    public ProgressDialog progressDialog;
    /**
     * Shows errorMsg as the content text of a SweetAlertDialog. Nothing here dismisses it, so the
     * user closes it.
     */
    public void showMessageDialog(String errorMsg) {
        SweetAlertDialog messageDialog = new SweetAlertDialog(ChangePin.this, 3);
        messageDialog.setContentText(errorMsg);
        messageDialog.show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pin);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.wallet_toolbar);
        setSupportActionBar(myToolbar);
        setTitle("");
        setSupportActionBar(myToolbar);
        myToolbar.setNavigationIcon(R.drawable.ic_ab_up_compat);
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submitButton = (TextView)findViewById(R.id.changepinsubmit);
        currentPinInput = (EditText)findViewById(R.id.currentPin);
        newPinInput = (EditText)findViewById(R.id.newpin);
        confirmPinInput = (EditText)findViewById(R.id.confirmnewpins);

     // The first failing check sets an error on that field only; the later fields are not
     // examined. For example, a current PIN of "12" fails the first check and the new PIN is never
     // read. Lengths are measured after trimming, so "1234 " passes. An empty field has length 0,
     // so it already fails its length check with the four-digit message.
     submitButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             if (currentPinInput.getText().toString().trim().length() != 4) {
                 currentPinInput.setError("Enter valid 4 digit current pin");
             } else if (newPinInput.getText().toString().trim().length() != 4) {
                 newPinInput.setError("Enter valid 4 digit new pin");
             } else if(confirmPinInput.getText().toString().trim().length() != 4){
                 confirmPinInput.setError("Enter valid 4 digit confirm pin");
             } else if (TextUtils.isEmpty(currentPinInput.getText().toString().trim())) {
                 currentPinInput.setError("Current Pin Is Required");
             } else if (TextUtils.isEmpty(newPinInput.getText().toString().trim())) {
                 newPinInput.setError("New Pin Is Required");
             } else if (TextUtils.isEmpty(confirmPinInput.getText().toString().trim())) {
                 confirmPinInput.setError("Confirmed new Pin Is Required");
             }else if(!newPinInput.getText().toString().equalsIgnoreCase(confirmPinInput.getText().toString())) {
                 Toast.makeText(ChangePin.this, "New Pin Must Match", Toast.LENGTH_SHORT).show();

             }else if(newPinInput.getText().toString().equalsIgnoreCase(currentPinInput.getText().toString())) {
                 Toast.makeText(ChangePin.this, "You can not use your old pin as new pin", Toast.LENGTH_SHORT).show();

             }
             else {
                 // The pins are sent trimmed, as the length check read them.
                 String oldPin = currentPinInput.getText().toString().trim();
                 String newPin = newPinInput.getText().toString().trim();
                 // These puts use constant non-null keys and string values, so the JSONException
                 // catch does not run for them.
                 JSONObject headerParams = new JSONObject();
                 try {
                     headerParams.put("Content-Type", "application/json");
                     headerParams.put("Authorization", "Bearer ");
                 } catch (JSONException e) {
                     e.printStackTrace();
                 }
                 JSONObject element = new JSONObject();
                 try {
                     // The server reads this body. "action" selects the operation and the two PIN
                     // fields carry the trimmed values taken above.
                     element.put("action", "changepin");
                     // The agent id is read from AgentPreferences.getFsanosName using this
                     // activity as the context.
                     element.put("agentId", AgentPreferences.getFsanosName(ChangePin.this));
                     element.put("oldpin", oldPin);
                     element.put("newpin", newPin);
                 } catch (JSONException e) {
                     e.printStackTrace();
                 }
                 String url = "https://agency.example:8443/supperAgency";
                 // The clicked view's context is this activity, so the progress dialog is attached
                 // to the ChangePin window.
                 progressDialog = new ProgressDialog(view.getContext());
                 progressDialog.setMessage("Loading...");
                 progressDialog.setTitle("Submitting your request now..");
                 progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                 progressDialog.show();

                 // Applied after show(), this still takes effect: until a callback dismisses the
                 // dialog, the back key cannot close it.
                 progressDialog.setCancelable(false);
                 // The body is the JSON element serialised to a string; the header values are
                 // passed as a separate JSONObject.
                 ApiClient.sendRequest(url, element.toString(), headerParams, new ResponseCallback() {
                     @Override
                     public void onSuccess(ApiResponse response) {
                         // The dialog is dismissed before parsing, so a malformed body still frees
                         // the screen. In that case only a stack trace is printed and no message
                         // is shown.
                         progressDialog.dismiss();
                         String responseBody = response.body;
                         JSONObject jsonObject = null;
                         try {
                             jsonObject = new JSONObject(responseBody);
                             // getString throws if "status" is missing, which sends control to the
                             // catch below with no dialog shown. The comparison ignores case, so
                             // "TRUE" also counts as success. Android's getString turns a JSON
                             // boolean true into the string "true".
                             String success = jsonObject.getString("status");
                             if (success.equalsIgnoreCase("true")) {
                                 SweetAlertDialog successDialog = new SweetAlertDialog(ChangePin.this, 2);
                                 // The success title is the server's "message" text.
                                 successDialog.setTitleText(jsonObject.getString("message"));
                                 successDialog.setConfirmText("Ok");
                                 // The null check covers the case where the button cannot be
                                 // obtained yet; setConfirmText above has already set the same
                                 // label.
                                 Button confirmButton = successDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                                 if (confirmButton != null) {
                                     confirmButton.setText("Ok");
                                 }
                                 // Confirming the success dialog hands control to a listener that
                                 // holds this activity.
                                 successDialog.setConfirmClickListener(new ChangePinDashboardAction(ChangePin.this));
                                 successDialog.show();

                             } else {
                                 showMessageDialog(jsonObject.getString("message"));
                             }
                         } catch (JSONException e) {
                             e.printStackTrace();
                         }
                     }

                     @Override
                     public void onServerError(ApiResponse response) {
                         // Status codes in the 500 range land here. The user sees a generic
                         // message, the body is logged, and then the progress dialog is closed.
                         showMessageDialog("Error Occurred While processing your request. Please Try Again Later");

                         Log.d("FAILED DELETE 300", response.body);

                         progressDialog.dismiss();

                     }

                     @Override
                     public void onFailure(IOException exception) {
                         // For a network or I/O failure, the exception message is appended to the
                         // text shown to the user.
                         showMessageDialog("Error occurred " + exception.getMessage());
                         // exception.getMessage() can be null; String.valueOf keeps it from throwing in Log.d before
                         // the dialog is dismissed.
                         Log.d("DELETE FAILED", String.valueOf(exception.getMessage()));
                         progressDialog.dismiss();

                     }

                     @Override
                     public void onClientError(ApiResponse response) {
                         // Status codes in the 400 range get the same generic message as server
                         // errors, with a different log tag.
                         showMessageDialog("Error Occurred While processing your request. Please Try Again Later");

                         Log.d("FAILED DELETE 400", response.body);

                         progressDialog.dismiss();
                     }

                     @Override
                     public void onInformational(ApiResponse response) {
                         // Status codes in the 100 range are treated as failures.
                         showMessageDialog("Error occurred While processing your request. Please Try Again Later");
                         Log.d("DELETE FAILED 100", response.body);
                         progressDialog.dismiss();
                     }

                     @Override
                     public void onRedirect(ApiResponse response) {
                         // Redirect responses are treated as failures, not followed; the log tag
                         // matches the one used in onServerError.
                         showMessageDialog("Error Occurred While processing your request. Please Try Again Later");

                         Log.d("FAILED DELETE 300", response.body);
                         progressDialog.dismiss();
                     }
                 });
             }
         }
     });

    }
}
