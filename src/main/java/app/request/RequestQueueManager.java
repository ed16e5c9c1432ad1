package app.request;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The app's one Volley request queue.
 */
public class RequestQueueManager {

    public static RequestQueueManager instance;

    public final RequestQueue requestQueue;

    public RequestQueueManager(Context context) {
        // Built as Volley.newRequestQueue builds it on API 9+, without that method's reference to the
        // Apache HTTP client, which is not on the platform any more.
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
        requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        requestQueue.start();
    }

    public static synchronized RequestQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueManager(context);
        }
        return instance;
    }

    public <T> void addToQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
