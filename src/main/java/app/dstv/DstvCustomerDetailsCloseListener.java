/*
 * Closes the DstvGetCustomerDetails screen when the attached view is clicked, by calling finish()
 * on the stored activity.
 */
package app.dstv;

import android.view.View;

import com.telneren.awashbankAgentapp.dstv.DstvGetCustomerDetails;

public final class DstvCustomerDetailsCloseListener implements View.OnClickListener {
    public final DstvGetCustomerDetails activity;

    public DstvCustomerDetailsCloseListener(DstvGetCustomerDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
