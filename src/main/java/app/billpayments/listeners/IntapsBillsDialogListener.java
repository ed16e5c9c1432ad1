/*
 * Handles the confirm tap on a SweetAlertDialog. It dismisses the dialog and moves the intapsBills
 * screen from its first step to its second, reading every value from the activity reached through
 * the holder's bills field.
 */
package app.billpayments.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.intapsBills;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class IntapsBillsDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public final IntapsBillsResponseListener holder;

    public IntapsBillsDialogListener(IntapsBillsResponseListener holder) {
        this.holder = holder;
    }

    // Hides the input form and shows the confirmation layout filled with the bill details.
    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        // The listener does no checks and copies the biller fields as they stand. For example, a
        // null billerDisplayValue shows as "Merchant: null" because of string concatenation.
        intapsBills activity = holder.bills;
        activity.stepOneLayout.setVisibility(View.INVISIBLE);
        activity.stepTwoLayout.setVisibility(View.VISIBLE);
        activity.customerNameInput.setText(activity.billerLabel);
        activity.customerIdInput.setText(activity.billerDescription);
        activity.merchantNameText.setText("Merchant: " + activity.billerDisplayValue);
        activity.amountInput.setText(activity.billerCode);
        activity.dueDateText.setText(activity.dueDate);
    }
}
