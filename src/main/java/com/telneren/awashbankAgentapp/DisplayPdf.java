/*
 * Downloads a PDF named by the launching Intent and shows it page by page in a RemotePDFViewPager.
 * onCreate shows a progress bar and builds the download address from a fixed base plus the
 * "filename" extra. It then creates the pager with this activity as its DownloadFile.Listener.
 * onSuccess attaches an adapter and puts the pager into the layout. onFailure hides the progress
 * bar and shows an alert. onDestroy releases the adapter's bitmaps and its PdfRenderer.
 */
package com.telneren.awashbankAgentapp;

import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.agent.listeners.DisplayPdfCloseListener;

import cn.pedant.SweetAlert.SweetAlertDialog;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.BitmapContainer;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.adapter.SimpleBitmapPool;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

/**
 * Pdf viewer.
 */

public class DisplayPdf extends AppCompatActivity implements DownloadFile.Listener {

    /**
     * Created in onCreate but added to pdfLayout only in onSuccess, so nothing shows until a
     * download succeeds.
     */
    public RemotePDFViewPager pdfView;

    /**
     * Null until onSuccess runs. onDestroy checks for this before it releases anything.
     */
    public PDFPagerAdapter pdfAdapter;

    public LinearLayout pdfLayout;

    public ProgressBar progressBar;

    public String url;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_pdf);
        Toolbar toolbar = findViewById(R.id.wallet_toolbar);
        setSupportActionBar(toolbar);
        setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_ab_up_compat);
        toolbar.setNavigationOnClickListener(new DisplayPdfCloseListener(this));

        ///show progress bar
        progressBar = findViewById(R.id.progressBar);
        // The bar stays visible until onSuccess or onFailure sets it to GONE.
        progressBar.setVisibility(View.VISIBLE);

        pdfLayout = findViewById(R.id.pdf_layout);

        // getExtras returns null when the Intent has no extras, and then the next line throws a
        // NullPointerException. If extras exist but "filename" does not, getString gives null and
        // the text "null" is appended.
        Bundle bundle = getIntent().getExtras();

        url = new StringBuilder().append("https://agency.bank.example:8443/showFile/").append(bundle.getString("filename")).toString();
        pdfView = new RemotePDFViewPager(this, url, this);
    }

    @Override
    public void onSuccess(String pdfUrl, String destinationPath) {

        // The adapter gets only the text after the last slash, so a URL ending in /showFile/r1.pdf
        // gives r1.pdf.
        pdfAdapter = new PDFPagerAdapter(this, pdfUrl.substring(pdfUrl.lastIndexOf('/') + 1));
        pdfView.setAdapter(pdfAdapter);
        // The pager is added here so that it fills pdfLayout in both directions.
        pdfLayout.addView(pdfView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The progress callback is empty; on an error the progress bar is hidden and an alert shown.
     */
    @Override
    public void onProgressUpdate(int loaded, int total) {

    }

    @Override
    public void onFailure(Exception e) {
        progressBar.setVisibility(View.GONE);
        SweetAlertDialog dialog = new SweetAlertDialog(this, 3);
        dialog.setContentText("Error Occurred While processing your request. Please Try Again Later");
        dialog.show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pdfAdapter is still null if the screen closes before any download succeeds, so both
        // cleanup steps are skipped.
        if (pdfAdapter != null) {
            BitmapContainer bitmapContainer = pdfAdapter.bitmapContainer;
            if (bitmapContainer != null) {
                // This cast assumes the container is a SimpleBitmapPool. Any other implementation
                // would throw ClassCastException here.
                SimpleBitmapPool bitmapPool = (SimpleBitmapPool) bitmapContainer;

                // Only the first poolSize slots are cleared, and each is set to null so it is not
                // recycled twice.
                for (int i = 0; i < bitmapPool.poolSize; i++) {
                    if (bitmapPool.bitmaps[i] != null) {
                        bitmapPool.bitmaps[i].recycle();
                        bitmapPool.bitmaps[i] = null;
                    }
                }
            }

            // close the renderer
            PdfRenderer mPdfRenderer = pdfAdapter.renderer;
            if (mPdfRenderer != null) {
                // The renderer is closed only after the pooled bitmaps have been recycled.
                mPdfRenderer.close();
            }
        }
    }

}
