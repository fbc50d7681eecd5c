/*
 * Shows the list of users the current user follows. It adds multi-select unfollowing through a
 * support action mode, per-user push notification toggles, a nag card asking the user to enable
 * system notifications, and tooltips for the notification icon and the overflow menu. Most
 * behaviour is driven by FollowingViewModel LiveData streams observed in onViewCreated; these call
 * private helpers that update the adapter, the RecyclerView decorations or dialogs. Per-user
 * toggles are held locally in changedUserNotificationsSettingsList and overlaid on the last
 * fetched settings whenever items are bound. They reach the view model only through
 * saveUserNotificationsSettingsIfNeeded, for example from onPause. The menu tooltip is deferred
 * through a pending request while the menu is hidden or an action mode runs, and is shown once
 * either condition clears.
 */
package io.wondrous.sns.followers

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.paging.PagedList
import com.google.android.material.snackbar.Snackbar
import com.meetme.util.android.DimensUtils
import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.SimpleDialogFragmentBuilder
import com.meetme.util.android.ui.TooltipCallbackAdapter
import com.meetme.util.androidx.lifecycle.observe
import io.wondrous.sns.android.app.SnsAlertDialogBuilder
import io.wondrous.sns.androidx.core.toast
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.favorites.SnsFollowersUserListItem
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsSenderControl
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsSettingsData
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsUserSetting
import io.wondrous.sns.di.FollowingComponentImpl
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.di.snsFragmentComponent
import io.wondrous.sns.favorites.notifications.NotificationsActionViewLocation
import io.wondrous.sns.favorites.notifications.takeover.FavoriteNotificationsTakeoverActivity
import io.wondrous.sns.followers.notifications.FavoritesNotificationsTooltips
import io.wondrous.sns.followers.notifications.NotificationsUtils
import io.wondrous.sns.fragment.ModalBuilder
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.theme.resolveAttribute
import io.wondrous.sns.theme.resolveColor
import io.wondrous.sns.tracking.TrackingEvent
import io.wondrous.sns.ui.FavoriteNagHeaderItemDecoration
import io.wondrous.sns.util.SnsThemeHelper
import io.wondrous.sns.util.extensions.orFalse
import it.sephiroth.android.library.tooltip.Tooltip
import io.wondrous.sns.util.navigation.AndroidNavigationController
import sns.core.R
import sns.live.ext.tooltip.TooltipRequest
import io.wondrous.sns.tracker.SnsTracker
import javax.inject.Inject

/**
 * Serves as its own ActionMode.Callback, so the adapter items' isSelected flags and the actionMode
 * field must stay in step: updateActionMode starts or finishes the mode from the selected count,
 * and onDestroyActionMode clears every selection.
 */
class FollowingFragment : AbsFollowersFragment(), ActionMode.Callback {

    /**
     * Injected in onAttach; used only to track clicks on the notifications nag prompts.
     */
    @Inject
    lateinit var snsTracker: SnsTracker

    /**
     * Non-null while a selection action mode runs. onUserClicked uses it to choose between the
     * base click and toggling selection, and showPushNotificationsMenuTooltip defers while it is
     * set.
     */
    private var actionMode: ActionMode? = null
    /**
     * Looked up once in onAttach and may stay null; calls through it are skipped then.
     */
    private var onCountsChangedListener: OnCountsChangedListener? = null
    /**
     * The nag card currently attached to the RecyclerView. onFollowResults also reads it to decide
     * whether to track the card as shown.
     */
    private var nagCardDecoration: FavoriteNagHeaderItemDecoration? = null
    /**
     * Kept so a second confirmation dialog is not opened while one is showing, and so
     * onDestroyView can dismiss it.
     */
    private var confirmNotificationsStateUpdateDialog: Dialog? = null

    /**
     * Baseline from the last settings fetch, used when a user has no local change. While it is
     * null, setItemsNotificationsState leaves every item untouched.
     */
    private var originalUserNotificationsSettingsData: PushNotificationsSettingsData? = null
    /**
     * Unsaved per-user changes, with at most one entry per senderId because
     * preSaveUserPushNotificationState replaces older entries. Cleared whenever fresh settings
     * arrive.
     */
    private val changedUserNotificationsSettingsList = mutableListOf<PushNotificationsUserSetting>()

