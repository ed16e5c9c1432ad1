/*
 * Confirm handler for the Safaricom deposit dialog. It closes the dialog, switches the deposits
 * screen from step one to step two, and fills the summary text with the screen's summary string.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.SafaricomPostpaidDeposits;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class SafaricomDepositCallback implements SweetAlertDialog.OnSweetClickListener {

  public final SafaricomPostpaidDepositListener activity;

  @Override public final void onClick(SweetAlertDialog messageDialog) {
    messageDialog.dismissWithAnimation();
    // INVISIBLE hides step one but keeps its space in the layout.
    activity.depositsScreen.stepOneLayout.setVisibility(View.INVISIBLE);
    activity.depositsScreen.stepTwoLayout.setVisibility(View.VISIBLE);
    SafaricomPostpaidDeposits deposits = activity.depositsScreen;
    deposits.summaryText.setText(deposits.summary);
  }

  public SafaricomDepositCallback(SafaricomPostpaidDepositListener activity) {
    this.activity = activity;
  }
}
