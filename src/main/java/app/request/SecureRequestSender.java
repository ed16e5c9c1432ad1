package app.request;

import android.content.Context;
import android.util.Base64;

import app.agent.data.AgentInfo;
import app.net.toolbox.JsonObjectRequest;
import app.security.CryptoUtil;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a request with Volley in the gateway's envelope, as ApiClient does: the app's fields are
 * added, the JSON travels AES-encrypted under a new key and IV, which go RSA-wrapped in the KEY
 * header, and the reply's body is decrypted with the same key and IV. The tag is handed back to
 * the callback only.
 */
public class SecureRequestSender {

    /**
     * Fetched once when the class loads; its token, address and language are read again on every
     * send.
     */
    public static AgentInfo session = AgentInfo.getInstance();

    public final ResultCallback callback;
    public final Context context;

    public SecureRequestSender(ResultCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    public void sendSecureRequest(final String tag, String url, JSONObject body) {
        // A new key and IV for every request; the reply lambda captures the same pair to decrypt
        // the answer.
        final String key = CryptoUtil.generateKey();
        final String iv = CryptoUtil.generateIv();
        final CryptoUtil crypto = new CryptoUtil();

        JSONObject envelope = new JSONObject();
        try {
            // Copied through toString so the added fields never change the caller's body object.
            JSONObject json = new JSONObject(body.toString());
            json.put("appVersion", "1.0");
            json.put("deviceId", session.agentAddress);
            json.put("lang", session.language);
            json.put("channel", "AGENT_APP");
            json.put("OSType", "ANDROID");
            envelope.put("data", crypto.encryptAes(key, iv, json.toString()));
        } catch (JSONException e) {
            // Reported right away on the caller's thread, and nothing is queued.
            callback.onError(tag, new ParseError(e));
            return;
        }

        final Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + session.authToken);
        // Key and IV are joined with "|" before RSA wrapping, e.g. key "k1" and IV "v1" become
        // "k1|v1".
        headers.put("KEY", Base64.encodeToString(CryptoUtil.encryptKey(key + "|" + iv), Base64.NO_WRAP));

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, envelope, reply -> {
            try {
                // The reply must carry the ciphertext under "body"; a missing field or plaintext
                // that is not JSON goes to onError as a ParseError.
                callback.onSuccess(tag, new JSONObject(crypto.decryptAes(key, iv, reply.getString("body"))));
            } catch (JSONException e) {
                callback.onError(tag, new ParseError(e));
            }
        }, error -> callback.onError(tag, error)) {
            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }
        };
        // A payment must not be sent twice, so a request is not retried.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        // With a 30-second timeout and no retry, a slow reply ends in onError even if the server
        // goes on to finish the request.
        RequestQueueManager.getInstance(context).addToQueue(request);
    }
}
