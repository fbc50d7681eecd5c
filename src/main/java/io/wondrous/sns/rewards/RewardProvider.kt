/*
 * A deprecated abstract base that restates the reward-provider contract on top of
 * AbstractRewardProvider and requires subclasses to supply the Activity-based load and open. The
 * Activity-free overloads are sealed as no-ops, so a subclass can only act through the Activity
 * variants.
 */
package io.wondrous.sns.rewards

import android.app.Activity
import android.content.Context
import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.data.model.userids.TmgUserId
import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import sns.rewards.AbstractRewardProvider

/**
 * The ERROR level makes any Kotlin reference to this class fail to compile, and the suggested
 * replacement is the sns.rewards.RewardProvider interface.
 */
@Deprecated(level = DeprecationLevel.ERROR, message = "To remove confusion, either subclass sns.rewards.AbstractRewardProvider or implement sns.rewards.RewardProvider.", replaceWith = ReplaceWith(expression = "RewardProvider", imports = ["sns.rewards.RewardProvider"]))
abstract class RewardProvider(context: Context) : AbstractRewardProvider(context) {
    abstract override val type: RewardType

    abstract override fun areAdsImmediatelyAvailable(): Boolean

    abstract fun load(activity: Activity, placementName: String?)

    abstract fun open(activity: Activity, rewardPendingMessage: String?, placementName: String?)

    abstract override fun openForChatGift(activity: Activity, rewardPendingMessage: String?, placementName: String?, @TmgUserId recipientUserId: String, giftProductId: String)

    /**
     * This older API loads and opens with an Activity; without one there is nothing to load or show.
     */
    final override fun load(placementName: String?) = Unit

    final override fun open(rewardPendingMessage: String?, placementName: String?) = Unit
}
