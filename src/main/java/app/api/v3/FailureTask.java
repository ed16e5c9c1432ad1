/*
 * Runnable posted to the main Looper for network, timeout and parse errors; run delivers the
 * stored IOException to onFailure.
 */
package app.api.v3;

import java.io.IOException;

public final class FailureTask implements Runnable {

    public final ResponseCallback callback;
    public final IOException exception;


    public FailureTask(ResponseCallback callback, IOException exception) {

        this.callback = callback;
        this.exception = exception;
    }


    @Override
    public void run() {

        callback.onFailure(exception);
    }
}
