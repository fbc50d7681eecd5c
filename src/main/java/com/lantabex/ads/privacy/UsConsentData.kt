package com.lantabex.ads.privacy

/**
 * The user's answers under the US privacy law; null where not known.
 */
data class UsConsentData(
    val noticeGiven: Boolean? = null,
    val optedOut: Boolean? = null,
    val lspaCovered: Boolean? = null
) {
    /** The IAB US privacy string of these answers: "1", then notice given, opted out and LSPA covered. */
    val asUsConsentString: String
        get() = "1" + noticeGiven.asChar + optedOut.asChar + lspaCovered.asChar
}
