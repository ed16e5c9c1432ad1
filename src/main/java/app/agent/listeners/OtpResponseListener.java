/*
 * Handles replies to the three requests of the OTP-backed transaction flow on
 * TransactionsOtpValidation, choosing a branch by the request tag. A GENERATEOTP reply reveals the
 * OTP entry layout. A successful VALIDATETRNXOTP reply completes the activity's paymentDetailsJson
 * and sends it through the activity's presenter under the PAYMENTS tag, which has its own branch
 * ending in a result dialog. Each reply first dismisses the shared loader dialog, and a parse
 * failure in any branch shows the same error dialog with a different confirm handler.
 */
package app.agent.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;

import app.request.ResultCallback;
import common.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpResponseListener implements ResultCallback {
    public final TransactionsOtpValidation activity;

    public OtpResponseListener(TransactionsOtpValidation transactionsOtpValidation) {
        this.activity = transactionsOtpValidation;
    }

    @Override
    public void onSuccess(String tag, JSONObject response) {
        AppUtils.logValue("Volley requester ", tag, this.activity.tag);
        AppUtils.logJson("Volley JSON post", response, this.activity.tag);
        // The loader is dismissed before the tag is checked, so a reply with any other tag just
        // closes it and is otherwise ignored.
        this.activity.requestBuilder.loaderDialog.dismiss();
        if ("GENERATEOTP".equalsIgnoreCase(tag)) {
            try {
                // getBoolean throws JSONException when status is absent or is neither a boolean
                // nor a true/false string, and that lands in the catch below instead of either
                // branch.
                boolean status = response.getBoolean("status");
                if (status) {
                    activity.layoutTwo.setVisibility(View.GONE);
                    activity.walletAccountLayout.setVisibility(View.GONE);
                    activity.layoutOne.setVisibility(View.VISIBLE);
                    // The reply's custphoneNumber is stored in the activity's otpValue, and its
                    // message goes to otpDetailsView.
                    activity.otpValue = response.getString("custphoneNumber");
                    activity.otpDetailsView.setText(response.getString("message"));
                } else {
                    // A false status leaves every layout unchanged and only shows the server's
                    // message.
                    activity.showDialog(response.getString("message"));
                }
            }
            catch (JSONException e) {
                // A malformed GENERATEOTP reply shows an error dialog whose confirm goes to
                // DashboardRedirectCallback.
                SweetAlertDialog messageDialog = new SweetAlertDialog(activity, 1);
                messageDialog.setTitleText("Error occurred while processing your request. Please Try Again Later");
                messageDialog.setConfirmText("Ok");
                // The button is relabelled directly only when getButton returns one;
                // setConfirmText above covers the label otherwise.
                Button button = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (button != null) {
                    button.setText("Ok");
                }
                messageDialog.setConfirmClickListener(new DashboardRedirectCallback(this));
                messageDialog.show();
                e.printStackTrace();
            }
        } else if ("VALIDATETRNXOTP".equalsIgnoreCase(tag)) {
            try {
                boolean status = response.getBoolean("status");
                if (status) {
                    Toast.makeText(activity, response.getString("message"), Toast.LENGTH_LONG).show();
                    // The account in pendingValue, built by OtpValidationClickListener as 251 plus
                    // the account's last nine characters, becomes debitAccount. Putting null under
                    // Origination removes any existing entry, as org.json does for null values.
                    activity.paymentDetailsJson.put("debitAccount", activity.pendingValue);
                    activity.paymentDetailsJson.put("Origination", null);
                    activity.paymentDetailsJson.put("txn_option", "CUSTOMER_ACCOUNT");
                    // A fresh loader covers the PAYMENTS request; the PAYMENTS branch below, like
                    // every branch, runs only after the top of this method dismisses the loader.
                    activity.requestBuilder.showLoader(activity);
                    activity.presenter.sendSecureRequest("PAYMENTS", "https://agency.bank.example:8443/supperAgency", activity.paymentDetailsJson);
                } else {
                    // A rejected OTP shows the server's message with no confirm handler set here,
                    // and the layouts stay as they are.
                    SweetAlertDialog messageDialog = new SweetAlertDialog(activity, 0);
                    messageDialog.setContentText(response.getString("message"));
                    messageDialog.show();
                }
            }
            catch (JSONException e) {
                // A parse failure during validation routes the confirm to
                // DashboardRedirectCallbackB.
                SweetAlertDialog messageDialog = new SweetAlertDialog(activity, 1);
                messageDialog.setTitleText("Error occurred while processing your request. Please Try Again Later");
                messageDialog.setConfirmText("Ok");
                Button button = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (button != null) {
                    button.setText("Ok");
                }
                messageDialog.setConfirmClickListener(new DashboardRedirectCallbackB(this));
                messageDialog.show();
                e.printStackTrace();
            }
        } else if ("PAYMENTS".equalsIgnoreCase(tag)) {
            try {
                boolean status = response.getBoolean("status");
                SweetAlertDialog messageDialog;
                if (status) {
                    // Only a successful payment gets a confirm handler,
                    // DashboardRedirectCallbackC; a failed one just shows the message.
                    messageDialog = new SweetAlertDialog(activity, 2);
                    messageDialog.setTitleText(response.getString("message"));
                    messageDialog.setConfirmText("Ok");
                    Button button = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (button != null) {
                        button.setText("Ok");
                    }
                    messageDialog.setConfirmClickListener(new DashboardRedirectCallbackC(this));
                } else {
                    messageDialog = new SweetAlertDialog(activity, 0);
                    messageDialog.setContentText(response.getString("message"));
                }
                messageDialog.show();
            }
            catch (JSONException e) {
                // A parse failure on the payment reply routes the confirm to DashboardRedirectCallbackD.
                SweetAlertDialog messageDialog = new SweetAlertDialog(activity, 1);
                messageDialog.setTitleText("Error occurred while processing your request. Please Try Again Later");
                messageDialog.setConfirmText("Ok");
                Button button = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (button != null) {
                    button.setText("Ok");
                }
                messageDialog.setConfirmClickListener(new DashboardRedirectCallbackD(this));
                messageDialog.show();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String tag, com.android.volley.VolleyError volleyError) {
        // Any transport failure, whatever its tag, closes the loader and shows one generic
        // message; the VolleyError itself is not inspected.
        this.activity.requestBuilder.loaderDialog.dismiss();
        this.activity.showDialog("Error occurred while processing your request. Please Try Again Later");
    }
}
