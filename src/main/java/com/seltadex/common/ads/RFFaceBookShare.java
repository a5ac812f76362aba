/*
 * Shares a link to this app's store page through the Facebook share dialog, as a lazily created
 * singleton. init must run before show, because show reads the context and the CallbackManager
 * that init sets. Results reach one static listener. The Facebook SDK delivers share results to
 * the registered callback only through the CallbackManager's onActivityResult, so the hosting
 * activity has to forward its results to mCallBackManager.
 */
package com.seltadex.common.ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class RFFaceBookShare {

    /**
     * The listener is static, so it outlives releaseInstance and is shared by every instance; init
     * and the setter both replace it.
     */
    private static OnRFFaceBookShareListener mOnRFFaceBookShareListener;

    public interface OnRFFaceBookShareListener {

        void onSuccess(Sharer.Result result);

        void onCancel();

        void onError(FacebookException error);
    }

    public Context mContext;
    public CallbackManager mCallBackManager = null;
    private static volatile RFFaceBookShare singleton = null;

    public static RFFaceBookShare getInstance() {
        if (singleton == null) {
            synchronized (RFFaceBookShare.class) {
                if (singleton == null) {
                    singleton = new RFFaceBookShare();
                }
            }
        }
        return singleton;
    }

    /**
     * Only the instance reference is cleared; the static listener stays set.
     */
    public static void releaseInstance() {
        if (singleton != null) {
            singleton = null;
        }
    }

    public void init(Context context, OnRFFaceBookShareListener l) {
        mContext = context;
        mCallBackManager = CallbackManager.Factory.create();
        mOnRFFaceBookShareListener = l;
    }

    public void setOnRFFaceBookShareListener(OnRFFaceBookShareListener l) {
        mOnRFFaceBookShareListener = l;
    }

    public void show() {
        // The link is the store details URL for this app's package name, with a Korean language
        // parameter.
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=" + mContext.getPackageName() + "&hl=ko"))
                .build();
        // The cast requires init to have been given an Activity.
        ShareDialog shareDialog = new ShareDialog((Activity)mContext);
        // AUTOMATIC lets the SDK choose between the native app and the web dialog.
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
        shareDialog.registerCallback(mCallBackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                if (mOnRFFaceBookShareListener != null) {
                    mOnRFFaceBookShareListener.onSuccess(result);
                }
            }

            @Override
            public void onCancel() {
                if (mOnRFFaceBookShareListener != null) {
                    mOnRFFaceBookShareListener.onCancel();
                }
            }

            @Override
            public void onError(FacebookException error) {
                if (mOnRFFaceBookShareListener != null) {
                    mOnRFFaceBookShareListener.onError(error);
                }
            }
        });
    }
}
