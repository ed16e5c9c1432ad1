/*
 * Validates the account-opening form on OpenAccount and packs the customer's details into an fao
 * JSON request. It does not send that request itself; it hands it to CustomerImageAndIdCapture as
 * the registrationRequest extra. The checks run in a fixed order, and the first failure picks the
 * single message shown through showConfirm. An empty gender selection ends the click before any of
 * that, with no message. The text fields are cleared only after the request is built, so their
 * values must be read first.
 */
package app.agent.listeners;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.telneren.awashbankAgentapp.CustomerImageAndIdCapture;
import com.telneren.awashbankAgentapp.OpenAccount;

import app.prefs.AgentPreferences;
import common.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenAccountSubmitListener implements View.OnClickListener {
    public final OpenAccount openAccount;

    public OpenAccountSubmitListener(OpenAccount openAccount) {
        this.openAccount = openAccount;
    }

    @Override
    public final void onClick(View view) {
        OpenAccount activity = this.openAccount;
        // An empty gender choice ends the click here with no dialog. The only effect is the
        // setTop(1) call on the spinner.
        if (TextUtils.isEmpty(activity.genderSpinner.getSelectedItem().toString())) {
            Spinner genderSpinner = activity.genderSpinner;
            if (genderSpinner != null) {
                genderSpinner.setTop(1);
                return;
            }
        }

        String message;
        // Required fields are checked in this order: first name, father's name, grandfather's
        // name, phone number, then the ID number after the phone format. Only the first empty one
        // is reported.
        if (AppUtils.isEmpty(activity.firstNameField) && activity.firstNameField != null) {
            message = "First Name Is Required";
        } else if (AppUtils.isEmpty(activity.fatherNameField) && activity.fatherNameField != null) {
            message = "Father's Name Is Required";
        } else if (AppUtils.isEmpty(activity.grandfatherNameField) && activity.grandfatherNameField != null) {
            message = "GrandFather's Name Is Required";
        } else if (AppUtils.isEmpty(activity.phoneNumberField) && activity.phoneNumberField != null) {
            message = "Phone Number Is Required";
        } else if (activity.phoneNumberField.getText().toString().length() != 10 && activity.phoneNumberField.getText().toString().length() != 12
                || !activity.phoneNumberField.getText().toString().startsWith("09") && !activity.phoneNumberField.getText().toString().startsWith("251")) {
            // This is reached when the length is neither 10 nor 12, or the text starts with
            // neither 09 nor 251. Because && binds tighter than ||, the two tests are independent.
            // For example, 0912345678 and 251912345678 pass, while +251912345678 fails.
            message = "Please enter a valid customer Phone Number";
        } else if (AppUtils.isEmpty(activity.idNumberField) && activity.idNumberField != null) {
            message = "ID Number Is Required";
        } else {
            // Only account levels 1, 2 or 3 proceed. Any other selection skips this block and ends
            // with the account-level message.
            if (activity.accountLevelSpinner.getSelectedItem().toString().equalsIgnoreCase("1")
                    || activity.accountLevelSpinner.getSelectedItem().toString().equalsIgnoreCase("2")
                    || activity.accountLevelSpinner.getSelectedItem().toString().equalsIgnoreCase("3")) {
                Spinner genderSpinner = activity.genderSpinner;
                String idNumber = null;
                // Most values are read only when their view is non-null, and JSONObject.put with a
                // null value leaves that key out. First name and date of birth are read without
                // that guard.
                String gender = genderSpinner != null ? genderSpinner.getSelectedItem().toString() : null;
                Spinner accountLevelSpinner = activity.accountLevelSpinner;
                String accountLevel = accountLevelSpinner != null ? accountLevelSpinner.getSelectedItem().toString() : null;
                EditText fatherNameField = activity.fatherNameField;
                String fatherName = fatherNameField != null ? AppUtils.getText(fatherNameField) : null;
                EditText grandfatherNameField = activity.grandfatherNameField;
                String grandfatherName = grandfatherNameField != null ? AppUtils.getText(grandfatherNameField) : null;
                EditText phoneNumberField = activity.phoneNumberField;
                String phoneNumber = phoneNumberField != null ? AppUtils.getText(phoneNumberField) : null;
                EditText idNumberField = activity.idNumberField;
                if (idNumberField != null) {
                    idNumber = AppUtils.getText(idNumberField);
                }

                String firstName = AppUtils.getText(activity.firstNameField);
                String dateOfBirth = activity.dobField.getText().toString().trim();
                JSONObject request = new JSONObject();

                try {
                    request.put("action", "fao");
                    request.put("phone_number", phoneNumber);
                    request.put("id_number", idNumber);
                    request.put("first_name", firstName);
                    request.put("fathers_name", fatherName);
                    request.put("grandFathers_name", grandfatherName);
                    request.put("gender", gender);
                    request.put("date_of_birth", dateOfBirth);
                    // The branch name comes from the default SharedPreferences key pref_branch,
                    // falling back to an empty string. The branch code comes from AgentPreferences
                    // instead.
                    request.put("branch_name", PreferenceManager.getDefaultSharedPreferences(activity).getString("pref_branch", ""));
                    request.put("branch_code", AgentPreferences.getBranchCode(activity));
                    request.put("account_level", accountLevel);
                    request.put("agentId", AgentPreferences.getFsanosName(activity));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Fields are cleared only after their values are copied into the request. The
                // date-of-birth field is not cleared.
                activity.firstNameField.getText().clear();
                activity.fatherNameField.getText().clear();
                activity.grandfatherNameField.getText().clear();
                activity.phoneNumberField.getText().clear();
                activity.idNumberField.getText().clear();
                Intent intent = new Intent(activity, CustomerImageAndIdCapture.class);
                // The request travels as a JSON string extra. The return skips the showConfirm
                // call at the end of the method.
                intent.putExtra("registrationRequest", request.toString());
                activity.startActivity(intent);
                return;
            }
            message = "please select a valid account level.";
        }
        activity.showConfirm(message);
    }
}
