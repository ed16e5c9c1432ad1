/*
 * Opens the ChangePin screen from the main activity on click. The main activity is not finished,
 * so returning from ChangePin comes back to it.
 */
package app.agent.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.ChangePin;
import com.telneren.awashbankAgentapp.MainActivity;

public final class OpenChangePinListener implements View.OnClickListener {
   public final MainActivity activity;
   
   public OpenChangePinListener(final MainActivity activity) { this.activity = activity; }
   
   @Override public final void onClick(View v) {
      activity.startActivity(new Intent(activity, ChangePin.class));
   }
}
