/*
 * Decides under GDPR whether personalized ads are allowed, based on the first consent state stored
 * for a vendor.
 */
package com.lantabex.ads.privacy

import io.reactivex.Single

/**
 * Allows personalized ads only when the stored consent state is [PrivacyConsentState.CONSENT].
 */
internal class GdprDataUsagePolicy(
    private val storage: PrivacyConsentStorage,
    private val vendorId: Int
) : DataUsagePolicy {

    override val personalizedAdsAllowed: Single<Boolean>

    init {
        // Built once at construction. Each subscription takes the first emitted state, or UNKNOWN
        // if the stream completes without one, so every state except CONSENT gives false.
        personalizedAdsAllowed = storage.consentState(vendorId)
            .first(PrivacyConsentState.UNKNOWN)
            .map { getMeetGdprRequirements(it) }
    }

    private fun getMeetGdprRequirements(state: PrivacyConsentState): Boolean {
        return state == PrivacyConsentState.CONSENT
    }
}
