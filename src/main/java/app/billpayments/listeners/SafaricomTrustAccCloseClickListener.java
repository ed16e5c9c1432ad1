/*
 * Close button handler for the trust account screen held in trustAcc; finishing it returns to the
 * activity beneath it on the back stack.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.SafaricomTrustAcc;

public final class SafaricomTrustAccCloseClickListener implements View.OnClickListener {
    public final SafaricomTrustAcc trustAcc;

    public SafaricomTrustAccCloseClickListener(SafaricomTrustAcc trustAcc) {
        this.trustAcc = trustAcc;
    }

    @Override
    public final void onClick(View view) {
        trustAcc.finish();
    }
}
