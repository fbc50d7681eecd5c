package io.wondrous.sns.data.model

import io.wondrous.sns.data.model.rewards.RewardType

/**
 * Open, so subclasses can extend the shared reward fields for a specific reward type.
 */
open class RewardConfig(
        val type: RewardType,
        val priority: Int,
        val offerText: String,
        val category: String,
        val enabled: Boolean
)
