/*
 * A Volley request that sends a JSONObject as its body and parses the response back into a
 * JSONObject; body encoding and delivery come from JsonRequest.
 */
package app.net.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends JsonRequest<JSONObject> {
    public JsonObjectRequest(int method, String url, JSONObject requestBody, Listener<JSONObject> listener,
            ErrorListener errorListener) {
    	// A null body object becomes a null string, so getBody returns null and no body is sent.
    	super(method, url, (requestBody == null) ? null: requestBody.toString(), listener,
                errorListener);
       }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response's Content-Type header, falling back to utf-8. An
            // unsupported charset or invalid JSON becomes a ParseError result instead of a thrown
            // exception. Cache headers are derived from the same response so Volley can cache it.
            String jsonString = new String(response.data,
            		HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            return Response.success(new JSONObject(jsonString),
            		HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
