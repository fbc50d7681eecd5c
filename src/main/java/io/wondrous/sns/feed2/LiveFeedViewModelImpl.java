/*
 * Drives a paged live-broadcast feed and the flags that decorate its cards. A caller-supplied
 * data-source factory feeds the paged list, the active data source and a pagination status. The
 * status is split into banned, error, loading, empty and list-visible streams. Config repository
 * streams become LiveData or Observable feature flags, and live config also tunes auto refresh.
 * Broadcast selections are debounced by a configured join delay, logged as impressions and merged
 * with next-date, blind-date and next-guest flags into viewer params. Follow toggles run through a
 * second subject into follow or unfollow calls that update a shared set of followed ids.
 */
package io.wondrous.sns.feed2;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.meetme.util.androidx.lifecycle.LiveDataUtils;

import io.wondrous.sns.data.battles.TagResolver;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.wondrous.sns.ErrorState;
import io.wondrous.sns.SearchHelperStore;
import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SearchRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.config.NextDateConfig;
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast;
import io.wondrous.sns.data.model.CompositeLiveData;
import io.wondrous.sns.data.model.ConnectableLiveData;
import io.wondrous.sns.data.model.MediatorLiveDataImpl;
import io.wondrous.sns.data.model.battles.SnsTag;
import io.wondrous.sns.data.model.discover.DiscoverCardType;
import io.wondrous.sns.data.model.discover.DiscoverTransitionContext;
import io.wondrous.sns.data.model.feed.FeedCardDecorationStyle;
import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.data.model.userids.TmgUserId;
import io.wondrous.sns.data.paging.PaginationStatus;
import io.wondrous.sns.data.paging.PaginationStatusDataSource;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.data.rx.Result;
import io.wondrous.sns.feed2.datasource.AbsSnsDataSourceLiveFeed;
import io.wondrous.sns.feed2.model.DiscoverUserVideoFeedItem;
import io.wondrous.sns.feed2.model.LiveFeedItem;
import io.wondrous.sns.feed2.model.SuggestedUserVideoFeedItem;
import io.wondrous.sns.feed2.model.UserFeedItem;
import io.wondrous.sns.feed2.model.UserVideoFeedItem;
import io.wondrous.sns.followers.notifications.usecase.FavoritesPushNagCardUseCase;
import io.wondrous.sns.util.ImpressionsManager;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import subjects.JoinPromotionUpdate;
import io.wondrous.sns.tracker.SnsTracker;
import com.meetme.util.time.SnsClock;

/**
 * Nearly every output is built once in the constructor and only returned by the getters, so
 * changing a stream means changing its wiring in the constructor.
 */
public class LiveFeedViewModelImpl extends LiveFeedViewModelKt implements LiveFeedViewModelApi {

    private static final String TAG = "j1";
    /**
     * Page size for the paged list; the initial load hint is twice this, so the first load asks
     * for 40 items.
     */
    private static final int PAGE_SIZE = 20;
    public static final int NONE = 0;

