package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.SafaricomTrustAcc;

import widget.alert.dialog.MessageDialog;

/**
 * Dialog callback that swaps the trust account screen from input to confirmation and fills in the
 * confirm text.
 */
public final class SafaricomTrustAccShowAction implements MessageDialog.DialogCallback {
    public final TrustAccResponseListener screen;

    public SafaricomTrustAccShowAction(TrustAccResponseListener screen) {
        this.screen = screen;
    }

    @Override
    public final void onConfirm(MessageDialog dialog) {
        dialog.closeDialog(false);
        // INVISIBLE keeps the input layout's space in the layout, unlike GONE.
        screen.trustAcc.inputLayout.setVisibility(View.INVISIBLE);
        screen.trustAcc.confirmLayout.setVisibility(View.VISIBLE);
        SafaricomTrustAcc trustAcc = screen.trustAcc;
        // confirmValue must already be set by the time this callback runs.
        trustAcc.confirmText.setText(trustAcc.confirmValue);
    }
}
