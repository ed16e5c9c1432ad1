/*
 * Checks the box office amount the user typed and, if it passes, sends it with the customer number
 * as a "customepayment" request while a progress dialog that cannot be cancelled covers the
 * screen. The checked text stays in the activity's customerName field, and the box office pay
 * listener reads that field as the payment amount, so this step has to run first.
 */
package app.dstv;

import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.dstv.DstvBoxOffice;

import org.json.JSONObject;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;

/**
 * Wired to the amount button of a DstvBoxOffice screen; the listener keeps no state of its own.
 */
public final class BoxOfficeAmountClickListener implements View.OnClickListener
{
    public final DstvBoxOffice activity;

    public BoxOfficeAmountClickListener(DstvBoxOffice activity)
    {
        this.activity=activity;
    }

    @Override
    public final void onClick(View v)
    {
        // The text is stored before it is checked, so a rejected entry still overwrites
        // customerName.
        activity.customerName=AppUtils.getText(activity.amountInput);
        // Accepts digits with an optional fraction: "12.50" passes, while "5.", ".5", "-3" and ""
        // fail, and passing this check first means parseFloat below cannot throw.
        if (!activity.customerName.matches("\\d+(?:\\.\\d+)?"))
        {
           activity.showMessage("Enter valid amount minimum 5 bir");
            return;
        }

        // Amounts under 5 are rejected, so "4.99" fails and "5" passes.
        if (Float.parseFloat(activity.customerName)<5.0f)
        {
            activity.showMessage("Enter valid amount minimum 5 bir");
            return;
        }

        JSONObject jsonObject=new JSONObject();

        try
        {
            jsonObject.put("action", "customepayment");
            // Android's JSONObject.put removes the key when the value is null, so the body carries
            // no "username".
            jsonObject.put("username",null);
            jsonObject.put("amount",activity.customerName);
            jsonObject.put("customerNumber",activity.customerInfo.customerNumber);
            activity.progressDialog = new SweetAlertDialog(activity,5);
            ProgressHelper progressHelper = activity.progressDialog.getProgressHelper();
            progressHelper.setBarColor(Color.parseColor("#A5DC86"));
            activity.progressDialog.setTitleText("fetching currency details...");
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.show();
            activity.requestHandler.sendSecureRequest("DSTVBOXOFFICEAMOUNT", "https://agency.example:8443"+"/supperAgency", jsonObject);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
