package com.lantabex.ads.mopub.bidding

import com.lantabex.ads.AdType
import com.lantabex.ads.mopub.MopubKeyword
import java.net.URLEncoder

/**
 * The keywords of one Amazon bid, which the Amazon adapter turns into the markup it shows.
 */
class AmazonBid(val keywords: List<MopubKeyword>) {

    /**
     * The markup for this bid at the size of [adType], carrying the bid's keywords; null when the
     * bid has none.
     */
    fun generateHtml(adType: AdType): String? {
        if (keywords.isEmpty()) return null
        val bid = keywords.joinToString("&") { "${encode(it.key)}=${encode(it.value)}" }
        return "<html><body style=\"margin:0\"><div style=\"width:${adType.widthDpi}px;" +
                "height:${adType.heightDpi}px\" data-bid=\"$bid\"></div></body></html>"
    }

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")
}
