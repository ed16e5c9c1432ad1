/*
 * Shows the agent's QR image, stored as text under "pref_qr" in the default SharedPreferences, or
 * a no-QR label when the stored value is missing or too short.
 */
package com.telneren.awashbankAgentapp;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class DisplayQrCode extends AppCompatActivity {

    public ImageView qrImage;

    public TextView headerMessage, noQrLabel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_qr_code);


        qrImage = findViewById(R.id.showqrcode);

        noQrLabel = findViewById(R.id.noQrcode);

        headerMessage = findViewById(R.id.heardeMessage);

        //get qr from shared preference
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key gives the empty default, whose length 0 sends it to the no-QR branch
        // below.
        String qrCode = sharedPreferences.getString("pref_qr", "");

        // Any stored value of zero to four characters counts as no QR code. The image and header
        // are hidden and only the label is shown.
        if (qrCode.length() < 5) {
            qrImage.setVisibility(View.GONE);
            headerMessage.setVisibility(View.GONE);
            noQrLabel.setVisibility(View.VISIBLE);

        } else {
            // Only the text between the first and second comma is Base64-decoded, so a value
            // shaped like header,payload works. A value of five or more characters with no comma
            // makes index 1 throw ArrayIndexOutOfBoundsException.
            byte[] decodedString = Base64.decode(qrCode.split(",")[1], Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not a supported image, and the view
            // is then left without a picture.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            qrImage.setImageBitmap(decodedByte);
        }
        //else it is enabled . decode the base 64 and display
    }


}
