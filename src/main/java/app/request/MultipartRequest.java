package app.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A multipart/form-data upload: the text parameters of getParams and the files of getImageParams.
 * The raw reply goes to the listener.
 */
public abstract class MultipartRequest extends Request<NetworkResponse> {

    /**
     * Set once per request from the clock. No part's text or bytes may contain this string, or the
     * server splits the body there.
     */
    public final String boundary = "----upload" + System.currentTimeMillis();
    public final Response.Listener<NetworkResponse> listener;

    public MultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * Must not return null, since getBody iterates it unchecked; an empty map sends the text parts
     * only.
     */
    protected abstract Map<String, ImagePart> getImageParams();

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Body order is every text part, then every file part, then the closing boundary.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    // Values are written as UTF-8, matching the charset the part header declares;
                    // a null value is sent as the text "null".
                    write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
                            + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + param.getValue() + "\r\n");
                }
            }
            for (Map.Entry<String, ImagePart> image : getImageParams().entrySet()) {
                ImagePart part = image.getValue();
                write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + image.getKey()
                        + "\"; filename=\"" + part.fileName + "\"\r\nContent-Type: " + part.mimeType + "\r\n\r\n");
                // The file bytes go in raw, with no transfer encoding; the CRLF after them ends
                // the part before the next boundary.
                body.write(part.content);
                write(body, "\r\n");
            }
            // The final boundary ends with "--", which multipart/form-data requires to close the
            // body.
            write(body, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            // getBody may only throw AuthFailureError, so the IOException is wrapped in one.
            throw new AuthFailureError("Could not build the upload", e);
        }
        return body.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The reply is passed on unparsed, with a cache entry built from its headers.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    /** One file of the upload. */
    public static class ImagePart {
        public final String fileName;
        public final byte[] content;
        public final String mimeType;

        public ImagePart(String fileName, byte[] content, String mimeType) {
            this.fileName = fileName;
            // The array is kept, not copied, so changing it before the body is built changes the
            // upload.
            this.content = content;
            this.mimeType = mimeType;
        }
    }
}
