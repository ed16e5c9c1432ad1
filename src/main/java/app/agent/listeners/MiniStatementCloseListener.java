/*
 * Click handler that closes the MiniStatement screen by calling finish on the activity given to
 * its constructor; it keeps no other state.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.MiniStatement;

public final class MiniStatementCloseListener implements View.OnClickListener {
    public final MiniStatement miniStatement;

    public MiniStatementCloseListener(MiniStatement miniStatement) {
        this.miniStatement = miniStatement;
    }

    @Override
    public final void onClick(View closeButton) {
        miniStatement.finish();
    }
}
