/*
 * Shows one discover category's videos as a feed by filling in the hooks of the shared live feed
 * fragment base. Injection through a category component, a category view model and adapter, and a
 * layout and spacing chosen by the fullscreen card type in the fragment's arguments set up the
 * list. When a video is opened, the snapshot is cut down to navigable discover videos, and a
 * view-broadcast tracking event is built with the category, a "viewAll" transition context and the
 * video's position among the active broadcast ids. The data source factory must be injected before
 * initializeDataSourceFactory hands it to the view model.
 */
package io.wondrous.sns.feed2.discover

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.NonNull
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.os.getParcelableDataExtra
import com.meetme.util.androidx.lifecycle.SharedViewModelOwner
import decoration.SpacingItemDecoration
import injection.DiscoverCategoryComponentBuilder
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.discover.DiscoverCardType
import io.wondrous.sns.data.model.discover.DiscoverTrackingItem
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.di.DiscoverCategoryComponentImpl
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.feed2.AbsLiveFeedFragment
import io.wondrous.sns.feed2.BroadcastStartViewModel2
import io.wondrous.sns.feed2.DiscoverCategoryViewModel
import io.wondrous.sns.feed2.LiveFeedAdapter
import io.wondrous.sns.feed2.LiveFeedViewHolder
import io.wondrous.sns.feed2.LiveFeedViewModel
import io.wondrous.sns.feed2.LiveFeedViewModelImpl
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedDiscoverCategory
import io.wondrous.sns.feed2.model.DiscoverUserVideoFeedItem
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.livebonus.LiveBonusViewModel
import io.wondrous.sns.liveonboarding.LiveOnboardingViewModel
import io.wondrous.sns.service.BroadcastJoinViewModel
import javax.inject.Inject
import sns.core.R

/**
 * A subclass of [AbsLiveFeedFragment] that shows the video content for a given category in the discover screen.
 */
class DiscoverCategoryFragment : AbsLiveFeedFragment<DiscoverCategoryFragment>(), SharedViewModelOwner {

    override fun getScreenSource() = "discover"

    /**
     * One value serves both the discover tracking item and getScreenTransitionContextForVideoItem,
     * so the two always report the same context.
     */
    private val transitionContext = "viewAll"

    /**
     * The arguments are read once, on first use, and then shared by the adapter, the item
     * decoration and the layout manager; requireArguments throws if the fragment was created
     * without arguments.
     */
    private val args by lazy {
        requireArguments().getParcelableDataExtra<DiscoverCategoryArgs>()
    }

    /**
     * lateinit, so reading it before the injector from createInjector has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var dataSourceFactory: SnsDataSourceLiveFeedDiscoverCategory.Factory

    override fun getFeedType(): LiveFeedTab = LiveFeedTab.DISCOVER_CATEGORY

    /**
     * The injector is a lambda, so nothing is built until the base class invokes it; the component
     * gets this fragment and then fills its injected fields, including dataSourceFactory.
     */
    override fun createInjector(): Injector<DiscoverCategoryFragment> = Injector {
        val builder: DiscoverCategoryComponentBuilder =
            DiscoverCategoryComponentBuilder(snsComponent())
        builder.fragment = this
        val component: DiscoverCategoryComponentImpl = builder.build()
        component.inject(this)
    }

    companion object {
        /**
         * Injects [instance] through a discover category component built for [fragment].
         */
        @JvmStatic
        fun injectMembers(fragment: DiscoverCategoryFragment, instance: DiscoverCategoryFragment) {
            // Unlike createInjector, the component is built for one fragment but injects into
            // instance, which may be a different object.
            val builder = DiscoverCategoryComponentBuilder(fragment.snsComponent())
            builder.fragment = fragment
            builder.build().inject(instance)
        }
    }

    override fun initializeDataSourceFactory() {
        // Depends on dataSourceFactory already being injected; otherwise the lateinit read throws.
        viewModel.setDataSourceFactory(dataSourceFactory)
    }

