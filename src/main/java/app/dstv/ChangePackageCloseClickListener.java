package app.dstv;

import android.view.View;

import com.telneren.awashbankAgentapp.dstv.DstvChangePackage;

/**
 * Finishes the DstvChangePackage screen when the attached view is clicked; no other work happens
 * here.
 */
public final class ChangePackageCloseClickListener implements View.OnClickListener
{
    public final DstvChangePackage activity;

    public ChangePackageCloseClickListener(DstvChangePackage activity)
    {
        this.activity=activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
