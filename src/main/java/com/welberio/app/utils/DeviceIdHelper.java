/*
 * Finds a MAC address string for the device by trying sources in a fixed order and returning the
 * first one that passes isGoodMac. The sources are the Wi-Fi connection info of the current
 * application, the first line of address files under /sys/class/net, named network interfaces, any
 * non-loopback interface, and system properties read by reflection. Each source helper normalizes
 * its value, checks it again and returns null on any exception, so the caller only has to test for
 * a good value. If every source fails, a SHA-256 hash of the Android ID and Build fields gives a
 * repeatable value.
 */
package com.welberio.app.utils;

import android.app.ActivityThread;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Scanner;

/**
 * Helper class to generate stable device identifiers
 */
public final class DeviceIdHelper {

    /**
     * Returns uppercase colon-separated text such as "AA:BB:CC:DD:EE:FF". The order of the checks
     * below sets which value wins when several sources return good values.
     */
    public static String getDeviceMac() {
        String mac = wifiManagerMac();
        if (isGoodMac(mac)) return mac;

        // Each readMacFile call reads only the first line of the file and returns null if the file
        // is missing or empty.
        mac = readMacFile("/sys/class/net/wlan0/address");
        if (isGoodMac(mac)) return mac;

        mac = readMacFile("/sys/class/net/eth0/address");
        if (isGoodMac(mac)) return mac;

        mac = readMacFile("/sys/class/net/eth1/address");
        if (isGoodMac(mac)) return mac;

        mac = readMacFile("/sys/class/net/wlan1/address");
        if (isGoodMac(mac)) return mac;

        mac = readMacFile("/sys/class/net/ra0/address");
        if (isGoodMac(mac)) return mac;

        mac = readMacFile("/sys/class/net/wifi0/address");
        if (isGoodMac(mac)) return mac;

        mac = readMacFile("/sys/class/net/usb0/address");
        if (isGoodMac(mac)) return mac;

        mac = readMacFile("/sys/class/net/en0/address");
        if (isGoodMac(mac)) return mac;

        mac = macFromInterface("eth0");
        if (isGoodMac(mac)) return mac;

        mac = macFromInterface("wlan0");
        if (isGoodMac(mac)) return mac;

        mac = macFromInterface("eth1");
        if (isGoodMac(mac)) return mac;

        mac = macFromInterface("wlan1");
        if (isGoodMac(mac)) return mac;

        mac = macFromInterface("p2p0");
        if (isGoodMac(mac)) return mac;

        mac = macFromInterface("ap0");
        if (isGoodMac(mac)) return mac;

        mac = macFromInterface("mlan0");
        if (isGoodMac(mac)) return mac;

        // Used only after the named interfaces fail; it returns the first good address found in
        // the enumeration.
        mac = macFromAllInterfaces();
        if (isGoodMac(mac)) return mac;

        mac = systemPropertyMac("ro.boot.wifimacaddr");
        if (isGoodMac(mac)) return mac;

        mac = systemPropertyMac("ro.boot.macaddr");
        if (isGoodMac(mac)) return mac;

        mac = systemPropertyMac("ro.boot.ethernetmac");
        if (isGoodMac(mac)) return mac;

        mac = systemPropertyMac("persist.sys.mac");
        if (isGoodMac(mac)) return mac;

        mac = systemPropertyMac("persist.vendor.wifi.mac");
        if (isGoodMac(mac)) return mac;

        // Generate a stable, locally administered MAC from device fields
        // when the OS does not expose a usable hardware MAC.
        mac = stableAndroidMac();
        if (isGoodMac(mac)) return mac;

        // Only reached if the generated value fails isGoodMac, which cannot happen for its 0x06
        // first byte.
        return "00:00:00:00:00:00";
    }

    private static String wifiManagerMac() {
        try {
            // Gets the application through the hidden ActivityThread API, so this helper needs no
            // Context argument. A null means no application exists yet.
            Context app = ActivityThread.currentApplication();
            if (app == null) return null;

            Context ctx = app.getApplicationContext();
            Object service = ctx.getSystemService(Context.WIFI_SERVICE);
            if (!(service instanceof WifiManager)) return null;

            WifiInfo info = ((WifiManager) service).getConnectionInfo();
            if (info == null) return null;

            String mac = normalizeMac(info.getMacAddress());
            return isGoodMac(mac) ? mac : null;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Reads the property by reflection. An empty default becomes "", which fails isGoodMac, so
     * missing keys give null.
     */
    private static String systemPropertyMac(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            java.lang.reflect.Method get = systemProperties.getMethod("get", String.class, String.class);
            String mac = normalizeMac((String) get.invoke(null, key, ""));
            return isGoodMac(mac) ? mac : null;
        } catch (Exception ignored) {
            return null;
        }
    }

    private static String macFromInterface(String name) {
        try {
            NetworkInterface nif = NetworkInterface.getByName(name);
            if (nif == null) return null;

            String mac = bytesToMac(nif.getHardwareAddress());
            return isGoodMac(mac) ? mac : null;
        } catch (Exception ignored) {
            return null;
        }
    }

    private static String macFromAllInterfaces() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) return null;

