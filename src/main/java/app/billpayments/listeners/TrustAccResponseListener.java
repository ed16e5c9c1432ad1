/*
 * Handles responses for the trust account screen. A VALIDATEBILLERID response with a true status
 * stores agentBill.agent_name on the activity and asks for confirmation with Yes and No buttons.
 * Any other action falls to a generic handler where status picks a type 2 dialog confirmed through
 * ReturnToBillPaymentsListAction or a type 1 dialog confirmed through OpenBillPaymentsListAction,
 * both titled with message. Parse failures and onError report through the activity's
 * showMessageDialog.
 */
package app.billpayments.listeners;

import android.widget.Button;

import com.telneren.awashbankAgentapp.billpayments.SafaricomTrustAcc;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;
import com.android.volley.VolleyError;

public class TrustAccResponseListener implements ResultCallback {
    public final SafaricomTrustAcc activity;

    public TrustAccResponseListener(SafaricomTrustAcc safaricomTrustAcc) {
        activity = safaricomTrustAcc;
    }

    @Override
    public void onSuccess(String action, JSONObject response) {
        // Dismissed first so the progress dialog closes on every response, including ones that
        // fail to parse.
        activity.progressDialog.dismiss();

        AppUtils.logValue("Volley requester ", action, activity.tag);
        AppUtils.logJson("Volley JSON post", response, activity.tag);

        activity.progressDialog.dismiss();

        if("VALIDATEBILLERID".equalsIgnoreCase(action)){
            activity.progressDialog.dismiss();

            //parsing json object response
            try {
                boolean isSchoolValid = response.getBoolean("status");
                if(isSchoolValid){
                    JSONObject agentBill = response.getJSONObject("agentBill");

                    // Stored on the activity so it outlives this callback, and the confirmation
                    // title is built from it. For example, agent_name "Shop 12" gives "Make
                    // payment to Shop 12?".
                    activity.accountNameText = agentBill.getString("agent_name");
                    String confirmMsg = "Make payment to " + activity.accountNameText + "?";
                    SweetAlertDialog messageDialog = new SweetAlertDialog(activity, 2);

                    messageDialog.setTitleText(confirmMsg);
                    messageDialog.setConfirmText("Yes");
                    Button confirmButton = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (confirmButton != null) {
                        confirmButton.setText("Yes");
                    }
                    // Yes runs a show action built with this listener; No dismisses through the
                    // shared ConfirmDialogDismissListener instance.
                    messageDialog.setConfirmClickListener(new SafaricomTrustAccShowAction(this));
                    messageDialog.setCancelText("No");
                    messageDialog.setCancelClickListener(ConfirmDialogDismissListener.instance);
                    messageDialog.show();
                }else{
                    // A false status shows a type 3 dialog titled with message, with no confirm
                    // listener attached.
                    SweetAlertDialog dialog = new SweetAlertDialog(activity, 3);

                    dialog.setTitleText(response.getString("message"));
                    dialog.show();
                }
            } catch (JSONException e) {
                // Reached when status, agentBill, agent_name or message is missing or has the
                // wrong type.
                activity.showMessageDialog("Error occurred while processing your request. Please Try Again Later11");
                e.printStackTrace();
            }

            // Returning keeps a validation response out of the generic handler below.
            return;
        }

        try {
            SweetAlertDialog dialog;

            boolean isSchoolValid = response.getBoolean("status");
            if(isSchoolValid){
                dialog = new SweetAlertDialog(activity, 2);

                dialog.setTitleText(response.getString("message"));
                dialog.setConfirmText("Ok");
                Button okButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (okButton != null) {
                    okButton.setText("Ok");
                }
                // Success and failure both confirm through an action built with this listener;
                // only the action class differs.
                dialog.setConfirmClickListener(new ReturnToBillPaymentsListAction(this));
            }else{
                dialog = new SweetAlertDialog(activity, 1);
                dialog.setTitleText(response.getString("message"));
                dialog.setConfirmText("Ok");
                Button okButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (okButton != null) {
                    okButton.setText("Ok");
                }
                dialog.setConfirmClickListener(new OpenBillPaymentsListAction(this));
            }

            dialog.show();
        } catch (JSONException e) {
            activity.showMessageDialog("Error occurred while processing your request. Please Try Again Later22");
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String action, VolleyError error) {
        // Any failure for any action clears the progress dialog and shows one fixed message.
        activity.progressDialog.dismiss();
        activity.showMessageDialog("Error occurred while processing your request. Please Try Again Later");
        error.printStackTrace();
    }
}
