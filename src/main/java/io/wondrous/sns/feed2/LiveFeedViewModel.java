/*
 * Turns the live config and several repositories into the live feed screen's state, exposed as
 * LiveData and Rx streams. The constructor builds most branches from one liveConfig observable,
 * subscribed on the io scheduler and replayed, so they share a single upstream subscription. A few
 * branches query the config repository afresh. Screen inputs such as tabSelection, isFiltering,
 * isActive, refreshTrigger and isLoading feed CompositeLiveData combiners, whose static helpers at
 * the end decide filter, tools menu and broadcast button visibility. The next-date tab loads only
 * through loadNextDateIfSelected or loadNextDateTab.
 */
package io.wondrous.sns.feed2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.meetme.util.androidx.lifecycle.LiveDataUtils;
import com.obbevio.browse.BrowseChangeObserver;
import com.selvetor.sns.features.SnsFeatures;

import helpers.FeedHelper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.androidx.lifecycle.RxViewModel;
import io.wondrous.sns.broadcast.events.RuntimeBroadcastEventManager;
import io.wondrous.sns.chat.CombineFunctions;
import io.wondrous.sns.data.AnnouncementRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.NextDateRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.SearchRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.config.NextDateConfig;
import io.wondrous.sns.data.config.ToolsMenuConfig;
import io.wondrous.sns.data.config.VideoFeedConfig;
import io.wondrous.sns.data.model.CompositeLiveData;
import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.liveonboarding.nue.LiveOnboardingNueDialogShowUseCase;
import io.wondrous.sns.nextdate.marquee.NextDateTab;
import io.wondrous.sns.util.SingleEventLiveData;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Pair;

import lambdas.FeedLambdas;
import lambdas.FeedZipFunctions;

import mapping.FeedFallbackFunctions;
import mapping.FeedFunctions;

import sns.option.Option;
import sns.vip.notification.VipUpgradeNotificationUseCase;

import com.meetme.util.time.SnsClock;

public final class LiveFeedViewModel extends RxViewModel {

    public static final List DEFAULT_TABS;

    public static final List FOLLOWING_TABS;

    public static final List LEADERBOARD_TABS;

    /**
     * Static, so every instance seeds searchSubject with the same value; the constructor pushes it
     * once.
     */
    public static boolean initialSearchState;

    public String searchTerm;

    public final MutableLiveData tabSelection = new MutableLiveData();

    public final MutableLiveData errorMessage = new MutableLiveData();

    public final MediatorLiveData tabMediator = new MediatorLiveData();

    public final MediatorLiveData searchMediator = new MediatorLiveData();

    public final MediatorLiveData refreshTrigger = new MediatorLiveData();

    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    public final SingleEventLiveData singleEvent = new SingleEventLiveData();

    public final MutableLiveData<Boolean> isFiltering = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> isActive = new MutableLiveData<>(false);

    public final MutableLiveData pendingUpdate = new MutableLiveData();

    public final MediatorLiveData tabSelectionMediator = new MediatorLiveData();

    /**
     * As a BehaviorSubject it replays the latest date to guidelinesLiveData, which keeps only
     * dates still in the future.
     */
    public final io.reactivex.subjects.BehaviorSubject clearSubject = io.reactivex.subjects.BehaviorSubject.create();

    public final io.reactivex.subjects.PublishSubject refreshSubject = io.reactivex.subjects.PublishSubject.create();

    public final io.reactivex.subjects.PublishSubject requestSubject = io.reactivex.subjects.PublishSubject.create();

    public final io.reactivex.subjects.BehaviorSubject retrySubject = io.reactivex.subjects.BehaviorSubject.create();

    public final io.reactivex.subjects.BehaviorSubject searchSubject = io.reactivex.subjects.BehaviorSubject.create();

    public final io.reactivex.subjects.PublishSubject vipUpgradeEventsSubject = io.reactivex.subjects.PublishSubject.create();

    public final RxSchedulers rxTransformer;

    public final VideoRepository videoRepository;

    public final ConfigRepository configRepository;

    public final SnsProfileRepository snsProfileRepository;

    public final ProfileRepository profileRepository;

    public final InventoryRepository inventoryRepository;

    public final SnsClock clock;

    public final FeedHelper feedHelper;

    public final SearchRepository searchRepository;

