/*
 * Builds MoPub native request parameters. createFullRequest and createMinimalRequest set the last
 * saved location and an asset set. buildRequest then adds demographic keywords. Each method casts
 * this to MoPubNativeRequestFactory to read its profile and location repository, so any other
 * subclass would fail with ClassCastException.
 */
package com.obbevio.ads.targeting;

import com.mopub.common.MoPub;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.RequestParameters.NativeAdAsset;
import com.obbevio.ads.MoPubNativeRequestFactory;
import com.obbevio.api.v1.model.User;
import com.lantabex.ads.mopub.MopubKeywordUtils;

import java.util.Collections;
import java.util.EnumSet;

public abstract class MoPubNativeTargeting {
    public static final EnumSet<NativeAdAsset> allDesiredAssets = EnumSet.of(
            NativeAdAsset.TITLE,
            NativeAdAsset.TEXT,
            NativeAdAsset.MAIN_IMAGE,
            NativeAdAsset.ICON_IMAGE,
            NativeAdAsset.STAR_RATING,
            NativeAdAsset.CALL_TO_ACTION_TEXT
    );

    /**
     * The same as allDesiredAssets without MAIN_IMAGE and STAR_RATING.
     */
    public final static EnumSet<NativeAdAsset> minimalAssets = EnumSet.of(
            NativeAdAsset.TITLE,
            NativeAdAsset.TEXT,
            NativeAdAsset.ICON_IMAGE,
            NativeAdAsset.CALL_TO_ACTION_TEXT
    );

    public final RequestParameters buildRequest(RequestParameters.Builder builder) {
        MoPubNativeRequestFactory factory = (MoPubNativeRequestFactory) this;
        User user = factory.profile;
        // demographic keywords only for a known user and when personal data may be collected
        boolean canTarget = user != null && user.age() > 0 && MoPub.canCollectPersonalInformation();
        // The keyword string is always set. When targeting is not allowed, as with age 0 or no
        // consent, an empty list is converted. For age 30 and a user that is not male, the
        // keywords are m_age 30 and m_gender f.
        return builder
            .userDataKeywords(MopubKeywordUtils.Companion.toKeywordsString(
                canTarget
                    ? MoPubTargeting.createDemographicKeywords(user.age(), !user.isMale())
                    : Collections.emptyList()))
            .build();
    }

    /**
     * createMinimalRequest repeats this setup with minimalAssets; only the asset set differs
     * between the two.
     */
    public RequestParameters createFullRequest() {
        return buildRequest(
            new RequestParameters.Builder()
                .location(((MoPubNativeRequestFactory) this).locationRepository.getLastSavedLocation())
                .desiredAssets(allDesiredAssets)
        );
    }

    public RequestParameters createMinimalRequest() {
        return buildRequest(
            new RequestParameters.Builder()
                .location(((MoPubNativeRequestFactory) this).locationRepository.getLastSavedLocation())
                .desiredAssets(minimalAssets)
        );
    }
}
