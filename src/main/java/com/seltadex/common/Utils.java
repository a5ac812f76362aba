/*
 * Static helpers over Android system services: reading a device identifier, storing boolean flags,
 * turning HTML into styled text and opening a URL in a viewer. They keep no state of their own.
 * The two preference helpers share one preferences file named after the package, so a flag set
 * through any context of the app is read back through any other.
 */
package com.seltadex.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spanned;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Utils {

    /**
     * The ID that getDeviceID() falls back to when the phone's device ID cannot be read.
     */
    public enum SecondDeviceId {
        MAC
    }

    /**
     * The phone's device ID, else the second ID; empty when there is none.
     */
    public static String getDeviceID(Context context, SecondDeviceId secondDeviceId) {
        String deviceId = null;
        // Only a SecurityException from reading the phone's ID is swallowed; deviceId then stays
        // null so the fallback below can run.
        try {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } catch (SecurityException e) {
        }

        // The MAC is tried only when the caller asks for it. In LibraryTest, a connection with an
        // empty MAC makes the whole result empty.
        if (isEmptyString(deviceId) && secondDeviceId == SecondDeviceId.MAC) {
            WifiManager wm = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            deviceId = wm.getConnectionInfo().getMacAddress();
        }
        return deviceId == null ? "" : deviceId;
    }

    public static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean getSharedPreferencesBooleanValue(Context context, int mode, String key, boolean defValue) {
        return context.getSharedPreferences(context.getPackageName(), mode).getBoolean(key, defValue);
    }

    public static void setSharedPreferencesBooleanValue(Context context, int mode, String key, boolean value) {
        // apply() writes to disk in the background, but the in-memory value is visible to the next
        // read at once.
        context.getSharedPreferences(context.getPackageName(), mode).edit().putBoolean(key, value).apply();
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * A UUID made from the device's ANDROID_ID, so it stays the same for the device.
     */
    public static String getDeviceUUID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID becomes the text "null" through String.valueOf, so a fixed name-based
        // UUID still comes out.
        return UUID.nameUUIDFromBytes(String.valueOf(androidId).getBytes(StandardCharsets.UTF_8)).toString();
    }

    public static void startWeb(Context context, String url, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity needs this flag, so callers
        // pass true from such contexts.
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
