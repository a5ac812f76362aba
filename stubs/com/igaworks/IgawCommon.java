// Stand-in for the Adpopcorn SDK's session tracking: keeps the user ID and whether a session is open.
package com.igaworks;

import android.app.Activity;
import android.content.Context;

public class IgawCommon {

    public static String userId;
    public static boolean sessionOpen;

    public static void setUserId(Context context, String id) {
        userId = id;
    }

    public static void startSession(Activity activity) {
        sessionOpen = true;
    }

    public static void endSession() {
        sessionOpen = false;
    }
}
