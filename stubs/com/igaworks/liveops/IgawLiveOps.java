// Stand-in for the Adpopcorn SDK's live ops: keeps the client push events and the push flag.
package com.igaworks.liveops;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class IgawLiveOps {

    /** Each client push event's text, in the order set. */
    public static final List<String> pushes = new ArrayList<>();
    public static boolean enabled = true;

    public static void initialize(Context context) {
    }

    public static void resume(Context context) {
    }

    public static void setNormalClientPushEvent(Context context, long second, String contentText, int eventId, boolean alwaysIsShown) {
        pushes.add(contentText);
    }

    public static void setBigTextClientPushEvent(Context context, long second, String contentText, String bigContentTitle,
                                                 String bigText, String summaryText, int eventId, boolean alwaysIsShown) {
        pushes.add(bigText);
    }

    public static void enableService(Context context, boolean enable) {
        enabled = enable;
    }
}
