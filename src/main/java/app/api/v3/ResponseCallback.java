/*
 * Receives the outcome of sendRequest: one method per HTTP status class from 1xx to 5xx, and
 * onFailure for transport or parse errors.
 */
package app.api.v3;

import java.io.IOException;

public interface ResponseCallback {

    void onInformational(ApiResponse dto);

    void onSuccess(ApiResponse dto);

    void onRedirect(ApiResponse dto);

    void onClientError(ApiResponse dto);

    void onServerError(ApiResponse dto);

    void onFailure(IOException e);
}
