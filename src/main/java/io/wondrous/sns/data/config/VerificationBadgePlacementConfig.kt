/*
 * One badge placement, which exposes only whether it is enabled.
 */
package io.wondrous.sns.data.config


interface VerificationBadgePlacementConfig {

    fun isEnabled(): Boolean
}
