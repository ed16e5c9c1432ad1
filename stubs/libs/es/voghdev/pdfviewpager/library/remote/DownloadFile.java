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

        /** Not called by this stand-in: the app's handler is empty. */
        void onProgressUpdate(int progress, int total);
    }
}
