/*
 * Receives every server reply for one DstvPayCurrentPackage screen, closes its progress dialog,
 * and turns the JSON into a SweetAlertDialog whose buttons are wired to the CurrentBill listener
 * classes. A "DSTVCURRENTBILL" reply with status true stores the bill values on the activity and
 * asks whether to pay. "Yes" fills the screen's inputs through CurrentBillUpdateListener, while
 * "No" and the failure dialogs built here lead back to DstvListServices. A reply under any other
 * tag is shown as a final success or failure message. onSuccess and onError both expect the
 * activity's progressDialog to have been set before the request went out.
 */
package app.dstv;

import android.widget.Button;

import com.telneren.awashbankAgentapp.dstv.DstvPayCurrentPackage;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;
import com.android.volley.VolleyError;

public class DstvCurrentBillListener implements ResultCallback
{
    /**
     * The screen served by this listener; its dialog, customerInfo, bill fields and inputs are
     * read here and by the CurrentBill listeners through this field.
     */
    public final DstvPayCurrentPackage activity;

    public DstvCurrentBillListener(DstvPayCurrentPackage activity)
    {
        this.activity=activity;
    }

    @Override
    public void onSuccess(String requestTag, JSONObject jsonObject)
    {
        AppUtils.logValue("Volley requester ",requestTag,activity.logTag);
        AppUtils.logJson("Volley JSON post",jsonObject,activity.logTag);
        // The dialog is dismissed before the tag is checked, so it closes for every reply,
        // including ones that later fail to parse.
        activity.progressDialog.dismiss();


        if ("DSTVCURRENTBILL".equalsIgnoreCase(requestTag))
        {
            try
            {
                // getBoolean throws JSONException when "status" is missing or not a boolean value,
                // and that sends control to the catch below.
                if (jsonObject.getBoolean("status"))
                {
                    // The keys land in fields as follows: productPriceInBir gets "dueAmount",
                    // productPrice gets "dueDate", productCode gets "dueAmountInBirr". If a later
                    // key is missing, the fields already assigned keep their new values.
                    activity.productPriceInBir=jsonObject.getString("dueAmount");
                    activity.productPrice=jsonObject.getString("dueDate");
                    activity.productCode=jsonObject.getString("dueAmountInBirr");
                    String customerNo=activity.customerInfo.agentName;
                    SweetAlertDialog dialog;
                    // With "dueAmountInBirr" of "350", the title reads "Pay of 350 to Dstv for
                    // smart card number " followed by customerInfo.agentName and "?".
                    String message="Pay of "+activity.productCode+" to Dstv for smart card number "+customerNo+"?";
                    dialog=new SweetAlertDialog(activity, 2);
                    dialog.setTitleText(message);
                    dialog.setConfirmText("Yes");
                    // The button may not exist until the dialog is built, so its text is set only
                    // when present; setConfirmText keeps the label for later.
                    Button button=dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (button!=null)
                    {
                        button.setText("Yes");
                    }
                    // "Yes" only fills the inputs through CurrentBillUpdateListener; no payment
                    // request is sent from this dialog.
                    dialog.setConfirmClickListener(new CurrentBillUpdateListener(this));
                    dialog.setCancelText("No");
                    dialog.setCancelClickListener(new  CurrentBillRedirectDListener(this));
                    dialog.show();
                }
                else
                {
                    // With status false, the server's "message" is shown with a single Ok button
                    // that returns to the services list.
                    SweetAlertDialog dialog=new SweetAlertDialog(activity, 1);
                    dialog.setTitleText(jsonObject.getString("message"));
                    dialog.setConfirmText("Ok");
                    Button button=dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (button!=null)
                    {
                        button.setText("Ok");
                    }
                    dialog.setConfirmClickListener(new  CurrentBillRedirectBListener(this));
                    dialog.show();
                }
            }
            catch (JSONException e)
            {
                // A missing or mistyped key gets a fixed error text instead of the server message,
                // and Ok still returns to the services list.
                SweetAlertDialog dialog=new SweetAlertDialog(activity, 1);
                dialog.setTitleText("Error occurred while processing your request. Please Try Again Later");
                dialog.setConfirmText("Ok");
                Button button=dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (button!=null)
                {
                    button.setText("Ok");
                }
                dialog.setConfirmClickListener(new  CurrentBillRedirectAListener(this));
                dialog.show();
                e.printStackTrace();
            }
        }
        else
        {
            // Every tag other than "DSTVCURRENTBILL" falls here and is treated as a final result
            // shown with the server's "message".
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
                    // Success and failure each get their own listener class, but both open
                    // DstvListServices.
                    dialogCallback=new  CurrentBillRedirectCListener(this);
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
                    dialogCallback=new  CurrentBillRedirectEListener(this);
                }
                dialog.setConfirmClickListener(dialogCallback);
                dialog.show();
            }
            catch (JSONException e)
            {
                // Here a parse failure uses showMessage rather than a dialog, so no redirect to
                // the services list follows.
                activity.showMessage("Error occurred while processing your request. Please Try Again Later");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String requestTag, VolleyError error)
    {
        // Network and HTTP failures get the same fixed text whatever the requestTag, after the
        // progress dialog is closed.
        activity.progressDialog.dismiss();
        activity.showMessage("Error occurred while processing your request. Please Try Again Later");
        error.printStackTrace();
    }
}
