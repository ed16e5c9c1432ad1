/*
 * Handles the reply to the smart card lookup. On success it builds a display name from FirstName
 * and initials and stores the customer details in customerInfo for the payment screens. It then
 * asks the user to confirm, continuing through BillsListServicesListener. On failure it shows the
 * server message, with BillPaymentsListListener on confirm. Replies with any other tag only close
 * the progress dialog.
 */
package app.dstv;

import android.widget.Button;

import com.telneren.awashbankAgentapp.dstv.DstvGetCustomerDetails;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.VolleyError;
import common.util.AppUtils;

/**
 * activity comes from BillPaymentsHolder, set through the constructor.
 */
public class CardLookupResponseListener extends BillPaymentsHolder implements ResultCallback {


    public CardLookupResponseListener(DstvGetCustomerDetails dstvGetCustomerDetails)
    {
       super(dstvGetCustomerDetails);
    }

    @Override
    public void onSuccess(String jsonTag, JSONObject responseData) {
        AppUtils.logValue("Volley requester ", jsonTag, activity.logTag);
        AppUtils.logJson("Volley JSON post", responseData, activity.logTag);
        // Dismissed before the tag check, so every tag closes the progress dialog; the second
        // dismiss below repeats it for the lookup tag.
        activity.progressDialog.dismiss();
        if ("DSTVCARDLOOKUP".equalsIgnoreCase(jsonTag)) {

            activity.progressDialog.dismiss();
            try {
                // All success fields are read before customerInfo is written, so a reply missing
                // status, FirstName, initials or number leaves customerInfo unchanged and ends in
                // the plain error message.
                if (responseData.getBoolean("status")) {
                    String FirstName = responseData.getString("FirstName");
                    String initials= responseData.getString("initials");
                       String customer = responseData.getString("number");
                    // Example: FirstName "A" and initials "B" give "A B".
                    String customerDetail = FirstName.concat(" ").concat(initials);


                    // customerInfo fields are reused to hold other data: agentEmail gets the
                    // display name, customerNumber the customer number, and agentName the card number.
                    // The payment screens read the card number from agentName.
                    activity. customerInfo.agentEmail = customerDetail;
                    activity.customerInfo.customerNumber = customer;
                    activity.customerInfo. agentName = activity.cardNumber;

                    SweetAlertDialog dialog = new SweetAlertDialog(activity, 2);
                    dialog.setTitleText("Pay dstv service for " + customerDetail  + " smart card number " + activity.cardNumber +  "?");
                    dialog.setConfirmText("Ok");
                    if (dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                        Button positiveButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                        positiveButton.setText("Ok");
                    }
                    dialog.setConfirmClickListener(new BillsListServicesListener(this));
                    dialog.show();
                } else {
                    SweetAlertDialog formDialog = new SweetAlertDialog(activity, 1);

                    formDialog.setTitleText(responseData.getString("message"));
                    formDialog.setConfirmText("Yes");
                    if (formDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                        Button positiveButton = formDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                        positiveButton.setText("Yes");
                    }
                    formDialog.setConfirmClickListener(new BillPaymentsListListener(this));
                    formDialog.show();
                }
            } catch (JSONException e) {
                // No navigation happens on a parse error; the user stays on the lookup screen.
                activity.showMessage("Error occurred while processing your request. Please Try Again Later");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String jsonTag, VolleyError errorData) {
        // Network failure leaves customerInfo untouched; only the progress dialog closes and a
        // generic message is shown.
        activity.progressDialog.dismiss();
        activity.showMessage("Error occurred while processing your request. Please Try Again Later");
        errorData.printStackTrace();
    }
}
