/*
 * Base fragment that renders one leaderboard list and acts as the view half of an MVP pair whose
 * injected presenter decides what to show. onAttach injects every dependency and builds the
 * navigation controller. onViewCreated wires the state view's refresh, the RecyclerView with
 * pagination and the adapter, then feeds the shared main view model's time slice and the
 * follow-toggle fragment result into the presenter. The presenter answers through the overridden
 * state, list, follow and navigation methods. Each subclass's leaderboardType picks the tracking
 * tab, follow source strings and contest id, and winner visibility and style reach the host
 * through internalCallback.
 */
package io.wondrous.sns.leaderboard.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.meetme.util.android.IntentUtils
import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.leaderboard.tracking.SnsLeaderboardsOpenBroadcastEvent as LeaderboardsBroadcastViewEvent
import io.wondrous.sns.leaderboard.tracking.SnsLeaderboardsFavoriteChangedEvent as LeaderboardsFollowEvent
import io.wondrous.sns.leaderboard.tracking.SnsLeaderboardsRefreshedEvent as LeaderboardsRefreshEvent
import io.wondrous.sns.leaderboard.tracking.LeaderboardsTracker
import io.wondrous.sns.leaderboard.tracking.LeaderboardsRedshiftTracker as LeaderboardsTrackerImpl

import io.reactivex.ObservableEmitter
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody
import io.wondrous.sns.data.model.LeaderboardId
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.broadcast.LiveBroadcastIntentBuilder
import io.wondrous.sns.di.LeaderboardComponentImpl
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.fragment.SnsWebviewDialogFragment
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.fragment.adapter.LeaderboardAdapter
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardStyle
import io.wondrous.sns.leaderboard.main.LeaderboardMainViewModel
import io.wondrous.sns.leaderboard.tracking.SnsLeaderboardsTabEvent
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.streamerprofile.StreamerProfileCallback
import io.wondrous.sns.streamerprofile.StreamerProfileLauncher
import io.wondrous.sns.tracking.createBroadcastDetailedSourceInfo
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateViewContract
import io.wondrous.sns.util.navigation.AndroidNavigationController
import io.wondrous.sns.util.navigation.LiveBroadcastNavigator
import io.wondrous.sns.util.navigation.NavigationController
import pagination.PaginationCallback
import pagination.PaginationScrollListener

import javax.inject.Inject

abstract class LeaderboardFragment : SnsFragment(), LeaderboardMvp.View {

    companion object {
        /**
         * Bundle key under which createArgs stores the leaderboard properties.
         */
        const val ARGS_PROPS = "fragment:arg:props"
        private const val WEB_VIEW_MODAL_FRAGMENT_TAG = "WEB_VIEW_MODAL_FRAGMENT_TAG"

        /**
         * Capacity 1 fits the single entry; the properties travel by serialization, so
         * LeaderboardProperties must be Serializable.
         */
        fun createArgs(properties: LeaderboardProperties) = Bundle(1).apply {
            putSerializable(ARGS_PROPS, properties)
        }
    }

    /**
     * Implemented by the host to hear about winner styling; it is registered with setCallback and
     * reached only through internalCallback.
     */
    interface Callback {
        fun updateWinnerBackgroundColor(@ColorInt color: Int)
    }

    /**
     * Holds the host Callback as its delegate, which setCallback sets and onDestroyView resets to
     * null, so show and setStyle calls reach the host only while a view exists.
     */
    private val internalCallback = LeaderboardFragmentCallbackInternal()

    /**
     * Receives refresh, pagination, time-slice, click and follow input from this fragment and
     * calls back the LeaderboardMvp.View overrides below.
     */
    @Inject
    lateinit var presenter: LeaderboardMvp.Presenter
    @ViewModel @Inject
    lateinit var mainViewModel: LeaderboardMainViewModel
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var liveBroadcastNavigator: LiveBroadcastNavigator
    @Inject
    lateinit var appSpecifics: SnsAppSpecifics
    @Inject
    lateinit var leaderboardsTracker: LeaderboardsTracker
    @Inject
    lateinit var profileRepository: ProfileRepository
    @Inject
    lateinit var configRepository: ConfigRepository
    @Inject
    lateinit var streamerProfileManager: StreamerProfileCallback
    @Inject
    lateinit var navFactory: NavigationController.Factory