            while (interfaces.hasMoreElements()) {
                NetworkInterface nif = interfaces.nextElement();
                if (nif.isLoopback()) continue;

                String mac = bytesToMac(nif.getHardwareAddress());
                if (isGoodMac(mac)) return mac;
            }
        } catch (Exception ignored) {
            return null;
        }
        return null;
    }

    /**
     * Only 6-byte addresses are accepted. Each byte is masked with 0xFF so a negative byte such as
     * -86 prints as "AA" and not as a sign-extended value.
     */
    private static String bytesToMac(byte[] bytes) {
        if (bytes == null || bytes.length != 6) return null;

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) builder.append(":");
            builder.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return builder.toString();
    }

    /**
     * The finally block closes the Scanner on every return path, including the early return for an
     * empty file.
     */
    private static String readMacFile(String path) {
        Scanner scanner = null;
        try {
            File file = new File(path);
            if (!file.exists()) return null;

            scanner = new Scanner(file);
            if (!scanner.hasNextLine()) return null;

            String mac = normalizeMac(scanner.nextLine());
            return isGoodMac(mac) ? mac : null;
        } catch (Exception ignored) {
            return null;
        } finally {
            if (scanner != null) {
                try {
                    scanner.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Normalizes again, so callers may pass raw text. For example, "aa-bb-cc-dd-ee-ff" becomes
     * "AA:BB:CC:DD:EE:FF" and is accepted, because 0xAA is 170, which is even.
     */
    private static boolean isGoodMac(String mac) {
        if (mac == null) return false;

        String value = normalizeMac(mac);
        // The pattern needs exactly six two-digit hex groups. Dots, missing colons or extra spaces
        // inside the value make it fail.
        if (!value.matches("^([0-9A-F]{2}:){5}[0-9A-F]{2}$")) return false;

        // These three values are rejected even though they match the pattern.
        if (value.equals("00:00:00:00:00:00")) return false;
        if (value.equals("02:00:00:00:00:00")) return false;
        if (value.equals("FF:FF:FF:FF:FF:FF")) return false;

        // Avoid multicast MACs.
        int firstByte = Integer.parseInt(value.substring(0, 2), 16);
        // The low bit of the first octet marks multicast. For example, "01:00:5E:…" gives 1 & 1 =
        // 1 and is rejected.
        return (firstByte & 1) == 0;
    }

    /**
     * Trims the text, converts it to uppercase and swaps '-' for ':'. It does not add missing
     * separators or pad single digits.
     */
    private static String normalizeMac(String mac) {
        if (mac == null) return null;
        return mac.trim()
                .toUpperCase(Locale.US)
                .replace("-", ":");
    }

    /**
     * The seed depends only on the Android ID and fixed Build fields, so repeated calls on the
     * same device give the same result.
     */
    private static String stableAndroidMac() {
        try {
            String seed = "welberio:" +
                    getAndroidId() + ":" +
                    Build.MANUFACTURER + ":" +
                    Build.MODEL + ":" +
                    Build.DEVICE + ":" +
                    Build.HARDWARE + ":" +
                    Build.PRODUCT + ":" +
                    Build.ID;

            // Only the first 6 of the 32 digest bytes are used.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes("UTF-8"));
            byte[] mac = new byte[6];
            System.arraycopy(digest, 0, mac, 0, mac.length);

            // Locally administered, unicast address.
            mac[0] = 0x06;
            // After the first byte is set to 0x06 (binary 00000110), the low bit is 0 and the next
            // bit is 1. The first octet is therefore "06", which passes the multicast check.
            String value = bytesToMac(mac);
            return isGoodMac(value) ? value : "06:44:52:41:4B:38";
        } catch (Exception ignored) {
            return "06:44:52:41:4B:38";
        }
    }

    /**
     * Returns "" when there is no application, no value, or an error. The seed then still builds
     * from the Build fields alone.
     */
    private static String getAndroidId() {
        try {
            Context app = ActivityThread.currentApplication();
            if (app == null) return "";

            String androidId = Settings.Secure.getString(
                    app.getContentResolver(),
                    Settings.Secure.ANDROID_ID
            );
            return androidId == null ? "" : androidId;
        } catch (Exception ignored) {
            return "";
        }
    }
}