    /**
     * Its pending flag forces one reload the next time the feed becomes visible, and
     * setUserVisible clears it.
     */
    private final SearchHelperStore mLiveFlags;
    /**
     * Holds the factory given to setDataSourceFactory; the data source, status and paged list
     * streams all switchMap over it, so a new factory rebuilds all of them.
     */
    private final MutableLiveData<PaginationStatusDataSource.Factory<String, LiveFeedItem>> mDataSourceFactory = new MutableLiveData<>();
    /**
     * Active data source of the current factory, observed forever from the constructor until
     * onCleared removes the observer.
     */
    private final LiveData<DataSource<String, LiveFeedItem>> mDataSourceLiveData;
    /**
     * Ban expiry date, or null whenever the status is not banned; setUserVisible compares it with
     * the clock.
     */
    private final LiveData<Date> mBannedUntil;
    private final LiveData<ErrorState> mErrorReason;
    private final LiveData<Boolean> mLoading;
    private final LiveData<Boolean> mListVisible;
    /**
     * True whenever the error state is non-null.
     */
    private final MediatorLiveData<Boolean> mErrorVisible = new MediatorLiveDataImpl<>();
    /**
     * True only when the status is PaginationStatus.Empty; it is also re-emitted when the empty
     * style changes.
     */
    private final MediatorLiveData<Boolean> mEmptyVisible = new MediatorLiveDataImpl<>();
    /**
     * Paged list after battle tag resolution, recomputed when either the raw list or the suggested
     * tags emit.
     */
    private final CompositeLiveData<PagedList<LiveFeedItem>> mVideos;
    private final LiveData<Boolean> mRefreshEnabled;
    private final LiveData<List<SnsTag>> mBattleTags;
    private final SnsProfileRepository mProfileRepository;
    private final RxSchedulers mRxTransformer;
    /**
     * Pairs the raw paged list with mVideos and is handed to callers through
     * getDataSourceConnector.
     */
    private final ConnectableLiveData mDataSourceConnector;
    /**
     * Set on the main thread by onTopStreamerBadgeClicked; starts with no value.
     */
    private MutableLiveData<String> mTopStreamerBadgeUrl = new MutableLiveData<>();
    /**
     * Set on the main thread by onTopStreamerLearnMoreClicked; starts with no value.
     */
    private MutableLiveData<String> mTopStreamerLearnMoreUrl = new MutableLiveData<>();
    private final ConfigRepository mConfigRepository;
    private final Observable<Boolean> mFavoritesManagementEnabled;
    private final Observable<Boolean> mTopGifterFeedCardBadgeEnabled;
    private final Observable<Boolean> mRecommendedIndicatorEnabled;
    private final Observable<FeedCardDecorationStyle> mFeedCardDecorationStyle;
    private final Observable<List<DiscoverCardType>> mDiscoverFollowBadgeEnabledByCard;
    private final LiveData<SnsNextDateConfig> mNextDateLiveFeedConfig;
    /**
     * Emits once after the configured join delay, or 0 at once when the delay is not positive; it
     * is the debounce window for selections.
     */
    private final Observable<Long> mJoinDelay;
    private final SnsClock mClock;
    /**
     * Built with LiveDataReactiveStreams, so it only subscribes, and so only holds a value, while
     * something observes it.
     */
    private LiveData<String> mCurrentUserId;
    private final LiveData<Boolean> mTopStreamerEnabled;
    private final LiveData<Boolean> mBattleTagEnabled;
    private final LiveData<Boolean> mVsIconEnabled;
    private final LiveData<Boolean> mNextDateDecorationEnabled;
    private final LiveData<Boolean> mStreamDescriptionsEnabled;
    private final LiveData<Boolean> mStreamerAgeEnabled;
    private final LiveData<Boolean> mFeaturedDecorationEnabled;
    private final LiveData<Boolean> mBlindDateDecorationEnabled;
    private final LiveData<Boolean> mNextGuestDecorationEnabled;
    private final LiveData<Boolean> mSuggestedUsersEnabled;
    private final LiveData<Boolean> mTopSpotDecoratorEnabled;
    /**
     * True only while the feed tab from the base class is SPOTLIGHT; field initializers run after
     * the superclass constructor, so mFeedType already exists here.
     */
    private final LiveData<Boolean> isSpotlightVisible = Transformations.map(mFeedType, tab -> LiveFeedTab.SPOTLIGHT.equals(tab));

    /**
     * Tabs that get the basic top spot decoration; the list holds TRENDING alone.
     */
    private final List<LiveFeedTab> mTopSpotBasicDecorationList = Collections.singletonList(LiveFeedTab.TRENDING);
    /**
     * True when the current tab is in mTopSpotBasicDecorationList, that is on TRENDING.
     */
    private final LiveData<Boolean> mTrendingTabTopSpotDecorator = Transformations.map(mFeedType, mTopSpotBasicDecorationList::contains);

    /**
     * Written only from live config in applyLiveConfig; false until config arrives, which disables
     * timed refresh.
     */
    private boolean mAutoRefreshEnabled;
    private final ImpressionsManager mImpressionsManager;

    /**
     * Current data source, written through setDataSource; null until one is set, so reload and
     * getLastScore must tolerate null.
     */
    @Nullable
    private DataSource<String, LiveFeedItem> mDataSource;
    /**
     * Carries broadcast selections; because of the debounce, taps closer together than the join
     * delay yield only the last one.
     */
    private final JoinPromotionUpdate<LiveFeedState> mVideoItemSubject = new JoinPromotionUpdate<>();
    /**
     * Default timed refresh interval of 5 minutes (300000 ms) until live config replaces it.
     */
    private long mAutoTimerRefreshMillis = 1000 * 60 * 5;
    /**
     * Synchronized because follow results add and remove ids from the io scheduler while the
     * invalidation callback clears it.
     */
    private Set<String> mFollowedBroadcasts = Collections.synchronizedSet(new HashSet<>());
    /**
     * Each item pairs the target user id (first) with the event source tag (second).
     */
    private JoinPromotionUpdate<Pair<String, String>> mUpdateFollowSubject = new JoinPromotionUpdate<>();
    private Observable<LiveFeedSuggestionFollowEvent> mSuggestionFollowChanged;
    private final LiveData<BroadcastViewerParams> mBroadcastViewerParams;

