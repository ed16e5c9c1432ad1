package app.dstv;

import android.widget.Button;

import com.telneren.awashbankAgentapp.dstv.DstvBoxOffice;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import c.a.a.f_2;
import d.a.b.v;
import util.AppUtils;

/**
 * Handles the box office amount quote tagged DSTVBOXOFFICEAMOUNT; any other tag is treated as the
 * result of the payment itself.
 */
public class BoxOfficeResponseListener implements ResultCallback {
    public final DstvBoxOffice activity;

    public BoxOfficeResponseListener(DstvBoxOffice activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String jsonTag, JSONObject responseData) {
        AppUtils.logRequest("Volley requester ", jsonTag, activity.logTag);
        AppUtils.logJson("Volley JSON post", responseData, activity.logTag);
        activity.progressDialog.dismiss();

        if ("DSTVBOXOFFICEAMOUNT".equalsIgnoreCase(jsonTag))
            try {
                if (responseData.getBoolean("status")) {
                    // The USD amount goes into customerNumber and the Birr amount into
                    // customerName; the prompt and step two use the Birr value.
                    activity.customerNumber = responseData.getString("amountInUsd");
                    activity.customerName = responseData.getString("amountInBirr");

                    // agentName holds the smart card number, which the card lookup response stored
                    // there.
                    String spendPhone = activity.customerInfo.agentName;
                    String message = "Pay Box office amount of " + activity.customerName + " Bir to Dstv for smart card number " + spendPhone + "?";
                    f_2 dialog = new f_2(activity, 2);
                    dialog.i(message);
                    dialog.s = "Yes";
                    if (dialog.F != null) {
                        Button positiveButton = dialog.F;
                        positiveButton.setText("Yes");
                    }
                    // Yes moves on to step two with the Birr amount filled in, and No goes back to
                    // the services list.
                    dialog.R = new BoxOfficeShowAmountListener(this);
                    dialog.f("No");
                    dialog.Q = new ReturnToServicesOnCancelListener(this);
                    dialog.show();
                } else {
                    f_2 pinFailDialog = new f_2(activity, 1);
                    pinFailDialog.i(responseData.getString("message"));
                    pinFailDialog.s = "Ok";
                    if (pinFailDialog.F != null) {
                        Button positiveButton = pinFailDialog.F;
                        positiveButton.setText("Ok");
                    }
                    pinFailDialog.R = new ReturnToServicesOnBoxOfficeFailListener(this);

                    pinFailDialog.show();
                }
            } catch (JSONException e1) {
                f_2 pinFailDialog = new f_2(activity, 1);
                pinFailDialog.i("Error occurred while processing your request. Please Try Again Later");
                pinFailDialog.s = "Ok";
                if (pinFailDialog.F != null) {
                    Button positiveButton = pinFailDialog.F;
                    positiveButton.setText("Ok");
                }
                pinFailDialog.R = new ReturnToServicesOnErrorListener(this);
                pinFailDialog.show();
                e1.printStackTrace();
            }
        else {
            // Success and failure of the payment both end with a dialog whose OK returns to the
            // services list.
            try {
                if (responseData.getBoolean("status")) {
                    f_2 pinFailDialog = new f_2(activity, 2);
                    pinFailDialog.i(responseData.getString("message"));
                    pinFailDialog.s = "Ok";
                    if (pinFailDialog.F != null) {
                        Button positiveButton = pinFailDialog.F;
                        positiveButton.setText("Ok");
                    }
                    pinFailDialog.R = new ReturnToServicesOnSuccessListener(this);

                    pinFailDialog.show();
                } else {
                    f_2 pinFailDialog = new f_2(activity, 1);
                    pinFailDialog.i(responseData.getString("message"));
                    pinFailDialog.s = "Ok";
                    if (pinFailDialog.F != null) {
                        Button positiveButton = pinFailDialog.F;
                        positiveButton.setText("Ok");
                    }
                    pinFailDialog.R = new ReturnToServicesOnBoxOfficeOkListener(this);

                    pinFailDialog.show();
                }
            } catch (JSONException e1) {
                // A missing status or message here shows only a plain message and does not
                // navigate.
                activity.showMessage("Error occurred while processing your request. Please Try Again Later");
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String jsonTag, v errorData) {
        activity.progressDialog.dismiss();
        activity.showMessage("Error occurred while processing your request. Please Try Again Later");
        errorData.printStackTrace();
    }
}
