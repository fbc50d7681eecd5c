/*
 * Extension helpers and constants for TmgAdRequest. They keep AppLovin loader options in one
 * nested map under a single extras key, read a precache size, and turn the age and gender keywords
 * into a "custom_targeting" map for a caller-supplied setter.
 */
package com.lantabex.ads.mediator.applovin.internal

import com.lantabex.ads.data.TmgAdsKeywordProvider
import com.lantabex.ads.mediator.TmgAdRequest

const val CACHE_EXPIRATION_MINUTES = 15L

const val CACHE_EXPIRATION_HOURS = 4L

const val APPLOVIN_TEADS_MEDIATION_SETTINGS = "teadsSettings"

fun TmgAdRequest.addApplovinLoaderExtras(vararg pairs: Pair<String, Any>): TmgAdRequest {
    // A missing or non-map value counts as empty, and on duplicate keys the later pair wins:
    // existing {"a":1} plus ("a" to 2, "b" to 3) gives {"a":2,"b":3}.
    val extras = (this.extras[APPLOVIN_LOADER_EXTRAS] as? Map<String, Any> ?: emptyMap())
        .plus(pairs)
    // Map.plus builds new maps, so the receiver's extras stay unchanged and only the returned copy
    // carries the merged options.
    return copy(extras = this.extras.plus(APPLOVIN_LOADER_EXTRAS to extras))
}

val TmgAdRequest.applovinExtras: Map<String, Any>
    get() {
        return extras[APPLOVIN_LOADER_EXTRAS] as? Map<String, Any> ?: emptyMap()
    }


/**
 * The precache size set on this request, or 0 if none is set.
 */
val TmgAdRequest.tmgPrecacheSize: Int
    get() {
        return extras["tmg.x.precache.size"] as? Int ?: 0
    }

/**
 * Reads the age and gender keywords from the request and passes them as "custom_targeting" to [setParameter].
 */
fun setCustomTargetingParameters(request: TmgAdRequest, setParameter: (key: String, value: Map<String, Any>) -> Unit) {
    val params = mutableMapOf<String, Any>()

    (request.keywords["tmg_ads_user_age"] as String?)?.toInt()?.takeIf { it > 0 }?.let {
        params["user_age"] = it.toString()
    }
    (request.keywords["tmg_ads_gender"] as String?)?.let { TmgAdsKeywordProvider.Gender.valueOf(it) }?.let {
        when (it) {
            TmgAdsKeywordProvider.Gender.MALE -> "m"
            TmgAdsKeywordProvider.Gender.FEMALE -> "f"
            else -> null
        }
    }?.let { params["user_gender"] = it }

    // When neither keyword produced a value, setParameter is never called.
    if (params.isNotEmpty()) {
        setParameter("custom_targeting", params)
    }
}

/**
 * Without a distinct JVM name, this extension would compile to the same static signature as the
 * function above and clash with it.
 */
@JvmName("setCustomTargetingParametersOf")
fun TmgAdRequest.setCustomTargetingParameters(setParameter: (key: String, value: Map<String, Any>) -> Unit) =
    setCustomTargetingParameters(this, setParameter)

internal const val APPLOVIN_LOADER_EXTRAS: String = "tmg.applovin.loader.extras"

const val MAX_ADS: String = "maxAds"

const val TAG: String = "ApplovinMediator"
