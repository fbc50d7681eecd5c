package io.wondrous.sns.di;

import android.app.Application;
import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import app.sticker.ServiceDispatcher;

import com.selvetor.safety.SafetyFactory;
import com.selvetor.safety.SafetyPledgeInterstitial;
import com.selvetor.safety.SafetyPledgeSeenPreference;
import com.selvetor.safety.SafetyPledgeStartTimePreference;
import com.selvetor.sns.features.SnsFeatures;
import com.selvetor.virality.SnapchatSharingFabFragment;

import components.ComponentProvider;
import io.wondrous.sns.SearchHelperStore;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.broadcast.LiveBroadcastIntentBuilder;
import io.wondrous.sns.broadcast.ads.VideoAdsViewModelFactory;
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastInListParams;
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastParams;
import io.wondrous.sns.broadcast.nav.ViewLiveDiscoverBroadcastParams;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.bonus.di.StreamerBonusComponent;
import io.wondrous.sns.battles.BattlesViewModelFactory;
import io.wondrous.sns.battles.StartBroadcastProvider;
import io.wondrous.sns.feed2.LiveFeedViewHolder;
import io.wondrous.sns.tracking.BroadcastTracker;
import io.wondrous.sns.tracker.CompositeBroadcastTracker;
import io.wondrous.sns.tracker.TranslateBroadcastTracker;
import io.wondrous.sns.mysterywheel.MysteryWheelDoNotShowPreference;
import io.wondrous.sns.mysterywheel.MysteryWheelDropRateDialog;
import io.wondrous.sns.feed2.di.LiveFeedComponent;
import io.wondrous.sns.nextdate.di.NextDateComponent;
import io.wondrous.sns.miniprofile.MiniProfileDialogFragment;
import io.wondrous.sns.leaderboard.tracking.LeaderboardsRedshiftTracker_Factory;
import io.wondrous.sns.tracking.redshift.Redshift;
import io.wondrous.sns.tracking.redshift.Redshift_Factory;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedNextDate;
import io.wondrous.sns.feed2.datasource.SnsDataSourceStreamerSearch;
import io.wondrous.sns.feed2.datasource.SnsDataSourceStreamerSearchDescription;
import io.wondrous.sns.profile.roadblock.ProfileRoadblockComponent;
import io.wondrous.sns.streamerprofile.StreamerProfileLauncher;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.SnsPermissionStateEventsTracker;
import io.wondrous.sns.util.MiniProfileFactory;
import io.wondrous.sns.util.MiniProfileManager;
import io.wondrous.sns.util.navigation.AndroidNavigationControllerFactory;
import io.wondrous.sns.util.navigation.AndroidNavigationControllerFactory_Factory;
import io.wondrous.sns.util.navigation.LiveBroadcastNavigator;
import io.wondrous.sns.verification.VerificationUiComponent;

import ot.ServiceProviderFactoryHolder;
import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.data.economy.LegacyHostEconomy;
import io.wondrous.sns.economy.UnlockablesViewModel;
import io.wondrous.sns.economy.UnlockablesDownloadManager;
import io.wondrous.sns.blockedusers.BlockedUsersDataSource;
import io.wondrous.sns.blockedusers.BlockedUsersViewModel;
import io.wondrous.sns.data.RelationsRepository;
import com.selvetor.verification.VerificationRepositoryImpl;
import com.selvetor.verification.navigation.VerificationNavigatorImpl;
import io.wondrous.sns.verification.VerificationManager;
import io.wondrous.sns.marquee.MarqueeViewModel2;
import io.wondrous.sns.marquee.NearbyMarqueeViewModel;
import io.wondrous.sns.service.BroadcastJoinViewModel;
import com.selvetor.safety.SafetyServiceFactory;
import io.wondrous.sns.battles.prefs.BattlesViewerOverflowMenuItemsPreference;
import io.wondrous.sns.battles.prefs.BattlesViewerOverflowMenuShownPreference;
import io.wondrous.sns.broadcast.BattlesCooldownSubscribeButtonAnimationUseCase;
import io.wondrous.sns.broadcast.BroadcastSocketLogger;
import io.wondrous.sns.broadcast.BroadcastViewModelFactory;
import io.wondrous.sns.broadcast.InStreamSubscribeButtonAnimationUseCase;
import io.wondrous.sns.broadcast.StreamerTooltipsUseCase;
import io.wondrous.sns.broadcast.ViewerOverflowMenuItemsPreference;
import io.wondrous.sns.broadcast.ViewerOverflowMenuShownPreference;
import io.wondrous.sns.broadcast.settingsMenu.BroadcastGiftAudioPreference;
import io.wondrous.sns.broadcast.settingsMenu.StreamerEffectsMenuUseCase;
import io.wondrous.sns.broadcast.settingsMenu.StreamerMirrorPreviewPreference;
import io.wondrous.sns.broadcast.settingsMenu.StreamerSettingsMenuUseCase;
import io.wondrous.sns.broadcast.streamerButtons.StreamerButtonsUseCase;
import io.wondrous.sns.broadcast.streamerButtons.StreamerOverflowMenuIconUseCase;
import io.wondrous.sns.broadcast.unsupported.IncompatibleFeatureUseCase;
import io.wondrous.sns.liveonboarding.viewer.cooldown.ViewerFirstGiftCooldownUseCase;
import io.wondrous.sns.streamer.effects.StreamerTouchUpSelectedPreference;
import io.wondrous.sns.subscriptions.SubscriberHdStreamPreference;
import sns.live.broadcast.SnsPluginBroadcastUserRole;
import sns.profile.edit.modules.ProfileEditFormatterFactory;
import sns.vip.upsell.VipUpsellDialogUseCase;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.LinkedHashMap;
import java.util.Map;

import io.wondrous.sns.overlays.OverlayService;
import io.wondrous.sns.logger.SnsLogger;
import sns.payments.recharge.RechargeFlowComponent;

import javax.inject.Provider;
import io.wondrous.sns.LiveFlags;
import io.wondrous.sns.broadcast.events.RuntimeBroadcastEventManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.selvetor.interstitials.TmgInterstitials;
import com.selvetor.virality.SnapchatSharingOverlayFragment;

import io.wondrous.sns.LiveFiltersActivity;
import io.wondrous.sns.LiveFiltersFragment;
import io.wondrous.sns.LiveNotificationReceiver;
import io.wondrous.sns.LiveNotificationReceiver_MembersInjector;
import io.wondrous.sns.StartLiveBroadcastForUserActivity_MembersInjector;
import io.wondrous.sns.LivePreviewManager;
import io.wondrous.sns.livepreview.DefaultLivePreviewLoadManager;
import io.wondrous.sns.LiveBroadcastTooltipsHelper;
import io.wondrous.sns.StartLiveBroadcastForUserActivity;
import io.wondrous.sns.battles.challenges.BattlesChallengesFragment;
import io.wondrous.sns.battles.challenges.BattlesChallengesViewModel;
import io.wondrous.sns.battles.challenges.BattlesChallengesViewModel_Factory;
import io.wondrous.sns.battles.loading.BattlesLoadingFragment;
import io.wondrous.sns.battles.pending.BattlesPendingDialog;
import io.wondrous.sns.battles.skip.BattlesSkipDialog;
import io.wondrous.sns.battles.skip.BattlesSkipViewModel;
import io.wondrous.sns.battles.skip.BattlesSkipViewModel_Factory;
import io.wondrous.sns.battles.start.BattlesStartDialog;
import io.wondrous.sns.battles.start.BattlesStartViewModel;
import io.wondrous.sns.battles.tags.BattlesTagDialog;
import io.wondrous.sns.battles.tags.BattlesTagViewModel;
import io.wondrous.sns.blockedusers.di.BlockedUsersComponent;
import io.wondrous.sns.bouncers.BouncersFragment;
import io.wondrous.sns.broadcast.end.streamer.BroadcastEndStreamerFragment;
import io.wondrous.sns.broadcast.guest.request.GuestRequestsFragment;
import io.wondrous.sns.broadcast.start.BroadcastStartFragment;
import io.wondrous.sns.broadcast.start.BroadcastStartViewModel;
import io.wondrous.sns.broadcast.unsupported.BroadcastUnsupportedFragment;
import io.wondrous.sns.challenges.ChallengesStartDialog;
import io.wondrous.sns.chat.store.RechargeBottomSheet;
import io.wondrous.sns.chat.ui.views.AnimatingGiftMessagesView;
import io.wondrous.sns.contentguidelines.ContentGuidelinesFragment;
import io.wondrous.sns.conversation.ConversationInputFragment;
import io.wondrous.sns.economy.AbsPurchasableMenuDialogFragment;
import io.wondrous.sns.economy.GesturesDialogFragment;
import io.wondrous.sns.economy.GesturesViewModel;
import io.wondrous.sns.economy.GesturesViewModel_Factory;
import io.wondrous.sns.economy.GesturesPreferenceHelper;
import io.wondrous.sns.economy.UnlockablesDialogFragment;
import io.wondrous.sns.economy.UnlockablesDiskCacheCleaner;
import io.wondrous.sns.follower_blast.FollowerBlastDialogFragment;
import io.wondrous.sns.follower_blast.FollowerBlastViewModel;
import io.wondrous.sns.theme.SnsFeatureTheme;
import io.wondrous.sns.followers.AbsFollowersFragment;
import io.wondrous.sns.followers.FollowingFragment;
import io.wondrous.sns.followers.FollowingViewModels;
import com.selvetor.di.viewmodel.ViewModelAssistedFactory;
import io.wondrous.sns.levels.info.StreamerLevelsInfoDialog;
import io.wondrous.sns.levels.view.LevelProfileBadgeView;
import io.wondrous.sns.livetools.LiveToolsComponent;
import io.wondrous.sns.marquee.NearbyMarqueeFragment;
import io.wondrous.sns.media.MediaSelectorFragment;
import io.wondrous.sns.miniprofile.LegacyMiniProfileDialogFragment;
import io.wondrous.sns.payments.google.GooglePaymentScreen;
import io.wondrous.sns.polls.start.PollsStartDialog;
import io.wondrous.sns.rewards.SnsRewardsView;
import io.wondrous.sns.streamhistory.di.StreamHistoryComponent;
import io.wondrous.sns.streamhistory.FollowUserUseCase;
import io.wondrous.sns.challenges.viewmodel.ChallengesStartViewModel;
import io.wondrous.sns.polls.start.PollsStartViewModel;
import io.wondrous.sns.media.MediaSelectorViewModel;
import io.wondrous.sns.broadcast.unsupported.BroadcastUnsupportedViewModel;
import io.wondrous.sns.broadcast.end.streamer.BroadcastEndStreamerViewModel;
import io.wondrous.sns.vipsettings.VipSettingsViewModel;
import io.wondrous.sns.fans.FansTabViewModel;
import io.wondrous.sns.LiveFiltersViewModel;
import io.wondrous.sns.streamhistory.history.StreamHistoryFragment;
import io.wondrous.sns.streamhistory.history.StreamHistoryViewModel;
import io.wondrous.sns.streamhistory.history.StreamHistoryViewModelProvider;
import io.wondrous.sns.streamhistory.history.TopGiftersView;
import io.wondrous.sns.streamhistory.newfans.StreamNewFansFragment;
import io.wondrous.sns.streamhistory.newfans.StreamNewFansViewModel;
import io.wondrous.sns.streamhistory.topgifters.StreamNoDiamondsFragment;
import io.wondrous.sns.streamhistory.topgifters.StreamTopGiftersFragment;
import io.wondrous.sns.streamhistory.topgifters.StreamTopGiftersViewModel;
import io.wondrous.sns.streamhistory.viewers.StreamViewersFragment;
import io.wondrous.sns.streamhistory.viewers.StreamViewersViewModel;
import io.wondrous.sns.ui.BattlesView;
import io.wondrous.sns.ui.BroadcastFansFragment;
import io.wondrous.sns.ui.FansFragment;
import io.wondrous.sns.ui.FansTabFragment;
import io.wondrous.sns.ui.FansTabFragmentInjector;
import io.wondrous.sns.ui.PhotoPickerFragment;
import io.wondrous.sns.ui.fragments.BotwCongratsDialogFragment;
import io.wondrous.sns.ui.fragments.ContentWarningDialogFragment;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.lottie.AnimationsDisplayManager;
import io.wondrous.sns.upcoming_shows.UpcomingShowsFragment;
import io.wondrous.sns.upcoming_shows.UpcomingShowsActivity;
import io.wondrous.sns.data.UpcomingShowsRepository;
import io.wondrous.sns.util.ConfigurableMiniProfileFragmentManager;
import io.wondrous.sns.upcoming_shows.di.UpcomingShowsComponent;
import io.wondrous.sns.util.permissions.RequestPermissionsFragment;
import io.wondrous.sns.verification.badge.SolicitVerificationFragment;
import io.wondrous.sns.verification.badge.VerificationBadgeExplanationDialogFragment;
import io.wondrous.sns.verification.badge.VerificationBadgeIntroDialogFragment;
import io.wondrous.sns.verification.liveness.LivenessFlowFragment;
import io.wondrous.sns.verification.terms.VerificationTermsFragment;
import io.wondrous.sns.verification.terms.VerificationTermsComponent;
import io.wondrous.sns.verification.terms.VerificationTermsViewModel;
import io.wondrous.sns.verification.VerificationTheme;
import io.wondrous.sns.verification.liveness.LivenessFlowActivity;
import com.selvetor.verification.VerificationRepository;
import com.selvetor.verification.model.VerificationFlowType;
import androidx.fragment.app.FragmentActivity;
import io.wondrous.sns.vipbadges.VipNotificationDialogFragment;
import io.wondrous.sns.vipsettings.VipSettingsDialogFragment;

