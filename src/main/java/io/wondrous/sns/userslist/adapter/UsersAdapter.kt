/*
 * Paged RecyclerView adapter that shows user list items as rows with an avatar, a name, a
 * selection highlight and an optional date and description. Whether each nullable formatter or
 * long-click listener was supplied decides, when each view holder is created, which views are
 * hidden and whether long clicks are handled. The description formatter also receives the current
 * render config, which setRenderConfig can replace. Click handlers look up the item at the
 * holder's position at click time, not the item that was bound.
 */
package io.wondrous.sns.userslist.adapter

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.meetme.util.android.viewId

import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.data.model.userslist.AbsUserListItem
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.util.extensions.inflate

import java.util.Date

import sns.common.ui.R

class UsersAdapter<U : AbsUserListItem>(
        private val imageLoader: ImageLoader,
        private val clickListener: (U, Int) -> Unit,
        private val dateFormatter: ((Date) -> String)?,
        private val descriptionFormatter: ((U, UserRenderConfig, Int) -> String)?,
        private val longClickListener: ((U, Int) -> Unit)?,
        diffCallback: DiffUtil.ItemCallback<U>,
        private var renderConfig: UserRenderConfig = UserRenderConfig(false, false, false, false)
) : PagedListAdapter<U, UsersAdapter<U>.UserViewHolder>(diffCallback) {

    /**
     * The render config is not part of the items, so the diff callback cannot see a change to it.
     * Every row is rebound, and only when the new config is not equal to the current one.
     */
    fun setRenderConfig(config: UserRenderConfig) {
        if (this.renderConfig != config) {
            this.renderConfig = config
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // With paging placeholders getItem can return null, and then the row keeps whatever it
        // showed before.
        getItem(position)?.let(holder::bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            UserViewHolder(parent)

    companion object {
        // One options object is shared by all adapters; it shows the empty round avatar while an
        // image loads.
        private val imageOptions = ImageOptions.DEFAULT.createBuilder().apply {
            placeholderResId = sns.common.ui.R.drawable.sns_empty_avatar_round
        }.build()
    }

    inner class UserViewHolder(
            parent: ViewGroup
    ) : RecyclerView.ViewHolder(
            parent.inflate(sns.core.R.layout.sns_users_list_item, false)
    ) {

        private val dateView: TextView by viewId(sns.core.R.id.sns_user_in_list_date)
        private val descriptionView: TextView by viewId(sns.core.R.id.sns_user_in_list_description)
        private val photoView: ImageView by viewId(sns.core.R.id.sns_user_in_list_photo)
        private val usernameView: TextView by viewId(sns.core.R.id.sns_user_in_list_name)
        private val selectedView: View by viewId(sns.core.R.id.sns_user_in_list_selected)
        /**
         * Both colors are resolved from the item view's theme once per holder, not on every bind.
         */
        @ColorInt private val selectedColor: Int = getSelectedBackgroundColor()
        @ColorInt private val unSelectedColor: Int = getUnSelectedBackgroundColor()

        init {
            // The formatters are constructor vals, so hiding these views once at creation holds
            // for the holder's lifetime.
            if (dateFormatter == null) {
                dateView.visibility = View.GONE
            }
            if (descriptionFormatter == null) {
                descriptionView.visibility = View.GONE
            }
            if (longClickListener != null) {
                itemView.setOnLongClickListener { view ->
                    (absoluteAdapterPosition).takeIf { it != RecyclerView.NO_POSITION }?.let {pos ->
                        getItem(pos)?.let { item ->
                            longClickListener?.invoke(item, pos)
                        }
                    }
                    // The long click is consumed even when the position is NO_POSITION or no item
                    // is found.
                    true
                }
            }
            // absoluteAdapterPosition is NO_POSITION while the row is being removed or the adapter
            // is pending an update, so such clicks are dropped.
            itemView.setOnClickListener {
                (absoluteAdapterPosition)
                        .takeIf { it != RecyclerView.NO_POSITION }
                        ?.let { pos ->
                            getItem(pos)?.let { item ->
                                clickListener.invoke(item, pos)
                            }
                        }
            }
        }

        @ColorInt
        private fun getSelectedBackgroundColor(): Int {
            val typedValue = TypedValue()
            val theme = itemView.context.theme
            // With resolveRefs true, a reference to a color resource is followed, so data holds
            // the final color value.
            theme.resolveAttribute(sns.core.R.attr.snsListItemSelectedBackground, typedValue, true)
            return typedValue.data
        }

        @ColorInt
        private fun getUnSelectedBackgroundColor(): Int {
            val typedValue = TypedValue()
            val theme = itemView.context.theme
            theme.resolveAttribute(com.google.android.material.R.attr.backgroundColor, typedValue, true)
            return typedValue.data
        }

        fun bind(item: U) {
            // A missing or empty image shows the same drawable used as the loading placeholder, so
            // no load is started.
            if (item.image.isNullOrEmpty()) {
                photoView.setImageResource(sns.common.ui.R.drawable.sns_empty_avatar_round)
            } else {
                imageLoader.loadVideoProfileAvatar(item.image, photoView, imageOptions)
            }
            usernameView.text = item.name
            // Both branches set visibility and background, so a recycled holder never keeps the
            // previous row's selection look.
            if (item.isSelected) {
                selectedView.visibility = View.VISIBLE
                itemView.setBackgroundColor(selectedColor)
            } else {
                selectedView.visibility = View.GONE
                itemView.setBackgroundColor(unSelectedColor)
            }
            dateView.text = dateFormatter?.invoke(item.date)
            // The position passed is the one at bind time; a row that moves without being rebound
            // keeps the older number in its text.
            descriptionView.text = descriptionFormatter?.invoke(item, renderConfig, absoluteAdapterPosition)
        }

    }

}
