/*
 * Collapses a stream of policies into at most one. No policies gives an empty result, one policy
 * passes through unchanged, and several are wrapped in a composite.
 */
@file:JvmName("CompositeDataUsagePolicyProducerKt")

package com.lantabex.ads.privacy

import io.reactivex.Flowable
import io.reactivex.Maybe

internal fun Flowable<DataUsagePolicy>.toPolicyMaybe(): Maybe<DataUsagePolicy> {
    return this
        .toList()
        .flatMapMaybe {
            when (it.size) {
                0 -> Maybe.empty()
                1 -> Maybe.just(it.first())
                else -> Maybe.just(CompositeDataUsagePolicy(it))
            }
        }
}

/**
 * Requests one policy per vendor id and combines them the same way. With no ids, or no vendor
 * yielding a policy, the result is empty.
 */
fun DataUsagePolicyProducer.getPolicies(vararg vendorIds: Int): Maybe<DataUsagePolicy> {
    return Maybe.merge(vendorIds.map { getPolicy(it) })
        .toPolicyMaybe()
}
