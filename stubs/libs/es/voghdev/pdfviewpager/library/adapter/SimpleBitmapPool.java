// Stand-in for PdfViewPager (es.voghdev.pdfviewpager:library 1.1.2), written from the app's calls
// because the Maven registry does not serve that library.
package es.voghdev.pdfviewpager.library.adapter;

import android.graphics.Bitmap;

/**
 * Keeps {@code poolSize} bitmaps; page {@code position} uses slot {@code position % poolSize},
 * reused when the size matches. With the ViewPager's default of one page kept on each side,
 * a pool of 3 never hands a visible page's bitmap to another page. The owner recycles
 * {@code bitmaps[0..poolSize)} when done.
 */
public class SimpleBitmapPool implements BitmapContainer {

    public Bitmap[] bitmaps;

    public int poolSize;

    public SimpleBitmapPool(int poolSize) {
        this.poolSize = poolSize;
        this.bitmaps = new Bitmap[poolSize];
    }

    @Override
    public Bitmap get(int position, int width, int height) {
        int slot = position % poolSize;
        Bitmap bitmap = bitmaps[slot];
        if (bitmap == null || bitmap.isRecycled()
                || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            // The old bitmap may still be shown by a page being removed, so it is left to the GC.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmaps[slot] = bitmap;
        }
        return bitmap;
    }
}
