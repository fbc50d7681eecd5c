/*
 * Maps the IAB US privacy storage to consent states: opted out becomes NO_CONSENT, not opted out
 * becomes CONSENT, and a null flag becomes UNKNOWN.
 */
package com.lantabex.ads.privacy

import io.reactivex.Observable

internal class IabUsPrivacyConsentStorage(
    private val iab: IabUsPrivacyStorage
) : PrivacyConsentStorage {
    /**
     * The vendor id is not used, so every vendor gets the same state.
     */
    override fun consentState(vendorId: Int): Observable<PrivacyConsentState> {
        return iab.toObservable()
            .map {
                when (it.optedOut) {
                    true -> PrivacyConsentState.NO_CONSENT
                    false -> PrivacyConsentState.CONSENT
                    else -> PrivacyConsentState.UNKNOWN
                }
            }
    }
}
