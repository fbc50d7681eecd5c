// Stand-in for Flurry's FlurryAgent (com.flurry.android), an SDK no registry serves. It reaches no
// Flurry server: the consent it is given is only kept.
package com.flurry.android;

public class FlurryAgent {
    private static FlurryConsent consent;

    public static void updateFlurryConsent(FlurryConsent flurryConsent) {
        consent = flurryConsent;
    }
}
