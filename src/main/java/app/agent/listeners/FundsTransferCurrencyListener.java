/*
 * On click, switches the FundsTransfer screen from stepOneLayout to layoutOne and sets the
 * activity's mobileNumber field to the fixed value "AWASH", overwriting any earlier value.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.FundsTransfer;

public final class FundsTransferCurrencyListener implements View.OnClickListener {
    public final FundsTransfer activity;

    public FundsTransferCurrencyListener(FundsTransfer fundsTransfer) {
        this.activity = fundsTransfer;
    }

    @Override
    public final void onClick(View view) {
        FundsTransfer activity = this.activity;
        activity.stepOneLayout.setVisibility(View.GONE);
        activity.layoutOne.setVisibility(View.VISIBLE);
        activity.mobileNumber = "AWASH";
    }
}
