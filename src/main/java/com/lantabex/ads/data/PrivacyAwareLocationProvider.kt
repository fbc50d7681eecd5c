/*
 * Hands a vendor the wrapped location only if its policy allows personalized ads.
 */
package com.lantabex.ads.data

import com.lantabex.ads.privacy.DataUsagePolicyProducer

import io.reactivex.Single

internal class PrivacyAwareLocationProvider(
    private val delegate: LocationProvider,
    private val dataUsagePolicyProducer: DataUsagePolicyProducer
) : VendorLocationProvider {

    override fun getLocationProvider(vendorId: Int): Single<LocationProvider> {
        // False values are filtered out; if the policy yields no true value before completing,
        // first falls back to NoOpLocationProvider.
        return dataUsagePolicyProducer.getPolicy(vendorId)
            .flatMap { it.personalizedAdsAllowed.filter { allowed -> allowed } }
            .map { delegate }
            .toObservable()
            .first(NoOpLocationProvider)
    }
}
