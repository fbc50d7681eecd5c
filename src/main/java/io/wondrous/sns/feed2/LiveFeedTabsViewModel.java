/*
 * Turns remote config, profile data and the user's current tab into LiveData that a tabbed live
 * feed screen observes: which tabs exist, whether filters, streamer tools, the leaderboard entry,
 * announcements, the next-date marquee, hot header and date-night banner show, plus one-off
 * events. The constructor wires everything once. Two shared, replaying config streams feed most
 * flags, and selectedTab, nextDateTab, isRefreshing and isLoadingTabs are common inputs that the
 * combined flags re-read on every change. The advanced-filter, streamer-tools and leaderboard
 * flags are false while a refresh or tab load runs, or while the next-date tab shows its MY_DATE
 * or FREE_DRINKS sub-tab. The methods either rebuild a subscription (saved search filters,
 * marquee) or react to date-night status by updating preferences and posting animation and promo
 * values.
 */
package io.wondrous.sns.feed2;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.meetme.util.androidx.lifecycle.LiveDataUtils;
import com.meetme.util.time.SnsClock;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.selvetor.sns.features.SnsFeature;
import com.selvetor.sns.features.SnsFeatures;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.wondrous.sns.RxViewModel;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.bonus.payout.StreamerBonusPayoutDialogHelper;
import io.wondrous.sns.data.AnnouncementsRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.NextDateRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.SettingsRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.config.DateNightConfig;
import io.wondrous.sns.data.config.DateNightTabAnimation;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.config.LiveFiltersConfig;
import io.wondrous.sns.data.config.NextDateConfig;
import io.wondrous.sns.data.config.NextDateMarqueeConfig;
import io.wondrous.sns.data.config.VideoFeedConfig;
import io.wondrous.sns.data.model.AnnouncementsResponse;
import io.wondrous.sns.data.model.CompositeLiveData;
import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.SnsBadgeTier;
import io.wondrous.sns.data.model.SnsStreamerBonusMonthData;
import io.wondrous.sns.data.model.SnsUser;
import io.wondrous.sns.data.model.SnsUserWarning;
import io.wondrous.sns.data.model.UserInventory;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus;
import io.wondrous.sns.data.rx.Result;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.data.rx.SingleSubscriber;
import io.wondrous.sns.feed.LiveFeedFiltersHelper;
import io.wondrous.sns.livetools.StreamerBonusLiveDataPreference;
import io.wondrous.sns.nextdate.datenight.DateNightStatusChecker;
import io.wondrous.sns.nextdate.datenight.prefs.DateNightCalloutPreference;
import io.wondrous.sns.nextdate.datenight.prefs.DateNightDateTabAnimationPreference;
import io.wondrous.sns.nextdate.datenight.prefs.DateNightLiveTabAnimationPreference;
import io.wondrous.sns.nextdate.datenight.prefs.DateNightTabAnimationInfo;
import io.wondrous.sns.nextdate.marquee.NextDateTab;
import io.wondrous.sns.util.SingleEventLiveData;
import io.wondrous.sns.vipbadges.VipNotificationDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import dagger.Lazy;

public class LiveFeedTabsViewModel extends RxViewModel {

    /**
     * Tabs on which showLeaderboardTab is false. Arrays.asList gives a fixed-size list, so adding
     * to it or removing from it throws.
     */
    public static final List<LiveFeedTab> leaderboardTabs = Arrays.asList(
            LiveFeedTab.LEADERBOARDS
    );

    /**
     * Tabs where advancedFiltersEnabled is always false, even when config turns the feature on.
     */
    public static final List<LiveFeedTab> advancedFilterExcludedTabs = Arrays.asList(
            LiveFeedTab.LEADERBOARDS,
            LiveFeedTab.BATTLES,
            LiveFeedTab.FOLLOWING,
            LiveFeedTab.FOLLOWING_MARQUEE
    );

    /**
     * Tabs where streamerToolsEnabled is always false.
     */
    public static final List<LiveFeedTab> streamerToolsExcludedTabs = Arrays.asList(
            LiveFeedTab.LEADERBOARDS
    );

    /**
     * True when the pair's first element is non-null; a null pair throws NullPointerException
     * rather than returning false.
     */
    public static boolean hasFirstValue(Pair<?, ?> pair) throws Exception {
        return pair.first != null;
    }

    /**
     * Walks the config's tab order and keeps it, except that NEXT_DATE is dropped while the
     * NEXT_DATE feature is inactive and BATTLES is always dropped. Example: order [TRENDING,
     * BATTLES, NEXT_DATE] with the feature off yields [TRENDING]. An empty config order yields an
     * empty list, which nextDateAvailable turns into false.
     */
    @NonNull
    public static List<LiveFeedTab> getVisibleTabs(@NonNull SnsFeatures snsFeatures, SnsAppSpecifics appSpecifics, @NonNull LiveConfig liveConfig) {
        List<LiveFeedTab> visibleTabs = new ArrayList<>();
        List<LiveFeedTab> tabOrder = liveConfig.getFeedTabOrder();
        for (LiveFeedTab tab : tabOrder) {
            if (tab == LiveFeedTab.NEXT_DATE && !snsFeatures.isActive(SnsFeature.NEXT_DATE)) {
                continue;
            }

            if (tab == LiveFeedTab.BATTLES) {
                // The battles tab is never shown in the feed
                continue;
            }

            visibleTabs.add(tab);
        }
        return visibleTabs;
    }

