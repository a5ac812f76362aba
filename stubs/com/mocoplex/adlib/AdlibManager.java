// Stand-in for the Adlib banner SDK's manager: loads no ads; when ads start (onResume) it sends
// message 1 ("ads started") to the handler it was given.
package com.mocoplex.adlib;

import android.content.Context;
import android.os.Handler;

public class AdlibManager {

    public AdlibAdViewContainer container;
    private Handler handler;

    public AdlibManager(String apiKey) {
    }

    public void onCreate(Context context) {
    }

    public void setAdlibTestMode(boolean testMode) {
    }

    public void bindAdsContainer(AdlibAdViewContainer container) {
        this.container = container;
    }

    public void setAdsHandler(Handler handler) {
        this.handler = handler;
    }

    public void onResume(Context context) {
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }

    public void onPause(Context context) {
    }

    public void onDestroy(Context context) {
    }
}
