// Stand-in for the Adpopcorn offerwall: opens nothing, keeps that it was asked to open.
package com.igaworks.adpopcorn;

import android.content.Context;

public class IgawAdpopcorn {

    public static boolean offerwallOpened;

    public static void openOfferWall(Context context) {
        offerwallOpened = true;
    }
}
