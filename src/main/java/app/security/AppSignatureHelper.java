/*
 * Computes a short app hash from a package name and a signature string. The text AppUtils.join
 * builds from them is hashed with SHA-256, cut to 9 bytes, Base64-encoded and trimmed to 11
 * characters. The result is logged at debug level and returned, or null if SHA-256 is unavailable.
 */
package app.security;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import common.util.AppUtils;

public class AppSignatureHelper extends ContextWrapper {

    public AppSignatureHelper(Context context) {
        super(context);
    }

    public static String getAppHash(String pkg, String sig) {
        String appInfo = AppUtils.join(pkg, " ", sig);
        String hash = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = messageDigest.digest();

            // truncate to the first 9 bytes
            hashSignature = Arrays.copyOfRange(hashSignature, 0, 9);
            // encode into Base64
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            // Nine bytes encode to exactly 12 Base64 characters, so this keeps the first 11, about
            // 66 of the 72 hashed bits.
            base64Hash = base64Hash.substring(0, 11);

            hash = (base64Hash);
            Log.d("AppSignatureHelper", String.format("pkg: %s \u2013 hash: %s", pkg, hash));
        } catch (NoSuchAlgorithmException e) {
            Log.e("AppSignatureHelper", "hash:NoSuchAlgorithm", e);
        }
        return hash;
    }
}
