package com.lantabex.ads.mediator

/**
 * What a mediator tells about the ad it answered with: where it came from, what it earns and the
 * network's own objects behind it. It travels in a response's [TmgAdResponse.extraData] under
 * [AdResponseInfo.KEY] (see [asPair]).
 */
data class AdResponseInfo(
    val sourceMediator: Class<*>,
    val networkName: String? = null,
    val latencyMillis: Long? = null,
    val revenue: Double? = null,
    val options: AdPresentationOptions? = null,
    val ad: Any? = null,
    val responseObject: Any? = null,
    val retryReason: String? = null,
    val didAdWinForServing: Boolean = false,
    val winningSourceMediator: String? = null
) {
    /** The entry that puts this info in a response's extra data. */
    val asPair: Pair<String, Any>
        get() = KEY to this

    companion object {
        const val KEY = "tmg.ad.response.info"
    }
}

/** How the served ad is to be presented. */
data class AdPresentationOptions(
    val retryCount: Int,
    val retryEnabled: Boolean
)

/** Told the outcome of an ad that took part in a comparison of bids. */
fun interface AdResponseCallback {
    fun callback(adResponseInfo: AdResponseInfo?)
}

/** Null when the response carries no info. */
fun getAdResponseInfo(response: TmgAdResponse): AdResponseInfo? =
    response.extraData[AdResponseInfo.KEY] as? AdResponseInfo

val TmgAdResponse.adResponseInfo: AdResponseInfo?
    @JvmName("adResponseInfoOf")
    get() = getAdResponseInfo(this)

val TmgAdResponse.adRevenue: Double?
    get() = (extraData["tmg.ad.revenue"] as? Number)?.toDouble()

val TmgAdResponse.adResponseCallback: AdResponseCallback?
    get() = extraData["tmg.ad.response.callback"] as? AdResponseCallback