    public final Observable mNextDateConfig;

    public final Observable trendingTab;

    public final Observable followingTab;

    public final Observable marqueeTab;

    public final LiveData announcements;

    public final CompositeLiveData liveFeedState;

    public final CompositeLiveData leaderboardState;

    public final CompositeLiveData followingState;

    public final CompositeLiveData marqueeState;

    public final Observable tabsObservable;

    public final LiveData tabItems;

    public final LiveData pendingLiveData;

    public final CompositeLiveData searchState;

    public final CompositeLiveData<Boolean> tabNavigation;

    public final CompositeLiveData<Boolean> filtersState;

    public final LiveData showNueDialog;

    public final LiveData nueDialogEvents;

    public final LiveData guidelinesLiveData;

    public final Observable broadcastEvents;

    public final Observable pendingBroadcastEvents;

    public final Observable vipUpgradeEvents;

    static {
        // DEFAULT_TABS and LEADERBOARD_TABS both hold only LEADERBOARDS; FOLLOWING_TABS adds
        // FOLLOWING and FOLLOWING_MARQUEE. Arrays.asList makes each list fixed in size.
        LiveFeedTab leaderboards = LiveFeedTab.LEADERBOARDS;
        DEFAULT_TABS = Arrays.asList(new LiveFeedTab[]{leaderboards});
        FOLLOWING_TABS = Arrays.asList(new LiveFeedTab[]{leaderboards, LiveFeedTab.FOLLOWING, LiveFeedTab.FOLLOWING_MARQUEE});
        LEADERBOARD_TABS = Arrays.asList(new LiveFeedTab[]{leaderboards});
        initialSearchState = false;
    }

    @Inject
    public LiveFeedViewModel(SnsAppSpecifics appSpecifics,
                             SnsFeatures features,
                             AnnouncementRepository announcementRepository,
                             VideoRepository videoRepository,
                             ConfigRepository configRepository,
                             ProfileRepository profileRepository,
                             SnsProfileRepository snsProfileRepository,
                             InventoryRepository inventoryRepository,
                             NextDateRepository nextDateRepository,
                             FeedHelper feedHelper,
                             SearchRepository searchRepository,
                             RxSchedulers rxSchedulers,
                             SnsClock clock,
                             RuntimeBroadcastEventManager runtimeBroadcastEventManager,
                             VipUpgradeNotificationUseCase vipUpgradeNotificationUseCase,
                             LiveOnboardingNueDialogShowUseCase liveOnboardingNueDialogShowUseCase) {

        rxTransformer = rxSchedulers;
        this.videoRepository = videoRepository;
        this.configRepository = configRepository;
        this.snsProfileRepository = snsProfileRepository;
        this.profileRepository = profileRepository;
        this.inventoryRepository = inventoryRepository;
        this.clock = clock;
        this.feedHelper = feedHelper;
        this.searchRepository = searchRepository;

        Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();

        // replay() without a bound keeps every config emitted so far for late subscribers.
        // autoConnect subscribes upstream on the first subscriber and stays connected after all
        // leave.
        Observable liveConfig = configRepository.getLiveConfig()
                .subscribeOn(ioScheduler)
                .replay()
                .autoConnect();

        mNextDateConfig = configRepository.getNextDateConfig()
                .subscribeOn(ioScheduler)
                .replay()
                .autoConnect();

        // replay(1).refCount() keeps the latest tab value for new subscribers and drops the link
        // to liveConfig when the last subscriber leaves, relinking on the next.
        trendingTab = liveConfig
                .map(new FeedFunctions(9))
                .replay(1)
                .refCount();

        followingTab = liveConfig
                .map(new FeedFunctions(13))
                .replay(1)
                .refCount();

        marqueeTab = liveConfig
                .map(new FeedFunctions(20))
                .replay(1)
                .refCount();

        Observable browseEnabled = liveConfig
                .map(new FeedFunctions(23));

        // Each announcement list passes only if browseEnabled's first value is TRUE; otherwise an
        // empty list goes on. Because liveConfig replays from its start, take(1) reads the first
        // config it ever emitted. Errors map through FeedFallbackFunctions(0), and orNull unwraps
        // the Option, so the LiveData can hold null.
        announcements = Transformations.map(LiveDataUtils.toLiveDataStream(announcementRepository.getAnnouncements()
                .flatMap(list -> browseEnabled.take(1).map(enabled -> Boolean.TRUE.equals(enabled) ? list : Collections.emptyList()))
                .map(new FeedFunctions(29))
                .onErrorReturn(new FeedFallbackFunctions(0))
                .subscribeOn(ioScheduler)), option -> ((Option) option).orNull());

        FeedMediatorObserver participantsObserver = new FeedMediatorObserver(this, 1);
        // The config value itself is ignored: each emission re-reads isLiveFeedbackModuleEnabled
        // and yields a one-item TRENDING list or an empty list.
        Observable participantsVisible = configRepository.getLiveConfig()
                .switchMap(config -> Observable.just(appSpecifics.isLiveFeedbackModuleEnabled()
                        ? Collections.singletonList(LiveFeedTab.TRENDING) : Collections.emptyList()));

        // LATEST backpressure keeps only the newest list when the consumer lags, and the
        // BrowseChangeObserver receives lists on the main thread.
        tabMediator.addSource(
                LiveDataReactiveStreams.fromPublisher(participantsVisible
                        .toFlowable(BackpressureStrategy.LATEST)
                        .subscribeOn(ioScheduler)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())),
                new BrowseChangeObserver(4, this, participantsObserver)
        );

