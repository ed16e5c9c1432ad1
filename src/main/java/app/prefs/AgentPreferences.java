/*
 * Static accessors for agent profile values kept in the app's default SharedPreferences. Each
 * getter reads one string key and returns an empty-string default when the key was never written,
 * so callers get that rather than null. The two setters write an OTP-verified flag and a customer
 * phone number.
 */
package app.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

public class AgentPreferences {

    public static String getCategory(Context context) {
        return
                PreferenceManager.getDefaultSharedPreferences(context).getString("category", "");
    }

    public static String getMobile(Context context) {
        return
                PreferenceManager.getDefaultSharedPreferences(context).getString(
                        "mobile",
                        ""
                );
    }

    public static String getAgentName(Context context) {
        return
                PreferenceManager.getDefaultSharedPreferences(context).getString(
                        "pref_agentname",
                        ""
                );
    }
    public static String getFsanosName(Context context) {
        return
                PreferenceManager.getDefaultSharedPreferences(context).getString(
                        "pref_fsanos_name",
                        ""
                );
    }

    /**
     * Keys are read exactly as spelled, such as pref_brachcode; a value stored under any other
     * spelling is not found and yields the default.
     */
    public static String getBranchCode(Context context) {
        return
                PreferenceManager.getDefaultSharedPreferences(context).getString(
                        "pref_brachcode",
                        ""
                );
    }

    public static String getFloatAccount(Context context) {
        return
                PreferenceManager.getDefaultSharedPreferences(context).getString(
                        "pref_floataccount",
                        ""
                );
    }

    public static String getVirtualAccount(Context context) {
        return
                PreferenceManager.getDefaultSharedPreferences(context).getString(
                        "virtualAccount",
                        ""
                );
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after sees the new value.
     */
    public static void setOtpVerified(Context context, boolean verified) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(
                "otp_veryfy",
                verified
        ).apply();
    }

    /**
     * String.valueOf turns a null phone number into the four-letter text null, which is then
     * stored.
     */
    public static void setCustomerPhoneNo(Context context, String phoneNo) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(
                "customerphoneno",
                String.valueOf(phoneNo)
        ).apply();
    }
}
