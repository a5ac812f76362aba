/*
 * Loads one AdMob interstitial as soon as it is constructed and passes its events to an optional
 * listener. show displays the ad only if loading has finished; otherwise it reports onShowFail.
 * The load is requested once, in init, and this class requests no further load after the ad
 * closes. The context must be an Activity, because init casts it.
 */
package com.seltadex.common.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class RFAdmobFullBanner {

    public interface OnRFAdmobFullBannerListener {

        void onAdLoaded();

        void onAdFailedToLoad();

        void onShowFail();

        void onClose();
    }

    /**
     * The listener may be set after construction, but load events that arrive while it is null are
     * dropped.
     */
    private OnRFAdmobFullBannerListener mOnRFAdmobFullBannerListener;

    public void setOnRFAdmobFullBannerListener(OnRFAdmobFullBannerListener l) {
        mOnRFAdmobFullBannerListener = l;
    }

    private final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
    private InterstitialAd mAdmobInterstitial;
    private Context mContext;

    public RFAdmobFullBanner(Context context) {
        mContext = context;

        init();
    }

    private void init() {
        mAdmobInterstitial = new InterstitialAd((Activity)mContext);
        mAdmobInterstitial.setAdUnitId(ADMOB_INTERSTITIAL_ID);
        mAdmobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mOnRFAdmobFullBannerListener != null) {
                    mOnRFAdmobFullBannerListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (mOnRFAdmobFullBannerListener != null) {
                    mOnRFAdmobFullBannerListener.onAdFailedToLoad();
                }
            }

            @Override
            public void onAdClosed() {
                if (mOnRFAdmobFullBannerListener != null) {
                    mOnRFAdmobFullBannerListener.onClose();
                }
            }
        });

        // The request starts at once, and onAdLoaded or onAdFailedToLoad arrives asynchronously
        // later.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdmobInterstitial.loadAd(adRequest);
    }

    /**
     * Calling show before loading completes, or after the load failed, leads to onShowFail rather
     * than a wait.
     */
    public void show() {
        if (mAdmobInterstitial.isLoaded()) {
            mAdmobInterstitial.show();
        } else {
            if (mOnRFAdmobFullBannerListener != null) {
                mOnRFAdmobFullBannerListener.onShowFail();
            }
        }
    }
}
