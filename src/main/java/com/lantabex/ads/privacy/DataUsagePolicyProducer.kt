package com.lantabex.ads.privacy

import com.lantabex.ads.plugin.AdPlugin
import com.lantabex.ads.plugin.PluginsRegistry
import io.reactivex.Maybe

/** Gives the data usage policy for a vendor, empty where its statute doesn't apply to the user. */
interface DataUsagePolicyProducer : AdPlugin {
    fun getPolicy(vendorId: Int): Maybe<DataUsagePolicy>
}

/**
 * The policy producers mounted in this registry, as one; with none, no policy applies.
 */
fun PluginsRegistry.getDataUsage(): DataUsagePolicyProducer =
    CompositeDataUsagePolicyProducer(
        plugins().filterIsInstance<DataUsagePolicyProducer>(),
        object : DataUsagePolicyProducer {
            override fun getPolicy(vendorId: Int): Maybe<DataUsagePolicy> = Maybe.empty()
        }
    )
