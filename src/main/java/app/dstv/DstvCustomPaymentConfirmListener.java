package app.dstv;

import com.telneren.awashbankAgentapp.dstv.DstvCustomPayment;

import c.a.a.f_2;

/**
 * Dialog button handler for a custom DStv payment that shows the confirmation layout with the
 * entered amount.
 */
public final class DstvCustomPaymentConfirmListener implements f_2.c_2 {
    public final DstvCustomHolder holder;

    public DstvCustomPaymentConfirmListener(DstvCustomHolder holder) {
        this.holder = holder;
    }

    // Switches to the confirmation layout and shows the entered amount.
    @Override
    public final void a(f_2 dialog) {
        dialog.c(false);
        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the form is hidden but keeps its space in
        // the layout.
        holder.activity.formLayout.setVisibility(4);
        holder.activity.confirmationLayout.setVisibility(0);
        DstvCustomPayment activity = holder.activity;
        activity.confirmAmountText.setText(activity.amount);
    }
}
