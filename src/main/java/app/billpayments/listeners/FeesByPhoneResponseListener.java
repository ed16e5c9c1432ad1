package app.billpayments.listeners;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.FeesByPhone;
import com.telneren.awashbankAgentapp.billpayments.StudentList;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import support.common.core.util.AppUtils;
import support.common.http.RequestError;
import widget.alert.dialog.MessageDialog;

/**
 * Handles the server replies for fee payments by phone, routing on the requester tag: school ID
 * validation, bill lookup, or any other tag as the payment result.
 */
public class FeesByPhoneResponseListener implements ResultCallback {
    public final FeesByPhone phone;

    public FeesByPhoneResponseListener(FeesByPhone phone) {
        this.phone = phone;
    }

    @Override
    public void onSuccess(String requester, JSONObject response) {
        // The progress dialog is dismissed before any branch runs, so every reply, including a
        // failed parse, ends the spinner.
        phone.progressDialog.dismiss();
        AppUtils.logValue("Volley requester ", requester, phone.tag);
        AppUtils.logJson("Volley JSON post", response, phone.tag);

        phone.progressDialog.dismiss();

        // The tag comparison ignores case, so a lowercase tag from the caller is matched the same
        // way.
        if("VALIDATESCHOOLID".equalsIgnoreCase(requester)){
            phone.progressDialog.dismiss();

            try {

                // getBoolean throws when "status" is missing or not a boolean, which moves control
                // to the generic error dialog below.
                boolean status = response.getBoolean("status");

                if (status) {
                    System.out.println(">>>>>>>>>>>>RESPONSEUNICASH" + response + "<<<<<<");
                } else {
                    MessageDialog dialog = new MessageDialog(phone, 1);
                    dialog.setMessage(response.getString("message"));
                    dialog.setPositiveText("Ok");
                    dialog.setPositiveCallback(DialogDismissAction.INSTANCE);
                    dialog.show();
                }

            } catch (JSONException e) {
                MessageDialog dialog = new MessageDialog(phone, 1);
                dialog.setMessage("Error occurred while processing your request. Please Try Again Later");
                dialog.setPositiveText("Ok");
                dialog.setPositiveCallback(DialogDismissAction.INSTANCE);
                dialog.show();
                e.printStackTrace();
            }


        } else if("UNICASHBILLS".equalsIgnoreCase(requester)){
            phone.progressDialog.dismiss();

            try {
                System.out.println("Response printed " + response);
                boolean status = response.getBoolean("status");

                if (status) {
                    System.out.println(">>>>>>>>>>>>RESPONSE" + response + "<<<<<<");

                    // The whole lookup reply is passed to the student list as a JSON string extra
                    // under "response", and that screen reads it from there.
                    Intent intent = new Intent(phone, StudentList.class);
                    intent.putExtra("response", response.toString());
                    phone.startActivity(intent);
                } else {
                    // A failed lookup uses "field66" for its text, not "message" as the other
                    // branches do.
                    MessageDialog dialog = new MessageDialog(phone, 1);
                    dialog.setMessage(response.getString("field66"));
                    dialog.setPositiveText("Ok");
                    dialog.setPositiveCallback(DialogDismissAction.INSTANCE);
                    dialog.show();
                }

            } catch (JSONException e) {
                MessageDialog dialog = new MessageDialog(phone, 1);
                dialog.setMessage("Error occurred while processing your request. Please Try Again Later");
                dialog.setPositiveText("Ok");
                dialog.setPositiveCallback(DialogDismissAction.INSTANCE);
                dialog.show();
                e.printStackTrace();
            }

        }  else {
            try {

                boolean status = response.getBoolean("status");

                // Success and failure each attach their own callback, so what happens after "Ok"
                // depends on the outcome.
                if (status) {
                    MessageDialog dialog = new MessageDialog(phone, 2);
                    dialog.setMessage(response.getString("message"));
                    dialog.setPositiveText("Ok");
                    dialog.setPositiveCallback(new FeesByPhoneResponseDialogCallback(FeesByPhoneResponseListener.this));
                    dialog.show();
                } else {
                    MessageDialog dialog = new MessageDialog(phone, 1);
                    dialog.setMessage(response.getString("message"));
                    dialog.setPositiveText("Ok");
                    dialog.setPositiveCallback(new FeesByPhoneErrorDialogCallback(FeesByPhoneResponseListener.this));
                    dialog.show();
                }

            } catch (JSONException e) {
                // A parse failure here shows a body-only dialog with no button or callback, unlike
                // the two branches above.
                MessageDialog dialog = new MessageDialog(phone, 3);
                dialog.setBody("Error occurred while processing your request. Please Try Again Later");
                dialog.show();
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onError(String requester, RequestError error) {
        // On a transport error no branch applies; the user sees one generic message whatever the
        // requester.
        phone.progressDialog.dismiss();
        MessageDialog dialog = new MessageDialog(phone, 3);
        dialog.setBody("Error occurred while processing your request. Please Try Again Later");
        dialog.show();
        error.printStackTrace();
    }

}
