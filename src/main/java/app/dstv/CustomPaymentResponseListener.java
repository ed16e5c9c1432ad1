/*
 * Handles server replies on the custom-amount payment screen: the DSTVGETAMOUNT reply quotes the
 * amount, and any other reply is read as the payment result. A good quote stores the USD and birr
 * amounts on the activity and asks for confirmation, with DstvCustomPaymentConfirmListener on Yes
 * and CustomServicesLauncher on No. Failed quotes, parse errors and payment results show the
 * server message or a generic one, each confirm button bound to its own listener built around this
 * object. The smart card number comes from customerInfo.agentName, which the card lookup fills.
 */
package app.dstv;

import android.widget.Button;

import com.telneren.awashbankAgentapp.dstv.DstvCustomPayment;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.VolleyError;
import common.util.AppUtils;

/**
 * activity is inherited from DstvCustomHolder, which receives the payment screen in the
 * constructor.
 */
public class CustomPaymentResponseListener extends DstvCustomHolder implements ResultCallback {

    public CustomPaymentResponseListener(DstvCustomPayment payment)
    {
        super(payment);
    }

    @Override
    public void onSuccess(String jsonTag, JSONObject responseData) {
        AppUtils.logValue("Volley requester ", jsonTag, activity.logTag);
        AppUtils.logJson("Volley JSON post", responseData, activity.logTag);
        // Closed before routing so every reply removes the progress indicator.
        activity.progressDialog.dismiss();
        if ("DSTVGETAMOUNT".equalsIgnoreCase(jsonTag))
            try {
                if (responseData.getBoolean("status")) {
                    // As on the box office screen, customerNumber holds the USD amount and
                    // customerName the birr amount. customerNumber is set before amountInBirr is
                    // read, so a reply missing amountInBirr still changes customerNumber.
                    activity.customerNumber = responseData.getString("amountInUsd");
                    activity.customerName = responseData.getString("amountInBirr");

                    String cardNumber =activity.customerInfo.agentName;
                    // Example: amountInBirr "120" and card "1234567890" give "Pay custom amount of
                    // 120 Bir to Dstv for smart card number 1234567890?".
                    String message = "Pay custom amount of " + activity.customerName + " Bir to Dstv for smart card number " + cardNumber + "?";
                    SweetAlertDialog dialog = new SweetAlertDialog(activity, 2);
                    dialog.setTitleText(message);
                    dialog.setConfirmText("Yes");
                    if (dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                        Button positiveButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                        positiveButton.setText("Yes");
                    }
                    dialog.setConfirmClickListener(new DstvCustomPaymentConfirmListener(this));
                    dialog.setCancelText("No");
                    dialog.setCancelClickListener(new CustomServicesLauncher(this));
                    dialog.show();

                } else {
                    SweetAlertDialog pinFailDialog = new SweetAlertDialog(activity, 1);
                    pinFailDialog.setTitleText(responseData.getString("message"));
                    pinFailDialog.setConfirmText("Ok");
                    if (pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                        Button positiveButton = pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                        positiveButton.setText("Ok");
                    }
                    pinFailDialog.setConfirmClickListener(new CustomServicesNavigator(this));

                    pinFailDialog.show();
                }
            } catch (JSONException e1) {
                // Reached when status is absent or not a boolean, or when a needed string is
                // missing.
                SweetAlertDialog pinFailDialog = new SweetAlertDialog(activity, 1);
                pinFailDialog.setTitleText("Error occurred while processing your request. Please Try Again Later");
                pinFailDialog.setConfirmText("Ok");
                if (pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                    Button positiveButton = pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    positiveButton.setText("Ok");
                }
                pinFailDialog.setConfirmClickListener(new CustomServicesRedirect(this));
                pinFailDialog.show();
                e1.printStackTrace();
            }
        else {
            try {
                // Payment result: success confirms through DstvCustomListServicesListener and
                // failure through CustomServicesReturn, with dialog type 2 or 1 to match.
                if (responseData.getBoolean("status")) {
                    SweetAlertDialog pinFailDialog = new SweetAlertDialog(activity, 2);
                    pinFailDialog.setTitleText(responseData.getString("message"));
                    pinFailDialog.setConfirmText("Ok");
                    if (pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                        Button positiveButton = pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                        positiveButton.setText("Ok");
                    }
                    pinFailDialog.setConfirmClickListener(new DstvCustomListServicesListener(this));
                    pinFailDialog.show();

                } else {
                    SweetAlertDialog pinFailDialog = new SweetAlertDialog(activity, 1);
                    pinFailDialog.setTitleText(responseData.getString("message"));
                    pinFailDialog.setConfirmText("Ok");
                    if (pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                        Button positiveButton = pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                        positiveButton.setText("Ok");
                    }
                    pinFailDialog.setConfirmClickListener(new CustomServicesReturn(this));

                    pinFailDialog.show();
                }
            } catch (JSONException e1) {
                // A parse error here shows only a plain message; no listener runs and the screen
                // stays as it is.
                activity.showMessage(  "Error occurred while processing your request. Please Try Again Later");
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String jsonTag, VolleyError errorData) {
        // Network failure: the progress dialog closes and a generic message is shown, with no
        // navigation.
        activity.progressDialog.dismiss();
        activity.showMessage("Error occurred while processing your request. Please Try Again Later");
        errorData.printStackTrace();
    }
}
