/*
 * Click handler that finishes the OpenAccountReports activity it was given, so the screen closes
 * and whatever lies beneath it on the back stack returns.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.OpenAccountReports;

public final class CloseReportsClickListener implements View.OnClickListener {
    public final OpenAccountReports activity;

    public CloseReportsClickListener(OpenAccountReports openAccountReports) {
        this.activity = openAccountReports;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
