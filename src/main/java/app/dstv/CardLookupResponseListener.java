package app.dstv;

import android.widget.Button;

import com.telneren.awashbankAgentapp.dstv.DstvGetCustomerDetails;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import c.a.a.f_2;
import d.a.b.v;
import util.AppUtils;

/**
 * Handles the smart card lookup; responses with any tag other than DSTVCARDLOOKUP are ignored.
 */
public class CardLookupResponseListener implements ResultCallback {
    public final DstvGetCustomerDetails activity;


    public CardLookupResponseListener(DstvGetCustomerDetails dstvGetCustomerDetails)
    {
       this.activity = dstvGetCustomerDetails;
    }

    @Override
    public void onSuccess(String jsonTag, JSONObject responseData) {
        AppUtils.logRequest("Volley requester ", jsonTag, activity.logTag);
        AppUtils.logJson("Volley JSON post", responseData, activity.logTag);
        activity.progressDialog.dismiss();
        if ("DSTVCARDLOOKUP".equalsIgnoreCase(jsonTag)) {

            // The same dialog was already dismissed just above, so this call repeats it.
            activity.progressDialog.dismiss();
            try {
                if (responseData.getBoolean("status")) {
                    String FirstName = responseData.getString("FirstName");
                    // The value read from "initials" is appended to FirstName, giving for example
                    // "Abebe K" for the display name.
                    String currentPackage= responseData.getString("initials");
                       String customer = responseData.getString("number");
                    String customerDetail = FirstName.concat(" ").concat(currentPackage);


                    // customerInfo fields are reused to hold other data: agentEmail gets the
                    // display name, agentPhone the customer number, and agentName the card number.
                    // The payment screens read the card number from agentName.
                    activity. customerInfo.agentEmail = customerDetail;
                    activity.customerInfo.agentPhone = customer;
                    activity.customerInfo. agentName = activity.cardNumber;

                    f_2 dialog = new f_2(activity, 2);
                    dialog.i("Pay dstv service for " + customerDetail  + " smart card number " + activity.cardNumber +  "?");
                    dialog.s = "Ok";
                    if (dialog.F != null) {
                        Button positiveButton = dialog.F;
                        positiveButton.setText("Ok");
                    }
                    dialog.R = new BillsListServicesListener(this);
                    dialog.show();
                } else {
                    f_2 formDialog = new f_2(activity, 1);

                    formDialog.i(responseData.getString("message"));
                    formDialog.s = "Yes";
                    if (formDialog.F != null) {
                        Button positiveButton = formDialog.F;
                        positiveButton.setText("Yes");
                    }
                    formDialog.R = new BillPaymentsListListener(this);
                    formDialog.show();
                }
            } catch (JSONException e) {
                // A missing status or field shows only a plain message, so customerInfo may be
                // left partly updated.
                activity.showMessage("Error occurred while processing your request. Please Try Again Later");
                e.printStackTrace();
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
