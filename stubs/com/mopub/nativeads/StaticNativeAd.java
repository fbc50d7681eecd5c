// Stand-in for MoPub's StaticNativeAd (com.mopub.nativeads), which Maven Central doesn't serve: a
// native ad's call to action and its extras. No native request fills here.
package com.mopub.nativeads;

import java.util.HashMap;
import java.util.Map;

public abstract class StaticNativeAd {
    private final Map<String, Object> extras = new HashMap<>();
    private String callToAction;
    private Double starRating;

    public final void addExtra(String key, Object value) {
        extras.put(key, value);
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Double getStarRating() {
        return starRating;
    }

    public void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    /** No privacy icon is set on a stand-in ad. */
    public String getPrivacyInformationIconImageUrl() {
        return null;
    }
}
