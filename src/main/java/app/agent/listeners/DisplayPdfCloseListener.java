/*
 * Closes the PDF display screen by calling finish() on the DisplayPdf activity given at
 * construction when the attached view is clicked.
 */
package app.agent.listeners;

import android.view.View;

import com.telneren.awashbankAgentapp.DisplayPdf;

public final class DisplayPdfCloseListener implements View.OnClickListener {
    public final DisplayPdf activity;

    public DisplayPdfCloseListener(final DisplayPdf activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        DisplayPdf activity = this.activity;

        activity.finish();
    }
}
