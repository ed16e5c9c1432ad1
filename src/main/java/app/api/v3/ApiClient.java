/*
 * Sends one encrypted JSON POST per call and routes the decrypted reply to a ResponseCallback.
 * sendRequest adds session fields from AgentInfo to the caller's JSON, AES-encrypts the result
 * with a fresh key and IV into the "data" field, and sends it through a certificate-pinned OkHttp
 * client. The reply arrives on an OkHttp thread and is decrypted with that same key and IV. It is
 * then handed, by status class, to a task Runnable posted to the main Looper.
 */
package app.api.v3;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import app.security.CryptoUtil;
import app.agent.data.AgentInfo;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Callback;
import okhttp3.CertificatePinner;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

    public static MediaType jsonMediaType;
    /**
     * Captured once at class load, but its fields are read on every send, so later changes to
     * authToken, agentAddress or language apply to the next request.
     */
    public static AgentInfo session;


    static {
        jsonMediaType = MediaType.parse("application/json");
        session = AgentInfo.getInstance();
    }


    /**
     * jsonBody must be JSON object text and headers must be non-null; headers is changed in place
     * by adding Authorization and KEY. The method returns at once, and results arrive later
     * through callback.
     */
    public static void sendRequest(String url, String jsonBody, JSONObject headers, ResponseCallback callback) {

        JSONObject jsonObject = new JSONObject();

        // Their UTF-8 bytes become the AES IV and key, so the IV must encode to 16 bytes and the
        // key to 16, 24 or 32 bytes, or Cipher.init throws.
        String iv = CryptoUtil.generateIv();
        String key = CryptoUtil.generateKey();

        // Also kept as the key and IV of the most recent request
        CryptoUtil.sessionKey = key;
        CryptoUtil.sessionIv = iv;

        String data = "";

        try {

            // If jsonBody fails to parse or has no string "action", the JSONException skips to the
            // catch. No Authorization or KEY header is added, and the body goes out as {} with no
            // "data".
            JSONObject json = new JSONObject(jsonBody);

            json.put("appVersion", "1.0");
            json.put("deviceId", session.agentAddress);
            json.put("lang", session.language);
            json.put("channel", "AGENT_APP");
            json.put("OSType", "ANDROID");

            if(json.getString("action").equalsIgnoreCase("login")) {
                headers.put("Authorization", "Bearer " + session.authToken);
            } else {
                headers.put("Authorization", "Bearer " + session.authToken);
            }
            // The key and IV of this request travel encrypted in the KEY header
            headers.put("KEY", Base64.encodeToString(CryptoUtil.encryptKey(key + "|" + iv), Base64.NO_WRAP));

            String jb = json.toString();

            try {

                IvParameterSpec iv1 = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
                SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");

                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv1);

                byte[] encrypted = cipher.doFinal(jb.getBytes());

                // DEFAULT wraps the output with line breaks, which a JSON string can hold; the KEY
                // header uses NO_WRAP because header values cannot contain line breaks.
                data = Base64.encodeToString(encrypted, Base64.DEFAULT);

            } catch (Exception e) {

            }

            jsonObject.put("data", data);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The pin is checked only for connections to the listed host; a mismatch fails the call
        // with an IOException, which reaches onFailure.
        CertificatePinner c = new CertificatePinner.Builder()
                .add("api.service.example", "sha256/qKfIfHybVyaZIOU17yEGDqs/HIswELN2o83EMCVecf0=")
                .build();

        // callTimeout bounds the whole call, so a reply still arriving after 30 s is cancelled
        // even though each single read may wait up to 60 s.
        OkHttpClient client = new OkHttpClient.Builder()
                .callTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .certificatePinner(c)
                .build();

        RequestBody body = RequestBody.create(jsonObject.toString(), jsonMediaType);
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .post(body);

        // Copies every entry as a request header, including the Authorization and KEY values added
        // above.
        Iterator<String> headerNames = headers.keys();

        while (headerNames.hasNext()) {

            String headerName = headerNames.next();

            try {
                String headerValue = headers.getString(headerName);
                requestBuilder.addHeader(headerName, headerValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Request request = requestBuilder.build();

        okhttp3.Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {

                new Handler(Looper.getMainLooper()).post(new FailureTask(callback, e));
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) {

                ResponseBody rawBody = response.body();
                if(rawBody == null) {

                    callback.onFailure(new IOException("Response body was null"));
                } else {

                    try {


                        // Reads the whole body; these bytes are parsed here and also passed raw to
                        // the informational and success tasks.
                        byte[] bytes = rawBody.bytes();
                        JSONObject json = new JSONObject(new String(bytes));
                        // Every reply, error statuses included, must be a JSON object with a
                        // string "body"; a plain-text 502 page throws JSONException and ends in
                        // onFailure instead.
                        String encryptedData = json.getString("body");

                        // Decrypted with the key and IV of this request, which a later request cannot replace

                        String msg = "";

                        try {

                            IvParameterSpec iv1 = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
                            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");

                            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv1);

                            byte[] original = cipher.doFinal(Base64.decode(encryptedData, Base64.DEFAULT));

                            // If any decryption step throws, msg stays empty and the reply is
                            // still dispatched by its status code.
                            msg = new String(original);
                        } catch (Exception e) {
                            StringWriter sw = new StringWriter();
                            PrintWriter pw = new PrintWriter(sw);
                            e.printStackTrace(pw);

                        }

                        // Half-open ranges by status class: 204 goes to SuccessTask, 302 to
                        // RedirectTask, 404 to ClientErrorTask and 503 to ServerErrorTask; codes
                        // outside 100–599 fail.
                        int code = response.code();
                        if(code >= 100 && code < 200) {

                            new Handler(Looper.getMainLooper()).post(new InformationalTask(code, msg, bytes, callback));

                        } else if(code >= 200 && code < 300) {

                            new Handler(Looper.getMainLooper()).post(new SuccessTask(code, msg, bytes, callback));

                        } else if(code >= 300 && code < 400) {

                            new Handler(Looper.getMainLooper()).post(new RedirectTask(callback, code, msg));

                        } else if(code >= 400 && code < 500) {

                            new Handler(Looper.getMainLooper()).post(new ClientErrorTask(callback, code, msg));

                        } else if(code >= 500 && code < 600) {

                            new Handler(Looper.getMainLooper()).post(new ServerErrorTask(callback, code, msg));
                        } else {

                            callback.onFailure(new IOException(msg));
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        // Read and parse errors are wrapped in an IOException, the only type
                        // onFailure accepts.
                        new Handler(Looper.getMainLooper()).post(new FailureTask(callback, new IOException(e)));
                    }
                }
            }
        });
    }
}