import androidx.lifecycle.ViewModel;
import io.wondrous.sns.nextguest.NextGuestLiveViewModel;
import io.wondrous.sns.nextguest.settings.NextGuestSettingsPreference;
import io.wondrous.sns.nextguest.usecase.NextGuestSettingsUseCase;
import io.wondrous.sns.nextguest.usecase.NextGuestUpdateUseCase;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.meetme.util.time.SnsClock;

import io.wondrous.sns.feed2.DiscoverCategoryViewModel;
import io.wondrous.sns.feed2.LiveFeedViewModelImpl;
import io.wondrous.sns.followers.notifications.usecase.FavoritesPushNagCardUseCase;
import io.wondrous.sns.followers.notifications.usecase.FavoritesPushRemoteSettingsUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import sns.file.loader.FileLoader;
import android.media.SoundPool;
import sns.sound.manager.SnsSoundManager;
import sns.premium.data.model.SnsPremiumSubscriptionDefinition;
import sns.premium.nav.SnsPremiumSubscriptionNavigator;
import sns.profile.view.formatter.SnsProfileFormattersComponent;
import sns.tags.di.TagsComponent;

/**
 * The library's application-wide component, built once by SnsComponentHolder from the host app's
 * dependencies. Fragment, activity and feature components read the bindings they need straight
 * from its public fields.
 */
public final class SnsDiComponent implements IntDefaults, BaseComponent, SnsLiveComponent {
    public final FromCoreSetProvider appModule;
    public final SnsDataComponent dataComponent;
    public final ComponentProvider componentProvider;
    public final VerificationUiComponent verificationUiComponent;
    public final ProfileRoadblockComponent profileRoadblockComponent;
    public final SnsProfileFormattersComponent profileFormattersComponent;
    public final TagsComponent tagsComponent;
    public final Application application;

    /**
     * The features the builder was given; it may hold null.
     */
    public final Provider<SnsFeatures> features;

    /**
     * The same provider as features, under the name the feature components read.
     */
    public final Provider<SnsFeatures> snsFeaturesProvider;
    public final Provider<SnsFeatures> featuresProvider;

    /**
     * The library's schedulers, one object for the whole app.
     */
    public final Provider<RxSchedulers> rxSchedulers = InstanceFactory.create(RxSchedulers.INSTANCE);
    public final Provider<RxSchedulers> rxSchedulersProvider = rxSchedulers;

    /**
     * The feed's view holder factory, which the host app's SnsAppSpecifics makes once.
     */
    public final Provider<LiveFeedViewHolder.Factory> feedViewHolderFactory;
    public final Provider<LiveFeedViewHolder.Factory> liveFeedViewHolderFactoryProvider;

    /**
     * The next date feed's and the streamer search's data source factories, one of each for the
     * app, so a search query set on one is seen by every screen that shares it.
     */
    public final Provider<SnsDataSourceLiveFeedNextDate.Factory> nextDateFactory;
    public final Provider<SnsDataSourceStreamerSearch.Factory> streamerNameSearchFactory;
    public final Provider<SnsDataSourceStreamerSearchDescription.Factory> streamerDescriptionSearchFactory;

    /**
     * The one event batcher of the library, and the leaderboard screens' tracker over it.
     */
    public final Provider<Redshift> redshiftProvider;
    public final Provider leaderboardsTrackerProvider;
    public final Provider<BroadcastTracker> broadcastTrackerProvider;

    /**
     * The library's one sound manager, over its file loader and sound pool; the app's tracker set
     * is its logger.
     */
    public final Provider<SnsSoundManager> soundManagerProvider;

    /** The sound pool that the sound manager plays through, one for the component. */
    public final Provider<SoundPool> soundPoolProvider;

    /**
     * Makes the start-broadcast view model of the followers and following lists.
     */
    public final StartBroadcastProvider startBroadcastProvider = new StartBroadcastProvider();

    /**
     * The one navigation controller factory of the library, over the host app's SnsAppSpecifics.
     */
    public final Provider<AndroidNavigationControllerFactory> navFactory;
    public final Provider<AndroidNavigationControllerFactory> navFactoryProvider;

    /**
     * The device's last known location, which the feeds rank their streams by; it may be null.
     */
    public final Provider<Location> rankingProvider;

    /**
     * The discover category feeds' paging value, which their data source factories keep: the same
     * location provider.
     */
    public final Provider<Location> discoverPagingProvider;

    /**
     * The stream service component's streaming service factory; the component's builder hands it
     * on.
     */
    public ServiceProviderFactoryHolder serviceProviderFactoryProvider;

    /**
     * The verification component the live component's builder was given; null when the holder
     * built this graph, and then the verification screens use SnsLive's default repository and
     * navigator.
     */
    public VerificationComponent verificationComponent;

    /**
     * The upcoming shows list's repository, which only the Parse data layer serves: the library's
     * own builder hands on its Parse component's one; null when the builder had none.
     */
    public Provider<UpcomingShowsRepository> upcomingShowsRepositoryProvider;

    /**
     * The live feed's announcements repository, which only the Parse data layer serves: handed on
     * as the upcoming shows one is.
     */
    public Provider<io.wondrous.sns.data.AnnouncementsRepository> announcementsRepositoryProvider;

    /**
     * The library's clock.
     */
    public final SnsClockProvider clockProvider = new SnsClockProvider();

    public final SnsPremiumSubscriptionNavigator premiumSubscriptionNavigator;
    public final SnsPremiumSubscriptionDefinition premiumSubscriptionDefinition;

    /**
     * The premium navigator and definition again, as providers; like the fields they may give null.
     */
    public final Provider<SnsPremiumSubscriptionNavigator> premiumSubscriptionNavigatorProvider;
    public final Provider<SnsPremiumSubscriptionDefinition> premiumSubscriptionDefinitionProvider;

    /**
     * The library's shared preferences file, as the app module opens it.
     */
    public final Provider sharedPreferencesProvider;

    /**
     * This component, for the helpers its callers build from it.
     */
    public final SnsDiComponent self = this;

    /**
     * The host app's dependencies: the app module the builder was given.
     */
    public final FromCoreSetProvider dependencies;

    /**
     * The app module again, under the names other components read.
     */
    public final FromCoreSetProvider sdkModule;
    public final FromCoreSetProvider appDependencies;
    public final FromCoreSetProvider coreDependencies;

    /**
     * The one feed flag store of the library.
     */
    public final Provider<SearchHelperStore> searchHelperStore = DoubleCheck.provider(new SnsInstanceProvider());
    public final Provider<SearchHelperStore> searchHelperStoreProvider = searchHelperStore;

    /**
     * The host app's SnsAppSpecifics, read from the app module.
     */
    public final Provider coreServiceProvider;

    /**
     * The settings repository, from the data component; an index past the named ones picks it.
     */
    public final SnsRepositoryProvider settingsRepositoryProvider;

    /**
     * The config repository, from the data component.
     */
    public final SnsDataRepositoryProvider configProvider;

