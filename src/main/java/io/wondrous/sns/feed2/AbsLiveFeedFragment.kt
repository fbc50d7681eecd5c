/*
 * Turns a paged live feed into a clickable list and opens the viewer for a tapped broadcast.
 * onCreate builds this feed's view model and fetches the tabs screen's shared one. onViewCreated
 * wires the adapter, data source, list, loading and empty state to the view model's LiveData. A
 * tap goes through onFeedItemClicked: it gathers the openable cards, builds a view event from the
 * overridable hooks and hands both to the view model. The view model then emits viewer params,
 * which the observer maps to an event and passes to the broadcast navigator.
 */
package io.wondrous.sns.feed2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.discover.DiscoverTrackingItem
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.di.SnsLiveComponent
import io.wondrous.sns.feed2.di.LiveFeedComponent
import io.wondrous.sns.feed2.model.DiscoverUserVideoFeedItem
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.SuggestedUserVideoFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem

/**
 * A live feed tab: pages its [getFeedType] feed into the list through [viewModel], and opens the
 * broadcast of a tapped card with the tracking event that the hooks below describe.
 */
abstract class AbsLiveFeedFragment<T : AbsLiveFeedFragment<T>> : AbsLiveFeedUiFragment<T>(), LiveFeedViewHolder.Listener {

    /**
     * Assigned in onCreate from createViewModel, so it must not be read before onCreate runs.
     */
    lateinit var viewModel: LiveFeedViewModelImpl

    /** The view model of the tabs screen that holds this feed. */
    lateinit var parentViewModel: LiveFeedViewModel

    /**
     * Passed to the view model in onCreate, right after the view model is made and before any view
     * exists.
     */
    abstract fun getFeedType(): LiveFeedTab

    /** The source reported for the broadcasts opened from this feed. */
    abstract fun getScreenSource(): String

    /** Hands the feed's data source factory to [viewModel]; runs once the view exists. */
    abstract fun initializeDataSourceFactory()

    fun feedComponent(): LiveFeedComponent = (snsComponent() as SnsLiveComponent).feedComponent()

