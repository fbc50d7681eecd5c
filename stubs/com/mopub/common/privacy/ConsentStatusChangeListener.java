// Stand-in for MoPub's ConsentStatusChangeListener (com.mopub.common.privacy), which Maven
// Central doesn't serve: told when the consent status changes.
package com.mopub.common.privacy;

public interface ConsentStatusChangeListener {
    void onConsentStateChange(ConsentStatus oldConsentStatus, ConsentStatus newConsentStatus,
            boolean canCollectPersonalInformation);
}
