/*
 * Exposes the Millennial adapter to MoPub as a Banner custom event. Loading is delegated to a
 * shared MillennialMopubAdapterCommon built for AdType.Banner, and the created InlineAd is
 * released on invalidation.
 */
package com.lantabex.ads.mopub.adapters;

import android.content.Context;

import com.millennialmedia.InlineAd;
import com.mopub.mobileads.CustomEventBanner;
import com.lantabex.ads.AdType;

import java.util.Map;

/**
 * Adapter from Millennial to MoPub.
 */
public class MillennialMopubBanner extends CustomEventBanner {
	public MillennialMopubAdapterCommon adapterCommon;

	public MillennialMopubBanner() {
		adapterCommon = new MillennialMopubAdapterCommon(AdType.Banner, this);
	}

	@Override
	public void loadBanner(final Context context,
			final CustomEventBannerListener customEventListener,
			final Map<String, Object> localExtras,
			final Map<String, String> serverExtras) {
		adapterCommon.loadBanner(context, customEventListener, localExtras, serverExtras);
	}

	@Override
	public void onInvalidate() {
		// Detaches the bridge listener before dropping the reference, so later Millennial
		// callbacks no longer go to it. Nothing happens if no ad was created.
		if (adapterCommon.inlineAd != null) {
			adapterCommon.inlineAd.setListener(null);
			adapterCommon.inlineAd = null;
		}
	}
}