    /**
     * Declared by its contract type, but every show*State method casts it to SnsMultiStateView to
     * reach the concrete state calls.
     */
    private lateinit var stateView: SnsMultiStateViewContract
    private lateinit var leadersRecyclerView: RecyclerView
    private lateinit var leadersAdapter: LeaderboardAdapter
    private lateinit var navigationController: NavigationController

    /**
     * Supplied by each subclass; it selects the adapter type, the tab stamped on tracking events,
     * both follow source strings and the contest id sent with a broadcast list.
     */
    abstract val leaderboardType: LeaderboardType

    /**
     * Injection runs before super.onAttach, so every lateinit injected field is set from that
     * point on.
     */
    override fun onAttach(context: Context) {
        // The DI graph is rebuilt from the app and fragment parts of this fragment's component,
        // which must be an SnsFragmentComponentImpl.
        val component = fragmentComponent() as SnsFragmentComponentImpl
        LeaderboardComponentImpl(component.appComponent as SnsDiComponent, component.fragmentComponentImpl)
            .inject(this)
        super.onAttach(context)
        // The navigator is built from the injected navFactory, so this must stay after
        // inject(this).
        navigationController = navFactory.create(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(sns.core.R.layout.sns_leaderboard_fragment_view, container, false)

    /**
     * Order matters: the layout manager is set before the scroll listener and adapter, and the
     * adapter must exist before the location-label observer that initAdapter starts can call it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stateView = view.findViewById<View>(sns.core.R.id.sns_leaderboards_fragment_view) as SnsMultiStateViewContract
        // A pull-to-refresh logs a refresh event tagged with the current tab when initEvent
        // returns one, then asks the presenter to reload whether or not the event was logged.
        stateView.setOnRefreshListener {
            val type = leaderboardType
            val tracker = leaderboardsTracker as LeaderboardsTrackerImpl
            val event: SnsLeaderboardsTabEvent<*>? = tracker.redshift.initEvent(LeaderboardsRefreshEvent::class.java)
            if (event != null) {
                event.putCurrentTab(type)
                tracker.redshift.log(event)
            }
            presenter.onRefreshTriggered()
        }
        leadersRecyclerView = view.findViewById(sns.core.R.id.snsLeaderboardView)
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        leadersRecyclerView.layoutManager = layoutManager
        initPagination()
        initAdapter(leadersRecyclerView)
        // Each time-slice emission from the shared view model goes to the presenter, so every tab
        // follows the period picked on the main screen.
        observe(mainViewModel.selectedSlice) { slice ->
            presenter.onTimeSliceChanged(slice)
        }

        // Fires when a profile screen posts a result under this key; doOnToggledFollow turns it
        // into a follow change.
        setFragmentResultListener("com.meetme.intent.action.TOGGLE_FOLLOW") { _, bundle ->
            doOnToggledFollow(bundle)
        }
    }

    /**
     * The host delegate is dropped and the presenter detached before the view is torn down, so
     * neither keeps calling into views that no longer exist.
     */
    override fun onDestroyView() {
        internalCallback.delegate = null
        presenter.onViewDetached()
        super.onDestroyView()
    }

    override fun scrollToTheTop() {
        leadersRecyclerView.smoothScrollToPosition(0)
    }

    fun setCallback(callback: Callback) {
        internalCallback.delegate = callback
    }

    /**
     * Builds the adapter for this tab and routes row actions to the presenter; a user click also
     * passes the adapter's current items so the presenter sees the whole list.
     */
    private fun initAdapter(recyclerView: RecyclerView) {
        leadersAdapter = LeaderboardAdapter(
            type = leaderboardType,
            imageLoader = imageLoader,
            callback = object : LeaderboardActionsCallback {
                override fun onUserClicked(user: LeaderboardItem.Item) {
                    presenter.onUserSelected(
                        clickedUser = user,
                        allUsers = leadersAdapter.items
                    )
                }

                override fun onFollowChanged(user: LeaderboardItem.Item, isFollowed: Boolean) {
                    // The source string depends on the tab, e.g. Global BATTLE_WINS sends
                    // "battle_wins".
                    presenter.followChanged(user.tmgUserId, isFollowed, getLeaderboardListFollowSource())
                }

                override fun onContestBannerClicked(url: String) {
                    presenter.onContestBannerSelected(url)
                }
            }
        )
        recyclerView.adapter = leadersAdapter
        // With change animations off on a SimpleItemAnimator, rows whose contents change, such as
        // a follow toggle, are redrawn in place without a cross-fade.
        val itemAnimator: RecyclerView.ItemAnimator? = recyclerView.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        observe(mainViewModel.locationLabelEnabled) { isLocationEnabled ->
            leadersAdapter.onLocationLabelConfig(isLocationEnabled)
        }
    }

    private fun initPagination() {
        // PaginationScrollListener calls onPaginate while scrolling; the emitter and the Boolean
        // answer pass straight through to and from the presenter.
        val callback = object : PaginationCallback {
            override fun onPaginate(result: ObservableEmitter<Void>): Boolean {
                return presenter.onPaginate(result)
            }
        }

        leadersRecyclerView.addOnScrollListener(PaginationScrollListener(callback))
    }

    /**
     * Run at the start of each non-data state: hides the winner area and clears the self-user
     * position by binding null.
     */
    private fun notifyWinnerEmpty() {
        internalCallback.show(false)
        bindSelfUserPosition(item = null)
    }

    @ColorInt
    private fun getColor(@ColorRes colorResId: Int): Int {
        return ResourcesCompat.getColor(resources, colorResId, null)
    }

    /**
     * POPULAR and DIAMONDS map to "top_diamonds", BATTLE_WINS to "battle_wins" and any Contest to
     * "contest_leaderboard"; any other Global id throws IllegalArgumentException.
     */
    private fun getLeaderboardListFollowSource(): String {
        val type = leaderboardType
        return when (type) {
            is LeaderboardType.Global -> {
                when (type.leaderboardId) {
                    LeaderboardId.POPULAR, LeaderboardId.DIAMONDS -> "top_diamonds"
                    LeaderboardId.BATTLE_WINS -> "battle_wins"
                    else -> throw IllegalArgumentException("We not support leaderboard type: $type")
                }
            }
            is LeaderboardType.Contest -> "contest_leaderboard"
        }
    }

    /**
     * BATTLE_WINS and Contest share the top-diamonds source string.
     */
    private fun getStreamerProfileFollowSource(): String {
        val type = leaderboardType
        return when (type) {
            is LeaderboardType.Global -> {
                // POPULAR is the only Global id with its own profile source string; ids not listed
                // throw IllegalArgumentException.
                when (type.leaderboardId) {
                    LeaderboardId.POPULAR -> "streamer_profile_most_popular_leaderboard"
                    LeaderboardId.DIAMONDS, LeaderboardId.BATTLE_WINS -> "streamer_profile_top_diamonds_leaderboard"
                    else -> throw IllegalArgumentException("We not support leaderboard type: $type")
                }
            }
            is LeaderboardType.Contest -> "streamer_profile_top_diamonds_leaderboard"
        }
    }

    /**
     * Reads the profile result with the typed getParcelable on API 33 and later and the untyped
     * overload below that; a missing result does nothing.
     */
    private fun doOnToggledFollow(bundle: Bundle) {
        val profileResult = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("com.meetme.intent.extra.profileIntentResult", UserProfileResult::class.java)
        } else {
            bundle.getParcelable<UserProfileResult>("com.meetme.intent.extra.profileIntentResult")
        }
        // The result's following flag is inverted before being passed on, e.g. following = true
        // calls followChanged(id, false, source).
        if (profileResult != null) {
            presenter.followChanged(
                profileResult.tmgUserId,
                !profileResult.following,
                getStreamerProfileFollowSource()
            )
        }
    }

    /**
     * Each request for the lifecycle returns getUserVisibleLifecycle() at that moment rather than
     * a value captured once.
     */
    override fun getUserVisibleLifecycleOwner(): LifecycleOwner = LifecycleOwner { getUserVisibleLifecycle() }

    override fun showDataState() {
        (stateView as SnsMultiStateView).showContent()
    }

    /**
     * The retry button calls notifyRefresh on the state view instead of calling the presenter
     * directly.
     */
    override fun showNetworkErrorState() {
        notifyWinnerEmpty()
        (stateView as SnsMultiStateView).showErrorWithCount()
        (stateView as SnsMultiStateView).setActionBtnOnClickListener {
            (stateView as SnsMultiStateView).notifyRefresh()
        }
    }

    /**
     * Unlike the other error and empty states, the action button here leaves the leaderboard,
     * using the activity held by the AndroidNavigationController to open the app's alternative
     * screen.
     */
    override fun showErrorState() {
        notifyWinnerEmpty()
        (stateView as SnsMultiStateView).showError()
        (stateView as SnsMultiStateView).setActionBtnOnClickListener {
            val navigator = navigationController as AndroidNavigationController
            navigator.snsAppSpecifics.navigateToAlternativeScreen(navigator.activity)
        }
    }

    /**
     * The adapter is emptied so no stale rows stay behind the empty view.
     */
    override fun showEmptyState() {
        notifyWinnerEmpty()
        leadersAdapter.submitList(null)
        (stateView as SnsMultiStateView).showEmptyState()
        (stateView as SnsMultiStateView).setActionBtnOnClickListener {
            (stateView as SnsMultiStateView).notifyRefresh()
        }
    }

    override fun showLoadingState() {
        notifyWinnerEmpty()
        (stateView as SnsMultiStateView).showDefaultView()
    }

    override fun setLeaders(items: List<LeaderboardItem>) {
        // Clear first so that every item is bound again instead of being diffed
        leadersAdapter.submitList(null)

        leadersAdapter.submitList(items)
        // The winner area is shown only when the list has at least one item.
        internalCallback.show(items.isNotEmpty())
    }

    /**
     * The fixed tag names the dialog in the fragment manager.
     */
    override fun navigateToModal(url: String) {
        SnsWebviewDialogFragment.show(this, url, WEB_VIEW_MODAL_FRAGMENT_TAG)
    }

    override fun navigateToBrowser(url: String) {
        requireContext().startActivity(IntentUtils.viewIntent(Uri.parse(url)))
    }

    /**
     * Logs a broadcast-open event, then starts the broadcast screen without a transition,
     * attaching view-event info that pairs the broadcast id with detailed source info built from
     * the source string.
     */
    override fun navigateToBroadcast(broadcastId: String, source: String) {
        val type = leaderboardType
        val tracker = leaderboardsTracker as LeaderboardsTrackerImpl
        val event: SnsLeaderboardsTabEvent<*>? = tracker.redshift.initEvent(LeaderboardsBroadcastViewEvent::class.java)
        if (event != null) {
            event.putCurrentTab(type)
            tracker.redshift.log(event)
        }
        val broadcastEventInfo = SnsEventLiveViewBroadcast(
            SnsEventLiveViewBroadcastBody.BroadcastInfo(broadcastId),
            createBroadcastDetailedSourceInfo(source)
        )
        val builder = LiveBroadcastIntentBuilder(
            context,
            appSpecifics
        )
        builder.setBroadcastId(broadcastId)
        builder.setSource(source)
        (builder.intent).putExtra("broadcast_view_event_info", broadcastEventInfo)
        val broadcastIntent = builder
            .build()
            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        requireActivity().startActivity(broadcastIntent)
    }

    /**
     * Opens a swipeable broadcast list at startingPosition; the view-event info names
     * broadcastIds[startingPosition], so the index must be in range, e.g. ["a","b","c"] with 1
     * names "b".
     */
    override fun navigateToBroadcastsList(
        broadcastIds: List<String>,
        startingPosition: Int,
        score: String?,
        source: String,
        detailedSourceInfo: SnsEventLiveViewBroadcastBody.DetailedSourceInfo
    ) {
        val type = leaderboardType
        val tracker = leaderboardsTracker as LeaderboardsTrackerImpl
        val event: SnsLeaderboardsTabEvent<*>? = tracker.redshift.initEvent(LeaderboardsBroadcastViewEvent::class.java)
        if (event != null) {
            event.putCurrentTab(type)
            tracker.redshift.log(event)
        }
        // Only a Contest tab sends a contest id; for Global tabs the extra is null.
        val contestId = leaderboardType.run { if (this is LeaderboardType.Contest) contestId else null }
        val builder = LiveBroadcastIntentBuilder(
            context,
            appSpecifics
        )
        // Copied into an ArrayList because putStringArrayListExtra accepts only that type.
        val ids = ArrayList(broadcastIds)
        builder.validateNotBroadcaster()
        val extras = builder.intent
        extras.putStringArrayListExtra("broadcast_ids", ids)
        extras.putExtra("starting_position", startingPosition)
        extras.putExtra("score", score)
        builder.setSource(source)
        extras.putExtra("contest_id", contestId)
        extras.putExtra(
            "broadcast_view_event_info",
            SnsEventLiveViewBroadcast(
                SnsEventLiveViewBroadcastBody.BroadcastInfo(broadcastIds[startingPosition]),
                detailedSourceInfo
            )
        )
        val intent = builder
            .build()
            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        requireActivity().startActivity(intent)
    }

    override fun showProfile(details: SnsUserDetails, isUserMe: Boolean) {
        showStreamerProfile(details, isUserMe)
    }

    /**
     * A profile opens only when the parent fragment manager holds no fragment tagged "l"; the
     * leaderboard passes "Leaderboard" as source and isMe as the self flag.
     */
    private fun showStreamerProfile(userDetails: SnsUserDetails, isMe: Boolean) {
        val launcher = streamerProfileManager as StreamerProfileLauncher
        if (parentFragmentManager.findFragmentByTag("l") == null) {
            launcher.builder(
                userDetails.networkUserId,
                userDetails.objectId,
                userDetails.socialNetwork.name,
                userDetails.user.objectId,
                "Leaderboard",
                null,
                null,
                null,
                false,
                false,
                false,
                true,
                false,
                isMe,
                false,
                null
            ).show(this)
        }
    }

    /**
     * Logs a follow-changed event with the tab and a "favorited" flag, then updates only that
     * user's row in the adapter.
     */
    override fun updateUserFollowedState(tmgUserId: String, isFollowing: Boolean) {
        val type = leaderboardType
        val tracker = leaderboardsTracker as LeaderboardsTrackerImpl
        val event = tracker.redshift.initEvent(LeaderboardsFollowEvent::class.java)
        if (event != null) {
            event.putCurrentTab(type)
            event.put("favorited", isFollowing)
            tracker.redshift.log(event)
        }
        leadersAdapter.updateFollow(tmgUserId, isFollowing)
    }

    override fun onLiveIndicatorConfig(isLiveIndicatorEnabled: Boolean) {
        leadersAdapter.onLiveIndicatorConfig(isLiveIndicatorEnabled)
    }

    /**
     * Appends a page to the current list, unlike setLeaders, which replaces the whole list.
     */
    override fun addLeaders(items: List<LeaderboardItem>) {
        leadersAdapter.addItems(items)
    }

    /**
     * The view model gets the position together with this tab's type, so each tab keeps its own
     * self entry.
     */
    override fun bindSelfUserPosition(item: LeaderboardItem.Item?) {
        mainViewModel.selfUser(item, leaderboardType)
    }

    override fun updateLeaderboardStyle(style: LeaderboardStyle) {
        // NONE becomes a concrete style with no background resource, a transparent fill and a gray
        // stroke; any other style passes through unchanged.
        val processedStyle = if (style == LeaderboardStyle.NONE) {
            LeaderboardStyle(
                backgroundRes = 0,
                backgroundColor = getColor(com.meetme.util.android.R.color.transparent),
                backgroundStrokeColor = getColor(com.meetme.util.android.R.color.gray_e5)
            )
        } else {
            style
        }
        internalCallback.setStyle(processedStyle)
    }
}
