/*
 * Runnable posted to the main Looper for 4xx replies; run wraps the status and decrypted text in
 * an ApiResponse and calls onClientError.
 */
package app.api.v3;

public final class ClientErrorTask implements Runnable {

    public final ResponseCallback callback;
    public final int code;
    public final String body;


    public ClientErrorTask(ResponseCallback callback, int code, String body) {

        this.callback = callback;
        this.code = code;
        this.body = body;
    }


    @Override
    public void run() {

        callback.onClientError(new ApiResponse(code, body));
    }
}
