// Stand-in for MoPub's PersonalInfoManager (com.mopub.common.privacy), which Maven Central
// doesn't serve. No consent is ever given through it: the status stays UNKNOWN, whether GDPR
// applies is unknown, no vendor list is consented to, and there is no consent dialog to load or
// show.
package com.mopub.common.privacy;

import com.mopub.mobileads.MoPubErrorCode;

public class PersonalInfoManager {
    public ConsentStatus getPersonalInfoConsentStatus() {
        return ConsentStatus.UNKNOWN;
    }

    public ConsentData getConsentData() {
        return () -> null;
    }

    public Boolean gdprApplies() {
        return null;
    }

    public boolean shouldShowConsentDialog() {
        return false;
    }

    public boolean isConsentDialogReady() {
        return false;
    }

    public boolean showConsentDialog() {
        return false;
    }

    public void loadConsentDialog(ConsentDialogListener listener) {
        if (listener != null) {
            listener.onConsentDialogLoadFailed(MoPubErrorCode.INTERNAL_ERROR);
        }
    }
}
