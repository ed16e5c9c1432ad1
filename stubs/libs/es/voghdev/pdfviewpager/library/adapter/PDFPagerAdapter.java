// Stand-in for PdfViewPager (es.voghdev.pdfviewpager:library 1.1.2), written from the app's calls
// because the Maven registry does not serve that library.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;

/**
 * One ImageView per PDF page, rendered with {@link PdfRenderer}, of a file in the cache dir. If
 * the file cannot be opened the adapter has no pages. The owner
 * releases {@link #bitmapContainer}'s bitmaps and closes {@link #renderer} when done.
 */
public class PDFPagerAdapter extends PagerAdapter {

    /** Rendered pixels per PDF point (1/72 inch). */
    private static final float RENDER_QUALITY = 2f;

    public Context context;

    /** Null when the file could not be opened. */
    public PdfRenderer renderer;

    public BitmapContainer bitmapContainer = new SimpleBitmapPool(3);

    public PDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        File file = new File(context.getCacheDir(), pdfPath);
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException | RuntimeException e) {
            Log.e("PDFPagerAdapter", "Cannot open " + file, e);
        }
    }

    @Override
    public int getCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages here are plain ImageViews without pinch zoom, unlike the library's adapter, which
        // attaches PhotoView zooming to each page.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        try (PdfRenderer.Page page = renderer.openPage(position)) {
            Bitmap bitmap = bitmapContainer.get(position,
                    Math.max(1, (int) (page.getWidth() * RENDER_QUALITY)),
                    Math.max(1, (int) (page.getHeight() * RENDER_QUALITY)));
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            imageView.setImageBitmap(bitmap);
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
