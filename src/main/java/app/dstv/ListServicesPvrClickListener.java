/*
 * Starts DstvPvrPayment from the DSTV services list when the attached view is clicked, leaving the
 * list activity running underneath.
 */
package app.dstv;

import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;
import com.telneren.awashbankAgentapp.dstv.DstvPvrPayment;

public final class ListServicesPvrClickListener implements View.OnClickListener
{
    public final DstvListServices activity;

    public ListServicesPvrClickListener(DstvListServices activity)
    {
        this.activity=activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.startActivity(new Intent(activity, DstvPvrPayment.class));
    }
}
