// Stand-in for PdfViewPager (es.voghdev.pdfviewpager:library 1.1.2), written from the app's calls
// because the Maven registry does not serve that library.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;

/**
 * A ViewPager that downloads a PDF into the cache dir, under the name after the URL's last '/',
 * and reports to the listener on the main thread. The caller then sets a
 * {@link es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter} over the downloaded file.
 */
public class RemotePDFViewPager extends ViewPager {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RemotePDFViewPager(Context context, String pdfUrl, DownloadFile.Listener listener) {
        super(context);
        String name = pdfUrl.substring(pdfUrl.lastIndexOf('/') + 1);
        File destination = new File(context.getCacheDir(), name);
        new Thread(() -> download(pdfUrl, destination, listener), "RemotePDFViewPager").start();
    }

    private void download(String pdfUrl, File destination, DownloadFile.Listener listener) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(pdfUrl).openConnection();
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + pdfUrl);
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            mainHandler.post(() -> listener.onSuccess(pdfUrl, destination.getAbsolutePath()));
        } catch (Exception e) {
            mainHandler.post(() -> listener.onFailure(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
