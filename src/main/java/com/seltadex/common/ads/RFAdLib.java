/*
 * Places an Adlib banner into a caller-supplied LinearLayout and exposes show and the lifecycle
 * calls. The constructor creates the manager and maps mediation platform names to adapter classes.
 * It then binds an ad container added to the layout and installs a handler that redraws the layout
 * when an ad starts. The context must be an Activity, because show and invalidate cast it to one.
 * onResume, onPause and onDestroy should be called from the matching Activity callbacks.
 */
package com.seltadex.common.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mocoplex.adlib.AdlibAdViewContainer;
import com.mocoplex.adlib.AdlibConfig;
import com.mocoplex.adlib.AdlibManager;

public class RFAdLib {

    private boolean ADLIB_TEST_MODE = false;
    private String ADLIB_API_KEY = "YOUR_ADLIB_API_KEY";

    private Context mContext;
    public AdlibManager _amanager;
    private LinearLayout _linearLayout = null;
    private AdlibAdViewContainer _avc = null;

    public boolean _isShow = false;

    public RFAdLib(Context context, LinearLayout linearLayout) {
        mContext = context;
        _linearLayout = linearLayout;

        // The manager is created and test mode is set before platforms and the container are
        // bound.
        _amanager = new AdlibManager(ADLIB_API_KEY);
        _amanager.onCreate(context);
        _amanager.setAdlibTestMode(ADLIB_TEST_MODE);

        // The platform-to-class mapping is by class-name strings, so renaming those adapter
        // classes breaks the mapping without a compile error.
        initAds();

        _avc = new AdlibAdViewContainer(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        _avc.setLayoutParams(layoutParams);

        _amanager.bindAdsContainer(_avc);

        linearLayout.addView(_avc);

        // The Handler is tied to the looper of the constructing thread. Every exception is caught
        // so that a failed redraw cannot crash message handling.
        _amanager.setAdsHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    switch(msg.what) {
                        // ads started
                        case 1:
                            invalidate();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void initAds() {
        AdlibConfig.getInstance().bindPlatform("ADAM", "com.seltadex.common.ads.SubAdlibAdViewAdam");
        AdlibConfig.getInstance().bindPlatform("ADMOB", "com.seltadex.common.ads.SubAdlibAdViewAdmob");
    }

    /**
     * After a 100 ms delay the layout is shown and raised on the UI thread. _isShow becomes true
     * only once that runs, not when show returns, and nothing happens if the layout is null.
     */
    public void show() {
        if (_linearLayout != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            _linearLayout.setVisibility(View.VISIBLE);
                            _linearLayout.bringToFront();
                            _linearLayout.invalidate();
                            _isShow = true;
                        }
                    });
                }
            }, 100);
        }
    }

    /**
     * Raises and redraws the banner layout on the UI thread, so an ad that loads after show stays
     * on top of sibling views.
     */
    private void invalidate() {
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _linearLayout.bringToFront();
                _linearLayout.invalidate();
            }
        });
    }

    public void onResume() {
        if (_amanager != null) {
            _amanager.onResume(mContext);
        }
    }

    public void onPause() {
        if (_amanager != null) {
            _amanager.onPause(mContext);
        }
    }

    public void onDestroy() {
        if (_amanager != null) {
            _amanager.onDestroy(mContext);
        }
    }
}
