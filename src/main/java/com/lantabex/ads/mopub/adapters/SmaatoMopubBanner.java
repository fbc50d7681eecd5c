/*
 * Smaato banner adapter that reports AdType.Banner to its SmaatoBanner base class.
 */
package com.lantabex.ads.mopub.adapters;

import com.mopub.mobileads.SmaatoBanner;
import com.lantabex.ads.AdType;

public class SmaatoMopubBanner extends SmaatoBanner {
	@Override
	public AdType getAdType() {
		return AdType.Banner;
	}
}
