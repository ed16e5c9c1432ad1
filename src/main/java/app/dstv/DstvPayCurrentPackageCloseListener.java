/*
 * Click handler that closes the DstvPayCurrentPackage screen by calling finish on it, returning
 * the user to the previous screen in the task.
 */
package app.dstv;

import android.view.View;

import com.telneren.awashbankAgentapp.dstv.DstvPayCurrentPackage;

public final class DstvPayCurrentPackageCloseListener implements View.OnClickListener {

    public final DstvPayCurrentPackage activity;

    public DstvPayCurrentPackageCloseListener(DstvPayCurrentPackage activity) {
        this.activity = activity;
    }
    

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    
}
