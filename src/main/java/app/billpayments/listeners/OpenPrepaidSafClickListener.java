/*
 * Click handler for the airtime list screen that starts PrepaidActivitySaf from the activity it
 * holds. The airtime list is left running, so pressing back from that screen returns to it.
 */
package app.billpayments.listeners;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.PrepaidActivitySaf;
import com.telneren.awashbankAgentapp.billpayments.BuyAirtimeListActivity;

public final class OpenPrepaidSafClickListener implements View.OnClickListener {
    public final BuyAirtimeListActivity activity;

    @Override
    final public void onClick(View view) {
        BuyAirtimeListActivity airtimeActivity = activity;
        airtimeActivity.startActivity(new Intent(airtimeActivity, PrepaidActivitySaf.class));
    }

    public OpenPrepaidSafClickListener(final BuyAirtimeListActivity activity) {
        super();
        this.activity = activity;
    }
}
