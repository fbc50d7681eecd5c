package com.obbevio.ads.holdout;

import android.content.Context;

/**
 * The screen the banner holdout measures.
 */
public class BannerScreenSizeAdHoldout {
    public final Context context;

    public BannerScreenSizeAdHoldout(Context context) {
        this.context = context;
    }
}
