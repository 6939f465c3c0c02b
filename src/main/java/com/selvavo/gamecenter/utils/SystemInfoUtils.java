package com.selvavo.gamecenter.utils;

import android.os.Build;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

/**
 * Device figures as text. RAM and storage come as "12.34 GB", so callers can strip them down to
 * the number; fetchCpuLoad is the first cpu line of /proc/stat ("cpu user nice system idle ...").
 */
public class SystemInfoUtils {

    /**
     * A double, so the division below keeps the fraction; the product itself still fits an int.
     */
    private static final double GIGABYTE = 1024 * 1024 * 1024;

    public static String fetchCpuName() {
        String hardware = readLine("/proc/cpuinfo", "Hardware");
        if (hardware == null) {
            hardware = readLine("/proc/cpuinfo", "model name");
        }
        // Keeps the text after the first colon, e.g. "Hardware : abc" gives "abc"; with neither
        // line found, Build.HARDWARE.
        return hardware == null ? Build.HARDWARE : hardware.substring(hardware.indexOf(':') + 1).trim();
    }

    public static String fetchSystemTotalRam() {
        return memInfoInGigabytes("MemTotal");
    }

    public static String fetchSystemFreeRam() {
        return memInfoInGigabytes("MemAvailable");
    }

    public static String getDeviceName() {
        // Avoids repeating the maker when the model name already starts with it.
        if (Build.MODEL.toLowerCase(Locale.US).startsWith(Build.MANUFACTURER.toLowerCase(Locale.US))) {
            return Build.MODEL;
        }
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String fetchTotalSpace() {
        return inGigabytes(Environment.getExternalStorageDirectory().getTotalSpace());
    }

    public static String fetchFreeSpace() {
        return inGigabytes(Environment.getExternalStorageDirectory().getFreeSpace());
    }

    public static String fetchCpuLoad() {
        // The trailing space skips the per-core lines cpu0, cpu1 and so on; an unreadable file
        // gives an empty string.
        String load = readLine("/proc/stat", "cpu ");
        return load == null ? "" : load;
    }

    /* /proc/meminfo gives kilobytes, e.g. "MemTotal:       16318412 kB" */
    private static String memInfoInGigabytes(String key) {
        String line = readLine("/proc/meminfo", key + ":");
        // Stripping non-digits leaves 16318412, which is 15.56 GB; a missing key gives 0.00 GB.
        long kilobytes = line == null ? 0 : Long.parseLong(line.replaceAll("[^0-9]", ""));
        return inGigabytes(kilobytes * 1024);
    }

    private static String inGigabytes(long bytes) {
        // Locale.US keeps the decimal point a dot, so callers can parse the number.
        return String.format(Locale.US, "%.2f GB", bytes / GIGABYTE);
    }

    /* The first line of the file that starts with prefix, or null */
    private static String readLine(String path, String prefix) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(prefix)) {
                    return line;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
