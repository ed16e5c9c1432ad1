/*
 * Click handler on the DSTV services list that opens the box office screen with an explicit
 * intent.
 */
package app.dstv;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telneren.awashbankAgentapp.dstv.DstvBoxOffice;
import com.telneren.awashbankAgentapp.dstv.DstvListServices;

public final class OpenBoxOfficeListener implements View.OnClickListener {
    public final DstvListServices activity;

    public OpenBoxOfficeListener(DstvListServices activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity parent = this.activity;
        Intent intent = new Intent(parent, DstvBoxOffice.class);
        // No intent flags are set, and the services list activity is not finished.
        parent.startActivity(intent);
    }
}
