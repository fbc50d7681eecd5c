/*
 * Binds the shared Amazon MoPub adapter to the banner ad type.
 */
package com.lantabex.ads.mopub.adapters;

import com.lantabex.ads.AdType;

public class AmazonMopubBanner extends AmazonMopubAdapterCommon {

    @Override
    public AdType getAdType() {
        return AdType.Banner;
    }
}
