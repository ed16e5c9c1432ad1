/*
 * Multipart upload for customer registration. The text part carries the capture screen's
 * registration data as JSON text. The image parts carry the pictures currently shown in its two
 * image views, turned into bytes by AppUtils. Both are read from the screen each time these
 * methods are called, so the views and the registration data must be filled before the request is
 * sent.
 */
package app.agent.listeners;

import app.request.MultipartRequest;
import common.util.AppUtils;
import com.android.volley.Response;
import com.telneren.awashbankAgentapp.CustomerImageAndIdCapture;

import java.util.HashMap;
import java.util.Map;

public class CustomerCaptureRequest extends MultipartRequest {
    public final CustomerImageAndIdCapture capture;


    public CustomerCaptureRequest(
            CustomerImageAndIdCapture captureRef, int method, String url,
            Response.Listener listener, Response.ErrorListener errorListener) {

        super(method, url, listener, errorListener);
        capture = captureRef;
    }

    // Text part of the upload: the customer data as JSON.
    @Override
    public Map<String, String> getParams() {
        Map<String, String> stringParams = new HashMap<>();
        stringParams.put("customerData", capture.registrationRequest.toString());
        return stringParams;
    }

    @Override
    public Map<String, ImagePart> getImageParams() {
        String partFieldParam = "customerImage";
        String name = "customer_Image.jpg";
        String type = "image/jpeg";
        Map<String, ImagePart> imageParams = new HashMap<>();
        capture.getBaseContext();
        byte[] customerMin = AppUtils.getFileDataFromDrawable(capture.avatarView.getDrawable());
        String fieldParam = "idImage";
        capture.getBaseContext();
        byte[] customerThumb = AppUtils.getFileDataFromDrawable(capture.coverView.getDrawable());
        // The field customerImage takes the avatar view's picture and idImage takes the cover
        // view's, and both are labelled as JPEG.
        imageParams.put(partFieldParam, new ImagePart(name, customerMin, type));
        imageParams.put(fieldParam, new ImagePart("Id_Image.jpg", customerThumb, type));
        return imageParams;
    }

}
