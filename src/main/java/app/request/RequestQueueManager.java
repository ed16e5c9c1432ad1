package app.request;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue.
 */
public class RequestQueueManager {

    public static RequestQueueManager instance;

    public final RequestQueue requestQueue;

    public RequestQueueManager(Context context) {
        // Only the application context is kept, so the queue does not hold on to the activity that
        // first asked for it.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so two callers cannot create two queues; the context of later calls is ignored.
     */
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
