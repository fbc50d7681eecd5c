/*
 * Serves a prebid Amazon ad as an MRAID banner through MoPub. loadBanner takes the AmazonBid
 * placed in localExtras under "amazonBid" and asks it for HTML for the subclass's ad type. It
 * stores that HTML in serverExtras as "html-response-body" and hands off to the superclass's
 * loadBanner. A missing bid or empty HTML fails the banner with INTERNAL_ERROR instead.
 */
package com.lantabex.ads.mopub.adapters;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MopubAdapterFunctions;
import com.mopub.mraid.MraidBannerPublic;
import com.lantabex.ads.AdType;
import com.lantabex.ads.AdsLogging;
import com.lantabex.ads.mopub.MopubKeywordUtils;
import com.lantabex.ads.mopub.bidding.AmazonBid;

import java.util.Map;

public abstract class AmazonMopubAdapterCommon extends MraidBannerPublic {

    /**
     * Built during field initialization, which calls the abstract getAdType before any subclass
     * constructor body runs; both subclasses return enum constants, so they yield the right type
     * here.
     */
    public MopubAdapterFunctions adapterFunctions = new MopubAdapterFunctions(this, getAdType(), "amazon");

    public abstract AdType getAdType();

    @Override
    public void loadBanner(@NonNull Context context, @NonNull CustomEventBanner.CustomEventBannerListener customEventBannerListener, @NonNull Map<String, Object> localExtras, @NonNull Map<String, String> serverExtras) {
        // Called before any check, because every failure and the super call below use
        // adapterFunctions.getCustomEventListener() rather than the listener passed in.
        adapterFunctions.onLoadBanner(customEventBannerListener, serverExtras);

        //Check that we have the required data for the adapter
        if (!(localExtras.get("amazonBid") instanceof AmazonBid))
        {
            AdsLogging.logd("Amazon " + getAdType().name() + " invoked but no bid was found in localExtras.", "com.lantabex.ads.mopub.bidding.amazon", null);
            adapterFunctions.getCustomEventListener().onBannerFailed(MoPubErrorCode.INTERNAL_ERROR);
            return;
        }

        //All checks complete, generate the ad html for the bid
        AmazonBid bid = (AmazonBid)localExtras.get("amazonBid");
        String html = bid.generateHtml(getAdType());
        // TextUtils.isEmpty fails the load for both a null and an empty string.
        if (TextUtils.isEmpty(html))
        {
            AdsLogging.logd("Amazon " + getAdType().name() + "invoked but html could not be generated for bid, keywords=\"" + MopubKeywordUtils.Companion.toKeywordsString(bid.getKeywords()) + "\".", "com.lantabex.ads.mopub.bidding.amazon", null);
            adapterFunctions.getCustomEventListener().onBannerFailed(MoPubErrorCode.INTERNAL_ERROR);
            return;
        }

        // serverExtras is changed in place before it is handed to the superclass.
        serverExtras.put("html-response-body", html);
        super.loadBanner(context, adapterFunctions.getCustomEventListener(), localExtras, serverExtras);
    }

    @Override
    public void onInvalidate() {
        super.onInvalidate();
    }
}
