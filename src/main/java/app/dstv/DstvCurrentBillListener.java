package app.dstv;

import android.widget.Button;

import com.telneren.awashbankAgentapp.dstv.DstvPayCurrentPackage;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import c.a.a.f_2;
import d.a.a.a.a_2;
import d.a.b.v;

/**
 * Handles responses for the current-bill screen: a "DSTVCURRENTBILL" tag asks the user to confirm
 * the due amount, and any other tag reports the outcome of a submitted request.
 */
public class DstvCurrentBillListener implements ResultCallback
{
    public final DstvPayCurrentPackage activity;

    public DstvCurrentBillListener(DstvPayCurrentPackage activity)
    {
        this.activity=activity;
    }

    @Override
    public void onSuccess(String requestTag, JSONObject jsonObject)
    {
        a_2.g("Volley requester ",requestTag,activity.logTag);
        a_2.h("Volley JSON post",jsonObject,activity.logTag);
        // The progress dialog is dismissed before any branching, so it closes on every success
        // path, including a JSON parse failure.
        activity.progressDialog.dismiss();


        if ("DSTVCURRENTBILL".equalsIgnoreCase(requestTag))
        {
            try
            {
                if (jsonObject.getBoolean("status"))
                {
                    // The keys land in fields whose names do not match them; the confirm text and
                    // CurrentBillUpdateListener read productCode and productPrice, so keep these
                    // three assignments aligned with those readers.
                    activity.productPriceInBir=jsonObject.getString("dueAmount");
                    activity.productPrice=jsonObject.getString("dueDate");
                    activity.productCode=jsonObject.getString("dueAmountInBirr");
                    String customerNo=activity.customerInfo.smartCardNo;
                    f_2 dialog;
                    String Message="Pay of "+activity.productCode+" to Dstv for smart card number "+customerNo+"?";
                    // Type 2 is the confirm dialog used for a positive status; type 1 is used for
                    // errors and refusals.
                    dialog=new f_2(activity, 2);
                    dialog.i(Message);
                    dialog.s="Yes";
                    // The button may not exist until the dialog is built, so its text is set only
                    // when present; field s keeps the label for later.
                    Button button=dialog.F;
                    if (button!=null)
                    {
                        button.setText("Yes");
                    }
                    // "Yes" fills the form with the fetched amount and due date, while "No"
                    // returns to the services list.
                    dialog.R=new CurrentBillUpdateListener(this);
                    dialog.f("No");
                    dialog.Q=new  CurrentBillRedirectDListener(this);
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
                    dialog.R=new  CurrentBillRedirectBListener(this);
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
                dialog.R=new  CurrentBillRedirectAListener(this);
                dialog.show();
                e.printStackTrace();
            }
        }
        else
        {
            try
            {
                // Both branches pick a callback and share the final assignment and show, so every
                // non-bill response gets exactly one dialog.
                f_2 dialog;
                f_2.c_2 dialogCallback;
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
                    dialogCallback=new  CurrentBillRedirectCListener(this);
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
                    dialogCallback=new  CurrentBillRedirectEListener(this);
                }
                dialog.R=dialogCallback;
                dialog.show();
            }
            catch (JSONException e)
            {
                // If "status" or "message" is missing, no dialog opens and the user only gets a
                // plain message.
                activity.showMessage("Error occurred while processing your request. Please Try Again Later");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String requestTag, v error)
    {
        // Network failures dismiss progress the same way as successes, so the spinner never stays
        // stuck.
        activity.progressDialog.dismiss();
        activity.showMessage("Error occurred while processing your request. Please Try Again Later");
        error.printStackTrace();
    }
}
