// Stand-in for MoPub's RequestParameters (com.mopub.nativeads), which Maven Central doesn't serve:
// the location, user data keywords and desired assets of a native ad request. No ad server reads
// them.
package com.mopub.nativeads;

import android.location.Location;

import java.util.EnumSet;

public class RequestParameters {
    private final Location location;
    private final String userDataKeywords;
    private final EnumSet<NativeAdAsset> desiredAssets;

    private RequestParameters(Builder builder) {
        location = builder.location;
        userDataKeywords = builder.userDataKeywords;
        desiredAssets = builder.desiredAssets;
    }

    public enum NativeAdAsset {
        TITLE,
        TEXT,
        ICON_IMAGE,
        MAIN_IMAGE,
        CALL_TO_ACTION_TEXT,
        STAR_RATING
    }

    public static final class Builder {
        private Location location;
        private String userDataKeywords;
        private EnumSet<NativeAdAsset> desiredAssets;

        public Builder location(Location location) {
            this.location = location;
            return this;
        }

        /**
         * Unlike MoPub's class, this stub has no keywords setting and no getters, so nothing can
         * read back what the builder sets.
         */
        public Builder userDataKeywords(String userDataKeywords) {
            this.userDataKeywords = userDataKeywords;
            return this;
        }

        public Builder desiredAssets(EnumSet<NativeAdAsset> desiredAssets) {
            this.desiredAssets = EnumSet.copyOf(desiredAssets);
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
