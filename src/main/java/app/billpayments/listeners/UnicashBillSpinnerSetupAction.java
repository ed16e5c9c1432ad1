/*
 * Confirm-button handler for a bill payment listener. It dismisses the dialog, switches the
 * owner's activity from its step one layout to step two, and copies the activity's paymentMethod
 * value into the student name field. It then loads billerList into the biller spinner and routes
 * later selections to a listener built with the same owner.
 */
package app.billpayments.listeners;

import android.view.View;
import android.widget.ArrayAdapter;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class UnicashBillSpinnerSetupAction implements SweetAlertDialog.OnSweetClickListener {
    public final UnicashBillPaymentListener owner;

    @Override
    final public void onClick(final SweetAlertDialog dialog) {
        UnicashBillPaymentListener listener = owner;
        dialog.dismissWithAnimation();
        listener.activity.stepOneLayout.setVisibility(View.INVISIBLE);
        listener.activity.stepTwoLayout.setVisibility(View.VISIBLE);
        listener.activity.studentNameInput.setText(listener.activity.paymentMethod);

        // The adapter wraps billerList as given, and each item's toString text is shown in text1.
        ArrayAdapter adapter = new ArrayAdapter<>(listener.activity, android.R.layout.simple_spinner_item, android.R.id.text1, listener.activity.billerList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        listener.activity.billerSpinner.setAdapter(adapter);
        // The selection listener is attached after the adapter, so the first selection the spinner
        // reports already goes to it.
        listener.activity.billerSpinner.setOnItemSelectedListener(new UnicashBillerSelectedListener(listener));
    }

    public UnicashBillSpinnerSetupAction(final UnicashBillPaymentListener owner) {
        super();
        this.owner = owner;
    }
}