    /**
     * Written from a background thread once the guidelines request in the constructor succeeds;
     * stays null until then, and after a failure.
     */
    public String guidelinesUrl;
    /**
     * The tab the user is on; the main shared input of the combined flags, and also read directly
     * with getValue() by the marquee and date-night code.
     */
    public final MutableLiveData<LiveFeedTab> selectedTab = new MutableLiveData<>();
    public final MutableLiveData<LiveFeedTab> lastTab = new MutableLiveData<>();
    /**
     * The tab tapped again while it was already selected.
     */
    public final MutableLiveData<LiveFeedTab> reselectedTab = new MutableLiveData<>();
    /**
     * Set when the user asks for the prompt of the tabs screen.
     */
    public final MutableLiveData<Boolean> promptRequested = new MutableLiveData<>();
    /**
     * Fired with a null value by selectNextDateIfAvailable each time the next-date tab is selected
     * while available.
     */
    public final SingleEventLiveData nextDateNavigation = new SingleEventLiveData();
    /**
     * True only while the selected tab is one of the announcement tabs and the latest
     * announcements response holds at least one entry.
     */
    public final MediatorLiveData<Boolean> hasAnnouncements = new MediatorLiveData<>();
    /**
     * Receives saved filters only while advancedFiltersEnabled is true; when it turns false the
     * source is detached but the last value stays.
     */
    public final MediatorLiveData<SnsSearchFilters> searchFilters = new MediatorLiveData<>();
    /**
     * Starts false; once true it forces streamerToolsEnabled to false.
     */
    public final MutableLiveData<Boolean> isHotHeaderDismissed = new MutableLiveData<>(false);

    public final MediatorLiveData<Boolean> streamerBonusEnabled = new MediatorLiveData<>();
    public final MediatorLiveData<SnsStreamerBonusMonthData> streamerBonusMonthData = new MediatorLiveData<>();
    /**
     * Gets a fresh event at most once per active date-night period, guarded by
     * dateNightCalloutPreference.
     */
    public final MutableLiveData<LiveDataEvent<Boolean>> dateNightPromoEvent = new MutableLiveData<>();
    /**
     * While this or isLoadingTabs is true, advanced filters, streamer tools and the leaderboard
     * entry are off; a true isRefreshing also makes nextDateAvailable false.
     */
    public final MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isLoadingTabs = new MutableLiveData<>(false);
    public final MutableLiveData<List<SnsUserWarning>> userWarnings = new MutableLiveData<>();
    public final MutableLiveData<DateNightTabAnimation> dateNightTabAnimation = new MutableLiveData<>();
    /**
     * The sub-tab inside the next-date tab; selectNextDateIfAvailable sets NEXT_DATE, and MY_DATE
     * or FREE_DRINKS switch several flags off.
     */
    public final MediatorLiveData<NextDateTab> nextDateTab = new MediatorLiveData<>();
    /**
     * The nearby broadcasts paired with the marquee config that produced them, or null when the
     * marquee is invalid or another tab is selected.
     */
    public final MediatorLiveData<Pair<List<VideoItem>, NextDateMarqueeConfig>> nextDateMarquee = new MediatorLiveData<>();
    /**
     * Posted from the marquee pipeline on each date-night activation value. It starts false, which
     * matters because marquee visibility tests for an explicit FALSE.
     */
    public final MutableLiveData<Boolean> isDateNightActive = new MutableLiveData<>(false);
    public final MutableLiveData<Pair<SnsBadgeTier, String>> vipBadge = new MutableLiveData<>();

    /**
     * Feeds currentDate; values not later than the clock at the time they are pushed are dropped.
     */
    public final BehaviorSubject<Date> dateSubject = BehaviorSubject.create();

    /**
     * The filter LiveData currently attached to searchFilters, kept so it can be removed before
     * the next one is attached; null while filters are off.
     */
    private LiveData<SnsSearchFilters> savedSearchFiltersSource;

    /**
     * Holds only the latest marquee subscription; setting a new one disposes the previous one.
     */
    private final SerialDisposable nextDateMarqueeDisposable = new SerialDisposable();

    /**
     * Its latest value gates the hot header and the date-night banner, which both need it to be
     * true.
     */
    public PublishSubject<Boolean> refreshSubject = PublishSubject.create();


    // Inject-able stuff
    public final RxTransformer rxTransformer;
    public final SettingsRepository settingsRepository;
    public final VideoRepository videoRepository;
    public final ConfigRepository configRepository;
    public final FollowRepository followRepository;
    public final ProfileRepository profileRepository;
    public final InventoryRepository inventoryRepository;
    public final SnsAppSpecifics appSpecifics;
    public final SnsClock clock;
    /**
     * Resolved only inside the marquee request, on the io thread, each time nearby broadcasts are
     * fetched.
     */
    public final Lazy<Location> locationLazy;

    public final DateNightCalloutPreference dateNightCalloutPreference;
    public final DateNightDateTabAnimationPreference dateTabAnimationPreference;
    public final DateNightLiveTabAnimationPreference liveTabAnimationPreference;
    public final DateNightStatusChecker dateNightStatusChecker;

    public final Observable<LiveConfig> liveConfigObservable;
    public final Observable<NextDateConfig> nextDateConfigObservable;
    public final LiveData<AnnouncementsResponse> announcementsResponse;
    public final LiveData<Boolean> advancedFiltersEnabled;
    public final CompositeLiveData<Boolean> streamerToolsEnabled;
    public final LiveData<Boolean> showLeaderboardTab;
    public final LiveData<List<LiveFeedTab>> visibleTabs;
    public final LiveData<Boolean> nextDateAvailable;
    public final LiveData<Boolean> offscreenPrefetch;
    public final LiveData<Boolean> nextDateAutoSelect;
    public final LiveData<Boolean> nextDateMarqueeVisible;
    public final LiveData<Boolean> hotHeaderVisible;
    public final LiveData<Boolean> dateNightBannerVisible;
    public final LiveData<Boolean> streamerSearchEnabled;
    public final LiveData<Boolean> battlesNueDialogEnabled;
    public final LiveData<Boolean> nueDialogEnabled;
    public final LiveData<Boolean> dateNightEnabled;
    public final LiveData<Boolean> freeDrinksTabVisible;
    public final LiveData<Date> currentDate;

