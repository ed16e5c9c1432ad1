/*
 * Handles the OK tap on the float balance dialog. It closes the dialog, starts the dashboard from
 * the balance activity held by the handler, and then finishes that activity. Its steps match the
 * customer balance listener exactly.
 */
package app.agent.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.telneren.awashbankAgentapp.DashBoard;

import java.util.Objects;

public final class FloatBalanceDismissListener implements View.OnClickListener {
	
	public final AlertDialog dialog;
	public final BalanceResponseHandler presenter ;
	
	public FloatBalanceDismissListener(BalanceResponseHandler presenter,AlertDialog dialog) {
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
