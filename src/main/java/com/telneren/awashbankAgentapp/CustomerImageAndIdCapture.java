/*
 * Collects a customer photo and an ID image for a registration. onCreate parses the
 * "registrationRequest" JSON extra into a field, wires the submit button, and immediately opens a
 * two-choice image source dialog handled by PhotoSourceListener. Images come back through
 * onActivityResult and are routed by request code. Codes 1 and 2 fill avatarView and then open the
 * ID source dialog through showImageSourceDialog; codes 10 and 11 fill coverView. Codes 1 and 10
 * take a Bitmap from the result extras under "data", while codes 2 and 11 decode the returned
 * content Uri and scale it to 700 by 1000.
 */
package com.telneren.awashbankAgentapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.agent.listeners.PhotoSourceListener;
import app.agent.listeners.RegistrationClickListener;
import app.agent.listeners.CaptureSourceDialogListener;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerImageAndIdCapture extends AppCompatActivity {

    /**
     * Filled by results with request code 1 or 2.
     */
    public ImageView avatarView;

    /**
     * Filled by results with request code 10 or 11.
     */
    public ImageView coverView;

    public Button submitButton;

    /**
     * Holds the parsed registration extra. It stays null if the extra is not valid JSON.
     */
    public JSONObject registrationRequest;

    public final void showImageSourceDialog(){

        // The same array is given to the listener, so the index of the clicked item and the labels
        // come from one source.
        CharSequence opt[] = new CharSequence[]{"Take Photo", "Choose from Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Customer ID");
        builder.setItems(opt, new CaptureSourceDialogListener(CustomerImageAndIdCapture.this, opt));
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_image_and_id_capture);

        avatarView = findViewById(R.id.avatar);
        coverView = findViewById(R.id.cover);
        submitButton = findViewById(R.id.SubmitCustData);

        // The activity must be started with extras; a null bundle would make the getString call
        // below throw.
        final Bundle extras = getIntent().getExtras();
        /**
         * Show Dialog to add the customer profile photo or to capture it
         * using the device Camera
         */
        final CharSequence opt[] = new CharSequence[] {"Take Photo", "Choose from Gallery"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Customer Photo");
        builder.setItems(opt, new PhotoSourceListener(CustomerImageAndIdCapture.this, opt));
        // The dialog is opened from onCreate, so every creation of the activity, including
        // recreation after a configuration change, shows it again.
        builder.show();

        /**
         * Parse the customer registration info from the JSON string extra
         */
        String customerInfo = extras.getString("registrationRequest");
        try{
            // If parsing fails, only a stack trace is printed and registrationRequest is left
            // unchanged.
            this.registrationRequest = new JSONObject(customerInfo);
        }catch (JSONException exception){
            exception.printStackTrace();
        }
        /**
         * Handle the submit button
         */
        submitButton.setOnClickListener(new RegistrationClickListener(CustomerImageAndIdCapture.this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out of the picker, leaves both
        // images as they were.
        if (resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = null;
            switch (requestCode) {
                case 10:
                    // This is for from camera
                    try {
                        // If the result has no extras or no "data" entry, the exception is caught
                        // and the cover image stays unchanged.
                        bitmap = (Bitmap) data.getExtras().get("data");
                        coverView.setImageBitmap(bitmap);
                    } catch( Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 11:
                    // This is for from gallery
                    Uri coverSelectedImages = data.getData();
                    try {
                        InputStream imgSourceStream = getContentResolver().openInputStream(coverSelectedImages);
                        // decodeStream returns null for data it cannot decode, and scaling null
                        // would throw, so that goes to the not-found catch below.
                        bitmap = BitmapFactory.decodeStream(imgSourceStream);
                        imgSourceStream.close();
                        if (bitmap == null) throw new FileNotFoundException();
                        // Scaling ignores aspect ratio. A 1400 by 1400 image becomes 700 by 1000
                        // and is stretched vertically; passing false turns off bilinear filtering.
                        bitmap = Bitmap.createScaledBitmap(bitmap, 700, 1000, false);
                        coverView.setImageBitmap(bitmap);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                        // An undecodable image reaches this catch, because FileNotFoundException
                        // is an IOException.
                        Toast.makeText(CustomerImageAndIdCapture.this, "Image was not found", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1:
                    // This is for from camera
                    try {
                        bitmap = (Bitmap) data.getExtras().get("data");
                        // The camera bitmap is shown as returned and is not scaled to 700 by 1000
                        // like gallery images.
                        avatarView.setImageBitmap(bitmap);
                        // The ID source dialog opens only after an avatar image has been set,
                        // which chains the ID step to a successful photo.
                        showImageSourceDialog();
                    } catch( Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // This is for from gallery
                    Uri selectedImage = data.getData();
                    try {
                        InputStream imageStream = getContentResolver().openInputStream(selectedImage);
                        bitmap = BitmapFactory.decodeStream(imageStream);
                        imageStream.close();
                        // A null bitmap from decodeStream is turned into an exception, so the
                        // avatar and the ID dialog are skipped and the not-found toast is shown.
                        if (bitmap == null) throw new FileNotFoundException();
                        bitmap = Bitmap.createScaledBitmap(bitmap, 700, 1000, false);
                        avatarView.setImageBitmap(bitmap);
                        // As with the camera case, the ID source dialog follows only a successful
                        // avatar from the gallery.
                        showImageSourceDialog();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                        Toast.makeText(CustomerImageAndIdCapture.this, "Image was not found", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }
}
