/*
 * Bundles an InMobi bid keyword with its waterfall request, app key and ad unit.
 */
package com.lantabex.ads.mopub.bidding

import com.lantabex.ads.mopub.MopubKeyword

internal class InmobiBid(
    val keyword: MopubKeyword,
    val waterfallRequestId: Int,
    val appKey: String,
    val adUnitId: String
)
