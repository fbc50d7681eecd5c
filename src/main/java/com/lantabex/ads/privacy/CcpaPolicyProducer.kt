/*
 * Produces a CCPA policy for a vendor only when the applicability source emits true. False leaves
 * the result empty.
 */
package com.lantabex.ads.privacy

import io.reactivex.Maybe
import io.reactivex.Single

class CcpaPolicyProducer internal constructor(
    private val applicabilityProvider: Single<Boolean>,
    private val consentStorage: PrivacyConsentStorage,
    private val defaultConsentData: UsConsentData
) : DataUsagePolicyProducer {

    override fun getPolicy(vendorId: Int): Maybe<DataUsagePolicy> {
        return applicabilityProvider
            .filter { it }
            .map {
                // Each call builds a new policy that reads the consent storage for the requested
                // vendor.
                CcpaDataUsagePolicy(consentStorage, vendorId, defaultConsentData)
            }
    }
}
