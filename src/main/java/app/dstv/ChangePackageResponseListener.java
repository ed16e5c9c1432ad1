/*
 * Handles server replies for changing the package. The GETAVAILABLEPRODUCTS reply fills the
 * activity's available-products spinner, and any other reply is read as the result of the change.
 * Failures and results are shown as dialogs with the server message, each confirm button bound to
 * one of the ServicesRedirect listeners built around this object. The progress dialog, spinner,
 * adapter and product array all belong to the DstvChangePackage activity held in the single field.
 */
package app.dstv;

import android.widget.Button;

import com.telneren.awashbankAgentapp.dstv.DstvChangePackage;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.VolleyError;
import common.util.AppUtils;

public class ChangePackageResponseListener implements ResultCallback {
    /**
     * The change-package screen; the ServicesRedirect listeners reach it through this field.
     */
    public final DstvChangePackage activity;

    public ChangePackageResponseListener(DstvChangePackage dcp)
    {
        this.activity = dcp;
    }

    @Override
    public void onSuccess(String jsonTag, JSONObject responseData) {
        AppUtils.logValue("Volley requester ", jsonTag, activity.logTag);
        AppUtils.logJson("Volley JSON post", responseData, activity.logTag);
        // Closed before routing so every outcome removes the progress indicator.
        activity.progressDialog.dismiss();

        // Any tag other than this one is treated as the change result.
        if ("GETAVAILABLEPRODUCTS".equalsIgnoreCase(jsonTag))
            try {

                // The list reply succeeds on statuscode "00" in any letter case; the change result
                // below uses the boolean status instead.
                if (responseData.getString("statuscode").equalsIgnoreCase("00")) {


                    activity.products = responseData.getJSONArray("availableProducts");
                    // Attached before filling. Entries are only appended, so spinner positions
                    // match products indices only if the adapter began empty and every entry
                    // parsed.
                    activity.availableSpinner.setAdapter(activity.spinnerAdapter);


                    for (int count = 0; count < activity.products.length(); count++) {
                        // Per-entry catch: an entry without productDesc is dropped on its own and
                        // the rest still load.
                        try {
                            JSONObject insured = activity.products.getJSONObject(count);
                            activity.spinnerAdapter.add(insured.getString("productDesc"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    activity.spinnerAdapter.notifyDataSetChanged();
                } else {

                    // A failed list confirms through the D listener; a parse error below uses C, a
                    // successful change B and a failed change A.
                    SweetAlertDialog pinFailDialog = new SweetAlertDialog(activity, 1);
                    pinFailDialog.setTitleText(responseData.getString("message"));
                    pinFailDialog.setConfirmText("Ok");
                    if (pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                        Button positiveButton = pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                        positiveButton.setText("Ok");
                    }
                    pinFailDialog.setConfirmClickListener(new ServicesRedirectDListener(this));

                    pinFailDialog.show();

                }
            } catch (JSONException e1) {
                // Reached when statuscode, availableProducts or message is missing or of the wrong
                // type.
                SweetAlertDialog pinFailDialog = new SweetAlertDialog(activity, 1);
                pinFailDialog.setTitleText("Error occurred while processing your request. Please Try Again Later");
                pinFailDialog.setConfirmText("Ok");
                if (pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                    Button positiveButton = pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    positiveButton.setText("Ok");
                }
                pinFailDialog.setConfirmClickListener(new ServicesRedirectCListener(this));
                pinFailDialog.show();
                e1.printStackTrace();
            }
        else {

            try {
                if (responseData.getBoolean("status")) {
                    SweetAlertDialog pinFailDialog = new SweetAlertDialog(activity, 2);
                    pinFailDialog.setTitleText(responseData.getString("message"));
                    pinFailDialog.setConfirmText("Ok");
                    if (pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                        Button positiveButton = pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                        positiveButton.setText("Ok");
                    }
                    pinFailDialog.setConfirmClickListener(new ServicesRedirectBListener(this));

                    pinFailDialog.show();
                } else {
                    SweetAlertDialog pinFailDialog = new SweetAlertDialog(activity, 1);
                    pinFailDialog.setTitleText(responseData.getString("message"));
                    pinFailDialog.setConfirmText("Ok");
                    if (pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                        Button positiveButton = pinFailDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                        positiveButton.setText("Ok");
                    }
                    pinFailDialog.setConfirmClickListener(new ServicesRedirectAListener(this));

                    pinFailDialog.show();

                }
            } catch (JSONException e1) {
                // Here a parse error shows only a plain message, with no redirect.
                activity.showMessage(  "Error occurred while processing your request. Please Try Again Later");
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String jsonTag, VolleyError errorData) {
        // Network failure: the progress dialog closes and the generic message is shown.
        activity.progressDialog.dismiss();
        activity.showMessage( "Error occurred while processing your request. Please Try Again Later");
        errorData.printStackTrace();
    }
}
