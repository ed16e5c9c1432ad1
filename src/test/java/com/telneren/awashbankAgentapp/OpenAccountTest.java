package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.agent.listeners.RequestErrorListener;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.ClientError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

/** The account-opening form, the photo and ID capture from camera or gallery, and the upload. */
public class OpenAccountTest extends GatewayTest {

    private static OpenAccount form() {
        AppRun.tap(AppRun.login("1000001", "1234"), R.id.openaccount);
        return (OpenAccount) AppRun.next();
    }

    /**
     * level is the account-level spinner position; position 0 is refused as no level chosen.
     */
    private static void fill(Activity form, String first, String father, String grandfather, String phone, String id, int level) {
        AppRun.type(form, R.id.fname, first);
        AppRun.type(form, R.id.fathername, father);
        AppRun.type(form, R.id.gfname, grandfather);
        AppRun.type(form, R.id.phonenumber, phone);
        AppRun.type(form, R.id.idnumber, id);
        ((Spinner) form.findViewById(R.id.accountlevel)).setSelection(level);
    }

    /** Picks the option of the "Add Customer ..." prompt on top; returns the camera or gallery request it starts. */
    private static ShadowActivity.IntentForResult choose(Activity capture, String title, String option) {
        AlertDialog prompt = (AlertDialog) AppRun.dialog();
        assertTrue(AppRun.texts(prompt.getWindow().getDecorView()).contains(title));
        ListView options = prompt.getListView();
        // The prompt lists "Take Photo" at 0 and the gallery option at 1. The label check fails
        // here if the order changes, rather than later in the camera or gallery step.
        int at = "Take Photo".equals(option) ? 0 : 1;
        assertEquals(option, options.getAdapter().getItem(at).toString());
        options.performItemClick(options.getAdapter().getView(at, null, options), at, at);
        // The click's work runs before the started activity is read, so the request is already
        // recorded.
        AppRun.idle();
        return shadowOf(capture).getNextStartedActivityForResult();
    }

