// Stand-in for the Adpopcorn offerwall's reward callback.
package com.igaworks.adpopcorn.interfaces;

import com.igaworks.adpopcorn.cores.model.APClientRewardItem;

public interface IAPClientRewardCallbackListener {

    void onGetRewardInfo(boolean isSuccess, String resultMessage, APClientRewardItem[] items);

    void onDidGiveRewardItemResult(boolean isSuccess, String message, int resultCode, String completedRewardKey);
}
