package com.lantabex.ads.mediator.traits

import com.lantabex.ads.mediator.TmgAdResponse
import com.lantabex.ads.mediator.TmgInterstitialAdResponse
import com.lantabex.ads.mediator.TmgNativeAdResponse
import com.lantabex.ads.mediator.addExtras

private const val TRAIT_CACHE_EXPIRY = "tmg.trait.cache.expiry"

private const val TRAIT_IN_PLACE_RELOAD = "tmg.trait.in.place.reload"

/**
 * A copy that a cache holds until [expiry], in epoch milliseconds.
 */
fun <T : TmgAdResponse> T.withCacheExpiry(expiry: Long): T = withTrait(TRAIT_CACHE_EXPIRY, expiry)

/**
 * When the response goes stale in a cache, in epoch milliseconds; null when it doesn't.
 */
fun TmgAdResponse.getCacheExpiry(): Long? = extraData[TRAIT_CACHE_EXPIRY] as? Long

/**
 * A copy whose ad can load a new one in its place through [reload].
 */
fun <T : TmgAdResponse> T.withInPlaceReload(reload: () -> Unit): T = withTrait(TRAIT_IN_PLACE_RELOAD, reload)

@Suppress("UNCHECKED_CAST")
private fun <T : TmgAdResponse> T.withTrait(key: String, value: Any): T = when (this) {
    is TmgNativeAdResponse -> copy(extraData = extraData + (key to value)) as T
    is TmgInterstitialAdResponse -> copy(extraData = extraData + (key to value)) as T
    else -> addExtras(key to value)
}
