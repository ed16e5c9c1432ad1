/*
 * Switches FundsTransfer into interbank mode. It sets mobileNumber to INTERBANKTRANSFER, which
 * AccountLookupClickListener checks. It swaps the step-one layout for the account list and fills
 * the bank spinner with the bank field of each entry in AgentInfo's agentList.
 */
package app.agent.listeners;

import android.view.View;
import android.widget.ArrayAdapter;

import app.agent.data.AgentInfo;

import com.telneren.awashbankAgentapp.FundsTransfer;

import org.json.JSONArray;
import org.json.JSONException;

public final class ShowBankListListener implements View.OnClickListener {
   public final FundsTransfer transfer;
   
   public ShowBankListListener(final FundsTransfer transfer) { this.transfer = transfer; }
   
   @Override public final void onClick(View v) {
      transfer.mobileNumber = "INTERBANKTRANSFER";
      transfer.stepOneLayout.setVisibility(View.GONE);
      transfer.accountsListLayout.setVisibility(View.VISIBLE);
      transfer.layoutOne.setVisibility(View.VISIBLE);
      // The adapter is attached before it is filled. The notifyDataSetChanged call after the loop
      // refreshes the spinner with the added banks.
      final ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(
            transfer, android.R.layout.simple_spinner_item, android.R.id.text1);
      stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      transfer.bankSpinner.setAdapter(stringArrayAdapter);
      
      JSONArray jsonArray = AgentInfo.getInstance().agentList;
      
      for (int index = 0; index < jsonArray.length(); index++) {
         try {
            // An entry without a bank field is logged and skipped, so the entries after it still
            // load.
            stringArrayAdapter.add(jsonArray.getJSONObject(index).getString("bank"));
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }
      
      stringArrayAdapter.notifyDataSetChanged();
   }
}
