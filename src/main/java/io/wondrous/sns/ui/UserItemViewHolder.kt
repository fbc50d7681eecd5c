/*
 * Renders one user row in a RecyclerView: profile photo, name, an age/gender/location line and an
 * optional notification bell icon, all filled in by bindItem from the item and from flags the
 * adapter supplies. Taps on the bell, taps on the rest of the row and long presses go to
 * OnUserClickListener, each tagged with the holder's bindingAdapterPosition. When bindItem is
 * asked to show the bell tooltip, it queues a request with queueTooltipsHelper. The helper later
 * calls createPushNotificationsIconTooltip to build the tooltip, and the tooltip's callbacks
 * report "shown" and "hidden" back to the listener. recycle must be called when the row is
 * recycled, so that a pending photo load is cancelled.
 */
package io.wondrous.sns.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import helpers.ViewModelHelper
import io.wondrous.sns.BaseQueueTooltipsHelper
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.data.model.favorites.SnsFollowersUserListItem
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.util.SnsThemeHelper
import io.wondrous.sns.util.Users
import it.sephiroth.android.library.tooltip.Tooltip
import sns.core.R
import sns.live.ext.tooltip.TooltipRequest

class UserItemViewHolder(
    itemView: View,
    private val userClickListener: OnUserClickListener,
    private val imageLoader: ImageLoader,
    private val queueTooltipsHelper: BaseQueueTooltipsHelper
) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {

    /**
     * Every position passed here is bindingAdapterPosition, which is RecyclerView.NO_POSITION (-1)
     * when the holder is no longer bound to an adapter item.
     */
    interface OnUserClickListener {
        fun onUserClicked(position: Int)
        fun onUserNotificationIconClicked(position: Int, isActivated: Boolean)
        fun onUserLongClicked(position: Int): Boolean
        fun onUserNotificationIconTooltipShown()
        fun onUserNotificationIconTooltipHidden(tooltipRequestId: String)
    }

    /**
     * Built on the first tooltip request and then cached for the life of this holder, so later
     * requests reuse the text and timeout of the first one.
     */
    private var tooltipBuilder: Tooltip.Builder? = null
    /**
     * Starts from the default options and only swaps in the default profile drawable as the
     * placeholder.
     */
    private val imageOptions = ImageOptions(
        ViewModelHelper.toBuilder(ImageOptions.DEFAULT, ImageOptions.DEFAULT).apply {
            placeholder = sns.common.ui.R.drawable.sns_ic_default_profile_50
        }
    )

    private val photoView: ImageView = itemView.findViewById(R.id.sns_viewer_profilePhoto)
    private val nameView: TextView = itemView.findViewById(R.id.sns_viewer_name)
    private val userInfoView: TextView = itemView.findViewById(R.id.sns_viewer_info)
    private val notificationIconView: ImageView = itemView.findViewById(R.id.sns_viewer_notification_icon)

    /**
     * The row and the bell share this holder as click listener, so onClick tells them apart by
     * view id.
     */
    init {
        notificationIconView.setOnClickListener(this)
        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)
    }

    fun bindItem(
        item: SnsFollowersUserListItem,
        isVerificationBadgeEnabled: Boolean,
        isManagePushNotificationsEnabled: Boolean,
        areAppNotificationsEnabled: Boolean,
        showPushNotificationsTooltip: Boolean,
        pushNotificationsIconTooltipShowRequest: TooltipRequest.TooltipShowRequest?,
        config: UserRenderConfig,
    ) {
        Users.loadProfilePhoto(item.details.profilePicSquare, imageLoader, photoView, imageOptions)
        nameView.text = item.details.fullName
        userInfoView.text = Users.formatAgeGenderLocation(
            userInfoView.context, item.details,
            config.showGender, config.showLocation, config.showAge, config.hideIfNotEnoughData, " / "
        )
        itemView.isSelected = item.isSelected
        // isGone removes the bell from layout entirely; its activated and selected states are only
        // refreshed while it is shown.
        notificationIconView.isGone = !isManagePushNotificationsEnabled
        if (isManagePushNotificationsEnabled) {
            // The app-wide notification state goes in isActivated, which onClick later reads back
            // and passes on; the per-user setting goes in isSelected.
            notificationIconView.isActivated = areAppNotificationsEnabled
            notificationIconView.isSelected = item.areNotificationsEnabled
        }
        // The adapter passes true here at most once per reset, and only for position 0, so the
        // tooltip is not queued again on every rebind.
        if (showPushNotificationsTooltip && pushNotificationsIconTooltipShowRequest != null) {
            itemView.context.showPushNotificationsIconTooltip(pushNotificationsIconTooltipShowRequest)
        }
    }

    override fun onClick(v: View) {
        val position = bindingAdapterPosition
        when (v.id) {
            // A click whose view id matches the bell reports the bell's current activated state;
            // any other view, that is, the row itself, counts as a plain user click.
            notificationIconView.id -> userClickListener.onUserNotificationIconClicked(position, notificationIconView.isActivated)
            else -> userClickListener.onUserClicked(position)
        }
    }

    override fun onLongClick(v: View): Boolean = userClickListener.onUserLongClicked(bindingAdapterPosition)

    fun recycle() {
        // Cancels the in-flight photo load so that a late result is not drawn into a view already
        // reused for another user.
        imageLoader.cancel(photoView)
    }

    private fun Context.createPushNotificationsIconTooltip(tooltipRequest: TooltipRequest.TooltipShowRequest): Tooltip.Builder {
        // The elvis operator means the builder is configured only when none exists yet.
        tooltipBuilder = tooltipBuilder ?: queueTooltipsHelper.createTooltipBuilder(R.id.sns_tooltip_favorite_push_notifications_icon).apply {
            withStyleId(
                SnsThemeHelper.resolveTypedValue(
                    this@createPushNotificationsIconTooltip,
                    R.attr.snsFavoritesPushNotificationsTooltipStyle
                ).resourceId
            )
            val message = tooltipRequest.message
            text(message)
            anchor(notificationIconView, Tooltip.Gravity.BOTTOM)
            withOverlay(false)
            // Neither inside nor outside touches are set to close the tooltip, leaving
            // autoDismissMs as the closing timeout.
            closePolicy(
                Tooltip.ClosePolicy().apply {
                    insidePolicy(false, false)
                    outsidePolicy(false, false)
                },
                tooltipRequest.autoDismissMs
            )
        }
        // Non-null here because the line above assigned it if it was null.
        return tooltipBuilder!!
    }

    private fun Context.showPushNotificationsIconTooltip(tooltipRequest: TooltipRequest.TooltipShowRequest) {
        // The builder lambda is deferred, so the tooltip is only built when the queue decides it
        // is this tooltip's turn.
        queueTooltipsHelper.addTooltipToQueue(
            R.id.sns_tooltip_favorite_push_notifications_icon,
            this,
            { createPushNotificationsIconTooltip(tooltipRequest) },
            object : Tooltip.Callback {
                override fun onTooltipShown(view: Tooltip.TooltipView) {
                    userClickListener.onUserNotificationIconTooltipShown()
                }

                // Hidden, failed and closed all report the same request id, so the listener learns
                // that the request ended whichever way it ended.
                override fun onTooltipHidden(view: Tooltip.TooltipView) {
                    userClickListener.onUserNotificationIconTooltipHidden(tooltipRequest.id)
                }

                override fun onTooltipFailed(view: Tooltip.TooltipView) {
                    userClickListener.onUserNotificationIconTooltipHidden(tooltipRequest.id)
                }

                override fun onTooltipClose(
                    view: Tooltip.TooltipView,
                    fromUser: Boolean,
                    containsTouch: Boolean
                ) {
                    userClickListener.onUserNotificationIconTooltipHidden(tooltipRequest.id)
                }
            }
        )
    }
}
