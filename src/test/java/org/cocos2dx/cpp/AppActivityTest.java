/*
 * Robolectric tests that launch AppActivity and drive its notice, deep links, sharing, full-screen
 * ad and progress dialog through the SDK stubs. Agreement is stored as a boolean under
 * RFEnvironment.PREF_PROVISION in the package-named preferences. startAgreed sets it before
 * launching, so the notice is skipped and start() runs within setup(). Work posted to the main
 * looper, such as the stub ad load, the banner's delayed show and a dialog's cancel callback, runs
 * only when a test idles the looper, so assertions that depend on it follow idle() or idleFor().
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.igaworks.IgawCommon;
import com.mocoplex.adlib.AdlibAdViewContainer;
import com.seltadex.common.RFEnvironment;
import com.seltadex.common.RFProgressDialog;
import com.seltadex.common.Utils;
import com.seltadex.common.ads.RFAdmobFullBanner;
import com.seltadex.common.ads.RFFaceBookShare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app from its start. Run alone, `mvn test -Dtest=AppActivityTest`, it is the app's start
 * command here.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * This intent extra holds a deep link as JSON with market and web fields, as the deep-link
     * test builds it.
     */
    private static final String DEEP_LINK = "com.igaworks.liveops.deepLink";

    private boolean provisioned(Context context) {
        // The default is false, so a missing flag counts as not agreed.
        return Utils.getSharedPreferencesBooleanValue(context, Context.MODE_PRIVATE, RFEnvironment.PREF_PROVISION, false);
    }

    private AppActivity startAgreed(Intent intent) {
        Context app = RuntimeEnvironment.getApplication();
        // Preferences are named after the package, so a flag set through the application is seen
        // by the activity.
        Utils.setSharedPreferencesBooleanValue(app, Context.MODE_PRIVATE, RFEnvironment.PREF_PROVISION, true);
        return Robolectric.buildActivity(AppActivity.class, intent).setup().get();
    }

    private void idle() {
        // This runs every task queued on the main looper that is due now, without moving the clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreeSavesConsentAndStartsTheAppThenNoNoticeShows() {
        // sessionOpen is static in the stub; resetting it makes the later assertion prove that
        // start() opened a session.
        IgawCommon.sessionOpen = false;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        // There is no agreement yet, so start() has not run and no helper exists.
        assertNull(activity.mRFAdLib);

        // The positive button reaches onOK, so start() runs; the notice also stores the agreement,
        // as checked below.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(notice.isShowing());
        assertTrue(provisioned(activity));
        assertTrue(IgawCommon.sessionOpen);

        ViewGroup content = activity.findViewById(android.R.id.content);
        // start() adds the ad layout last, so it is the final child of the content view.
        LinearLayout adLayout = (LinearLayout)content.getChildAt(content.getChildCount() - 1);
        assertTrue(adLayout.getChildAt(0) instanceof AdlibAdViewContainer);
        // The banner is not marked shown right after start(); it becomes so only after 100 ms of
        // main-looper time have passed.
        assertFalse(activity.mRFAdLib._isShow);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.mRFAdLib._isShow);

        AppActivity second = Robolectric.buildActivity(AppActivity.class).setup().get();
        // With the agreement saved, no new dialog appears: the latest one is still the first
        // activity's notice, and start() has already run.
        assertSame(notice, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(second.mRFAdLib != null);
    }

    @Test
    public void exitFinishesAndSavesNothing() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The negative button reaches onEXIT, which finishes the activity without building
        // anything.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertFalse(provisioned(activity));
        assertNull(activity.mRFAdLib);
    }

    @Test
    public void deepLinksOpenMarketOrWebAndBadOnesNothing() {
        Intent launch = new Intent().putExtra(DEEP_LINK, "{\"market\":\"com.example.game\",\"web\":\"https://example.com/\"}");
        AppActivity activity = startAgreed(launch);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals("market://details?id=com.example.game", shadow.getNextStartedActivity().getDataString());
        assertNull(shadow.getNextStartedActivity());

        // A null market falls back to the web address, opened with ACTION_VIEW.
        activity.onNewIntent(new Intent().putExtra(DEEP_LINK, "{\"market\":null,\"web\":\"https://example.com/\"}"));
        Intent web = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/", web.getDataString());

        // Broken JSON, an object with neither field and an intent with no link each start nothing
        // and throw nothing.
        activity.onNewIntent(new Intent().putExtra(DEEP_LINK, "{market"));
        activity.onNewIntent(new Intent().putExtra(DEEP_LINK, "{}"));
        activity.onNewIntent(new Intent());
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void shareResultsReachTheListener() {
        AppActivity activity = startAgreed(new Intent());
        final List<String> results = new ArrayList<>();
        // The listener is set after launch because start() initialises the share helper with a
        // null listener.
        RFFaceBookShare.getInstance().setOnRFFaceBookShareListener(new RFFaceBookShare.OnRFFaceBookShareListener() {
            @Override
            public void onSuccess(Sharer.Result result) {
                results.add("success");
            }

            @Override
            public void onCancel() {
                results.add("cancel");
            }

            @Override
            public void onError(FacebookException error) {
                results.add("error");
            }
        });
        ShadowActivity shadow = shadowOf(activity);

        RFFaceBookShare.getInstance().show();
        // The stub share dialog starts ACTION_SEND for a result, with the shared link as its text.
        Intent share = shadow.getNextStartedActivityForResult().intent;
        assertEquals("https://play.google.com/store/apps/details?id=com.endking.hidephone&hl=ko",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // The result goes through AppActivity.onActivityResult to the callback manager. The second
        // share below is cancelled, so success then cancel arrive in order, and onError is never
        // reached here.
        shadow.receiveResult(share, Activity.RESULT_OK, null);

        RFFaceBookShare.getInstance().show();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("success", "cancel"), results);
    }

    @Test
    public void fullBannerShowsOnceLoaded() {
        AppActivity activity = startAgreed(new Intent());
        final List<String> events = new ArrayList<>();
        // This is a second banner, separate from the activity's own; its load completes only when
        // the looper runs, since the stub posts it.
        RFAdmobFullBanner banner = new RFAdmobFullBanner(activity);
        banner.setOnRFAdmobFullBannerListener(new RFAdmobFullBanner.OnRFAdmobFullBannerListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailedToLoad() {
                events.add("failed");
            }

            @Override
            public void onShowFail() {
                events.add("showFail");
            }

            @Override
            public void onClose() {
                events.add("close");
            }
        });
        // This show comes before the load is delivered, so it reports showFail. After idle() the
        // ad loads and the next show closes it. The stub's show() then spends the ad, so the last
        // show fails again.
        banner.show();
        idle();
        banner.show();
        banner.show();
        assertEquals(List.of("showFail", "loaded", "close", "showFail"), events);
    }

    @Test
    public void progressSpinnerShowsAndCancels() {
        AppActivity activity = startAgreed(new Intent());
        final boolean[] cancelled = {false};
        // Empty title and message, cancelable, with a listener that records the cancel.
        RFProgressDialog dialog = RFProgressDialog.show(activity, "", "", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                cancelled[0] = true;
            }
        });
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The dialog's content holds a ProgressBar as its first child.
        assertTrue(content.getChildAt(0) instanceof ProgressBar);

        dialog.cancel();
        // Dialog.cancel sends its cancel callback through the main looper, so the listener runs
        // only after idle().
        idle();
        assertTrue(cancelled[0]);
        assertFalse(dialog.isShowing());
    }
}
