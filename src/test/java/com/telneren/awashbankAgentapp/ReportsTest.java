package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The account-opening report for two dates, shown as a PDF fetched from the gateway. */
public class ReportsTest extends GatewayTest {

    /**
     * Runs before each test so that dates picked in one test do not carry into the next.
     */
    @Before
    public void clearDates() {
        // The picked dates live in static fields: a new app process starts without them.
        OpenAccountReports.lastFromDate = "";
        OpenAccountReports.endDate = "";
    }

    private static OpenAccountReports reportsScreen() {
        AppRun.tap(AppRun.login("1000001", "1234"), R.id.openaccountreport);
        return (OpenAccountReports) AppRun.next();
    }

    private static String shown(Activity screen) {
        return String.join("|", AppRun.texts(screen.getWindow().getDecorView()));
    }

    @Test
    public void reportOfAMonthOpensAsPdf() {
        OpenAccountReports reports = reportsScreen();
        // The todate field holds the start date and fromdate the end date.
        AppRun.tap(reports, R.id.todate);
        // Months are counted from zero here: 4 is May, giving "01/05/2024" below.
        AppRun.pickDate(2024, 4, 1);
        AppRun.tap(reports, R.id.fromdate);
        AppRun.pickDate(2024, 4, 31);
        assertEquals("01/05/2024", BillRun.text(reports, R.id.todate));
        assertEquals("31/05/2024", BillRun.text(reports, R.id.fromdate));

        AppRun.tap(reports, R.id.view);
        // The gateway counts 2 accounts opened in that range before the PDF screen opens.
        AppRun.awaitAlert("2 account(s) opened from 01/05/2024 to 31/05/2024");
        DisplayPdf pdf = (DisplayPdf) AppRun.awaitNext();
        // The file is fetched in the background, so the test waits until the adapter is set.
        AppRun.until(() -> pdf.pdfAdapter != null);

        // The pager is on screen over the file fetched from showFile/<name>, and the spinner is gone.
        assertEquals(View.GONE, pdf.progressBar.getVisibility());
        assertSame(pdf.pdfView, pdf.pdfLayout.getChildAt(0));
        assertSame(pdf.pdfAdapter, pdf.pdfView.getAdapter());
        // The file name holds the agent id 1000001 and a generated R number.
        assertTrue(pdf.url.matches("https://agency\\.bank\\.example:8443/showFile/report-1000001-R\\d+\\.pdf"));
    }

    @Test
    public void missingPdfShowsAnError() {
        // Opened directly with a file name the gateway has no file for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayPdf.class).putExtra("filename", "report-none.pdf");
        DisplayPdf pdf = Robolectric.buildActivity(DisplayPdf.class, intent).setup().get();
        assertEquals("Error Occurred While processing your request. Please Try Again Later", BillRun.alert().getContentText());
        assertEquals(View.GONE, pdf.progressBar.getVisibility());
    }

    @Test
    public void bothDatesAreNeeded() {
        OpenAccountReports reports = reportsScreen();
        AppRun.tap(reports, R.id.view);
        // The missing dates show as text on the screen, start date first.
        assertTrue(shown(reports).contains("Select Start Date"));
        AppRun.tap(reports, R.id.todate);
        AppRun.pickDate(2024, 4, 1);
        AppRun.tap(reports, R.id.view);
        assertTrue(shown(reports).contains("Select end Date"));
        // With a date missing no report screen is opened.
        assertNull(AppRun.next());
    }
}
