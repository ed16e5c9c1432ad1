/*
 * Validates a customer account number and wallet PIN on the mini statement screen. If both pass,
 * it sends a "ministatement" request through the activity's SecureRequestSender under the
 * "MIN_STATEMENT" tag. The payload combines these inputs with agent details read from
 * AgentPreferences and the session language. The entered account is stored on the activity before
 * validation, so it is kept even when the check fails. A loader is shown before the request is
 * sent.
 */
package app.agent.listeners;

import android.view.View;

import app.prefs.AgentPreferences;
import app.request.SecureRequestSender;
import common.util.AppUtils;

import com.telneren.awashbankAgentapp.MiniStatement;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class MiniStatementSubmitListener implements View.OnClickListener {
	
	
	public MiniStatementSubmitListener(MiniStatement activity) {
	     this.activity = activity;
	    
	}

	public final MiniStatement activity;

	@Override
	public final void onClick(View view) {
      this.activity.selectedAccount = AppUtils.getText(this.activity.accountNumberField);
      String pin = AppUtils.getText(this.activity.pinField);

      // Only the length is checked: 10, 12 or 14 characters are accepted, so "1234567890" passes
      // and an 11-character entry is rejected. The PIN must be exactly 4 characters.
      if (!(this.activity.selectedAccount.length() == 10 || this.activity.selectedAccount.length() == 12 || this.activity.selectedAccount.length() == 14))
         this.activity.showConfirmDialog("Enter valid customer account number.");
      else if (pin.length() != 4)
         this.activity.showConfirmDialog("Enter a valid wallet pin.");
      else {
         JSONObject payload = new JSONObject();
         try {
            payload.put("action", "ministatement");
            payload.put("username", AgentPreferences.getMobile(this.activity));
            payload.put("account", this.activity.selectedAccount);
            payload.put("walletPin", pin);
            payload.put("Origination", "WALLET");
            payload.put("lang", this.activity.sessionManager.language);
            payload.put("debitbranch", AgentPreferences.getBranchCode(this.activity));
            payload.put("miniType", "customerMini");
            payload.put("agentMobileNo", AgentPreferences.getMobile(this.activity));
            payload.put("agentId", AgentPreferences.getFsanosName(this.activity));
            payload.put("agentCategory", AgentPreferences.getCategory(this.activity));
            payload.put("agentVirtualAccount", AgentPreferences.getVirtualAccount(this.activity));
            payload.put("agent_name", AgentPreferences.getAgentName(this.activity));
            payload.put("txn_option", "CUSTOMER_ACCOUNT");
         } catch (JSONException e) {
            e.printStackTrace();
         }
         this.activity.dialogHelper.showLoader(this.activity);
         SecureRequestSender secureRequestSender = this.activity.presenter;
         // The request is sent through presenter, but gateway must also be set, or requireNonNull
         // throws NullPointerException after the loader is already showing.
         Objects.requireNonNull(this.activity.gateway);
         secureRequestSender.sendSecureRequest("MIN_STATEMENT", "https://agency.example:8443/supperAgency", payload);
      }
   }

}
