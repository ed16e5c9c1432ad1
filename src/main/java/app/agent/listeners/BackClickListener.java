/*
 * Click handler that finishes the TransactionsOtpValidation activity given to its constructor,
 * closing that screen when the back button is tapped.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.TransactionsOtpValidation;

public final class BackClickListener implements View.OnClickListener {
    public final TransactionsOtpValidation activity;

    public BackClickListener(TransactionsOtpValidation activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View backButton) {
        activity.finish();
    }
}
