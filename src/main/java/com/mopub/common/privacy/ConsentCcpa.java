package com.mopub.common.privacy;

import androidx.annotation.NonNull;

/**
 * The user's answers under the CCPA, as {@link AdsPrivacyManager} keeps them.
 */
public final class ConsentCcpa {

    private final boolean required;
    private final boolean noticeGiven;
    private final boolean optedOut;

    public ConsentCcpa(boolean required, boolean noticeGiven, boolean optedOut) {
        this.required = required;
        this.noticeGiven = noticeGiven;
        this.optedOut = optedOut;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isOptedOut() {
        return optedOut;
    }

    /**
     * The IAB US privacy string: version 1, then notice given, opted out and LSPA covered as Y or
     * N; "1---" where the CCPA doesn't apply.
     */
    @NonNull
    public String getConsentString() {
        if (!required) {
            return "1---";
        }
        return "1" + (noticeGiven ? 'Y' : 'N') + (optedOut ? 'Y' : 'N') + 'N';
    }
}
