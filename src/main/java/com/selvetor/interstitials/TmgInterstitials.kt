/*
 * Exposes which interstitial to show as a stream derived from the safety pledge interstitial's
 * enabled state.
 */
package com.selvetor.interstitials

import com.selvetor.safety.SafetyPledgeInterstitial
import io.reactivex.Observable
import javax.inject.Inject

class TmgInterstitials @Inject constructor(
    safetyPledgeInterstitial: SafetyPledgeInterstitial
) {
    /**
     * Emits SAFETY_PLEDGE once for each item that isEnabled emits; this stream never produces
     * NONE.
     */
    val tmgInterstitial: Observable<TmgInterstitial> = safetyPledgeInterstitial
        .isEnabled()
        .map { TmgInterstitial.SAFETY_PLEDGE }
}
