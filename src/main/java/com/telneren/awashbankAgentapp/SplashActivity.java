/*
 * Runs a chain of emulator and root checks when the splash screen is created, then either blocks
 * the app with a non-cancelable dialog or schedules routing after a delay. The stages run in a
 * fixed order: build-property matching plus a score, file probes through RootDetector, kernel
 * driver text, launcher, installed and running packages, a second build-property pass, and finally
 * root signs such as a test-keys build, su binaries and a which su lookup. Each stage after the
 * first runs only while isroot is still false, so the first hit skips every later probe, including
 * the package queries and the process spawn. On a hit onCreate returns before the handler exists;
 * otherwise a SplashRouteRunnable is posted after 3000 ms.
 */
package com.telneren.awashbankAgentapp;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import app.agent.listeners.SplashDismissAction;
import app.agent.listeners.SplashRouteRunnable;

import app.security.RootDetector;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Only one of the two fields is set in a given onCreate: the dialog on the blocked path, the
 * handler on the allowed path.
 */
public class SplashActivity extends AppCompatActivity{

    /**
     * Created only when a check flags the device; stays null when routing goes ahead.
     */
    public SweetAlertDialog rootDialog;
    /**
     * Created only after every check passed, so it is still null when the block dialog is shown.
     */
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Score build properties that are typical for emulators
        String product = Build.PRODUCT;
        // Counts how many of the seven property groups below match. One match alone is tolerated,
        // and two or more set isroot. For example, HARDWARE ranchu with MODEL sdk scores 2 and is
        // flagged, even though neither value hits any direct test in the first pass.
        int emulatorScore = 0;
        if (product.equals("sdk_x86_64") || product.equals("sdk_google_phone_x86")
                || product.equals("sdk_google_phone_x86_64") || product.equals("sdk_google_phone_arm64")
                || product.equals("vbox86p")) {
            emulatorScore++;
        }
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.equals("unknown")) {
            emulatorScore++;
        }
        String brand = Build.BRAND;
        if (brand.equals("generic") || brand.equalsIgnoreCase("android") || brand.equals("generic_arm64")
                || brand.equals("generic_x86") || brand.equals("generic_x86_64")) {
            emulatorScore++;
        }
        String device = Build.DEVICE;
        if (device.equals("generic") || device.equals("generic_arm64") || device.equals("generic_x86")
                || device.equals("generic_x86_64") || device.equals("vbox86p")) {
            emulatorScore++;
        }
        String model = Build.MODEL;
        if (model.equals("sdk") || model.equals("Android SDK built for arm64") || model.equals("Android SDK built for armv7")
                || model.equals("Android SDK built for x86") || model.equals("Android SDK built for x86_64")) {
            emulatorScore++;
        }
        String hardware = Build.HARDWARE;
        if (hardware.equals("ranchu")) {
            emulatorScore++;
        }
        String fingerprint = Build.FINGERPRINT;
        // Substring tests, unlike the equality tests above, so any fingerprint carrying these
        // product names adds to the score.
        if (fingerprint.contains("sdk_google_phone_arm64") || fingerprint.contains("sdk_google_phone_armv7")) {
            emulatorScore++;
        }

        // The app refuses to run on emulators and rooted devices
        boolean isroot = fingerprint.startsWith("generic") || model.contains("google_sdk")
                || model.toLowerCase().contains("droid4x") || model.contains("Emulator")
                || model.contains("Android SDK built for x86") || manufacturer.contains("Genymotion")
                || hardware.equals("goldfish") || hardware.equals("vbox86") || product.equals("sdk")
                || product.startsWith("google_sdk") || product.equals("sdk_x86") || product.equals("vbox86p")
                || Build.BOARD.toLowerCase().contains("nox") || Build.BOOTLOADER.toLowerCase().contains("nox")
                || hardware.toLowerCase().contains("nox") || product.toLowerCase().contains("nox")
                || Build.SERIAL.toLowerCase().contains("nox") || Build.HOST.contains("Droid4x-BuildStation")
                || manufacturer.startsWith("iToolsAVM") || device.startsWith("iToolsAVM")
                || model.startsWith("iToolsAVM") || brand.startsWith("generic") || hardware.startsWith("vbox86")
                || (brand.startsWith("generic") && device.startsWith("generic"))
                || "google_sdk".equals(product)
                || emulatorScore >= 2;

        // Emulator files and kernel drivers
        if (!isroot) {
            // File probes run only when the build properties did not already flag the device. The
            // || skips later path groups once one call returns true.
            isroot = RootDetector.anyPresent(RootDetector.EMULATOR_FILES)
                    || RootDetector.anyPresent(RootDetector.EMULATOR_DEVICE_FILES)
                    || RootDetector.anyPresent(RootDetector.EMULATOR_SYSTEM_FILES);
            if (!isroot) {
                // /proc/tty/drivers lists the kernel's tty drivers and /proc/cpuinfo describes the
                // CPU. The start of each file is searched for any name in KNOWN_DRIVERS.
                File[] driverFiles = {new File("/proc/tty/drivers"), new File("/proc/cpuinfo")};
                // The label lets a match in the inner loop leave both loops at once. A plain break
                // would end only the inner loop and go on to the next file.
                driverScan:
                for (File file : driverFiles) {
                    // A missing or unreadable file is skipped and does not count as a hit.
                    if (file.exists() && file.canRead()) {
                        // A single read fills at most 1024 bytes, so only the start of each file
                        // is searched.
                        byte[] buffer = new byte[1024];
                        try {
                            InputStream stream = new FileInputStream(file);
                            stream.read(buffer);
                            stream.close();
                        } catch (Exception e) {
                            // A read failure is only logged, and the scan goes on with whatever
                            // the buffer holds.
                            e.printStackTrace();
                        }
                        // The bytes are decoded with the platform default charset. Unused trailing
                        // zero bytes become NUL characters, which do not affect the contains test.
                        String content = new String(buffer);
                        for (String driver : RootDetector.KNOWN_DRIVERS) {
                            if (content.contains(driver)) {
                                isroot = true;
                                break driverScan;
                            }
                        }
                    }
                }
                if (!isroot) {
                    // The last file groups, checked only when neither the earlier file groups nor
                    // the driver text matched.
                    isroot = RootDetector.anyPresent(RootDetector.EMULATOR_RUNTIME_FILES)
                            || RootDetector.anyPresent(RootDetector.EMULATOR_EXTRA_FILES);
                }
            }
        }

        // Emulator launchers, installed packages and running services
        if (!isroot) {
            // Any launcher activity, installed application or running service whose package or
            // class name has one of the listed prefixes flags the device.
            PackageManager packageManager = getPackageManager();
            // A MAIN plus LAUNCHER intent resolves only to apps with a launcher entry. The
            // installed-application scan below also covers apps without one.
            Intent launcherIntent = new Intent(Intent.ACTION_MAIN, null);
            launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(launcherIntent, 0)) {
                if (resolveInfo.activityInfo.packageName.startsWith("com.bluestacks.")) {
                    isroot = true;
                    break;
                }
            }
            if (!isroot) {
                // The whole installed list is walked until the first name matches. GET_META_DATA
                // plays no part in the name test.
                for (ApplicationInfo applicationInfo : packageManager.getInstalledApplications(PackageManager.GET_META_DATA)) {
                    String packageName = applicationInfo.packageName;
                    // The cn.itools. prefix counts only when Build.PRODUCT also has the matching
                    // prefix, so that package alone does not flag a device.
                    if (packageName.startsWith("com.vphone.") || packageName.startsWith("com.bignox.")
                            || packageName.startsWith("me.haima.") || packageName.startsWith("com.bluestacks.")
                            || (packageName.startsWith("cn.itools.") && Build.PRODUCT.startsWith("iToolsAVM"))
                            || packageName.startsWith("com.kop.") || packageName.startsWith("com.kaopu.")
                            || packageName.startsWith("com.microvirt.")
                            || packageName.equals("com.google.android.launcher.layouts.genymotion")) {
                        isroot = true;
                        break;
                    }
                }
            }
            if (!isroot) {
                ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                // At most 30 running services are asked for, and the first whose class name has
                // the prefix flags the device.
                for (ActivityManager.RunningServiceInfo serviceInfo : activityManager.getRunningServices(30)) {
                    if (serviceInfo.service.getClassName().startsWith("com.bluestacks.")) {
                        isroot = true;
                        break;
                    }
                }
            }
        }

        // Second pass over the build properties
        if (!isroot) {
            // Repeats several first-pass tests and adds broader ones, such as an unknown
            // fingerprint prefix or a product containing emulator or simulator. Because this pass
            // runs only when the first pass was false, only the tests that are new here can change
            // the result.
            isroot = fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                    || model.contains("Android SDK built for x86") || manufacturer.contains("Genymotion")
                    || (brand.startsWith("generic") && device.startsWith("generic"))
                    || "google_sdk" == product || model.toLowerCase().contains("droid4x")
                    || model.contains("Emulator") || model.contains("Android SDK built for x86")
                    || "goldfish".contains(hardware) || "ranchu".contains(hardware)
                    || hardware == "vbox86" || hardware == "ranchu" || hardware.toLowerCase().contains("nox")
                    || fingerprint.startsWith("generic") || product == "sdk" || product == "vbox86p"
                    || product.toLowerCase().contains("nox") || Build.BOARD.toLowerCase().contains("nox")
                    || brand.startsWith("generic")
                    || (manufacturer.contains("Genymotion") && device.startsWith("generic"))
                    || manufacturer.contains("Genymotion") || product.contains("sdk_google")
                    || product.contains("google_sdk") || product.contains("sdk_x86")
                    || product.contains("sdk_gphone64_arm64") || product.contains("vbox86p")
                    || product.contains("emulator") || product.contains("simulator")
                    || product == "sdk_gphone64_arm64";
        }

        // Root indicators: test-keys build, su binaries, su on the path
        if (!isroot) {
            // Root checks start here and run only when no emulator sign was found.
            String buildTags = Build.TAGS;
            // The null check keeps a missing tag string from throwing. A test-keys tag marks a
            // build signed with test keys rather than release keys.
            isroot = buildTags != null && buildTags.contains("test-keys");
            if (!isroot) {
                String[] suPaths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                        "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                        "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
                // Existence alone decides: the file is never opened or run, and the first existing
                // path stops the loop.
                for (String path : suPaths) {
                    if (new File(path).exists()) {
                        isroot = true;
                        break;
                    }
                }
            }
            if (!isroot) {
                Process process = null;
                try {
                    // Runs which su as a child process. Any output line means which found an su on
                    // its search path.
                    process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                    // Only the first output line is read. Empty output makes readLine return null,
                    // which leaves isroot false.
                    isroot = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null;
                } catch (Throwable t) {
                    // Any failure to start or read the process, such as which itself being absent,
                    // counts as not rooted.
                    isroot = false;
                } finally {
                    if (process != null) {
                        // Because destroy runs in finally, the child process is ended whether the
                        // read succeeded or threw.
                        process.destroy();
                    }
                }
            }
        }

        if (isroot) {
            // The dialog type is passed as the raw number 3, the same value showDialog in
            // TransactionsOtpValidation uses.
            rootDialog = new SweetAlertDialog(SplashActivity.this, 3);
            // The dialog cannot be cancelled, and the cancel button is hidden in two ways, so the
            // confirm button handled by SplashDismissAction is the only way out.
            rootDialog.setCancelable(false);
            rootDialog.setTitleText("Sorry!");
            rootDialog.setContentText("Your Phone is Rooted and this Application is not Authorised to run on rooted Devices.");
            rootDialog.showCancelButton(false);
            // The button is hidden only when getButton returns one; showCancelButton(false) above
            // already asks for the same result.
            Button cancelButton = rootDialog.getButton(SweetAlertDialog.BUTTON_CANCEL);
            if (cancelButton != null) {
                cancelButton.setVisibility(View.GONE);
            }
            rootDialog.setCancelClickListener(null);
            rootDialog.setConfirmClickListener(new SplashDismissAction(this));
            rootDialog.show();
            // Returning here leaves handler null and posts no route, so the app stays on this
            // dialog.
            return;
        }
        ImageView logo2 = (ImageView) findViewById(R.id.logo_up);
        handler = new Handler();
        String device_unique_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID).toUpperCase();
        // Routing is handed to SplashRouteRunnable after a fixed 3000 ms delay. The handler was
        // created here on the main thread, so the runnable runs on that thread's looper.
        handler.postDelayed(new SplashRouteRunnable(this),3000);
    }
}
