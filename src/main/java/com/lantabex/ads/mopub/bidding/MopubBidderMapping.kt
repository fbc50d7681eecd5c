/*
 * Builds the banner and MREC sync bidders once, at construction, into fixed lists. Each is made by
 * reflection; a network whose class cannot be loaded is logged and dropped, so a list may be
 * shorter than its config, or empty.
 */
package com.lantabex.ads.mopub.bidding

import com.lantabex.ads.AdType
import com.lantabex.ads.AdsLogging

/**
 * Makes a [MopubSyncBidder] for every network that [config] names under a format's sync bidders,
 * from the class that [bidderClasspaths] gives for it.
 */
class MopubBidderMapping(
    config: MopubBiddingConfig,
    private val bidderClasspaths: MopubBidderClasspaths
) {
    val bannerSyncBidders: List<MopubSyncBidder> =
        config.banner?.sync?.let { createBidders(it, AdType.Banner) }.orEmpty()

    val mrecSyncBidders: List<MopubSyncBidder> =
        config.mrec?.sync?.let { createBidders(it, AdType.Mrec) }.orEmpty()

    /**
     * Fixes bidder order, Amazon first; a null config skips its network, so a Sync naming only
     * Criteo and Smaato yields those two, in that order.
     */
    private fun createBidders(sync: MopubBiddingConfig.Sync, adType: AdType): List<MopubSyncBidder> =
        listOf(
            "Amazon" to sync.amazon,
            "Criteo" to sync.criteo,
            "Inmobi" to sync.inmobi,
            "Millennial" to sync.millennial,
            "Smaato" to sync.smaato,
            "Verizon" to sync.verizon
        ).mapNotNull { (network, bidderConfig) ->
            bidderConfig?.let { createBidder(bidderClasspaths.syncBidder(network, adType), it) }
        }

    /**
     * The constructor must take exactly the config's runtime class, such as Sync.Criteo; making it
     * accessible lets a non-public one be used.
     */
    private fun createBidder(classpath: String, bidderConfig: Any): MopubSyncBidder? =
        try {
            Class.forName(classpath)
                .getDeclaredConstructor(bidderConfig.javaClass)
                .apply { isAccessible = true }
                .newInstance(bidderConfig) as MopubSyncBidder
        } catch (e: ReflectiveOperationException) {
            AdsLogging.loge("no bidder $classpath", "com.lantabex.ads.mopub.bidding", e)
            null
        }
}