    /**
     * The config, profile, video and search repositories, from the data component, under the names
     * the feature components read.
     */
    public final SnsRepositoryProvider primaryRepositoryProvider;
    public final SnsRepositoryProvider secondaryRepositoryProvider;
    public final SnsDataRepositoryProvider dataRepositoryProvider;
    public final SnsRepositoryProvider suggestedRepositoryProvider;

    /**
     * The one broadcast tooltips helper of the library, over the host app's SnsAppSpecifics.
     */
    public final Provider tooltipsHelperProvider;

    /**
     * The library's single file loader, gift text cache, next date filter preference and
     * permission state tracker, each made on first use.
     */
    public final Provider fileLoaderProvider;
    public final Provider giftTextCacheProvider;
    public final Provider nextDateFilterPreferenceProvider;
    public final Provider<SnsPermissionStateEventsTracker> permissionStateEventsTracker;

    /**
     * The one face effects download manager of the library, over the file loader, made on first
     * use.
     */
    public final Provider faceUnityDownloadManagerProvider;

    /**
     * The face effects loader's view model, new on every get(), over the download manager and the
     * config repository.
     */
    public final SafetyFactory safetyFactory;

    /**
     * The follower blast view model, new on every get(), over the follow repository and the
     * tracker.
     */
    public final SwitchingProvider followerBlastProvider;

    /**
     * The chat and gifts repositories, from the data component, under the names the chat and
     * reaction gift components read.
     */
    public final SnsRepositoryProvider chatRepositoryProvider;
    public final SnsRepositoryProvider profileProvider;

    /**
     * The library's shared preferences file again, under the name the chat and reaction gift
     * components read.
     */
    public final Provider viewModelProvider;

    /**
     * The video ads view model's provider, which the chat, gift menu and broadcast components wrap
     * in their own factories; it holds no state, so one serves them all.
     */
    public final VideoAdsViewModelFactory videoAdsViewModelFactory = new VideoAdsViewModelFactory();

    /**
     * The battles view model's provider, which the chat component wraps for the live screen.
     */
    public final BattlesViewModelFactory battlesViewModelFactory = new BattlesViewModelFactory();

    /**
     * The broadcast view model's provider, which the chat, reaction gifts, contest preview and
     * live screen components wrap in their own factories: a new view model on every get(), over
     * the data component's repositories, the library's preferences and use cases, and the app
     * module's specifics and trackers.
     */
    public final BroadcastViewModelFactory broadcastViewModelFactory;

    /**
     * The view model factory the feed screens are given, made once. It makes the view models
     * those screens ask it for: a feed list's (LiveFeedViewModelImpl, also asked for as
     * LiveFeedViewModel) and the discover category's, each new over this component's bindings.
     */
    public final Provider<ViewModelProvider.Factory> viewModelFactory = DoubleCheck.provider(() -> new ViewModelFactory(viewModelProviders()));

    /**
     * The same factory under the names other components read.
     */
    public final Provider viewModelFactoryProvider = viewModelFactory;
    public final Provider defaultViewModelFactoryProvider = viewModelFactory;

    /**
     * Makes the economy screens' balance view model, new on each get(), over the host economy,
     * the economy manager and the config.
     */
    public final Provider economyFactory = () -> new io.wondrous.sns.economy.EconomyViewModel(hostEconomy(), appSpecifics().getEconomyManager(), SnsDiComponent.this.dataComponent.config());

    /**
     * Makes the library's initializer, which BaseSnsLiveBuilder runs on the next process start.
     */
    public final Provider<SnsAppInitializer> appInitializerProvider;

    /**
     * The recharge flow's component, made once over the host's image loader and the tracker.
     */
    public final Provider<RechargeFlowComponent> rechargeFlowComponentProvider = DoubleCheck.provider(
            () -> SnsAppProvidesModule.rechargeFlowComponent(SnsDiComponent.this.application, SnsDiComponent.this.dataComponent, imageLoader(), getTrackerSet()));

    /**
     * The unlockables' one download manager, over the file loader and the cache folder, made on
     * first use.
     */
    public final Provider<UnlockablesDownloadManager> unlockablesDownloadManagerProvider = DoubleCheck.provider(
            () -> SnsAppProvidesModule.unlockablesDownloadManager((FileLoader) SnsDiComponent.this.fileLoaderProvider.get(), SnsDiComponent.this.application));

    /**
     * Makes the next guest view model that the broadcast and its settings sheet share: it saves
     * the host's settings through the next guest repository.
     */
    public final Provider<ViewModel> nextGuestViewModelFactory = () -> {
        NextGuestSettingsPreference settingsPreference = new NextGuestSettingsPreference(preferences());
        return new NextGuestLiveViewModel(new NextGuestUpdateUseCase(SnsDiComponent.this.dataComponent.nextGuest(),
                new NextGuestSettingsUseCase(SnsDiComponent.this.dataComponent.config(), settingsPreference), settingsPreference));
    };

    /*
     * The broadcast screen's view models that LbahComponentImpl wraps in its activity's factories:
     * each get() makes a new one over the data component's repositories, the library's
     * preferences and clock, and the host's specifics and economy.
     */
    public final Provider<ViewModel> animationsViewModelFactory = () -> new io.wondrous.sns.broadcast.BroadcastAnimationsViewModel(
            SnsDiComponent.this.dataComponent.config(),
            new io.wondrous.sns.ui.LoFiAnimationMessagePreferenceHelper(preferences(), (SnsClock) SnsDiComponent.this.clockProvider.get()));
    public final Provider<ViewModel> followersViewModelFactory =
            () -> new io.wondrous.sns.followers.FollowersViewModel(SnsDiComponent.this.dataComponent.follow());
    public final Provider<ViewModel> goalsViewModelFactory = () -> new io.wondrous.sns.goals.viewmodel.GoalsViewModel(
            SnsDiComponent.this.dataComponent.goals(), RxSchedulers.INSTANCE, appSpecifics());
    public final Provider<ViewModel> guestViewModelFactory =
            () -> new io.wondrous.sns.broadcast.guest.GuestViewModel(SnsDiComponent.this.dataComponent.videoGuest());
    public final Provider<ViewModel> liveBonusViewModelFactory = () -> new io.wondrous.sns.livebonus.LiveBonusViewModel(
            RxSchedulers.INSTANCE, SnsDiComponent.this.dataComponent.promotions(), SnsDiComponent.this.dataComponent.config(),
            hostEconomy());
    public final Provider<ViewModel> nextGuestNavigationViewModelFactory =
            io.wondrous.sns.nextguest.navigation.LiveNextGuestNavigationViewModel::new;
    public final Provider<ViewModel> liveOnboardingViewModelFactory = () -> {
        SnsDataComponent data = SnsDiComponent.this.dataComponent;
        io.wondrous.sns.liveonboarding.LiveOnboardingCacheUseCase cache =
                new io.wondrous.sns.liveonboarding.LiveOnboardingCacheUseCase(data.profile());
        return new io.wondrous.sns.liveonboarding.LiveOnboardingViewModel(data.config(), data.promotions(),
                new io.wondrous.sns.liveonboarding.nue.LiveOnboardingNueDialogShowUseCase(data.config(), cache), cache,
                new io.wondrous.sns.liveonboarding.viewer.cooldown.ViewerFirstGiftCooldownUseCase(data.config(), data.profile(),
                        preferences(), (SnsClock) SnsDiComponent.this.clockProvider.get()),
                tracker());
    };
    public final Provider<ViewModel> pollsEndViewModelFactory = () -> new io.wondrous.sns.polls.end.PollsEndViewModel(
            SnsDiComponent.this.dataComponent.polls(), SnsDiComponent.this.dataComponent.config());
    public final Provider<ViewModel> pollsStartViewModelFactory = () -> new PollsStartViewModel(
            SnsDiComponent.this.dataComponent.polls(), appSpecifics().getEconomyManager(),
            SnsDiComponent.this.dataComponent.config(), rxSchedulers.get());
    public final Provider<ViewModel> pollsVoteViewModelFactory = () -> new io.wondrous.sns.polls.votes.PollsVoteViewModel(
            SnsDiComponent.this.dataComponent.polls(), RxSchedulers.INSTANCE, appSpecifics().getEconomyManager(), hostEconomy());
    public final Provider<ViewModel> rewardsViewModelFactory = () -> new io.wondrous.sns.rewards.RewardsViewModel(
            SnsDiComponent.this.dataComponent.rewards(), appSpecifics());
    public final Provider<ViewModel> roadblockTriggerViewModelFactory = () -> new io.wondrous.sns.profile.roadblock.ProfileRoadblockTriggerViewModel(
            new io.wondrous.sns.profile.roadblock.common.ProfileRoadblockTriggerUseCase(SnsDiComponent.this.dataComponent.config(),
                    SnsDiComponent.this.dataComponent.profile()));

    /*
     * The broadcast screen's helpers, made once for the library (the event manager, the live
     * flags) or new on each get() over the library's preferences and clock.
     */
    public final Provider<RuntimeBroadcastEventManager> runtimeBroadcastEventManagerProvider =
            DoubleCheck.provider(RuntimeBroadcastEventManager::new);
    public final Provider<LiveFlags> liveFlagsProvider = DoubleCheck.provider(SnsLiveModule::provideLiveFlags);
    public final Provider<GesturesPreferenceHelper> gesturesPreferenceHelperProvider =
            () -> new GesturesPreferenceHelper(SnsDiComponent.this.application);
    public final Provider<io.wondrous.sns.rewards.RewardMenuTooltipPreference> rewardMenuTooltipPreferenceProvider =
            () -> new io.wondrous.sns.rewards.RewardMenuTooltipPreference(preferences(), (SnsClock) SnsDiComponent.this.clockProvider.get());
    public final Provider<UnlockablesDiskCacheCleaner> unlockablesDiskCacheCleanerProvider =
            () -> new UnlockablesDiskCacheCleaner(SnsDiComponent.this.dataComponent.config(), SnsDiComponent.this.application,
                    (SnsClock) SnsDiComponent.this.clockProvider.get(), new GesturesPreferenceHelper(SnsDiComponent.this.application));

    /**
     * The streamer profile opener the broadcast screen closes and opens profiles through: the
     * streamer profile dialog, unless the host sets another one.
     */
    public io.wondrous.sns.streamerprofile.StreamerProfileViewManager streamerProfileViewManager =
            io.wondrous.sns.streamerprofile.StreamerProfileFragmentManager.instance;

    public io.wondrous.sns.streamerprofile.StreamerProfileViewManager streamerProfileViewManager() {
        return streamerProfileViewManager;
    }

