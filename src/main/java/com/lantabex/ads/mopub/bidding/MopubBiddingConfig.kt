package com.lantabex.ads.mopub.bidding

import com.google.gson.JsonParseException
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.TmgAds

/**
 * Which bidders take part in the requests of each ad format, and how long they are waited for;
 * read from JSON. A format or bidder left out takes no bids.
 */
data class MopubBiddingConfig(
    val banner: Format?,
    val mrec: Format?,
    val interstitial: Format?
) {

    data class Format(
        val sync: Sync?,
        val async: Async?
    )

    /** The bidders asked before the request; the request waits for them at most [timeoutMillis]. */
    data class Sync(
        val timeoutMillis: Long,
        val amazon: Amazon?,
        val criteo: Criteo?,
        val inmobi: Inmobi?,
        val millennial: Millennial?,
        val smaato: Smaato?,
        val verizon: Verizon?
    ) {
        data class Amazon(
            val appKey: String,
            val adUnitId: String,
            val enableLocation: Boolean,
            val enableTestMode: Boolean
        )

        data class Criteo(val adUnitId: String)

        data class Inmobi(val appKey: String, val adUnitId: String)

        data class Millennial(val appKey: String, val adUnitId: String)

        data class Smaato(val appKey: String, val adUnitId: String)

        data class Verizon(val appKey: String, val adUnitId: String)
    }

    /** The bidders that put their bids on the ad view themselves. */
    data class Async(
        val millennial: Millennial?
    ) {
        data class Millennial(val appKey: String, val adUnitIds: List<String>)
    }

    companion object {
        /**
         * The config the JSON holds; one with no bidders when the JSON is empty or malformed.
         */
        @JvmStatic
        fun parseConfigSafely(jsonConfig: String): MopubBiddingConfig =
            try {
                TmgAds.gson.fromJson(jsonConfig, MopubBiddingConfig::class.java)
            } catch (e: JsonParseException) {
                AdsLogging.loge("malformed bidding config", "com.lantabex.ads.mopub.bidding", e)
                null
            } ?: MopubBiddingConfig(null, null, null)
    }
}
