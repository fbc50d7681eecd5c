/*
 * Tells DiffUtil how reward list items compare.
 */
package io.wondrous.sns.rewards

import androidx.recyclerview.widget.DiffUtil
import io.wondrous.sns.rewards.rewarditem.RewardItem

class RewardItemDiffCallback : DiffUtil.ItemCallback<RewardItem>() {
    /**
     * Items are the same entry when their ids match.
     */
    override fun areItemsTheSame(oldItem: RewardItem, newItem: RewardItem): Boolean = oldItem.id() == newItem.id()

    /**
     * Contents count as unchanged when only the type matches, so changes to other fields do not
     * cause a rebind.
     */
    override fun areContentsTheSame(oldItem: RewardItem, newItem: RewardItem): Boolean = oldItem.type() == newItem.type()
}
