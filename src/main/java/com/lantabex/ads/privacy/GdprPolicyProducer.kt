/*
 * Produces a GDPR policy for a vendor only when the repository reports GDPR as applicable.
 * Otherwise the result completes empty.
 */
package com.lantabex.ads.privacy

import io.reactivex.Maybe
import io.reactivex.Single

class GdprPolicyProducer internal constructor(
    private val repository: DataUsageApplicabilityRepository,
    private val consentStorage: PrivacyConsentStorage
) : DataUsagePolicyProducer {

    /**
     * Wraps the plain boolean source in SingleApplicabilityRepository and delegates to the primary
     * constructor.
     */
    @Deprecated("Replace with DataUsageApplicabilityRepository")
    constructor(
        applicabilityProvider: Single<Boolean>,
        storage: PrivacyConsentStorage
    ) : this(SingleApplicabilityRepository(applicabilityProvider), storage)

    override fun getPolicy(vendorId: Int): Maybe<DataUsagePolicy> {
        return repository.isGdprApplicable()
            .filter { it }
            .map {
                GdprDataUsagePolicy(consentStorage, vendorId)
            }
    }
}
