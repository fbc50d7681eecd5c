/*
 * Smaato adapter that reports AdType.Mrec to its SmaatoBanner base class.
 */
package com.lantabex.ads.mopub.adapters;

import com.mopub.mobileads.SmaatoBanner;
import com.lantabex.ads.AdType;

public class SmaatoMopubMrec extends SmaatoBanner {
    @Override
    public AdType getAdType() {
        return AdType.Mrec;
    }
}
