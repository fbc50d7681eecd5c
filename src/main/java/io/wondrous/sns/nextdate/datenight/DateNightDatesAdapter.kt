/*
 * Binds paged date night dates to rows that show the user's photo, name and info. Three pieces of
 * adapter state shape each row: the private video chat settings, a set of user ids whose claim
 * button is disabled, and the single item whose claim is loading. The claim and loading setters
 * redraw only the affected rows, while new video chat settings redraw every row. Clicks reach the
 * listener with the item at the row's current position, and rows are matched across list updates
 * by network user id.
 */
package io.wondrous.sns.nextdate.datenight

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.SnsDateNightData
import io.wondrous.sns.data.model.SnsDateUser
import io.wondrous.sns.nextdate.util.formatUserInfo
import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.util.extensions.setVisible
import java.util.concurrent.TimeUnit

/**
 * The date night dates: each row shows the date, a claim button while the date is unclaimed, a
 * loader while the claim for that user runs, and the video button while private video chat is on
 * and the claimed date is within the chat's renewal period.
 */
class DateNightDatesAdapter(
    private val imageLoader: SnsImageLoader,
    private val clickListener: OnItemClickListener
) : PagedListAdapter<SnsDateNightData, DateNightDatesAdapter.DateViewHolder>(DiffItemCallback()) {

    /**
     * While null, no row shows the video button.
     */
    private var privateVideoChatData: DateNightPrivateVideoChatData? = null

    /** Users whose claim button no longer answers, by network user id. */
    private val claimDisabledUserIds = mutableSetOf<String>()

    private var loadingItem: SnsDateNightData? = null

    fun setPrivateVideoChatData(data: DateNightPrivateVideoChatData) {
        privateVideoChatData = data
        notifyDataSetChanged()
    }

    fun disableClaimButton(networkUserId: String) {
        // add returns false for an id already in the set, so a repeat call redraws nothing. Only
        // the first row with that id is redrawn.
        if (claimDisabledUserIds.add(networkUserId)) {
            currentList?.indexOfFirst { it?.userInfo?.networkUserId == networkUserId }
                ?.takeIf { it >= 0 }
                ?.let { notifyItemChanged(it) }
        }
    }

    fun showLoadingForUser(item: SnsDateNightData) {
        // At most one row loads at a time: the previous loading row is cleared and redrawn before
        // the new one is marked.
        hideLoading()
        loadingItem = item
        notifyItemOf(item)
    }

    fun hideLoading() {
        loadingItem?.let {
            loadingItem = null
            notifyItemOf(it)
        }
    }

    private fun notifyItemOf(item: SnsDateNightData) {
        // A row is redrawn only when the index found is not negative.
        currentList?.let { PreviousLoadingIndexFinder(it, item) }
            ?.takeIf { it >= 0 }
            ?.let { notifyItemChanged(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DateViewHolder(parent.inflate(R.layout.sns_date_night_dates_item, false))

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    private fun isVideoChatOpen(item: SnsDateNightData): Boolean {
        val data = privateVideoChatData ?: return false
        // Age runs from the date's creation to now. With a 7 day renewal period, a claimed date
        // made 3 days ago shows the button and one made 8 days ago does not.
        val age = System.currentTimeMillis() - item.createdDate.time
        return data.enabled && item.isClaimed && age < TimeUnit.DAYS.toMillis(data.chatRenewalPeriodInDays.toLong())
    }

    inner class DateViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val photoView: ImageView = view.findViewById(R.id.sns_next_date_user_photo)
        private val nameView: TextView = view.findViewById(R.id.sns_next_date_user_name)
        private val infoView: TextView = view.findViewById(R.id.sns_next_date_user_information)
        private val videoButton: View = view.findViewById(R.id.sns_next_date_video_button)
        private val claimButton: View = view.findViewById(R.id.sns_date_night_claim_btn)
        private val loadingView: View = view.findViewById(R.id.sns_date_night_item_loading)

        init {
            // Listeners are set once per holder and look up the item only when clicked, so a
            // recycled holder reports the item it shows now. Clicks while the holder has no
            // position are dropped.
            view.setOnClickListener { itemAt()?.let { clickListener.onItemClicked(it.userInfo) } }
            claimButton.setOnClickListener { itemAt()?.let { clickListener.onClaimClicked(it) } }
            videoButton.setOnClickListener { itemAt()?.let { clickListener.onVideoButtonClicked(it) } }
        }

        private fun itemAt(): SnsDateNightData? =
            bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }

        fun bind(item: SnsDateNightData) {
            val user = item.userInfo
            nameView.text = user.fullName
            infoView.text = user.formatUserInfo(itemView.context, true, true, true, false)
            if (user.photo.isNullOrEmpty()) {
                photoView.setImageResource(R.drawable.sns_empty_avatar_round)
            } else {
                imageLoader.loadImage(user.photo, photoView, SnsImageLoader.Options.PROFILE_PHOTO)
            }
            // Loading is matched by network user id, not by item object, so it still shows after a
            // list update replaces the item.
            val loading = loadingItem?.userInfo?.networkUserId == user.networkUserId
            loadingView.setVisible(loading)
            // A claimed date or one that is loading hides the claim button. A user in the disabled
            // set keeps a visible button that does not respond.
            claimButton.setVisible(!item.isClaimed && !loading)
            claimButton.isEnabled = user.networkUserId !in claimDisabledUserIds
            videoButton.setVisible(isVideoChatOpen(item))
        }
    }

    interface OnItemClickListener {
        fun onItemClicked(item: SnsDateUser)
        fun onClaimClicked(item: SnsDateNightData)
        fun onVideoButtonClicked(item: SnsDateNightData)
    }

    class DiffItemCallback : DiffUtil.ItemCallback<SnsDateNightData>() {
        /**
         * The same network user id means the same row, so a changed date for that user is redrawn
         * in place rather than moved.
         */
        override fun areItemsTheSame(oldItem: SnsDateNightData, newItem: SnsDateNightData) =
            oldItem.userInfo.networkUserId == newItem.userInfo.networkUserId

        override fun areContentsTheSame(oldItem: SnsDateNightData, newItem: SnsDateNightData) =
            oldItem == newItem
    }
}
