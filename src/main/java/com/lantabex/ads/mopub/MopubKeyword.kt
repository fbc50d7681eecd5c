package com.lantabex.ads.mopub

/** One targeting keyword sent with a MoPub ad request, as key:value. */
data class MopubKeyword(val key: String, val value: String)