        LiveData browseEnabledLiveData = LiveDataUtils.toLiveDataStream(liveConfig
                .map(new FeedFunctions(10))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(ioScheduler)
                .replay(1)
                .refCount());

        // TRUE while refreshing or filtering; null inputs count as false.
        CompositeLiveData showLiveState = CompositeLiveData.combine2(true,
                isRefreshing,
                isFiltering,
                LiveFeedViewModel::isShowLiveHidden);

        // emits once the search state has stayed unchanged for four seconds
        Flowable settledSearch = searchSubject.toFlowable(BackpressureStrategy.LATEST)
                .debounce(4L, TimeUnit.SECONDS)
                .filter(new FeedLambdas(15));
        // Forwards search states until settledSearch emits, then completes, so later searchSubject
        // values no longer reach liveFeedState. Example: true at 0 s and false at 2 s with no
        // further change make the debounce emit false at 6 s; if that value passes the filter,
        // this stream ends.
        LiveData searchSettledLiveData = LiveDataUtils.toLiveDataStream(searchSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .takeUntil(settledSearch)
                .map(new FeedFunctions(11)));
        // The BehaviorSubject holds this seed, so streams that subscribe later still start from
        // it.
        searchSubject.onNext(initialSearchState);

        liveFeedState = CompositeLiveData.combine4(true,
                tabSelection,
                browseEnabledLiveData,
                showLiveState,
                searchSettledLiveData,
                new LiveFeedStateMapper(this, 0));

        // Holds isFiltersVisible's result, with isFiltering and isActive as its two flags and
        // refreshTrigger in the nextDateTab slot. Example: a VideoFeedConfig with advanced filters
        // on, tab LEADERBOARDS and both flags false gives true, while tab FOLLOWING gives false.
        leaderboardState = CompositeLiveData.combine5(false,
                LiveDataUtils.toLiveData(liveConfig.map(new FeedFunctions(12)).subscribeOn(ioScheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())),
                tabSelection,
                isFiltering,
                isActive,
                refreshTrigger,
                LiveFeedViewModel::isFiltersVisible);

        // searchMediator re-runs its observer each time that filter visibility changes.
        searchMediator.addSource(leaderboardState, new BrowseChangeObserver(5, this, searchRepository));

        LiveData liveConfigLiveData = LiveDataUtils.toLiveData(liveConfig
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(ioScheduler));

        Flowable lifetimeDiamonds = profileRepository
                .getLifetimeDiamonds()
                .subscribeOn(ioScheduler)
                .toFlowable();
        Flowable emptyFallback = Flowable.empty();
        if (emptyFallback == null) {
            throw new NullPointerException("next is null");
        }

