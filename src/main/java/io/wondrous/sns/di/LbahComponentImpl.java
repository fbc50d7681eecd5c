/*
 * Wires the live broadcast viewer's dependencies for one activity. The constructor builds
 * providers for the view models this component makes itself. Each provider closes over the parent
 * SnsDiComponent's data component, clock, preferences and tracker, or over the host's specifics.
 * The two inject methods copy repositories, helpers and settings from the parent into a
 * BroadcastViewerFragment or a LiveBroadcastActivityHelper. They get each view model by handing
 * activityModule.activity, cast to FragmentActivity, to LbahModule, together with a
 * ViewModelAssistedFactory wrapping either one of these providers or one of the parent's
 * factories. The constructor must run before either inject call, because both read the provider
 * fields it sets.
 */
package io.wondrous.sns.di;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import io.wondrous.sns.botw.BotwViewModel;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;
import com.selvetor.sns.features.SnsFeatures;


import io.wondrous.sns.BroadcastViewerFragment;
import io.wondrous.sns.LiveBroadcastActivityHelper;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory;
import io.wondrous.sns.challenges.viewmodel.ChallengesViewModel;
import io.wondrous.sns.ui.views.lottie.WindowAnimationsDisplayManager;
import io.wondrous.sns.util.ConfigurableMiniProfileFragmentManager;
import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.LiveBroadcastTooltipsHelper;
import io.wondrous.sns.LiveFlags;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.battles.BattlesViewModel;
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.OverlayQueueViewModel;
import io.wondrous.sns.broadcast.VideoEventsFactory;
import io.wondrous.sns.broadcast.VideoEventsFactoryHolder;
import io.wondrous.sns.broadcast.VideoEventsViewModel;
import io.wondrous.sns.broadcast.ads.VideoAdCompletedTimePreference;
import io.wondrous.sns.broadcast.ads.VideoAdsTracker;
import io.wondrous.sns.broadcast.ads.VideoAdsViewModel;
import io.wondrous.sns.broadcast.boost.ActiveStreamerBoostViewModel;
import io.wondrous.sns.broadcast.events.RuntimeBroadcastEventManager;
import io.wondrous.sns.broadcast.guest.GuestViewModel;
import io.wondrous.sns.broadcast.guest.navigation.GuestNavigationViewModel;
import io.wondrous.sns.challenges.onboarding.ChallengesOnboardingViewModel;
import io.wondrous.sns.data.ChallengesRepository;
import io.wondrous.sns.data.ChatRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.PollsRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.PurchaseInfoRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.economy.GesturesPreferenceHelper;
import io.wondrous.sns.economy.UnlockablesDiskCacheCleaner;
import io.wondrous.sns.followers.FollowersViewModel;
import io.wondrous.sns.goals.viewmodel.GoalsViewModel;
import io.wondrous.sns.livebonus.LiveBonusViewModel;
import io.wondrous.sns.liveonboarding.LiveOnboardingViewModel;
import io.wondrous.sns.nextguest.NextGuestViewModel;
import io.wondrous.sns.nextguest.navigation.NextGuestNavigationViewModel;
import io.wondrous.sns.polls.end.PollsEndViewModel;
import io.wondrous.sns.polls.start.PollsStartViewModel;
import io.wondrous.sns.polls.votes.PollsVoteViewModel;
import io.wondrous.sns.profile.roadblock.ProfileRoadblockTriggerViewModel;
import io.wondrous.sns.rewards.RewardMenuTooltipPreference;
import io.wondrous.sns.rewards.RewardsMenuViewModel;
import io.wondrous.sns.rewards.RewardsViewModel;
import io.wondrous.sns.spotlights.SpotlightsViewModel;
import io.wondrous.sns.streamer.effects.StreamerTouchUpSelectedPreference;
import io.wondrous.sns.ui.views.lottie.AnimationDisplay;
import io.wondrous.sns.videofeatures.VideoFeaturesViewModel;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;
import io.wondrous.sns.botw.BotwModalShowPreference;
import io.wondrous.sns.rewards.DefaultRewardItemFactory;

import io.wondrous.sns.util.navigation.NavigationController;

import scope.ActivityModule;

import sns.premium.data.model.SnsPremiumSubscriptionDefinition;
import sns.premium.nav.SnsPremiumSubscriptionNavigator;
import sns.rewards.RewardsProviderViewModel;

