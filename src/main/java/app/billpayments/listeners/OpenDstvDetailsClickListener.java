/*
 * Click handler held by the bill payments list screen that starts the customer details activity
 * from it. The list screen is not finished, so it stays on the back stack beneath the new screen.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;
import com.telneren.awashbankAgentapp.dstv.DstvGetCustomerDetails;

public final class OpenDstvDetailsClickListener implements View.OnClickListener {
    public final BillPaymentsList activity;

    @Override
    final public void onClick(View view) {
        BillPaymentsList billPaymentsList = activity;
        billPaymentsList.startActivity(new Intent(billPaymentsList, DstvGetCustomerDetails.class));
    }

    public OpenDstvDetailsClickListener(final BillPaymentsList activity) {
        super();
        this.activity = activity;
    }
}
