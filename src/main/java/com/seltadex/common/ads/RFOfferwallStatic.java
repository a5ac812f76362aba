/*
 * Routes rewards from the Tnk and Adpopcorn offerwalls to one app listener through static state.
 * init creates both wrappers and gives them the fixed listeners below. Both of those listeners go
 * through offersPointSave, which passes positive points to whatever listener offersPointCheck last
 * stored. offersPointCheck only triggers the Tnk check, so Adpopcorn rewards arrive only after
 * mRFAdpopcorn.pointCheck is called.
 */
package com.seltadex.common.ads;

import android.content.Context;

public class RFOfferwallStatic {

    public interface OnRFOfferwallListener {
        void onDone(int point, String offerName);
    }

    private static Context mContext;
    public static RFTnk mRFTnk;
    public static RFAdpopcorn mRFAdpopcorn;
    private static OnRFOfferwallListener mOnRFOfferwallListener;

    /**
     * The boolean result of offersPointSave is dropped here, since the Tnk callback returns
     * nothing.
     */
    private static final RFTnk.OnRFTnkListener mOnRFTnkListener =
            new RFTnk.OnRFTnkListener() {
                @Override
                public void onSuccess(int point, String offerName) {
                    offersPointSave(point, offerName);
                }
            };

    /**
     * The result is returned, so Adpopcorn marks a reward as given only when offersPointSave
     * handed it on. A reward of 0, for example, returns false and stays pending.
     */
    private static final RFAdpopcorn.OnRFAdpopcornListener mOnRFAdpopcornListener =
            new RFAdpopcorn.OnRFAdpopcornListener() {
                @Override
                public boolean onSuccess(int point, String offerName) {
                    return offersPointSave(point, offerName);
                }
            };

    public static void init(Context context) {
        mContext = context;

        mRFTnk = new RFTnk(context, mOnRFTnkListener);
        mRFAdpopcorn = new RFAdpopcorn(context, mOnRFAdpopcornListener);
    }

    /**
     * Each call replaces the previous listener. Before init, mRFTnk is null, so only the listener
     * is stored.
     */
    public static void offersPointCheck(OnRFOfferwallListener l) {
        mOnRFOfferwallListener = l;

        if (mRFTnk != null) {
            mRFTnk.pointCheck();
        }
    }

    private static boolean offersPointSave(int point, String offerName) {
        // Zero or negative points are not handed on, nor are any points that arrive before a
        // listener has been set; false tells the caller so.
        if (point > 0) {
            if (mOnRFOfferwallListener != null) {
                mOnRFOfferwallListener.onDone(point, offerName);
                return true;
            }
        }
        return false;
    }
}
