package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.PostPaidBill;

import widget.alert.dialog.MessageDialog;

/**
 * Dialog callback that swaps the post paid bill screen from input to confirmation and shows its
 * confirm value.
 */
public final class PostPaidBillShowAction implements MessageDialog.DialogCallback {
    public final PostPaidLookupResponseListener screen;

    public PostPaidBillShowAction(PostPaidLookupResponseListener screen) {
        this.screen = screen;
    }

    @Override
    public final void onConfirm(MessageDialog dialog) {
        dialog.closeDialog(false);
        screen.postPaidBill.inputLayout.setVisibility(View.INVISIBLE);
        screen.postPaidBill.confirmLayout.setVisibility(View.VISIBLE);
        PostPaidBill postPaidBill = screen.postPaidBill;
        // confirmValue must be filled before this callback runs.
        postPaidBill.confirmText.setText(postPaidBill.confirmValue);
    }
}
