/*
 * Moves the mini statement screen to its next step on tap: the first-step layout is hidden, and
 * both the second-step and final layouts are shown.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.MiniStatement;

public final class ShowMiniStatementListener implements View.OnClickListener {
	
	
	public ShowMiniStatementListener(MiniStatement statement) {
	    this.statement = statement;
	}

	public final MiniStatement statement;

	@Override
	public final void onClick(View it) {
		
		MiniStatement miniStatement = this.statement;
	    miniStatement.stepOneLayout.setVisibility(View.GONE);
	    miniStatement.stepTwoLayout.setVisibility(View.VISIBLE);
	    miniStatement.finalLayout.setVisibility(View.VISIBLE);
	}
	
	
	
}
