/*
 * Lists level rewards in a RecyclerView. setItems replaces the whole list and redraws it. Each
 * bound row shows the reward's name, loads its image through the image loader, and is dimmed when
 * the reward is locked.
 */
package io.wondrous.sns.levels.progress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.model.levels.LevelRewardItem
import sns.core.R

/**
 * The rewards of a level group, one row each; locked rewards are shown dimmed.
 */
class LevelRewardsAdapter(
    private val imageLoader: ImageLoader
) : RecyclerView.Adapter<LevelRewardsAdapter.RewardHolder>() {

    /**
     * Starts empty, so no rows show before setItems is called.
     */
    private var items: List<LevelRewardItem> = emptyList()

    fun setItems(rewards: List<LevelRewardItem>) {
        items = rewards
        // Redraws every row, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RewardHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.sns_level_reward_item, parent, false)
    )

    override fun onBindViewHolder(holder: RewardHolder, position: Int) {
        val item = items[position]
        holder.nameView.text = item.name
        imageLoader.loadImage(item.imageUrl, holder.imageView)
        // Alpha is set on both branches because holders are recycled. Otherwise an unlocked reward
        // could keep a dimmed row's half opacity.
        holder.itemView.alpha = if (item.isLocked) LOCKED_ALPHA else 1f
    }

    class RewardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.sns_level_reward_image)
        val nameView: TextView = view.findViewById(R.id.sns_level_reward_name)
    }

    private companion object {
        const val LOCKED_ALPHA = 0.5f
    }
}