    /**
     * Scoped to this fragment, so each tab gets its own instance; subclasses may return a more
     * specific type.
     */
    open fun createViewModel(): LiveFeedViewModelImpl =
        ViewModelProvider(this, viewModelFactory).get(LiveFeedViewModelImpl::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        viewModel.setFeedType(getFeedType())
        // Uses the parent fragment as owner when there is one, else the activity, so every tab
        // under the same parent gets the same instance.
        parentViewModel = ViewModelProvider(parentFragment ?: requireActivity(), viewModelFactory)
            .get(LiveFeedViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter was created in the base class's onViewCreated, so it exists by this point.
        adapter.listener = this
        // Runs before the connector is bound to the lifecycle, so the factory is in place when
        // paging starts.
        initializeDataSourceFactory()
        // The pages load only while the data source is connected to the list
        viewModel.getDataSourceConnector().connectWithLifecycle(viewLifecycleOwner)
        viewModel.getList().observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.getLoading().observe(viewLifecycleOwner) { refreshLayout.isRefreshing = it == true }
        viewModel.isEmptyVisible().observe(viewLifecycleOwner) {
            getEmptyView().visibility = if (it == true) View.VISIBLE else View.GONE
        }
        // The mapper turns each emission into a one-shot event. getContentIfNotHandled yields its
        // content only once, so a re-observed value after the view is recreated does not navigate
        // again.
        viewModel.getBroadcastViewerParams().observe(viewLifecycleOwner) { params ->
            val event = LiveFeedBroadcastEventMapper(viewModel).apply(
                params.state, params.isNextDateEnabled, params.isBlindDateEnabled, params.isNextGuestEnabled
            ) as LiveDataEvent<*>
            event.getContentIfNotHandled()?.let { liveBroadcastNavigator.navigateToBroadcast(requireContext(), null, it) }
        }
    }

    /**
     * Called by pull-to-refresh through the base class.
     */
    override fun requestDataRefresh() {
        viewModel.reload()
    }

    override fun onItemClicked(item: LiveFeedItem, data: SelectedLiveFeedItemData) {
        onFeedItemClicked(item)
    }

    /**
     * Opens the tapped card's broadcast among the feed's live broadcasts; a card without a
     * broadcast id opens nothing.
     */
    fun onFeedItemClicked(item: LiveFeedItem) {
        // A card with no video, or a video with no object id, ends the tap here with no event and
        // no navigation.
        val selectedBroadcastId = getVideo(item)?.objectId ?: return
        // When the adapter has no list yet, the snapshot is empty and only the tapped card can
        // count as active.
        val snapshot: List<LiveFeedItem> = adapter.currentList?.snapshot().orEmpty()
        // Every kept card has a non-null id; the tapped one passed the check above. So the ids
        // list stays index-aligned with the items list.
        val activeLiveFeedItems = getActiveLiveFeedItems(snapshot, item)
        val activeBroadcastIds = activeLiveFeedItems.mapNotNull { getVideo(it)?.objectId }
        val event = getSnsEventLiveViewBroadcastForVideoItem(
            item, snapshot, getScreenSource(), selectedBroadcastId, activeBroadcastIds, activeLiveFeedItems
        )
        // The two null arguments are passed as they are; only the event, items, ids, source and
        // transition context come from this feed.
        viewModel.onBroadcastSelected(
            getSelectedLiveVideoItem(activeLiveFeedItems, activeBroadcastIds, selectedBroadcastId),
            activeLiveFeedItems,
            activeBroadcastIds,
            getScreenSourceForVideoItem(item),
            null,
            getScreenTransitionContextForVideoItem(item),
            null,
            event
        )
    }

    override fun onFollowClicked(item: LiveFeedItem, source: String) {
        // Cards without a user's id are ignored, so no follow toggle is sent.
        val userId = getVideo(item)?.userDetails?.tmgUserId ?: return
        viewModel.toggleFollowingStatus(userId, source)
    }

    override fun onTopStreamerBadgeClicked() {
        viewModel.onTopStreamerBadgeClicked()
    }

    override fun onManageClicked() {
        // The manage action always switches to the following tab of the browse screen.
        navFactory.create(this).navigateToBrowseBroadcastsTab(LiveFeedTab.FOLLOWING)
    }

    /**
     * Only the three user video card types carry a video; any other card yields null, so it cannot
     * be opened or followed.
     */
    open fun getVideo(videoItem: LiveFeedItem): SnsVideo? = when (videoItem) {
        is UserVideoFeedItem -> videoItem.video
        is SuggestedUserVideoFeedItem -> videoItem.video
        is DiscoverUserVideoFeedItem -> videoItem.video
        else -> null
    }

    /** The cards of the snapshot whose broadcasts are live and can be opened, and the selected card. */
    open fun getActiveLiveFeedItems(snapshot: List<LiveFeedItem>, selectedLiveFeedItem: LiveFeedItem): List<LiveFeedItem> =
        snapshot.filter { item ->
            item == selectedLiveFeedItem || getVideo(item)?.let { it.isActive && it.objectId != null } == true
        }

    /**
     * The tapped card's id is looked up in the aligned ids, and the item at that index is
     * returned. The tapped card must be in the snapshot, or indexOf gives -1 and the lookup fails.
     * With a duplicate id, the first match wins.
     */
    open fun getSelectedLiveVideoItem(
        activeLiveFeedItems: List<LiveFeedItem>,
        activeBroadcastIds: List<String>,
        selectedBroadcastId: String
    ): LiveFeedItem = activeLiveFeedItems[activeBroadcastIds.indexOf(selectedBroadcastId)]

    /**
     * The position counts only active cards. For a snapshot [A live, B ended, C live] with B
     * tapped, the active list is [A, B, C] and the position is 1.
     */
    open fun getTrackingPositionForVideoItem(activeBroadcastIds: List<String>, selectedBroadcastId: String): Int =
        activeBroadcastIds.indexOf(selectedBroadcastId)

    open fun getDerivativeItemForVideoItem(videoItem: LiveFeedItem): SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative =
        SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative.NONE

    open fun getCardTypeItemForVideoItem(videoItem: LiveFeedItem): SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType =
        SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType.GRID

    open fun getDiscoverTrackingItemForVideoItem(videoItem: LiveFeedItem): DiscoverTrackingItem? = null

    open fun getScreenTransitionContextForVideoItem(videoItem: LiveFeedItem): String? = null

    open fun getScreenCategoryForVideoItem(videoItem: LiveFeedItem): String? = null

    open fun getScreenSourceForVideoItem(videoItem: LiveFeedItem): String = getScreenSource()

    /** The list positions whose cards play a live preview; none by default. */
    open fun getLivePreviewEnabledPositions(): List<Int> = listOf()

    /**
     * Subclasses can override the single hooks below rather than this method. The snapshot and
     * active item arguments are not used by this default.
     */
    open fun getSnsEventLiveViewBroadcastForVideoItem(
        videoItem: LiveFeedItem,
        snapshot: List<LiveFeedItem>,
        source: String?,
        selectedBroadcastId: String,
        activeBroadcastIds: List<String>,
        activeLiveFeedItems: List<LiveFeedItem>
    ): SnsEventLiveViewBroadcast {
        // With a derivative, the source gets it as a suffix: source "feed" and derivative "top"
        // give "feed_top"; with no derivative the source is used as is.
        val derivative = getDerivativeItemForVideoItem(videoItem).derivativeName
        return getSnsEventLiveViewBroadcast(
            videoItem,
            if (derivative != null) "${getScreenSourceForVideoItem(videoItem)}_$derivative" else getScreenSourceForVideoItem(videoItem),
            getCardTypeItemForVideoItem(videoItem).cardTypeName,
            derivative,
            getTrackingPositionForVideoItem(activeBroadcastIds, selectedBroadcastId),
            getDiscoverTrackingItemForVideoItem(videoItem)
        )
    }

    /** The view event of [videoItem]'s broadcast, opened from [screenSource]. */
    fun getSnsEventLiveViewBroadcast(
        videoItem: LiveFeedItem,
        screenSource: String?,
        cardType: String?,
        derivative: String?,
        trackingPosition: Int,
        discoverTrackingItem: DiscoverTrackingItem?
    ): SnsEventLiveViewBroadcast = SnsEventLiveViewBroadcast(
        broadcast = SnsEventLiveViewBroadcastBody.BroadcastInfo(getVideo(videoItem)!!.objectId),
        detailedSourceInfo = SnsEventLiveViewBroadcastBody.DetailedSourceInfo(
            source = screenSource,
            cardType = cardType,
            derivative = derivative,
            gridPosition = trackingPosition,
            marqueePosition = discoverTrackingItem?.marqueePosition,
            category = discoverTrackingItem?.category ?: getScreenCategoryForVideoItem(videoItem),
            transitionContext = discoverTrackingItem?.transitionContext ?: getScreenTransitionContextForVideoItem(videoItem)
        )
    )
}
