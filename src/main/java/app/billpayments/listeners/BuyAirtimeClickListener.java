/*
 * Click handler on the bill payments list that opens the airtime purchase list above it.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;
import com.telneren.awashbankAgentapp.billpayments.BuyAirtimeListActivity;

public final class BuyAirtimeClickListener implements View.OnClickListener {
    public final BillPaymentsList list;

    public BuyAirtimeClickListener(BillPaymentsList list) {
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        // The list stays alive underneath, so back from the airtime screen returns to it.
        list.startActivity(new Intent(list, BuyAirtimeListActivity.class));
    }
}
