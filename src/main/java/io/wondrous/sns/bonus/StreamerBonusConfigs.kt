/*
 * Pairs the streamer bonus configuration with the current bonus progress values.
 */
package io.wondrous.sns.bonus

import io.wondrous.sns.bonus.view.BonusProgressData
import io.wondrous.sns.data.model.SnsStreamerBonusConfig

data class StreamerBonusConfigs(
    val bonusConfig: SnsStreamerBonusConfig,
    val currentBonusProgressData: BonusProgressData
)
