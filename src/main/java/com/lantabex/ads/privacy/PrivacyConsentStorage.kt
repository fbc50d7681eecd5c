package com.lantabex.ads.privacy

import io.reactivex.Observable

/** Where the user's consent answers are kept, per vendor. */
interface PrivacyConsentStorage {
    fun consentState(vendorId: Int): Observable<PrivacyConsentState>
}
