/*
 * Defines the precache extra keys and reads the list of ad unit ids from a request's extras,
 * giving an empty list when that extra is missing or not a list.
 */
package com.lantabex.ads.caching.mediator

import com.lantabex.ads.mediator.TmgAdRequest

fun TmgAdRequest.getTmgPrecacheMultipleAdUnitIds(): List<String> {
    return extras[EXTRA_PRECACHE_FOR_MULTIPLE_AD_UNIT_IDS] as? List<String> ?: emptyList()
}

internal const val EXTRA_PRECACHE_FOR_MULTIPLE_AD_UNIT_IDS = "tmg.x.precache.multiple.adUnitIds"
internal const val EXTRA_MANUAL_PRIMING = "tmg.x.precache.manual_prime"
internal const val EXTRA_PRECACHE_SIZE = "tmg.x.precache.size"
