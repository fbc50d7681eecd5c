package com.lantabex.ads.privacy

import io.reactivex.Maybe

/**
 * Given a list of data usage policy producers, this merges all their values together through the
 * [CompositeDataUsagePolicy] class.
 */
internal class CompositeDataUsagePolicyProducer(
    private val producers: List<DataUsagePolicyProducer>,
    private val defaultProducer: DataUsagePolicyProducer
) : DataUsagePolicyProducer {
    /**
     * Merges the policies of all producers together.
     *
     * If none of the producers provides a policy, only the default producer policy is used.
     */
    override fun getPolicy(vendorId: Int): Maybe<DataUsagePolicy> {
        // If the producers list is empty, or every producer is empty, the default producer is
        // used. If that is also empty, the result is empty.
        return Maybe.merge(producers.map { it.getPolicy(vendorId) })
            .switchIfEmpty(defaultProducer.getPolicy(vendorId).toFlowable())
            .toPolicyMaybe()
    }
}
