/*
 * Click handler on the DSTV services list that opens the change-package screen with an explicit
 * intent.
 */
package app.dstv;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.dstv.DstvChangePackage;
import com.telneren.awashbankAgentapp.dstv.DstvListServices;

public final class OpenChangePackageListener implements View.OnClickListener {
    public final DstvListServices activity;

    public OpenChangePackageListener(DstvListServices activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity parent = this.activity;
        Intent intent = new Intent(parent, DstvChangePackage.class);
        // The services list stays unfinished, and the intent carries no flags or extras.
        parent.startActivity(intent);
    }
}
