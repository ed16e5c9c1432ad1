/*
 * Groups encryption helpers. encryptKey does RSA encryption with a configurable public key, and
 * generateKey and generateIv produce random 16-character strings. decryptAes and encryptAes do
 * AES/CBC with Base64 text. Key and IV strings become bytes as UTF-8, so output from generateKey
 * and generateIv yields a 16-byte AES-128 key and a 16-byte IV. The RSA and AES methods catch
 * their own exceptions and return an empty result instead of throwing.
 */
package app.security;

import android.util.Base64;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    public static String sessionKey = "";
    public static String sessionIv = "";

    /**
     * 63 characters: all 26 letters in both cases, an underscore and the ten digits, each one byte
     * in UTF-8.
     */
    private static final String CHARACTERS = "ZzMmNnOoPpQqRrSsTtUuVvWwXxYy_AaBbCcDdEeFfGgHhIiJjKkLl1234567890";

    /**
     * Encrypts the platform-default bytes of data with the embedded public key. Every exception is
     * swallowed, and an empty array is returned on failure.
     * A gateway.publicKey setting replaces the embedded key.
     */
    public static byte[] encryptKey(String data) {
        Cipher cipher;
        byte[] encryptedBytes = "".getBytes();

        try {
            // PKCS1 padding limits input to the key's modulus length minus 11 bytes. Longer data
            // makes doFinal throw, and the method returns the empty array.
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

            PublicKey publicKey = null;
            try {
                String publicKeyStr = System.getProperty("gateway.publicKey", "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkdk/zHST0xLP2azd/jUPVcEs0tB60EZxS+o6hVq50qispSM7gP2CVeLrlpsLG44hOZwa18ji0JLqYNcx7jWWk7kIH/dBwW/BTm69qUcg01rAQ1F2vFexIfSGs5NcIC5site7M144qwhvHx4cdMjQi5M0d3WeFlsG0oxVu0MbKKYIDW60MCRQkN4ts7qbSOBND0Fag0TaP62ETGEeRuozV43e2hC3d28pmzes2dmDVYsnj0wspzZxTfgb/0JXzqt7oDnvftzrDLk7HmuQf6/YKW3neAQu8y7Wqbwx2/lFkv5qigi9VAFtLxgU+J31UcwreAF6P/27dNH7srOvQIcUGwIDAQAB");

                X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(Base64.decode(publicKeyStr.getBytes(), Base64.DEFAULT));
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
            } catch (Exception e) {
                StringWriter errors = new StringWriter();
                e.printStackTrace(new PrintWriter(errors));
            }

            // If key parsing failed, publicKey is still null, so init throws and the outer catch
            // leaves encryptedBytes empty.
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            encryptedBytes = cipher.doFinal(data.getBytes());

        } catch (Exception e) {
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
        }

        return encryptedBytes;
    }

    public static String generateKey() {
        SecureRandom random = new SecureRandom();

        StringBuilder randomString = new StringBuilder();
        // Each of the 16 positions is an independent uniform pick via nextInt(63), giving 63^16
        // possible keys.
        for (int i = 0; i < 16; i++) {
            randomString.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
        }

        return randomString.toString();
    }

    public static String generateIv() {
        SecureRandom random = new SecureRandom();

        StringBuilder randomId = new StringBuilder();
        // Same draw as generateKey; 16 characters give the 16-byte IV that AES/CBC needs.
        for (int i = 0; i < 16; i++) {
            randomId.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
        }

        return randomId.toString();
    }


    public String decryptAes(String key, String iv, String bytes) {
        try {
            // The IV must encode to exactly 16 bytes and the key to 16, 24 or 32. Any other length
            // makes init throw, and the method returns an empty string.
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);

            // Expects Base64 text such as encryptAes produces. A wrong key or IV usually fails the
            // padding check here and lands in the catch.
            byte[] decryptedBytes = cipher.doFinal(Base64.decode(bytes, Base64.DEFAULT));

            return new String(decryptedBytes);

        } catch (Exception e) {
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
        }

        return "";
    }

    public String encryptAes(String key, String iv, String bytes) {
        try {
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);

            byte[] encryptedBytes = cipher.doFinal(bytes.getBytes());
            // Base64.DEFAULT wraps lines at 76 characters and appends a newline, which the decoder
            // in decryptAes accepts.
            return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
        } catch (Exception e) {
            return "";
        }
    }
}
