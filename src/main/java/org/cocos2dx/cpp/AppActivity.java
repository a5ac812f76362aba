/*
 * Launch activity whose setup waits on a notice: agreeing runs start(), which builds the ad
 * banner, offerwall, full-screen ad and share helpers, while exiting finishes the activity. Until
 * then those helpers are absent, so the forwarding lifecycle callbacks each check for null first.
 * onActivityResult routes results to the share helper's callback manager, which is how share
 * outcomes reach its listener.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seltadex.common.RFEnvironment;
import com.seltadex.common.RFNotice;
import com.seltadex.common.ads.RFAdLib;
import com.seltadex.common.ads.RFAdmobFullBanner;
import com.seltadex.common.ads.RFFaceBookShare;
import com.seltadex.common.ads.RFOfferwallStatic;

/**
 * The app's start. The library's classes are built only once the user has agreed to the notice.
 */
public class AppActivity extends Activity {

    public RFAdLib mRFAdLib;
    public RFAdmobFullBanner mRFAdmobFullBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new RFNotice(this, new RFNotice.OnRFNotice() {
            @Override
            public void onOK() {
                start();
            }

            @Override
            public void onEXIT() {
                finish();
            }
        });
    }

    private void start() {
        // The returned key is unused here. LibraryTest shows the singleton keeps the first
        // non-empty key, so this call fixes it early.
        RFEnvironment.getInstance().getSeedKey(this);

        // init fills the static mRFAdpopcorn that the next line dereferences, so it must come
        // first.
        RFOfferwallStatic.init(this);
        RFOfferwallStatic.mRFAdpopcorn.newIntent();

        LinearLayout adLayout = new LinearLayout(this);
        // The layout is added on top of the existing content; AppActivityTest finds it as the last
        // child of android.R.id.content.
        addContentView(adLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRFAdLib = new RFAdLib(this, adLayout);
        mRFAdLib.show();

        mRFAdmobFullBanner = new RFAdmobFullBanner(this);
        RFFaceBookShare.getInstance().init(this, null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This checks the static field itself because a new intent can arrive before the user has
        // agreed and start() has run.
        if (RFOfferwallStatic.mRFAdpopcorn != null) {
            RFOfferwallStatic.mRFAdpopcorn.deepPush(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mRFAdLib is assigned after RFOfferwallStatic.init in start(), so a non-null banner also
        // means the offerwall field is set.
        if (mRFAdLib != null) {
            mRFAdLib.onResume();
            RFOfferwallStatic.mRFAdpopcorn.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mRFAdLib != null) {
            mRFAdLib.onPause();
            RFOfferwallStatic.mRFAdpopcorn.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRFAdLib != null) {
            mRFAdLib.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The manager is null until start() initialises the share helper; once set, it passes
        // share results to the listener set on RFFaceBookShare.
        if (RFFaceBookShare.getInstance().mCallBackManager != null) {
            RFFaceBookShare.getInstance().mCallBackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
