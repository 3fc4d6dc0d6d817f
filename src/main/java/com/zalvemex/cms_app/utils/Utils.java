package com.zalvemex.cms_app.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.util.UUID;

/**
 * Stored settings, device ids, hashes and toasts.
 */
public class Utils {
    /**
     * Every setting lives in this one private file. Renaming it loses all stored values.
     */
    private static final String PREFS_NAME = "cms_app";

    public static String getData(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void saveData(Context context, String key, String value) {
        // apply() writes to disk later, but a getData right after already sees the new value.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * The device ids below are "" when the device has none or refuses them (no permission, or
     * Android 10+ which keeps them from ordinary apps).
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return orEmpty(tm == null ? null : tm.getDeviceId());
        } catch (SecurityException | UnsupportedOperationException e) {
            // Either refusal gives "", the same as a device with no id.
            return "";
        }
    }

    public static String getIMSI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return orEmpty(tm == null ? null : tm.getSubscriberId());
        } catch (SecurityException | UnsupportedOperationException e) {
            return "";
        }
    }

    public static String getMAC(Context context) {
        try {
            // The application context is used because lint warns that a WifiManager taken from an
            // activity context can leak that activity.
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            String mac = orEmpty(info == null ? null : info.getMacAddress());
            // Android 6+ gives every app this value in place of the MAC.
            return "02:00:00:00:00:00".equals(mac) ? "" : mac;
        } catch (SecurityException e) {
            // Only SecurityException is caught here. Other exceptions reach the caller.
            return "";
        }
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String getMd5(String text) {
        return MD5.getMd5(text);
    }

    public static String getRandomMd5() {
        // Hashes a new UUID plus the time, so every call gives a different 32-character value.
        return MD5.getMd5(UUID.randomUUID().toString() + System.currentTimeMillis());
    }

    /**
     * The text between the first opening bracket and the closing bracket after it, ASCII and then
     * full-width, e.g. "店铺(连衣裙)" gives "连衣裙"; a title without such a pair comes back as it is.
     */
    public static String insideBrackets(String title) {
        // Nested pairs work: "a(b（c）)" gives "b（c）" from the ASCII pass, then "c". A null title
        // throws.
        return insideBrackets(insideBrackets(title, "(", ")"), "（", "）");
    }

    private static String insideBrackets(String text, String open, String close) {
        int start = text.indexOf(open);
        // The closing bracket is searched from the opening one, so "店)铺(裙)" gives "裙". An opening
        // bracket without a closing one leaves the text as it is, and "()" gives "".
        int end = start == -1 ? -1 : text.indexOf(close, start);
        return end == -1 ? text : text.substring(start + 1, end);
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
