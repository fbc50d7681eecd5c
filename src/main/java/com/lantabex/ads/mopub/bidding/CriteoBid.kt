/*
 * Holds one Criteo bid: its MoPub keyword, waterfall request id, app key and bid token.
 */
package com.lantabex.ads.mopub.bidding

import com.criteo.publisher.BidToken
import com.lantabex.ads.mopub.MopubKeyword

internal class CriteoBid(
        val keyword: MopubKeyword,
        val waterfallRequestId: Int,
        val appKey: String,
        val bidToken: BidToken
)
