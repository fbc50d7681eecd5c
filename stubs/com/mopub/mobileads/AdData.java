// Stand-in for MoPub's AdData (com.mopub.mobileads), which Maven Central doesn't serve: the payload
// and server extras of one ad response.
package com.mopub.mobileads;

import java.util.HashMap;
import java.util.Map;

public class AdData {
    private final String adPayload;
    private final Map<String, String> extras;

    public AdData(String adPayload, Map<String, String> extras) {
        this.adPayload = adPayload;
        this.extras = new HashMap<>(extras);
    }

    public String getAdPayload() {
        return adPayload;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
