package com.lantabex.ads.privacy

/**
 * The user's answers under the US privacy law; null where not known.
 */
data class UsConsentData(
    val noticeGiven: Boolean? = null,
    val optedOut: Boolean? = null,
    val lspaCovered: Boolean? = null
)
