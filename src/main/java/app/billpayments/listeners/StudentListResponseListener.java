/*
 * Receives the results of the student list screen's requests and turns each one into a dialog or a
 * screen change, chosen by the action string passed in. VALIDATESCHOOLID and UNICASHBILLS each
 * have their own branch and return early. Any other action falls through to a generic handler that
 * reads status and message. A JSONException while reading any field becomes an error dialog, and
 * onError shows the same fixed error text after dismissing the progress dialog.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.widget.Button;

import com.telneren.awashbankAgentapp.billpayments.PayFeesActivity;
import com.telneren.awashbankAgentapp.billpayments.StudentList;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.ResultCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import common.util.AppUtils;
import com.android.volley.VolleyError;

public class StudentListResponseListener implements ResultCallback {
    public final StudentList activity;

    @Override
    public void onSuccess(String action, JSONObject response) {
        // Dismissed before logging or parsing, so the progress dialog closes for every action,
        // including responses that later fail to parse.
        activity.progressDialog.dismiss();
        AppUtils.logValue("Volley requester ", action, activity.schoolByPhoneKey);
        AppUtils.logJson("Volley JSON post", response, activity.schoolByPhoneKey);
        activity.progressDialog.dismiss();
        // Matching ignores case; an action matching neither branch name reaches the generic
        // handler further down.
        if("VALIDATESCHOOLID".equalsIgnoreCase(action)){
            activity.progressDialog.dismiss();
            //parsing json object response
            try {
                boolean isSchoolValid = response.getBoolean("status");
                // A true status only prints the response. No dialog or navigation follows, so the
                // screen stays as it was.
                if(isSchoolValid){
                    System.out.println(">>>>>>>>>>>>RESPONSEUNICASH"+response+"<<<<<<");
                }else{
                    SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);

                    // On a false status the server's message becomes the title. If message is
                    // absent, getString throws and the catch shows the fixed error text instead.
                    dialog.setTitleText(response.getString("message"));
                    dialog.setConfirmText("Ok");
                    // The null check keeps a missing button from throwing; the label is already
                    // set through setConfirmText either way.
                    Button okButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (okButton != null) {
                        okButton.setText("Ok");
                    }
                    dialog.setConfirmClickListener(ConfirmDialogDismissListener.instance);
                    dialog.show();
                }
            } catch (JSONException e) {
                SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);

                dialog.setTitleText("Error occurred while processing your request. Please Try Again Later");
                dialog.setConfirmText("Ok");
                Button okButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (okButton != null) {
                    okButton.setText("Ok");
                }
                dialog.setConfirmClickListener(ConfirmDialogDismissListener.instance);
                dialog.show();
                e.printStackTrace();
            }
            // Returning here keeps a handled VALIDATESCHOOLID response from also running the
            // generic status/message handler below.
            return;
        }

        if("UNICASHBILLS".equalsIgnoreCase(action)){
            activity.progressDialog.dismiss();
            //parsing json object response
            try {
                System.out.println("Response printed " + response);
                boolean isSchoolValid = response.getBoolean("status");
                if(isSchoolValid){
                    System.out.println(">>>>>>>>>>>>RESPONSE"+response+"<<<<<<");
                    // The whole response is passed to PayFeesActivity as a string extra named
                    // response, since an Intent cannot carry the JSONObject itself.
                    Intent intent = new Intent(activity, PayFeesActivity.class);
                    intent.putExtra("response", response.toString());
                    activity.startActivity(intent);

                }else{
                    SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);

                    // This branch reads its failure text from field66 rather than message. A
                    // response without field66 falls into the catch and shows the fixed error
                    // text.
                    dialog.setTitleText(response.getString("field66"));
                    dialog.setConfirmText("Ok");
                    Button okButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (okButton != null) {
                        okButton.setText("Ok");
                    }
                    dialog.setConfirmClickListener(ConfirmDialogDismissListener.instance);
                    dialog.show();
                }
            } catch (JSONException e) {
                SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);

                dialog.setTitleText("Error occurred while processing your request. Please Try Again Later");
                dialog.setConfirmText("Ok");
                Button okButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (okButton != null) {
                    okButton.setText("Ok");
                }
                dialog.setConfirmClickListener(ConfirmDialogDismissListener.instance);
                dialog.show();
                e.printStackTrace();
            }
            return;
        }

        try {
            SweetAlertDialog dialog;
            SweetAlertDialog.OnSweetClickListener callback;

            // In the generic path, status chooses between a type 2 dialog that confirms through
            // DialogDismissAction and a type 1 dialog that confirms through
            // NotCancelableDialogListener. Both dialogs are titled with message.
            boolean isSchoolValid = response.getBoolean("status");
            if(isSchoolValid){
                dialog = new SweetAlertDialog(activity, 2);
                dialog.setTitleText(response.getString("message"));
                dialog.setConfirmText("Ok");
                Button okButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (okButton != null) {
                    okButton.setText("Ok");
                }
                callback = DialogDismissAction.instance;
            }else{
                dialog = new SweetAlertDialog(activity, 1);
                dialog.setTitleText(response.getString("message"));
                dialog.setConfirmText("Ok");
                Button okButton = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (okButton != null) {
                    okButton.setText("Ok");
                }
                callback = NotCancelableDialogListener.instance;
            }

            // The callback is assigned once after the branch, so both paths set it on the dialog
            // before show().
            dialog.setConfirmClickListener(callback);
            dialog.show();
        } catch (JSONException e) {
            StudentList studentList = activity;

            // Type 3 and setContentText here, unlike the type 1 error dialogs in the branches
            // above.
            SweetAlertDialog errorDialog = new SweetAlertDialog(studentList, 3);

            // No confirm listener is set, so the confirm button keeps the library's default
            // handling.
            errorDialog.setContentText("Error occurred while processing your request. Please Try Again Later");
            errorDialog.show();
            e.printStackTrace();
        }
    }

    /**
     * Failures for any action arrive here; the action is not inspected, and one fixed message is
     * shown.
     */
    @Override
    public void onError(String action, VolleyError error) {
        activity.progressDialog.dismiss();

        StudentList studentList = activity;
        SweetAlertDialog errorDialog = new SweetAlertDialog(studentList, 3);

        errorDialog.setContentText("Error occurred while processing your request. Please Try Again Later");
        errorDialog.show();
        error.printStackTrace();
    }

    /**
     * Stores the activity whose progressDialog, schoolByPhoneKey log argument and context every
     * callback uses.
     */
    public StudentListResponseListener(StudentList studentList) {
        activity = studentList;
    }

}