    /**
     * Latest tooltip flags. onUserNotificationIconTooltipHidden reads showMenuTooltip to chain the
     * menu tooltip after the icon one.
     */
    private var pushNotificationsTooltips = FavoritesNotificationsTooltips()
    /**
     * Holds a menu tooltip that could not be shown yet. onDestroyActionMode and setMenuVisibility
     * show it once the menu is visible and no action mode runs.
     */
    private var pushNotificationsMenuTooltipPendingRequest: TooltipRequest.TooltipShowRequest? = null
    /**
     * Set on the first real queueing and never reset in this class, so the menu tooltip is queued
     * at most once per fragment instance.
     */
    private var isPushNotificationsMenuTooltipShown = false

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.sns_favorites_menu, menu)
    }

    /**
     * Both turn-all items share one visibility rule. A null result from isSearchViewVisible counts
     * as not visible, so the items then depend only on notificationsOverflowMenuEnabled.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val isSearchViewVisible = isSearchViewVisible() ?: false
        menu.findItem(R.id.menu_notifications_turn_on_all)?.apply {
            isVisible = notificationsOverflowMenuEnabled && !isSearchViewVisible
        }
        menu.findItem(R.id.menu_notifications_turn_off_all)?.apply {
            isVisible = notificationsOverflowMenuEnabled && !isSearchViewVisible
        }
        menu.findItem(R.id.menu_search)?.apply {
            isVisible = !isSearchViewVisible && searchOptionsMenuItemEnabled
        }

        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Injection runs before super.onAttach, so the injected fields are set before the base attach
     * logic runs. The casts throw ClassCastException if the component is not the expected
     * implementation.
     */
    override fun onAttach(context: Context) {
        val component = snsFragmentComponent() as SnsFragmentComponentImpl
        FollowingComponentImpl(component.diComponent as SnsDiComponent, component.fragmentComponentImpl).inject(this)

        super.onAttach(context)
        onCountsChangedListener = FragmentUtils.findCallback(this, OnCountsChangedListener::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clone the inflater to build views with this fragment's context.
        val localInflater = inflater.cloneInContext(requireContext())
        return super.onCreateView(localInflater, container, savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // Each emission replaces the empty-state button listener, so the button always navigates
        // to the most recently emitted tab.
        viewModel.emptyShown.observe(viewLifecycleOwner) { tab ->
            multiStateView.setActionBtnOnClickListener {
                // Throws ClassCastException if navigator is not an AndroidNavigationController.
                val liveNavigator = navigator as AndroidNavigationController
                liveNavigator.snsAppSpecifics.navigateToLiveTab(liveNavigator.activity, tab)
            }
        }

        viewModel.unfollowCompleted.observe(viewLifecycleOwner) { onRemovalComplete() }
        viewModel.unfollowError.observe(viewLifecycleOwner) { onRemoveError() }

        // With system notifications allowed, management is enabled only after settings arrive (see
        // the pushNotificationsSettings observer). Without them, it is enabled at once without
        // fetching, so rows can reflect the app-level disabled state.
        viewModel.managePushNotificationsEnabled.observe(viewLifecycleOwner) { isEnabled ->
            if (isEnabled) {
                if (areNotificationsEnabled()) {
                    viewModel.fetchPushNotificationsSettings()
                } else {
                    onManagePushNotificationsEnabled(true)
                }
            }
        }

        // The turn-all items need both the server flag and the system permission. The value is
        // read the next time onPrepareOptionsMenu runs.
        viewModel.pushNotificationsMenuEnabled.observe(viewLifecycleOwner) { isEnabled ->
            notificationsOverflowMenuEnabled = isEnabled && areNotificationsEnabled()
        }

        // The nag card is shown only while system notifications are off, whatever the server flag
        // says.
        viewModel.pushNotificationsNagCardEnabled.observe(viewLifecycleOwner) { shouldShow ->
            onPushNotificationsNagCardEnabled(
                isEnabled = shouldShow.isEnabled && areNotificationsEnabled().not(),
                isCloseButtonEnabled = shouldShow.isCloseButtonEnabled,
                copyVersion = shouldShow.copyVersion
            )
        }

        // With system notifications on, the active icon tooltip wins over the menu tooltip, and
        // the menu tooltip then follows when the icon tooltip hides. With them off, only the
        // disabled-icon tooltip can appear.
        viewModel.pushNotificationsTooltips.observe(viewLifecycleOwner) { tooltips ->
            pushNotificationsTooltips = tooltips
            if (areNotificationsEnabled()) {
                when {
                    tooltips.showIconActiveTooltip -> {
                        TooltipRequest.TooltipShowRequest(
                            NOTIFICATIONS_ICON_ACTIVE_TOOLTIP_ID,
                            getString(sns.favorite.res.R.string.sns_push_notifications_following_icon_tooltip),
                            TOOLTIP_DURATION_IN_MILLIS
                        ).run(::showPushNotificationsIconTooltip)
                    }
                    tooltips.showMenuTooltip -> showPushNotificationsMenuTooltip()
                }
            } else if (tooltips.showIconDisabledTooltip) {
                TooltipRequest.TooltipShowRequest(
                    NOTIFICATIONS_ICON_DISABLED_TOOLTIP_ID,
                    getString(sns.favorite.res.R.string.sns_push_notifications_following_icon_disabled_tooltip),
                    TOOLTIP_DURATION_IN_MILLIS
                ).run(::showPushNotificationsIconTooltip)
            }
        }

        // Clearing first drops any unsaved local toggles when new server settings arrive. Rows are
        // then repainted from the new baseline.
        viewModel.pushNotificationsSettings.observe(viewLifecycleOwner) { settingsData ->
            changedUserNotificationsSettingsList.clear()
            originalUserNotificationsSettingsData = settingsData
            onManagePushNotificationsEnabled(true)
            setItemsNotificationsState()
        }

        // On a failed fetch, all notification UI is switched off: the overflow items, per-user
        // management and the nag card. The copy version passed has no effect once isEnabled is
        // false.
        viewModel.fetchPushNotificationsSettingsError.observe(viewLifecycleOwner) {
            notificationsOverflowMenuEnabled = false
            showPushNotificationsErrorToast()
            onManagePushNotificationsEnabled(false)
            onPushNotificationsNagCardEnabled(false, false, 1)
        }

        viewModel.savePushNotificationsSettingsError.observe(viewLifecycleOwner) {
            showPushNotificationsErrorToast()
        }

        viewModel.toggleAllPushNotificationsError.observe(viewLifecycleOwner) {
            ModalBuilder(requireContext()).apply {
                setTitle(getString(sns.common.ui.R.string.sns_error_we_are_sorry))
                setMessage(getString(sns.common.ui.R.string.sns_error_unable_save_updates))
                setPositiveBtn(getString(sns.common.ui.R.string.sns_btn_ok))
            }
            .build()
            .show(parentFragmentManager, TAG)
        }

        // The emitted flag chooses the screen: the takeover screen when true, the system's app
        // notification settings otherwise.
        viewModel.openNotificationsOffStateScreen.observe(viewLifecycleOwner) { areNotificationsEnabled ->
            if (areNotificationsEnabled) {
                FavoriteNotificationsTakeoverActivity
                    .start(requireContext(), NotificationsActionViewLocation.FAVORITES_LIST)
            } else {
                NotificationsUtils.openAppNotificationSettings(requireContext())
            }
        }

        // Pages loaded after the fetch also need the fetched and local settings applied, so each
        // new adapter list is repainted.
        adapter.onListUpdatedListener = { list -> setItemsNotificationsState(list) }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the hint is restored after another screen covers this one.
        setSearchHint(getString(R.string.sns_following_users_search_hint))
    }

    /**
     * Adds the nag card as a header item decoration when enabled, and never more than one. When
     * disabled, it removes the card and, if system notifications are allowed, asks the view model
     * to reset the nag card timer.
     */
    private fun onPushNotificationsNagCardEnabled(
        isEnabled: Boolean,
        isCloseButtonEnabled: Boolean,
        copyVersion: Int
    ) {
        if (isEnabled) {
            // Checks the RecyclerView's decorations rather than nagCardDecoration, so a
            // FavoriteNagHeaderItemDecoration that is already attached blocks a duplicate,
            // whichever reference it came from.
            val isAlreadyAdded = (0 until recyclerView.itemDecorationCount)
                .find { recyclerView.getItemDecorationAt(it) is FavoriteNagHeaderItemDecoration } != null
            if (isAlreadyAdded) return
            FavoriteNagHeaderItemDecoration(
                nagCardCallback = object : FavoriteNagHeaderItemDecoration.NagCardCallback {

                // Only position 0 is a header, so the card sits above the first row.
                override fun isHeader(position: Int): Boolean =
                    position == 0

                // copyVersion selects both the header and the message string resources.
                override fun getSectionHeader(position: Int): CharSequence =
                    getString(FavoriteNagHeaderItemDecoration.getSectionHeaderRes(copyVersion))

                override fun getSectionMessage(): CharSequence =
                    getString(FavoriteNagHeaderItemDecoration.getSectionMessageRes(copyVersion))

                override fun onViewClicked() {
                    viewModel.onNotificationsNagCardClicked(NotificationsActionViewLocation.FAVORITES_LIST)
                    trackNagPromptClickEvent("card")
                }

                // Removes the card locally and reports the close to the view model.
                override fun onDismissed() {
                    removeNagCardDecoration()
                    viewModel.onPushNotificationNagCardClosed()
                }

            }, recyclerView, isCloseButtonEnabled).apply {
                recyclerView.addItemDecoration(this)
                nagCardDecoration = this
            }
        } else {
            removeNagCardDecoration()

            if (areNotificationsEnabled()) {
                viewModel.resetNagCardTimer()
            }
        }
    }

    /**
     * Detaches the card's touch listener before removing the decoration. Does nothing when no card
     * is attached.
     */
    private fun removeNagCardDecoration() {
        nagCardDecoration?.let { decoration ->
            decoration.removeOnItemTouchListener()
            recyclerView.removeItemDecoration(decoration)
            nagCardDecoration = null
        }
    }

    /**
     * The counts listener fires on every result, even an empty one. The shown event is tracked
     * only when the list has content and the card is attached.
     */
    override fun onFollowResults(items: PagedList<SnsFollowersUserListItem>) {
        super.onFollowResults(items)

        val hasContent = !items.isNullOrEmpty()
        onCountsChangedListener?.onCountsChanged()

        if (hasContent && nagCardDecoration != null) {
            viewModel.trackNagCardShownEvent()
        }
    }

    private fun onRemovalComplete() {
        if (appSpecifics.isDebugging()) {
            TAG
        }
    }

    /**
     * LENGTH_INDEFINITE keeps the snackbar up until it is dismissed or acted on. Its action asks
     * the view model for a refresh.
     */
    private fun onRemoveError() {
        Snackbar.make(requireView(), R.string.sns_generic_error, Snackbar.LENGTH_INDEFINITE)
                .setAction(sns.common.ui.R.string.sns_try_again) {
                    viewModel.requestRefresh()
                }
                .show()
    }

    /**
     * Pull-to-refresh stays off during selection and is re-enabled in onDestroyActionMode. The
     * tint attribute resolves with a default of 0, so 0 means no custom tint and the icons keep
     * their own colours. The menu tooltip is hidden and its pending request dropped.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        multiStateView.setRefreshEnabled(false)
        mode.menuInflater.inflate(R.menu.sns_followers_context, menu)

        // Set the menu icon color, if customized
        requireContext().resolveColor(R.attr.snsFollowersActionModeIconTint, 0)
                .takeIf { it != 0 }
                ?.let { iconTintColor ->
                    for (n in 0 until menu.size()) {
                        menu.getItem(n).icon?.apply { DrawableCompat.setTint(this, iconTintColor) }
                    }
                }

        hidePushNotificationsMenuTooltip()
        return true
    }

    /**
     * Returning false signals that the menu never needs updating after creation.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

    /**
     * The dialog text is built from the selected count n; for n = 1 the message names the first
     * selected user, and the !! throws if no selected item is found. onActivityResult handles the
     * R.id.sns_request_unfollow_user code by unfollowing the selected items.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        if (item.itemId == R.id.sns_menu_unfollow) {
            val n = adapter.getSelectedCount()
            SimpleDialogFragmentBuilder().apply {
                setTitle(resources.getQuantityString(R.plurals.sns_unfollow_dialog_title, n, n))
                setPositiveButton(sns.common.ui.R.string.sns_btn_yes)
                setNegativeButton(sns.common.ui.R.string.sns_btn_no)

                setMessage(if (n == 1) {
                    val profile = adapter.getFirstSelectedItem()!!
                    val firstName = Profiles.formatFirstName(profile.details.firstName)
                    getString(R.string.sns_unfollow_dialog_message_one, firstName)
                } else {
                    resources.getQuantityString(R.plurals.sns_unfollow_dialog_message_multiple, n, n)
                })
            }.create().apply {
                setTargetFragment(null, R.id.sns_request_unfollow_user)
            }.show(childFragmentManager, "unfollow")

            return true
        }

        return false
    }

    /**
     * A null item at the position is ignored. Otherwise, after the flip, updateActionMode starts,
     * retitles or finishes the action mode to match the new count.
     */
    private fun toggleItemSelection(position: Int) {
        val item = adapter.getItemAtPosition(position) ?: return

        item.isSelected = !item.isSelected
        adapter.notifyItemChanged(position)
        updateActionMode()
    }

    /**
     * Flips the row's icon and records the change locally; nothing is sent until the next save.
     */
    private fun toggleUserPushNotificationState(position: Int) {
        val listItem = adapter.getItemAtPosition(position) ?: return
        listItem.areNotificationsEnabled = !listItem.areNotificationsEnabled
        adapter.notifyItemChanged(position)
        preSaveUserPushNotificationState(listItem)
    }

    /**
     * A long press always toggles selection, which starts the action mode on the first selection,
     * and consumes the event.
     */
    override fun onUserLongClicked(position: Int): Boolean {
        toggleItemSelection(position)
        return true
    }

    /**
     * Outside selection mode a click keeps the base behaviour; during selection it toggles the row
     * instead.
     */
    override fun onUserClicked(position: Int) {
        if (actionMode == null) {
            super.onUserClicked(position)
            return
        }

        toggleItemSelection(position)
    }

    /**
     * An activated icon toggles that user's setting. Otherwise the tap is handled like a nag card
     * click and is tracked with the "icon" label.
     */
    override fun onUserNotificationIconClicked(position: Int, isActivated: Boolean) {
        if (isActivated) {
            toggleUserPushNotificationState(position)
        } else {
            viewModel.onNotificationsNagCardClicked(NotificationsActionViewLocation.FAVORITES_LIST)
            trackNagPromptClickEvent("icon")
        }
    }

    override fun onUserNotificationIconTooltipShown() {
        super.onUserNotificationIconTooltipShown()
        viewModel.onNotificationIconTooltipShown(areNotificationsEnabled())
    }

    /**
     * Chains the menu tooltip only after the active-icon tooltip hides, and only if system
     * notifications are still allowed and the latest flags ask for it.
     */
    override fun onUserNotificationIconTooltipHidden(tooltipRequestId: String) {
        val displayFollowingMenuTooltip = tooltipRequestId == NOTIFICATIONS_ICON_ACTIVE_TOOLTIP_ID &&
                areNotificationsEnabled() && pushNotificationsTooltips.showMenuTooltip
        if (displayFollowingMenuTooltip) {
            showPushNotificationsMenuTooltip()
        }
    }

    /**
     * Queried on every call, so a permission change made in system settings is seen the next time
     * it is checked.
     */
    private fun areNotificationsEnabled() = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

    /**
     * Example: toggling user X on and then off leaves a single entry with enabled = false, because
     * the earlier entry is removed before the new one is added.
     */
    private fun preSaveUserPushNotificationState(item: SnsFollowersUserListItem) {
        val pushNotificationsUserSetting = PushNotificationsUserSetting(
            name = PushNotificationsSenderControl.FOLLOWING.senderName,
            enabled = item.areNotificationsEnabled,
            senderId = item.details.tmgUserId
        )
        // First check if we already changed notifications state for this user and remove relevant entry
        changedUserNotificationsSettingsList.find { it.senderId == item.details.tmgUserId }?.let {
            changedUserNotificationsSettingsList.remove(it)
        }
        // Add relevant entry to be saved later
        changedUserNotificationsSettingsList.add(pushNotificationsUserSetting)
    }

    /**
     * Clears selection on every item but notifies only the rows that were selected. It then shows
     * a deferred menu tooltip if the menu is visible.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        multiStateView.setRefreshEnabled(true)
        actionMode = null

        // Reset the items' selection.
        adapter.currentList?.forEachIndexed { index, item ->
            if (item.isSelected) {
                item.isSelected = false
                adapter.notifyItemChanged(index)
            }
        }

        if (isMenuVisible && pushNotificationsMenuTooltipPendingRequest != null) {
            showPushNotificationsMenuTooltip()
        }
    }

    /**
     * Example: selecting 3 rows titles the mode "3"; deselecting down to 0 finishes it, which
     * triggers onDestroyActionMode and nulls actionMode. If activity is null, actionMode stays
     * null.
     */
    private fun updateActionMode() {
        val n = adapter.getSelectedCount()
        if (n > 0) {
            if (actionMode == null) {
                actionMode = (activity as AppCompatActivity?)?.startSupportActionMode(this)
            }
            actionMode?.title = n.toString()
        } else {
            actionMode?.finish()
        }
    }

    /**
     * The action mode is finished for any result, so cancelling also clears the selection. Only an
     * OK result unfollows the selected items of the current list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == R.id.sns_request_unfollow_user) {
            if (resultCode == Activity.RESULT_OK) {
                adapter.currentList?.let { list ->
                    val selectedItems = list.filter { it.isSelected }
                    viewModel.unfollowUsers(selectedItems)
                }
            }
            actionMode?.finish()

        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The turn-all items only open a confirmation dialog; the change is sent from that dialog's
     * positive button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_notifications_turn_on_all -> {
                showAllNotificationsUpdateConfirmationDialog(true)
                true
            }
            R.id.menu_notifications_turn_off_all -> {
                showAllNotificationsUpdateConfirmationDialog(false)
                true
            }
            R.id.menu_search -> {
                showSearch()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Pending per-user changes are flushed on every pause. The list is not cleared here; it is
     * cleared when pushNotificationsSettings next emits.
     */
    override fun onPause() {
        saveUserNotificationsSettingsIfNeeded(isRefreshing = false)
        queueTooltipsHelper.hideAllTooltips()
        adapter.resetTooltipStates()
        super.onPause()
    }

    /**
     * Dismissed here so the dialog does not outlive the view.
     */
    override fun onDestroyView() {
        confirmNotificationsStateUpdateDialog?.dismiss()
        confirmNotificationsStateUpdateDialog = null
        super.onDestroyView()
    }

    /**
     * Tells the base class which view model type to create.
     */
    override val viewModelClass: Class<out AbsFollowersViewModel>
        get() = FollowingViewModel::class.java

    /**
     * Casts the base instance, so it throws if the base view model is not a FollowingViewModel.
     */
    override val viewModel: FollowingViewModel
        get() = super.viewModel as FollowingViewModel

    /**
     * If result.following is true, the matching row (by tmgUserId) in the current list is
     * unfollowed; nothing happens when that user is not loaded. Otherwise the base class handles
     * the result.
     */
    override fun doOnToggledFollow(result: UserProfileResult) {
        if (result.following) {
            adapter.currentList?.find { it.details.tmgUserId == result.tmgUserId }
                ?.let { viewModel.unfollowUsers(listOf(it)) }
        } else {
            super.doOnToggledFollow(result)
        }
    }

    /**
     * If an action mode runs, hiding the menu finishes it. run returns Unit here, so the elvis
     * branch runs only when actionMode is null; it then hides the menu tooltip or shows a deferred
     * one.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        actionMode?.run { if (!menuVisible) finish() }
            ?: run {
                if (isAdded) {
                    if (!menuVisible) {
                        hidePushNotificationsMenuTooltip()
                    } else if (pushNotificationsMenuTooltipPendingRequest != null) {
                        showPushNotificationsMenuTooltip()
                    }
                }
            }
    }

    /**
     * Implemented by an ancestor to learn that the list counts changed. Called after every follow
     * result.
     */
    interface OnCountsChangedListener {
        fun onCountsChanged()
    }

    private fun setItemsNotificationsState() {
        adapter.currentList?.let { setItemsNotificationsState(it) }
    }

    /**
     * Precedence per row: local change, then the fetched per-user setting, then the global
     * setting, else false. Example: user A, fetched as on but toggled off locally, shows off; user
     * B, with no entries and a global setting of true, shows on. Only rows whose state changes are
     * notified.
     */
    private fun setItemsNotificationsState(items: PagedList<SnsFollowersUserListItem>) {
        originalUserNotificationsSettingsData?.items?.let { originalItems ->
            val changedItems = changedUserNotificationsSettingsList
            items.forEachIndexed { index, item ->
                val updatedSetting = changedItems.find { it.senderId == item.details.tmgUserId }
                val originalSetting = originalItems.find { it.senderId == item.details.tmgUserId }
                val isEnabled = when {
                    updatedSetting != null -> updatedSetting.enabled
                    originalSetting != null -> originalSetting.enabled
                    else -> originalUserNotificationsSettingsData?.globalSetting?.enabled.orFalse()
                }
                if (item.areNotificationsEnabled != isEnabled) {
                    item.areNotificationsEnabled = isEnabled
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Ignored while a dialog is already showing, and the title gets a "?" appended. Confirming
     * calls toggleAllNotificationSettings; failures come back through the
     * toggleAllPushNotificationsError observer.
     */
    private fun showAllNotificationsUpdateConfirmationDialog(isEnabled: Boolean) {
        if (confirmNotificationsStateUpdateDialog?.isShowing == true) return

        val titleRes = if (isEnabled) {
            sns.favorite.res.R.string.sns_push_notifications_confirmation_dialog_turn_on_title
        } else {
            sns.favorite.res.R.string.sns_push_notifications_confirmation_dialog_turn_off_title
        }
        confirmNotificationsStateUpdateDialog = requireContext()
            .let(SnsAlertDialogBuilder::create)
            .setTitle("${getString(titleRes)}?")
            .setMessage(sns.favorite.res.R.string.sns_push_notifications_confirmation_dialog_message)
            .setPositiveButton(sns.common.ui.R.string.sns_confirm) { _, _ ->
                viewModel.toggleAllNotificationSettings(isEnabled)
            }
            .setNegativeButton(sns.common.ui.R.string.sns_cancel, null)
            .create()
        confirmNotificationsStateUpdateDialog?.show()
    }

    private fun showPushNotificationsErrorToast() {
        toast(getString(sns.common.ui.R.string.sns_something_went_wrong_error))
    }

    /**
     * The icon tooltip belongs to a row, so the adapter decides where it is drawn.
     */
    private fun showPushNotificationsIconTooltip(tooltipShowRequest: TooltipRequest.TooltipShowRequest) {
        adapter.setShouldShowPushNotificationsIconTooltip(true, tooltipShowRequest)
    }

    /**
     * The request carries empty text because the builder sets the text itself. While the menu is
     * hidden or an action mode runs, only the pending request is stored. Otherwise the tooltip is
     * queued once, and its shown callback notifies the view model.
     */
    private fun showPushNotificationsMenuTooltip() {
        val tooltipShowRequest = TooltipRequest.TooltipShowRequest(
            NOTIFICATIONS_MENU_TOOLTIP_ID, "", TOOLTIP_DURATION_IN_MILLIS)
        if (isMenuVisible.not() || actionMode != null) {
            pushNotificationsMenuTooltipPendingRequest = tooltipShowRequest
        } else {
            if (isPushNotificationsMenuTooltipShown) return
            isPushNotificationsMenuTooltipShown = true
            pushNotificationsMenuTooltipPendingRequest = null
            queueTooltipsHelper.addTooltipToQueue(R.id.sns_tooltip_favorite_push_notifications_menu,
                context = requireContext(),
                tooltipBuilderCreator = { createPushNotificationsMenuTooltipBuilder(tooltipShowRequest) },
                tooltipCallback = TooltipCallbackAdapter(onTooltipShown = { viewModel.onNotificationsMenuTooltipShown() }))
        }
    }

    /**
     * Anchored to a screen point: x is the screen width, y is the status bar height plus the
     * action bar height minus a margin. Example: a 63 px status bar, a 147 px action bar and a 21
     * px margin give (width, 189), near the top-right below the bar. The close policy leaves
     * touches unable to close it, so autoDismissMs ends it.
     */
    private fun createPushNotificationsMenuTooltipBuilder(
        tooltipShowRequest: TooltipRequest.TooltipShowRequest
    ): Tooltip.Builder {
        val actionBarHeight = SnsThemeHelper.resolveTypedValue(requireContext(), android.R.attr.actionBarSize)
        val margin = resources.getDimensionPixelSize(R.dimen.sns_overflow_menu_item_bottom_margin)
        val offsetX = DimensUtils.getScreenWidth()
        val offsetY = DimensUtils.getStatusBarHeight(resources) +
            TypedValue.complexToDimensionPixelSize(actionBarHeight.data, resources.displayMetrics) - margin
        val offset = Point(offsetX, offsetY)

        return Tooltip.ClosePolicy().apply {
            insidePolicy(false, false)
            outsidePolicy(false, false)
        }
            .let { closePolicy ->
                queueTooltipsHelper.createTooltipBuilder(R.id.sns_tooltip_favorite_push_notifications_menu).apply {
                    withStyleId(requireContext().resolveAttribute(R.attr.snsFavoritesPushNotificationsTooltipStyle))
                    // Anchored to a fixed point instead of a view
                    anchor(offset, Tooltip.Gravity.BOTTOM)
                    text(getString(sns.favorite.res.R.string.sns_push_notifications_following_menu_tooltip))
                    withOverlay(false)
                    withArrow(false)
                    closePolicy(closePolicy, tooltipShowRequest.autoDismissMs)
                }
            }
    }

    /**
     * Also drops a deferred request, so hiding cancels a pending show.
     */
    private fun hidePushNotificationsMenuTooltip() {
        pushNotificationsMenuTooltipPendingRequest = null
        queueTooltipsHelper.hideTooltip(R.id.sns_tooltip_favorite_push_notifications_menu)
    }

    /**
     * Skips the view model call when there are no pending changes.
     */
    override fun saveUserNotificationsSettingsIfNeeded(isRefreshing: Boolean) {
        if (changedUserNotificationsSettingsList.isNotEmpty()) {
            viewModel.saveUserPushNotificationsSettings(changedUserNotificationsSettingsList, isRefreshing)
        }
    }

    /**
     * The app-level flag is updated only when enabling; disabling leaves the adapter's last value
     * in place.
     */
    private fun onManagePushNotificationsEnabled(isEnabled: Boolean) {
        adapter.setManagePushNotificationsEnabled(isEnabled)

        if (isEnabled) {
            adapter.setAppPushNotificationsEnabled(areNotificationsEnabled())
        }
    }

    /**
     * labelValue is "card" or "icon", telling which element opened the notifications flow.
     */
    private fun trackNagPromptClickEvent(labelValue: String) {
        snsTracker.track(TrackingEvent.SCREEN_VIEW_TRANSITION, bundleOf(
            "screen_view_name_current" to "notificationsFlowStart",
            "screen_view_type_current" to labelValue,
            "screen_view_transition_type" to "click",
            "screen_view_type_previous" to "list",
            "screen_view_name_previous" to NotificationsActionViewLocation.FAVORITES_LIST.locationName
        ))
    }

    companion object {

        /**
         * onUserNotificationIconTooltipHidden compares against this ID to chain the menu tooltip.
         */
        const val NOTIFICATIONS_ICON_ACTIVE_TOOLTIP_ID = "push-notifications-icon-active-tooltip"
        const val NOTIFICATIONS_ICON_DISABLED_TOOLTIP_ID = "push-notifications-icon-disabled-tooltip"
        const val NOTIFICATIONS_MENU_TOOLTIP_ID = "push-notifications-menu-tooltip"
        /**
         * 5 seconds, shared by all three tooltip requests as their auto-dismiss time.
         */
        const val TOOLTIP_DURATION_IN_MILLIS = 5_000L
    }

}
