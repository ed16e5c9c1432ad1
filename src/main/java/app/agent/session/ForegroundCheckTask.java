/*
 * A one-shot timer job. When it fires, it detaches itself from the shared SessionTimer and asks
 * IsAppInForegroundTask whether the app's process is running. If the answer is true, it calls the
 * listener's onForeground.
 */
package app.agent.session;

import android.content.Context;

import common.SessionTimer;

import java.util.TimerTask;
import java.util.concurrent.ExecutionException;

public final class ForegroundCheckTask extends TimerTask {
    public final Context context;
    public final ForegroundListener callback;

    public ForegroundCheckTask(Context context, ForegroundListener callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Stops any further runs of this task and clears the shared timer reference, so a later
        // timer starts from null.
        cancel();
        SessionTimer.timer = null;

        try {
            // get() blocks the timer thread until the background check finishes. An interrupt or a
            // task failure is only printed, and then the listener is not called.
            if (new IsAppInForegroundTask().execute(this.context).get())
                this.callback.onForeground();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
    }
}
