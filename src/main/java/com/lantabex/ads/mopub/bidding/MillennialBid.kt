/*
 * Pairs a Millennial MoPub keyword with the waterfall request it belongs to.
 */
package com.lantabex.ads.mopub.bidding

import com.lantabex.ads.mopub.MopubKeyword

internal class MillennialBid(
    val keyword: MopubKeyword,
    val waterfallRequestId: Int
)
