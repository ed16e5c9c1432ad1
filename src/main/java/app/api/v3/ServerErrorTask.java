/*
 * Runnable posted to the main Looper for 5xx replies; run builds an ApiResponse from the status
 * and decrypted text and calls onServerError.
 */
package app.api.v3;

public final class ServerErrorTask implements Runnable {

    public final ResponseCallback callback;
    public final int code;
    public final String body;


    public ServerErrorTask(ResponseCallback callback, int code, String body) {

        this.callback = callback;
        this.code = code;
        this.body = body;
    }


    @Override
    public void run() {

        callback.onServerError(new ApiResponse(code, body));
    }
}
