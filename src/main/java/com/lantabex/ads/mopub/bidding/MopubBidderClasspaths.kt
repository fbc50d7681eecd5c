package com.lantabex.ads.mopub.bidding

import com.lantabex.ads.AdType

/**
 * Where the sync bidders' classes are: a network's bidder for a format is
 * `<packageName>.<network>Mopub<format>SyncBidder` and takes the network's config from
 * [MopubBiddingConfig.Sync]. A bidder whose class the app does not hold is left out.
 */
data class MopubBidderClasspaths(
    val packageName: String = "com.lantabex.ads.mopub.bidding"
) {
    fun syncBidder(network: String, adType: AdType): String =
        "$packageName.${network}Mopub${adType.name}SyncBidder"
}
