/*
 * Bundles an optional lockable video gift product with the gift streaking configuration.
 */
package io.wondrous.sns.economy

import io.wondrous.sns.data.config.GiftStreakingConfig
import sns.option.Option

data class StreakingGiftData(
    @JvmField val product: Option<LockableVideoGiftProduct>,
    @JvmField val config: GiftStreakingConfig
)
