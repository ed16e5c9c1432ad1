/*
 * Handles the account-lookup button on the funds transfer screen. It reads the destination
 * account, validates and normalises it depending on whether the screen is in interbank mode, picks
 * the bank name, and sends an accountLookup request through the screen's presenter under the
 * ACOUNTLOOKUP tag. All state lives on the FundsTransfer object. Its mobileNumber field acts as
 * the mode flag, set to INTERBANKTRANSFER by ShowBankListListener. Its accountNumber and bankName
 * fields are overwritten here before the request is built.
 */
package app.agent.listeners;

import android.view.View;

import app.prefs.AgentPreferences;
import common.util.AppUtils;

import com.telneren.awashbankAgentapp.FundsTransfer;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountLookupClickListener implements View.OnClickListener {
   public final FundsTransfer transfer;
   
   public AccountLookupClickListener(final FundsTransfer transfer) { this.transfer = transfer; }
   
   @Override public final void onClick(View v) {
      transfer.accountNumber = AppUtils.getText(transfer.transferAccountTo);
      
      if(transfer.mobileNumber.equalsIgnoreCase("INTERBANKTRANSFER")) {
         // Interbank mode only requires a minimum length, so any input of four or more characters
         // passes.
         if (transfer.accountNumber.length() < 4) {
            transfer.showConfirmDialog("Enter valid account number to transfer to.");
            return;
         }
         
         // The 09 rewrite applies only to 10- or 12-character input in this mode, e.g. 0911223344
         // becomes 251911223344, while an 11-character entry starting with 09 is sent unchanged.
         if(transfer.accountNumber.length() == 10 || transfer.accountNumber.length() == 12) {
            // local mobile numbers starting with 09 become 251 plus the last nine digits
            if (transfer.accountNumber.startsWith("09")) {
               transfer.accountNumber = AppUtils.newBuilder("251").append(transfer.accountNumber.substring(transfer.accountNumber.length() - 9)).toString();
            }
         }
         
         transfer.bankName = AppUtils.selectedText(transfer.bankSpinner);
      } else {
         // Own-bank mode accepts only lengths 10, 12, 14 or 15, and the 09 rewrite then applies to
         // any of them.
         if (transfer.accountNumber.length() != 10 && transfer.accountNumber.length() != 12
               && transfer.accountNumber.length() != 14 && transfer.accountNumber.length() != 15) {
            transfer.showConfirmDialog("Enter valid northwind account number to transfer to.");
            return;
         }
         if (transfer.accountNumber.startsWith("09")) {
            transfer.accountNumber = AppUtils.newBuilder("251").append(transfer.accountNumber.substring(transfer.accountNumber.length() - 9)).toString();
         }
         // Own-bank lookups always use this fixed bank name instead of the spinner choice.
         transfer.bankName = "AWASH";
      }
      
      JSONObject data = new JSONObject();
      try {
         data.put("action", "accountLookup");
         data.put("username", AgentPreferences.getFsanosName(transfer));
         data.put("account", transfer.accountNumber);
         data.put("bank", transfer.bankName);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      
      transfer.dialogHelper.showLoader(transfer);
      
      transfer.presenter.sendSecureRequest("ACOUNTLOOKUP", "https://agency.bank.example:8443/supperAgency", data);
   }
}
