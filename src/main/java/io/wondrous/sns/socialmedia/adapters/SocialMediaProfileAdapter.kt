/*
 * Binds a list of social media accounts to icon views in a RecyclerView. setItems replaces the
 * whole list and redraws every row. Each holder keeps the account it was last bound to, and its
 * click handler, set once when the holder is made, passes that account to the adapter's callback.
 */
package io.wondrous.sns.socialmedia.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.model.SocialMediaInfo

/**
 * The social media accounts on a profile, one icon each. An account the user has not added shows
 * the platform's not-added image. Tapping an icon hands its account to [onSocialMediaSelected].
 */
class SocialMediaProfileAdapter(
    private val imageLoader: ImageLoader,
    private val onSocialMediaSelected: (SocialMediaInfo) -> Unit
) : RecyclerView.Adapter<SocialMediaProfileAdapter.SocialMediaProfileHolder>() {

    private val items = mutableListOf<SocialMediaInfo>()

    fun setItems(items: List<SocialMediaInfo>) {
        this.items.clear()
        this.items.addAll(items)
        // The list is replaced as a whole, so every visible row is rebound rather than only the
        // rows that changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialMediaProfileHolder =
        SocialMediaProfileHolder(ImageView(parent.context), this)

    override fun onBindViewHolder(holder: SocialMediaProfileHolder, position: Int) {
        holder.bind(items[position], imageLoader)
    }

    class SocialMediaProfileHolder(
        private val iconView: ImageView,
        adapter: SocialMediaProfileAdapter
    ) : RecyclerView.ViewHolder(iconView) {

        private var item: SocialMediaInfo? = null

        init {
            // Set once per holder; the account is read when the click happens, so rebinding the
            // holder needs no new listener.
            iconView.setOnClickListener { onSocialMediaProfileClicked(this, adapter, it) }
        }

        fun bind(item: SocialMediaInfo, imageLoader: ImageLoader) {
            this.item = item
            imageLoader.loadImage(if (item.username.isEmpty()) item.notAddedImageUrl else item.iconUrl, iconView)
        }

        companion object {
            @JvmStatic
            fun onSocialMediaProfileClicked(holder: SocialMediaProfileHolder, adapter: SocialMediaProfileAdapter, view: View) {
                // Does nothing if the holder has not been bound yet and item is still null.
                holder.item?.let(adapter.onSocialMediaSelected)
            }
        }
    }
}
