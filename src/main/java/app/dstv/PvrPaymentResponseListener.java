package app.dstv;

import android.widget.Button;

import com.telneren.awashbankAgentapp.dstv.DstvPvrPayment;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import c.a.a.f_2;
import d.a.a.a.a_2;
import d.a.b.v;

/**
 * Handles responses for the PVR screen: "GETPVRDETAILS" asks to confirm the amount, and any other
 * tag reports the outcome of a submitted payment.
 */
public class PvrPaymentResponseListener implements ResultCallback
{
    public final DstvPvrPayment activity;

    public PvrPaymentResponseListener(DstvPvrPayment activity)
    {
        this.activity=activity;
    }

    @Override
    public void onSuccess(String requestTag, JSONObject jsonObject)
    {
        a_2.g("Volley requester ",requestTag,activity.activityTag);
        a_2.h("Volley JSON post",jsonObject,activity.activityTag);
        // Dismissed first so that every success path, parse failures included, clears the spinner.
        activity.progressDialog.dismiss();

        if ("GETPVRDETAILS".equalsIgnoreCase(requestTag))
        {
            try
            {
                if (jsonObject.getBoolean("status"))
                {
                    // The keys go into fields whose names do not match them; the confirm text uses
                    // pendingAmount, which holds "amount".
                    activity.selectedOption=jsonObject.getString("dueAmountInUsd");
                    activity.pendingAmount=jsonObject.getString("amount");
                    activity.pvrNumber=jsonObject.getString("package");
                    String customerNo=activity.sessionInfo.smartCardNo;
                    f_2 dialog;
                    String Message="Pay pvr amount of "+activity.pendingAmount+" Birr to Dstv for smart card number "+customerNo+"?";
                    dialog=new f_2(activity, 2);
                    dialog.i(Message);
                    dialog.s="Yes";
                    Button button=dialog.F;
                    if (button!=null)
                    {
                        button.setText("Yes");
                    }
                    // "Yes" continues to the PVR amount step, while "No" goes through
                    // ServicesRedirectF.
                    dialog.R=new  DstvPvrAmountDialogListener(this);
                    dialog.f("No");
                    dialog.Q=new  ServicesRedirectF(this);
                    dialog.show();
                }
                else
                {
                    f_2 dialog=new f_2(activity, 1);
                    dialog.i(jsonObject.getString("message"));
                    dialog.s="Ok";
                    Button button=dialog.F;
                    if (button!=null)
                    {
                        button.setText("Ok");
                    }
                    dialog.R=new  PvrListServicesCancelListener(this);
                    dialog.show();
                }
            }
            catch (JSONException e)
            {
                f_2 dialog=new f_2(activity, 1);
                dialog.i("Error occurred while processing your request. Please Try Again Later");
                dialog.s="Ok";
                Button button=dialog.F;
                if (button!=null)
                {
                    button.setText("Ok");
                }
                dialog.R=new  PvrListServicesRetryListener(this);
                dialog.show();
                e.printStackTrace();
            }
        }
        else
        {
            try
            {
                f_2 dialog;
                f_2.c_2 dialogCallback;
                // A missing "status" skips the dialog and falls through to showAlert below.
                boolean status=jsonObject.getBoolean("status");
                if (status)
                {
                    dialog=new f_2(activity, 2);
                    dialog.i(jsonObject.getString("message"));
                    dialog.s="Ok";
                    Button button=dialog.F;
                    if (button!=null)
                    {
                        button.setText("Ok");
                    }
                    dialogCallback=new  ServicesRedirectE(this);
                }
                else
                {
                    dialog=new f_2(activity, 1);
                    dialog.i(jsonObject.getString("message"));
                    dialog.s="Ok";
                    Button button=dialog.F;
                    if (button!=null)
                    {
                        button.setText("Ok");
                    }
                    dialogCallback=new  PvrListServicesListener(this);
                }
                dialog.R=dialogCallback;
                dialog.show();
            }
            catch (JSONException e)
            {
                // Nothing is shown in a dialog here, so the user stays on the PVR screen.
                activity.showAlert("Error occurred while processing your request. Please Try Again Later");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String requestTag, v error)
    {
        // Network errors clear the spinner before alerting the user.
        activity.progressDialog.dismiss();
        activity.showAlert("Error occurred while processing your request. Please Try Again Later");
        error.printStackTrace();
    }
}
