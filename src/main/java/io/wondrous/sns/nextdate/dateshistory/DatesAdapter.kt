/*
 * Shows a paged list of past dates, one row per date with a photo, a name, a summary line and an
 * optional video button, and sends taps to an OnItemClickListener. PagedListAdapter diffs incoming
 * pages with DateDiffItemCallback, and each row is filled by UserItemViewHolder.bind. The
 * adapter-level flags isVideoCallEnabled and renderConfig are read at bind time, and changing
 * either one rebinds every row. Click handlers look up the current item at absoluteAdapterPosition
 * instead of keeping a bound item, so they stay correct after the diff moves rows.
 */
package io.wondrous.sns.nextdate.dateshistory

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.ViewVisibilityUtils
import com.meetme.util.android.viewId
import helpers.ViewModelHelper
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.ImageOptionsBuilder
import io.wondrous.sns.data.model.SnsDateData
import io.wondrous.sns.data.model.SnsDateUser
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.nextdate.util.formatUserInfo
import io.wondrous.sns.util.extensions.inflate
import sns.common.ui.R

class DatesAdapter(
    private val imageLoader: ImageLoader,
    private val clickListener: OnItemClickListener
) : PagedListAdapter<SnsDateData, DatesAdapter.UserItemViewHolder>(DateDiffItemCallback()) {

    /**
     * Built once and shared by all rows; the round empty avatar is shown as the placeholder while
     * a photo loads.
     */
    private val options: ImageOptions

    init {
        val defaults = ImageOptions.DEFAULT
        val builder: ImageOptionsBuilder = ViewModelHelper.newBuilder(defaults, defaults)
        builder.placeholder = R.drawable.sns_empty_avatar_round
        options = ImageOptions(builder)
    }

    /**
     * Every assignment rebinds all rows, even when the value has not changed.
     */
    var isVideoCallEnabled: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Not shown in the row, so it needs no rebind; it is checked only when a long press happens.
     */
    var isDeleteDateEnabled: Boolean = false

    /**
     * Starts with every flag false. The setter rebinds only when the new config is not equal to
     * the current one.
     */
    var renderConfig: UserRenderConfig = UserRenderConfig(false, false, false, false)
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * getItem can return null for a position whose data is not loaded yet; such a row is not bound
     * and keeps its previous content.
     */
    override fun onBindViewHolder(holder: UserItemViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            holder.bind(item.userInfo, isVideoCallEnabled)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserItemViewHolder {
        return UserItemViewHolder(parent)
    }

    /**
     * Rows match by user id, so the same user in a refreshed page keeps its row. Contents are
     * compared with the whole SnsDateData's equals.
     */
    class DateDiffItemCallback : DiffUtil.ItemCallback<SnsDateData>() {
        override fun areItemsTheSame(oldItem: SnsDateData, newItem: SnsDateData): Boolean =
                oldItem.userInfo.userId == newItem.userInfo.userId

        override fun areContentsTheSame(oldItem: SnsDateData, newItem: SnsDateData): Boolean =
                oldItem == newItem
    }

    inner class UserItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(sns.core.R.layout.sns_next_date_user_item_view, false)) {

        private val photoImageView: ImageView by viewId(sns.core.R.id.sns_next_date_user_photo)
        private val fullNameTextView: TextView by viewId(sns.core.R.id.sns_next_date_user_name)
        private val informationTextView: TextView by viewId(sns.core.R.id.sns_next_date_user_information)
        private val videoButton: ImageView by viewId(sns.core.R.id.sns_next_date_video_button)

        init {
            // The NO_POSITION guard ignores taps that arrive while the row is being removed or is
            // waiting for layout.
            itemView.setOnClickListener { view ->
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    getItem(absoluteAdapterPosition)?.userInfo?.let {
                        clickListener.onItemClicked(it)
                    }
                }
            }

            // Returning false leaves the long press unhandled when deleting is disabled; otherwise
            // the listener's result decides.
            itemView.setOnLongClickListener {
                if (!isDeleteDateEnabled) {
                    return@setOnLongClickListener false
                }

                var isClickHandled = false

                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    // A long press passes the whole SnsDateData, while the other two callbacks
                    // pass only its userInfo.
                    getItem(absoluteAdapterPosition)?.let {
                        isClickHandled = clickListener.onItemLongClicked(it)
                    }
                }

                return@setOnLongClickListener isClickHandled
            }

            videoButton.setOnClickListener { view ->
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    getItem(absoluteAdapterPosition)?.userInfo?.let {
                        clickListener.onVideoButtonClicked(it)
                    }
                }
            }
        }

        /**
         * A null or empty URL sets the placeholder directly and skips the image loader.
         */
        private fun bindPhoto(photo: String?) {
            if (photo.isNullOrEmpty()) {
                photoImageView.setImageResource(R.drawable.sns_empty_avatar_round)
            } else {
                imageLoader.loadImage(photo, photoImageView, options)
            }
        }

        /**
         * The adapter always passes its own isVideoCallEnabled, so the default false applies only
         * to other callers.
         */
        fun bind(item: SnsDateUser, videoCallEnabled: Boolean = false) {
            fullNameTextView.text = item.fullName
            informationTextView.text = item.formatUserInfo(
                    itemView.context,
                    renderConfig.showGender,
                    renderConfig.showLocation,
                    renderConfig.showAge,
                    renderConfig.hideIfNotEnoughData)
            ViewVisibilityUtils.setVisible(videoCallEnabled, videoButton)
            bindPhoto(item.photo)
        }

    }

    interface OnItemClickListener {
        fun onVideoButtonClicked(item: SnsDateUser)
        fun onItemClicked(item: SnsDateUser)
        fun onItemLongClicked(data: SnsDateData): Boolean
    }

}
