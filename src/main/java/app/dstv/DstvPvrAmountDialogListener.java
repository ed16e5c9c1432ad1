package app.dstv;

import com.telneren.awashbankAgentapp.dstv.DstvPvrPayment;

import c.a.a.f_2;

/**
 * Dialog button handler that closes the dialog and shows the PVR amount held on the activity.
 */
public final class DstvPvrAmountDialogListener implements f_2.c_2 {
    public final DstvPvrHolder holder;

    public DstvPvrAmountDialogListener(DstvPvrHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a(f_2 dialog) {
        dialog.c(false);
        DstvPvrPayment activity = holder.activity;
        activity.amountText.setText(activity.amount);
    }
}
