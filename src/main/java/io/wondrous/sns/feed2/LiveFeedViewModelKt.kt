/*
 * Holds the state of a live feed screen that does not depend on the tab, as Rx streams and
 * LiveData, and leaves the list, paging and decoration state to subclasses. The current tab enters
 * through setFeedType. Combined with live config and the stored search filters, it yields the
 * empty-state style and the live preview config for that tab. Push-notification nag card state
 * comes straight from FavoritesPushNagCardUseCase, and clicks and closes are passed back to it.
 * Streams built with replay(1).refCount() are shared: late subscribers get the latest value while
 * any subscription is active.
 */
package io.wondrous.sns.feed2

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import io.wondrous.sns.ErrorState
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast
import io.wondrous.sns.data.model.ConnectableLiveData
import io.wondrous.sns.data.model.discover.DiscoverCardType
import io.wondrous.sns.data.model.feed.FeedCardDecorationStyle
import io.wondrous.sns.data.paging.PaginationStatusDataSource
import io.wondrous.sns.feed2.model.LiveFeedItem
import java.util.Date
import com.meetme.util.androidx.lifecycle.toLiveDataStream
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SearchRepository
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.config.LivePreviewInTabsConfig
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.favorites.notifications.NotificationsActionViewLocation
import io.wondrous.sns.followers.notifications.FavoritesNagCardConfig
import io.wondrous.sns.followers.notifications.usecase.FavoritesPushNagCardUseCase
import io.wondrous.sns.tracking.TrackingEvent
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.tracker.SnsTracker

