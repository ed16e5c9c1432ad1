package app.agent.listeners;

import android.view.View;

import c.a.a.f_2;

import com.telneren.awashbankAgentapp.FundsTransfer;

/**
 * Moves the funds transfer from account entry to the confirmation panel and fills in the prepared
 * details text.
 */
public final class FundsTransferToggle implements f_2.c_2 {
    public final FundsTransferResponseListener host;

    public FundsTransferToggle(FundsTransferResponseListener fundsTransferResponseListener) {
        this.host = fundsTransferResponseListener;
    }

    @Override
    public final void a(f_2 messageDialog) {
        FundsTransferResponseListener host = this.host;
        host.activity.accountEntryLayout.setVisibility(View.GONE);
        host.activity.confirmationLayout.setVisibility(View.VISIBLE);
        FundsTransfer activity = host.activity;
        activity.detailsView.setText(activity.detailsText);
        // Dismisses the dialog only after the layout swap, so the confirmation is already visible
        // behind it.
        messageDialog.dismiss();
    }
}
