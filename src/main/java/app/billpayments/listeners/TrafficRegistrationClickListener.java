/*
 * Collects two sets of driver name fields, the birth date and gender from the registration screen,
 * plus license details passed in the launching intent. It posts them as a registerdriver request
 * through ApiClient. A non-cancelable progress dialog is stored in the activity's progressDialog
 * field before sending. TrafficPaymentApiCallback receives the reply.
 */
package app.billpayments.listeners;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.telneren.awashbankAgentapp.R;
import com.telneren.awashbankAgentapp.billpayments.TrafficPayment3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import app.api.v3.ApiClient;
import common.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * prepares request with user entered details on the screen, then initiates submission request.
 * after submission request, API callback is initiated.
 */
public final class TrafficRegistrationClickListener implements View.OnClickListener {
    public final TrafficPayment3 activity;

    public TrafficRegistrationClickListener(TrafficPayment3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TrafficPayment3 activity = this.activity;
        String fatherName = AppUtils.getText(activity.fatherNameInput);
        String firstName = AppUtils.getText(activity.firstNameInput);
        String grandName = AppUtils.getText(activity.grandNameInput);
        String amFirstName = AppUtils.getText(activity.firstNameField);
        String amFatherName = AppUtils.getText(activity.fatherNameField);
        String amGrandFatherName = AppUtils.getText(activity.grandNameField);
        // getSelectedItem returns null on an empty spinner, so the gender spinner must have items
        // before the button is usable.
        // An unpicked birth date reads as "".
        String birthDate = AppUtils.selectedText(activity.dateSpinner);
        // The comparison is case-sensitive, and any label other than exactly "Male" is sent as
        // "2".
        String sex = activity.genderSpinner.getSelectedItem().toString().equals("Male") ? "1" : "2";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date();
        // IssuanceDate is the device's current date formatted as year-month-day with the default
        // locale.
        String issueDate = dateFormat.format(date);
        /*ensure all required information is provided*/
        if (fatherName.isEmpty() || firstName.isEmpty() || grandName.isEmpty()) {
            activity.showMessage(activity.getString(R.string.valid_name));
        } else {
            JSONObject data = new JSONObject();
            JSONObject headers = new JSONObject();
            /*prepare request*/
            try {
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer ");
                data.put("action", "registerdriver");
                data.put("username", null);
                data.put("FirstNameAmh", amFirstName);
                data.put("FatherNameAmh", amFatherName);
                data.put("GrandNameAmh", amGrandFatherName);
                data.put("FirstName", firstName);
                data.put("FatherName", fatherName);
                data.put("GrandName", grandName);
                data.put("Sex", sex);
                // These values come from extras the launching activity must supply. getStringExtra
                // returns null for any extra that is missing.
                data.put("LicenseRegion", activity.getIntent().getStringExtra("region"));
                data.put("LicenseGrade", activity.getIntent().getStringExtra("grade"));
                data.put("LicenseNo", activity.getIntent().getStringExtra("driver_no"));
                data.put("IssuanceDate", issueDate);
                data.put("LicenseArea", activity.getIntent().getStringExtra("grade"));
                data.put("BirthDate", birthDate);

                Log.d("Dorvan", data.toString());
            } catch (Exception ignore) {

            }
            // The dialog is created after the try, so the request is sent even if building the
            // body failed partway through.
            activity.progressDialog = new SweetAlertDialog(activity, 5);
            activity.progressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            activity.progressDialog.setTitleText(activity.getString(R.string.driver_reg));
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.show();
            /*send submission request*/
            ApiClient.sendRequest("https://agency.example:8443/supperAgency",
                data.toString(),
                headers,
                new TrafficPaymentApiCallback(this.activity));
        }
    }
}
