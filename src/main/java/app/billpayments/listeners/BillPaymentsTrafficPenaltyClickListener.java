package app.billpayments.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;
import com.telneren.awashbankAgentapp.billpayments.TrafficPenaltyPayments;

/**
 * Click handler that opens traffic penalty payments over the bill payments list, which stays open
 * beneath it.
 */
public final class BillPaymentsTrafficPenaltyClickListener implements View.OnClickListener {
    public final BillPaymentsList list;

    public BillPaymentsTrafficPenaltyClickListener(BillPaymentsList list) {
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        list.startActivity(new Intent(list, TrafficPenaltyPayments.class));
    }
}
