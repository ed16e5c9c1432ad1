/*
 * Finishes the partner cash withdrawal screen when tapped, returning to whatever screen lies below
 * it on the back stack.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.PartnerCashWithdraw;

public final class FinishActivityListener implements View.OnClickListener {
	
	
	public FinishActivityListener(PartnerCashWithdraw activity) {
	    this.activity = activity;
	}

	public final PartnerCashWithdraw activity;

	 @Override
	 public final void onClick(View it) {
		activity.finish();
     
      }
	
	
	
}
