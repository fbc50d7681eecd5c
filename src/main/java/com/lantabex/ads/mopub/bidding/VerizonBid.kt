/*
 * Bundles a possibly null Verizon Bid with its MoPub keyword, waterfall request id, app key, ad
 * unit id and ad type.
 */
package com.lantabex.ads.mopub.bidding

import com.lantabex.ads.AdType
import com.lantabex.ads.mopub.MopubKeyword
import com.verizon.ads.Bid

internal class VerizonBid(
    val bid: Bid?,
    val keyword: MopubKeyword,
    val waterfallRequestId: Int,
    val appKey: String,
    val adUnitId: String,
    val adType: AdType
)
