// Stand-in for the Adlib banner SDK's ad container: a plain view group that shows no ads.
package com.mocoplex.adlib;

import android.content.Context;
import android.widget.FrameLayout;

public class AdlibAdViewContainer extends FrameLayout {

    public AdlibAdViewContainer(Context context) {
        super(context);
    }
}
