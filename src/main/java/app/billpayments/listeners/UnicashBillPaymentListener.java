/*
 * Handles server replies for the bill-payment activity, split by requester tag. A VALIDATEBILLERID
 * reply with a true status fills the activity's biller list from the returned bills and asks the
 * user to confirm the payment; a false status shows the server's message. Any other requester is
 * treated as a payment result and shows a dialog whose confirm action depends on the status.
 * Transport errors dismiss the activity's messageDialog and show a generic error, and unparseable
 * replies also show an error message.
 */
package app.billpayments.listeners;

import com.telneren.awashbankAgentapp.billpayments.UnicashBillPayment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bill.model.BillDetails;
import app.request.ResultCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;
import com.android.volley.VolleyError;

public class UnicashBillPaymentListener implements ResultCallback {
    public final UnicashBillPayment activity;

    public UnicashBillPaymentListener(UnicashBillPayment activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String requester, JSONObject responseObject) {

        // The progress dialog is closed first so that every outcome below replaces it; the later
        // dismiss calls repeat this.
        activity.messageDialog.dismiss();

        AppUtils.logValue("Volley requester ", requester, activity.tag);

        AppUtils.logJson("Volley JSON post", responseObject, activity.tag);

        activity.messageDialog.dismiss();

        // The requester comparison ignores case, and anything other than VALIDATEBILLERID falls
        // through to the payment branch.
        if ("VALIDATEBILLERID".equalsIgnoreCase(requester)){

            activity.messageDialog.dismiss();

            try {
                if (responseObject.getBoolean("status")) {
                    JSONObject customerBills = responseObject.getJSONObject("customerBills");
                    activity.selectedBillerName = responseObject.getJSONObject("customerBills").getString("billerID");
                    // throws when the bills array is missing
                    customerBills.getJSONArray("bills");
                    // An empty bills array makes getJSONObject(0) throw. Control then lands in the
                    // outer catch and shows the error dialog before any bill is added.
                    activity.selectedBillerName = (String) responseObject.getJSONObject("customerBills").getJSONArray("bills").getJSONObject(0).get("name");
                    JSONArray billDetails = responseObject.getJSONObject("customerBills").getJSONArray("bills");

                    // The list is not cleared here; each parsed bill is appended.
                    for (int j = 0; j < billDetails.length(); j++) {
                        try {
                            JSONObject jsonData = null;

                            jsonData = billDetails.getJSONObject(j);
                            String amounts = jsonData.get("amount").toString();
                            // billerNameText is overwritten for each bill. The confirm text below
                            // therefore uses the name from the last entry that got this far, even
                            // if that entry was then skipped.
                            activity.billerNameText = jsonData.getString("name");
                            String billId = jsonData.getString("billID");
                            String dueDate = jsonData.getString("dueDate");
                            JSONObject enterprise = jsonData.getJSONObject("enterprise");
                            String enterpriseName = enterprise.getString("name");
                            String accountNumber = enterprise.getString("accountNumber");
                            String description = jsonData.getString("description");
                            String issueDate = jsonData.getString("issueDate");

                            activity.billerList.add(new BillDetails(amounts, billId, dueDate, activity.billerNameText,description,enterpriseName,accountNumber,issueDate));

                        } catch (JSONException e) {
                            // malformed bill entries are skipped
                        }


                    }

                    // paymentMethod is shown as the customer ID and billerNameText as the customer
                    // name in the confirm text.
                    String message = "Make payment of Customer ID "+activity.paymentMethod+" to Customer Name " +activity.billerNameText+"?";
                    // Yes runs the spinner setup action bound to this listener; No uses the shared
                    // dismiss listener.
                    SweetAlertDialog.OnSweetClickListener action = new UnicashBillSpinnerSetupAction(this);
                    String cancel = "No";
                    String ok = "Yes";

                    SweetAlertDialog.OnSweetClickListener cancelAction = ConfirmDialogDismissListener.instance;
                    SweetAlertDialog dialog = new SweetAlertDialog(activity, 3);

                    dialog.setTitleText(message);

                    dialog.setConfirmText(ok);
                    // The button text is also set directly when the button already exists; the
                    // null check skips this step otherwise.
                    if (dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).setText(ok);
                    }

                   dialog.setConfirmClickListener(action);

                    dialog.setCancelText(cancel);
                    dialog.setCancelClickListener(cancelAction);

                    dialog.show();

                }else{
                    // A false status shows the server's message with no confirm action attached.
                    String message = responseObject.getString("message");
                    SweetAlertDialog dialog = new SweetAlertDialog(activity, 3);
                    dialog.setTitleText(message);

                    dialog.show();

                }
            } catch (JSONException e) {
                // Reached when status, customerBills, bills or the first bill entry is missing.
                activity.showMessageDialog("Error occurred while processing your request. Please Try Again Later11");
                e.printStackTrace();
            }

        }
        else{
            try {
                // In the payment branch, success confirms through BillPaymentsDismissCallback and
                // failure through BillPaymentsListRedirectAction, both bound to this listener.
                if (responseObject.getBoolean("status")) {
                    String message = responseObject.getString("message");
                    String ok = "Ok";

                    SweetAlertDialog dialog = new SweetAlertDialog(activity, 2);
                    dialog.setTitleText(message);

                    dialog.setConfirmText(ok);
                    if (dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).setText(ok);
                    }

                    SweetAlertDialog.OnSweetClickListener action = new BillPaymentsDismissCallback(this);

                    dialog.setConfirmClickListener(action);

                    dialog.show();

                } else {

                    String message = responseObject.getString("message");
                    String ok = "Ok";

                    SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
                    dialog.setTitleText(message);

                    dialog.setConfirmText(ok);

                    if (dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM) != null) {
                        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).setText(ok);
                    }

                    SweetAlertDialog.OnSweetClickListener action = new BillPaymentsListRedirectAction(this);

                    dialog.setConfirmClickListener(action);

                    dialog.show();

                }
            } catch (JSONException e) {
                activity.showMessageDialog("Error occurred while processing your request. Please Try Again Later22");
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onError(String requester, VolleyError error) {
        // Transport failures also dismiss the progress dialog before the generic error is shown.
        activity.messageDialog.dismiss();
        activity.showMessageDialog("Error occurred while processing your request. Please Try Again Later");
        error.printStackTrace();

    }
}
