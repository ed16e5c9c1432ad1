/*
 * Handles server replies for adding an extra package: one reply lists the products that can be
 * added, and any other reply reports the outcome of the add. The callback routes on the request
 * tag. It either fills the activity's package spinner from the product list or shows a dialog with
 * the server message, handing the dialog's confirm button to a separate listener built around this
 * object. The progress dialog, spinner, adapter and products array it touches all live on the
 * activity reached through the inherited holder.
 */
package app.dstv;

import android.widget.Button;

import com.telneren.awashbankAgentapp.dstv.DstvAddPackage;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.VolleyError;
import common.util.AppUtils;

/**
 * The activity field used throughout is inherited from DstvAddHolder, which receives the screen
 * through the constructor.
 */
public class AddPackageResponseListener extends DstvAddHolder implements ResultCallback {

    public AddPackageResponseListener(DstvAddPackage dap)
    {
        super(dap);
    }

    @Override
    public void onSuccess(String jsonTag, JSONObject responseData) {
        AppUtils.logValue("Volley requester ", jsonTag, activity.logTag);
        AppUtils.logJson("Volley JSON post", responseData, activity.logTag);
        // Dismissed before routing, so the progress indicator closes for every tag, for both
        // outcomes and on the JSON error paths.
        activity.progressDialog.dismiss();

        // Only this tag is the product list; every other tag lands in the else branch and is read
        // as the result of the add request.
        if ("DSTVGETADDITIONALPRODUCTS".equalsIgnoreCase(jsonTag))
            try {

                // Success requires statuscode equal to "00", ignoring case; a reply without
                // statuscode throws and reaches the generic error dialog below.
                if (responseData.getString("statuscode").equalsIgnoreCase("00")) {


                    activity.products = responseData.getJSONArray("availableProducts");
                    // The adapter is attached before entries are added, and the loop only appends.
                    // Spinner position i therefore matches products index i only when the adapter
                    // started empty and no entry was skipped.
                    activity.packageSpinner.setAdapter(activity.spinnerAdapter);


                    for (int count = 0; count < activity.products.length(); count++) {
                        // A bad entry is skipped on its own: if entry 1 of three lacks
                        // productDesc, entries 0 and 2 are still added.
                        try {
                            JSONObject insured = activity.products.getJSONObject(count);
                            activity.spinnerAdapter.add(insured.getString("productDesc"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // One refresh after the loop redraws the spinner with every description that
                    // was added.
                    activity.spinnerAdapter.notifyDataSetChanged();
                } else {

                    SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
                    dialog.setTitleText(responseData.getString("message"));
                    dialog.setConfirmText("Ok");
                    if (dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                        Button positiveButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                        positiveButton.setText("Ok");
                    }
                    dialog.setConfirmClickListener(new AddPackageListServicesListener(this));
                    dialog.show();

                }
            } catch (JSONException e1) {
                // Reached when statuscode, availableProducts or message is missing or of the wrong
                // type.
                SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
                dialog.setTitleText("Error occurred while processing your request. Please Try Again Later");
                dialog.setConfirmText("Ok");
                if (dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                    Button positiveButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    positiveButton.setText("Ok");
                }
                dialog.setConfirmClickListener(new AddPackageListServicesDismissListener(this));
                dialog.show();
                e1.printStackTrace();
            }
        else {

            try {
                // The add result uses a boolean status rather than the statuscode string of the
                // list reply; a missing status skips both dialogs and falls to the plain message
                // below.
                if (responseData.getBoolean("status")) {
                    SweetAlertDialog dialog = new SweetAlertDialog(activity, 2);
                    dialog.setTitleText(responseData.getString("message"));
                    dialog.setConfirmText("Ok");
                    if (dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                        Button positiveButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                        positiveButton.setText("Ok");
                    }
                    dialog.setConfirmClickListener(new AddPackageListServicesCancelListener(this));
                    dialog.show();


                } else {
                    SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
                    dialog.setTitleText(responseData.getString("message"));
                    dialog.setConfirmText("Ok");
                    if (dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                        Button positiveButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                        positiveButton.setText("Ok");
                    }
                    dialog.setConfirmClickListener(new AddPackageListServicesRetryListener(this));
                    dialog.show();


                }
            } catch (JSONException e1) {
                activity.showMessage("Error occurred while processing your request. Please Try Again Later");
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String jsonTag, VolleyError errorData) {
        // Network or server failure: the progress dialog closes and a generic message is shown,
        // with no navigation and no dialog listener.
        activity.progressDialog.dismiss();
        activity.showMessage("Error occurred while processing your request. Please Try Again Later");
        errorData.printStackTrace();
    }
}