    @Inject
    public LiveFeedTabsViewModel(
            SnsAppSpecifics appSpecifics,
            SnsFeatures snsFeatures,
            AnnouncementsRepository announcementsRepository,
            VideoRepository videoRepository,
            ConfigRepository configRepository,
            SettingsRepository settingsRepository,
            ProfileRepository profileRepository,
            FollowRepository followRepository,
            InventoryRepository inventoryRepository,
            NextDateRepository nextDateRepository,
            Lazy<Location> locationLazy,
            StreamerBonusPayoutDialogHelper streamerBonusPayoutDialogHelper,
            StreamerBonusLiveDataPreference streamerBonusLiveDataPreference,
            DateNightCalloutPreference dateNightCalloutPreference,
            DateNightDateTabAnimationPreference dateTabAnimationPreference,
            DateNightLiveTabAnimationPreference liveTabAnimationPreference,
            DateNightStatusChecker dateNightStatusChecker,
            RxTransformer rxTransformer,
            SnsClock clock
    ) {
        this.rxTransformer = rxTransformer;
        this.settingsRepository = settingsRepository;
        this.videoRepository = videoRepository;
        this.configRepository = configRepository;
        this.followRepository = followRepository;
        this.profileRepository = profileRepository;
        this.inventoryRepository = inventoryRepository;
        this.clock = clock;
        this.appSpecifics = appSpecifics;
        this.locationLazy = locationLazy;
        this.dateNightCalloutPreference = dateNightCalloutPreference;
        this.dateTabAnimationPreference = dateTabAnimationPreference;
        this.liveTabAnimationPreference = liveTabAnimationPreference;
        this.dateNightStatusChecker = dateNightStatusChecker;

        // replay().autoConnect() lets every subscriber share one upstream config request, started
        // by the first subscriber, and hands later subscribers all values already emitted instead
        // of starting another request.
        liveConfigObservable = configRepository.getLiveConfig()
                .subscribeOn(Schedulers.io())
                .replay()
                .autoConnect();

        nextDateConfigObservable = configRepository.getNextDateConfig()
                .subscribeOn(Schedulers.io())
                .replay()
                .autoConnect();

        // Compares only the language part, so en_US and en_GB both count as English.
        boolean isEnglishLocale = Locale.getDefault().getLanguage().equalsIgnoreCase(Locale.ENGLISH.getLanguage());

        // Subscribes to getLiveConfig directly rather than through liveConfigObservable. Each
        // config becomes one flag: the feedback module is on, and the device is English or the
        // module is not limited to English. switchMapSingle drops an announcements request still
        // running when a newer flag arrives; an error ends the stream with one failed Result
        // instead of an error reaching LiveData.
        Flowable<Result<AnnouncementsResponse>> eventRibbonObservable = configRepository.getLiveConfig()
                .map(LiveConfig::getVideoFeedConfig)
                .map(VideoFeedConfig::getFeedbackConfig)
                .map(liveFeedbackConfig -> liveFeedbackConfig.isLiveFeedbackModuleEnabled()
                        && (isEnglishLocale || !liveFeedbackConfig.isLiveFeedbackModuleOnlyForEnglish()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .toFlowable(BackpressureStrategy.LATEST)
                .switchMapSingle(b -> announcementsRepository.getAnnouncements(b)
                        .compose(rxTransformer.composeSingleSchedulers()))
                .map(Result::success)
                .onErrorReturn(Result::fail);

        // The host app's switch, as the live feed's announcements tabs read it.
        boolean showEventRibbon = appSpecifics.isLiveFeedbackModuleEnabled();
        // Announcements are tracked only on TRENDING, and only when the host app turns the module
        // on; otherwise the list is empty and hasAnnouncements stays false.
        Observable<List<LiveFeedTab>> showEventTabList = showEventRibbon
                ? Observable.just(Collections.singletonList(LiveFeedTab.TRENDING))
                : Observable.just(Collections.emptyList());
        Flowable<List<LiveFeedTab>> showEventRibbonPublisher = showEventTabList.toFlowable(BackpressureStrategy.LATEST);
        // Exposes only the data of each Result, so observers never see the wrapper.
        announcementsResponse = Transformations.map(LiveDataReactiveStreams.fromPublisher(eventRibbonObservable), result -> result.data);

        // Detaches itself after the first response it gets, so each selection of an announcement
        // tab reads the latest response once; re-attaching later makes LiveData redeliver its
        // current value. A null response or an empty announcement list gives false.
        Observer<AnnouncementsResponse> announcementsObserver = announcements -> {
            hasAnnouncements.removeSource(announcementsResponse);
            hasAnnouncements.setValue(announcements != null && !announcements.getAnnouncements().isEmpty());
        };
        // selectedTab is removed before being re-added because MediatorLiveData rejects the same
        // source with a different observer, and each tab list brings a new lambda.
        // announcementsObserver is one shared instance, so adding it again is allowed. Example:
        // with [TRENDING], selecting TRENDING attaches the response; selecting any other tab
        // detaches it and sets false.
        hasAnnouncements.addSource(LiveDataReactiveStreams.fromPublisher(showEventRibbonPublisher), tabsList -> {
            if (tabsList != null) {
                hasAnnouncements.removeSource(selectedTab);
                hasAnnouncements.addSource(selectedTab, tab -> {
                    if (tabsList.contains(tab)) {
                        hasAnnouncements.addSource(announcementsResponse, announcementsObserver);
                    } else {
                        hasAnnouncements.removeSource(announcementsResponse);
                        hasAnnouncements.setValue(false);
                    }
                });
            } else {
                // Without a tab list both inner sources are dropped and the flag is forced false.
                hasAnnouncements.removeSource(selectedTab);
                hasAnnouncements.removeSource(announcementsResponse);
                hasAnnouncements.setValue(false);
            }
        });

        LiveData<VideoFeedConfig> videoFeedConfig = LiveDataUtils.toLiveData(
                liveConfigObservable
                        .map(LiveConfig::getVideoFeedConfig)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()));

        // The order of checks decides the answer: missing or disabled config, a running refresh or
        // tab load, or the MY_DATE or FREE_DRINKS sub-tab each give false before the tab itself is
        // looked at. Example: TRENDING with filters enabled and nothing loading gives true;
        // FOLLOWING in the same state gives false. A null tab also gives false.
        CompositeLiveData.OnAnyChanged5<Boolean, VideoFeedConfig, LiveFeedTab, Boolean, Boolean, NextDateTab> advancedFiltersChanged
                = (videoFeedConfig1, currentTab, isRefreshing1, isLoadingTabs1, nextDate) -> {
            if (videoFeedConfig1 == null || !videoFeedConfig1.isAdvancedFiltersEnabled()) {
                return false;
            }
            if (Boolean.TRUE.equals(isRefreshing1) || Boolean.TRUE.equals(isLoadingTabs1)) {
                return false;
            }

            if (currentTab == LiveFeedTab.NEXT_DATE && (nextDate == NextDateTab.MY_DATE || nextDate == NextDateTab.FREE_DRINKS)) {
                return false;
            }

            return currentTab != null && !advancedFilterExcludedTabs.contains(currentTab);
        };
        // The combiner gets the latest values of the five sources in the listed order, which must
        // match the lambda's parameters.
        CompositeLiveData<Boolean> advancedFiltersEnabled = new CompositeLiveData<>(() -> CompositeLiveData.combine5(advancedFiltersChanged, videoFeedConfig, selectedTab, isRefreshing, isLoadingTabs, nextDateTab));
        advancedFiltersEnabled.addSources(false, videoFeedConfig, selectedTab, isRefreshing, isLoadingTabs, nextDateTab);
        this.advancedFiltersEnabled = advancedFiltersEnabled;

        // Each change of the flag rebuilds the saved-filter pipeline, so filters flow into
        // searchFilters only while advanced filters are on.
        searchFilters.addSource(this.advancedFiltersEnabled, enabled -> {
            observeSavedSearchFilters(videoRepository, enabled);
        });

        // Config errors become an empty completion, so this LiveData keeps no value instead of
        // failing. Code below that calls getValue() on it depends on streamerToolsEnabled being
        // true only after a config arrived.
        LiveData<LiveConfig> liveConfigMaybe = LiveDataUtils.toLiveData(liveConfigObservable
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io()));

        // A failed diamonds request completes empty, leaving the value null, which keeps streamer
        // tools off.
        LiveData<Long> lifetimeDiamonds = LiveDataUtils.toLiveData(profileRepository
                .getLifetimeDiamonds()
                .subscribeOn(Schedulers.io())
                .toFlowable()
                .onErrorResumeNext(Flowable.empty()));

        LiveData<LiveFeedTab> selectedTabSource = selectedTab;

        // Gives false for a dismissed hot header, missing or disabled config, unknown diamonds, a
        // running refresh or load, no tab or LEADERBOARDS, or the MY_DATE or FREE_DRINKS sub-tab;
        // otherwise compares diamonds with the config minimum. Example: with minimum 1000 on
        // TRENDING, 1500 diamonds gives true and 999 gives false.
        CompositeLiveData.OnAnyChanged7<Boolean, LiveConfig, Long, LiveFeedTab, Boolean, Boolean, NextDateTab, Boolean> streamerToolsChanged
                = (liveConfig1, diamonds, currentTab, isRefreshing1, isLoadingTabs1, nextDate, isHotHeaderDismissed) -> {
            if (Boolean.TRUE.equals(isHotHeaderDismissed)) {
                return false;
            }
            if (liveConfig1 == null || !liveConfig1.isStreamerToolsMenuEnabled()) {
                return false;
            }
            if (diamonds == null) {
                return false;
            }
            if (Boolean.TRUE.equals(isRefreshing1) || Boolean.TRUE.equals(isLoadingTabs1)) {
                return false;
            }

            if (currentTab == null || streamerToolsExcludedTabs.contains(currentTab)) {
                return false;
            }

            if (currentTab == LiveFeedTab.NEXT_DATE && (nextDate == NextDateTab.MY_DATE || nextDate == NextDateTab.FREE_DRINKS)) {
                return false;
            }

            return diamonds >= liveConfig1.getStreamerToolsMinDiamonds();
        };
        LiveData<LiveFeedTab> selectedTabLiveData = selectedTab;
        LiveData<Boolean> isHotHeaderDismissedData = isHotHeaderDismissed;
        LiveData<NextDateTab> nextDateTabLiveData = nextDateTab;
        LiveData<Boolean> isLoadingTabsLiveData = isLoadingTabs;
        LiveData<Boolean> isRefreshingLiveData = isRefreshing;

        // The seven sources are passed in the same order as the lambda's parameters, which is what
        // maps each value to the right check.
        CompositeLiveData.OnAnyChanged streamerToolsVisibleChanged = () -> {
            return CompositeLiveData.combine7(streamerToolsChanged,
                    liveConfigMaybe, lifetimeDiamonds,
                    selectedTabLiveData, isRefreshingLiveData, isLoadingTabsLiveData, nextDateTabLiveData, isHotHeaderDismissedData);
        };
        final CompositeLiveData<Boolean> streamerToolsEnabled = new CompositeLiveData<>(streamerToolsVisibleChanged);
        streamerToolsEnabled.addSources(false, liveConfigMaybe, lifetimeDiamonds, selectedTabSource, isRefreshingLiveData, isLoadingTabsLiveData, nextDateTabLiveData, isHotHeaderDismissedData);
        this.streamerToolsEnabled = streamerToolsEnabled;
        // Gives the flag a definite false before any source has emitted.
        this.streamerToolsEnabled.setValue(false);

        // Only changes to true do anything. Each one attaches lifetimeDiamonds for a single value
        // and then removes it, so the bonus check runs once per activation.
        streamerBonusMonthData.addSource(this.streamerToolsEnabled, streamerTools -> {
            if (!streamerTools) {
                return;
            }

            streamerBonusMonthData.addSource(lifetimeDiamonds, diamonds -> {
                streamerBonusMonthData.removeSource(lifetimeDiamonds);

                // getValue() is non-null here because streamerToolsEnabled can only be true after
                // liveConfigMaybe delivered a config.
                boolean isStreamerToolsMonthlyBonusEnabled = liveConfigMaybe.getValue().isStreamerMonthlyBonusEnabled();
                // Example: bonus enabled with minimum 5000 and 6000 diamonds loads the payout
                // dialog data; 4000 diamonds loads nothing and leaves streamerBonusEnabled as it
                // was.
                if (isStreamerToolsMonthlyBonusEnabled && diamonds >= liveConfigMaybe.getValue().getStreamerMonthlyBonusMinDiamonds()) {
                    LiveData<SnsStreamerBonusMonthData> payoutDialogLiveData = LiveDataUtils.toLiveData(
                            streamerBonusPayoutDialogHelper.getPayoutDialogDataObservable()
                                    .onErrorResumeNext(Observable.empty())
                                    .subscribeOn(Schedulers.io()));

                    // Takes only the first payout value, then detaches; an error completes empty,
                    // so nothing is set.
                    streamerBonusMonthData.addSource(payoutDialogLiveData, monthData -> {
                        streamerBonusMonthData.removeSource(payoutDialogLiveData);
                        streamerBonusMonthData.setValue(monthData);
                    });

                    // MediatorLiveData throws when a source is added again with a different
                    // observer, and a method reference carries no identity guarantee, so removing
                    // first keeps exactly one binding to the preference however often the bonus
                    // check passes.
                    streamerBonusEnabled.removeSource(streamerBonusLiveDataPreference);
                    streamerBonusEnabled.addSource(streamerBonusLiveDataPreference, streamerBonusEnabled::setValue);
                }
            });
        });

        // False during a refresh or tab load and on the MY_DATE or FREE_DRINKS sub-tab; otherwise
        // true unless the tab is LEADERBOARDS. A null tab gives true. Example: TRENDING gives
        // true, LEADERBOARDS gives false.
        showLeaderboardTab = CompositeLiveData.combine4(false, selectedTab, isLoadingTabs, isRefreshing, nextDateTab,
                (currentTab, isLoadingTabs1, isRefreshing1, nextDate) -> {
                    if(Boolean.TRUE.equals(isRefreshing1) || Boolean.TRUE.equals(isLoadingTabs1)) {
                        return false;
                    }
                    if (currentTab == LiveFeedTab.NEXT_DATE && (nextDate == NextDateTab.MY_DATE || nextDate == NextDateTab.FREE_DRINKS)) {
                        return false;
                    }
                    return currentTab == null || !leaderboardTabs.contains(currentTab);
                });

        // Recomputed on each config value; has no value while config has not loaded or has failed.
        visibleTabs = Transformations.map(liveConfigMaybe, liveConfig1 -> {
            return getVisibleTabs(snsFeatures, appSpecifics, liveConfig1);
        });

        // Three states: null while the tab list is unknown, false during a refresh, and otherwise
        // true exactly when at least one tab is visible. Example: [TRENDING] while not refreshing
        // gives true; an empty list gives false.
        nextDateAvailable = CompositeLiveData.combine2(true, visibleTabs, isRefreshing, (tabs, isRefreshing1) -> {
            if (tabs == null) { // Still loading the tabs.
                return null;
            }
            if (Boolean.TRUE.equals(isRefreshing1)) {
                return false;
            }
            return !tabs.isEmpty();
        });

        // startWith(false) gives observers false before config arrives; replay(1).autoConnect
        // keeps only the newest value for later observers.
        Observable<Boolean> offscreenPrefetchObservable = liveConfigObservable.map(LiveConfig::isOffscreenPrefetch)
                .startWith(false);
        offscreenPrefetch = LiveDataUtils.toLiveData(offscreenPrefetchObservable
                .subscribeOn(Schedulers.io())
                .replay(1)
                .autoConnect());

        // Recomputed whenever selectedTab or nextDateAvailable changes; the computation switches
        // the sub-tab and updates the animation preference as side effects.
        CompositeLiveData<Boolean> nextDateAutoSelect = new CompositeLiveData<>(this::selectNextDateIfAvailable);
        nextDateAutoSelect.addSources(true, this.selectedTab, this.nextDateAvailable);
        this.nextDateAutoSelect = nextDateAutoSelect;

        // The serial holder is registered once; loadNextDateMarquee only swaps what it holds, so
        // the latest marquee subscription is disposed with the view model's other subscriptions.
        addDisposable(nextDateMarqueeDisposable);

        // Each saved change to the user's search filters reloads the marquee when the next-date
        // tab is selected.
        addDisposable(settingsRepository.onUserUpdatedSearchFilters()
                .compose(rxTransformer.composeObservableSchedulers())
                .subscribe(this::onSearchFiltersUpdated));

        // Selecting the next-date tab starts a marquee load; any other tab clears it at once, and
        // results that arrive later are also rejected by loadNextDateMarquee's own tab check.
        nextDateMarquee.addSource(selectedTab, tab -> {
            if (tab == LiveFeedTab.NEXT_DATE) {
                loadNextDateMarquee();
            } else {
                nextDateMarquee.setValue(null);
            }
        });

        // Needs a valid marquee, date night explicitly inactive and the NEXT_DATE sub-tab; a null
        // isDateNightActive does not count as inactive.
        CompositeLiveData.OnAnyChanged nextDateMarqueeVisibleChanged = () -> nextDateMarquee.getValue() != null
                && Boolean.FALSE.equals(isDateNightActive.getValue())
                && nextDateTab.getValue() == NextDateTab.NEXT_DATE;
        CompositeLiveData<Boolean> nextDateMarqueeVisible = new CompositeLiveData<>(nextDateMarqueeVisibleChanged);
        nextDateMarqueeVisible.addSources(true, nextDateMarquee, nextDateTab, isDateNightActive);
        this.nextDateMarqueeVisible = nextDateMarqueeVisible;

        LiveData<NextDateConfig> nextDateConfig = LiveDataUtils.toLiveDataStream(nextDateConfigObservable);
        LiveData<Boolean> isHotHeaderEnabled = Transformations.map(
                nextDateConfig, config -> config.getEnabled() && config.getHotHeaderEnabled());
        LiveData<Boolean> refreshSubjectLiveData = LiveDataUtils.toLiveDataStream(refreshSubject);
        // Because && binds tighter than ||, this reads: all five next-date conditions hold, or the
        // marquee is visible on its own. Example: on the next-date tab with the hot header enabled
        // but refreshSubject last emitting false, the header still shows if the marquee is
        // visible.
        CompositeLiveData.OnAnyChanged hotHeaderVisibleChanged = () -> selectedTab.getValue() == LiveFeedTab.NEXT_DATE
                && this.nextDateTab.getValue() == NextDateTab.NEXT_DATE
                && Boolean.FALSE.equals(isDateNightActive.getValue())
                && Boolean.TRUE.equals(isHotHeaderEnabled.getValue())
                && Boolean.TRUE.equals(refreshSubjectLiveData.getValue())
                || Boolean.TRUE.equals(nextDateMarqueeVisible.getValue());
        CompositeLiveData<Boolean> hotHeaderVisible = new CompositeLiveData<>(hotHeaderVisibleChanged);
        // Lists every LiveData the condition reads, so a change in any of them re-runs it.
        hotHeaderVisible.addSources(true, selectedTab, nextDateTab, isHotHeaderEnabled, refreshSubjectLiveData, nextDateMarqueeVisible, isDateNightActive);
        this.hotHeaderVisible = hotHeaderVisible;

        // Takes the hot header's place during date night: the same tab, sub-tab and refresh
        // checks, but date night must be active.
        CompositeLiveData.OnAnyChanged dateNightBannerVisibleChanged = () -> selectedTab.getValue() == LiveFeedTab.NEXT_DATE
                && nextDateTab.getValue() == NextDateTab.NEXT_DATE
                && Boolean.TRUE.equals(isDateNightActive.getValue())
                && Boolean.TRUE.equals(refreshSubjectLiveData.getValue());
        CompositeLiveData<Boolean> dateNightBannerVisible = new CompositeLiveData<>(dateNightBannerVisibleChanged);
        dateNightBannerVisible.addSources(true, selectedTab, nextDateTab, isDateNightActive, refreshSubjectLiveData);
        this.dateNightBannerVisible = dateNightBannerVisible;

        // Uses its own config subscription; a config error gives false.
        streamerSearchEnabled = LiveDataUtils.toLiveData(
                configRepository.getLiveConfig()
                        .map(LiveConfig::getVideoFeedConfig)
                        .map(VideoFeedConfig::isStreamerSearchEnabled)
                        .onErrorReturnItem(false) // Don't enable streamer search if live config fails to load
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()));