abstract class LiveFeedViewModelKt(
    configRepository: ConfigRepository,
    searchRepository: SearchRepository,
    private val pushNagCardUseCase: FavoritesPushNagCardUseCase,
    private val snsTracker: SnsTracker
) : RxViewModel() {

    /**
     * Config is fetched on the io scheduler; this chain adds no sharing of its own, so each stream
     * derived from it subscribes upstream separately.
     */
    val liveConfig: Observable<LiveConfig> = configRepository.liveConfig
        .subscribeOn(Schedulers.io())

    var distanceDisplayEnabled: LiveData<Boolean> = liveConfig.map { it.videoFeedConfig.isDistanceDisplayEnabled }.toLiveDataStream()

    private val feedTypeSubject = BehaviorSubject.create<LiveFeedTab>()
    /**
     * Repeated calls with the same tab do not re-emit. The BehaviorSubject keeps the last tab, so
     * a new subscriber still gets it after every earlier subscriber has left and the replay cache
     * has been dropped.
     */
    private val feedType = feedTypeSubject
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    @JvmField
    protected val mFeedType = feedType.toLiveDataStream()

    private val advancedFiltersEnabled = liveConfig
        .map { it.videoFeedConfig.isAdvancedFiltersEnabled }

    /**
     * Each update signal switches to a fresh read of the filters, and this cancels any read still
     * pending from an earlier signal.
     */
    private val searchFiltersUpdates: Observable<SnsSearchFilters> = searchRepository.onSearchFiltersUpdated()
        .subscribeOn(Schedulers.io())
        .switchMap { searchRepository.searchFilters }

    /**
     * Starts with the stored filters, then follows every update, and reduces each one to its
     * isMostOpened flag.
     */
    private val areFiltersMostOpened = searchRepository.searchFilters
        .mergeWith(searchFiltersUpdates)
        .map { it.isMostOpened }
        .subscribeOn(Schedulers.io())

    // Empty state style for the current tab and search filters state
    val emptyStyle = Observable.combineLatest(
        feedType, advancedFiltersEnabled, areFiltersMostOpened
    ) { tab, filtersEnabled, filtersMostOpened -> LiveFeedEmptyStyle(tab, filtersEnabled, filtersMostOpened) }
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    /**
     * combineLatest produces nothing until a tab has been set and both config and filters have
     * emitted, so this has no value until then; identical consecutive styles are dropped.
     */
    @JvmField
    val emptyStyleLiveData = emptyStyle.toLiveDataStream()

    /**
     * While at least one observer is subscribed, the use case stream is subscribed to once and its
     * last config is replayed to late observers.
     */
    val pushNotificationsNagCardEnabled: Observable<FavoritesNagCardConfig> = pushNagCardUseCase.tabNagCardEnabled
        .replay(1)
        .refCount()

    val openNotificationsOffStateScreen: Observable<Boolean> = pushNagCardUseCase.openNotificationsOffStateScreen
        .replay(1)
        .refCount()

    fun onNotificationsNagCardClicked(location: NotificationsActionViewLocation) {
        pushNagCardUseCase.onNagCardClicked(location)
    }

    fun onPushNotificationNagCardClosed() {
        pushNagCardUseCase.onTabNagCardClosed()
    }

    /**
     * Uses the same close call as onPushNotificationNagCardClosed, with the argument set to true.
     */
    fun resetNagCardTimer() {
        pushNagCardUseCase.onTabNagCardClosed(true)
    }

    /**
     * Emits only after a tab is set and config has arrived, then again whenever either one
     * changes. Unlike emptyStyle it is not shared, so each subscriber builds its own chain.
     */
    val livePreviewInTabsConfig: Observable<LivePreviewInTabsConfig> =
        Observable.combineLatest(feedType, liveConfig) { tab, config ->
            config.getLivePreviewInTabsConfig(tab)
        }

    /**
     * Guards the nag card shown event so it is tracked at most once per view model instance.
     */
    private var isNagCardShownEventTracked = false

    fun setFeedType(feedType: LiveFeedTab) {
        this.feedTypeSubject.onNext(feedType)
    }

    /**
     * Later calls return at once. The flag is set before tracking, so it stays set even if track
     * throws.
     */
    fun trackNagCardShownEvent() {
        if (isNagCardShownEventTracked) {
            return
        }

        isNagCardShownEventTracked = true
        snsTracker.track(
            TrackingEvent.SCREEN_VIEW_TRANSITION,
            bundleOf(
                "screen_view_name_current" to "nagCardShown",
                "screen_view_type_current" to NotificationsActionViewLocation.FAVORITES_TAB.locationName
            )
        )
    }

    /* The feed list's state and actions, which the feed screens read from the implementation. */

    abstract fun getListVisible(): LiveData<Boolean>
    /**
     * LiveFeedTrendingFragment passes its injected trending factory here from
     * initializeDataSourceFactory.
     */
    abstract fun setDataSourceFactory(dataSourceFactory: PaginationStatusDataSource.Factory<String, LiveFeedItem>)
    abstract fun getList(): LiveData<PagedList<LiveFeedItem>>
    abstract fun getErrorVisible(): LiveData<Boolean>
    abstract fun getLoading(): LiveData<Boolean>
    abstract fun getBannedExpiration(): LiveData<Date>
    abstract fun isEmptyVisible(): LiveData<Boolean>
    abstract fun getErrorState(): LiveData<ErrorState>
    abstract fun getRefreshEnabled(): LiveData<Boolean>
    abstract fun isSpotlightVisible(): LiveData<Boolean>
    abstract fun isTrendingTabTopSpotDecorator(): LiveData<Boolean>
    abstract fun getSuggestedUsersEnabled(): LiveData<Boolean>
    abstract fun isFavoritesManagementEnabled(): Observable<Boolean>
    abstract fun setImpressions(first: Int, last: Int)
    /**
     * LiveFeedTrendingFragment calls this after resuming when refresh on resume is enabled.
     */
    abstract fun reload()
    abstract fun isTopGifterFeedCardBadgeEnabled(): Observable<Boolean>
    abstract fun isRecommendedIndicatorEnabled(): Observable<Boolean>
    abstract fun getFeedCardDecorationStyle(): Observable<FeedCardDecorationStyle>
    abstract val nextDateLiveFeedConfig: LiveData<SnsNextDateConfig>
    abstract fun getTopStreamerBadgeUrl(): MutableLiveData<String>
    abstract val discoverFollowBadgeEnabledByCard: Observable<List<DiscoverCardType>>
    abstract fun getTopStreamerLearnMoreUrl(): LiveData<String>
    abstract fun isBattleTagEnabled(): LiveData<Boolean>
    abstract fun isVsIconEnabled(): LiveData<Boolean>
    abstract fun isNextDateDecorationEnabled(): LiveData<Boolean>
    abstract fun isStreamerAgeEnabled(): LiveData<Boolean>
    abstract fun isFeaturedDecorationEnabled(): LiveData<Boolean>
    abstract fun isNextGuestDecorationEnabled(): LiveData<Boolean>
    abstract fun getIsTopStreamerEnabled(): LiveData<Boolean>
    abstract fun isCurrentUser(userId: String?): Boolean
    abstract fun isDistanceDisplayEnabled(): LiveData<Boolean>
    abstract fun getIsStreamDescriptionsEnabled(): LiveData<Boolean>
    abstract fun getCurrentUserId(): LiveData<String>
    abstract fun getDataSourceConnector(): ConnectableLiveData
    abstract fun isTopSpotDecoratorEnabled(): LiveData<Boolean>
    abstract fun onBroadcastSelected(
        videoFeedItem: LiveFeedItem,
        liveFeedItems: List<@JvmSuppressWildcards LiveFeedItem>?,
        liveBroadcastIds: List<String>?,
        eventSourceId: String?,
        eventSourceTag: String?,
        transitionContext: String?,
        filters: SnsSearchFilters?,
        broadcastLayout: SnsEventLiveViewBroadcast?
    )
    abstract fun getBroadcastViewerParams(): LiveData<BroadcastViewerParams>
    abstract fun getSuggestionFollowChanged(): Observable<LiveFeedSuggestionFollowEvent>
    abstract fun toggleFollowingStatus(userId: String, eventSourceTag: String?)
    abstract fun onTopStreamerBadgeClicked()
    abstract fun onTopStreamerLearnMoreClicked()
    abstract fun setUserVisible(isVisible: Boolean)
}
