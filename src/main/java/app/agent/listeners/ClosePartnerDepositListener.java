/*
 * Finishes the partner cash deposit activity when its view is clicked, so the screen beneath it on
 * the back stack shows again.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.PartnerCashDeposit;

public final class ClosePartnerDepositListener implements View.OnClickListener {
   public final PartnerCashDeposit activity;
   
   public ClosePartnerDepositListener(final PartnerCashDeposit activity) { this.activity = activity; }
   
   @Override public final void onClick(View v) { activity.finish(); }
}
