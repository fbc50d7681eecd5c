/*
 * Open reward settings base, where subclasses may override every property except type.
 */
package io.wondrous.sns.data.model

import io.wondrous.sns.data.model.rewards.RewardType

open class RewardConfig(
        val type: RewardType,
        open val priority: Int,
        open val offerText: String,
        open val category: String,
        open val enabled: Boolean
)
