package com.lantabex.ads.mopub

/**
 * The keyword an Amazon bid puts on a MoPub request when its line item wins: the same price point
 * pair (`amznp:1gc074`) that TmgMopubView looks for in the request's keywords to tell an Amazon ad.
 */
@JvmField
val AMAZON_BID_ID_KEYWORD = MopubKeyword("amznp", "1gc074")