        // Argument order maps onto getToolsMenuVisibility: isFiltering and isActive are the first
        // and second flags, refreshTrigger the next-date tab and isLoading the last flag. A
        // lifetime diamonds error ends that source quietly instead of failing the combination.
        followingState = CompositeLiveData.combine7(false,
                liveConfigLiveData,
                LiveDataUtils.toLiveData(lifetimeDiamonds.onErrorResumeNext(emptyFallback)),
                tabSelection,
                isFiltering,
                isActive,
                refreshTrigger,
                isLoading,
                LiveFeedViewModel::getToolsMenuVisibility);
        // Seeded hidden, so the menu reads as hidden until the combiner produces a value.
        followingState.setValue(HideToolsMenu.INSTANCE);

        // isActive and isFiltering arrive in the reverse order from leaderboardState, which
        // changes nothing because isBroadcastButtonVisible treats both flags alike.
        marqueeState = CompositeLiveData.combine5(false,
                liveConfigLiveData,
                tabSelection,
                isActive,
                isFiltering,
                refreshTrigger,
                LiveFeedViewModel::isBroadcastButtonVisible);

        // Queries configRepository directly rather than the shared liveConfig, and any error
        // yields false.
        Observable liveEnabled = configRepository.getLiveConfig()
                .map(new FeedFunctions(14))
                .map(new FeedFunctions(15))
                .onErrorReturnItem(false)
                .subscribeOn(ioScheduler);

        Observable followingEnabled = liveConfig
                .map(new FeedFunctions(16))
                .subscribeOn(ioScheduler);

        // The tab list is rebuilt whenever liveConfig or either inner combination emits, and
        // distinctUntilChanged keeps a repeated inner result from triggering a rebuild. Both inner
        // combinations share followingEnabled and liveEnabled and differ only in the config
        // mapping.
        tabsObservable = Observable.combineLatest(
                liveConfig,
                Observable.combineLatest(
                            liveConfig
                                    .map(new FeedFunctions(17))
                                    .subscribeOn(ioScheduler),
                            followingEnabled,
                            liveEnabled,
                            new CombineFunctions(1)
                        )
                        .subscribeOn(ioScheduler)
                        .distinctUntilChanged(),
                Observable.combineLatest(
                            liveConfig
                                    .map(new FeedFunctions(18))
                                    .subscribeOn(ioScheduler),
                            followingEnabled,
                            liveEnabled,
                            new CombineFunctions(1)
                        )
                        .subscribeOn(ioScheduler)
                        .distinctUntilChanged(),
                new LiveFeedTabsCombiner(features, appSpecifics)
        );

        // TRUE when at least one tab exists.
        tabItems = Transformations.map(LiveDataUtils.toLiveData(tabsObservable),
                tabs -> !((List) tabs).isEmpty()
                );

        pendingLiveData = LiveDataUtils.toLiveData(
                    liveConfig
                        .map(new FeedFunctions(19))
                        .subscribeOn(ioScheduler)
                        .replay(1)
                        .refCount());

        searchState = new CompositeLiveData<>(new LiveFeedStateMapper(this, 1)).addSources(
                true,
                tabSelection,
                tabItems
        );

        // Filter updates arrive on the schedulers that rxTransformer supplies.
        addDisposable(searchRepository.onSearchFiltersUpdated()
                .compose(rxTransformer.composeObservableSchedulers())
                .subscribe(new LiveFeedConsumer(this, 1)));

        tabSelectionMediator.addSource(tabSelection, new FeedMediatorObserver(this, 0));

        tabNavigation = new CompositeLiveData<>(new LiveFeedStateMapper(this, 2)).addSources(
                true,
                tabSelectionMediator,
                refreshTrigger);

        // TRUE only when next-date and its hot header are both enabled.
        LiveData startDates = Transformations.map(LiveDataUtils.toLiveDataStream(mNextDateConfig),
                config -> ((NextDateConfig) config).getEnabled() && ((NextDateConfig) config).getHotHeaderEnabled());

        LiveData queries = LiveDataUtils.toLiveDataStream(requestSubject);
        // && binds tighter than ||, so this is TRUE whenever tabNavigation is TRUE. It is also
        // TRUE when the NEXT_DATE tab and NEXT_DATE sub-tab are selected and startDates and the
        // latest request are both TRUE. Example: NEXT_DATE on both, startDates TRUE and no request
        // yet gives false unless tabNavigation is TRUE.
        filtersState =
                new CompositeLiveData<>(
                    () -> tabSelection.getValue() == LiveFeedTab.NEXT_DATE
                            && refreshTrigger.getValue() == NextDateTab.NEXT_DATE
                            && Boolean.TRUE.equals(startDates.getValue())
                            && Boolean.TRUE.equals(queries.getValue())
                            || Boolean.TRUE.equals(tabNavigation.getValue())
                ).addSources(true,
                    tabSelection,
                    refreshTrigger,
                    startDates,
                    queries,
                    tabNavigation);

