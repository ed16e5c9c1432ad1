/*
 * Handles replies for the cash deposit flow, which sends two kinds of request. For the
 * "CASHDEPOSIT" tag it shows the server message in a non-cancelable dialog. On success the OK
 * button goes to ConfirmDialogDismissListener, and on failure to DialogDismissClickListener. Any
 * other tag is treated as an account lookup: success asks whether to proceed with the named
 * account and passes confirmation to DialogViewToggleListener, while failure shows the server
 * message. Each callback dismisses the activity's loader first, and JSON or network errors end in
 * a generic error message.
 */
package app.agent.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.request.ResultCallback;
import common.util.AppUtils;
import com.android.volley.VolleyError;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telneren.awashbankAgentapp.CashDeposit;
import com.telneren.awashbankAgentapp.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CashDepositResponseHandler implements ResultCallback {

    /**
     * Deposit screen that provides the loader, logging tag, view fields and showConfirmDialog; it
     * is also reached through this handler by the listeners created below.
     */
    public final  CashDeposit activity ;

    public CashDepositResponseHandler(CashDeposit activity) {
        this.activity = activity ;
    }

    @Override
    public void onSuccess(String requester , JSONObject resultPayload) {

        AppUtils.logValue("Volley requester ", requester ,activity.tag);
        AppUtils.logJson("Volley JSON post", resultPayload, activity.tag);
        // Dismissed before any dialog because every branch, including the catch, shows one.
        activity.dialogHelper.loaderDialog.dismiss();

        try {
            // The match ignores case; a null or different tag takes the lookup branch instead.
            if ("CASHDEPOSIT".equalsIgnoreCase(requester)) {
                if (resultPayload.getBoolean("status")) {
                    View viewInflated = LayoutInflater.from(activity).inflate(R.layout.activity_confirm, null);
                    // The views are stored on the activity and overwritten on each reply, so they
                    // point at the newest dialog.
                    activity.confirmText = (TextView) viewInflated.findViewById(R.id.confirm);
                    activity.okayButton = (TextView) viewInflated.findViewById(R.id.okay);
                    activity.confirmText.setText(resultPayload.getString("message"));
                    AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(this.activity);
                    confirmBuilder.setView(viewInflated).setCancelable(false);
                    AlertDialog confirmVeiwer = confirmBuilder.create();
                    confirmVeiwer.show();

                    // The success listener receives this handler, not just the dialog, so it can
                    // reach the deposit activity when OK is tapped.
                    activity.okayButton.setOnClickListener(new ConfirmDialogDismissListener(CashDepositResponseHandler.this,confirmVeiwer));

                } else {
                    View viewInflated = LayoutInflater.from(activity).inflate(R.layout.activity_confirm, null);
                    activity.confirmText = (TextView) viewInflated.findViewById(R.id.confirm);
                    activity.okayButton = (TextView) viewInflated.findViewById(R.id.okay);
                    activity.confirmText.setText(resultPayload.getString("message"));
                    AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(this.activity);
                    confirmBuilder.setView(viewInflated).setCancelable(false);
                    AlertDialog confirmVeiwer = confirmBuilder.create();
                    confirmVeiwer.show();
                    // The failure dialog looks the same as the success one but its OK listener is
                    // built from the dialog alone.
                    activity.okayButton.setOnClickListener(new DialogDismissClickListener(confirmVeiwer));
                }
            }else {
                if (resultPayload.getBoolean("status")) {

                    // For example, an accountName of "Savings One" gives "Proceed with cash
                    // deposit to Savings One?". A missing accountName throws before any dialog is
                    // built, so the catch shows the error instead.
                    String message = "Proceed with cash deposit to "+resultPayload.getString("accountName")+"?" ;
                    SweetAlertDialog messageDialog = new SweetAlertDialog(this.activity, 2);
                    messageDialog.setTitleText(message);
                    messageDialog.setConfirmText("Ok");
                    Button positiveButton = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (positiveButton != null) {
                        positiveButton.setText("Ok");
                    }

                    // Confirming hands this handler to DialogViewToggleListener, which continues
                    // the deposit flow from the lookup result.
                    DialogViewToggleListener confirmListener = new DialogViewToggleListener(this);
                     messageDialog.setConfirmClickListener(confirmListener);

                     messageDialog.show();

               } else {
                   // No confirm click listener is set on this failure dialog, unlike the
                   // parse-error dialog in the catch.
                   SweetAlertDialog messageDialog = new SweetAlertDialog(this.activity, 1);
                   messageDialog.setTitleText(resultPayload.getString("message"));
                   messageDialog.setConfirmText("Ok");
                   Button positiveButton = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                   if (positiveButton != null) {
                       positiveButton.setText("Ok");
                   }
                   messageDialog.show();
               }

            }
        } catch (JSONException e) {
            // Parse failures on the deposit reply use a SweetAlertDialog closed by
            // DismissAction.INSTANCE; lookup parse failures use the activity's confirm dialog.
            if ("CASHDEPOSIT".equalsIgnoreCase(requester)) {
                SweetAlertDialog messageDialog = new SweetAlertDialog(this.activity, 1);
                messageDialog.setTitleText("Error occurred while processing your request. Please Try Again Later");
                messageDialog.setConfirmText("Ok");
                Button positiveButton = messageDialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (positiveButton != null) {
                    positiveButton.setText("Ok");
                }
                messageDialog.setConfirmClickListener(DismissAction.INSTANCE);
                messageDialog.show();
            } else {
                activity.showConfirmDialog("Error occurred while processing your request. Please Try Again Later");
            }
            e.printStackTrace();
        }

    }

    @Override
    public void onError(String requester, VolleyError error) {
        // Network errors skip the tag check and always show the generic message after closing the
        // loader.
        activity.dialogHelper.loaderDialog.dismiss();
        activity.showConfirmDialog("Error occurred while processing your request. Please Try Again Later");
        error.printStackTrace();
    }




}
