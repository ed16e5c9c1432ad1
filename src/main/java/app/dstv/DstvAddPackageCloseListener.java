/*
 * Closes the DstvAddPackage screen by calling finish() on the stored activity when the attached
 * view is clicked.
 */
package app.dstv;

import android.view.View;

import com.telneren.awashbankAgentapp.dstv.DstvAddPackage;

public final class DstvAddPackageCloseListener implements View.OnClickListener {
    public final DstvAddPackage activity;

    public DstvAddPackageCloseListener(DstvAddPackage activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
