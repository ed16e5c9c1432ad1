package app.dstv;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import c.a.a.f_2;

/**
 * Dialog button handler that closes the dialog and opens the main bill payments list.
 */
public final class BillPaymentsListListener implements f_2.c_2 {
    public final BillPaymentsHolder holder;

    public BillPaymentsListListener(BillPaymentsHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a(f_2 dialog) {
        dialog.c(false);
        Intent intent = new Intent(holder.activity, BillPaymentsList.class);
        holder.activity.startActivity(intent);
    }
}
