/*
 * Closes the funds transfer screen when the attached view is clicked, by finishing the
 * FundsTransfer activity it holds.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.FundsTransfer;

public final class CloseFundsTransferListener implements View.OnClickListener {
   public final FundsTransfer transfer;
   
   public CloseFundsTransferListener(final FundsTransfer transfer) { this.transfer = transfer; }
   
   @Override public final void onClick(View v) { transfer.finish(); }
}