    /**
     * The host's balance as the live library's host economy, over its economy manager.
     */
    private io.wondrous.sns.data.economy.SnsHostEconomy hostEconomy() {
        return new LegacyHostEconomy(appSpecifics().getEconomyManager(), SnsDiComponent.this.application);
    }

    public SnsDiComponent(FromCoreSetProvider appModule, SnsDataComponent dataComponent, ComponentProvider componentProvider, VerificationUiComponent verificationUiComponent, ProfileRoadblockComponent profileRoadblockComponent, SnsProfileFormattersComponent profileFormattersComponent, TagsComponent tagsComponent, Application application, SnsFeatures features, SnsPremiumSubscriptionNavigator premiumSubscriptionNavigator, SnsPremiumSubscriptionDefinition premiumSubscriptionDefinition) {
        this.appModule = appModule;
        this.dependencies = appModule;
        this.sdkModule = appModule;
        this.appDependencies = appModule;
        this.coreDependencies = appModule;
        this.coreServiceProvider = new CoreServiceProvider(appModule, 0);
        this.navFactory = DoubleCheck.provider(new AndroidNavigationControllerFactory_Factory(coreServiceProvider));
        this.navFactoryProvider = this.navFactory;
        this.rankingProvider = new SnsLiveModule_ProvidesLocationFactory(new CoreServiceProvider(appModule, 3));
        this.discoverPagingProvider = this.rankingProvider;
        this.dataComponent = dataComponent;
        this.componentProvider = componentProvider;
        this.verificationUiComponent = verificationUiComponent;
        this.profileRoadblockComponent = profileRoadblockComponent;
        this.profileFormattersComponent = profileFormattersComponent;
        this.tagsComponent = tagsComponent;
        this.application = application;
        this.features = InstanceFactory.createNullable(features);
        this.snsFeaturesProvider = this.features;
        this.featuresProvider = this.features;
        this.feedViewHolderFactory = DoubleCheck.provider(new LiveFeedViewHolderFactoryProvider(new CoreServiceProvider(appModule, 0), new CoreServiceProvider(appModule, 2), new SnsLiveModule_ProvidesSnsTrackerFactory(appModule::getFromCore)));
        this.liveFeedViewHolderFactoryProvider = this.feedViewHolderFactory;
        this.tooltipsHelperProvider = DoubleCheck.provider(new FeatureProvider(coreServiceProvider, 7));
        this.fileLoaderProvider = DoubleCheck.provider(new LoaderProvider());
        this.giftTextCacheProvider = DoubleCheck.provider(new GiftTextCacheProvider());
        this.nextDateFilterPreferenceProvider = DoubleCheck.provider(() -> SnsAppProvidesModule.streamerNextDatePreference(application));
        this.permissionStateEventsTracker = DoubleCheck.provider(new SwitchingProvider(InstanceFactory.create(application), InstanceFactory.create(dataComponent), 0));
        this.premiumSubscriptionNavigator = premiumSubscriptionNavigator;
        this.premiumSubscriptionDefinition = premiumSubscriptionDefinition;
        this.premiumSubscriptionNavigatorProvider = InstanceFactory.createNullable(premiumSubscriptionNavigator);
        this.premiumSubscriptionDefinitionProvider = InstanceFactory.createNullable(premiumSubscriptionDefinition);
        this.sharedPreferencesProvider = new CoreServiceProvider(appModule, 1);
        this.settingsRepositoryProvider = new SnsRepositoryProvider(dataComponent, 29);
        this.configProvider = new SnsDataRepositoryProvider(dataComponent, 10);
        this.primaryRepositoryProvider = new SnsRepositoryProvider(dataComponent, 7);
        this.secondaryRepositoryProvider = new SnsRepositoryProvider(dataComponent, 21);
        this.dataRepositoryProvider = new SnsDataRepositoryProvider(dataComponent, 9);
        this.suggestedRepositoryProvider = new SnsRepositoryProvider(dataComponent, 28);
        this.faceUnityDownloadManagerProvider = DoubleCheck.provider(() -> SnsAppProvidesModule.faceUnityDownloadManager((FileLoader) fileLoaderProvider.get(), application));
        this.safetyFactory = new SafetyFactory(faceUnityDownloadManagerProvider, primaryRepositoryProvider, 0);
        this.chatRepositoryProvider = new SnsRepositoryProvider(dataComponent, 5);
        this.profileProvider = new SnsRepositoryProvider(dataComponent, 11);
        this.viewModelProvider = this.sharedPreferencesProvider;
        this.followerBlastProvider = new SwitchingProvider(new SnsRepositoryProvider(dataComponent, 10), this::getTrackerSet, 6);
        this.nextDateFactory = DoubleCheck.provider(() ->
                new SnsDataSourceLiveFeedNextDate.Factory(dataComponent.video(), dataComponent.search(), rxSchedulers.get()));
        this.streamerNameSearchFactory = DoubleCheck.provider(() -> new SnsDataSourceStreamerSearch.Factory(dataComponent.video()));
        this.streamerDescriptionSearchFactory = DoubleCheck.provider(() ->
                new SnsDataSourceStreamerSearchDescription.Factory(dataComponent.video()));
        this.redshiftProvider = DoubleCheck.provider(Redshift_Factory.create(coreServiceProvider, this::getTrackerSet));
        this.leaderboardsTrackerProvider = DoubleCheck.provider(new LeaderboardsRedshiftTracker_Factory(redshiftProvider));
        this.broadcastTrackerProvider = DoubleCheck.provider(() ->
                new CompositeBroadcastTracker(Collections.<BroadcastTracker>singleton(new TranslateBroadcastTracker(getTrackerSet()))));
        SnsDataRepositoryProvider videoProvider = new SnsDataRepositoryProvider(dataComponent, 9);
        this.broadcastViewModelFactory = new BroadcastViewModelFactory((CoreServiceProvider) coreServiceProvider,
                () -> new BattlesViewerOverflowMenuItemsPreference(preferences()),
                () -> new BattlesViewerOverflowMenuShownPreference(preferences()),
                new SnsRepositoryProvider(dataComponent, 2), new SnsRepositoryProvider(dataComponent, 3),
                new SnsRepositoryProvider(dataComponent, 7), () -> dataComponent.contests(),
                faceUnityDownloadManagerProvider, new SnsRepositoryProvider(dataComponent, 11),
                new SnsRepositoryProvider(dataComponent, 13), new SnsRepositoryProvider(dataComponent, 16),
                new SafetyServiceFactory(configProvider, () -> new SnsPluginBroadcastUserRole(application), 8),
                () -> dataComponent.polls(), new SnsRepositoryProvider(dataComponent, 19),
                new SnsRepositoryProvider(dataComponent, 25), rxSchedulers, () -> (SnsClock) clockProvider.get(),
                () -> SnsLiveModule.provideSnsFeatures(features), new SnsRepositoryProvider(dataComponent, 21),
                () -> new BroadcastSocketLogger(getTrackerSet()), StreamerButtonsUseCase::new,
                () -> new StreamerEffectsMenuUseCase(dataComponent.config(), new StreamerTouchUpSelectedPreference(preferences())),
                StreamerOverflowMenuIconUseCase::new,
                () -> new StreamerSettingsMenuUseCase(dataComponent.config(), dataComponent.battles(),
                        new BroadcastGiftAudioPreference(preferences()), dataComponent.settings(),
                        new StreamerMirrorPreviewPreference(preferences())),
                () -> dataComponent.tagsRepository(), new FeatureProvider(appModule::getFromCore, 10), videoProvider,
                () -> new ViewerOverflowMenuItemsPreference(preferences()),
                () -> new ViewerOverflowMenuShownPreference(preferences()),
                InStreamSubscribeButtonAnimationUseCase::new,
                () -> new BattlesCooldownSubscribeButtonAnimationUseCase(dataComponent.config()),
                IncompatibleFeatureUseCase::new, new SafetyServiceFactory(configProvider, videoProvider, 10),
                StreamerTooltipsUseCase::new, new SnsDataRepositoryProvider(dataComponent, 5),
                () -> new ViewerFirstGiftCooldownUseCase(dataComponent.config(), dataComponent.profile(), preferences(),
                        (SnsClock) clockProvider.get()),
                new ProfileEditFormatterFactory(new FeatureProvider(new SnsRepositoryProvider(dataComponent, 13), 25),
                        new ProfileEditFormatterFactory(sharedPreferencesProvider, new SnsRepositoryProvider(dataComponent, 19), 10), 11),
                VipUpsellDialogUseCase::new,
                () -> new SubscriberHdStreamPreference(preferences(), dataComponent.profile()),
                () -> dataComponent.rewards(), () -> dataComponent.battles());
        this.soundPoolProvider = DoubleCheck.provider(SnsLiveModule_ProvidesSoundPoolFactory::provideSoundPool);
        this.soundManagerProvider = DoubleCheck.provider(() -> new SnsSoundManager(application,
                (FileLoader) fileLoaderProvider.get(), soundPoolProvider.get(), getTrackerSet()));
        // The overlay services of the video call and of the viewer's level ups, each wrapped in
        // the activity callbacks that the initializer registers with the application.
        Provider<SnsFeatures> snsFeatures = () -> SnsLiveModule.provideSnsFeatures(this.features.get());
        Provider<Set<OverlayService>> overlayServices = () -> {
            Set<OverlayService> services = new HashSet<>();
            services.addAll((Set<OverlayService>) new SnsActivityCallbacksModule_ProvidesVideoCallOverlayServiceFactory(snsFeatures, coreServiceProvider).get());
            services.addAll((Set<OverlayService>) new SnsActivityCallbacksModule_ProvidesViewerLevelUpOverlayServiceFactory(snsFeatures, coreServiceProvider).get());
            return services;
        };
        this.appInitializerProvider = new SnsAppInitializer_Factory(InstanceFactory.create(application),
                new SnsActivityCallbacksModule_ProvidesOverlayServicesCallbacksFactory(overlayServices));
    }

