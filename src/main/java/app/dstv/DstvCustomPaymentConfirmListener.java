package app.dstv;

import android.view.View;

import com.telneren.awashbankAgentapp.dstv.DstvCustomPayment;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Dialog button handler for a custom DStv payment that shows the confirmation layout with the
 * entered amount.
 */
public final class DstvCustomPaymentConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    public final DstvCustomHolder holder;

    public DstvCustomPaymentConfirmListener(DstvCustomHolder holder) {
        this.holder = holder;
    }

    // Switches to the confirmation layout and shows the entered amount.
    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        // INVISIBLE rather than GONE, so the form is hidden but keeps its space in
        // the layout.
        holder.activity.stepOneLayout.setVisibility(View.INVISIBLE);
        holder.activity.stepTwoLayout.setVisibility(View.VISIBLE);
        DstvCustomPayment activity = holder.activity;
        activity.customAmountInput.setText(activity.amount);
    }
}
