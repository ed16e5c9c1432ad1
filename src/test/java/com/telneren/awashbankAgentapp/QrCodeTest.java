package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;

/** The dashboard's QR tile shows the agent's QR image from the login reply. */
public class QrCodeTest extends GatewayTest {

    private static Activity qrScreen() {
        // Agent 1000001 logs in and opens the QR tile; the image comes with the login reply.
        AppRun.tap(AppRun.login("1000001", "1234"), R.id.ScanQr);
        return AppRun.next();
    }

    @Test
    public void showsTheAgentsQrCode() {
        Activity qr = qrScreen();
        ImageView image = qr.findViewById(R.id.showqrcode);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(100, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth()); // the 100 x 100 PNG of the login reply
        assertEquals(View.GONE, qr.findViewById(R.id.noQrcode).getVisibility());
    }

    @Test
    public void agentWithoutQrCodeSeesTheNoQrLabel() throws Exception {
        // Must run before the login, since the reply built from this state is what the screen
        // shows.
        gateway.state().getJSONObject("agents").getJSONObject("1000001").put("qrPng", "");
        Activity qr = qrScreen();
        assertEquals(View.GONE, qr.findViewById(R.id.showqrcode).getVisibility());
        assertEquals(View.VISIBLE, qr.findViewById(R.id.noQrcode).getVisibility());
        // The label is the first text found in the screen's view tree.
        assertEquals("No QR code available", AppRun.texts(qr.getWindow().getDecorView()).get(0));
    }
}