    override fun createViewModel(): LiveFeedViewModelImpl {
        // Scoped to this fragment's ViewModelStore, so the view model lives through configuration
        // changes of this fragment only.
        return ViewModelProvider(this, viewModelFactory).get(DiscoverCategoryViewModel::class.java)
    }

    override fun createAdapter(layoutInflaterForCardItems: LayoutInflater, viewHolderFactory: LiveFeedViewHolder.Factory): LiveFeedAdapter {
        // The card type from the arguments goes to the adapter, as it does to the item decoration
        // and the layout manager below.
        return DiscoverCategoryAdapter(
            layoutInflaterForCardItems = layoutInflaterForCardItems,
            liveFeedViewHolderFactory = viewHolderFactory,
            fullscreenCardType = args.fullscreenCardType
        )
    }

    override fun onAttach(context: Context) {
        // The theme is applied before super.onAttach, so it is already set when the base class
        // handles attach.
        initTheme(R.attr.snsLiveFeedDiscoverCategoryStyle, R.style.Sns_Feed_Discover_Category)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The empty observer only keeps the parent's search filters mediator observed (so its
        // value stays current) for this fragment's lifecycle; no value is handled here.
        parentViewModel.searchMediator.observe(this) { }
    }

    override fun onResume() {
        // The flag is read before super.onResume, so it holds its value from before the base
        // class's resume handling; if it was true, the feed reloads after resume.
        val wasJustMadeLive = liveFlags.justMadeLive()
        super.onResume()

        if (wasJustMadeLive) viewModel.reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted list of card types is passed to the adapter as the card types whose
        // following badge is enabled.
        observe(viewModel.discoverFollowBadgeEnabledByCard, this) { cardTypes: List<DiscoverCardType> ->
            adapter.setDiscoverFollowingBadgeEnabledByCardType(cardTypes)
        }
    }

    override fun getActiveLiveFeedItems(snapshot: List<LiveFeedItem>, selectedLiveFeedItem: LiveFeedItem): List<LiveFeedItem> {
        // Keeps snapshot order and drops non-discover items, inactive videos other than the
        // selected one and videos without an objectId; an empty snapshot gives an empty list.
        return snapshot.mapNotNull {
            // Only show current stream items, and the selected one
            val video = (it as? DiscoverUserVideoFeedItem)?.video ?: return@mapNotNull null
            // Example: for a snapshot [A active, B inactive and selected, C inactive, D active
            // without objectId], the result is [A, B], because the selected item is kept even when
            // its video is inactive.
            if (!video.isActive && it != selectedLiveFeedItem) return@mapNotNull null

            // Streams must have ids if we want to navigate them
            video.objectId ?: return@mapNotNull null
            return@mapNotNull it

        }
    }

    override fun listItemDecorator(): RecyclerView.ItemDecoration {
        // Landscape battle cards get a single-column list decoration; every other card type gets
        // grid spacing, with the theme's column spacing as the outer margin and its column span as
        // the column count.
        return when (args.fullscreenCardType) {
            DiscoverCardType.LANDSCAPE_BATTLE -> {
                // getDimensionPixelOffset truncates the dimension to whole pixels, while the grid
                // branch uses getDimensionPixelSize, which rounds.
                LandscapeBattleSpaceItemDecoration(resources.getDimensionPixelOffset(R.dimen.sns_discover_category_feed_margin))
            }
            else -> {
                CustomInternalSpacingItemDecoration(
                    internalSpacing = resources.getDimensionPixelSize(R.dimen.sns_discover_category_feed_internal_margin),
                    externalSpacing = feedTheme.columnSpacing,
                    numColumns = feedTheme.columnSpan
                )
            }
        }
    }

