// Stand-in for Flurry's FlurryConsent (com.flurry.android), an SDK no registry serves: whether GDPR
// applies and the consent strings, by their kind (such as "IAB").
package com.flurry.android;

import java.util.Map;

public class FlurryConsent {
    private final boolean gdprScope;
    private final Map<String, String> consentStrings;

    public FlurryConsent(boolean gdprScope, Map<String, String> consentStrings) {
        this.gdprScope = gdprScope;
        this.consentStrings = consentStrings;
    }
}
