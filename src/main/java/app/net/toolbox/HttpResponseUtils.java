package app.net.toolbox;

import com.android.volley.Cache;
import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ByteArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Static helpers for building cached 304 responses, logging slow responses and reading response
 * bodies into pooled buffers.
 */
public final class HttpResponseUtils {

	/**
     * Holds a string together with a {@link VolleyError}.
     */
    public static class HeaderEntry {
        public final String key;
        public final VolleyError entry;

        public HeaderEntry(String key, VolleyError entry) {
            this.key = key;
            this.entry = entry;
        }
    }
	
	
	// =================================================================================
    // Static Method buildNotModifiedResponse
    // =================================================================================	
	
	/**
     * Create an Volley {@link NetworkResponse} object initialized for 304 http status code.
     * 
     * @param request the request
     * @param networkTimeMs the network time
     * @param receivedHeaders optional, headers received for 'current' request (meaning the request
     * to which this 304 http response is a result of). If not empty those headers values will take
     * precedence over values stored in 'request' cache entry.
     * @return the 304 response
     */
    public static NetworkResponse buildNotModifiedResponse(
            Request<?> request, long networkTimeMs, List<Header> receivedHeaders) {
        Cache.Entry entry = request.getCacheEntry();
        // Without a cache entry there is no body to reuse, so the 304 carries null data and only
        // the received headers.
        if (entry == null) {
            return new NetworkResponse(
                    304, null, true, networkTimeMs, receivedHeaders);
        }
        // Seed list with headers received with the current request, those are more up-to-date.
        final TreeSet<String> headersKeys = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        final ArrayList<Header> headers = new ArrayList<>();
        if (!receivedHeaders.isEmpty()) {
            for (Header requestHeader : receivedHeaders) {
                headersKeys.add(requestHeader.getName());
            }
        }
        // Received headers go first and are never overridden by cached ones.
        headers.addAll(receivedHeaders);
        // Add the headers from request cache. Those were received with previous requests, they may
        // contains other headers that are useful (for example, Last-Modified, ETag).
        if (entry.allResponseHeaders != null) {
            if (!entry.allResponseHeaders.isEmpty()) {
                for (Header cachedHeader : entry.allResponseHeaders) {
                    if (!headersKeys.contains(cachedHeader.getName())) {
                        headers.add(cachedHeader);
                    }
                }
            }
        } else {
            if (!entry.responseHeaders.isEmpty()) {
                for (Map.Entry<String, String> cachedHeader : entry.responseHeaders.entrySet()) {
                    if (!headersKeys.contains(cachedHeader.getKey())) {
                        headers.add(new Header(cachedHeader.getKey(), cachedHeader.getValue()));
                    }
                }
            }
        }
        // The cached body is returned with the merged headers and marked as not modified.
        return new NetworkResponse(
                304, entry.data, true, networkTimeMs, headers);
    }	
	
	// =================================================================================
    // Static Method logHttpResponse
    // =================================================================================

    /** Logs the response when debugging or when the request took longer than three seconds. */
    public static void logHttpResponse(long requestLifetime, Request<?> request, byte[] responseContents, int statusCode) {
        // Only requests slower than 3000 ms are logged unless debug logging is on, e.g. a 3500 ms
        // request is logged.
        if (VolleyLog.DEBUG || requestLifetime > 3000L) {
            VolleyLog.d("HTTP response for request=<%s> [lifetime=%d], [size=%s], "
                            + "[rc=%d], [retryCount=%s]", request, requestLifetime,
                    responseContents != null ? responseContents.length : "null",
                    statusCode, request.getRetryPolicy().getCurrentRetryCount());
        }
    }	
	
    // =================================================================================
    // Static Method readInputStream
    // =================================================================================
    
    /** Reads the whole stream into a pooled buffer, closing the stream afterwards. */
    public static byte[] readInputStream(InputStream in, int contentLength, ByteArrayPool mByteArrayPool) throws IOException {
        // The content length only sizes the initial buffer; the stream is read until end
        // regardless of it.
        PooledByteArrayOutputStream bytes =
                new PooledByteArrayOutputStream(mByteArrayPool, contentLength);
        byte[] buffer = null;
        try {
            InputStream is = in;
            // A 1024-byte scratch buffer is borrowed from the pool and always returned in the
            // finally block.
            buffer = mByteArrayPool.getBuf(1024);
            int count;
            while ((count = is.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            try {
                // The stream is closed even when reading throws; a failure to close is only logged
                // so it cannot hide the read result or error.
                in.close();
            } catch (IOException ioe) {
                VolleyLog.d("Error occurred when closing InputStream");
            }
            mByteArrayPool.returnBuf(buffer);
            // Closing the output stream returns its internal buffer to the pool; toByteArray has
            // already copied the data out.
            bytes.close();
        }
    }    
}
