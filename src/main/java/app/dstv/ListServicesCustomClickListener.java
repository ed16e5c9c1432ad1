/*
 * Opens the DstvCustomPayment screen from the services list each time the attached view is tapped;
 * the list activity is not finished here, so the user can return to it.
 */
package app.dstv;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.dstv.DstvCustomPayment;
import com.telneren.awashbankAgentapp.dstv.DstvListServices;

public final class ListServicesCustomClickListener implements View.OnClickListener
{
    public final DstvListServices activity;

    public ListServicesCustomClickListener(DstvListServices activity)
    {
        this.activity=activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.startActivity(new Intent(activity, DstvCustomPayment.class));
    }
}
