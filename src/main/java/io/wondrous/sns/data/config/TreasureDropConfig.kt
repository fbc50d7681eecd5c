/*
 * Exposes three flags for treasure drops: enabled, visible and claimable.
 */
package io.wondrous.sns.data.config

interface TreasureDropConfig {
    fun isEnabled(): Boolean

    fun isDropVisible(): Boolean

    fun isDropClaimable(): Boolean
}
