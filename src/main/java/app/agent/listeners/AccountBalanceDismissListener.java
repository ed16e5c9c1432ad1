/*
 * Handles the OK tap on the customer balance dialog: it closes the dialog, opens the dashboard
 * from the balance enquiry activity held by the handler, then finishes that activity so Back does
 * not return to it.
 */
package app.agent.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.telneren.awashbankAgentapp.DashBoard;

import java.util.Objects;

public final class AccountBalanceDismissListener implements View.OnClickListener {
	
	public final AlertDialog dialog;
	public final BalanceResponseHandler presenter ;
	
	public AccountBalanceDismissListener(BalanceResponseHandler presenter,AlertDialog dialog) {
		this.presenter = presenter ;
		this.dialog = dialog ; 
	}
	
	@Override
	public final void onClick(View view) {
		BalanceResponseHandler moneyDeposit = presenter ;
		Objects.requireNonNull(moneyDeposit);
		dialog.dismiss();
		Intent intent = new Intent(moneyDeposit.activity, DashBoard.class);
		moneyDeposit.activity.startActivity(intent);
		moneyDeposit.activity.finish();
	}
}
