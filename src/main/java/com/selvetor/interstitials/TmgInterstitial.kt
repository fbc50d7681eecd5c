/*
 * Lists the interstitials a screen may show: the safety pledge, or none.
 */
package com.selvetor.interstitials

enum class TmgInterstitial {
    SAFETY_PLEDGE,
    NONE
}