import com.meetme.util.time.SnsClock;

/**
 * Component tied to one activity module. It keeps the parent component and serves both inject
 * calls from the same provider fields, so the fragment and the helper request each view model
 * through the same provider.
 */
public final class LbahComponentImpl implements LbahComponent {
    /**
     * Source of every shared dependency: trackers, preferences, the clock, the data component and
     * the parent's view model factories are all read through it on each inject call, not cached
     * here.
     */
    public final SnsDiComponent parentComponent;

    /**
     * Holds the activity that every view model request is made against. Both inject methods cast
     * activityModule.activity to FragmentActivity.
     */
    public final ActivityModule activityModule;

    /**
     * Providers are assigned once in the constructor and read by both inject methods. Each get()
     * call constructs a new view model; any reuse of an existing one is left to LbahModule and
     * ViewModelAssistedFactory. The fields are public and not final, so a later assignment
     * replaces the constructor's value for every later inject call.
     */
    public Provider<ViewModel> botwProvider;

    public Provider<ViewModel> challengesOnboardingProvider;

    public Provider<ViewModel> guestNavigationProvider;

    public Provider<ViewModel> levelsProvider;

    public Provider<ViewModel> rewardsMenuProvider;

    public Provider<ViewModel> videoFeaturesProvider;

    public Provider<ViewModel> spotlightsProvider;

    public Provider<ViewModel> overlayQueueProvider;

    public Provider<ViewModel> activeStreamerBoostProvider;

    /**
     * Only stores its arguments and defines providers; no view model is created here, since each
     * provider defers its work to its own get() call.
     */
    public LbahComponentImpl(SnsDiComponent parentComponent, ActivityModule activityModule) {
        this.parentComponent = parentComponent;
        this.activityModule = activityModule;
        // The activity's own view model makers, each over the parent's data component, clock,
        // preferences and tracker and the host's specifics; the rest are read from parentComponent.
        SnsDataComponent data = parentComponent.dataComponent;
        // appSpecifics is read once here and captured by the rewards menu and video features
        // providers, so their later get() calls use this same object. The cast throws
        // ClassCastException if sdkModule is not an SnsAppModule, before any provider field is
        // set.
        SnsAppSpecifics appSpecifics = ((SnsAppModule) parentComponent.sdkModule).appSpecifics;
        // Each get() builds a BotwViewModel with a fresh BotwModalShowPreference over the parent's
        // shared preferences. It asks clockProvider for the clock at that moment, not once here.
        botwProvider = () -> new BotwViewModel(parentComponent.tracker(), data.config(), data.snsLeaderboards(),
                data.parseProfile(), new BotwModalShowPreference(parentComponent.preferences(),
                        (SnsClock) parentComponent.clockProvider.get()));
        // A constructor reference fits Provider.get() only when the constructor takes no
        // arguments. So this view model and the ones at the next line and at the spotlights,
        // overlay queue and active streamer boost lines get no dependencies from this component.
        challengesOnboardingProvider = ChallengesOnboardingViewModel::new;
        guestNavigationProvider = GuestNavigationViewModel::new;
        // The levels, config and metadata repositories are looked up from the data component on
        // each get(), not when the constructor runs.
        levelsProvider = () -> new BroadcastLevelsViewModel(data.levels(), data.config(), data.metadata());
        // Each get() builds a new DefaultRewardItemFactory, reads the clock at that moment and
        // takes the application from the parent.
        rewardsMenuProvider = () -> new RewardsMenuViewModel(parentComponent.application, data.rewards(), appSpecifics,
                new DefaultRewardItemFactory(), (SnsClock) parentComponent.clockProvider.get());
        // Uses the appSpecifics captured above, plus the metadata and config repositories read
        // from the data component when the provider runs.
        videoFeaturesProvider = () -> new VideoFeaturesViewModel(appSpecifics, data.metadata(), data.config());
        spotlightsProvider = SpotlightsViewModel::new;
        overlayQueueProvider = OverlayQueueViewModel::new;
        this.activeStreamerBoostProvider = ActiveStreamerBoostViewModel::new;
    }