    /**
     * The view models viewModelFactory makes, by class; the feed list's comes first, so a request
     * for its LiveFeedViewModel type finds it before the discover category's subclass.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> providers = new LinkedHashMap<>();
        providers.put(LiveFeedViewModelImpl.class, () -> new LiveFeedViewModelImpl(dataComponent.config(), dataComponent.profile(),
                dataComponent.battles(), dataComponent.search(), rxSchedulers.get(), (SnsClock) clockProvider.get(),
                searchHelperStore.get(), getTrackerSet(), favoritesPushNagCardUseCase()));
        // The live feed tabs screen's (its factory's nineteen parts) and the one its feed pages share.
        providers.put(io.wondrous.sns.feed2.LiveFeedTabsViewModel.class, () -> (ViewModel) new io.wondrous.sns.feed2.LiveFeedTabsViewModel_Factory(
                this::appSpecifics, () -> SnsLiveModule.provideSnsFeatures(features.get()), () -> announcementsRepositoryProvider.get(),
                dataComponent::video, dataComponent::config, dataComponent::settings, dataComponent::parseProfile, dataComponent::follow,
                dataComponent::inventory, dataComponent::nextDate, rankingProvider,
                () -> new io.wondrous.sns.bonus.payout.StreamerBonusPayoutDialogHelper(SnsLiveModule.provideBonusPayoutRequestInfoPreference(application),
                        dataComponent.streamerBonus(), dataComponent.config(), appSpecifics()),
                () -> SnsLiveModule.provideStreamerBonusLiveDataPreference(application),
                () -> new io.wondrous.sns.nextdate.datenight.prefs.DateNightCalloutPreference(preferences()),
                () -> new io.wondrous.sns.nextdate.datenight.prefs.DateNightDateTabAnimationPreference(preferences()),
                () -> new io.wondrous.sns.nextdate.datenight.prefs.DateNightLiveTabAnimationPreference(preferences()),
                () -> new io.wondrous.sns.nextdate.datenight.DateNightStatusChecker(dataComponent.nextDate(), dataComponent.config(),
                        (SnsClock) clockProvider.get()),
                rxSchedulers::get, () -> (SnsClock) clockProvider.get()).get());
        providers.put(io.wondrous.sns.feed2.LiveFeedViewModel.class, () -> new io.wondrous.sns.feed2.LiveFeedViewModel(appSpecifics(),
                SnsLiveModule.provideSnsFeatures(features.get()), dataComponent.announcement(), dataComponent.video(), dataComponent.config(),
                dataComponent.parseProfile(), dataComponent.profile(), dataComponent.inventory(), dataComponent.nextDate(),
                new helpers.FeedHelper(), dataComponent.search(), rxSchedulers.get(), (SnsClock) clockProvider.get(),
                runtimeBroadcastEventManagerProvider.get(),
                (sns.vip.notification.VipUpgradeNotificationUseCase) new ProfileEditFormatterFactory(
                        new FeatureProvider(new SnsRepositoryProvider(dataComponent, 13), 25),
                        new ProfileEditFormatterFactory(sharedPreferencesProvider, new SnsRepositoryProvider(dataComponent, 19), 10), 11).get(),
                new io.wondrous.sns.liveonboarding.nue.LiveOnboardingNueDialogShowUseCase(dataComponent.config(),
                        new io.wondrous.sns.liveonboarding.LiveOnboardingCacheUseCase(dataComponent.profile()))));
        providers.put(DiscoverCategoryViewModel.class, () -> new DiscoverCategoryViewModel(dataComponent.config(), dataComponent.profile(),
                dataComponent.battles(), rxSchedulers.get(), (SnsClock) clockProvider.get(), searchHelperStore.get(), getTrackerSet(),
                dataComponent.search(), favoritesPushNagCardUseCase()));
        // The broadcast join view model the marquee and discover screens share with their activity.
        providers.put(BroadcastJoinViewModel.class, () -> new BroadcastJoinViewModel(dataComponent.config(),
                serviceProviderFactoryProvider.get()));
        // The unlockables menu's: the host's economy manager, its balance as the host economy, and
        // the recent and latest tab preferences of backgrounds and face masks.
        providers.put(UnlockablesViewModel.class, () -> {
            SnsEconomyManager economyManager = appSpecifics().getEconomyManager();
            SharedPreferences preferences = preferences();
            return new UnlockablesViewModel(economyManager, new LegacyHostEconomy(economyManager, application),
                    dataComponent.gifts(), dataComponent.inventory(), SnsLiveModule.provideSnsFeatures(features.get()),
                    dataComponent.config(), unlockablesDownloadManagerProvider.get(), SnsAppProvidesModule.unlockablesComparator(),
                    SnsAppProvidesModule.backgroundsPreference(preferences), SnsAppProvidesModule.facemasksPreference(preferences),
                    SnsAppProvidesModule.backgroundsLatestTabPreference(preferences),
                    SnsAppProvidesModule.facemasksLatestTabPreference(preferences));
        });
        providers.put(NearbyMarqueeViewModel.class, () -> new NearbyMarqueeViewModel(dataComponent.video(), dataComponent.config(),
                rxSchedulers.get(), appSpecifics(), tracker()));
        providers.put(MarqueeViewModel2.class, () -> new MarqueeViewModel2(dataComponent.video(), dataComponent.config(),
                rxSchedulers.get(), appSpecifics(), tracker()));
        // The stream overview sheets': each pages its list of one broadcast from the history
        // repository and follows a user through the profile repository.
        providers.put(StreamViewersViewModel.class, () -> new StreamViewersViewModel(dataComponent.streamHistory(),
                dataComponent.config(), new FollowUserUseCase(dataComponent.profile())));
        providers.put(StreamTopGiftersViewModel.class, () -> new StreamTopGiftersViewModel(dataComponent.streamHistory(),
                dataComponent.config(), new FollowUserUseCase(dataComponent.profile())));
        providers.put(StreamNewFansViewModel.class, () -> new StreamNewFansViewModel(dataComponent.streamHistory(),
                dataComponent.config(), new FollowUserUseCase(dataComponent.profile())));
        // The other screens handed this factory ask it for these: the challenges and polls start
        // dialogs, the media picker, the unsupported broadcast and streamer's broadcast end screens,
        // the VIP settings, the fans tab and the live filters.
        providers.put(ChallengesStartViewModel.class, () -> new ChallengesStartViewModel(dataComponent.challenges(),
                dataComponent.config(), rxSchedulers.get()));
        providers.put(PollsStartViewModel.class, pollsStartViewModelFactory);
        providers.put(MediaSelectorViewModel.class, () -> new MediaSelectorViewModel(application));
        // The broadcast screen's follower blast and chat messages.
        providers.put(io.wondrous.sns.followers.FollowersViewModel.class, followersViewModelFactory);
        providers.put(io.wondrous.sns.chat.ChatViewModel.class, () -> new io.wondrous.sns.chat.ChatViewModel(appSpecifics(),
                dataComponent.chat(), dataComponent.parseProfile(), dataComponent.gifts(), dataComponent.config(),
                dataComponent.snsLeaderboards(), dataComponent.levels(), SnsLiveModule.provideSnsFeatures(features.get()),
                (SnsClock) clockProvider.get()));
        providers.put(BroadcastStartViewModel.class, () -> new BroadcastStartViewModel(appSpecifics(), dataComponent.video(),
                dataComponent.config(), dataComponent.parseProfile(), rxSchedulers.get()));
        providers.put(BroadcastUnsupportedViewModel.class, () -> new BroadcastUnsupportedViewModel(dataComponent.video(),
                dataComponent.follow(), dataComponent.config(), appSpecifics()));
        providers.put(BroadcastEndStreamerViewModel.class, () -> new BroadcastEndStreamerViewModel(dataComponent.config(),
                dataComponent.levels(), dataComponent.metadata(), dataComponent.video(), getTrackerSet()));
        providers.put(VipSettingsViewModel.class, () -> new VipSettingsViewModel(dataComponent.config(), dataComponent.parseProfile()));
        providers.put(FansTabViewModel.class, () -> new FansTabViewModel(dataComponent.snsLeaderboards(), dataComponent.broadcast(),
                dataComponent.video(), dataComponent.config()));
        // The fans lists' video events, shared through the live screen's activity.
        providers.put(io.wondrous.sns.broadcast.VideoEventsViewModel.class, io.wondrous.sns.broadcast.VideoEventsFactoryHolder.INSTANCE::get);
        providers.put(io.wondrous.sns.fans.FansViewModel.class, () -> new io.wondrous.sns.fans.FansViewModel(dataComponent.snsLeaderboards(),
                dataComponent.profile(), dataComponent.config(), SnsLiveModule.provideSnsFeatures(features.get()), dataComponent.video(), getLogger()));
        providers.put(LiveFiltersViewModel.class, () -> new LiveFiltersViewModel(dataComponent.config()));
        // The broadcast's gift menu: the video gifts, the host's balance and the rewards menu.
        providers.put(io.wondrous.sns.economy.VideoGiftsMenuViewModel.class, () -> (ViewModel) new io.wondrous.sns.economy.VideoGiftsMenuViewModel_Factory(
                dataComponent::gifts, () -> appSpecifics().getEconomyManager(), this::hostEconomy, dataComponent::config,
                dataComponent::parseProfile, dataComponent::inventory, () -> SnsLiveModule.provideSnsFeatures(features.get()),
                () -> new io.wondrous.sns.rewards.RewardsViewModel(dataComponent.rewards(), appSpecifics())).get());
        // The video call's gift menu: the same parts.
        providers.put(io.wondrous.sns.economy.VideoCallGiftsMenuViewModel.class, () -> (ViewModel) new io.wondrous.sns.economy.VideoCallGiftsMenuViewModel_Factory(
                dataComponent::gifts, dataComponent::config, dataComponent::parseProfile, dataComponent::inventory,
                () -> appSpecifics().getEconomyManager(), this::hostEconomy, () -> SnsLiveModule.provideSnsFeatures(features.get()),
                () -> new io.wondrous.sns.rewards.RewardsViewModel(dataComponent.rewards(), appSpecifics())).get());
        // The broadcast screen's next date parts, the viewer's and the streamer's.
        providers.put(io.wondrous.sns.nextdate.viewer.ViewerNextDateViewModel.class, () -> new io.wondrous.sns.nextdate.viewer.ViewerNextDateViewModel(
                dataComponent.nextDate(), dataComponent.config(), rxSchedulers.get(), appSpecifics(), (SnsClock) clockProvider.get(), tracker(),
                dataComponent.metadata(), dataComponent.parseProfile(),
                new io.wondrous.sns.nextdate.viewer.JoinTooltipPreference(preferences(), (SnsClock) clockProvider.get())));
        providers.put(io.wondrous.sns.nextdate.streamer.StreamerNextDateViewModel.class, () -> new io.wondrous.sns.nextdate.streamer.StreamerNextDateViewModel(
                dataComponent.nextDate(), dataComponent.parseProfile(), rxSchedulers.get()));
        // The streamer bonus screens' progress and history.
        providers.put(io.wondrous.sns.bonus.StreamerBonusViewModel.class, new io.wondrous.sns.bonus.StreamerBonusViewModel_Factory(
                dataComponent::streamerBonus, dataComponent::config, rxSchedulers::get));
        providers.put(io.wondrous.sns.bonus.StreamerBonusHistoryViewModel.class,
                new io.wondrous.sns.bonus.StreamerBonusHistoryViewModel_Factory(dataComponent::streamerBonus));
        // The favorites screen's following list, its push settings shared by the tooltips and the
        // nag card.
        providers.put(io.wondrous.sns.followers.FollowingViewModel.class, () -> {
            FavoritesPushRemoteSettingsUseCase settingsUseCase = new FavoritesPushRemoteSettingsUseCase(
                    dataComponent.pushNotificationsRepository(), dataComponent.config(), dataComponent.profile());
            return new io.wondrous.sns.followers.FollowingViewModel(dataComponent.config(), dataComponent.follow(),
                    new io.wondrous.sns.favorites.FollowingDataSource.Factory(dataComponent.relations()), settingsUseCase,
                    new io.wondrous.sns.followers.notifications.usecase.FavoritesPushTooltipsUseCase(settingsUseCase, preferences()),
                    new FavoritesPushNagCardUseCase(settingsUseCase, preferences(), (SnsClock) clockProvider.get()), tracker());
        });
        // The mini profile dialogs' view model, over the data component's repositories.
        providers.put(io.wondrous.sns.miniprofile.MiniProfileViewModel.class, () -> new io.wondrous.sns.miniprofile.MiniProfileViewModel(
                dataComponent.parseProfile(), dataComponent.bouncer(), dataComponent.video(), dataComponent.profile(), rxSchedulers.get(),
                appSpecifics(), (SnsClock) clockProvider.get(), dataComponent.config(), dataComponent.snsLeaderboards(),
                dataComponent.levels(), dataComponent.nextDate(), dataComponent.nextGuest(), dataComponent.relations(),
                SnsLiveModule.provideSnsFeatures(features.get()),
                new io.wondrous.sns.broadcast.ReportBroadcasterUseCase(dataComponent.config(), dataComponent.video()),
                new io.wondrous.sns.streamersubscription.IsUserSubscribedToCurrentUserUseCase(dataComponent.subscriptions(), dataComponent.profile()),
                getTrackerSet(), dataComponent.subscriptions(), dataComponent.inventory()));
        return providers;
    }

    /**
     * The favorites push nag card's use case over the push settings, the library's preferences and
     * the clock.
     */
    private FavoritesPushNagCardUseCase favoritesPushNagCardUseCase() {
        FavoritesPushRemoteSettingsUseCase settingsUseCase = new FavoritesPushRemoteSettingsUseCase(
                dataComponent.pushNotificationsRepository(), dataComponent.config(), dataComponent.profile());
        return new FavoritesPushNagCardUseCase(settingsUseCase, preferences(), (SnsClock) clockProvider.get());
    }

