// Stand-in for MoPub's GDPR consent helper (com.mopub), which Maven Central doesn't serve. It
// reaches no server: loading the consent data hands back what the personal information manager
// holds, which gives no consent.
package com.mopub;

import com.mopub.common.MoPub;
import com.mopub.common.privacy.ConsentData;

import io.reactivex.Single;

public class MoPubGdprConsentHelper {

    /** Emits the consent data once the SDK's personal information manager holds it. */
    public static Single<ConsentData> loadConsentData() {
        return Single.fromCallable(() -> MoPub.getPersonalInformationManager().getConsentData());
    }
}
