package io.wondrous.sns.data.config

/**
 * These are three separate flags. Nothing here ties visible or claimable to isEnabled.
 */
interface TreasureDropConfig {
    val isEnabled: Boolean

    val isDropVisible: Boolean

    val isDropClaimable: Boolean
}
