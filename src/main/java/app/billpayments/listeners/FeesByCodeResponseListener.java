/*
 * Handles the network results for FeesByCodeActivity and picks its behaviour by request tag. For
 * UNICASHBILLS a true "status" forwards the whole response as a JSON string to PayFeesActivity,
 * and a false one shows the server's "field66" text. VALIDATESCHOOLID only reports a false status,
 * showing "message", and any other tag shows "message" in a dialog whose type and Ok handler
 * depend on the status. Each branch dismisses the activity's progress dialog first and maps a
 * malformed response to a generic error dialog.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.android.volley.VolleyError;
import com.telneren.awashbankAgentapp.billpayments.FeesByCodeActivity;
import com.telneren.awashbankAgentapp.billpayments.PayFeesActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import common.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class FeesByCodeResponseListener implements ResultCallback {

    public final FeesByCodeActivity activity;

    public FeesByCodeResponseListener(FeesByCodeActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag_json_obj, JSONObject response) {
        activity.progressDialog.dismiss();

        AppUtils.logValue("Volley requester ", tag_json_obj, activity.tag);
        AppUtils.logJson("Volley JSON post", response, activity.tag);

        activity.progressDialog.dismiss();
        if ("UNICASHBILLS".equalsIgnoreCase(tag_json_obj)) {
            activity.progressDialog.dismiss();

            try {
                System.out.println("Response printed " + response);
                // The local named error holds "status", and true is the case that proceeds to
                // PayFeesActivity.
                boolean error = response.getBoolean("status");
                if (error) {

                    System.out.println(">>>>>>>>>>>>RESPONSE" + response + "<<<<<<");
                    Intent i = new Intent(activity, PayFeesActivity.class);
                    // PayFeesActivity receives the full response as the "response" extra; this
                    // screen is not finished, so Back returns to it.
                    i.putExtra("response", response.toString());
                    activity.startActivity(i);

                } else {
                    SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
                    // On a false status the text shown comes from "field66", not "message";
                    // getString throws if that key is absent, which routes to the catch below.
                    dialog.setTitleText(response.getString("field66"))
                            .setConfirmText("Ok")
                            .setConfirmClickListener(DialogDismissAction.instance)
                            .show();
                }
            } catch (JSONException e) {

                SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
                dialog.setTitleText("Error occurred while processing your request. Please Try Again Later")
                        .setConfirmText("Ok")
                        .setConfirmClickListener(DialogDismissAction.instance)
                        .show();

                e.printStackTrace();
            }

        } else if ("VALIDATESCHOOLID".equalsIgnoreCase(tag_json_obj)) {

            activity.progressDialog.dismiss();

            try {
                boolean error = response.getBoolean("status");
                // A true validation result only prints the response; no screen change or dialog
                // follows.
                if (error) {
                    System.out.println(">>>>>>>>>>>>RESPONSEUNICASH" + response + "<<<<<<");

                } else {
                    SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
                    dialog.setTitleText(response.getString("message"))
                            .setConfirmText("Ok")
                            .setConfirmClickListener(DialogDismissAction.instance)
                            .show();
                }
            } catch (JSONException e) {

                SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
                dialog.setTitleText("Error occurred while processing your request. Please Try Again Later")
                        .setConfirmText("Ok")
                        .setConfirmClickListener(DialogDismissAction.instance)
                        .show();

                e.printStackTrace();
            }

        } else {
            try {
                boolean error = response.getBoolean("status");

                // For other tags a true status gets dialog type 2 with
                // DialogDismissListenerC.instance as the Ok handler, and a false one gets type 1
                // with DialogDismissAction.instance.
                if (error) {
                    SweetAlertDialog dialog = new SweetAlertDialog(activity, 2);
                    dialog.setTitleText(response.getString("message"))
                            .setConfirmText("Ok")
                            .setConfirmClickListener(DialogDismissListenerC.instance)
                            .show();
                } else {
                    SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
                    dialog.setTitleText(response.getString("message"))
                            .setConfirmText("Ok")
                            .setConfirmClickListener(DialogDismissAction.instance)
                            .show();
                }
            } catch (JSONException e) {
                // Parse failures on this path use a type 3 dialog with content text and no confirm
                // handler, unlike the titled dialogs of the first two branches.
                SweetAlertDialog dialog = new SweetAlertDialog(activity, 3);
                dialog.setContentText("Error occurred while processing your request. Please Try Again Later");
                dialog.show();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String tag_json_obj, VolleyError error) {
        // A transport failure for any tag closes the progress dialog and shows the same generic
        // content-text dialog as a parse failure on the default path.
        activity.progressDialog.dismiss();

        SweetAlertDialog dialog = new SweetAlertDialog(activity, 3);
        dialog.setContentText("Error occurred while processing your request. Please Try Again Later");
        dialog.show();

        error.printStackTrace();

    }
}
