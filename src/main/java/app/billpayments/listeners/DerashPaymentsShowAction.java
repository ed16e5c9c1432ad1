package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.DerashPayments;

import widget.alert.dialog.MessageDialog;

/**
 * Dialog callback that swaps Derash payments from input to confirmation and shows the stored
 * confirm value.
 */
public final class DerashPaymentsShowAction implements MessageDialog.DialogCallback {
    public final DerashPaymentsResponseListener screen;

    public DerashPaymentsShowAction(DerashPaymentsResponseListener screen) {
        this.screen = screen;
    }

    @Override
    public final void onConfirm(MessageDialog dialog) {
        dialog.closeDialog(false);
        screen.derashPayments.inputLayout.setVisibility(View.INVISIBLE);
        screen.derashPayments.confirmLayout.setVisibility(View.VISIBLE);
        DerashPayments derashPayments = screen.derashPayments;
        // confirmValue must be set before the dialog is confirmed, or stale or empty text is
        // shown.
        derashPayments.confirmText.setText(derashPayments.confirmValue);
    }
}