    override fun listLayoutManager(): RecyclerView.LayoutManager {
        return when (args.fullscreenCardType) {
            // CustomInternalSpacingItemDecoration casts the parent's layout manager to
            // GridLayoutManager, so the non-battle branch here has to pair with that decoration.
            DiscoverCardType.LANDSCAPE_BATTLE -> LinearLayoutManager(context)
            else -> super.listLayoutManager()
        }
    }

    override fun getTrackingPositionForVideoItem(
        activeBroadcastIds: List<String>,
        selectedBroadcastId: String
    ): Int {
        // indexOf gives -1 when the selected id is not among the active ids; for example, ["a",
        // "b", "c"] with "b" gives 1.
        return activeBroadcastIds.indexOf(selectedBroadcastId)
    }

    override fun getDerivativeItemForVideoItem(videoItem: LiveFeedItem): SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative {
        // The same value is returned for every item.
        return SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative.NONE
    }

    override fun getCardTypeItemForVideoItem(videoItem: LiveFeedItem): SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType {
        // Every item is reported as a grid card, whatever its card type.
        return SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType.GRID
    }

    override fun getSnsEventLiveViewBroadcastForVideoItem(
        videoItem: LiveFeedItem,
        snapshot: List<LiveFeedItem>,
        source: String?,
        selectedBroadcastId: String,
        activeBroadcastIds: List<String>,
        activeLiveFeedItems: List<LiveFeedItem>
    ): SnsEventLiveViewBroadcast {
        // Each value comes from an overridable hook, so subclasses or base defaults decide them.
        val trackingPosition = getTrackingPositionForVideoItem(activeBroadcastIds, selectedBroadcastId)
        val derivativeItem = getDerivativeItemForVideoItem(videoItem)
        val cardTypeItem = getCardTypeItemForVideoItem(videoItem)
        val discoverTrackingItem = getDiscoverTrackingItemForVideoItem(videoItem)

        // When the derivative has a name, the screen source gets it as a suffix; for example, a
        // source "discover" and a derivative name "x" give "discover_x", and a null name leaves
        // the source unchanged.
        return getSnsEventLiveViewBroadcast(
            videoItem = videoItem,
            screenSource = if (derivativeItem.derivativeName != null)
                "${getScreenSourceForVideoItem(videoItem)}_${derivativeItem.derivativeName}"
            else
                getScreenSourceForVideoItem(videoItem),
            derivative = derivativeItem.derivativeName,
            cardType = cardTypeItem.cardTypeName,
            trackingPosition = trackingPosition,
            discoverTrackingItem = discoverTrackingItem
        )
    }

    @NonNull
    override fun getUserVisibleLifecycleOwner(): LifecycleOwner {
        // Each call returns a new owner whose lifecycle is read through getUserVisibleLifecycle on
        // every access.
        return LifecycleOwner { getUserVisibleLifecycle() }
    }

    override fun getVideo(videoItem: LiveFeedItem): SnsVideo? {
        // Throws for any item that is not a DiscoverUserVideoFeedItem, so callers should only pass
        // items that getActiveLiveFeedItems would keep.
        return when (videoItem) {
            is DiscoverUserVideoFeedItem ->
                videoItem.video
            else ->
                throw IllegalArgumentException("Unexpected FeedItemType $videoItem")
        }
    }

    override fun getDiscoverTrackingItemForVideoItem(videoItem: LiveFeedItem): DiscoverTrackingItem? {
        val discoverUserVideoFeedItem = videoItem as? DiscoverUserVideoFeedItem
        // Gives null when the item is not a discover video item or has no category;
        // marqueePosition is always null here.
        return discoverUserVideoFeedItem?.category?.let { category ->
            DiscoverTrackingItem(
                marqueePosition = null,
                category = category,
                transitionContext = transitionContext
            )
        }
    }

    override fun getScreenTransitionContextForVideoItem(videoItem: LiveFeedItem): String {
        return transitionContext
    }

