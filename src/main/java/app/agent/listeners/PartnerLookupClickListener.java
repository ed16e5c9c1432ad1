/*
 * Validates the partner account lookup form. When the form passes, it posts a PartnerAccountLookup
 * request through ApiClient behind a non-cancelable spinner dialog. The chosen type, the typed
 * account and the dialog are stored on the PartnerCashDeposit screen, which is also handed to the
 * PartnerCashDepositCallback that receives the response. Invalid input only produces a long Toast.
 */
package app.agent.listeners;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.telneren.awashbankAgentapp.PartnerCashDeposit;

import app.api.v3.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public final class PartnerLookupClickListener implements View.OnClickListener {
    public final PartnerCashDeposit screen;

    public PartnerLookupClickListener(PartnerCashDeposit screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        String validationError = null;

        // Requires the spinner to have a selected item. Its placeholder text "Select account type"
        // is treated below as no choice.
        screen.selectedPartnerId = screen.accountTypesSpinner.getSelectedItem().toString();
        screen.pendingValue = screen.partnerAccountField.getText().toString();

        // Checks run in order and only the first failure is reported. For example, account "123"
        // with no type chosen reports the account message.
        if (screen.pendingValue.length() < 4) {
            validationError = "Please enter a valid account no";
        } else if (screen.selectedPartnerId.equalsIgnoreCase("Select account type")) {
            validationError = "Please select valid account type";
        } else {
            JSONObject requestObject = new JSONObject();
            try {
                requestObject
                        .put("action", "PartnerAccountLookup")
                        .put("accountNumber", screen.pendingValue)
                        .put("partnerCode", screen.partnerCode)
                        .put("depositTO", screen.selectedPartnerId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The dialog is kept on the screen rather than locally, so code holding the screen can
            // close it later.
            screen.progressDialog = new ProgressDialog(view.getContext());
            screen.progressDialog.setMessage("Loading...");
            screen.progressDialog.setTitle("Submitting your request now..");
            screen.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            screen.progressDialog.show();
            screen.progressDialog.setCancelable(false);

            ApiClient.sendRequest(
                    "https://agency.bank.example:8443/supperAgency",
                    requestObject.toString(),
                    new JSONObject(),
                    new PartnerCashDepositCallback(screen, view)
            );

            // Returning here skips the Toast, which is reached only when validationError was set.
            return;
        }

        Toast.makeText(screen, validationError, Toast.LENGTH_LONG).show();
    }
}
