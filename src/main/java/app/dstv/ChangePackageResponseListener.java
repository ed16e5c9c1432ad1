package app.dstv;

import android.widget.Button;

import com.telneren.awashbankAgentapp.dstv.DstvChangePackage;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import c.a.a.f_2;
import d.a.b.v;
import util.AppUtils;

/**
 * Handles the product list tagged GETAVAILABLEPRODUCTS, and treats every other tag as the result
 * of the package change.
 */
public class ChangePackageResponseListener implements ResultCallback {
    public final DstvChangePackage activity;

    public ChangePackageResponseListener(DstvChangePackage dcp)
    {
        this.activity = dcp;
    }

    @Override
    public void onSuccess(String jsonTag, JSONObject responseData) {
        AppUtils.logRequest("Volley requester ", jsonTag, activity.logTag);
        AppUtils.logJson("Volley JSON post", responseData, activity.logTag);
        activity.progressDialog.dismiss();

        if ("GETAVAILABLEPRODUCTS".equalsIgnoreCase(jsonTag))
            try {

                // The product list uses a string statuscode of "00" for success, while the change
                // result reads a boolean "status".
                if (responseData.getString("statuscode").equalsIgnoreCase("00")) {


                    // The array is kept on the activity so a spinner position can be matched back
                    // to the product at the same index.
                    activity.products = responseData.getJSONArray("availableProducts");
                    activity.availableSpinner.setAdapter(activity.spinnerAdapter);


                    for (int count = 0; count < activity.products.length(); count++) {
                        // A bad entry is only skipped, which shifts later spinner positions one
                        // below their indices in products.
                        try {
                            JSONObject insured = activity.products.getJSONObject(count);
                            activity.spinnerAdapter.add(insured.getString("productDesc"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    activity.spinnerAdapter.notifyDataSetChanged();
                } else {

                    f_2 pinFailDialog = new f_2(activity, 1);
                    pinFailDialog.i(responseData.getString("message"));
                    pinFailDialog.s = "Ok";
                    if (pinFailDialog.F != null) {
                        Button positiveButton = pinFailDialog.F;
                        positiveButton.setText("Ok");
                    }
                    pinFailDialog.R = new ServicesRedirectDListener(this);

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
                pinFailDialog.R = new ServicesRedirectCListener(this);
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
                    pinFailDialog.R = new ServicesRedirectBListener(this);

                    pinFailDialog.show();
                } else {
                    f_2 pinFailDialog = new f_2(activity, 1);
                    pinFailDialog.i(responseData.getString("message"));
                    pinFailDialog.s = "Ok";
                    if (pinFailDialog.F != null) {
                        Button positiveButton = pinFailDialog.F;
                        positiveButton.setText("Ok");
                    }
                    pinFailDialog.R = new ServicesRedirectAListener(this);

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
        activity.showMessage( "Error occurred while processing your request. Please Try Again Later");
        errorData.printStackTrace();
    }
}
