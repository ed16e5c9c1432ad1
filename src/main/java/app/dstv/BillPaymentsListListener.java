/*
 * Dismisses the SweetAlertDialog it is attached to and opens BillPaymentsList. The activity held
 * in BillPaymentsHolder is used as the Intent's context and to call startActivity.
 */
package app.dstv;

import android.content.Intent;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class BillPaymentsListListener implements SweetAlertDialog.OnSweetClickListener {
    public final BillPaymentsHolder holder;

    public BillPaymentsListListener(BillPaymentsHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        // holder.activity is not finished here.
        Intent intent = new Intent(holder.activity, BillPaymentsList.class);
        holder.activity.startActivity(intent);
    }
}
