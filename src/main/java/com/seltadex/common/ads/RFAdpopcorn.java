/*
 * Connects the Adpopcorn offerwall and LiveOps push services to the app. The constructor sets the
 * user ID to the Base64 of the device UUID, sets up LiveOps and the offerwall title, and starts a
 * session through onResume. pointCheck registers this object for reward results. onGetRewardInfo
 * then hands each reward to the listener and marks it as given only if the listener accepts it.
 * deepPush turns a push deep link into a store-page or web launch. The context must be an
 * Activity, and newIntent needs an AppActivity.
 */
package com.seltadex.common.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.igaworks.IgawCommon;
import com.igaworks.adpopcorn.IgawAdpopcorn;
import com.igaworks.adpopcorn.IgawAdpopcornExtension;
import com.igaworks.adpopcorn.cores.model.APClientRewardItem;
import com.igaworks.adpopcorn.interfaces.IAPClientRewardCallbackListener;
import com.igaworks.adpopcorn.style.ApStyleManager;
import com.igaworks.liveops.IgawLiveOps;
import com.seltadex.common.RFBase64;
import com.seltadex.common.Utils;
import com.seltadex.net.json.Sp_Util;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class RFAdpopcorn implements IAPClientRewardCallbackListener {

    public interface OnRFAdpopcornListener {

        /** Returns whether the points were taken; only then is the reward marked as given. */
        boolean onSuccess(int point, String offerName);
    }

    private OnRFAdpopcornListener mOnRFAdpopcornListener;
    private Context mContext;

    public RFAdpopcorn(Context context, OnRFAdpopcornListener l) {
        mContext = context;
        mOnRFAdpopcornListener = l;

        // The user ID comes from the device UUID, so the same device maps to the same ID in every
        // session.
        IgawCommon.setUserId(context, RFBase64.encode(Utils.getDeviceUUID(context)));
        IgawLiveOps.initialize(context);

        ApStyleManager.setOfferwallTitle("무료 코인 받기");

        // The session starts in the constructor, so a separate onResume is not needed on the first
        // launch.
        onResume();
    }

    /**
     * Passes the activity's current intent back through its own onNewIntent.
     */
    public void newIntent() {
        ((AppActivity)mContext).onNewIntent(((AppActivity)mContext).getIntent());
    }

    public void show() {
        IgawAdpopcorn.openOfferWall(mContext);
    }

    /**
     * The extra is JSON with optional "market" and "web" keys, and "market" wins when both are
     * present. For example, {"market":"a.b"} opens the store details page for id a.b. Malformed
     * JSON is ignored, and a missing or empty extra returns at once.
     */
    public void deepPush(Intent intent) {
        String deepLinkStr = intent.getStringExtra("com.igaworks.liveops.deepLink");
        if (deepLinkStr == null || deepLinkStr.equals("")) {
            return;
        }

        try {
            JSONObject json = new JSONObject(deepLinkStr);
            String market = Sp_Util.getJsonString(json, "market", "");
            String web = Sp_Util.getJsonString(json, "web", "");

            if (!market.equals("")) {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse("market://details?id=" + market));
                // NEW_TASK allows the launch from a context that is not an Activity.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(marketIntent);
            } else if (!web.equals("")) {
                Utils.startWeb(mContext, web, true);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Passes its arguments unchanged to the LiveOps normal client push; eventId identifies the
     * event.
     */
    public void crientBasicPush(Context applicationContext,
                                long second,
                                String contentText,
                                int eventId,
                                boolean alwaysIsShown) {
        IgawLiveOps.setNormalClientPushEvent(applicationContext, second, contentText, eventId, alwaysIsShown);
    }

    /**
     * Same as crientBasicPush, but for the big-text style, which adds a title, body and summary.
     */
    public void crientBigPush(Context ctx,
                              long second,
                              String contentText,
                              String bigContentTitle,
                              String bigText,
                              String summaryText,
                              int eventId,
                              boolean alwaysIsShown) {
        IgawLiveOps.setBigTextClientPushEvent(ctx, second, contentText, bigContentTitle, bigText, summaryText, eventId, alwaysIsShown);
    }

    public void pushEnable(Context context, boolean enable) {
        IgawLiveOps.enableService(context,enable);
    }

    public void onResume() {
        IgawCommon.startSession((Activity)mContext);
        IgawLiveOps.resume(mContext);
    }

    public void onPause() {
        IgawCommon.endSession();
    }

    /**
     * Registers this object, so results arrive in onGetRewardInfo; without this call no rewards
     * are handed on.
     */
    public void pointCheck() {
        IgawAdpopcornExtension.setClientRewardCallbackListener(mContext, this);
    }

    @Override
    public void onGetRewardInfo(boolean isSuccess, String resultMessage, APClientRewardItem[] apClientRewardItems) {
        // On failure, rewards are neither handed on nor marked, so they stay pending.
        if (isSuccess) {

            if (apClientRewardItems.length == 0) {
                // 지급되지 않은 포인트가 없을 경우
            }

            for (APClientRewardItem item : apClientRewardItems) {

                // With no listener set, no item is marked, so every reward stays pending.
                if (mOnRFAdpopcornListener != null) {
                    if (mOnRFAdpopcornListener.onSuccess(
                            (int)item.getRewardQuantity(),
                            "[AdPOPcorn]")) {
                        // Marked as given only once the listener took the points; else it stays
                        // pending. The outcome arrives in onDidGiveRewardItemResult(), which does
                        // nothing.
                        item.didGiveRewardItem();
                    }
                }
            }
        }
    }

    @Override
    public void onDidGiveRewardItemResult(boolean isSuccess, String message, int resultCode, String completedRewardKey) {

    }
}
