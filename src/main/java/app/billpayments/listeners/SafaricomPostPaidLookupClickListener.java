/*
 * Starts a post-paid bill lookup. It stores the entered bill number and the selected account type
 * on the activity as billAmount and billDescription. When the number has at least two characters,
 * it sends a lookup request through the activity's presenter behind a progress dialog; shorter
 * input shows an error dialog instead. The pay listener in this package reads those two stored
 * values back as customer_ref and ref_type, so they hold whatever the most recent lookup click
 * stored.
 */
package app.billpayments.listeners;

import android.graphics.Color;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.SafaricomPostPaidBill;

import org.json.JSONObject;

import app.prefs.AgentPreferences;
import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;

public final class SafaricomPostPaidLookupClickListener implements View.OnClickListener {

    public final SafaricomPostPaidBill activity;

    public SafaricomPostPaidLookupClickListener(SafaricomPostPaidBill activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SafaricomPostPaidBill target = activity;

        target.billAmount = AppUtils.getText(target.billerIdInput);
        target.billDescription = AppUtils.selectedText(target.postPaidTypeSpinner);

        // Only the length is checked: '12' passes, and '7' shows the error dialog.
        if (target.billAmount.length() >= 2) {
            JSONObject object = new JSONObject();

            try {
                object.put("action", "safaricomPostpaidlookup");
                object.put("username", AgentPreferences.getMobile(activity));
                object.put("account", target.billAmount);
                object.put("accounttype", target.billDescription);
                // The request object is printed to standard output before sending.
                System.out.println("validatebillertest" + object);

                /**
                 * display progress indicator
                 */

                target.progressDialog = new SweetAlertDialog(target, 5);
                ProgressHelper progress = target.progressDialog.getProgressHelper();
                progress.setBarColor(Color.parseColor("#A5DC86"));
                target.progressDialog.setTitleText("Fetching your bill details...");
                target.progressDialog.setCancelable(false);
                target.progressDialog.show();

                /**
                 * send the lookup request to the server
                 */

                target.presenter.sendSecureRequest("SAFARICOMPOSTPAIDLOOKUP", "https://agency.bank.example:8443/supperAgency", object);

            } catch (Exception e) {
                // Any exception thrown while building the request, showing the dialog or sending
                // is printed and swallowed.
                e.printStackTrace();
            }
        } else {

            target.showMessageDialog("Enter valid bill number");
        }
    }
}
