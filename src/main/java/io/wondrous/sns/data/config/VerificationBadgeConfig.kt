/*
 * Exposes a global badge switch and per-placement lookups keyed by placement name.
 */
package io.wondrous.sns.data.config

interface VerificationBadgeConfig {

    fun getPlacementConfig(placement: String): VerificationBadgePlacementConfig

    fun isEnabled(): Boolean

    @Deprecated("Use isPlacementEnabled(String) instead")
    fun isPlacementEnabled(placement: Int): Boolean = false
    fun isPlacementEnabled(placement: String): Boolean
}
