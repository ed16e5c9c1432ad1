/*
 * Closes the CanalPlusNewActivity screen when the tapped view is clicked, by finishing the
 * activity given at construction.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.CanalPlusNewActivity;

public final class CanalPlusCloseClickListener2 implements View.OnClickListener {

  public final CanalPlusNewActivity activity;

  @Override public final void onClick(View v) {
    activity.finish();
  }

  public CanalPlusCloseClickListener2(CanalPlusNewActivity canalPlusNewActivity) {
    this.activity = canalPlusNewActivity;
  }
}