    /**
     * Receives each new active data source from mDataSourceLiveData.
     */
    private final Observer<DataSource<String, LiveFeedItem>> mDataSourceObserver = new DataSourceObserver(this);
    /**
     * Clears followed ids when invoked, so follow state does not carry over into a new data
     * source.
     */
    private final DataSource.InvalidatedCallback mDataSourceInvalidatedCallback = () -> mFollowedBroadcasts.clear();
    /**
     * Zero turns off timed refresh in setUserVisible, because that check needs a positive last
     * reload time.
     */
    long mLastReload = 0L;

    @Inject
    public LiveFeedViewModelImpl(
            ConfigRepository configRepositoryApi,
            SnsProfileRepository profileRepository,
            BattlesRepository battlesRepository,
            SearchRepository searchRepository,
            RxSchedulers rxTransformer,
            SnsClock clock,
            SearchHelperStore liveFlags,
            SnsTracker tracker,
            FavoritesPushNagCardUseCase favoritesPushNagCardUseCase
    ) {
        super(configRepositoryApi, searchRepository, favoritesPushNagCardUseCase, tracker);
        mClock = clock;
        mLiveFlags = liveFlags;
        mProfileRepository = profileRepository;
        mRxTransformer = rxTransformer;
        mConfigRepository = configRepositoryApi;
        mImpressionsManager = new ImpressionsManager(tracker);

        // observeForever keeps the active data source tracked without a lifecycle owner; onCleared
        // removes this observer to end the subscription.
        mDataSourceLiveData = Transformations.switchMap(mDataSourceFactory, PaginationStatusDataSource.Factory::getActiveDataSourceLiveData);
        mDataSourceLiveData.observeForever(mDataSourceObserver);

        // Status of whichever data source the current factory produces; every state below derives
        // from it.
        LiveData<PaginationStatus> paginationStatusLiveData = Transformations.switchMap(mDataSourceFactory, PaginationStatusDataSource.Factory::getPaginationStatusLiveData);
        // Yields the ban expiry only for banned statuses, otherwise null.
        mBannedUntil = Transformations.map(paginationStatusLiveData, paginationStatus -> paginationStatus.isBanned() ? paginationStatus.getBannedUntil() : null);
        mErrorReason = Transformations.map(paginationStatusLiveData, PaginationStatus::getErrorState);
        mErrorVisible.addSource(mErrorReason, errorState -> mErrorVisible.setValue(errorState != null));
        mLoading = Transformations.map(paginationStatusLiveData, PaginationStatus::isLoading);
        mListVisible = Transformations.map(paginationStatusLiveData, paginationStatus -> !paginationStatus.isEmpty());
        // Empty is shown only for the Empty status subtype, not just whenever the list has no
        // items.
        mEmptyVisible.addSource(paginationStatusLiveData, paginationStatus -> mEmptyVisible.setValue(paginationStatus instanceof PaginationStatus.Empty));
        // Setting the current value again forces a fresh emission, so observers redraw the empty
        // view when only its style changes.
        mEmptyVisible.addSource(emptyStyleLiveData, emptyStyle -> mEmptyVisible.setValue(mEmptyVisible.getValue())); // Re-apply visibility filter
        // Refresh is off only for a network error; with no error (null) or any other reason it
        // stays on.
        mRefreshEnabled = Transformations.map(mErrorReason, errorState -> errorState == null || errorState.getReason() != ErrorState.REASON_NETWORK);

        // Placeholders are enabled, so the list is sized up front and unloaded rows show as nulls;
        // 20 per page, 40 on first load.
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(PAGE_SIZE)
                                                                .setEnablePlaceholders(true)
                                                                .setInitialLoadSizeHint(PAGE_SIZE * 2)
                                                                .build();

        // A failed tag request yields an empty list, so mVideos still gets a tag value and can
        // emit.
        mBattleTags = LiveDataReactiveStreams.fromPublisher(battlesRepository.getSuggestedTags().onErrorReturnItem(Collections.emptyList()).subscribeOn(Schedulers.io()).toFlowable());
        // True only when live config allows the spotlight subscription and the tab is TRENDING.
        mTopSpotDecoratorEnabled = CompositeLiveData.combine2(
            true,
            LiveDataUtils.toLiveDataStream(mConfigRepository.getLiveConfig()
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .map(LiveConfig::isShowSpotlightSubscription)),
            mFeedType,
            (showSpotlightSubscription, tab) -> showSpotlightSubscription && LiveFeedTab.TRENDING.equals(tab));
        // A config error ends the stream quietly through Observable.empty(), leaving the last
        // value, or none, in place.
        mSuggestedUsersEnabled = LiveDataUtils.toLiveDataStream(mConfigRepository.getLiveConfig()
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .map(LiveConfig::isSuggestedUsersEnabled));
        // Has no error handler, so a config error reaches whoever subscribes to the returned
        // Observable.
        mFavoritesManagementEnabled = mConfigRepository.getLiveConfig().map(LiveConfig::isEnableFollowingTab).subscribeOn(Schedulers.io());
        // Builds a new LivePagedListBuilder for each factory, so the paged list is rebuilt
        // whenever the factory changes.
        LiveData<PagedList<LiveFeedItem>> dataSource = Transformations.switchMap(
                mDataSourceFactory,
                factory -> new LivePagedListBuilder<>(factory, config).build()
        );
        // The supplier reads the latest raw list and tags at each recompute, so either source
        // emitting reapplies tag resolution.
        mVideos = new CompositeLiveData<PagedList<LiveFeedItem>>(
                () -> applyBattleTags(dataSource)
        ).addSources(false, mBattleTags);
        mDataSourceConnector = new ConnectableLiveData(dataSource, mVideos);
        mStreamDescriptionsEnabled = LiveDataUtils.toLiveData(mConfigRepository.getLiveConfig()
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .map(LiveConfig::getHasStreamDescription));

        // Streamer ages show only when config enables them and the tab is TRENDING.
        mStreamerAgeEnabled = CompositeLiveData.combine2(
            true,
            LiveDataUtils.toLiveData(mConfigRepository.getLiveConfig()
                    .onErrorResumeNext(Observable.empty())
                    .subscribeOn(Schedulers.io())
                    .map(LiveConfig::isHasAges)
                    .map(showSpotlightSubscription -> showSpotlightSubscription)),
            mFeedType,
            (show, tab) -> show && LiveFeedTab.TRENDING.equals(tab)
        );
        // LATEST backpressure keeps only the newest user id if emissions outpace the observer.
        mCurrentUserId = LiveDataReactiveStreams.fromPublisher(mProfileRepository.currentUserId().subscribeOn(Schedulers.io()).toFlowable(BackpressureStrategy.LATEST));

        // Maps live config down to the top streamer enabled flag; config errors end the stream
        // without a value.
        mTopStreamerEnabled = LiveDataReactiveStreams.fromPublisher(mConfigRepository.getLiveConfig()
            .onErrorResumeNext(Observable.empty())
            .map(LiveConfig::getTopStreamerConfig)
            .map(topStreamerConfig -> topStreamerConfig.isEnabled())
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io()));
        mTopGifterFeedCardBadgeEnabled = mConfigRepository.getLiveConfig().map(LiveConfig::isTopGifterFeedCardBadgeEnabled).subscribeOn(Schedulers.io());
        mRecommendedIndicatorEnabled = mConfigRepository
            .getLiveConfig()
            .map(LiveConfig::isRecommendedIndicatorEnabled)
            .subscribeOn(Schedulers.io());

