/*
 * Gathers keyword bids from every registered ReactiveBiddingAdPlugin: each plugin's factory builds
 * a bidder from the config bundle, and each bid runs on the computation scheduler under the
 * bundle's timeout in seconds. The bids are then merged and flattened into a single keyword list.
 */
package com.lantabex.ads.mopub.bidding

import android.os.Bundle
import com.lantabex.ads.getTimeout
import com.lantabex.ads.mopub.MopubKeyword
import com.lantabex.ads.plugin.PluginsRegistry
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Collect bids from all bidders.
 */
public class ReactiveBidderCollector(private val pluginsRegistry: PluginsRegistry) {
    /**
     * Requests bids from the bidders of all registered [ReactiveBiddingAdPlugin]s and combines their keywords
     */
    public fun collectAllBids(config: Bundle): Single<List<MopubKeyword>> {
        // Deferring re-reads the plugins, builds new bidders and creates a new reduce seed on each
        // subscription, not once at call time.
        return Single.defer { combineAllBids(config) }
    }

    private fun combineAllBids(config: Bundle): Single<List<MopubKeyword>> {
        val bids = pluginsRegistry
            .plugins()
            .filterIsInstance<ReactiveBiddingAdPlugin>()
            .map { plugin -> plugin.getBidderFactory().createBidder(config) }
            .map { bidder -> bidder.bid().timeout(config.getTimeout(), TimeUnit.SECONDS).subscribeOn(Schedulers.computation()) }

        // Keyword order follows which bidder answers first, and an error or timeout from any
        // bidder fails the whole result. With no plugins, the seed comes back as an empty list.
        return Single.merge(bids)
            .reduce(mutableListOf<List<MopubKeyword>>()) { listOfLists, keywords -> listOfLists.apply { add(keywords) } }
            .map { listOfLists -> listOfLists.flatten() }
    }
}
