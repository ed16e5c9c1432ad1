package app.dstv;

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
        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the form is hidden but keeps its space in
        // the layout.
        holder.activity.stepOneLayout.setVisibility(4);
        holder.activity.stepTwoLayout.setVisibility(0);
        DstvCustomPayment activity = holder.activity;
        activity.confirmAmountText.setText(activity.amount);
    }
}
