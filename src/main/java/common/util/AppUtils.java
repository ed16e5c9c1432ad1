package common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

/**
 * Static helpers the screens share: reading input views, building strings, logging and opening
 * screens.
 */
public class AppUtils {

    public static String getText(TextView view) {
        // Trimmed, so a field of only spaces reads as empty.
        return view.getText().toString().trim();
    }

    public static String selectedText(Spinner spinner) {
        // With no selection this returns "" rather than null.
        return spinner.getSelectedItem() == null ? "" : spinner.getSelectedItem().toString();
    }

    public static boolean isEmpty(EditText field) {
        // Uses the trimmed text, so spaces alone count as empty.
        return getText(field).isEmpty();
    }

    public static void logValue(String prefix, String value, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void logJson(String prefix, JSONObject json, String tag) {
        Log.d(tag, prefix + json);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    public static void openActivity(Context context, Class<?> screen) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an activity; on most
        // Android versions a non-activity context throws here.
        context.startActivity(new Intent(context, screen));
    }

    /** The drawable's bitmap as JPEG bytes at quality 80. */
    public static byte[] getFileDataFromDrawable(Drawable drawable) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
