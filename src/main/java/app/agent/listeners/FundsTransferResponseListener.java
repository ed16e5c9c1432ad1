/*
 * Handles responses for the funds transfer screen in two stages, told apart by the requester tag.
 * A SUBMITFT response ends the flow with a dialog whose confirm button gets a DashboardRedirect
 * handler when status is true, or a DashboardRedirectSecond handler otherwise. For any other tag,
 * a true status stores the returned accountName on the screen and asks for confirmation, with a
 * FundsTransferToggle handler on the confirm button. Every path first dismisses the screen's
 * loader. A missing JSON field or a network error ends in the same generic confirm dialog.
 */
package app.agent.listeners;

import android.widget.Button;

import app.request.ResultCallback;
import com.android.volley.VolleyError;
import com.telneren.awashbankAgentapp.FundsTransfer;

import org.json.JSONException;
import org.json.JSONObject;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;

public class FundsTransferResponseListener implements ResultCallback {
    public final FundsTransfer transfer;

    public FundsTransferResponseListener(FundsTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        AppUtils.logValue("Volley requester ", requester, transfer.logTag);
        AppUtils.logJson("Volley JSON post", response, transfer.logTag);
        // Dismissed before the response is inspected, so a parse failure below still leaves no
        // loader showing.
        transfer.dialogHelper.loaderDialog.dismiss();

        try {
            if ("SUBMITFT".equalsIgnoreCase(requester)) {
                SweetAlertDialog dialog;
                SweetAlertDialog.OnSweetClickListener callback;
                // status is read with getBoolean, which also accepts the strings true and false. A
                // missing status field throws and ends in the catch.
                if (response.getBoolean("status")) {
                    dialog = new SweetAlertDialog(transfer, 2);
                    dialog.setTitleText(response.getString("message"));
                    dialog.setConfirmText("Ok");
                    // The button label is also set directly whenever getButton returns a button.
                    Button dialogToggle = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (dialogToggle != null)
                        dialogToggle.setText("Ok");
                    callback = new DashboardRedirect(this);
                } else {
                    dialog = new SweetAlertDialog(transfer, 1);
                    dialog.setTitleText(response.getString("message"));
                    dialog.setConfirmText("Ok");
                    Button dialogToggle = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (dialogToggle != null)
                        dialogToggle.setText("Ok");
                    callback = new DashboardRedirectSecond(this);
                }
                dialog.setConfirmClickListener(callback);
                dialog.show();
            } else {
                if (response.getBoolean("status")) {
                    // The name is kept on the screen in amountText and shown in the question. For
                    // example, an accountName of X gives "Proceed with funds transfer to X?".
                    transfer.amountText = response.getString("accountName");
                    String message = "Proceed with funds transfer to "
                            .concat(transfer.amountText).concat("?");

                    SweetAlertDialog dialog = new SweetAlertDialog(transfer, 2);
                    dialog.setTitleText(message);
                    dialog.setConfirmText("Ok");
                    Button dialogToggle = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (dialogToggle != null)
                        dialogToggle.setText("Ok");
                    dialog.setConfirmClickListener(new FundsTransferToggle(this));
                    dialog.show();
                } else {
                    // A failed check shows the server message with no confirm listener attached,
                    // so nothing else is started.
                    SweetAlertDialog dialog = new SweetAlertDialog(transfer, 1);
                    dialog.setTitleText(response.getString("message"));
                    dialog.setConfirmText("Ok");
                    Button dialogToggle = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (dialogToggle != null)
                        dialogToggle.setText("Ok");
                    dialog.show();
                }
            }
        } catch (JSONException e) {
            transfer.showConfirmDialog("Error occurred while processing your request. Please " +
                    "Try Again Later");
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String requester, VolleyError error) {
        transfer.dialogHelper.loaderDialog.dismiss();
        transfer.showConfirmDialog("Error occurred while processing your request. Please Try Again Later");
        error.printStackTrace();
    }
}
