package io.wondrous.sns.rewards

import android.app.Activity
import android.content.Context
import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.data.model.userids.TmgUserId
import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import sns.rewards.AbstractRewardProvider

/**
 * Deprecated at ERROR level, so any reference to this class fails to compile; the replacement
 * points at sns.rewards.RewardProvider or subclassing AbstractRewardProvider directly.
 */
@Deprecated(level = DeprecationLevel.ERROR, message = "To remove confusion, either subclass sns.rewards.AbstractRewardProvider or implement sns.rewards.RewardProvider.", replaceWith = ReplaceWith(expression = "RewardProvider", imports = ["sns.rewards.RewardProvider"]))
abstract class RewardProvider(context: Context) : AbstractRewardProvider(context) {
    abstract override fun getType(): RewardType

    abstract override fun areAdsImmediatelyAvailable(): Boolean

    abstract override fun load(placementName: String)

    abstract override fun open(placementName: String, type: String)

    abstract override fun openForChatGift(activity: Activity, placementName: String, type: String, @TmgUserId userId: String, extra: String)
}
