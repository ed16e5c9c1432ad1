/*
 * Dismisses the SweetAlertDialog on confirm, then writes the DstvPvrPayment activity's
 * pendingAmount, reached through DstvPvrHolder, into that activity's amountBox.
 */
package app.dstv;

import com.telneren.awashbankAgentapp.dstv.DstvPvrPayment;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DstvPvrAmountDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public final DstvPvrHolder holder;

    public DstvPvrAmountDialogListener(DstvPvrHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        DstvPvrPayment activity = holder.activity;
        // The text is copied as it is, with no formatting or check.
        activity.amountBox.setText(activity.pendingAmount);
    }
}
