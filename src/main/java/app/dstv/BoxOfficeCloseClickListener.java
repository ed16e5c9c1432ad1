package app.dstv;

import android.view.View;

import com.telneren.awashbankAgentapp.dstv.DstvBoxOffice;

/**
 * Finishes the DstvBoxOffice screen whenever the attached view is clicked.
 */
public final class BoxOfficeCloseClickListener implements View.OnClickListener
{
    public final DstvBoxOffice activity;

    public BoxOfficeCloseClickListener(DstvBoxOffice activity)
    {
        this.activity=activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
