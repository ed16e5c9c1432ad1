/*
 * Handles server replies for the school-fees activity, split by requester tag. A GETUNICASHBILLS
 * reply with a true status stores the school account, biller ID and bills array on the activity.
 * It then lists each bill's description in the bill spinner and reveals the bill step and submit
 * layouts. A false status or bad JSON shows an error dialog that leads back through a callback.
 * Any other requester is read as a payment result whose success or failure dialog has its own
 * confirm action. Every path first dismisses the activity's loading dialog.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.R;
import com.telneren.awashbankAgentapp.billpayments.UnicashSchoolFees;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;
import com.android.volley.VolleyError;

public class UnicashSchoolFeesResponseListener implements ResultCallback {
    public final UnicashSchoolFees fees;

    public UnicashSchoolFeesResponseListener(UnicashSchoolFees fees) {
        this.fees = fees;
    }

    @Override
    public void onSuccess(String requester, JSONObject responseObject) {
        AppUtils.logValue("Volley requester ", requester, fees.mainActivityTag);

        AppUtils.logJson("Volley JSON post", responseObject,fees.mainActivityTag);
        // The loading dialog is dismissed before branching, so it is gone whichever dialog
        // follows.
        fees.loadingDialog.dismiss();

        /**
         * is this a bill response or payment response?
         */

        if ("GETUNICASHBILLS".equalsIgnoreCase(requester)){

            try {
                if (responseObject.getBoolean("status")) {

                    // A missing studentBills, schoolaccount, billerID or bills key jumps to the
                    // outer catch, leaving the spinner and hidden layouts untouched.
                    JSONObject studentBills = responseObject.getJSONObject("studentBills");
                    fees.billCategory = studentBills.getString("schoolaccount");
                    fees.billCode = studentBills.getString("billerID");
                    fees.billsArray = studentBills.getJSONArray("bills");
                    System.out.println("<<<<<<<<<<<<<<<<<<<billData"+fees.billsArray+">>>>>>>");

                    // The adapter is attached before any bills are added. It is not cleared here,
                    // so descriptions are appended to any entries it already holds.
                    fees.billSpinner.setAdapter(fees.billAdapter);

                    // add the description of each bill to the spinner for the user to select
                    for (int j = 0; j < fees.billsArray.length(); j++) {
                        try {
                            JSONObject jsonData = null;

                            // A bill without a description is printed and skipped. The spinner can
                            // then have fewer rows than billsArray has entries, and spinner
                            // positions no longer line up with array indexes.
                            jsonData = fees.billsArray.getJSONObject(j);
                            String billMonth = jsonData.getString("description");

                            fees.billAdapter.add(billMonth);

                        } catch (JSONException e) {

                            e.printStackTrace();
                        }


                    }

                    // notifyDataSetChanged refreshes the spinner after the loop. When there are no
                    // bills, the layouts still appear, with an empty spinner.
                    fees.billAdapter.notifyDataSetChanged();
                    // The bill step and the pay button show once the bills are in.
                    fees.findViewById(R.id.rl_stepTwoe).setVisibility(View.VISIBLE);
                    fees.findViewById(R.id.submitLayout).setVisibility(View.VISIBLE);

                } else {

                    String message = responseObject.getString("message");
                    String ok = "Ok";

                    SweetAlertDialog dialog = new SweetAlertDialog(fees, 1);
                    dialog.setTitleText(message);

                    dialog.setConfirmText(ok);
                    if (dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).setText(ok);
                    }

                    // A false status confirms through ReturnToBillListCallback, while the JSON
                    // error path below uses ReturnToBillListCallbackD; both are bound to this
                    // listener.
                    SweetAlertDialog.OnSweetClickListener action = new ReturnToBillListCallback(this);

                    dialog.setConfirmClickListener(action);

                    dialog.show();

                }
            } catch (JSONException e) {
                // Shown when the reply lacks a key read above, for example when there is no status
                // or no bills array.
                String message = "Error occurred while processing your request. Please Try Again Later";
                String ok = "Ok";

                SweetAlertDialog dialog = new SweetAlertDialog(fees, 1);
                dialog.setTitleText(message);

                dialog.setConfirmText(ok);
                if (dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                    dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).setText(ok);
                }

                SweetAlertDialog.OnSweetClickListener action = new ReturnToBillListCallbackD(this);

                dialog.setConfirmClickListener(action);

                dialog.show();
                e.printStackTrace();
            }

        }else {

            try {
                // In the payment branch, success confirms through ReturnToBillListCallbackD2 and
                // failure through BillPaymentsListOpenListener, which opens the bill payments
                // list.
                if (responseObject.getBoolean("status")) {

                    String message = responseObject.getString("message");
                    String ok = "Ok";

                    SweetAlertDialog dialog = new SweetAlertDialog(fees, 2);
                    dialog.setTitleText(message);

                    dialog.setConfirmText(ok);
                    if (dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).setText(ok);
                    }

                    SweetAlertDialog.OnSweetClickListener action = new ReturnToBillListCallbackD2(this);

                    dialog.setConfirmClickListener(action);

                    dialog.show();

                } else {
                    String message = responseObject.getString("message");
                    String ok = "Ok";

                    SweetAlertDialog dialog = new SweetAlertDialog(fees, 1);
                    dialog.setTitleText(message);

                    dialog.setConfirmText(ok);
                    if (dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).setText(ok);
                    }

                    SweetAlertDialog.OnSweetClickListener action = new BillPaymentsListOpenListener(this);

                    dialog.setConfirmClickListener(action);

                    dialog.show();

                }

            } catch (JSONException e) {
                // A payment reply missing status or message ends here, with only the generic
                // message and no redirect.
                fees.showMessageDialog("Error occurred while processing your request. Please Try Again Later");
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onError(String requester, VolleyError error) {
        // Transport errors dismiss the loading dialog and show the generic message for either
        // requester.
        fees.loadingDialog.dismiss();
        fees.showMessageDialog("Error occurred while processing your request. Please Try Again Later");
        error.printStackTrace();

    }
}