    /** The camera app's answer: a thumbnail in the "data" extra. */
    private static void camera(Activity capture, ShadowActivity.IntentForResult request) {
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        // The width of this 120x160 thumbnail, 120, is later checked on the avatar view.
        Bitmap photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff336699);
        // This is answered as RESULT_OK with the bitmap under "data", the extra that
        // ACTION_IMAGE_CAPTURE returns without an output Uri.
        shadowOf(capture).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
    }

    /** The gallery app's answer: the content Uri of a JPEG the media provider serves. */
    private static void gallery(Activity capture, ShadowActivity.IntentForResult request) {
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, request.intent.getData());
        // This is an 800-pixel-wide image; the ID view ends up with a 700-pixel-wide bitmap, so
        // the capture screen scales a picked image down to that width.
        Bitmap image = Bitmap.createBitmap(800, 500, Bitmap.Config.ARGB_8888);
        image.eraseColor(0xffcc9933);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "4711");
        // The content resolver now serves the JPEG bytes for this Uri, as the media provider
        // would.
        shadowOf(capture.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(capture).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** Fills a valid form and takes the photo with the camera and the ID from the gallery. */
    private static CustomerImageAndIdCapture captured(String id) {
        OpenAccount form = form();
        fill(form, "Liya", "Bekele", "Tadesse", "0918001122", id, 2);
        AppRun.tap(form, R.id.submitaccountopening);
        CustomerImageAndIdCapture capture = (CustomerImageAndIdCapture) AppRun.next();
        camera(capture, choose(capture, "Add Customer Photo", "Take Photo"));
        gallery(capture, choose(capture, "Add Customer ID", "Choose from Gallery"));
        return capture;
    }

    private static SweetAlertDialog upload(CustomerImageAndIdCapture capture, String message) {
        AppRun.tap(capture, R.id.SubmitCustData);
        return AppRun.awaitAlert(message);
    }

    @Test
    public void opensAnAccountWithPhotoAndId() throws Exception {
        OpenAccount form = form();
        fill(form, "Liya", "Bekele", "Tadesse", "0918001122", "ET-778899", 2);
        ((Spinner) form.findViewById(R.id.gender)).setSelection(1);
        // The birth date picker ends 18 years back and opens there: confirming it at once gives that date.
        AppRun.tap(form, R.id.dob);
        DatePickerDialog picker = (DatePickerDialog) AppRun.dialog();
        // The expected date is 18 years before today. Dates are compared as yyyyMMdd, so the time
        // of day does not matter.
        Calendar latest = Calendar.getInstance();
        latest.set(Calendar.YEAR, latest.get(Calendar.YEAR) - 18);
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        assertEquals(day.format(latest.getTime()), day.format(picker.getDatePicker().getMaxDate()));
        AppRun.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        TextView dob = form.findViewById(R.id.dob);
        assertEquals(day.format(latest.getTime()), dob.getText().toString());
        AppRun.tap(form, R.id.dob);
        // The month is zero-based here: (1990, 2, 5) is shown as 19900305.
        AppRun.pickDate(1990, 2, 5);
        assertEquals("19900305", dob.getText().toString());

        AppRun.tap(form, R.id.submitaccountopening);
        CustomerImageAndIdCapture capture = (CustomerImageAndIdCapture) AppRun.next();
        camera(capture, choose(capture, "Add Customer Photo", "Take Photo"));
        assertEquals(120, ((android.graphics.drawable.BitmapDrawable) capture.avatarView.getDrawable()).getBitmap().getWidth());
        gallery(capture, choose(capture, "Add Customer ID", "Choose from Gallery"));
        // 800 wide in, 700 wide out.
        assertEquals(700, ((android.graphics.drawable.BitmapDrawable) capture.coverView.getDrawable()).getBitmap().getWidth());

        AppRun.tap(capture, R.id.SubmitCustData);
        SweetAlertDialog done = AppRun.awaitAlert("Account 01320400001001 opened for Liya Bekele Tadesse");
        JSONObject account = BillRun.state(gateway, "accounts", "01320400001001");
        // The phone is stored with 251 in place of the leading 0: 0918001122 becomes 251918001122.
        assertEquals("251918001122", account.getString("phone"));
        assertEquals("ET-778899", account.getString("idNumber"));
        // Gender spinner position 1 is sent as "Female".
        assertEquals("Female", account.getString("gender"));
        assertEquals("19900305", account.getString("dateOfBirth"));
        JSONArray opened = gateway.state().getJSONArray("openedAccounts");
        JSONObject entry = opened.getJSONObject(opened.length() - 1);
        // Spinner position 2 is sent as level "2", together with the agent ID in its "FSA" form.
        assertEquals("2", entry.getString("level"));
        assertEquals("FSA1000001", entry.getString("agentId"));
        assertTrue(gateway.lastSms("251918001122").contains("Your account 01320400001001 is open"));

        TxnRun.confirm(done);
        assertTrue(AppRun.next() instanceof DashBoard);
        // Confirming the success closes the capture screen as well as opening the dashboard.
        assertTrue(capture.isFinishing());
    }

    @Test
    public void formChecksComeOneAtATime() {
        OpenAccount form = form();
        // Each row has one empty or bad field, and the rows follow form order. A blank " " counts
        // as empty. A phone must start with 09 and have 10 digits, or use the 12-digit 251 form.
        String[][] cases = {
                {"", "Bekele", "Tadesse", "0918001122", "ET-1", "First Name Is Required"},
                {"Liya", " ", "Tadesse", "0918001122", "ET-1", "Father's Name Is Required"},
                {"Liya", "Bekele", "", "0918001122", "ET-1", "GrandFather's Name Is Required"},
                {"Liya", "Bekele", "Tadesse", "", "ET-1", "Phone Number Is Required"},
                {"Liya", "Bekele", "Tadesse", "0818001122", "ET-1", "Please enter a valid customer Phone Number"},
                {"Liya", "Bekele", "Tadesse", "09180011", "ET-1", "Please enter a valid customer Phone Number"},
                {"Liya", "Bekele", "Tadesse", "251918001122", "", "ID Number Is Required"}};
        for (String[] c : cases) {
            fill(form, c[0], c[1], c[2], c[3], c[4], 1);
            AppRun.tap(form, R.id.submitaccountopening);
            assertEquals(c[5], AppRun.confirmText());
            TxnRun.okay();
        }
        // The account level is checked last, after all text fields pass.
        fill(form, "Liya", "Bekele", "Tadesse", "251918001122", "ET-1", 0);
        AppRun.tap(form, R.id.submitaccountopening);
        assertEquals("please select a valid account level.", AppRun.confirmText());
        TxnRun.okay();
        assertEquals(null, AppRun.next());
    }

    @Test
    public void uploadErrorsShowTheirMessages() throws Exception {
        // The gateway's refusals: an ID number that already has an account (400), an agent it no longer knows (401).
        CustomerImageAndIdCapture capture = captured("AA778812");
        SweetAlertDialog refused = upload(capture, "ID number AA778812 already has an account Check your inputs");
        // Confirming dismisses the refusal, so the next upload's alert can be awaited.
        TxnRun.confirm(refused);
        // Without this agent in the gateway's state, the same upload is refused as unauthorised.
        gateway.state().getJSONObject("agents").remove("1000001");
        upload(capture, "Agent not found Please login again");

        // What the network gives otherwise: a timeout, no connection, a missing resource, a server failure.
        RequestErrorListener errors = new RequestErrorListener(capture);
        Object[][] cases = {
                {new TimeoutError(), "Request timeout"},
                {new NoConnectionError(), "Failed to connect server"},
                {new ClientError(reply(404, "No such file")), "Resource not found"},
                {new ServerError(reply(500, "Database unavailable")), "Database unavailable Something is getting wrong"}};
        for (Object[] c : cases) {
            errors.onErrorResponse((VolleyError) c[0]);
            assertEquals(c[1], BillRun.sweet().getContentText());
        }
        // No upload error closes the capture screen, so the agent can retry.
        assertFalse(capture.isFinishing());
    }

    @Test
    public void aPickedFileThatIsNoImageIsRefused() {
        // As on a device, bytes that are no image decode to no bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        OpenAccount form = form();
        fill(form, "Liya", "Bekele", "Tadesse", "0918001122", "ET-1", 2);
        AppRun.tap(form, R.id.submitaccountopening);
        CustomerImageAndIdCapture capture = (CustomerImageAndIdCapture) AppRun.next();
        camera(capture, choose(capture, "Add Customer Photo", "Take Photo"));
        ShadowActivity.IntentForResult request = choose(capture, "Add Customer ID", "Choose from Gallery");
        Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "4712");
        // These text bytes decode to no bitmap, so the ID pick is reported by toast and not shown.
        shadowOf(capture.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("notes.txt".getBytes(StandardCharsets.UTF_8)));
        shadowOf(capture).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("Image was not found", ShadowToast.getTextOfLatestToast());
    }

    /**
     * This builds an error body in the gateway's shape, {"status":false,"message":...}. The
     * message is not escaped, so it must not hold quotes or backslashes.
     */
    private static NetworkResponse reply(int code, String message) {
        byte[] body = ("{\"status\":false,\"message\":\"" + message + "\"}").getBytes(StandardCharsets.UTF_8);
        return new NetworkResponse(code, body, false, 0, Collections.emptyList());
    }
}
