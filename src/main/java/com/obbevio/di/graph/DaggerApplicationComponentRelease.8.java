package com.obbevio.di.graph;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.fragment.app.FragmentActivity;
import com.obbevio.ads.AdInlineHelper;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.natives.header.NativeAdFactory;
import com.obbevio.ads.pool.MrecPool;
import com.obbevio.ads.singleton.NativeBottomBannerAd;
import com.obbevio.ads.singleton.SingletonBannerContainerLayout;
import com.obbevio.api.v1.TaggedApi;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesTaggedAuthAgnosticApiFactory;
import com.obbevio.api.v1.di.TaggedApiComponent;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.logger.TaggedApiLogger;
import com.obbevio.authentication.AppLogoutManager;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.BillingRepo;
import com.obbevio.di.graph.module.BindingContentProviderModule_TaggedProvider;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.ActivityUserLocalComponent;
import com.obbevio.di.graph.user.activity.ActivityUserModule;
import com.obbevio.di.graph.user.activity.ActivityUserModule_ActivityFactory;
import com.obbevio.di.graph.user.activity.fragment1.Fragment1UserComponent;
import com.obbevio.di.graph.user.activity.fragment1.Fragment1UserLocalComponent;
import com.obbevio.di.graph.user.activity.fragment1.Fragment1UserLocalModule_ProvidesCasprAdapterFactory;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserComponent;
import com.obbevio.di.graph.user.module.UserAdsModule;
import com.obbevio.di.graph.user.module.UserNavigationModule;
import com.obbevio.di.graph.user.module.UserNavigationModule_ProvideNavigatorFactory;
import com.obbevio.di.graph.user.module.UserNavigationModule_ProvideStreamPublishNavigatorFactory;
import com.obbevio.di.graph.user.module.UserPreferenceModule;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.fcm.FcmManager;
import com.obbevio.fcm.FcmRegistrationIntentService;
import com.obbevio.live.browse.view.StreamBrowseComponent;
import com.obbevio.live.stream.gifts.StreamGiftComponent;
import com.obbevio.live.stream.play.flow.StreamPlayFlowComponent;
import com.obbevio.live.stream.play.live.hud.StreamLiveHudComponent;
import com.obbevio.live.stream.play.live.player.StreamLivePlayerComponent;
import com.obbevio.live.stream.play.live.summary.StreamLiveSummaryComponent;
import com.obbevio.live.stream.profile.StreamProfileComponent;
import com.obbevio.live.stream.publish.summary.StreamPublishSummaryComponent;
import com.obbevio.live.stream.viewers.StreamViewersComponent;
import com.obbevio.live.widget.StreamStatusView;
import com.obbevio.model.alerts.AlertCounts;
import com.obbevio.model.alerts.FriendRequestAlert;
import com.obbevio.model.alerts.MeetmeLikesAlert;
import com.obbevio.model.alerts.MeetmeMatchesAlert;
import com.obbevio.model.pets.PetsRankingsFilterPreference;
import com.obbevio.navigation.Navigator;
import com.obbevio.navigation.StreamPlayNavigator;
import com.obbevio.navigation.StreamPublishNavigator;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.pets.config.UserPetConfigPreference;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserAlertForceRefreshTimestampPref;
import com.obbevio.preferences.user.UserBoostExpiringInSecPref;
import com.obbevio.preferences.user.UserCountryCodePref;
import com.obbevio.preferences.user.UserFcmAppVersionPref;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;
import com.obbevio.preferences.user.UserMeetMeUndoOnboardPref;
import com.obbevio.preferences.user.UserMeetMeUndoPlayerPref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.prompt.PromptExperimentsMap;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.TaggedProviderComponent;
import com.obbevio.service.BindingServiceModule_AnnouncementsService;
import com.obbevio.service.BindingServiceModule_MeetmeLocalService;
import com.obbevio.service.helpers.SyncProfile;
import com.obbevio.service.interfaces.ILoggerService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.service.interfaces.ISettingsService;
import com.obbevio.settings.CcpaSettingsFragment;
import com.obbevio.settings.EmailSettingsFragment;
import com.obbevio.settings.MeetmePetsEmailSettingsFragment;
import com.obbevio.settings.VideoCallSettingsViewModel;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.store.lifecycles.GooglePlayLifeCycle;
import com.obbevio.util.analytics.base.EventLoggers;
import com.obbevio.util.analytics.base.Loggers;
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTracker;
import com.obbevio.util.analytics.prompt.PromptLogger;
import com.obbevio.util.analytics.prompt.StatLogger;
import com.obbevio.util.image.BitmapCache;
import com.obbevio.util.sync.VipSync;
import com.obbevio.view.user.UserLayoutDelegate;
import com.selvetor.sns.features.SnsFeatures;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsLive;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.configurations.HeartbeatConfig;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.MediaRepository;
import io.wondrous.sns.data.RewardRepository;
import io.wondrous.sns.data.VideoCallRepository;
import io.wondrous.sns.data.di.TmgDataComponent;
import io.wondrous.sns.di.VerificationComponent;
import io.wondrous.sns.rewards.ironsource.IronsourceRewardProvider;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * This is the root graph; its provider fields are app-wide. The user, activity and fragment
 * components are inner classes, so they read these fields directly instead of receiving copies.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
  public final Application application;

  public Provider<Application> applicationProvider;

  public Provider<Context> contextProvider;

  public Provider<Executor> executorProvider;

  public Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;

  public Provider<GlobalPreferences> globalPreferencesProvider;

  public Provider<AuthenticationManager> authenticationManagerProvider;

  public Provider<Endpoint> endpointProvider;

  public Provider<String> stringProvider;

  public Provider<NetworkManager> networkManagerProvider;

  public Provider<CasprAdapter> casprAdapterProvider;

  public Provider<ExperimentsManager> experimentsManagerProvider;

  public Provider<StatLogger> statLoggerProvider;

  public Provider<PromptExperimentsMap> promptExperimentsMapProvider;

  public Provider<PromptLogger> promptLoggerProvider;

  public Provider<ILoggerService> loggerServiceProvider;

  public Provider<String> deviceId;

  public Provider<Loggers> loggersProvider;

  public Provider<TaggedApiLogger> taggedApiLoggerProvider;

  public Provider<TaggedApiComponent> taggedApiComponentProvider;

  public Provider<TaggedApi> taggedApiProvider;

  public Provider<StreamExperiments> streamExperimentsProvider;

  public Provider<BitmapCache> bitmapCacheProvider;

  public Provider<Endpoint> apiEndpointProvider;

  public Provider<IMessagesService> messagesServiceProvider;

  public Provider<BindingServiceModule_AnnouncementsService.AnnouncementsServiceSubcomponent.Factory> announcementsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_MeetmeLocalService.MeetmeLocalServiceSubcomponent.Factory> meetmeLocalServiceSubcomponentFactoryProvider;

  public Provider<BindingContentProviderModule_TaggedProvider.TaggedProviderSubcomponent.Factory> taggedProviderSubcomponentFactoryProvider;

  public Provider<EventLoggers> eventLoggersProvider;

  public Provider<CleverTapTracker> cleverTapTrackerProvider;

  public Provider<VipSync> vipSyncProvider;

  public Provider<TaggedApiConverter> taggedApiConverterProvider;

  /**
   * This is the per-account graph, nested in the application component so it can read app-wide
   * providers through DaggerApplicationComponentRelease.this. Its provider fields belong to this
   * instance, so two user components never share them.
   */
  public final class UserComponentReleaseImpl implements UserComponentRelease {

    public final String accountId;

    public Provider<String> accountIdProvider;

    public Provider<ContractFacade> contractFacadeProvider;

    public Provider<UserPreferences> userPreferencesProvider;

    public Provider<UserFcmRegistrationIdPref> userFcmRegistrationIdPrefProvider;

    public Provider<UserFcmAppVersionPref> userFcmAppVersionPrefProvider;

    public Provider<FcmManager> fcmManagerProvider;

    public Provider<SQLiteOpenHelper> sqliteOpenHelperProvider;

    public Provider<TaggedProviderComponent> taggedProviderComponentProvider;

    public Provider<TmgEconomyApi> tmgEconomyApiProvider;

    public Provider<BillingRepo> billingRepoProvider;

    public Provider<SnsEconomyManagerTagged> snsEconomyManagerProvider;

    public Provider<HeartbeatConfig> heartbeatConfigProvider;

    public Provider<SnsAppSpecificsTagged> snsAppSpecificsProvider;

    public Provider<TmgDataComponent> tmgDataComponentProvider;

    public Provider<MediaRepository> mediaRepository;

    public Provider<RewardRepository> rewardRepository;

    public Provider<IronsourceRewardProvider> ironsourceRewardProvider;

    public Provider<SnsFeatures> snsFeaturesProvider;

    public Provider<VerificationComponent> verificationComponentProvider;

    public Provider<SnsLive> snsLiveProvider;

    public Provider<AppLogoutManager> appLogoutManagerProvider;

    public Provider<GiftsRepository> giftsRepositoryProvider;

    public Provider<SyncProfile> syncProfileProvider;

    public Provider<AdIds> adIdsProvider;

    public Provider<NativeAdFactory> nativeAdFactoryProvider;

    public Provider<MrecPool> mrecPoolProvider;

    public Provider<ConfigRepository> configRepositoryProvider;

    public Provider<VideoCallRepository> videoCallRepositoryProvider;

    /**
     * A static method has no enclosing instance, so it reaches user and application providers
     * through the instance argument. Nothing is cached; the module runs on every call.
     */
    public static UserAlertForceRefreshTimestampPref alertForceRefreshTimestampPref(UserComponentReleaseImpl instance) {
      UserAlertForceRefreshTimestampPref result = UserPreferenceModule.provideAlertForceRefreshTimestampPref(instance.userPreferencesProvider.get());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    public static AdInlineHelper adInlineHelper(UserComponentReleaseImpl instance) {
      // This combines the app-wide experiments manager with the user-scoped MREC pool. It goes
      // through applicationComponent() because static code cannot use
      // DaggerApplicationComponentRelease.this.
      AdInlineHelper result = UserAdsModule.provideAdInlineHelper(instance.applicationComponent().experimentsManagerProvider.get(), instance.mrecPoolProvider.get());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    public static UserMeetMeUndoPlayerPref meetMeUndoPlayerPref(UserComponentReleaseImpl instance) {
      UserMeetMeUndoPlayerPref result = UserPreferenceModule.provideMeetMeUndoPlayerPref(instance.applicationComponent().contextProvider.get(), instance.userPreferencesProvider.get(), instance.applicationComponent().taggedApiConverterProvider.get());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    public static UserMeetMeUndoOnboardPref meetMeUndoOnboardPref(UserComponentReleaseImpl instance) {
      UserMeetMeUndoOnboardPref result = UserPreferenceModule.provideMeetMeUndoOnboardPref(instance.applicationComponent().contextProvider.get(), instance.userPreferencesProvider.get());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    /**
     * Each call returns a new builder, so builders never share state.
     */
    @Override
    public ActivityUserComponent.Builder activityComponentBuilder() {
      return new ActivityUserComponentBuilder();
    }

    @Override
    public AlertCounts alertCounts() {
      // The three alert helpers run anew on every call, in the order friend requests, matches,
      // likes. Nothing is kept between calls. If any helper or the module returns null, a
      // NullPointerException is thrown.
      AlertCounts result = UserPreferenceModule.provideAlertCounts(friendRequestAlert(), meetmeMatchesAlert(), meetmeLikesAlert());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    @Override
    public SnsAppSpecifics appSpecifics() {
      return this.snsAppSpecificsProvider.get();
    }

    @Override
    public UserBoostExpiringInSecPref boostExpiringPref() {
      UserBoostExpiringInSecPref result = UserPreferenceModule.provideBoostExpiringPref(userPreferencesProvider.get());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    @Override
    public ContractFacade contractFacade() {
      return this.contractFacadeProvider.get();
    }

    @Override
    public UserCountryCodePref countryCodePref() {
      UserCountryCodePref result = UserPreferenceModule.provideCountryCodePref(userPreferencesProvider.get());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    public final FriendRequestAlert friendRequestAlert() {
      // The three alert helpers are public and uncached. Each call invokes the module again with
      // the app context and this user's preferences.
      FriendRequestAlert result = UserPreferenceModule.provideFriendRequestAlert(DaggerApplicationComponentRelease.this.contextProvider.get(), userPreferencesProvider.get());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    @Override
    public SnsEconomyManagerTagged economyManager() {
      return this.snsEconomyManagerProvider.get();
    }

    public final MeetmeLikesAlert meetmeLikesAlert() {
      MeetmeLikesAlert result = UserPreferenceModule.provideMeetmeLikesAlert(DaggerApplicationComponentRelease.this.contextProvider.get(), userPreferencesProvider.get());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    @Override
    public FcmManager fcmManager() {
      return this.fcmManagerProvider.get();
    }

    public final MeetmeMatchesAlert meetmeMatchesAlert() {
      MeetmeMatchesAlert result = UserPreferenceModule.provideMeetmeMatchesAlert(DaggerApplicationComponentRelease.this.contextProvider.get(), userPreferencesProvider.get());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    @Override
    public GiftsRepository giftsRepo() {
      return this.giftsRepositoryProvider.get();
    }

    @Override
    public void inject(SingletonBannerContainerLayout instance) {
      // This mixes the app-wide authentication manager with the ad IDs of this user component.
      instance.authenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
      instance.adIds = adIdsProvider.get();
    }

    @Override
    public AppLogoutManager logoutManager() {
      return this.appLogoutManagerProvider.get();
    }

    @Override
    public UserPetConfigPreference petConfigPref() {
      UserPetConfigPreference result = UserPreferenceModule.providePetConfigPref(userPreferencesProvider.get(), DaggerApplicationComponentRelease.this.taggedApiConverterProvider.get());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    @Override
    public PetsRankingsFilterPreference petsRankingsPreference() {
      // The object is built directly with new, so every call returns a distinct preference object
      // over the same user preferences and converter.
      return new PetsRankingsFilterPreference(userPreferencesProvider.get(), DaggerApplicationComponentRelease.this.taggedApiConverterProvider.get());
    }

    @Override
    public UserPreferences preferences() {
      return this.userPreferencesProvider.get();
    }

    @Override
    public RewardRepository rewardRepository() {
      return this.rewardRepository.get();
    }

    @Override
    public SnsLive snsLive() {
      return this.snsLiveProvider.get();
    }

    @Override
    public SyncProfile syncProfile() {
      return this.syncProfileProvider.get();
    }

    @Override
    public TaggedProviderComponent taggedProviderComponent() {
      return this.taggedProviderComponentProvider.get();
    }

    @Override
    public UserValidationTimestampPref validationTimestampPref() {
      UserValidationTimestampPref result = UserPreferenceModule.provideValidationTimestampPref(DaggerApplicationComponentRelease.this.contextProvider.get(), userPreferencesProvider.get());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    @Override
    public VipSync vipSync() {
      return DaggerApplicationComponentRelease.this.vipSyncProvider.get();
    }

    @Override
    public void inject(NativeBottomBannerAd instance) {
      instance.adFactory = nativeAdFactoryProvider.get();
      instance.adIds = adIdsProvider.get();
    }

    @Override
    public void inject(FcmRegistrationIntentService instance) {
      // The auth-agnostic API and the interceptor each read the TaggedApiComponent provider
      // separately. Whether both reads yield one component depends on that provider.
      instance.mAuthAgnosticApi = Api1CompatModule_ProvidesTaggedAuthAgnosticApiFactory.providesTaggedAuthAgnosticApi(DaggerApplicationComponentRelease.this.taggedApiComponentProvider.get());
      instance.mAgnosticAuthInterceptor = Api1CompatModule_ProvidesFactory.provides(DaggerApplicationComponentRelease.this.taggedApiComponentProvider.get());
      // The TaggedApi comes from the application component's own helper, not from this user
      // component.
      instance.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      instance.mFcmManager = fcmManagerProvider.get();
      instance.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
    }

    /**
     * This gives the static helpers, which lack an enclosing instance, a way to name the
     * application component.
     */
    private DaggerApplicationComponentRelease applicationComponent() {
      return DaggerApplicationComponentRelease.this;
    }

    /**
     * This is the per-activity graph, built around one FragmentActivity and nested in the user
     * component, so it can use both user and application providers. Each stream component method
     * returns a new subcomponent on every call.
     */
    public final class ActivityUserComponentImpl implements ActivityUserComponent {

      public final FragmentActivity fragmentActivity;

      public Provider<FragmentActivity> fragmentActivityProvider;

      public Provider<Navigator> navigatorProvider;

      public Provider<Activity> activityProvider;

      public ActivityUserComponentImpl(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
        // This is set first because the navigator and activity factories below capture this
        // provider. InstanceFactory.create throws NullPointerException for a null activity.
        this.fragmentActivityProvider = InstanceFactory.create(fragmentActivity);
        // SingleCheck memoizes without a lock. On one thread every get() returns the same
        // Navigator, but concurrent first calls may each build one. Both stream navigators below
        // are derived from it.
        this.navigatorProvider = SingleCheck.provider(new UserNavigationModule_ProvideNavigatorFactory(fragmentActivityProvider));
        // This is not memoized: each get() runs the module method again.
        this.activityProvider = new ActivityUserModule_ActivityFactory(fragmentActivityProvider);
      }

      /**
       * Both navigators wrap the same memoized Navigator, so they act on one activity. Being
       * static, they reach the component only through the argument.
       */
      public static StreamPublishNavigator streamPublishNavigator(ActivityUserComponentImpl instance) {
        return UserNavigationModule_ProvideStreamPublishNavigatorFactory.provideStreamPublishNavigator(instance.navigatorProvider.get());
      }

      /**
       * A null from the module throws NullPointerException with the message below.
       */
      public static StreamPlayNavigator streamPlayNavigator(ActivityUserComponentImpl instance) {
        StreamPlayNavigator result = UserNavigationModule.provideStreamPlayNavigator(instance.navigatorProvider.get());
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
      }

      @Override
      public Activity activity() {
        // This reads the activity field directly rather than going through activityProvider. A
        // null from the module throws NullPointerException here instead of reaching the caller.
        Activity result = ActivityUserModule.activity(fragmentActivity);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
      }

      @Override
      public ActivityUserLocalComponent.Builder activityUserLocalComponentBuilder() {
        return new ActivityUserLocalComponentBuilder();
      }

      @Override
      public Fragment1UserComponent.Builder fragment1UserComponentBuilder() {
        return new Fragment1UserComponentBuilder();
      }

      @Override
      public FragmentUserComponent.Builder fragmentUserComponentBuilder() {
        return new FragmentUserComponentBuilder();
      }

      @Override
      public void inject(StreamStatusView view) {
        view.experimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
      }

      @Override
      public StreamPlayFlowComponent playFlowComponent() {
        return new StreamPlayFlowComponentImpl();
      }

      @Override
      public StreamBrowseComponent streamBrowseComponent() {
        return new StreamBrowseComponentImpl();
      }

      @Override
      public StreamGiftComponent streamGiftComponent() {
        return new StreamGiftComponentImpl();
      }

      @Override
      public StreamLiveHudComponent streamLiveHudComponent() {
        return new StreamLiveHudComponentImpl();
      }

      @Override
      public StreamLivePlayerComponent streamLivePlayerComponent() {
        return new StreamLivePlayerComponentImpl();
      }

      @Override
      public StreamLiveSummaryComponent streamLiveSummaryComponent() {
        return new StreamLiveSummaryComponentImpl();
      }

      @Override
      public StreamProfileComponent streamProfileComponent() {
        return new StreamProfileComponentImpl();
      }

      @Override
      public StreamPublishSummaryComponent streamPublishSummaryComponent() {
        return new StreamPublishSummaryComponentImpl();
      }

      @Override
      public StreamViewersComponent streamViewersComponent() {
        return new StreamViewersComponentImpl();
      }

      @Override
      public void inject(UserLayoutDelegate delegate) {
        delegate.experimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
      }

      @Override
      public void inject(GooglePlayLifeCycle cycle) {
      }

      /**
       * This is the per-fragment graph. activity() returns the enclosing component's activity, so
       * every fragment component under one activity component sees the same instance.
       */
      public final class Fragment1UserComponentImpl implements Fragment1UserComponent {

        public final Fragment fragment;

        public Provider<Fragment> fragmentProvider;

        public Fragment1UserComponentImpl(Fragment fragment) {
          this.fragment = fragment;
          // InstanceFactory.create throws NullPointerException for a null fragment, so
          // construction fails right away.
          this.fragmentProvider = InstanceFactory.create(fragment);
        }

        @Override
        public FragmentActivity activity() {
          return ActivityUserComponentImpl.this.fragmentActivity;
        }

        @Override
        public Fragment fragment() {
          return this.fragment;
        }

        @Override
        public Fragment1UserLocalComponent.Builder localComponentBuilder() {
          return new Fragment1UserLocalComponentBuilder();
        }

        /**
         * This is the local graph under one fragment component; it owns the CasprAdapter that the
         * settings fragments share.
         */
        public final class Fragment1UserLocalComponentImpl implements Fragment1UserLocalComponent {
          public Provider<CasprAdapter> casprAdapterProvider;

          public Fragment1UserLocalComponentImpl() {
            // The fragment and executor providers are read once here and captured by the factory.
            // Reassigning the enclosing components' provider fields later does not reach this
            // adapter.
            Fragment1UserComponentImpl fragmentComponent = Fragment1UserComponentImpl.this;
            Provider<Fragment> fragmentProvider = fragmentComponent.fragmentProvider;
            // Executor is reached through the enclosing activity, user and application components
            Provider<Executor> executorProvider = fragmentComponent.activityComponent().userComponent().rootComponent().executorProvider;
            // DoubleCheck memoizes under a lock, so one local component hands out exactly one
            // CasprAdapter. The three inject methods and settingsService() all see that same
            // adapter. A new Fragment1UserLocalComponentImpl gets a new adapter.
            this.casprAdapterProvider = DoubleCheck.provider(new Fragment1UserLocalModule_ProvidesCasprAdapterFactory(fragmentProvider, executorProvider));
          }

          /**
           * Nothing is cached here: the module runs on every call, each time over the one shared
           * adapter. Whether it returns a new service each time is up to the module.
           */
          public final ISettingsService settingsService() {
            return CasprModule_ProvideSettingsServiceFactory.provideSettingsService(casprAdapterProvider.get());
          }

          /**
           * A new view model is built on every call, so each injected fragment gets its own. The
           * SNS features, config and video call repositories come from the user component's
           * providers.
           */
          public final VideoCallSettingsViewModel videoCallSettingsViewModel() {
            return new VideoCallSettingsViewModel(UserComponentReleaseImpl.this.snsFeaturesProvider.get(),
                UserComponentReleaseImpl.this.configRepositoryProvider.get(), UserComponentReleaseImpl.this.videoCallRepositoryProvider.get());
          }

          @Override
          public Fragment fragment() {
            return Fragment1UserComponentImpl.this.fragment;
          }

          /**
           * The three settings-fragment injectors assign the same fields from the same sources. A
           * field added to one fragment type must be assigned in each injector that needs it, or
           * it stays unset. The assignments only read providers, so their order carries no
           * meaning.
           */
          @Override
          public void inject(CcpaSettingsFragment fragment) {
            fragment.mVideoCallSettingsViewModel = videoCallSettingsViewModel();
            fragment.mCasprAdapter = casprAdapterProvider.get();
            fragment.mSettingsService = settingsService();
            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            fragment.mUserPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            fragment.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
          }

          @Override
          public void inject(EmailSettingsFragment fragment) {
            fragment.mVideoCallSettingsViewModel = videoCallSettingsViewModel();
            fragment.mCasprAdapter = casprAdapterProvider.get();
            fragment.mSettingsService = settingsService();
            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            fragment.mUserPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            fragment.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
          }

          @Override
          public void inject(MeetmePetsEmailSettingsFragment fragment) {
            fragment.mVideoCallSettingsViewModel = videoCallSettingsViewModel();
            fragment.mCasprAdapter = casprAdapterProvider.get();
            fragment.mSettingsService = settingsService();
            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            fragment.mUserPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            fragment.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
          }
        }
      }
    }
  }
}
