/*
 * Base Volley request that sends a string body as UTF-8 JSON and passes parsed results to a
 * listener; subclasses supply the parsing of network responses.
 */
package app.net.toolbox;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyLog;

import java.io.UnsupportedEncodingException;

public abstract class JsonRequest<T> extends Request<T> {

    /** Default charset for JSON request. */
    protected static final String PROTOCOL_CHARSET = "utf-8";

    /** Content type for request. */
    public static final String PROTOCOL_CONTENT_TYPE =
        String.format("application/json; charset=%s", PROTOCOL_CHARSET);

    /**
     * Read under lock in deliverResponse; when it is null, parsed responses are dropped.
     */
    public Listener<T> listener;
    public final Object lock = new Object();
    public final String requestBody;


    public JsonRequest(int method, String url, String requestBody,
            Listener<T> listener, ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.requestBody = requestBody;
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body means no body is sent; an encoding failure is logged through wtf and
            // also returns null.
            return requestBody == null ? null : requestBody.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                    requestBody, PROTOCOL_CHARSET);
            return null;
        }
    }

    /**
     * @deprecated Use {@link #getBody()}.
     */
    @Override
    @Deprecated
    public byte[] getPostBody() {
        // Delegates to getBody, so both methods return the same bytes.
        return getBody();
    }

    @Override
    public void deliverResponse(T response) {
        Listener<T> listener;
        // The listener is copied under the lock and called outside it, so the callback never runs
        // while the lock is held.
        synchronized (lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
