package io.wondrous.sns.data.model.rewards

import io.wondrous.sns.data.model.RewardConfig

/**
 *
 * Represents app's properties for onboarding
 */
data class AppOnBoardConfig(

    val appKey: String,
    override val priority: Int,
    override val offerText: String,
    override val category: String,
    override val enabled: Boolean,
    val adUnitId: String

) : RewardConfig(type = RewardType.APPONBOARD, priority, offerText, category, enabled)
