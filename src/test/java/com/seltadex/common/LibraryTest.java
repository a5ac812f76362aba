/*
 * Robolectric tests of the library layer run against the SDK stubs. They cover how the seed key is
 * made and kept, the app's temp folder, the offerwall hub's Tnk point handling, and the Adpopcorn
 * wrapper's user ID, session, reward and push calls. Stub SDKs and RFEnvironment keep static state
 * that outlives a test. Tests therefore release the singleton, set TnkSession.points, or clear the
 * pending rewards and push list around the steps that depend on them.
 */
package com.seltadex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.igaworks.IgawCommon;
import com.igaworks.adpopcorn.IgawAdpopcorn;
import com.igaworks.adpopcorn.IgawAdpopcornExtension;
import com.igaworks.adpopcorn.cores.model.APClientRewardItem;
import com.igaworks.liveops.IgawLiveOps;
import com.seltadex.common.ads.RFAdpopcorn;
import com.seltadex.common.ads.RFOfferwallStatic;
import com.tnkfactory.ad.TnkSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void seedKeyIsTheDeviceIdEncryptedWithItself() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        // A connection whose MAC is empty makes the MAC fallback yield nothing, so the device ID
        // alone decides the seed key.
        WifiInfo noMac = ShadowWifiInfo.newInstance();
        shadowOf(noMac).setMacAddress("");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(noMac);

        // This drops any key kept by an earlier test.
        RFEnvironment.releaseInstance();
        // With no ID at all the key is empty, and the next call below shows an empty key is not
        // kept.
        assertEquals("", RFEnvironment.getInstance().getSeedKey(app));

        shadowOf(tm).setDeviceId("358240051111110");
        String seedKey = RFEnvironment.getInstance().getSeedKey(app);
        // The ID is encrypted with itself as the seed. SimpleCrypto's deterministic output makes
        // the exact value comparable.
        assertEquals(SimpleCrypto.encrypt("358240051111110", "358240051111110"), seedKey);
        assertNotEquals("358240051111110", seedKey);

        shadowOf(tm).setDeviceId("another");
        // Once a non-empty key exists, a changed device ID no longer changes it.
        assertEquals(seedKey, RFEnvironment.getInstance().getSeedKey(app));
        RFEnvironment.releaseInstance();
        shadowOf(tm).setDeviceId("358240051111110");
        // After release, the key is rebuilt from the same ID and matches the earlier one exactly.
        assertEquals(seedKey, RFEnvironment.getInstance().getSeedKey(app));
    }

    @Test
    public void appPathMakesTempFolderWithNoMedia() {
        String path = RFEnvironment.getInstance().getAppPath();
        // getAppPath points at RF/temp/ under external storage and, per the next line, creates a
        // .nomedia file there so media scanners skip the folder.
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/RF/temp/", path);
        assertTrue(new File(path, ".nomedia").isFile());
    }

    @Test
    public void offerwallHubPassesTnkPointsOnceAndDropsZero() {
        RFOfferwallStatic.init(Robolectric.setupActivity(Activity.class));
        final List<String> done = new ArrayList<>();
        RFOfferwallStatic.OnRFOfferwallListener listener = new RFOfferwallStatic.OnRFOfferwallListener() {
            @Override
            public void onDone(int point, String offerName) {
                done.add(point + offerName);
            }
        };
        // This sets the stub's static balance. The first check passes all 30 and withdraws them,
        // so the second sees 0 and calls nothing.
        TnkSession.points = 30;
        RFOfferwallStatic.offersPointCheck(listener);
        RFOfferwallStatic.offersPointCheck(listener);

        // A zero-quantity reward is not passed to the listener and is never marked given, so it
        // stays in the pending list.
        APClientRewardItem zero = new APClientRewardItem("zero", 0);
        IgawAdpopcornExtension.pending.add(zero);
        RFOfferwallStatic.mRFAdpopcorn.pointCheck();
        assertEquals(List.of("30[Tnk]"), done);
        assertEquals(List.of(zero), IgawAdpopcornExtension.pending);
        // The list is cleared so the zero item does not reach the next test through the static
        // list.
        IgawAdpopcornExtension.pending.clear();
    }

    @Test
    public void adpopcornRewardsSessionsAndPushes() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final List<String> rewards = new ArrayList<>();
        // The listener returns List.add's result, which is true for an ArrayList.
        RFAdpopcorn adpopcorn = new RFAdpopcorn(activity, new RFAdpopcorn.OnRFAdpopcornListener() {
            @Override
            public boolean onSuccess(int point, String offerName) {
                return rewards.add(point + offerName);
            }
        });
        // The wrapper sets the Adpopcorn user ID to the Base64 of the device UUID; decoding it
        // gives the UUID back.
        assertEquals(Utils.getDeviceUUID(activity),
                new String(Base64.getDecoder().decode(IgawCommon.userId), StandardCharsets.UTF_8));
        // Building the wrapper opens a session in the stub.
        assertTrue(IgawCommon.sessionOpen);

        IgawAdpopcornExtension.pending.add(new APClientRewardItem("key", 120));
        adpopcorn.pointCheck();
        assertEquals(List.of("120[AdPOPcorn]"), rewards);
        // The 120 item leaves the pending list, which the stub does only in didGiveRewardItem, so
        // the reward was confirmed.
        assertTrue(IgawAdpopcornExtension.pending.isEmpty());

        adpopcorn.show();
        assertTrue(IgawAdpopcorn.offerwallOpened);
        adpopcorn.onPause();
        // onPause ends the session the constructor opened.
        assertFalse(IgawCommon.sessionOpen);

        // The push list is static and may hold entries from earlier tests.
        IgawLiveOps.pushes.clear();
        adpopcorn.crientBasicPush(activity, 60, "basic", 1, true);
        adpopcorn.crientBigPush(activity, 60, "text", "title", "big", "summary", 2, false);
        adpopcorn.pushEnable(activity, false);
        // The stub records a basic push's content text but a big push's big text, so "big" checks
        // that the big push's third string reaches bigText.
        assertEquals(List.of("basic", "big"), IgawLiveOps.pushes);
        // pushEnable(false) turned the live-ops service off.
        assertFalse(IgawLiveOps.enabled);
    }
}
