/*
 * Binds a paged list of blocked users into RecyclerView rows showing avatar, name, selection
 * marker, block date, and optional bouncer and expiration pills. The adapter owns pillInfo, which
 * every view holder reads while binding, so replacing it rebinds all rows. A row click looks up
 * the item at the holder's current position and passes it, with that position, to clickListener. A
 * bouncer pill can also forward the bouncer's user id and name to the separate optional
 * bouncerBadgeClickListener.
 */
package io.wondrous.sns.blockedusers.adapter

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.meetme.util.android.viewId
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.ImageOptionsBuilder
import io.wondrous.sns.blockedusers.AbsBlockedUsersViewModel
import io.wondrous.sns.data.model.SnsBlockType
import io.wondrous.sns.data.model.SnsBlockedUser
import io.wondrous.sns.util.extensions.context
import io.wondrous.sns.util.extensions.inflate
import java.util.Calendar
import java.util.Date
import sns.common.ui.R
import sns.time.formatFirstDuration
import sns.core.R as CoreR

class BlockedUsersAdapter(
    private val imageLoader: ImageLoader,
    private val clickListener: Function2<SnsBlockedUser, Int, kotlin.Unit>,
    private val bouncerBadgeClickListener: Function2<String, String?, kotlin.Unit>? = null,
    diffCallback: DiffUtil.ItemCallback<SnsBlockedUser>
) : PagedListAdapter<SnsBlockedUser, BlockedUsersAdapter.BlockedUserViewHolder>(diffCallback) {

    /**
     * The setter compares against the current value first, so assigning an equal PillInfo causes
     * no rebind; when it differs, notifyDataSetChanged is used because both pill flags affect
     * every visible row.
     */
    var pillInfo = AbsBlockedUsersViewModel.PillInfo(isBouncerPillEnabled = false, isExpirationPillEnabled = false)
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun onBindViewHolder(holder: BlockedUserViewHolder, position: Int) {
        // PagedList returns null for placeholder positions whose page is not loaded yet; bind is
        // then skipped and the recycled holder keeps its previous content.
        getItem(position)?.let(holder::bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : BlockedUserViewHolder {
        return BlockedUserViewHolder(parent)
    }

    inner class BlockedUserViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(CoreR.layout.sns_blocked_user_item, false)) {
        private val dateView: TextView by viewId(CoreR.id.sns_blocked_user_date)
        private val usernameView: TextView by viewId(CoreR.id.sns_blocked_user_name)
        private val selectedView: View by viewId(CoreR.id.sns_blocked_user_selected)
        private val photoView: ImageView by viewId(CoreR.id.sns_blocked_user_photo)
        private val bouncerChip: Chip by viewId(CoreR.id.sns_blocked_user_bouncer_info)
        private val expiresAtChip: TextView by viewId(CoreR.id.sns_blocked_user_expires_at_info)

        init {
            itemView.setOnClickListener {
                val position = absoluteAdapterPosition
                // NO_POSITION means the holder has no adapter position, for example while it is being
                // removed, so getItem is never called with it.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                getItem(position)?.let {
                    clickListener(it, position)
                }
            }
        }

        // Truncates to maxCharacters and appends an ellipsis when the text is longer.
        private fun String?.ellipsizedIfNeeded(maxCharacters: Int): String? {
            // With a limit of 12, a 15-character name keeps its first 12 characters followed by
            // the ellipsis resource; a name of 12 characters or fewer, or null, is returned
            // unchanged, so the !! is reached only for a non-null string.
            return if ((this?.length ?: 0) > maxCharacters) {
                "${this!!.substring(0, maxCharacters)}${context.getString(R.string.sns_ellipsis)}"
            } else {
                this
            }
        }

        fun bind(item: SnsBlockedUser) {
            if (item.icon.isNullOrEmpty()) {
                photoView.setImageResource(R.drawable.sns_empty_avatar_round)
            } else {
                imageLoader.loadVideoProfileAvatar(item.icon, photoView, imageOptions)
            }
            usernameView.text = item.fullName
            selectedView.isVisible = item.isSelected

            val blockedAt = item.blockedAt
            // The cutoff is one calendar month before the current local time, recomputed at each
            // bind.
            val oneMonthAgo = Calendar.getInstance().apply {
                add(Calendar.MONTH, -1)
            }
            // Blocks older than the cutoff show a fixed text; newer ones show the date with its
            // year, formatted by DateUtils for the device locale.
            if (blockedAt.before(oneMonthAgo.time)) {
                dateView.text = itemView.resources.getString(CoreR.string.sns_blocked_users_blocked_over_month)
            } else {
                val dateFormat = DateUtils.formatDateTime(
                    itemView.context,
                    item.blockedAt.time,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
                )
                dateView.text = itemView.resources.getString(CoreR.string.sns_blocked_users_blocked_on, dateFormat)
            }

            // handle bouncer case
            val blockType = item.blockType
            // The pill needs both the adapter flag and a Bouncer block type; the smart cast to
            // Bouncer gives access to name and userId.
            if (pillInfo.isBouncerPillEnabled && blockType is SnsBlockType.Bouncer) {
                bouncerChip.isVisible = true
                bouncerChip.text = blockType.name.ellipsizedIfNeeded(MAX_BOUNCER_NAME_LENGTH)
                if (bouncerBadgeClickListener != null) {
                    // Each bind sets a new listener, replacing the one left on this recycled chip
                    // by an earlier row.
                    bouncerChip.setOnClickListener { bouncerBadgeClickListener.invoke(blockType.userId, blockType.name) }
                    bouncerChip.isEnabled = true
                    bouncerChip.isCloseIconVisible = true
                } else {
                    bouncerChip.isEnabled = false
                }
            } else {
                // Hiding is explicit because a recycled holder may still show the pill from a
                // previous row.
                bouncerChip.isVisible = false
            }


            val expiresAt = item.expiresAt
            val now = Date()
            // Only a future expiresAt shows the pill; null or past values hide it. For example, an
            // expiry 90 minutes ahead passes 5,400,000 ms to formatFirstDuration.
            if (pillInfo.isExpirationPillEnabled && expiresAt != null && expiresAt.time > now.time) {
                expiresAtChip.isVisible = true
                expiresAtChip.text = formatFirstDuration(
                    itemView.context,
                    expiresAt.time - now.time,
                    false,
                    false,
                )
            } else {
                expiresAtChip.isVisible = false
            }
        }
    }

    companion object {
        private const val MAX_BOUNCER_NAME_LENGTH = 12

        /**
         * Shared by every holder: the default options plus the empty round avatar as the
         * placeholder shown while the image loads.
         */
        private val imageOptions = ImageOptions(
            ImageOptionsBuilder(ImageOptions.DEFAULT).apply {
                placeholder = R.drawable.sns_empty_avatar_round
            }
        )
    }
}
