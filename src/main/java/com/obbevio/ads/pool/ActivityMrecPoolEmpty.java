/*
 * Supplies no banners at all: every get call returns null whatever the placement, so callers must
 * handle a null banner.
 */
package com.obbevio.ads.pool;

import com.obbevio.ads.AbstractAdBanner;
import com.obbevio.ads.AdBanner;

/**
 * Deactivate global pool pre-loading for mrecs
 */
public class ActivityMrecPoolEmpty implements MrecPool {
    public ActivityMrecPoolEmpty() {

    }

    @Override
    public AdBanner get(String placement) {
        return getEmptyBanner();
    }

    public AbstractAdBanner getEmptyBanner() {
        return null;
    }
}