    /**
     * Fills every field of the fragment from this component and its parent. Each activity-scoped value is requested with
     * activityModule.activity cast to FragmentActivity. If that activity is not a
     * FragmentActivity, the first cast throws ClassCastException before any field is assigned.
     */
    @Override
    public void inject(BroadcastViewerFragment instance) {
        // Local copies of the fields. Every step below reads the same activity module and parent
        // component through them.
        ActivityModule activityModule = this.activityModule;
        AnimationDisplay animationsManager =
                LbahModule.providesAnimationsManager((FragmentActivity) activityModule.activity);
        // Dagger's check throws NullPointerException if the module returned null. Each
        // checkNotNullFromProvides below guards a module result the same way, and each
        // checkNotNullFromComponent guards a value read from the parent or data component. A
        // failing check stops injection, and the fields assigned before it stay set.
        dagger.internal.Preconditions.checkNotNullFromProvides(animationsManager);
        instance.mAnimationsManager = animationsManager;
        SnsDiComponent parentComponent = this.parentComponent;
        // appSpecifics and imageLoader are read straight from SnsAppModule fields, not through a
        // provider. The cast throws ClassCastException if sdkModule is some other type.
        SnsAppSpecifics appSpecifics = ((SnsAppModule) parentComponent.sdkModule).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        instance.mAppSpecifics = appSpecifics;
        // The broadcast tracker, the tracker, the mini-profile and streamer profile managers and
        // the preferences are taken with no null check, so a null is stored as is.
        instance.mBroadcastTracker = parentComponent.broadcastTracker();
        // The repositories below come from this data component, and each one is checked non-null
        // before it is stored.
        SnsDataComponent dataComponent = parentComponent.dataComponent;
        ChatRepository chatRepository = dataComponent.chat();
        dagger.internal.Preconditions.checkNotNullFromComponent(chatRepository);
        instance.mChatRepository = chatRepository;
        ConfigRepository configRepository = dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(configRepository);
        instance.mConfigRepository = configRepository;
        // The provider's result is cast to the field's type, so a provider returning another type
        // throws ClassCastException here. The same holds for each Provider.get() cast below.
        instance.mFeatures = (SnsFeatures) parentComponent.snsFeaturesProvider.get();
        instance.mGesturesPreferenceHelper =
                (GesturesPreferenceHelper) parentComponent.gesturesPreferenceHelperProvider.get();
        GiftsRepository giftsRepository = dataComponent.gifts();
        dagger.internal.Preconditions.checkNotNullFromComponent(giftsRepository);
        instance.mGiftsRepository = giftsRepository;
        ImageLoader imageLoader = ((SnsAppModule) parentComponent.sdkModule).imageLoader;
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        instance.mImageLoader = imageLoader;
        InventoryRepository inventoryRepository = dataComponent.inventory();
        dagger.internal.Preconditions.checkNotNullFromComponent(inventoryRepository);
        instance.mInventoryRepository = inventoryRepository;
        instance.mLiveBroadcastTooltipsHelper =
                (LiveBroadcastTooltipsHelper) parentComponent.tooltipsHelperProvider.get();
        instance.mLiveFlags = (LiveFlags) parentComponent.liveFlagsProvider.get();
        instance.mMiniProfileManager = parentComponent.miniProfileManager();
        instance.mNavFactory = (NavigationController.Factory) parentComponent.navFactoryProvider.get();
        PollsRepository pollsRepository = dataComponent.polls();
        dagger.internal.Preconditions.checkNotNullFromComponent(pollsRepository);
        instance.mPollsRepository = pollsRepository;
        ProfileRepository profileRepository = dataComponent.parseProfile();
        dagger.internal.Preconditions.checkNotNullFromComponent(profileRepository);
        instance.mProfileRepository = profileRepository;
        PurchaseInfoRepository purchaseInfoRepository = dataComponent.purchaseInfos();
        dagger.internal.Preconditions.checkNotNullFromComponent(purchaseInfoRepository);
        instance.mPurchaseInfoRepository = purchaseInfoRepository;
        instance.mRewardMenuTooltipPreference =
                (RewardMenuTooltipPreference) parentComponent.rewardMenuTooltipPreferenceProvider.get();
        instance.mRuntimeBroadcastEventManager =
                (RuntimeBroadcastEventManager) parentComponent.runtimeBroadcastEventManagerProvider.get();
        instance.mRxTransformer = (RxTransformer) parentComponent.rxSchedulers.get();
        instance.mSnsClock = (SnsClock) parentComponent.clockProvider.get();
        SnsProfileRepository snsProfileRepository = dataComponent.profile();
        dagger.internal.Preconditions.checkNotNullFromComponent(snsProfileRepository);
        instance.mSnsProfileRepository = snsProfileRepository;
        instance.mStreamerProfileViewManager = parentComponent.streamerProfileViewManager();
        // A new StreamerTouchUpSelectedPreference is made on every injection, over the parent's
        // shared preferences.
        SharedPreferences preferences = parentComponent.preferences();
        instance.mStreamerTouchUpSelectedPreference = new StreamerTouchUpSelectedPreference(preferences);
        instance.mTracker = parentComponent.tracker();
        // The ads tracker is built fresh on each injection. It takes the tracker from the parent
        // again, plus a VideoAdCompletedTimePreference built over the shared preferences and a
        // clock fetched from clockProvider at this moment.
        instance.mVideoAdsTracker = new VideoAdsTracker(parentComponent.tracker(),
                new VideoAdCompletedTimePreference(parentComponent.preferences(),
                        (SnsClock) parentComponent.clockProvider.get()));
        instance.mUnlockablesDiskCacheCleaner =
                (UnlockablesDiskCacheCleaner) parentComponent.unlockablesDiskCacheCleanerProvider.get();
        VideoRepository videoRepository = dataComponent.video();
        dagger.internal.Preconditions.checkNotNullFromComponent(videoRepository);
        instance.mVideoRepository = videoRepository;
        // This factory is stored on the fragment for its own use. The view models below are not
        // obtained through it.
        instance.mViewModelFactory = (ViewModelProvider.Factory) parentComponent.viewModelFactoryProvider.get();
        instance.premiumSubscriptionNavigator =
                (SnsPremiumSubscriptionNavigator) parentComponent.premiumSubscriptionNavigatorProvider.get();
        instance.premiumSubscriptionDefinition =
                (SnsPremiumSubscriptionDefinition) parentComponent.premiumSubscriptionDefinitionProvider.get();

        // From here on, each view model is obtained the same way. LbahModule gets the activity and
        // a new ViewModelAssistedFactory wrapping a provider, and its result is null-checked and
        // then stored. The wrapped provider is either a field of this component or one of the
        // parent's view model factories.
        BroadcastAnimationsViewModel animationsViewModel = LbahModule.providesAnimationsViewModel(
                (FragmentActivity) activityModule.activity,
                new ViewModelAssistedFactory(parentComponent.animationsViewModelFactory));
        dagger.internal.Preconditions.checkNotNullFromProvides(animationsViewModel);
        instance.mAnimationsViewModel = animationsViewModel;

        // Uses this component's botwProvider, so each time that provider runs it builds a new
        // BotwModalShowPreference and reads the clock.
        BotwViewModel botwViewModel = LbahModule.providesBotwViewModel(
                (FragmentActivity) activityModule.activity, new ViewModelAssistedFactory(botwProvider));
        dagger.internal.Preconditions.checkNotNullFromProvides(botwViewModel);
        instance.mBotwViewModel = botwViewModel;

        // The parent's factories are read from its fields on every injection and wrapped in a new
        // ViewModelAssistedFactory each time.
        Provider<? extends ViewModel> broadcastViewModelFactory = parentComponent.broadcastViewModelFactory;
        BroadcastViewModel broadcastViewModel = LbahModule.providesViewModel(
                (FragmentActivity) activityModule.activity, new ViewModelAssistedFactory(broadcastViewModelFactory));
        dagger.internal.Preconditions.checkNotNullFromProvides(broadcastViewModel);
        instance.mBroadcastViewModel = broadcastViewModel;

        ChallengesOnboardingViewModel challengesOnboardingViewModel = LbahModule.provideChallengesOnboardingViewModel(
                (FragmentActivity) activityModule.activity, new ViewModelAssistedFactory(challengesOnboardingProvider));
        dagger.internal.Preconditions.checkNotNullFromProvides(challengesOnboardingViewModel);
        instance.mChallengesOnboardingViewModel = challengesOnboardingViewModel;

        Provider<? extends ViewModel> followersViewModelFactory = parentComponent.followersViewModelFactory;
        FollowersViewModel followersViewModel = LbahModule.providesFollowersViewModel(
                (FragmentActivity) activityModule.activity, new ViewModelAssistedFactory(followersViewModelFactory));
        dagger.internal.Preconditions.checkNotNullFromProvides(followersViewModel);
        instance.mFollowersViewModel = followersViewModel;

        Provider<? extends ViewModel> goalsViewModelFactory = parentComponent.goalsViewModelFactory;
        GoalsViewModel goalsViewModel = LbahModule.providesChallengesViewModel(
                (FragmentActivity) activityModule.activity, new ViewModelAssistedFactory(goalsViewModelFactory));
        dagger.internal.Preconditions.checkNotNullFromProvides(goalsViewModel);
        instance.mGoalsViewModel = goalsViewModel;

        GuestNavigationViewModel guestNavigationViewModel = LbahModule.providesGuestNavigationViewModel(
                (FragmentActivity) activityModule.activity, new ViewModelAssistedFactory(guestNavigationProvider));
        dagger.internal.Preconditions.checkNotNullFromProvides(guestNavigationViewModel);
        instance.mGuestNavViewModel = guestNavigationViewModel;

        Provider<? extends ViewModel> guestViewModelFactory = parentComponent.guestViewModelFactory;
        GuestViewModel guestViewModel = LbahModule.providesGuestViewModel(
                (FragmentActivity) activityModule.activity, new ViewModelAssistedFactory(guestViewModelFactory));
        dagger.internal.Preconditions.checkNotNullFromProvides(guestViewModel);
        instance.mGuestViewModel = guestViewModel;

        BroadcastLevelsViewModel levelsViewModel = LbahModule.providesLevelsViewModel(
                (FragmentActivity) activityModule.activity, new ViewModelAssistedFactory(levelsProvider));
        dagger.internal.Preconditions.checkNotNullFromProvides(levelsViewModel);
        instance.mLevelsViewModel = levelsViewModel;

        Provider<? extends ViewModel> liveBonusViewModelFactory = parentComponent.liveBonusViewModelFactory;
        LiveBonusViewModel liveBonusViewModel = LbahModule.providesLiveBonusViewModel(
                (FragmentActivity) activityModule.activity, new ViewModelAssistedFactory(liveBonusViewModelFactory));
        dagger.internal.Preconditions.checkNotNullFromProvides(liveBonusViewModel);
        instance.mLiveBonusViewModel = liveBonusViewModel;

        Provider<? extends ViewModel> nextGuestNavigationViewModelFactory =
                parentComponent.nextGuestNavigationViewModelFactory;
        NextGuestNavigationViewModel nextGuestNavigationViewModel = LbahModule.providesNextGuestNavigationViewModel(
                (FragmentActivity) activityModule.activity,
                new ViewModelAssistedFactory(nextGuestNavigationViewModelFactory));
        dagger.internal.Preconditions.checkNotNullFromProvides(nextGuestNavigationViewModel);
        instance.mNextGuestNavViewModel = nextGuestNavigationViewModel;

        Provider<? extends ViewModel> nextGuestViewModelFactory = parentComponent.nextGuestViewModelFactory;
        NextGuestViewModel nextGuestViewModel = LbahModule.providesNextGuestViewModel(
                (FragmentActivity) activityModule.activity, new ViewModelAssistedFactory(nextGuestViewModelFactory));
        dagger.internal.Preconditions.checkNotNullFromProvides(nextGuestViewModel);
        instance.mNextGuestViewModel = nextGuestViewModel;

        Provider<? extends ViewModel> liveOnboardingViewModelFactory = parentComponent.liveOnboardingViewModelFactory;
        LiveOnboardingViewModel liveOnboardingViewModel = LbahModule.providesLiveOnboardingViewModel(
                (FragmentActivity) activityModule.activity,
                new ViewModelAssistedFactory(liveOnboardingViewModelFactory));
        dagger.internal.Preconditions.checkNotNullFromProvides(liveOnboardingViewModel);
        instance.mOnboardingViewModel = liveOnboardingViewModel;

        Provider<? extends ViewModel> pollsEndViewModelFactory = parentComponent.pollsEndViewModelFactory;
        PollsEndViewModel pollsEndViewModel = LbahModule.providesPollsEndViewModel(
                (FragmentActivity) activityModule.activity, new ViewModelAssistedFactory(pollsEndViewModelFactory));
        dagger.internal.Preconditions.checkNotNullFromProvides(pollsEndViewModel);
        instance.mPollsEndViewModel = pollsEndViewModel;

        Provider<? extends ViewModel> pollsStartViewModelFactory = parentComponent.pollsStartViewModelFactory;
        PollsStartViewModel pollsStartViewModel = LbahModule.providesPollsStartViewModel(
                (FragmentActivity) activityModule.activity, new ViewModelAssistedFactory(pollsStartViewModelFactory));
        dagger.internal.Preconditions.checkNotNullFromProvides(pollsStartViewModel);
        instance.mPollsStartViewModel = pollsStartViewModel;

        Provider<? extends ViewModel> pollsVoteViewModelFactory = parentComponent.pollsVoteViewModelFactory;
        PollsVoteViewModel pollsVoteViewModel = LbahModule.providesPollsVoteViewModel(
                (FragmentActivity) activityModule.activity, new ViewModelAssistedFactory(pollsVoteViewModelFactory));
        dagger.internal.Preconditions.checkNotNullFromProvides(pollsVoteViewModel);
        instance.mPollsVoteViewModel = pollsVoteViewModel;

        // rewardsMenuProvider builds its DefaultRewardItemFactory and reads the clock only when it
        // is called, not when it is wrapped here.
        RewardsMenuViewModel rewardsMenuViewModel = LbahModule.providesRewardViewModel(
                (FragmentActivity) activityModule.activity, new ViewModelAssistedFactory(rewardsMenuProvider));
        dagger.internal.Preconditions.checkNotNullFromProvides(rewardsMenuViewModel);
        instance.mRewardsMenuViewModel = rewardsMenuViewModel;

        // Only the activity is passed here. Unlike every other view model in this method, no
        // provider or factory is given, so how this one is built is left to LbahModule.
        RewardsProviderViewModel rewardsProviderViewModel =
                LbahModule.providesRewardsProviderViewModel((FragmentActivity) activityModule.activity);
        dagger.internal.Preconditions.checkNotNullFromProvides(rewardsProviderViewModel);
        instance.mRewardsProviderViewModel = rewardsProviderViewModel;

        Provider<? extends ViewModel> rewardsViewModelFactory = parentComponent.rewardsViewModelFactory;
        RewardsViewModel rewardsViewModel = LbahModule.providesRewardsViewModel(
                (FragmentActivity) activityModule.activity, new ViewModelAssistedFactory(rewardsViewModelFactory));
        dagger.internal.Preconditions.checkNotNullFromProvides(rewardsViewModel);
        instance.mRewardsViewModel = rewardsViewModel;

        Provider<? extends ViewModel> roadblockTriggerViewModelFactory = parentComponent.roadblockTriggerViewModelFactory;
        ProfileRoadblockTriggerViewModel roadblockTriggerViewModel = LbahModule.provideRoadblockTriggerViewModel(
                (FragmentActivity) activityModule.activity,
                new ViewModelAssistedFactory(roadblockTriggerViewModelFactory));
        dagger.internal.Preconditions.checkNotNullFromProvides(roadblockTriggerViewModel);
        instance.mRoadblockViewModel = roadblockTriggerViewModel;

        // Video events use the shared VideoEventsFactoryHolder.INSTANCE instead of a provider from
        // this component or the parent.
        FragmentActivity videoEventsActivity = (FragmentActivity) activityModule.activity;
        VideoEventsFactory videoEventsFactory = VideoEventsFactoryHolder.INSTANCE;
        VideoEventsViewModel videoEventsViewModel = LbahModule.providesVideoEventsViewModel(videoEventsActivity,
                new ViewModelAssistedFactory(videoEventsFactory));
        dagger.internal.Preconditions.checkNotNullFromProvides(videoEventsViewModel);
        instance.mVideoEventsViewModel = videoEventsViewModel;

        VideoFeaturesViewModel videoFeaturesViewModel = LbahModule.providesVideoFeaturesViewModel(
                (FragmentActivity) activityModule.activity, new ViewModelAssistedFactory(videoFeaturesProvider));
        dagger.internal.Preconditions.checkNotNullFromProvides(videoFeaturesViewModel);
        instance.mVideoFeaturesViewModel = videoFeaturesViewModel;

        Provider<? extends ViewModel> videoAdsViewModelFactory = parentComponent.videoAdsViewModelFactory;
        VideoAdsViewModel videoAdsViewModel = LbahModule.providesVideoAdsViewModel(
                (FragmentActivity) activityModule.activity, new ViewModelAssistedFactory(videoAdsViewModelFactory));
        dagger.internal.Preconditions.checkNotNullFromProvides(videoAdsViewModel);
        instance.mVideoAdsViewModel = videoAdsViewModel;

        SpotlightsViewModel spotlightsViewModel = LbahModule.providesSpotlightViewModel(
                (FragmentActivity) activityModule.activity, new ViewModelAssistedFactory(spotlightsProvider));
        dagger.internal.Preconditions.checkNotNullFromProvides(spotlightsViewModel);
        instance.mSpotlightsViewModel = spotlightsViewModel;

        FragmentActivity overlayQueueActivity = (FragmentActivity) activityModule.activity;
        ViewModelAssistedFactory overlayQueueFactory = new ViewModelAssistedFactory(this.overlayQueueProvider);
        // The last two module calls are made on LbahModule.INSTANCE through this one local
        // reference, not as static calls like those above.
        LbahModule module = LbahModule.INSTANCE;
        OverlayQueueViewModel overlayQueueViewModel =
                module.providesOverlayQueueViewModel(overlayQueueActivity, overlayQueueFactory);
        dagger.internal.Preconditions.checkNotNullFromProvides(overlayQueueViewModel);
        instance.overlayQueueViewModel = overlayQueueViewModel;

        ActiveStreamerBoostViewModel activeStreamerBoostViewModel = module.providesActiveStreamerBoostViewModel(
                (FragmentActivity) activityModule.activity, new ViewModelAssistedFactory(this.activeStreamerBoostProvider));
        dagger.internal.Preconditions.checkNotNullFromProvides(activeStreamerBoostViewModel);
        instance.activeStreamerBoostViewModel = activeStreamerBoostViewModel;

        // Battles come last. If any earlier cast or check throws, this field and every field after
        // the failed step stay unassigned.
        Provider<? extends ViewModel> battlesViewModelFactory = parentComponent.battlesViewModelFactory;
        BattlesViewModel battlesViewModel = LbahModule.providesBattlesViewModel(
                (FragmentActivity) activityModule.activity, new ViewModelAssistedFactory(battlesViewModelFactory));
        dagger.internal.Preconditions.checkNotNullFromProvides(battlesViewModel);
        instance.battlesViewModel = battlesViewModel;
    }