        // Request for the NUE dialog
        Observable showDialogRequest = liveOnboardingNueDialogShowUseCase.getShowNueDialog()
                .filter(show -> Boolean.TRUE.equals(show))
                .replay()
                .autoConnect();

        // showDialogRequest is replayed and auto-connected, so this and nueDialogEvents share one
        // subscription to the use case. Each TRUE request switches to a fresh live config stream
        // and drops the previous one, and a config error yields false.
        showNueDialog = LiveDataUtils.toLiveDataStream(showDialogRequest
                .switchMap(request -> configRepository.getLiveConfig())
                .map(new FeedFunctions(21))
                .onErrorReturnItem(false));

        nueDialogEvents = LiveDataUtils.toLiveDataStream(showDialogRequest
                .switchMap(new LiveFeedStateMapper(this, 1))
                .map(new FeedFunctions(22))
        );

        // Runs only for configs with user warnings enabled; switchMapSingle cancels a pending
        // lookup when a newer config arrives. The result is posted into pendingUpdate as a List,
        // and errors go to FeedLambdas(16).
        addDisposable(liveConfig
                .subscribeOn(ioScheduler)
                .filter(config -> ((LiveConfig) config).isUserWarningEnabled())
                .switchMapSingle(new LiveFeedStateMapper(this, 2))
                .subscribe(new MutableLiveDataConsumer(pendingUpdate, 1), new FeedLambdas(16)));

        // Only dates later than the clock at arrival pass, and back-to-back duplicates are
        // dropped. Example: with the clock at 1000 ms, 900 is dropped, 1500 passes and a second
        // 1500 is dropped.
        guidelinesLiveData = LiveDataReactiveStreams.fromPublisher(clearSubject
                .filter(date -> ((Date) date).getTime() > clock.currentTime())
                .distinctUntilChanged()
                .toFlowable(BackpressureStrategy.BUFFER));

        // The guidelines URL is looked up by app name and handed to LiveFeedConsumer(this, 2).
        addDisposable(videoRepository.getGuidelinesUrl(appSpecifics.getAppDefinition().getAppName())
                .subscribeOn(ioScheduler)
                .subscribe(new LiveFeedConsumer(this, 2), new FeedLambdas(16)));

        // Emits nothing when the manager is null or its Option is empty. zipWith pairs the single
        // event with liveConfig's first value, and concatWith(never) keeps the stream from
        // completing. replay(1).refCount() shares the latest pair between the two branches below.
        Observable mBroadcastStartObservable = Observable.just(runtimeBroadcastEventManager)
                .filter(Objects::nonNull)
                .map(new FeedFunctions(24))
                .filter(option -> ((Option) option).isDefined())
                .map(new FeedFunctions(25))
                .zipWith(liveConfig.map(new FeedFunctions(26)), new FeedZipFunctions(11))
                .concatWith(Observable.never())
                .replay(1)
                .refCount();

        // The pair's second value routes it: TRUE goes to broadcastEvents, while FALSE or null
        // goes to pendingBroadcastEvents.
        broadcastEvents = mBroadcastStartObservable
                .filter(pair -> Boolean.TRUE.equals(((Pair) pair).getSecond()))
                .map(new FeedFunctions(27));

        pendingBroadcastEvents = mBroadcastStartObservable
                .filter(pair -> !Boolean.TRUE.equals(((Pair) pair).getSecond()))
                .map(new FeedFunctions(28));

        // Only configs with the VIP badge enabled subscribe to upgrades. Each such config replaces
        // the previous upgrade stream, and errors end the stream quietly.
        vipUpgradeEvents = liveConfig
                .filter(config -> ((LiveConfig) config).isVipBadgeEnabled())
                .switchMap(config -> vipUpgradeNotificationUseCase.getVipUpgrades())
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(ioScheduler);