        mFeedCardDecorationStyle = mConfigRepository
            .getLiveConfig()
            .map(LiveConfig::getFeedCardDecorationStyle)
            .subscribeOn(Schedulers.io());

        mBattleTagEnabled = LiveDataUtils.toLiveData(mConfigRepository.getBattlesConfig()
            .onErrorResumeNext(Observable.empty())
            .subscribeOn(Schedulers.io())
            .map(battlesConfig -> battlesConfig.getBattleTagInFeedEnabled()));
        mVsIconEnabled = LiveDataUtils.toLiveData(mConfigRepository.getBattlesConfig()
            .onErrorResumeNext(Observable.empty())
            .subscribeOn(Schedulers.io())
            .map(battlesConfig -> battlesConfig.getVsIconInFeedEnabled()));
        // Shared next-date config Flowable, read both by the decoration LiveData and by the viewer
        // params combination.
        Flowable<NextDateConfig> nextDateConfig = mConfigRepository
            .getNextDateConfig()
            .onErrorResumeNext(Observable.empty())
            .subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.LATEST);
        Flowable<Boolean> nextDateDecorationEnabled = nextDateConfig.map(NextDateConfig::isShowRecommendedLiveFeedOnMainTab);
        mNextDateDecorationEnabled = LiveDataUtils.toLiveData(nextDateDecorationEnabled);
        mFeaturedDecorationEnabled = LiveDataUtils.toLiveDataStream(mConfigRepository.getLiveConfig()
            .map(LiveConfig::showIndicateFeaturedStreamers)
            .onErrorResumeNext(Observable.empty())
            .subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.LATEST));
        // Blind-date decoration flag, taken from the nested blind-date config inside the next-date
        // config.
        Flowable<Boolean> blindDateDecorationEnabled = nextDateConfig.map(ndConfig -> ndConfig.getBlindDateConfig().getEnabled());
        mBlindDateDecorationEnabled = LiveDataUtils.toLiveDataStream(blindDateDecorationEnabled);

        // Next-date config converted by SnsNextDateConfigTransforms for the feed's use.
        mNextDateLiveFeedConfig = LiveDataUtils.toLiveData(mConfigRepository
                .getNextDateConfig()
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .map(SnsNextDateConfigTransforms::transform));

        // Copies live config into the auto refresh fields on the main thread; errors are
        // swallowed, so the defaults remain.
        addDisposable(
                mConfigRepository.getLiveConfig()
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .subscribe((LiveConfig liveConfig) -> {
                                     applyLiveConfig(liveConfig);
                                 }, throwable -> { }));

        // cache() lets the many per-item debounce subscriptions reuse one config result. With a
        // 1500 ms delay, interval emits after 1.5 s and take(1) then completes; with a delay of 0,
        // just(0L) emits at once.
        mJoinDelay =
                mConfigRepository.getVideoConfig()
                        .subscribeOn(Schedulers.io())
                        .map(videoConfig -> videoConfig.getJoinPresentationDelayMillis())
                        .cache()
                        .switchMap(joinDelay -> joinDelay > 0
                                ? Observable.interval(joinDelay, TimeUnit.MILLISECONDS).take(1)
                                : Observable.just(0L));

        // Has no error handler before toFlowable, unlike the other config-derived flags.
        Flowable<Boolean> nextGuestDecorationEnabled = mConfigRepository.getNextGuestConfig()
                    .map(nextGuestConfig -> nextGuestConfig.getFeedDecorationEnabled())
                    .subscribeOn(Schedulers.io())
                    .toFlowable(BackpressureStrategy.LATEST);
        mNextGuestDecorationEnabled = LiveDataUtils.toLiveDataStream(nextGuestDecorationEnabled);

        // Selections are debounced, logged as feed impressions, then joined with the latest three
        // decoration flags. withLatestFrom drops selections until all three flags have emitted at
        // least once. getLastScore is read when each params object is built.
        mBroadcastViewerParams = LiveDataReactiveStreams.fromPublisher(
                mVideoItemSubject
                    .debounce(videoState -> mJoinDelay)
                    .subscribeOn(Schedulers.computation())
                    .toFlowable(BackpressureStrategy.LATEST)
                    .doOnNext(videoState -> mImpressionsManager.trackFeedImpressions(videoState.items, videoState.tab))
                    .withLatestFrom(
                        nextDateDecorationEnabled,
                        blindDateDecorationEnabled,
                        nextGuestDecorationEnabled,
                        (videoState, nextDateEnabled, blindDateEnabled, nextGuestEnabled) -> new BroadcastViewerParams(
                                videoState,
                                nextDateEnabled,
                                blindDateEnabled,
                                nextGuestEnabled,
                                getLastScore()
                        )
                    )
        );

        // switchMap disposes the previous follow request stream when a new toggle arrives, so only
        // the latest toggle's event is delivered.
        mSuggestionFollowChanged = mUpdateFollowSubject
                .subscribeOn(Schedulers.io())
                .switchMap(suggestion -> buildFollowRequest(this, suggestion));

        // Per-card config for which discover card types show a follow badge.
        mDiscoverFollowBadgeEnabledByCard = mConfigRepository
                .getLiveConfig()
                .map(LiveConfig::discoverUserVideoCardsConfig)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Called on the main thread from the live config subscription; it replaces both refresh
     * settings every time config emits.
     */
    private void applyLiveConfig(LiveConfig config) {
        mAutoRefreshEnabled = config.getLiveFeedRefreshEnabled();
        mAutoTimerRefreshMillis = config.getLiveFeedTimerRefreshMillis();
    }

    /**
     * Mutates items in place: each UserFeedItem battle tag is swapped for the suggested tag
     * resolved by its name, and the same list is returned. If the list or tags are missing nothing
     * changes, so a null list yields null.
     */
    private PagedList<LiveFeedItem> applyBattleTags(LiveData<PagedList<LiveFeedItem>> items) {
        PagedList<LiveFeedItem> list = items.getValue();
        List<SnsTag> battleTags = mBattleTags.getValue();
        if (list != null && battleTags != null) {
            TagResolver tagResolver = new TagResolver(battleTags);
            for (LiveFeedItem liveFeedItem : list) {
                if (liveFeedItem instanceof UserFeedItem) {
                    SnsTag battleTag = ((UserFeedItem) liveFeedItem).getMetadata().battleTag;
                    if (battleTag != null) {
                        ((UserFeedItem) liveFeedItem).getMetadata().battleTag = tagResolver.from(battleTag.getName());
                    }
                }
            }
        }
        return list;
    }

    @Override
    public LiveData<Boolean> getListVisible() {
        return mListVisible;
    }

    @Override
    public void setDataSourceFactory(@NonNull PaginationStatusDataSource.Factory<String, LiveFeedItem> dataSourceFactory) {
        this.mDataSourceFactory.setValue(dataSourceFactory);
    }

    @Override
    public LiveData<PagedList<LiveFeedItem>> getList() {
        return mVideos;
    }

    @Override
    public LiveData<Boolean> getErrorVisible() {
        return mErrorVisible;
    }

    @Override
    public LiveData<Boolean> getLoading() {
        return mLoading;
    }

    @Override
    public LiveData<Date> getBannedExpiration() {
        return mBannedUntil;
    }

    @Override
    public LiveData<Boolean> isEmptyVisible() {
        return mEmptyVisible;
    }

    @Override
    public LiveData<ErrorState> getErrorState() {
        return mErrorReason;
    }

    @Override
    public LiveData<Boolean> getRefreshEnabled() {
        return mRefreshEnabled;
    }

    @Override
    public LiveData<Boolean> isSpotlightVisible() {
        return isSpotlightVisible;
    }

    @Override
    public LiveData<Boolean> isTrendingTabTopSpotDecorator() {
        return mTrendingTabTopSpotDecorator;
    }

    @Override
    public LiveData<Boolean> getSuggestedUsersEnabled() {
        return mSuggestedUsersEnabled;
    }

    @Override
    public Observable<Boolean> isFavoritesManagementEnabled() {
        return mFavoritesManagementEnabled;
    }

    /**
     * Passes the visible range to the impressions manager, which logs impressions when a selection
     * flows through mBroadcastViewerParams.
     */
    @Override
    public void setImpressions(int first, int last) {
        mImpressionsManager.setFirst(first);
        mImpressionsManager.setLast(last);
    }

    /**
     * Clears logged impressions, then invalidates the current data source so the paged list
     * reloads; with no data source only the impressions are cleared.
     */
    @Override
    public void reload() {
        mImpressionsManager.clear();
        if (this.mDataSource != null) {
            this.mDataSource.invalidate();
        }
    }

    @Override
    public Observable<Boolean> isTopGifterFeedCardBadgeEnabled() {
        return mTopGifterFeedCardBadgeEnabled;
    }

    @Override
    public Observable<Boolean> isRecommendedIndicatorEnabled() {
        return mRecommendedIndicatorEnabled;
    }

    @Override
    public Observable<FeedCardDecorationStyle> getFeedCardDecorationStyle() {
        return mFeedCardDecorationStyle;
    }

    @Override
    public LiveData<SnsNextDateConfig> getNextDateLiveFeedConfig() {
        return mNextDateLiveFeedConfig;
    }

    @Override
    public MutableLiveData<String> getTopStreamerBadgeUrl() {
        return mTopStreamerBadgeUrl;
    }

    @Override
    public Observable<List<DiscoverCardType>> getDiscoverFollowBadgeEnabledByCard() {
        return mDiscoverFollowBadgeEnabledByCard;
    }

    @Override
    public LiveData<String> getTopStreamerLearnMoreUrl() {
        return mTopStreamerLearnMoreUrl;
    }

    @Override
    public LiveData<Boolean> isBattleTagEnabled() {
        return mBattleTagEnabled;
    }

    @Override
    public LiveData<Boolean> isVsIconEnabled() {
        return mVsIconEnabled;
    }

    @Override
    public LiveData<Boolean> isNextDateDecorationEnabled() {
        return mNextDateDecorationEnabled;
    }

    @Override
    public LiveData<Boolean> isStreamerAgeEnabled() {
        return mStreamerAgeEnabled;
    }

    @Override
    public LiveData<Boolean> isFeaturedDecorationEnabled() {
        return mFeaturedDecorationEnabled;
    }

    public LiveData<Boolean> isBlindDateDecorationEnabled() {
        return mBlindDateDecorationEnabled;
    }

    @Override
    public LiveData<Boolean> isNextGuestDecorationEnabled() {
        return mNextGuestDecorationEnabled;
    }

    @Override
    public LiveData<Boolean> getIsTopStreamerEnabled() {
        return mTopStreamerEnabled;
    }

    /**
     * Compares ignoring case; returns false while the current user id is still unknown, including
     * when nothing observes mCurrentUserId.
     */
    @Override
    public boolean isCurrentUser(String userId) {
        String currentId = mCurrentUserId.getValue();
        return currentId != null && currentId.equalsIgnoreCase(userId);
    }

    @Override
    public LiveData<Boolean> isDistanceDisplayEnabled() {
        return getDistanceDisplayEnabled();
    }

    @Override
    public LiveData<Boolean> getIsStreamDescriptionsEnabled() {
        return mStreamDescriptionsEnabled;
    }

    @Override
    public LiveData<String> getCurrentUserId() {
        return mCurrentUserId;
    }

    @Override
    public ConnectableLiveData getDataSourceConnector() {
        return mDataSourceConnector;
    }

    @Override
    public LiveData<Boolean> isTopSpotDecoratorEnabled() {
        return mTopSpotDecoratorEnabled;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (this.mDataSource != null) {
            this.mDataSource.removeInvalidatedCallback(mDataSourceInvalidatedCallback);
        }
        if (this.mDataSourceLiveData != null) {
            this.mDataSourceLiveData.removeObserver(mDataSourceObserver);
        }
    }

    @Override
    public void onBroadcastSelected(@NonNull LiveFeedItem videoFeedItem,
                                    List<LiveFeedItem> liveFeedItems,
                                    List<String> liveBroadcastIds,
                                    String eventSourceId,
                                    @Nullable String eventSourceTag,
                                    @DiscoverTransitionContext @Nullable String transitionContext,
                                    @Nullable SnsSearchFilters filters,
                                    SnsEventLiveViewBroadcast broadcastLayout) {
        if (videoFeedItem instanceof UserVideoFeedItem) {
            mVideoItemSubject.onNext(new LiveFeedState((UserVideoFeedItem) videoFeedItem, liveFeedItems, liveBroadcastIds, eventSourceId, eventSourceTag, transitionContext, filters, broadcastLayout));
        }
        if (videoFeedItem instanceof SuggestedUserVideoFeedItem) {
            mVideoItemSubject.onNext(new LiveFeedState((SuggestedUserVideoFeedItem) videoFeedItem, liveFeedItems, liveBroadcastIds, eventSourceId, eventSourceTag, transitionContext, filters, broadcastLayout));
        }
        if (videoFeedItem instanceof DiscoverUserVideoFeedItem) {
            mVideoItemSubject.onNext(new LiveFeedState((DiscoverUserVideoFeedItem) videoFeedItem, liveFeedItems, liveBroadcastIds, eventSourceId, eventSourceTag, transitionContext, filters, broadcastLayout));
        }
    }

    @Override
    public LiveData<BroadcastViewerParams> getBroadcastViewerParams() {
        return mBroadcastViewerParams;
    }

    @Override
    public Observable<LiveFeedSuggestionFollowEvent> getSuggestionFollowChanged() {
        return mSuggestionFollowChanged;
    }

    @Override
    public void toggleFollowingStatus(@TmgUserId @NonNull String userId, @Nullable String eventSourceTag) {
        mUpdateFollowSubject.onNext(new Pair<>(userId, eventSourceTag));
    }

    @Override
    public void onTopStreamerBadgeClicked() {
        addDisposable(
            mConfigRepository
                    .getLiveConfig()
                    .map(LiveConfig::getTopStreamerConfig)
                    .map(topStreamerConfig -> topStreamerConfig.getBadgeUrl())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mTopStreamerBadgeUrl::setValue, throwable -> { })
        );
    }

    @Override
    public void onTopStreamerLearnMoreClicked() {
        addDisposable(
            mConfigRepository
                    .getLiveConfig()
                    .map(LiveConfig::getTopStreamerConfig)
                    .map(topStreamerConfig -> topStreamerConfig.getLearnMoreUrl())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mTopStreamerLearnMoreUrl::setValue, throwable -> { })
        );
    }

    // Unfollows an already followed user, otherwise follows the suggested user
    private static Observable<LiveFeedSuggestionFollowEvent> buildFollowRequest(LiveFeedViewModelImpl model, Pair<String, String> suggestion) {
        // The event type comes from membership before the call: an id already in the set always
        // yields an unfollow event, even if the request fails. Errors become FALSE, so the stream
        // never errors and the set keeps the id.
        if (model.mFollowedBroadcasts.contains(suggestion.first)) {
            return model.mProfileRepository.follow(suggestion.first, false, null, null)
                    .subscribeOn(Schedulers.io())
                    .andThen(Observable.just(Boolean.TRUE))
                    .onErrorReturnItem(Boolean.FALSE)
                    .doOnNext(follow -> model.onUnfollowResult(suggestion, follow))
                    .map(follow -> new LiveFeedSuggestionFollowEvent(suggestion, LiveFeedSuggestionFollowEvent.EVENT_UNFOLLOW));
        } else {
            // Follows with the event source tag; failures wrap into Result.fail, so the event
            // still emits while the id stays out of the set.
            return model.mProfileRepository.follow(suggestion.first, true, suggestion.second, null)
                    .subscribeOn(Schedulers.io())
                    .andThen(Observable.just(Boolean.TRUE))
                    .map(Result::success)
                    .onErrorReturn(Result::fail)
                    .doOnNext(result -> model.onFollowResult(suggestion, result))
                    .map(result -> new LiveFeedSuggestionFollowEvent(suggestion, LiveFeedSuggestionFollowEvent.EVENT_FOLLOW));
        }
    }

    private void onFollowResult(Pair<String, String> suggestion, Result result) {
        // Only a successful follow records the id, so the next toggle unfollows it.
        if (result.isSuccess()) {
            mFollowedBroadcasts.add(suggestion.first);
        }
    }

    private void onUnfollowResult(Pair<String, String> suggestion, Boolean success) {
        // Only a successful unfollow removes the id; after a failed one the next toggle tries to
        // unfollow again.
        if (success) {
            mFollowedBroadcasts.remove(suggestion.first);
        }
    }

    @Override
    public void setUserVisible(boolean isVisible) {
        // Refresh on becoming visible when the timer elapsed, a pending flag is set, or a ban has
        // expired. Example: last reload 1000, now 301000, interval 300000 gives 300000 >= 300000,
        // so it reloads. Hiding the feed does nothing.
        if (isVisible) {
            boolean refresh = mLastReload > 0L && mAutoRefreshEnabled
                    && mClock.elapsedRealtime() - mLastReload >= mAutoTimerRefreshMillis;
            // Consumes the pending flag so the forced refresh happens once.
            if (mLiveFlags.isPending()) {
                mLiveFlags.setPending(false);
                refresh = true;
            }
            Date bannedUntil = mBannedUntil.getValue();
            // A ban counts as expired when its expiry time is at or before now; a null expiry
            // never triggers a reload.
            boolean isBannedExpired = bannedUntil != null && bannedUntil.getTime() <= mClock.currentTime();
            if (refresh || isBannedExpired) {
                reload();
            }
        }
    }

    public final String getLastScore() {
        // Null unless the current data source is an AbsSnsDataSourceLiveFeed.
        return mDataSource instanceof AbsSnsDataSourceLiveFeed ? ((AbsSnsDataSourceLiveFeed) mDataSource).getLastScore() : null;
    }

    /**
     * Static accessors that give code outside this class access to its private join delay stream.
     */
    public static Observable<Long> getJoinDelay(LiveFeedViewModelImpl viewModel) {
        return viewModel.mJoinDelay;
    }

    /**
     * Static accessor for the clock used by refresh and ban checks.
     */
    public static SnsClock getClock(LiveFeedViewModelImpl viewModel) {
        return viewModel.mClock;
    }

    /**
     * Static accessor for the current data source, which may be null.
     */
    public static DataSource<String, LiveFeedItem> getDataSource(LiveFeedViewModelImpl viewModel) {
        return viewModel.mDataSource;
    }

    /**
     * Static accessor for the callback that clears followed ids.
     */
    public static DataSource.InvalidatedCallback getDataSourceInvalidatedCallback(LiveFeedViewModelImpl viewModel) {
        return viewModel.mDataSourceInvalidatedCallback;
    }

    /**
     * Replaces the current data source; reload, getLastScore and onCleared all act on whatever was
     * last set here.
     */
    public static void setDataSource(LiveFeedViewModelImpl viewModel, DataSource<String, LiveFeedItem> dataSource) {
        viewModel.mDataSource = dataSource;
    }

}
