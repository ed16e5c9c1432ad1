/*
 * Click handler for the airtime list screen that starts PrepaidActivity from the activity it
 * holds. The airtime list is not finished, so pressing back from the prepaid screen returns to it.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.PrepaidActivity;
import com.telneren.awashbankAgentapp.billpayments.BuyAirtimeListActivity;

public final class OpenPrepaidClickListener implements View.OnClickListener {
    public final BuyAirtimeListActivity activity;

    @Override
    final public void onClick(View view) {
        BuyAirtimeListActivity airtimeActivity = activity;
        airtimeActivity.startActivity(new Intent(airtimeActivity, PrepaidActivity.class));
    }

    public OpenPrepaidClickListener(final BuyAirtimeListActivity activity) {
        super();
        this.activity = activity;
    }
}
