package app.request;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Receives the outcome of a SecureRequestSender request on the main thread, with the tag the
 * caller gave.
 */
public interface ResultCallback {

    /**
     * The tag is the value the caller passed to sendSecureRequest, unchanged.
     */
    void onSuccess(String tag, JSONObject response);

    /**
     * Also called on the caller's thread before anything is sent, when the request body cannot be
     * built.
     */
    void onError(String tag, VolleyError error);
}
