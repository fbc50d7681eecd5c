/*
 * Paged adapter that keeps display flags shared by all rows and hands them to each
 * UserItemViewHolder on bind. Each setter ignores a value equal to the current one; otherwise it
 * stores the value and redraws every row, except the tooltip setter, which redraws only position
 * 0. The push-notification tooltip works as a one-shot latch: the first qualifying bind of row 0
 * sets isNotificationIconTooltipShown, and further binds skip the tooltip until resetTooltipStates
 * clears the latch. onListUpdatedListener receives the current list both when a new list is
 * submitted and when items are inserted into the list.
 */
package io.wondrous.sns.ui

import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.BaseQueueTooltipsHelper
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.model.favorites.SnsFollowersUserListItem
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.util.extensions.safeLet
import sns.core.R
import sns.live.ext.tooltip.TooltipRequest

class UserItemsAdapter(
    private val listener: UserItemViewHolder.OnUserClickListener,
    private val imageLoader: ImageLoader,
    private val queueTooltipsHelper: BaseQueueTooltipsHelper
) : PagedListAdapter<SnsFollowersUserListItem, UserItemViewHolder>(UserItemsDiff()) {

    private var isVerificationBadgeEnabled = false
    private var isManagePushNotificationsEnabled: Boolean = false
    private var areAppPushNotificationsEnabled: Boolean = false
    private var renderConfig: UserRenderConfig = UserRenderConfig.DEFAULT

    /**
     * Latch that stops the tooltip being requested again when row 0 is rebound.
     */
    private var isNotificationIconTooltipShown: Boolean = false
    private var shouldShowPushNotificationsIconTooltip: Boolean = false
    private var pushNotificationsIconTooltipShowRequest: TooltipRequest.TooltipShowRequest? = null
    /**
     * Invoked only when both this listener and the current list are non-null.
     */
    var onListUpdatedListener: ((PagedList<SnsFollowersUserListItem>) -> Unit)? = null

    /**
     * A PagedList reports newly loaded pages as inserted ranges, so this observer lets the
     * listener see the list grow without a new submission.
     */
    private val listDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            currentList.safeLet(onListUpdatedListener) { list, listener -> listener(list) }
        }
    }

    /**
     * Registration happens in init so the observer works before the first attach. This flag keeps
     * attach and detach from registering twice or unregistering a second time, and lets a
     * reattached adapter register again.
     */
    private var isListDataObserverRegistered = false

    init {
        registerAdapterDataObserver(listDataObserver)
        isListDataObserverRegistered = true
    }

    /**
     * Returns 0 when no list has been submitted.
     */
    fun getSelectedCount() = currentList?.count { it.isSelected } ?: 0

    fun getFirstSelectedItem() = currentList?.firstOrNull { it.isSelected }

    /**
     * Returns null when no list is set; otherwise position must lie within the list's size.
     */
    fun getItemAtPosition(position: Int) = currentList?.get(position)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (!isListDataObserverRegistered) {
            registerAdapterDataObserver(listDataObserver)
            isListDataObserverRegistered = true
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (isListDataObserverRegistered) {
            unregisterAdapterDataObserver(listDataObserver)
            isListDataObserverRegistered = false
        }
    }

    /**
     * A single layout is used for all rows, and its id doubles as the view type that
     * onCreateViewHolder inflates.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.sns_user_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserItemViewHolder {
        return UserItemViewHolder(parent.inflate(viewType, false), listener, imageLoader, queueTooltipsHelper)
    }

    override fun onCurrentListChanged(
        previousList: PagedList<SnsFollowersUserListItem>?,
        currentList: PagedList<SnsFollowersUserListItem>?
    ) {
        super.onCurrentListChanged(previousList, currentList)
        currentList.safeLet(onListUpdatedListener) { list, listener -> listener(list) }
    }

    /**
     * Lets the holder cancel its pending photo load before the view is reused.
     */
    override fun onViewRecycled(holder: UserItemViewHolder) {
        super.onViewRecycled(holder)
        holder.recycle()
    }

    fun setIsVerificationBadgeEnabled(verificationBadgeEnabled: Boolean) {
        if (isVerificationBadgeEnabled != verificationBadgeEnabled) {
            isVerificationBadgeEnabled = verificationBadgeEnabled
            notifyDataSetChanged()
        }
    }

    /**
     * Clears only the flags, not the stored request, and triggers no redraw; the tooltip can show
     * again on the next bind of row 0.
     */
    fun resetTooltipStates() {
        isNotificationIconTooltipShown = false
        shouldShowPushNotificationsIconTooltip = false
    }

    fun setShouldShowPushNotificationsIconTooltip(
        shouldShow: Boolean,
        request: TooltipRequest.TooltipShowRequest
    ) {
        // The request is stored only when the flag changes, so calling this twice with true keeps
        // the first request and drops the second.
        if (shouldShowPushNotificationsIconTooltip != shouldShow) {
            shouldShowPushNotificationsIconTooltip = shouldShow
            pushNotificationsIconTooltipShowRequest = request
            // Only row 0 can carry the tooltip, so only that row is redrawn.
            notifyItemChanged(0)
        }
    }

    fun setManagePushNotificationsEnabled(isManagePushNotificationsEnabled: Boolean) {
        if (this.isManagePushNotificationsEnabled != isManagePushNotificationsEnabled) {
            this.isManagePushNotificationsEnabled = isManagePushNotificationsEnabled
            notifyDataSetChanged()
        }
    }

    fun setAppPushNotificationsEnabled(arePushNotificationsEnabled: Boolean) {
        if (this.areAppPushNotificationsEnabled != arePushNotificationsEnabled) {
            this.areAppPushNotificationsEnabled = arePushNotificationsEnabled
            notifyDataSetChanged()
        }
    }

    fun setRenderConfig(config: UserRenderConfig) {
        if (this.renderConfig != config) {
            this.renderConfig = config
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: UserItemViewHolder, position: Int) {
        // Example: flag true, position 0, latch false and request present gives true and sets the
        // latch, so a later rebind of row 0 evaluates to false.
        val needToShowTooltip =
            shouldShowPushNotificationsIconTooltip &&
            position == 0 &&
            !isNotificationIconTooltipShown &&
            pushNotificationsIconTooltipShowRequest != null
        if (needToShowTooltip) {
            isNotificationIconTooltipShown = true
        }
        // A null item, such as a paging placeholder, leaves the holder unbound.
        getItem(position)?.let {
            holder.bindItem(
                it,
                isVerificationBadgeEnabled,
                isManagePushNotificationsEnabled,
                areAppPushNotificationsEnabled,
                needToShowTooltip,
                pushNotificationsIconTooltipShowRequest,
                renderConfig
            )
        }
    }
}
