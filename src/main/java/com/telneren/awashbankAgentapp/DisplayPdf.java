package com.telneren.awashbankAgentapp;

import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import b.b.c.h_2;

import app.agent.listeners.DisplayPdfCloseListener;

import e.a.a.a.c.e_2;
import e.a.a.a.c.g_2;

/**
 * Pdf viewer.
 */

public class DisplayPdf extends h_2 implements e.a.a.a.d.a_2.a_3 {

    public e.a.a.a.b_2 pdfView;

    public e_2 pdfAdapter;

    public LinearLayout pdfLayout;

    public ProgressBar progressBar;

    public String url;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_pdf);
        Toolbar toolbar = findViewById(R.id.wallet_toolbar);
        C(toolbar);
        setTitle("");
        C(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_ab_up_compat);
        toolbar.setNavigationOnClickListener(new DisplayPdfCloseListener(this));

        ///show progress bar
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        pdfLayout = findViewById(R.id.pdf_layout);

        // The extras must be there with "filename"; without them bundle is null and the next line
        // throws.
        Bundle bundle = getIntent().getExtras();

        // The file name is added to the base URL as it is, with no encoding.
        url = new StringBuilder().append("https://agency.bank.example:8443/showFile/").append(bundle.getString("filename")).toString();
        pdfView = new e.a.a.a.b_2(this, url, this);
    }

    /**
     * Callback from the viewer once the file is ready; the adapter gets only the last part of the
     * path, the text after the final '/'.
     */
    @Override
    public void e(String fileName, String name) {

        pdfAdapter = new e_2(this, fileName.substring(fileName.lastIndexOf('/') + 1));
        pdfView.setAdapter(pdfAdapter);
        pdfLayout.addView(pdfView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Progress and error callbacks are empty, so on an error the progress bar stays visible.
     */
    @Override
    public void b(int loaded, int total) {

    }

    @Override
    public void o(Exception stackTrace) {

    }

    /**
     * Releases the bitmaps and then closes the PdfRenderer, so their memory is freed when the
     * screen closes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pdfAdapter != null) {
            e.a.a.a.c.b_2 imageReader = pdfAdapter.d;
            if (imageReader != null) {
                g_2 imageReaderV21 = (g_2) imageReader;

                // Only the first b slots are cleared, and each is set to null so it is not
                // recycled twice.
                for (int i = 0; i < imageReaderV21.b; i++) {
                    if (imageReaderV21.a[i] != null) {
                        imageReaderV21.a[i].recycle();
                        imageReaderV21.a[i] = null;
                    }
                }
            }

            // close the renderer
            PdfRenderer mPdfRenderer = pdfAdapter.c;
            if (mPdfRenderer != null) {
                mPdfRenderer.close();
            }
        }
    }

}
