package com.lantabex.ads.privacy

import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Derives the US consent data from the stored consent state. When the state is neither consent
 * nor no consent, [defaultConsentData] is used as it is.
 */
internal class CcpaDataUsagePolicy(
    private val storage: PrivacyConsentStorage,
    private val vendorId: Int,
    private val defaultConsentData: UsConsentData
) : DataUsagePolicy {
    /**
     * Only the first stored state is read. An empty stream counts as UNKNOWN, which leaves
     * defaultConsentData unchanged, so this Maybe always emits one value.
     */
    override val usConsentData: Maybe<UsConsentData>
            get() = storage.consentState(vendorId)
                .first(PrivacyConsentState.UNKNOWN)
                .map {
                    when (it) {
                        PrivacyConsentState.CONSENT -> defaultConsentData.copy(optedOut = false)
                        PrivacyConsentState.NO_CONSENT -> defaultConsentData.copy(optedOut = true)
                        else -> defaultConsentData
                    }
                }
                .toMaybe()

    override val personalizedAdsAllowed: Single<Boolean>

    init {
        personalizedAdsAllowed = storage.consentState(vendorId)
            .first(PrivacyConsentState.UNKNOWN)
            .map { getMeetCcpaRequirements(it) }
    }

    /**
     * UNKNOWN and CONSENT both allow personalized ads. Only an explicit NO_CONSENT blocks them.
     */
    private fun getMeetCcpaRequirements(consentState: PrivacyConsentState) =
        consentState != PrivacyConsentState.NO_CONSENT
}