    /**
     * One tracker that forwards to every tracker the app module gives.
     */
    /**
     * The modern mini profile dialog's members: the gifts and config repositories, the shared view
     * model factory, and the host app's specifics and economy manager.
     */
    public void inject(MiniProfileDialogFragment fragment) {
        SnsAppModule module = (SnsAppModule) appModule;
        fragment.mGiftsRepository = dataComponent.gifts();
        fragment.mConfigRepository = dataComponent.config();
        fragment.mViewModelFactory = viewModelFactory.get();
        fragment.mAppSpecifics = module.appSpecifics;
        fragment.mEconomyManager = module.getEconomyManager();
    }

    public void inject(MysteryWheelDropRateDialog dialog) {
        dialog.factory = viewModelFactory.get();
    }

    public void inject(SnapchatSharingFabFragment fragment) {
        SnsAppSpecifics appSpecifics = ((SnsAppModule) appModule).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        fragment.viewModelFactory = viewModelFactory.get();
        fragment.appSpecifics = appSpecifics;
        fragment.features = SnsLiveModule.provideSnsFeatures(features.get());
    }

    /**
     * The library's broadcast tracker: each broadcast call goes to the trackers that turn it into
     * tracking events, here the one over the app's tracker set. One for the app, since it times
     * the viewed broadcast.
     */
    public BroadcastTracker broadcastTracker() {
        return broadcastTrackerProvider.get();
    }

    public SnsSoundManager soundManager() {
        return soundManagerProvider.get();
    }

    /**
     * A new feed component over this one on each call.
     */
    public LiveFeedComponent feedComponent() {
        return new LiveFeedComponentImpl(this);
    }

    /**
     * A new next date component over this one on each call.
     */
    public NextDateComponent nextDateComponent() {
        return new NextDateComponentImpl(this);
    }

    /**
     * A new streamer bonus component over this one on each call.
     */
    public StreamerBonusComponent streamerBonusComponent() {
        return new StreamerBonusComponentImpl(this);
    }

    public SnsTracker getTrackerSet() {
        return SnsLiveModule_ProvidesSnsTrackerFactory.provideSnsTracker(appModule.getFromCore());
    }

    public SnsTracker tracker() {
        return getTrackerSet();
    }

    /**
     * The tracker set again, under the name the fans list reads.
     */
    public SnsTracker sessionHolder() {
        return getTrackerSet();
    }

    /**
     * The one mini profile builder of the library.
     */
    public MiniProfileManager getMiniProfileManager() {
        return MiniProfileFactory.INSTANCE;
    }

    public MiniProfileManager miniProfileManager() {
        return getMiniProfileManager();
    }

    /**
     * Opens the broadcast screen as a viewer for the params a screen built: one stream, a stream
     * within a list, or a stream picked from the discover feed.
     */
    public LiveBroadcastNavigator getLiveBroadcastNavigator() {
        return (context, data, params) -> {
            LiveBroadcastIntentBuilder builder = new LiveBroadcastIntentBuilder(context, (SnsAppSpecifics) coreServiceProvider.get());
            Intent intent = builder.intent;
            if (params instanceof ViewLiveBroadcastInListParams) {
                ViewLiveBroadcastInListParams list = (ViewLiveBroadcastInListParams) params;
                intent.putStringArrayListExtra("broadcast_ids", new java.util.ArrayList<>(list.getStreamIds()));
                intent.putExtra("starting_position", list.getPosition());
                builder.setSource(list.getSource());
                intent.putExtra("filters", list.getSearchFilters());
                intent.putExtra("broadcast_view_event_info", list.getFromPushEvent());
                intent.putExtras(list.getExtras());
            } else if (params instanceof ViewLiveDiscoverBroadcastParams) {
                ViewLiveDiscoverBroadcastParams discover = (ViewLiveDiscoverBroadcastParams) params;
                builder.setBroadcastId(discover.getStreamId());
                builder.setSource(discover.getSource());
                intent.putExtra("filters", discover.getSearchFilters());
                intent.putExtra("broadcast_view_event_info", discover.getFromPushEvent());
                intent.putExtras(discover.getExtras());
            } else {
                ViewLiveBroadcastParams single = (ViewLiveBroadcastParams) params;
                builder.setBroadcastId(single.getStreamId());
                builder.setSource(single.getSource());
                intent.putExtra("filters", single.getSearchFilters());
                intent.putExtra("broadcast_view_event_info", single.getFromPushEvent());
                intent.putExtras(single.getExtras());
            }
            if (data != null) {
                intent.setData(data);
            }
            context.startActivity(builder.build());
        };
    }

    /**
     * The one streamer profile launcher of the library.
     */
    public StreamerProfileLauncher getStreamerProfileManager() {
        return StreamerProfileLauncher.INSTANCE;
    }