    override fun getScreenCategoryForVideoItem(videoItem: LiveFeedItem): String? {
        // Throws for anything other than a DiscoverUserVideoFeedItem, like getVideo.
        return when (videoItem) {
            is DiscoverUserVideoFeedItem ->
                videoItem.category
            else ->
                throw IllegalArgumentException("Unexpected FeedItemType $videoItem")
        }
    }

    override fun sharedViewModels(): List<Class<out ViewModel>> {
        // Lists the five view model classes this fragment declares through SharedViewModelOwner.
        return listOf(
            BroadcastJoinViewModel::class.java,
            LiveBonusViewModel::class.java,
            BroadcastStartViewModel2::class.java,
            LiveFeedViewModel::class.java,
            LiveOnboardingViewModel::class.java
        )
    }

    /**
     * Spaces the items of the single-column landscape battle list.
     */
    class LandscapeBattleSpaceItemDecoration(private val spacePixels: Int) : RecyclerView.ItemDecoration() {
        /**
         * RecyclerView clears outRect before asking each decoration, so sides not set here stay 0.
         * Example with spacePixels 16 and three items: the first gets 16 top and 8 bottom, the
         * middle 0 top and 8 bottom, the last 0 top and 16 bottom, and every item gets 16 left and
         * right.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val items = state.itemCount
            outRect.right = spacePixels
            outRect.left = spacePixels
            // Position 0 is checked first, so a one-item list gets a full top and only half a
            // bottom.
            when (position) {
                0 -> {
                    outRect.top = spacePixels
                    outRect.bottom = spacePixels / 2
                }
                (items - 1) -> {
                    outRect.bottom = spacePixels
                }
                else -> {
                    outRect.bottom = spacePixels / 2
                }
            }
        }
    }

    /**
     * Outer edges of the grid get externalSpacing, and each gap between items gets half of
     * internalSpacing on either side, so neighbours together leave internalSpacing between them.
     */
    class CustomInternalSpacingItemDecoration(
        private val internalSpacing: Int,
        private val externalSpacing: Int,
        numColumns: Int
    ) : SpacingItemDecoration(internalSpacing, numColumns) {

        /**
         * This override never calls super, so only the constructor values of
         * SpacingItemDecoration take effect.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val childPosition = parent.layoutManager?.getPosition(view) ?: 0
            val layoutManager = parent.layoutManager as GridLayoutManager
            val spanSizeLookup = layoutManager.spanSizeLookup
            when {
                // Full-width items return before the vertical block, so their top and bottom stay
                // 0.
                spanSizeLookup.getSpanSize(childPosition) == layoutManager.spanCount -> {
                    // Full-width items get no horizontal or vertical spacing
                    outRect.left = 0
                    outRect.right = 0
                    return
                }
                // Example with internal 12 and external 16: an item in span index 0 gets left 16
                // and right 6, and any other span index gets left 6 and right 16.
                spanSizeLookup.getSpanIndex(childPosition, layoutManager.spanCount) == 0 -> {
                    outRect.left = externalSpacing
                    outRect.right = internalSpacing / 2
                }
                else -> {
                    outRect.left = internalSpacing / 2
                    outRect.right = externalSpacing
                }
            }

            when {
                // The first row is found by adapter position, not by span index. With two spans,
                // positions 0 and 1 get external top spacing.
                childPosition < layoutManager.spanCount -> {
                    outRect.top = externalSpacing
                    outRect.bottom = internalSpacing / 2
                }
                // Example with 10 items and 2 spans: positions 8 and 9 satisfy 10 - position <= 2
                // and get external bottom spacing.
                state.itemCount - childPosition <= layoutManager.spanCount -> {
                    outRect.top = internalSpacing / 2
                    outRect.bottom = externalSpacing
                }
                else -> {
                    outRect.top = internalSpacing / 2
                    outRect.bottom = internalSpacing / 2
                }
            }
        }
    }
}