        snsProfileRepository.currentUserId()
                .subscribeOn(ioScheduler);
    }

    /**
     * Each call adds another subscription through addDisposable while earlier ones keep running.
     * Errors end this one without reaching the consumer.
     */
    public final void loadNextDateTab() {
        Flowable nextDateTab = mNextDateConfig.toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new FeedFunctions(8))
                .switchMap(new LiveFeedStateMapper(this, 0));
        Flowable emptyFallback = Flowable.empty();
        if (emptyFallback == null) {
            throw new NullPointerException("next is null");
        }
        addDisposable(nextDateTab
                .onErrorResumeNext(emptyFallback)
                .subscribe(new LiveFeedConsumer(this, 0)));
    }

    /**
     * Only a NEXT_DATE selection loads anything; a null or other tab is ignored.
     */
    public final void loadNextDateIfSelected() {
        LiveFeedTab tab = (LiveFeedTab) tabSelection.getValue();
        if(tab != null) {
            switch(tab) {
                case NEXT_DATE:
                    loadNextDateTab();
                    break;
                default:
                    break;
            }
        }
    }

    /** TRUE when either flag is TRUE; null counts as false. */
    private static Boolean isShowLiveHidden(Boolean firstFlag, Boolean secondFlag) {
        return Boolean.TRUE.equals(firstFlag) || Boolean.TRUE.equals(secondFlag);
    }

    /**
     * Filters show only when advanced filters are enabled and neither flag is TRUE. A tab in
     * FOLLOWING_TABS hides them, while a null tab leaves them visible.
     */
    private static Boolean isFiltersVisible(Object config, Object tab, Boolean firstFlag, Boolean secondFlag, Object nextDateTab) {
        return config instanceof VideoFeedConfig && ((VideoFeedConfig) config).isAdvancedFiltersEnabled()
                && !Boolean.TRUE.equals(firstFlag) && !Boolean.TRUE.equals(secondFlag)
                && (tab == null || !FOLLOWING_TABS.contains(tab));
    }

    /**
     * Tools are hidden when any of the three flags is TRUE, the tab is null or in LEADERBOARD_TABS,
     * NEXT_DATE is on MY_DATE, or the config is null. The tools menu config wins over streamer tools.
     */
    private static ToolsMenuVisibility getToolsMenuVisibility(LiveConfig config, Long diamonds, Object tab,
            Boolean firstFlag, Boolean secondFlag, Object nextDateTab, Boolean lastFlag) {
        if (Boolean.TRUE.equals(lastFlag) || Boolean.TRUE.equals(firstFlag) || Boolean.TRUE.equals(secondFlag) || tab == null
                || LEADERBOARD_TABS.contains(tab)
                || (tab == LiveFeedTab.NEXT_DATE && nextDateTab == NextDateTab.MY_DATE) || config == null) {
            return HideToolsMenu.INSTANCE;
        }
        ToolsMenuConfig toolsMenuConfig = config.getToolsMenuConfig();
        // Example: with the tools menu config disabled and streamer tools enabled at a minimum of
        // 100, 150 diamonds give StreamerTools, while 50 or null fall through to HideToolsMenu.
        if (Boolean.TRUE.equals(toolsMenuConfig.getEnabled())) {
            return new ToolsMenu(toolsMenuConfig.getItems());
        } else if (config.isStreamerToolsMenuEnabled() && diamonds != null
                && diamonds >= config.getStreamerToolsMinDiamonds()) {
            return StreamerTools.INSTANCE;
        }
        return HideToolsMenu.INSTANCE;
    }

    /**
     * The broadcast button needs the config switch on and neither flag TRUE. It is also hidden for
     * NEXT_DATE with MY_DATE and for tabs in DEFAULT_TABS, while a null tab shows it.
     */
    private static Boolean isBroadcastButtonVisible(LiveConfig config, Object tab, Boolean firstFlag, Boolean secondFlag, Object nextDateTab) {
        if (config == null || !config.getStartBroadcastButtonEnabled()
                || Boolean.TRUE.equals(secondFlag) || Boolean.TRUE.equals(firstFlag)) {
            return false;
        }
        if (tab == LiveFeedTab.NEXT_DATE && nextDateTab == NextDateTab.MY_DATE) {
            return false;
        }
        // Example: LEADERBOARDS hides the button, FOLLOWING shows it.
        return tab == null || !DEFAULT_TABS.contains(tab);
    }
}
