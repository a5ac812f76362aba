// Stand-in for the Tnk offerwall SDK: holds no points unless a test's own call adds some.
package com.tnkfactory.ad;

import android.content.Context;

public class TnkSession {

    /** Points earned on the offerwall and not yet given. */
    public static int points = 0;

    public static int queryPoint(Context context) {
        return points;
    }

    public static void withdrawPoints(Context context, int point) {
        points -= point;
    }
}
