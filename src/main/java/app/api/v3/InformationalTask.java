/*
 * Runnable posted for 1xx replies that keeps the status, decrypted text and raw body bytes; run
 * passes an ApiResponse built from the status and text to onInformational.
 */
package app.api.v3;

public final class InformationalTask implements Runnable {

    public final ResponseCallback callback;
    public final int code;
    public final String body;
    public final byte[] bytes;


    public InformationalTask(int code, String body, byte[] bytes, ResponseCallback callback) {

        this.callback = callback;
        this.code = code;
        this.body = body;
        this.bytes = bytes;
    }


    @Override
    public void run() {

        ApiResponse dto = new ApiResponse(code, body);
        callback.onInformational(dto);
    }
}