        // Both the battles feature and its NUE dialog switch must be on; a config error gives
        // false.
        battlesNueDialogEnabled = LiveDataUtils.toLiveData(
                configRepository.getBattlesConfig()
                        .map(battlesConfig -> battlesConfig.getBattlesEnabled() && battlesConfig.getBattlesNueDialogEnabled())
                        .onErrorReturnItem(false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()));

        nueDialogEnabled = Transformations.map(nextDateConfig, config -> config.getEnabled() && config.getNueDialogEnabled());

        // Side effects run each time a config is mapped, and like any Transformations.map only
        // while dateNightEnabled has an active observer. Disabled or paused date night deletes the
        // callout preference; otherwise each config value subscribes to date-night status once
        // more. The returned flag ignores pausing: enabled and paused gives true although the
        // preference is deleted.
        dateNightEnabled = Transformations.map(nextDateConfig, config -> {
            DateNightConfig dateNightConfig = config.getDateNightConfig();
            boolean enabled = dateNightConfig.getEnabled();
            if (!enabled || dateNightConfig.getPaused()) {
                dateNightCalloutPreference.delete();
            } else {
                // A status error deletes the callout preference, so the promo can show again on a
                // later activation.
                addDisposable(dateNightStatusChecker.getDateNightStatusObservable()
                        .compose(rxTransformer.composeObservableSchedulers())
                        .subscribe(
                                status -> handleDateNightStatus(status, dateNightConfig),
                                throwable -> dateNightCalloutPreference.delete()
                        )
                );
            }
            return enabled;
        });

