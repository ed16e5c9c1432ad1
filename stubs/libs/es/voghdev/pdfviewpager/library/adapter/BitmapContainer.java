// Stand-in for PdfViewPager (es.voghdev.pdfviewpager:library 1.1.2), written from the app's calls
// because the Maven registry does not serve that library.
package es.voghdev.pdfviewpager.library.adapter;

import android.graphics.Bitmap;

/** Hands out the bitmap a page is rendered into. */
public interface BitmapContainer {

    /** A mutable ARGB_8888 bitmap of the given size for page {@code position}. */
    Bitmap get(int position, int width, int height);
}
