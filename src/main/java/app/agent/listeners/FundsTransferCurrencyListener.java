package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.FundsTransfer;

/**
 * Leaves bank selection for account entry and records the selected bank as the Awash value.
 */
public final class FundsTransferCurrencyListener implements View.OnClickListener {
    public final FundsTransfer activity;

    public FundsTransferCurrencyListener(FundsTransfer fundsTransfer) {
        this.activity = fundsTransfer;
    }

    @Override
    public final void onClick(View view) {
        FundsTransfer activity = this.activity;
        activity.bankSelectionLayout.setVisibility(View.GONE);
        activity.accountEntryLayout.setVisibility(View.VISIBLE);
        activity.selectedBank = "\u00c4WASH";
    }
}