    /**
     * The library's shared preferences file, the same one its preference classes open by name.
     */
    public SharedPreferences preferences() {
        return application.getSharedPreferences("PreferenceHelper", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences();
    }

    public SharedPreferences sharedPreferences() {
        return preferences();
    }

    /**
     * A verification flow runner for one screen, over the verification component's navigator and
     * repository, or SnsLive's default ones without it.
     */
    private VerificationManager verificationManager() {
        if (verificationComponent != null) {
            return new VerificationManager(verificationComponent.navigator(), verificationComponent.repository());
        }
        return new VerificationManager(VerificationNavigatorImpl.instance(), VerificationRepositoryImpl.instance());
    }

    /**
     * The host app's specifics, as the app module holds them.
     */
    private SnsAppSpecifics appSpecifics() {
        SnsAppSpecifics appSpecifics = ((SnsAppModule) appModule).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        return appSpecifics;
    }

    /**
     * The host app's image loader, as the app module holds it.
     */
    private io.wondrous.sns.ImageLoader imageLoader() {
        io.wondrous.sns.ImageLoader imageLoader = ((SnsAppModule) appModule).imageLoader;
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        return imageLoader;
    }

    /**
     * What the service locator's startup registers from this component: the host's image loader,
     * the tracker as the library's logger, the host's specifics and the recharge flow's component.
     */
    public io.wondrous.sns.ImageLoader getImageLoader() {
        return imageLoader();
    }

    /**
     * The host's image loader as the library's own loader type: SnsLiveComponentBuilder hands the
     * module an SnsImageLoaderDelegate.
     */
    private io.wondrous.sns.SnsImageLoader snsImageLoader() {
        return (io.wondrous.sns.SnsImageLoader) imageLoader();
    }

    public SnsLogger getLogger() {
        return getTrackerSet();
    }

    public SnsAppSpecifics getAppSpecifics() {
        return appSpecifics();
    }

    public RechargeFlowComponent getRechargeFlowComponent() {
        return rechargeFlowComponentProvider.get();
    }

    /**
     * The screen's own view model of the given type, made by the given provider the first time the
     * screen asks for it.
     */
    private static <T extends ViewModel> T viewModel(ViewModelStoreOwner owner, Class<T> type, Provider<ViewModel> maker) {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> providers = Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(type, maker);
        return new ViewModelProvider(owner, new ViewModelFactory(providers)).get(type);
    }

    /**
     * For the members this graph has no binding for yet (or cannot reach): injecting them fails
     * at once instead of leaving the fields unset.
     */
    private static UnsupportedOperationException unbound(String target, String what) {
        return new UnsupportedOperationException(target + ": no binding in the live graph for " + what);
    }

    /**
     * A new fragment graph over this one for the fragment the builder is given.
     */
    @Override
    public SnsFragmentComponent.Builder fragmentComponentBuilder() {
        return new SnsFragmentComponent.Builder() {
            private Fragment fragment;

            @Override
            public SnsFragmentComponent.Builder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public SnsFragmentComponent build() {
                dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                return new SnsFragmentComponentImpl(SnsDiComponent.this, fragment);
            }
        };
    }

    @Override
    public SnsActivityComponent.Builder activityComponentBuilder() {
        return new SnsActivityComponentImpl.Builder(this);
    }

    /**
     * The live filters screen's graph: the host app's specifics, the shared view model factory
     * and the profile repository.
     */
    @Override
    public SnsFiltersComponent filtersComponent() {
        return fragment -> {
            fragment.appSpecifics = appSpecifics();
            fragment.viewModelFactory = viewModelFactory.get();
            fragment.profileRepository = dataComponent.parseProfile();
        };
    }

    /**
     * Each live broadcast's graph; it declares no members of its own.
     */
    @Override
    public SnsLiveBroadcastComponent.Builder liveBroadcastComponentBuilder() {
        return () -> new SnsLiveBroadcastComponent() {
        };
    }

    @Override
    public LiveToolsComponent toolsComponent() {
        return new LiveToolsComponentImpl(this);
    }

    /**
     * The browse grid's live preview manager, loading through the default preview loader over the
     * config repository.
     */
    @Override
    public LivePreviewManager livePreviewManager() {
        return new LivePreviewManager(new DefaultLivePreviewLoadManager(dataComponent.config()));
    }

    @Override
    public BlockedUsersComponent blockedUsersComponent() {
        return fragment -> {
            fragment.imageLoader = imageLoader();
            fragment.featureTheme = new SnsFeatureTheme(sns.core.R.attr.snsBlockedUsersTheme,
                    sns.core.R.style.Sns_MultiStateView_BlockedUsersListFragment);
            // The list's view model over the relations repository, with its own page source.
            RelationsRepository relations = dataComponent.relations();
            fragment.viewModel = viewModel(fragment, BlockedUsersViewModel.class,
                    () -> new BlockedUsersViewModel(relations, rxSchedulers.get(), appSpecifics(),
                            new BlockedUsersDataSource.Factory(relations), dataComponent.config()));
        };
    }

    /**
     * The stream-history screens' graph: the overview sheets and the top gifters view as the
     * stream overview component fills them; the history list also gets the host's specifics, the
     * navigation factory, the features and its own view model over the history repository.
     */
    @Override
    public StreamHistoryComponent streamHistoryComponent() {
        StreamOverviewComponentImpl overview = new StreamOverviewComponentImpl(this);
        return new StreamHistoryComponent() {
            @Override
            public void inject(TopGiftersView view) {
                overview.inject(view);
            }

            @Override
            public void inject(StreamHistoryFragment fragment) {
                fragment.viewModelFactory = viewModelFactory.get();
                fragment.miniProfileManager = getMiniProfileManager();
                fragment.appSpecifics = appSpecifics();
                fragment.navFactory = navFactory.get();
                fragment.snsFeatures = SnsLiveModule.provideSnsFeatures(features.get());
                fragment.viewModel = StreamHistoryViewModelProvider.provideViewModel(fragment,
                        new ViewModelAssistedFactory(() -> new StreamHistoryViewModel(dataComponent.streamHistory(),
                                dataComponent.config(), dataComponent.parseProfile())));
            }

            @Override
            public void inject(StreamViewersFragment fragment) {
                overview.inject(fragment);
            }

            @Override
            public void inject(StreamTopGiftersFragment fragment) {
                overview.inject(fragment);
            }

            @Override
            public void inject(StreamNewFansFragment fragment) {
                overview.inject(fragment);
            }

            @Override
            public void inject(StreamNoDiamondsFragment fragment) {
                overview.inject(fragment);
            }
        };
    }

    /**
     * The upcoming shows screens' graph: the activity declares no injected members; the list is
     * filled as inject(UpcomingShowsFragment) fills it.
     */
    @Override
    public UpcomingShowsComponent upcomingShowsComponent() {
        return new UpcomingShowsComponent() {
            @Override
            public void inject(UpcomingShowsActivity activity) {
            }

            @Override
            public void inject(UpcomingShowsFragment fragment) {
                SnsDiComponent.this.inject(fragment);
            }
        };
    }

    @Override
    public SnsAppInitializer initializer() {
        return appInitializerProvider.get();
    }

    /**
     * The interstitials the host app shows: the safety pledge, when the config turns it on and
     * its wait has passed, over the library's preferences and clock.
     */
    @Override
    public TmgInterstitials interstitials() {
        SnsClock clock = (SnsClock) clockProvider.get();
        SafetyPledgeSeenPreference seenPreference = new SafetyPledgeSeenPreference(preferences(), clock);
        SafetyPledgeStartTimePreference startTimePreference = new SafetyPledgeStartTimePreference(preferences(), seenPreference, clock);
        return new TmgInterstitials(new SafetyPledgeInterstitial(SnsLiveModule.provideSnsFeatures(features.get()),
                dataComponent.config(), startTimePreference, seenPreference));
    }

    @Override
    public void inject(SnapchatSharingOverlayFragment fragment) {
        fragment.appSpecifics = appSpecifics();
        fragment.viewModelFactory = viewModelFactory.get();
    }

    @Override
    public void inject(LiveFiltersActivity activity) {
        activity.mTracker = getTrackerSet();
    }

    @Override
    public void inject(LiveNotificationReceiver receiver) {
        LiveNotificationReceiver_MembersInjector.injectMVideoRepository(receiver, dataComponent.video());
        LiveNotificationReceiver_MembersInjector.injectMAppSpecifics(receiver, appSpecifics());
        LiveNotificationReceiver_MembersInjector.injectMRxTransformer(receiver, rxSchedulers.get());
    }

    @Override
    public void inject(StartLiveBroadcastForUserActivity activity) {
        StartLiveBroadcastForUserActivity_MembersInjector.injectMAppSpecifics(activity, appSpecifics());
        StartLiveBroadcastForUserActivity_MembersInjector.injectMVideoRepository(activity, dataComponent.video());
    }

    /**
     * The challenges sheet: the host app's image loader, the mini profile builder and its view
     * model over the profile, battles and config repositories.
     */
    @Override
    public void inject(BattlesChallengesFragment fragment) {
        fragment.imageLoader = imageLoader();
        fragment.profileManager = getMiniProfileManager();
        fragment.viewModel = viewModel(fragment, BattlesChallengesViewModel.class,
                () -> new BattlesChallengesViewModel_Factory(dataComponent::parseProfile, dataComponent::battles,
                        dataComponent::config, () -> rxSchedulers.get()).get());
    }

    /**
     * The loading and pending battles screens declare no injected members: there is nothing to fill.
     */
    @Override
    public void inject(BattlesLoadingFragment fragment) {
    }

    @Override
    public void inject(BattlesPendingDialog dialog) {
    }

    @Override
    public void inject(BattlesSkipDialog dialog) {
        dialog.viewModel = viewModel(dialog, BattlesSkipViewModel.class,
                () -> (BattlesSkipViewModel) new BattlesSkipViewModel_Factory(dataComponent::battles).get());
    }

    @Override
    public void inject(BattlesStartDialog dialog) {
        dialog.appSpecifics = appSpecifics();
        dialog.imageLoader = imageLoader();
        dialog.model = viewModel(dialog, BattlesStartViewModel.class,
                () -> new BattlesStartViewModel(dataComponent.battles(), dataComponent.config()));
    }

    /**
     * The tags dialog is shown in the library theme alone.
     */
    @Override
    public void inject(BattlesTagDialog dialog) {
        dialog.snsTheme = new SnsFeatureTheme(0, 0);
        dialog.model = viewModel(dialog, BattlesTagViewModel.class,
                () -> new BattlesTagViewModel(dataComponent.battles(), dataComponent.config()));
    }

    /**
     * Through a fragment graph over this one, as the fragment itself does.
     */
    @Override
    public void inject(BouncersFragment fragment) {
        new SnsFragmentComponentImpl(this, fragment).bouncersComponent().inject(fragment);
    }

    @Override
    public void inject(BroadcastEndStreamerFragment fragment) {
        fragment.appSpecifics = appSpecifics();
        fragment.viewModelFactory = viewModelFactory.get();
        fragment.imageLoader = snsImageLoader();
        fragment.videoRepository = dataComponent.video();
        fragment.tracker = getTrackerSet();
        fragment.features = SnsLiveModule.provideSnsFeatures(features.get());
        fragment.liveFlags = SnsLiveModule.provideLiveFlags();
    }

    @Override
    public void inject(GuestRequestsFragment fragment) {
        throw unbound("GuestRequestsFragment", "the fragment's members");
    }

    @Override
    public void inject(BroadcastStartFragment fragment) {
        fragment.viewModelFactory = viewModelFactory.get();
    }

    @Override
    public void inject(BroadcastUnsupportedFragment fragment) {
        fragment.imageLoader = snsImageLoader();
        fragment.viewModelFactory = viewModelFactory.get();
        fragment.appSpecifics = appSpecifics();
        fragment.navigationControllerFactory = navFactory.get();
    }

    @Override
    public void inject(ChallengesStartDialog dialog) {
        dialog.viewModelFactory = viewModelFactory.get();
    }

    /**
     * The treasure drop panel and its confirmation dialog: the view model factory and, for the
     * panel, the economy manager its balance and recharge buttons use.
     */
    public void inject(io.wondrous.sns.treasuredrop.TreasureDropFragment fragment) {
        io.wondrous.sns.treasuredrop.TreasureDropFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory.get());
        io.wondrous.sns.treasuredrop.TreasureDropFragment_MembersInjector.injectEconomyManager(fragment,
                appSpecifics().getEconomyManager());
    }

    public void inject(io.wondrous.sns.ui.fragments.TreasureDropDialogFragment dialog) {
        io.wondrous.sns.ui.fragments.TreasureDropDialogFragment_MembersInjector.injectViewModelFactory(dialog, viewModelFactory.get());
    }

