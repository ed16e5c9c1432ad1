/*
 * Handles a MIN_STATEMENT reply for the MiniStatement activity. It dismisses the loader, switches
 * the screen to its final layout, and parses the ministatement string into PaymentReceipt rows
 * appended to statement.transactions. It then calls MiniStatement.setupRecyclerView to show those
 * rows. Two text formats are accepted, and the choice depends on whether the string contains a
 * caret. A refused request shows the server message in a dialog, parse errors and missing fields
 * show a generic error dialog, and network errors go to the activity's confirm dialog.
 */
package app.agent.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.telneren.awashbankAgentapp.MiniStatement;

import app.bill.model.PaymentReceipt;
import app.request.ResultCallback;
import common.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class MiniStatementResponseListener implements ResultCallback {
    public final MiniStatement statement;

    @Override
    public void onSuccess(String requester, JSONObject result) {
        AppUtils.logValue("Volley requester ", requester, statement.tag);
        AppUtils.logJson("Volley JSON post", result, statement.tag);
        statement.dialogHelper.loaderDialog.dismiss();
        if ("MIN_STATEMENT".equalsIgnoreCase(requester)) {
            // The final layout is switched on before parsing, so it stays visible even when the
            // reply turns out to be a refusal or malformed.
            statement.stepOneLayout.setVisibility(View.GONE);
            statement.stepTwoLayout.setVisibility(View.GONE);
            statement.finalLayout.setVisibility(View.VISIBLE);
            try {
                System.out.println(result);
                boolean status = result.getBoolean("status");
                if (status) {
                    String ministatement = result.getString("ministatement");

                    // A string with no caret uses the pipe format. Any caret, even one inside a
                    // field, selects the caret format below.
                    if (!ministatement.contains("^")) {
                        // Entries separated by '|', fields by '~'
                        String[] txnArray = ministatement.split("\\|");
                        for (String txn : txnArray) {
                            // Each entry needs at least five '~' fields, or indexing throws
                            // ArrayIndexOutOfBoundsException, which the catch below turns into
                            // the error dialog.
                            String[] txnDetail = txn.split("\\~");
                            String date = txnDetail[0];
                            String amt = txnDetail[3];
                            // Only field 4 decides the type: D in any case gives DR, and anything
                            // else gives CR. For example, the fields d~a~b~150.00~D give date d,
                            // amount 150.00 and type DR.
                            String type = txnDetail[4].equalsIgnoreCase("D") ? "DR" : "CR";
                            // Each row takes the account selected on the screen, not an account
                            // from the reply. The first and last constructor arguments are fixed.
                            PaymentReceipt payment = new PaymentReceipt("", date, type, statement.selectedAccount, amt, "22222222");
                            // Rows are appended to the existing list, and nothing here clears it
                            // first.
                            statement.transactions.add(payment);
                        }
                    } else {
                        String newMiniStatement = "";
                        // One leading caret is removed so that split does not produce an empty
                        // first entry. That empty entry would have no field 6 and would throw.
                        if (ministatement.startsWith("^")) {
                            newMiniStatement = ministatement.substring(1);
                        } else {
                            newMiniStatement = ministatement;
                        }

                        // Entries separated by '^', fields by '~'; a minus sign marks a debit
                        String[] txnArray = newMiniStatement.split("\\^");
                        for (String txn : txnArray) {
                            // All whitespace is removed before splitting, so padded fields such as
                            // " 150.00" parse. Spaces inside any field are removed too.
                            txn = txn.replaceAll("\\s+", "");
                            String[] txnDetail = txn.split("\\~");
                            // Field 6 must hold at least ten characters, and its first ten become
                            // the date. A shorter field throws StringIndexOutOfBoundsException,
                            // which the catch below takes as an IndexOutOfBoundsException.
                            String date = txnDetail[6].substring(0, 10);
                            // The amount is field 12 with every minus removed, formatted to two
                            // decimals, so -150.5 becomes 150.50. String.format uses the default
                            // locale, so the decimal separator follows the device.
                            String amt = String.format("%.2f", Float.valueOf(txnDetail[12].replace("-", "")));
                            // The debit check reads the raw fields, because amt has already lost
                            // its minus. A minus in field 11 or field 12 gives DR.
                            boolean hasMinus = txnDetail[11].contains("-") || txnDetail[12].contains("-");
                            String type = hasMinus ? "DR" : "CR";
                            PaymentReceipt payment = new PaymentReceipt("", date, type, statement.selectedAccount, amt, "22222222");
                            statement.transactions.add(payment);
                        }
                    }

                    // Reached only when every entry parsed. A bad entry jumps to the catch with
                    // the earlier rows already appended, and this call is skipped.
                    MiniStatement.setupRecyclerView(statement);
                    Toast.makeText(statement, result.getString("message"), Toast.LENGTH_LONG).show();
                } else {
                    SweetAlertDialog dialog = new SweetAlertDialog(statement, 0);
                    dialog.setContentText(result.getString("message"));
                    dialog.setConfirmText("Ok");
                    Button button = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                    if (button != null) {
                        button.setText("Ok");
                    }
                    dialog.setConfirmClickListener(new DashboardRedirectCallbackE(this));
                    dialog.show();
                }
            } catch (JSONException | IndexOutOfBoundsException | NumberFormatException e) {
                // JSON, index and number errors all end here with the same generic dialog, whose
                // confirm action is the shared DismissAction instance.
                SweetAlertDialog dialog = new SweetAlertDialog(statement, 1);
                dialog.setTitleText("Error occurred while processing your request. Please Try Again Later");
                dialog.setConfirmText("Ok");
                Button button = dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM);
                if (button != null) {
                    button.setText("Ok");
                }
                dialog.setConfirmClickListener(DismissAction.INSTANCE);
                dialog.show();
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onError(String requester, VolleyError error) {
        // Dismisses the loader and shows the generic error for any requester tag. The layouts are
        // not switched here.
        statement.dialogHelper.loaderDialog.dismiss();
        statement.showConfirmDialog("Error occurred while processing your request. Please Try Again Later");

        error.printStackTrace();
    }

    public MiniStatementResponseListener(MiniStatement statement) {
        this.statement = statement;
    }
}
