package app.security;

import java.io.File;

/**
 * Files and kernel drivers that emulators leave on a device; SplashActivity blocks a device on
 * which any of them is found.
 */
public class RootDetector {

    /**
     * Every entry is an absolute path that is checked only for existence, never read.
     */
    public static final String[] EMULATOR_FILES = {
            "/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace", "/system/bin/qemu-props"};

    public static final String[] EMULATOR_DEVICE_FILES = {
            "/dev/socket/qemud", "/dev/qemu_pipe", "/dev/socket/genyd", "/dev/socket/baseband_genyd"};

    public static final String[] EMULATOR_SYSTEM_FILES = {
            "/system/lib/libdroid4x.so", "/system/bin/windroyed", "/system/bin/microvirtd",
            "/system/bin/nox-prop", "/system/bin/ttVM-prop", "/system/bin/droid4x-prop"};

    public static final String[] EMULATOR_RUNTIME_FILES = {
            "/data/.bluestacks.prop", "/data/bluestacks.prop", "/data/data/com.bluestacks.home"};

    public static final String[] EMULATOR_EXTRA_FILES = {
            "/fstab.andy", "/ueventd.andy.rc", "/fstab.nox", "/init.nox.rc", "/ueventd.nox.rc",
            "/init.goldfish.rc", "/init.ranchu.rc"};

    /**
     * These are driver names, not paths; anyPresent treats its entries as paths, so they need a
     * separate check.
     */
    public static final String[] KNOWN_DRIVERS = {"goldfish", "ranchu"};

    /**
     * Stops at the first path that exists; an empty array gives false.
     */
    public static boolean anyPresent(String[] paths) {
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
