/*
 * Holds one Smaato bid request; keyword and metadata are filled once a bid arrives.
 */
package com.lantabex.ads.mopub.bidding

import com.lantabex.ads.mopub.MopubKeyword

class SmaatoBid(
        var keyword: MopubKeyword?,
        val waterfallRequestId: Int,
        val appKey: String,
        val adUnitId: String,
        var metadata: Map<String, Any>?
)
