/*
 * Click handler on the DSTV services list that opens the screen for paying the current package
 * with an explicit intent.
 */
package app.dstv;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.dstv.DstvListServices;
import com.telneren.awashbankAgentapp.dstv.DstvPayCurrentPackage;

public final class OpenPayCurrentPackageListener implements View.OnClickListener {
    public final DstvListServices activity;

    public OpenPayCurrentPackageListener(DstvListServices activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity parent = this.activity;
        Intent intent = new Intent(parent, DstvPayCurrentPackage.class);
        // No extras or flags are attached, and the services list is not finished.
        parent.startActivity(intent);
    }
}
