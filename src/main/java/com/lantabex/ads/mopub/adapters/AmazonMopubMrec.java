/*
 * Binds the shared Amazon MoPub adapter to the Mrec ad type.
 */
package com.lantabex.ads.mopub.adapters;

import com.lantabex.ads.AdType;

public class AmazonMopubMrec extends AmazonMopubAdapterCommon {

    @Override
    public AdType getAdType() {
        return AdType.Mrec;
    }
}
