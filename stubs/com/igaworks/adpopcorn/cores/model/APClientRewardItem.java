// Stand-in for the Adpopcorn offerwall's reward item.
package com.igaworks.adpopcorn.cores.model;

import com.igaworks.adpopcorn.IgawAdpopcornExtension;

public class APClientRewardItem {

    private final String rewardKey;
    private final long rewardQuantity;

    public APClientRewardItem(String rewardKey, long rewardQuantity) {
        this.rewardKey = rewardKey;
        this.rewardQuantity = rewardQuantity;
    }

    public long getRewardQuantity() {
        return rewardQuantity;
    }

    /**
     * Always reports success with fixed code 1 at once, where the SDK reports its server's answer.
     */
    public void didGiveRewardItem() {
        IgawAdpopcornExtension.pending.remove(this);
        IgawAdpopcornExtension.listener.onDidGiveRewardItemResult(true, "", 1, rewardKey);
    }
}