        // True only on the FREE_DRINKS sub-tab inside the next-date tab.
        CompositeLiveData.OnAnyChanged freeDrinksTabVisibleChanged = () -> selectedTab.getValue() == LiveFeedTab.NEXT_DATE
                && this.nextDateTab.getValue() == NextDateTab.FREE_DRINKS;
        CompositeLiveData<Boolean> freeDrinksTabVisible = new CompositeLiveData<>(freeDrinksTabVisibleChanged);
        freeDrinksTabVisible.addSources(true, selectedTab, this.nextDateTab);
        this.freeDrinksTabVisible = freeDrinksTabVisible;

        // Only configs with user warnings enabled trigger a fetch, and switchMapSingle drops a
        // fetch still running when a newer config arrives. postValue is needed because results
        // arrive off the main thread. Any error ends this subscription, so later configs fetch
        // nothing.
        addDisposable(
                liveConfigObservable.subscribeOn(Schedulers.io())
                        .filter(LiveConfig::isUserWarningEnabled)
                        .switchMapSingle(liveConfig12 -> profileRepository.getWarnings())
                        .subscribe(userWarnings::postValue, throwable -> {
                            // Errors are ignored here
                        })
        );


        // Keeps only dates later than the clock at the moment they are pushed, then drops repeats
        // of the previously accepted date. Example: with the clock at 1000, 900 is dropped, 1500
        // passes and a second 1500 is dropped. BUFFER keeps every accepted date for the LiveData.
        Flowable<Date> dateFlowable = dateSubject
                .filter(date -> date.getTime() > clock.currentTime())
                .distinctUntilChanged()
                .toFlowable(BackpressureStrategy.BUFFER);
        currentDate = LiveDataReactiveStreams.fromPublisher(dateFlowable);


