/*
 * Click handler on the bill payments list that opens a bill payment activity above the list.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;
import com.telneren.awashbankAgentapp.billpayments.WeeBirrBillPayment;

public final class BillPaymentsWeeBirrClickListener implements View.OnClickListener {
    public final BillPaymentsList list;

    public BillPaymentsWeeBirrClickListener(BillPaymentsList list) {
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        // Nothing is finished, so pressing back from the new screen returns to the list.
        list.startActivity(new Intent(list, WeeBirrBillPayment.class));
    }
}
