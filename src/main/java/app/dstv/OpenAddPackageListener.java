/*
 * Click handler on the DSTV services list that opens the add-package screen with an explicit
 * intent.
 */
package app.dstv;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.dstv.DstvAddPackage;
import com.telneren.awashbankAgentapp.dstv.DstvListServices;

public final class OpenAddPackageListener implements View.OnClickListener {
    public final DstvListServices activity;

    public OpenAddPackageListener(DstvListServices activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity parent = this.activity;
        Intent intent = new Intent(parent, DstvAddPackage.class);
        // The services list is not finished here, and no intent flags are set.
        parent.startActivity(intent);
    }
}
