// Stand-in for Google Mobile Ads' PublisherAdRequest (com.google.android.gms.ads.doubleclick),
// which Maven Central doesn't serve: a request that carries its custom targeting in a Bundle,
// where the price check code attaches its bid keywords.
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;

public final class PublisherAdRequest {

    private final Bundle customTargeting = new Bundle();

    private PublisherAdRequest() {
    }

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    public static final class Builder {

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
