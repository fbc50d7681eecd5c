// Stand-in for MoPub's SdkConfiguration (com.mopub.common), which Maven Central doesn't serve:
// the ad unit the SDK is initialized with and whether legitimate interest is allowed.
package com.mopub.common;

public class SdkConfiguration {
    private final String adUnitId;
    private final boolean legitimateInterestAllowed;

    private SdkConfiguration(String adUnitId, boolean legitimateInterestAllowed) {
        this.adUnitId = adUnitId;
        this.legitimateInterestAllowed = legitimateInterestAllowed;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static class Builder {
        private final String adUnitId;
        private boolean legitimateInterestAllowed;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withLegitimateInterestAllowed(boolean allowed) {
            this.legitimateInterestAllowed = allowed;
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(adUnitId, legitimateInterestAllowed);
        }
    }
}
