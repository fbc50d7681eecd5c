// Stand-in for MoPub's ConsentDialogListener (com.mopub.common.privacy), which Maven Central
// doesn't serve: told whether the consent dialog loaded.
package com.mopub.common.privacy;

import com.mopub.mobileads.MoPubErrorCode;

public interface ConsentDialogListener {
    void onConsentDialogLoaded();

    void onConsentDialogLoadFailed(MoPubErrorCode moPubErrorCode);
}
