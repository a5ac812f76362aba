package com.seltadex.common.ads;

import android.content.Context;

import com.tnkfactory.ad.TnkSession;

/**
 * Hands the Tnk offerwall points that are not yet given to the listener, then marks them given.
 */
public class RFTnk {

    public interface OnRFTnkListener {

        void onSuccess(int point, String offerName);
    }

    private OnRFTnkListener mOnRFTnkListener;
    private Context mContext;

    public RFTnk(Context context, OnRFTnkListener l) {
        mContext = context;
        mOnRFTnkListener = l;
    }

    public void pointCheck() {
        int point = TnkSession.queryPoint(mContext);
        if (point > 0) {
            if (mOnRFTnkListener != null) {
                mOnRFTnkListener.onSuccess(point, "[Tnk]");
            }
            TnkSession.withdrawPoints(mContext, point);
        }
    }
}
