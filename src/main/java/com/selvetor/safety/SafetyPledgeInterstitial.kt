package com.selvetor.safety

import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Observable
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.SafetyConfig

/**
 * Tells when the safety pledge is due: the config turns it on, and since the start time the
 * initial wait (before the first pledge) or the recurring wait (after one) has passed.
 */
class SafetyPledgeInterstitial(
    features: SnsFeatures,
    private val configRepository: ConfigRepository,
    private val startTimePreference: SafetyPledgeStartTimePreference,
    private val seenPreference: SafetyPledgeSeenPreference
) {

    /** Emits once, true, when the pledge is due. */
    fun isEnabled(): Observable<Boolean> =
        configRepository.safetyConfig
            .take(1)
            .map { it.pledgeEnabled && isDue(it) }
            .filter { it }

    /** The user took the pledge: the recurring wait starts over. */
    fun onPledgeTaken() = seenPreference.markSeen()

    private fun isDue(config: SafetyConfig): Boolean {
        val wait = if (seenPreference.lastSeen() > 0L) config.recurringPledgeMillis else config.initialPledgeMillis
        return startTimePreference.hasPassed(wait)
    }
}