    /**
     * Fills the broadcast screen's helper the way the viewer fragment is filled: the repositories
     * from the data component, the rest from the parent, and the view models of the activity.
     */
    @Override
    public void inject(LiveBroadcastActivityHelper instance) {
        // The cast comes first, so an activity that is not a FragmentActivity throws
        // ClassCastException before any field of the helper is assigned.
        FragmentActivity activity = (FragmentActivity) activityModule.activity;
        SnsDataComponent dataComponent = parentComponent.dataComponent;
        SnsAppModule appModule = (SnsAppModule) parentComponent.sdkModule;
        // Unlike the fragment's injection, values here are stored without null checks, so a null
        // repository or module field reaches the helper as is.
        instance.appSpecifics = appModule.appSpecifics;
        instance.imageLoader = appModule.imageLoader;
        instance.configRepository = dataComponent.config();
        instance.profileRepository = dataComponent.parseProfile();
        instance.purchaseInfoRepository = dataComponent.purchaseInfos();
        instance.videoRepository = dataComponent.video();
        instance.chatRepository = dataComponent.chat();
        instance.giftsRepository = dataComponent.gifts();
        instance.pollsRepository = dataComponent.polls();
        instance.inventoryRepository = dataComponent.inventory();
        instance.viewModelFactory = (ViewModelProvider.Factory) parentComponent.viewModelFactoryProvider.get();
        // The mini-profile manager comes from the static
        // ConfigurableMiniProfileFragmentManager.instance, not from
        // parentComponent.miniProfileManager() as it does for the fragment.
        instance.miniProfileViewManager = ConfigurableMiniProfileFragmentManager.instance;
        instance.streamerProfileViewManager = parentComponent.streamerProfileViewManager();
        instance.broadcastEventManager =
                (RuntimeBroadcastEventManager) parentComponent.runtimeBroadcastEventManagerProvider.get();
        instance.broadcastTracker = parentComponent.broadcastTracker();
        instance.snsTracker = parentComponent.tracker();
        instance.clock = (SnsClock) parentComponent.clockProvider.get();
        instance.unlockablesCacheCleaner =
                (UnlockablesDiskCacheCleaner) parentComponent.unlockablesDiskCacheCleanerProvider.get();
        instance.gesturesPreferenceHelper =
                (GesturesPreferenceHelper) parentComponent.gesturesPreferenceHelperProvider.get();
        instance.rewardMenuTooltipPreference =
                (RewardMenuTooltipPreference) parentComponent.rewardMenuTooltipPreferenceProvider.get();
        // The helper gets a new WindowAnimationsDisplayManager over the activity, while the
        // fragment gets its manager from LbahModule.
        instance.animationsDisplayManager = new WindowAnimationsDisplayManager(activity);
        instance.features = (SnsFeatures) parentComponent.snsFeaturesProvider.get();
        // Reads appSpecifics set above, so this line must stay after that assignment. A null
        // appSpecifics throws NullPointerException here.
        instance.streamingServiceProviderFactory =
                new StreamingServiceProviderFactory(instance.appSpecifics.isDebugging());
        // The local fixes the value for the challenges factory below. Reading
        // instance.rxTransformer inside that factory would see any later change to the field.
        RxTransformer rxTransformer = (RxTransformer) parentComponent.rxSchedulers.get();
        instance.rxTransformer = rxTransformer;
        instance.navigationControllerFactory = (NavigationController.Factory) parentComponent.navFactoryProvider.get();
        instance.liveFlags = (LiveFlags) parentComponent.liveFlagsProvider.get();

        // These use the same module methods and providers as the fragment's injection, so both ask
        // LbahModule for each kind of view model with the same activity.
        instance.botwViewModel = LbahModule.providesBotwViewModel(activity, new ViewModelAssistedFactory(botwProvider));
        instance.broadcastViewModel = LbahModule.providesViewModel(activity,
                new ViewModelAssistedFactory(parentComponent.broadcastViewModelFactory));
        // The view model's factory takes no follow repository; the helper follows bare ids through it.
        instance.broadcastViewModel.followRepository = parentComponent.dataComponent.follow();
        instance.levelsViewModel = LbahModule.providesLevelsViewModel(activity, new ViewModelAssistedFactory(levelsProvider));
        instance.animationsViewModel = LbahModule.providesAnimationsViewModel(activity,
                new ViewModelAssistedFactory(parentComponent.animationsViewModelFactory));
        instance.videoFeaturesViewModel = LbahModule.providesVideoFeaturesViewModel(activity,
                new ViewModelAssistedFactory(videoFeaturesProvider));
        instance.pollsStartViewModel = LbahModule.providesPollsStartViewModel(activity,
                new ViewModelAssistedFactory(parentComponent.pollsStartViewModelFactory));
        instance.pollsVoteViewModel = LbahModule.providesPollsVoteViewModel(activity,
                new ViewModelAssistedFactory(parentComponent.pollsVoteViewModelFactory));
        instance.pollsEndViewModel = LbahModule.providesPollsEndViewModel(activity,
                new ViewModelAssistedFactory(parentComponent.pollsEndViewModelFactory));
        instance.rewardsViewModel = LbahModule.providesRewardsViewModel(activity,
                new ViewModelAssistedFactory(parentComponent.rewardsViewModelFactory));
        instance.rewardsMenuViewModel = LbahModule.providesRewardViewModel(activity,
                new ViewModelAssistedFactory(rewardsMenuProvider));
        instance.liveBonusViewModel = LbahModule.providesLiveBonusViewModel(activity,
                new ViewModelAssistedFactory(parentComponent.liveBonusViewModelFactory));
        // ChallengesViewModel does not go through LbahModule. The challenges repository and
        // appSpecifics are read into locals now, so the factory below uses the values from
        // injection time.
        ChallengesRepository challengesRepository = dataComponent.challenges();
        SnsAppSpecifics appSpecifics = instance.appSpecifics;
        // A ViewModelProvider over the activity returns the ChallengesViewModel already kept in
        // that activity's ViewModelStore. Only when none exists does it call create.
        instance.challengesViewModel = new ViewModelProvider(activity, new ViewModelProvider.Factory() {
            @Override
            public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
                // modelClass.cast checks the new object against the requested class. get asks for
                // ChallengesViewModel, so the cast passes; a request for any other class would
                // throw ClassCastException.
                return modelClass.cast(new ChallengesViewModel(challengesRepository, rxTransformer, appSpecifics));
            }
        }).get(ChallengesViewModel.class);
    }
}
