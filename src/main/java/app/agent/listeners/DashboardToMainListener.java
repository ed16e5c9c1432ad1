/*
 * Returns to the main screen from the dashboard. It finishes the dashboard and starts MainActivity
 * with clear-top, new-task and clear-task flags. The existing back stack is therefore cleared and
 * the main screen becomes the root of a new task.
 */
package app.agent.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.DashBoard;
import com.telneren.awashbankAgentapp.MainActivity;

import java.util.Objects;

public final class DashboardToMainListener implements View.OnClickListener {
	
	
	public DashboardToMainListener(DashBoard activity) {
	    this.activity = activity;
	}

	public final DashBoard activity;

	@Override
	public final void onClick(View it) {
		DashBoard dashBoard = activity;
		Objects.requireNonNull(dashBoard);
		// CLEAR_TOP, then NEW_TASK and CLEAR_TASK so the main screen starts a fresh task
		Intent intent = (new Intent(dashBoard, MainActivity.class)).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		dashBoard.finish();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

		dashBoard.startActivity(intent);
	}
}
