/*
 * Click handler on the bill payments list that opens the school fees screen, using the held list
 * activity as the Intent's context.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.AwashSchoolFees;
import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

public final class OpenSchoolFeesListener implements View.OnClickListener {

    public final BillPaymentsList activity;

    public OpenSchoolFeesListener(BillPaymentsList activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, AwashSchoolFees.class));
    }
}
