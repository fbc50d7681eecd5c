// Stand-in for MoPub's StaticNativeAd (com.mopub.nativeads), which Maven Central doesn't serve: a
// native ad's call to action and its extras. No native request fills here.
package com.mopub.nativeads;

import java.util.HashMap;
import java.util.Map;

public abstract class StaticNativeAd {
    private final Map<String, Object> extras = new HashMap<>();
    private String callToAction;

    public final void addExtra(String key, Object value) {
        extras.put(key, value);
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }
}
