/*
 * Handles server replies on the box office screen: a quote reply carrying the amount, and any
 * other reply as the result of the payment. A successful quote stores the two amounts on the
 * activity and asks the user to confirm. Yes moves the screen to its second step through
 * BoxOfficeShowAmountListener. No, a failed quote, a parse error and both payment results close
 * through listeners that open the DSTV services list. The smart card number in the prompt is read
 * from customerInfo.agentName, so the card lookup must have filled it first.
 */
package app.dstv;

import android.widget.Button;

import com.telneren.awashbankAgentapp.dstv.DstvBoxOffice;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.VolleyError;
import common.util.AppUtils;

public class BoxOfficeResponseListener implements ResultCallback {
    /**
     * The box office screen whose fields this callback fills; the dialog listeners reach the
     * screen through this reference.
     */
    public final DstvBoxOffice activity;

    public BoxOfficeResponseListener(DstvBoxOffice activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String jsonTag, JSONObject responseData) {
        AppUtils.logValue("Volley requester ", jsonTag, activity.logTag);
        AppUtils.logJson("Volley JSON post", responseData, activity.logTag);
        // Closed first so no branch leaves the progress indicator on screen.
        activity.progressDialog.dismiss();

        // Any tag other than this one is read as the payment result.
        if ("DSTVBOXOFFICEAMOUNT".equalsIgnoreCase(jsonTag))
            try {
                if (responseData.getBoolean("status")) {
                    // The amounts are parked in customerNumber (USD) and customerName (birr).
                    // customerNumber is written before amountInBirr is read, so a reply missing
                    // amountInBirr still overwrites customerNumber before throwing.
                    activity.customerNumber = responseData.getString("amountInUsd");
                    activity.customerName = responseData.getString("amountInBirr");

                    String cardNumber = activity.customerInfo.agentName;
                    // Example: amountInBirr "550.00" and card "1234567890" give "Pay Box office
                    // amount of 550.00 Bir to Dstv for smart card number 1234567890?".
                    String message = "Pay Box office amount of " + activity.customerName + " Bir to Dstv for smart card number " + cardNumber + "?";
                    SweetAlertDialog dialog = new SweetAlertDialog(activity, 2);
                    dialog.setTitleText(message);
                    dialog.setConfirmText("Yes");
                    if (dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                        Button positiveButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                        positiveButton.setText("Yes");
                    }
                    // Yes keeps the user on this screen and pre-fills the amount; No returns to
                    // the services list.
                    dialog.setConfirmClickListener(new BoxOfficeShowAmountListener(this));
                    dialog.setCancelText("No");
                    dialog.setCancelClickListener(new ReturnToServicesOnCancelListener(this));
                    dialog.show();
                } else {
                    SweetAlertDialog pinFailDialog = new SweetAlertDialog(activity, 1);
                    pinFailDialog.setTitleText(responseData.getString("message"));
                    pinFailDialog.setConfirmText("Ok");
                    if (pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                        Button positiveButton = pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                        positiveButton.setText("Ok");
                    }
                    pinFailDialog.setConfirmClickListener(new ReturnToServicesOnBoxOfficeFailListener(this));

                    pinFailDialog.show();
                }
            } catch (JSONException e1) {
                // Also reached when status is absent or not a boolean, or when message is missing.
                SweetAlertDialog pinFailDialog = new SweetAlertDialog(activity, 1);
                pinFailDialog.setTitleText("Error occurred while processing your request. Please Try Again Later");
                pinFailDialog.setConfirmText("Ok");
                if (pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                    Button positiveButton = pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    positiveButton.setText("Ok");
                }
                pinFailDialog.setConfirmClickListener(new ReturnToServicesOnErrorListener(this));
                pinFailDialog.show();
                e1.printStackTrace();
            }
        else {
            try {
                // Both payment outcomes lead back to the services list; only the dialog type
                // differs, 2 when status is true and 1 when it is false.
                if (responseData.getBoolean("status")) {
                    SweetAlertDialog pinFailDialog = new SweetAlertDialog(activity, 2);
                    pinFailDialog.setTitleText(responseData.getString("message"));
                    pinFailDialog.setConfirmText("Ok");
                    if (pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                        Button positiveButton = pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                        positiveButton.setText("Ok");
                    }
                    pinFailDialog.setConfirmClickListener(new ReturnToServicesOnSuccessListener(this));

                    pinFailDialog.show();
                } else {
                    SweetAlertDialog pinFailDialog = new SweetAlertDialog(activity, 1);
                    pinFailDialog.setTitleText(responseData.getString("message"));
                    pinFailDialog.setConfirmText("Ok");
                    if (pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                        Button positiveButton = pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                        positiveButton.setText("Ok");
                    }
                    pinFailDialog.setConfirmClickListener(new ReturnToServicesOnBoxOfficeOkListener(this));

                    pinFailDialog.show();
                }
            } catch (JSONException e1) {
                // On a parse error here no dialog listener runs, so the user stays on this screen.
                activity.showMessage("Error occurred while processing your request. Please Try Again Later");
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String jsonTag, VolleyError errorData) {
        // Network or server failure: the progress dialog closes and a generic message is shown,
        // with no navigation.
        activity.progressDialog.dismiss();
        activity.showMessage("Error occurred while processing your request. Please Try Again Later");
        errorData.printStackTrace();
    }
}
