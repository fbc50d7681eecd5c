// Stand-in for MoPub's ConsentData (com.mopub.common.privacy), which Maven Central doesn't serve:
// the IAB vendor list the user consented to.
package com.mopub.common.privacy;

public interface ConsentData {
    String getConsentedVendorListIabFormat();

    /** The current IAB vendor list; none is loaded here. */
    default String getCurrentVendorListIabFormat() {
        return null;
    }
}
