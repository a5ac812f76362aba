// Stand-in for the Adpopcorn offerwall's reward query: holds no reward items unless a test's own
// call adds one, and reports the pending ones to a listener as soon as it is set.
package com.igaworks.adpopcorn;

import android.content.Context;

import com.igaworks.adpopcorn.cores.model.APClientRewardItem;
import com.igaworks.adpopcorn.interfaces.IAPClientRewardCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class IgawAdpopcornExtension {

    public static final List<APClientRewardItem> pending = new ArrayList<>();
    public static IAPClientRewardCallbackListener listener;

    public static void setClientRewardCallbackListener(Context context, IAPClientRewardCallbackListener l) {
        listener = l;
        l.onGetRewardInfo(true, "", pending.toArray(new APClientRewardItem[0]));
    }
}
