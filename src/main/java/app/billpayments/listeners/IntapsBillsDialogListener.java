package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.intapsBills;

import c.a.a.f_2;

public final class IntapsBillsDialogListener implements f_2.c_2 {
    public final IntapsBillsResponseListener holder;

    public IntapsBillsDialogListener(IntapsBillsResponseListener holder) {
        this.holder = holder;
    }

    // Hides the input form and shows the confirmation layout filled with the bill details.
    @Override
    public final void a(f_2 dialog) {
        // The dialog is closed first so the confirmation layout behind it is visible once the swap
        // is done.
        dialog.c(false);
        intapsBills activity = holder.activity;
        activity.formLayout.setVisibility(View.INVISIBLE);
        activity.confirmationLayout.setVisibility(View.VISIBLE);
        activity.customerNameText.setText(activity.customerName);
        activity.billNumberText.setText(activity.billNumber);
        // Only the merchant line gets a label prefix; the other fields show the stored values as
        // they are.
        activity.merchantText.setText("Merchant: " + activity.merchantName);
        activity.amountText.setText(activity.amount);
        activity.dueDateText.setText(activity.dueDate);
    }
}
