package com.obbevio.ads;

import com.lantabex.ads.privacy.UsConsentData;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The US privacy (CCPA) answers that the app hands to the ad networks through the privacy storage.
 */
@Singleton
public class TaggedAdsPrivacy {

    @Inject
    public TaggedAdsPrivacy() {
    }

    /**
     * Before the settings service answers: the notice is given and the user has not opted out.
     */
    public static UsConsentData getTmgDefaultConsentFlags() {
        return getDefaultConsentFlags(false);
    }

    /**
     * Where CCPA applies: the notice is given, the user's opt-out as the server holds it, and the
     * sale is not covered by the LSPA.
     */
    public static UsConsentData getDefaultConsentFlags(boolean isOptedOut) {
        return new UsConsentData(true, isOptedOut, false);
    }

    /**
     * Where CCPA does not apply, every answer stays unknown.
     */
    public static UsConsentData getUsConsentDoesNotApply() {
        return new UsConsentData(null, null, null);
    }
}
