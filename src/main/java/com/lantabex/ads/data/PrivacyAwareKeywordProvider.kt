/*
 * Hands a vendor the wrapped keywords only if its policy allows personalized ads.
 */
package com.lantabex.ads.data

import com.lantabex.ads.privacy.DataUsagePolicyProducer

import io.reactivex.Single

internal class PrivacyAwareKeywordProvider(
    private val delegate: KeywordProvider,
    private val dataUsagePolicyProducer: DataUsagePolicyProducer
) : VendorKeywordProvider {


    override fun getKeywordProvider(vendorId: Int): Single<KeywordProvider> {
        // False values are filtered out; if the policy yields no true value before completing,
        // first falls back to NoOpKeywordProvider.
        return dataUsagePolicyProducer.getPolicy(vendorId)
            .flatMap { it.personalizedAdsAllowed.filter { allowed -> allowed } }
            .map { delegate }
            .toObservable()
            .first(NoOpKeywordProvider)
    }
}
