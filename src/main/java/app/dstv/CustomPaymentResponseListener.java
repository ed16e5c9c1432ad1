package app.dstv;

import android.widget.Button;

import com.telneren.awashbankAgentapp.dstv.DstvCustomPayment;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import c.a.a.f_2;
import d.a.b.v;
import util.AppUtils;

/**
 * Handles the custom amount quote tagged DSTVGETAMOUNT; any other tag is treated as the result of
 * the payment.
 */
public class CustomPaymentResponseListener implements ResultCallback {
    public final DstvCustomPayment activity;

    public CustomPaymentResponseListener(DstvCustomPayment payment)
    {
        this.activity = payment;
    }

    @Override
    public void onSuccess(String jsonTag, JSONObject responseData) {
        AppUtils.logRequest("Volley requester ", jsonTag, activity.logTag);
        AppUtils.logJson("Volley JSON post", responseData, activity.logTag);
        activity.progressDialog.dismiss();
        if ("DSTVGETAMOUNT".equalsIgnoreCase(jsonTag))
            try {
                if (responseData.getBoolean("status")) {
                    // The USD amount goes into customerNumber and the Birr amount into
                    // customerName; the confirmation shows Birr only.
                    activity.customerNumber = responseData.getString("amountInUsd");
                    activity.customerName = responseData.getString("amountInBirr");

                    // agentName holds the smart card number, which the card lookup response stored
                    // there.
                    String spendPhone =activity.customerInfo.agentName;
                    String message = "Pay custom amount of " + activity.customerName + " Bir to Dstv for smart card number " + spendPhone + "?";
                    f_2 dialog = new f_2(activity, 2);
                    dialog.i(message);
                    dialog.s = "Yes";
                    if (dialog.F != null) {
                        Button positiveButton = dialog.F;
                        positiveButton.setText("Yes");
                    }
                    // Yes confirms the quoted payment and No declines it, each through its own
                    // listener.
                    dialog.R = new DstvCustomPaymentConfirmListener(this);
                    dialog.f("No");
                    dialog.Q = new CustomPaymentDeclineListener(this);
                    dialog.show();

                } else {
                    f_2 pinFailDialog = new f_2(activity, 1);
                    pinFailDialog.i(responseData.getString("message"));
                    pinFailDialog.s = "Ok";
                    if (pinFailDialog.F != null) {
                        Button positiveButton = pinFailDialog.F;
                        positiveButton.setText("Ok");
                    }
                    pinFailDialog.R = new CustomPaymentFailListener(this);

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
                pinFailDialog.R = new CustomPaymentErrorListener(this);
                pinFailDialog.show();
                e1.printStackTrace();
            }
        else {
            try {
                if (responseData.getBoolean("status")) {
                    f_2 pinFailDialog = new f_2(activity, 2);
                    pinFailDialog.i(responseData.getString("message"));
                    pinFailDialog.s = "Ok";
                    if (pinFailDialog.F != null) {
                        Button positiveButton = pinFailDialog.F;
                        positiveButton.setText("Ok");
                    }
                    pinFailDialog.R = new DstvCustomListServicesListener(this);
                    pinFailDialog.show();

                } else {
                    f_2 pinFailDialog = new f_2(activity, 1);
                    pinFailDialog.i(responseData.getString("message"));
                    pinFailDialog.s = "Ok";
                    if (pinFailDialog.F != null) {
                        Button positiveButton = pinFailDialog.F;
                        positiveButton.setText("Ok");
                    }
                    pinFailDialog.R = new CustomPaymentRetryListener(this);

                    pinFailDialog.show();
                }
            } catch (JSONException e1) {
                activity.showMessage(  "Error occurred while processing your request. Please Try Again Later");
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
