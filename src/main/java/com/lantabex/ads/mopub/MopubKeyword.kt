package com.lantabex.ads.mopub

/** One targeting keyword sent with a MoPub ad request, as key:value. */
data class MopubKeyword(val key: String, val value: String) {

    /** The first keyword of the list with this keyword's key, whatever its value; null if none. */
    fun findMatchingKeyword(keywords: List<MopubKeyword>): MopubKeyword? =
        keywords.firstOrNull { it.key == key }
}
