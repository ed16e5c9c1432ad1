/*
 * Handles replies to requests from the fees-by-phone screen, picking a reaction by requester tag.
 * A school ID check only prints a successful reply and shows the server message on failure; a
 * bills lookup passes the whole reply to StudentList; any other tag is read as a payment result
 * ending in a success or error dialog. Both callbacks close the screen's progressDialog first, so
 * it must exist before the request is sent.
 */
package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.FeesByPhone;
import com.telneren.awashbankAgentapp.billpayments.StudentList;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import common.util.AppUtils;
import com.android.volley.VolleyError;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class FeesByPhoneResponseListener implements ResultCallback {
    /**
     * Activity that sent the request; it is the context for every dialog and intent here and
     * supplies the log tag.
     */
    public final FeesByPhone phone;

    public FeesByPhoneResponseListener(FeesByPhone phone) {
        this.phone = phone;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        phone.progressDialog.dismiss();
        AppUtils.logValue("Volley requester ", requester, phone.tag);
        AppUtils.logJson("Volley JSON post", response, phone.tag);

        phone.progressDialog.dismiss();

        // Tags match case-insensitively; a tag that matches neither name falls through to the
        // payment-result branch.
        if("VALIDATESCHOOLID".equalsIgnoreCase(requester)){
            phone.progressDialog.dismiss();

            try {

                boolean status = response.getBoolean("status");

                // A true status leads to no screen change, only console output.
                if (status) {
                    System.out.println(">>>>>>>>>>>>RESPONSEUNICASH" + response + "<<<<<<");
                } else {
                    SweetAlertDialog dialog = new SweetAlertDialog(phone, 1);
                    dialog.setContentText(response.getString("message"));
                    dialog.setConfirmText("Ok");
                    dialog.setConfirmClickListener(DialogDismissAction.instance);
                    dialog.show();
                }

            } catch (JSONException e) {
                SweetAlertDialog dialog = new SweetAlertDialog(phone, 1);
                dialog.setContentText("Error occurred while processing your request. Please Try Again Later");
                dialog.setConfirmText("Ok");
                dialog.setConfirmClickListener(DialogDismissAction.instance);
                dialog.show();
                e.printStackTrace();
            }


        } else if("UNICASHBILLS".equalsIgnoreCase(requester)){
            phone.progressDialog.dismiss();

            try {
                System.out.println("Response printed " + response);
                boolean status = response.getBoolean("status");

                if (status) {
                    System.out.println(">>>>>>>>>>>>RESPONSE" + response + "<<<<<<");

                    // The reply reaches StudentList as text under the "response" extra, not as a
                    // JSONObject.
                    Intent intent = new Intent(phone, StudentList.class);
                    intent.putExtra("response", response.toString());
                    phone.startActivity(intent);
                } else {
                    SweetAlertDialog dialog = new SweetAlertDialog(phone, 1);
                    // Failure text comes from field66 here, not message; if the key is missing,
                    // getString throws and the catch shows the generic error.
                    dialog.setContentText(response.getString("field66"));
                    dialog.setConfirmText("Ok");
                    dialog.setConfirmClickListener(DialogDismissAction.instance);
                    dialog.show();
                }

            } catch (JSONException e) {
                SweetAlertDialog dialog = new SweetAlertDialog(phone, 1);
                dialog.setContentText("Error occurred while processing your request. Please Try Again Later");
                dialog.setConfirmText("Ok");
                dialog.setConfirmClickListener(DialogDismissAction.instance);
                dialog.show();
                e.printStackTrace();
            }

        }  else {
            try {

                boolean status = response.getBoolean("status");

                if (status) {
                    // Type 2 is the library's success style; its confirm runs
                    // BillPaymentsListOpenAction, while the failure dialog below confirms through
                    // BillPaymentsListCallback2.
                    SweetAlertDialog dialog = new SweetAlertDialog(phone, 2);
                    dialog.setContentText(response.getString("message"));
                    dialog.setConfirmText("Ok");
                    dialog.setConfirmClickListener(new BillPaymentsListOpenAction(FeesByPhoneResponseListener.this));
                    dialog.show();
                } else {
                    SweetAlertDialog dialog = new SweetAlertDialog(phone, 1);
                    dialog.setContentText(response.getString("message"));
                    dialog.setConfirmText("Ok");
                    dialog.setConfirmClickListener(new BillPaymentsListCallback2(FeesByPhoneResponseListener.this));
                    dialog.show();
                }

            } catch (JSONException e) {
                // Unlike the branches above, this warning dialog gets no confirm text or listener.
                SweetAlertDialog dialog = new SweetAlertDialog(phone, 3);
                dialog.setContentText("Error occurred while processing your request. Please Try Again Later");
                dialog.show();
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onError(String requester, VolleyError error) {
        // Any network or server error, for every requester, ends in the same warning.
        phone.progressDialog.dismiss();
        SweetAlertDialog dialog = new SweetAlertDialog(phone, 3);
        dialog.setContentText("Error occurred while processing your request. Please Try Again Later");
        dialog.show();
        error.printStackTrace();
    }

}
