// Stand-in for MoPub's ConsentStatus (com.mopub.common.privacy), which Maven Central doesn't
// serve: the consent states the app reads, with the value it sends as a keyword.
package com.mopub.common.privacy;

public enum ConsentStatus {
    EXPLICIT_YES("explicit_yes"),
    UNKNOWN("unknown");

    private final String value;

    ConsentStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
