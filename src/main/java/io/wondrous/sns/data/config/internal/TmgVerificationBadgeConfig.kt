/*
 * Decides whether verification badges show, both globally and for each placement. Each placement
 * reads its own sub-container under the badge key, and placement checks pass through the global
 * flag first.
 */
package io.wondrous.sns.data.config.internal

import android.annotation.SuppressLint

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.TmgVerificationBadgePlacementConfig
import io.wondrous.sns.data.config.VerificationBadgeConfig
import io.wondrous.sns.data.config.VerificationBadgePlacementConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

class TmgVerificationBadgeConfig(
        private val config: ConfigContainer = EmptyConfigContainer()
) : VerificationBadgeConfig {
    companion object {
        val BADGE_ENABLED = BooleanExperiment.createExperiment("verification.badge.enabled", BooleanVariant.OFF)
    }

    @SuppressLint("RestrictedApi")
    override fun getPlacementConfig(placement: String): VerificationBadgePlacementConfig {
        // If the global flag is off, or a key such as "verification.badge.profile" has no
        // container, the placement config reads an empty container instead.
        return TmgVerificationBadgePlacementConfig(if (isEnabled()) config.getContainer("verification.badge.$placement") ?: EmptyConfigContainer() else EmptyConfigContainer())
    }

    override fun isEnabled() = BADGE_ENABLED.isOn(config)

    override fun isPlacementEnabled(placement: String) = getPlacementConfig(placement).isEnabled()
}
