/*
 * Opens the money receive fulfilment screen from the dashboard on tap. The dashboard is not
 * finished, so Back returns to it, and a null dashboard fails at the null check.
 */
package app.agent.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.DashBoard;
import com.telneren.awashbankAgentapp.MoneyRecieveFullfilment;

import java.util.Objects;

public final class OpenMoneyReceiveListener implements View.OnClickListener {
	
	
	public OpenMoneyReceiveListener(DashBoard activity) {
	    this.activity = activity;
	}

	public final DashBoard activity;

	@Override
	public final void onClick(View it) {
	   Activity current = this.activity;
	   Objects.requireNonNull(current);
	   current.startActivity(new Intent(current, MoneyRecieveFullfilment.class));
	}
	
	
	
}
