package com.lantabex.ads.mopub.bidding

import android.os.Bundle
import com.lantabex.ads.mopub.MopubKeyword
import com.lantabex.ads.plugin.AdPlugin
import io.reactivex.Single

/**
 * A plugin that brings a bidder: mounted in the [com.lantabex.ads.plugin.PluginsRegistry], its
 * bidders are asked by [ReactiveBidderCollector] before a MoPub request.
 */
interface ReactiveBiddingAdPlugin : AdPlugin {
    fun getBidderFactory(): ReactiveBidderFactory
}

/** Makes a bidder for one request from the request's config. */
fun interface ReactiveBidderFactory {
    fun createBidder(config: Bundle): ReactiveBidder
}

/** One bid request: the keywords to put on the ad request (empty when there is no bid). */
fun interface ReactiveBidder {
    fun bid(): Single<List<MopubKeyword>>
}