        // appSpecifics must be a SnsAppSpecificsTagged; any other implementation makes this cast
        // throw and the constructor fail. The URL is written from the io thread.
        addDisposable(videoRepository
                .getGuidelinesUrl(((SnsAppSpecificsTagged) appSpecifics).appDefinition.getAppName())
                .subscribeOn(Schedulers.io())
                .subscribe(url -> guidelinesUrl = url, throwable -> {
                    // Errors are ignored here
                })
        );

        // Asks the inventory to reload each time a view model is built.
        inventoryRepository.forceReload();
    }

    /**
     * Runs for every combination of saved filters and filter config. If config turns near-my-age
     * off while the saved filters have it on, the same filters object is changed in place, saved
     * back in a fire-and-forget update, and returned. Example: nearMyAge true with the config
     * switch false returns the filters with nearMyAge false. Otherwise the filters pass through
     * unchanged.
     */
    @NonNull
    public SnsSearchFilters applyLiveFilterConfig(SnsSearchFilters filters, LiveFiltersConfig liveFiltersConfig) throws Exception {
        if (!liveFiltersConfig.getNearMyAgeEnabled() && filters.isNearMyAge()) {
            filters.setNearMyAge(false);
            settingsRepository.updateSearchFilters(filters)
                    .compose(rxTransformer.composeSingleSchedulers())
                    .subscribe(new SingleSubscriber<>());
        }

        return filters;
    }

    /**
     * Builds a fresh pipeline on every call, even one that will not be attached. Any previous
     * source is removed first, so at most one saved-filter source feeds searchFilters. Only an
     * explicit TRUE attaches; false or null leaves searchFilters detached with its last value.
     */
    public void observeSavedSearchFilters(VideoRepository videoRepository, Boolean value) {
        Flowable<SnsSearchFilters> searchFiltersFlowable = videoRepository.getSavedSearchFilters()
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .toFlowable(BackpressureStrategy.LATEST);
        Flowable<LiveFiltersConfig> liveFiltersConfigFlowable = liveConfigObservable
                .map(LiveConfig::getLiveFiltersConfig)
                .subscribeOn(Schedulers.io())
                .toFlowable(BackpressureStrategy.LATEST);

        // combineLatest emits only after both saved filters and filter config have produced a
        // value, then again on each new value from either.
        LiveData<SnsSearchFilters> searchFiltersLiveData = LiveDataReactiveStreams.fromPublisher(
                Flowable.combineLatest(searchFiltersFlowable, liveFiltersConfigFlowable, this::applyLiveFilterConfig));

        if (savedSearchFiltersSource != null) {
            searchFilters.removeSource(savedSearchFiltersSource);
            savedSearchFiltersSource = null;
        }
        if (Boolean.TRUE.equals(value)) {
            savedSearchFiltersSource = searchFiltersLiveData;
            searchFilters.addSource(searchFiltersLiveData, searchFilters::setValue);
        }
    }

    /**
     * Emits the repository's current user cast to SnsUser; a user of another type fails the Single
     * with ClassCastException.
     */
    @NonNull
    public SingleSource<SnsUser> loadCurrentUser(LiveConfig liveConfig) throws Exception {
        return profileRepository.getCurrentUser().cast(SnsUser.class);
    }

    /**
     * Checks every VIP inventory key and keeps the owned one with the highest tier number,
     * starting from TIER_NONE; because the test is <=, an equal tier found later replaces the
     * earlier one. Example: owning keys for tiers 1 and 3 gives tier 3; owning none gives
     * TIER_NONE. The tier is paired with the user's object id.
     */
    @NonNull
    public Pair<SnsBadgeTier, String> findVipBadgeTier(SnsUser user, UserInventory inventory) throws Exception {
        SnsBadgeTier badgeTierToShow = SnsBadgeTier.TIER_NONE;

        for (String key : VipNotificationDialogFragment.getInventoryVipKeys()) {
            int iconCount = inventory.getQuantity(key);
            if (iconCount > 0) {
                SnsBadgeTier btierObtained = SnsBadgeTier.findByInventoryKey(key);
                if (badgeTierToShow.getTier() <= btierObtained.getTier()) {
                    badgeTierToShow = btierObtained;
                }
            }
        }

        return new Pair<>(badgeTierToShow, user.getObjectId());
    }

    /**
     * Swallows the error; nothing is posted.
     */
    public void onAppSpecificsError(Throwable throwable) throws Exception {
        // Errors are ignored here
    }

    /**
     * Every call replaces the previous subscription. Results are posted from a background thread, so the tab
     * check below uses whatever selectedTab holds at delivery time.
     */
    public final void loadNextDateMarquee() {
        // Each config and each date-night activation value restart the inner stream through
        // switchMap. While date night is active an empty list is emitted, which fails the validity
        // check below and posts null; otherwise nearby broadcasts are requested with the marquee
        // size and the current location. Any error completes the stream empty, so nextDateMarquee
        // keeps its last value.
        nextDateMarqueeDisposable.set(nextDateConfigObservable
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .map(NextDateConfig::getMarqueeConfig)
                .switchMap(config ->
                        dateNightStatusChecker.getDateNightActivatedObservable()
                                .toFlowable(BackpressureStrategy.LATEST)
                                .doOnNext(isDateNightActive::postValue)
                                .switchMap(active -> active ? Flowable.just(Collections.<VideoItem>emptyList())
                                        : videoRepository.getNextDateNearbyMarqueeBroadcasts(
                                        config.getSize(), locationLazy.get(), null))
                                .map(videos -> new Pair<>(videos, config)))
                .onErrorResumeNext(Flowable.empty())
                .subscribe(result -> {
                    List<VideoItem> videos = result.first;
                    NextDateMarqueeConfig config = result.second;
                    // Example: minCount 5 with 3 videos posts null; 6 videos with the marquee
                    // enabled and NEXT_DATE selected posts the pair.
                    boolean isValidMarquee = config != null && config.getEnabled() && videos != null && !videos.isEmpty()
                            && videos.size() >= config.getMinCount() && selectedTab.getValue() == LiveFeedTab.NEXT_DATE;
                    // if it's not a valid marquee then published result is null
                    nextDateMarquee.postValue(isValidMarquee ? result : null);
                }));
    }

    /**
     * Two independent parts, each gated by its own config switch: the promo event and the tab
     * animation. Values are posted, so this may run off the main thread.
     */
    public final void handleDateNightStatus(
            @NonNull SnsDateNightEventStatus dateNightEventStatus,
            @NonNull DateNightConfig config) {

        // The callout preference limits the promo to once per active period; deleting it while
        // inactive lets the next period show it again.
        if (config.getPromotionalDialog().getEnabled()) {
            if (dateNightEventStatus.isActive()) {
                if (!dateNightCalloutPreference.isSet()) {
                    dateNightPromoEvent.postValue(new LiveDataEvent<>(true));
                    dateNightCalloutPreference.set(true);
                }
            } else {
                dateNightCalloutPreference.delete();
            }
        }

        DateNightTabAnimation dateNightTabAnimation = config.getDateTabAnimation();
        if (dateNightTabAnimation.getEnabled()) {
            DateNightTabAnimationInfo info = dateTabAnimationPreference.get();
            if (dateNightEventStatus.isActive()) {

                Long currentStartDate = dateNightEventStatus.getStartDate();

                // A new start date means a new date-night period: the stored info is replaced and
                // counts as clicked already if the user is on the next-date tab.
                if ((currentStartDate != null) && (currentStartDate != info.getStartDate())) {
                    LiveFeedTab currentTab = selectedTab.getValue();
                    info = new DateNightTabAnimationInfo(
                            currentStartDate, currentTab == LiveFeedTab.NEXT_DATE, false);
                    dateTabAnimationPreference.set(info);
                }

                // Plays the animation with the configured repeat count until the tab has been
                // clicked in this period.
                if (!info.isTabClicked()) {
                    this.dateNightTabAnimation.postValue(new DateNightTabAnimation(true, dateNightTabAnimation.getRepeatCount())); // play animation
                }
            } else {
                // Stops any animation and forgets the period so the next one starts fresh.
                this.dateNightTabAnimation.postValue(new DateNightTabAnimation(false, 0)); // no animation
                dateTabAnimationPreference.delete();
            }
        }
    }

    /**
     * Reloads only while the next-date tab is selected; other tabs load the marquee when they
     * become the next-date tab.
     */
    public final void onSearchFiltersUpdated(@NonNull final SnsSearchFilters filters) {
        if (selectedTab.getValue() == LiveFeedTab.NEXT_DATE) {
            loadNextDateMarquee();
        }
    }

    /**
     * Same condition as onSearchFiltersUpdated; replaces any marquee subscription still running.
     */
    public void refreshIfNextDateSelected() {
        if (selectedTab.getValue() == LiveFeedTab.NEXT_DATE) {
            loadNextDateMarquee(); // force refresh
        }
    }

    /**
     * Saves the filters to local preferences first, then sends them to the settings repository;
     * the result and any error are ignored, and the subscription is disposed with the view model.
     */
    public void applySearchFilters(@NonNull Context context, @NonNull SnsSearchFilters filters) {
        LiveFeedFiltersHelper.saveFiltersToPreferences(context, filters);
        addDisposable(
                settingsRepository.updateSearchFilters(filters)
                        .compose(rxTransformer.composeSingleSchedulers())
                        .subscribe(response -> {

                        }, throwable -> {

                        }));
    }

    /**
     * True only when the next-date tab is selected and nextDateAvailable is exactly TRUE. Then it
     * fires the navigation event, switches to the NEXT_DATE sub-tab and, if the tab animation is
     * not yet marked clicked, marks it clicked for the same start date and stops the animation.
     * The return value becomes nextDateAutoSelect's value.
     */
    public Boolean selectNextDateIfAvailable() {
        boolean isNextDateAvailable = selectedTab.getValue() == LiveFeedTab.NEXT_DATE
                && Boolean.TRUE.equals(nextDateAvailable.getValue());
        if (isNextDateAvailable) {
            nextDateNavigation.setValue(null);
            // Setting nextDateTab here makes every flag combined from it recompute.
            nextDateTab.setValue(NextDateTab.NEXT_DATE);
            DateNightTabAnimationInfo info = dateTabAnimationPreference.get();
            if (!info.isTabClicked()) {
                dateTabAnimationPreference.set(new DateNightTabAnimationInfo(info.getStartDate(), true, true));
                dateNightTabAnimation.postValue(new DateNightTabAnimation(false, 0));
            }
        }
        return isNextDateAvailable;
    }
}
