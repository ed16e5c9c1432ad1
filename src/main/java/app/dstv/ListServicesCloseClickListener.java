/*
 * Closes the DSTV services list screen by finishing its activity when the attached view is
 * clicked.
 */
package app.dstv;

import android.view.View;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;

public final class ListServicesCloseClickListener implements View.OnClickListener
{
    public final DstvListServices activity;

    public ListServicesCloseClickListener(DstvListServices activity)
    {
        this.activity=activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
