/*
 * Keeps process-wide settings in one lazily created shared instance, with constants for the
 * shared-preference keys used elsewhere. The instance caches a seed key made from the device ID
 * and a temp folder on external storage. Both use the empty string to mean "not yet computed". It
 * also holds a region flag that starts as true.
 */
package com.seltadex.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class RFEnvironment {

    public static final boolean LOG = false;

    public static final String PREF_IS_SHOW_ADMOB_FULL_BANNER = "PREF_IS_SHOW_ADMOB_FULL_BANNER";
    public static final String PREF_JSON_FULL_BANNER_COUNT = "PREF_JSON_FULL_BANNER_COUNT";
    public static final String PREF_PROVISION = "PREF_PROVISION";

    /**
     * volatile is what makes the double-checked locking in getInstance work, so another thread
     * never sees a half-constructed instance.
     */
    private static volatile RFEnvironment singleton = null;

    public RFEnvironment() { }

    private String seedKey = "";
    private String appPath = "";
    private boolean isKorea = true;

    /**
     * The first null check skips the lock once the instance exists; the second, inside the lock,
     * stops two racing threads from each creating an instance.
     */
    public static RFEnvironment getInstance() {
        if (singleton == null) {
            synchronized (RFEnvironment.class) {
                if (singleton == null) {
                    singleton = new RFEnvironment();
                }
            }
        }
        return singleton;
    }

    /**
     * The next getInstance call builds a fresh instance, so the cached seed key and path are lost
     * and isKorea returns to true.
     */
    public static void releaseInstance() {
        if (singleton != null) {
            singleton = null;
        }
    }

    /**
     * The device ID is encrypted with itself as the key. If the ID is empty or encryption throws,
     * seedKey stays empty and the work is retried on the next call.
     */
    public String getSeedKey(Context context) {
        if (seedKey.equals("")) {
            try {
                String deviceId = Utils.getDeviceID(context, Utils.SecondDeviceId.MAC);
                if (!Utils.isEmptyString(deviceId)) {
                    seedKey = SimpleCrypto.encrypt(deviceId, deviceId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return seedKey;
    }

    public String getAppPath() {
        if (appPath.equals("")) {
            // The path is cached before the folder is created, so if an IOException occurs later
            // calls return it without trying to create the folder again.
            appPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/RF/temp/";

            try {
                File saveDir = new File(appPath);
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }
                // A .nomedia file tells Android media scanners to skip this folder, so temp files
                // do not show up in galleries.
                File noMediaFile = new File(appPath, ".nomedia");
                if (!noMediaFile.exists()) {
                    noMediaFile.createNewFile();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return appPath;
    }

    /**
     * Passing an empty string makes the next getSeedKey call derive the key from the device ID
     * again.
     */
    public void setSeedKey(String seedKey) {
        this.seedKey = seedKey;
    }

    public void setIsKorea(boolean isKorea) {
        this.isKorea = isKorea;
    }

    public boolean isKorea() {
        return isKorea;
    }
}