    @Override
    public void inject(RechargeBottomSheet dialog) {
        dialog.configRepository = dataComponent.config();
        dialog.economyManager = ((SnsAppModule) appModule).getEconomyManager();
        dialog.snsAppSpecifics = appSpecifics();
    }

    @Override
    public void inject(AnimatingGiftMessagesView view) {
        view.imageLoader = snsImageLoader();
    }

    @Override
    public void inject(ContentGuidelinesFragment fragment) {
    }

    @Override
    public void inject(ConversationInputFragment fragment) {
    }

    /**
     * The fragment factory of the library's own screens: the fragments a screen's layout names
     * (the cash reward page) come from their components, any other through the plain factory.
     */
    public FragmentFactory fragmentFactory() {
        Map<Class<? extends Fragment>, Provider<Fragment>> providers = new LinkedHashMap<>();
        providers.put(sns.cashreward.CashRewardFragment.class, () -> sns.cashreward.CashRewardComponent.Companion.builder()
                .config(dataComponent.config()).build().createCashRewardFragment());
        return sns.androidx.fragment.CompositeFragmentFactory.of(new sns.dagger.fragment.SnsDaggerFragmentFactory(providers));
    }

    /**
     * The purchasable menus' collaborators; their pages are made by the plain fragment factory.
     */
    @Override
    public void inject(AbsPurchasableMenuDialogFragment.Dependencies dependencies) {
        dependencies.imageLoader = imageLoader();
        dependencies.economyManager = ((SnsAppModule) appModule).getEconomyManager();
        dependencies.viewModelFactory = viewModelFactory.get();
        dependencies.tracker = getTrackerSet();
        dependencies.mysteryWheelDoNotShowPreference = new MysteryWheelDoNotShowPreference(preferences());
        dependencies.clock = (SnsClock) clockProvider.get();
        dependencies.fragmentFactory = new FragmentFactory();
    }

    /** The gestures menu's model over the gesture unlockables, their downloads and the saved picks. */
    @Override
    public void inject(GesturesDialogFragment fragment) {
        fragment.viewModel = viewModel(fragment, GesturesViewModel.class, () -> (ViewModel) new GesturesViewModel_Factory(unlockablesDownloadManagerProvider,
                gesturesPreferenceHelperProvider, dataComponent::gifts, dataComponent::inventory, dataComponent::config).get());
    }

    @Override
    public void inject(UnlockablesDialogFragment fragment) {
        fragment.unlockablesDiskCacheCleaner = new UnlockablesDiskCacheCleaner(dataComponent.config(), application,
                (SnsClock) clockProvider.get(), new GesturesPreferenceHelper(application));
    }

    /**
     * The follower blast dialog is shown in the library theme alone; its view model comes from
     * the follower blast provider.
     */
    @Override
    public void inject(FollowerBlastDialogFragment fragment) {
        fragment.snsTheme = new SnsFeatureTheme(0, 0);
        fragment.viewModel = viewModel(fragment, FollowerBlastViewModel.class, () -> (ViewModel) followerBlastProvider.get());
    }

    /**
     * The followers lists' members; the theme stays unset, so the lists use the default one.
     */
    @Override
    public void inject(AbsFollowersFragment fragment) {
        fragment.viewModelFactory = viewModelFactory.get();
        fragment.startBroadcastViewModel = FollowingViewModels.startBroadcastViewModel(fragment, new ViewModelAssistedFactory(startBroadcastProvider));
        fragment.imageLoader = imageLoader();
        fragment.miniProfileViewManager = getMiniProfileManager();
        fragment.appSpecifics = appSpecifics();
        fragment.navFactory = navFactory.get();
    }

    /**
     * Through the following list's own component, over a fragment graph for it.
     */
    @Override
    public void inject(FollowingFragment fragment) {
        new FollowingComponentImpl(this, new SnsFragmentComponentImpl(this, fragment)).inject(fragment);
    }

    @Override
    public void inject(StreamerLevelsInfoDialog dialog) {
    }

    @Override
    public void inject(LevelProfileBadgeView badge) {
        badge.imageLoader = imageLoader();
        badge.appSpecifics = appSpecifics();
    }

    @Override
    public void inject(NearbyMarqueeFragment fragment) {
        fragment.imageLoader = snsImageLoader();
        fragment.viewModelFactory = viewModelFactory.get();
        fragment.appSpecifics = appSpecifics();
        fragment.navigationControllerFactory = navFactory.get();
    }

    @Override
    public void inject(MediaSelectorFragment fragment) {
        fragment.viewModelFactory = viewModelFactory.get();
    }

    @Override
    public void inject(LegacyMiniProfileDialogFragment fragment) {
        fragment.mAppSpecifics = appSpecifics();
        fragment.mImageLoader = snsImageLoader();
        fragment.mBroadcastTracker = broadcastTrackerProvider.get();
        fragment.mTracker = getTrackerSet();
        fragment.mFeatures = SnsLiveModule.provideSnsFeatures(features.get());
        // The base dialog's members, as the modern dialog gets them (its view model comes from them).
        fragment.mGiftsRepository = dataComponent.gifts();
        fragment.mConfigRepository = dataComponent.config();
        fragment.mViewModelFactory = viewModelFactory.get();
        fragment.setMAppSpecifics(appSpecifics());
        fragment.mEconomyManager = ((SnsAppModule) appModule).getEconomyManager();
    }

    @Override
    public void inject(GooglePaymentScreen fragment) {
    }

    @Override
    public void inject(PollsStartDialog fragment) {
        fragment.viewModelFactory = viewModelFactory.get();
    }

    @Override
    public void inject(SnsRewardsView view) {
        view.imageLoader = imageLoader();
    }

    @Override
    public void inject(BattlesView view) {
        view.imageLoader = imageLoader();
        view.appSpecifics = appSpecifics();
        view.liveBroadcastTooltipsHelper = (LiveBroadcastTooltipsHelper) tooltipsHelperProvider.get();
    }

    /**
     * The fans list takes its members from this graph itself in onCreate (SnsLiveLookup): there is
     * nothing left to fill.
     */
    @Override
    public void inject(BroadcastFansFragment fragment) {
    }

    /**
     * The fans list fills its own members from this component in onCreate.
     */
    @Override
    public void inject(FansFragment fragment) {
    }

    @Override
    public void inject(FansTabFragment fragment) {
        FansTabFragmentInjector.setViewModelFactory(fragment, viewModelFactory.get());
        FansTabFragmentInjector.setAppSpecifics(fragment, appSpecifics());
        FansTabFragmentInjector.setConfigRepository(fragment, dataComponent.config());
    }

    @Override
    public void inject(PhotoPickerFragment fragment) {
        fragment.imageLoader = snsImageLoader();
    }

    @Override
    public void inject(BotwCongratsDialogFragment.Companion companion) {
    }

    @Override
    public void inject(BotwCongratsDialogFragment dialog) {
    }

    @Override
    public void inject(ContentWarningDialogFragment dialog) {
        dialog.profileRepository = dataComponent.parseProfile();
        dialog.appSpecifics = appSpecifics();
    }

    @Override
    public void inject(ViewerOverflowMenuView view) {
    }

    @Override
    public void inject(AnimationsDisplayManager manager) {
        manager.soundManager = soundManager();
        manager.logger = getTrackerSet();
    }

    /**
     * The upcoming shows list's members: the shows from the upcoming shows repository, the data
     * component's video, follow, profile and config repositories, the configurable mini profile
     * manager, the host's image loader and the tracker.
     */
    @Override
    public void inject(UpcomingShowsFragment fragment) {
        if (upcomingShowsRepositoryProvider == null) {
            throw unbound("UpcomingShowsFragment", "UpcomingShowsRepository (the builder was given no Parse data component)");
        }
        fragment.appSpecifics = appSpecifics();
        fragment.upcomingShowsRepository = upcomingShowsRepositoryProvider.get();
        fragment.videoRepository = dataComponent.video();
        fragment.followRepository = dataComponent.follow();
        fragment.profileRepository = dataComponent.parseProfile();
        fragment.configRepository = dataComponent.config();
        fragment.miniProfileViewManager = ConfigurableMiniProfileFragmentManager.instance;
        fragment.imageLoader = snsImageLoader();
        fragment.tracker = getTrackerSet();
    }

    @Override
    public void inject(RequestPermissionsFragment fragment) {
        fragment.snsAppSpecifics = appSpecifics();
        fragment.navigationControllerFactory = navFactory.get();
        fragment.configRepository = dataComponent.config();
    }

    @Override
    public void inject(SolicitVerificationFragment fragment) {
        fragment.appSpecifics = appSpecifics();
        fragment.verificationManager = verificationManager();
    }

    @Override
    public void inject(VerificationBadgeExplanationDialogFragment dialog) {
        dialog.appSpecifics = appSpecifics();
        dialog.verificationManager = verificationManager();
    }

    @Override
    public void inject(VerificationBadgeIntroDialogFragment dialog) {
        dialog.appSpecifics = appSpecifics();
        dialog.verificationManager = verificationManager();
    }

    @Override
    public void inject(LivenessFlowFragment fragment) {
    }

    /**
     * The terms screen in the verification theme, with the view model its activity's flow shares,
     * over the verification repository and the flow type the activity was started with (the badge
     * flow when it names none).
     */
    @Override
    public void inject(VerificationTermsFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        Object extra = activity.getIntent().getSerializableExtra(LivenessFlowActivity.EXTRA_FLOW_TYPE);
        VerificationFlowType flowType = extra instanceof VerificationFlowType ? (VerificationFlowType) extra : VerificationFlowType.FOR_BADGE;
        VerificationRepository repository = verificationComponent != null ? verificationComponent.repository() : VerificationRepositoryImpl.instance();
        fragment.snsTheme = VerificationTheme.theme();
        fragment.viewModel = VerificationTermsComponent.TermsModule.providesVerificationTermsViewModel(activity,
                new ViewModelAssistedFactory(() -> new VerificationTermsViewModel(repository, flowType)));
    }

    @Override
    public void inject(VipNotificationDialogFragment dialog) {
        dialog.factory = viewModelFactory.get();
        dialog.economyManager = appSpecifics().getEconomyManager();
    }

    @Override
    public void inject(VipSettingsDialogFragment dialog) {
        dialog.factory = viewModelFactory.get();
    }

    /**
     * A helper over this component; the caller sets its primary (the fragment) before it creates
     * the fragment component.
     */
    public ServiceDispatcher createSessionHelper() {
        return new ServiceDispatcher(this);
    }
}
