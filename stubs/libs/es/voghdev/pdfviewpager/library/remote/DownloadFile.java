// Stand-in for PdfViewPager (es.voghdev.pdfviewpager:library 1.1.2), written from the app's calls
// because the Maven registry does not serve that library.
package es.voghdev.pdfviewpager.library.remote;

/** Download contract; only the callback interface is used by the app. */
public interface DownloadFile {

    /** Download callbacks, all delivered on the main thread. */
    interface Listener {
        /** The file at {@code url} is saved at {@code destinationPath}. */
        void onSuccess(String url, String destinationPath);

        /** The download failed; no file was saved. */
        void onFailure(Exception e);

        /** {@code progress} bytes read of {@code total} ({@code -1} when the server gives no length). */
        void onProgressUpdate(int progress, int total);
    }
}
