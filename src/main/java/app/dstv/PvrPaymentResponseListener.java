/*
 * Receives server replies for the DstvPvrPayment screen passed up to DstvPvrHolder, closes its
 * progress dialog and answers with a SweetAlertDialog whose buttons are wired to Pvr listener
 * classes built with this object. A "GETPVRDETAILS" reply with status true stores the USD amount,
 * Birr amount and package on the activity and asks for confirmation. A reply under any other tag
 * is treated as the payment result. A parse failure in the details step gets a dialog with a retry
 * listener, while one in the result step, like any network error, gets only showAlert.
 */
package app.dstv;

import android.widget.Button;

import com.telneren.awashbankAgentapp.dstv.DstvPvrPayment;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;
import com.android.volley.VolleyError;

/**
 * The activity field used throughout is inherited from DstvPvrHolder and set by the constructor's
 * super call.
 */
public class PvrPaymentResponseListener extends DstvPvrHolder implements ResultCallback
{

    public PvrPaymentResponseListener(DstvPvrPayment activity)
    {
        super(activity);
    }

    @Override
    public void onSuccess(String requestTag, JSONObject jsonObject)
    {
        AppUtils.logValue("Volley requester ",requestTag,activity.activityTag);
        AppUtils.logJson("Volley JSON post",jsonObject,activity.activityTag);
        // The dialog is dismissed before any parsing, so it closes even when the reply turns out
        // to be malformed.
        activity.progressDialog.dismiss();

        if ("GETPVRDETAILS".equalsIgnoreCase(requestTag))
        {
            try
            {
                // A "status" that is missing or not a boolean value throws JSONException and
                // reaches the retry dialog below.
                if (jsonObject.getBoolean("status"))
                {
                    // The keys are stored as follows: selectedOption gets "dueAmountInUsd",
                    // pendingAmount gets "amount", pvrNumber gets "package". A missing later key
                    // leaves the earlier fields already overwritten.
                    activity.selectedOption=jsonObject.getString("dueAmountInUsd");
                    activity.pendingAmount=jsonObject.getString("amount");
                    activity.pvrNumber=jsonObject.getString("package");
                    String customerNo=activity.sessionInfo.agentName;
                    SweetAlertDialog dialog;
                    // With "amount" of "120", the title reads "Pay pvr amount of 120 Birr to Dstv
                    // for smart card number " followed by sessionInfo.agentName and "?".
                    String message="Pay pvr amount of "+activity.pendingAmount+" Birr to Dstv for smart card number "+customerNo+"?";
                    dialog=new SweetAlertDialog(activity, 2);
                    dialog.setTitleText(message);
                    dialog.setConfirmText("Yes");
                    Button button=dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (button!=null)
                    {
                        button.setText("Yes");
                    }
                    // "Yes" continues to the PVR amount step, while "No" goes through
                    // PvrServicesReturn.
                    dialog.setConfirmClickListener(new  DstvPvrAmountDialogListener(this));
                    dialog.setCancelText("No");
                    dialog.setCancelClickListener(new  PvrServicesReturn(this));
                    dialog.show();
                }
                else
                {
                    // With status false, the server's "message" is shown and Ok goes to
                    // PvrListServicesCancelListener.
                    SweetAlertDialog dialog=new SweetAlertDialog(activity, 1);
                    dialog.setTitleText(jsonObject.getString("message"));
                    dialog.setConfirmText("Ok");
                    Button button=dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (button!=null)
                    {
                        button.setText("Ok");
                    }
                    dialog.setConfirmClickListener(new  PvrListServicesCancelListener(this));
                    dialog.show();
                }
            }
            catch (JSONException e)
            {
                // Unlike the current-bill flow, a parse failure in the details step is wired to
                // PvrListServicesRetryListener rather than a plain redirect.
                SweetAlertDialog dialog=new SweetAlertDialog(activity, 1);
                dialog.setTitleText("Error occurred while processing your request. Please Try Again Later");
                dialog.setConfirmText("Ok");
                Button button=dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (button!=null)
                {
                    button.setText("Ok");
                }
                dialog.setConfirmClickListener(new  PvrListServicesRetryListener(this));
                dialog.show();
                e.printStackTrace();
            }
        }
        else
        {
            // Any tag other than "GETPVRDETAILS" is read as a final result carrying "status" and
            // "message".
            try
            {
                SweetAlertDialog dialog;
                SweetAlertDialog.OnSweetClickListener dialogCallback;
                boolean status=jsonObject.getBoolean("status");
                if (status)
                {
                    dialog=new SweetAlertDialog(activity, 2);
                    dialog.setTitleText(jsonObject.getString("message"));
                    dialog.setConfirmText("Ok");
                    Button button=dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (button!=null)
                    {
                        button.setText("Ok");
                    }
                    // A successful result continues through PvrServicesRedirect, and a failed one
                    // through PvrListServicesListener below.
                    dialogCallback=new  PvrServicesRedirect(this);
                }
                else
                {
                    dialog=new SweetAlertDialog(activity, 1);
                    dialog.setTitleText(jsonObject.getString("message"));
                    dialog.setConfirmText("Ok");
                    Button button=dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (button!=null)
                    {
                        button.setText("Ok");
                    }
                    dialogCallback=new  PvrListServicesListener(this);
                }
                dialog.setConfirmClickListener(dialogCallback);
                dialog.show();
            }
            catch (JSONException e)
            {
                // A malformed result reply gets only showAlert, so no dialog listener runs
                // afterwards.
                activity.showAlert("Error occurred while processing your request. Please Try Again Later");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String requestTag, VolleyError error)
    {
        // Volley errors for either tag close the progress dialog and show one fixed message.
        activity.progressDialog.dismiss();
        activity.showAlert("Error occurred while processing your request. Please Try Again Later");
        error.printStackTrace();
    }
}
