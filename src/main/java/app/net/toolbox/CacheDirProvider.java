package app.net.toolbox;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/**
 * Supplies the cache directory lazily, resolving it inside the app cache directory only on first
 * use.
 */
public class CacheDirProvider implements DiskBasedCache.FileSupplier {

    /** Root directory name for caching. */
    private static final String CACHE_ROOT_DIR = "volley";

    public File cacheDir;
    public final Context context;


    /**
     * Create a {@link CacheDirProvider} with given context.
     *
     * @param context to resolve the app's cache directory from
     */
    public CacheDirProvider(Context context) {
        this.context = context;
        this.cacheDir = null;
    }

    @Override
    public File get() {
        // Resolved once and reused; the directory is not created here.
        if (cacheDir == null) {
        	cacheDir = new File(context.getCacheDir(), CACHE_ROOT_DIR);
        }
        return cacheDir;
    }
}
