package app.agent.listeners;

import android.widget.Button;

import app.request.ResultCallback;
import com.android.volley.VolleyError;
import com.telneren.awashbankAgentapp.FundsTransfer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles both funds transfer responses. "SUBMITFT" is the final submission; any other tag is the
 * account lookup that comes before confirming.
 */
public class FundsTransferResponseListener implements ResultCallback {
    public final FundsTransfer transfer;

    public FundsTransferResponseListener(FundsTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        d.a.a.a.a_2.g("Volley requester ", requester, transfer.logTag);
        d.a.a.a.a_2.h("Volley JSON post", response, transfer.logTag);
        // The progress dialog is dismissed first on every success path, including a JSON parse
        // failure.
        transfer.dialogHelper.dialog.dismiss();

        try {
            if ("SUBMITFT".equalsIgnoreCase(requester)) {
                c.a.a.f_2 dialog;
                c.a.a.f_2.c_2 callback;
                // Success and failure use different dialog types and callbacks, but both show the
                // server message.
                if (response.getBoolean("status")) {
                    dialog = new c.a.a.f_2(transfer, 2);
                    dialog.i(response.getString("message"));
                    dialog.s = "Ok";
                    Button dialogToggle = dialog.F;
                    if (dialogToggle != null)
                        dialogToggle.setText("Ok");
                    callback = new DashboardRedirect(this);
                } else {
                    dialog = new c.a.a.f_2(transfer, 1);
                    dialog.i(response.getString("message"));
                    dialog.s = "Ok";
                    Button dialogToggle = dialog.F;
                    if (dialogToggle != null)
                        dialogToggle.setText("Ok");
                    callback = new DashboardRedirectSecond(this);
                }
                dialog.R = callback;
                dialog.show();
            } else {
                if (response.getBoolean("status")) {
                    // The looked-up account name is stored on the screen and shown in the
                    // confirmation question.
                    transfer.amountText = response.getString("accountName");
                    String message = "Proceed with funds transfer to "
                            .concat(transfer.amountText).concat("?");

                    c.a.a.f_2 dialog = new c.a.a.f_2(transfer, 2);
                    dialog.i(message);
                    dialog.s = "Ok";
                    Button dialogToggle = dialog.F;
                    if (dialogToggle != null)
                        dialogToggle.setText("Ok");
                    // Confirming this dialog continues with the transfer through
                    // FundsTransferToggle.
                    dialog.R = new FundsTransferToggle(this);
                    dialog.show();
                } else {
                    c.a.a.f_2 dialog = new c.a.a.f_2(transfer, 1);
                    dialog.i(response.getString("message"));
                    dialog.s = "Ok";
                    Button dialogToggle = dialog.F;
                    if (dialogToggle != null)
                        dialogToggle.setText("Ok");
                    // A failed lookup only shows the message; no callback is set, so the user
                    // stays on the form.
                    dialog.show();
                }
            }
        } catch (JSONException e) {
            // Missing or mistyped keys in the response end up here.
            transfer.showConfirmDialog("Error occurred while processing your request. Please " +
                    "Try Again Later");
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String requester, VolleyError error) {
        transfer.dialogHelper.dialog.dismiss();
        transfer.showConfirmDialog("Error occurred while processing your request. Please Try Again Later");
        error.printStackTrace();
    }
}
