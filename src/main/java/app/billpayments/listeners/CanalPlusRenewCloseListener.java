/*
 * Closes the renewal screen when its close control is tapped, by finishing the activity passed in
 * at construction.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.CanalPlusRenewActivity;

public final class CanalPlusRenewCloseListener implements View.OnClickListener  {

  public final CanalPlusRenewActivity activity;

  public CanalPlusRenewCloseListener(CanalPlusRenewActivity canalPlusRenewActivity)
  {
    activity = canalPlusRenewActivity;
  }

  @Override
  public final void onClick(View v) {
    activity.finish();
  }
}
