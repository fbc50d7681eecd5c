package com.obbevio.di.graph;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.AdBanner;
import com.obbevio.ads.AdFragment;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.ads.config.inter.AdSwitchesInt;
import com.obbevio.ads.natives.header.NativeAdFactory;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.logger.TaggedApiLogger;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.billing.util.IabManager;
import com.obbevio.browse.BrowseFiltersFragment;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.BillingRepo;
import com.obbevio.data.SignupRepo;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.data.countries.CountriesRepository;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.data.store.GoldRepository;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesTracerFactory;
import com.obbevio.di.graph.module.BindingContentProviderModule_TaggedProvider;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalModule;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.source.ExperimentsSourceManager;
import com.obbevio.fcm.FcmManager;
import com.obbevio.home.hooks.BootstrapLifeCycle;
import com.obbevio.meetme.IMeetmeService;
import com.obbevio.meetme.game.MeetmeGameComponent;
import com.obbevio.messaging.base.MessagesComponent;
import com.obbevio.navigation.Navigator;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.pets.IPetsService;
import com.obbevio.pets.lock.PetLockComponent;
import com.obbevio.pets.unlock.PetUnlockComponent;
import com.obbevio.preferences.ExperimentsSyncPreference;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserFcmAppVersionPref;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;
import com.obbevio.preferences.user.UserSuperLikeTimePref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.profile.IProfileService;
import com.obbevio.profile.photos.logic.PhotoDetailComponent;
import com.obbevio.prompt.AppRatingHelper;
import com.obbevio.prompt.PromptExperimentsMap;
import com.obbevio.prompt.RelaxPrivacyHelper;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.RxContracts;
import com.obbevio.provider.TaggedProviderComponent;
import com.obbevio.rx.RxScheduler;
import com.obbevio.service.BindingServiceModule_AlertsService;
import com.obbevio.service.BindingServiceModule_AnnouncementsService;
import com.obbevio.service.BindingServiceModule_ExperimentsService;
import com.obbevio.service.BindingServiceModule_NewsfeedService;
import com.obbevio.service.BindingServiceModule_StartupService;
import com.obbevio.service.BindingServiceModule_VipService;
import com.obbevio.service.interfaces.IAlertsService;
import com.obbevio.service.interfaces.IAnnouncementsService;
import com.obbevio.service.interfaces.IBillingService;
import com.obbevio.service.interfaces.IBrowseService;
import com.obbevio.service.interfaces.IExperimentsService;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.IFriendsService;
import com.obbevio.service.interfaces.ILoggerService;
import com.obbevio.service.interfaces.ILuvService;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.service.interfaces.INewsfeedService;
import com.obbevio.service.interfaces.IPhotoUploadService;
import com.obbevio.service.interfaces.IPhotosService;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.service.interfaces.ISettingsService;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.settings.VideoCallSettingsViewModel;
import com.obbevio.settings.privacy.blocked.BlockedUsersFragment;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.sns.economy.SnsCreditsEconomy;
import com.obbevio.sns.economy.SnsCurrencyExperimentEconomy;
import com.obbevio.sns.economy.SnsGoldEconomy;
import com.obbevio.store.gold.GoldProductsInject;
import com.obbevio.store.gold.GoldProductsManager;
import com.obbevio.store.gold.convert.GoldToCreditsInject;
import com.obbevio.store.products.CurrencyLogger;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.base.EventLoggers;
import com.obbevio.util.analytics.base.Loggers;
import com.obbevio.util.analytics.prompt.PromptLogger;
import com.obbevio.util.analytics.prompt.StatLogger;
import com.obbevio.util.analytics.tagged.TaggedLogger;
import com.obbevio.util.sync.VipSync;
import com.obbevio.vip.join.VipJoinInject;
import com.selvetor.sns.features.SnsFeatures;
import dagger.internal.Preconditions;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.configurations.HeartbeatConfig;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.MediaRepository;
import io.wondrous.sns.data.VideoCallRepository;
import io.wondrous.sns.data.di.TmgDataComponent;
import io.wondrous.sns.overlays.OverlayConfig;
import io.wondrous.sns.rewards.fyber.FyberRewardProvider;
import io.wondrous.sns.rewards.ironsource.IronsourceRewardProvider;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Application-wide graph: each Provider field is read through get() only when a nested component
 * injects or builds something, so every field must be assigned before the first user component is
 * used. A field left null fails there with a NullPointerException.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
  public Provider<Application> applicationProvider;

  public Provider<Context> contextProvider;

  public Provider<Executor> executorProvider;

  public Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;

  public Provider<GlobalPreferences> globalPreferencesProvider;

  public Provider<AuthenticationManager> authenticationManagerProvider;

  public Provider<String> stringProvider;

  public Provider<Endpoint> endpointProvider;

  public Provider<NetworkManager> networkManagerProvider;

  public Provider<CasprAdapter> casprAdapterProvider;

  public Provider<IExperimentsService> experimentsServiceProvider;

  public Provider<ExperimentsSyncPreference> experimentsSyncPreferenceProvider;

  public Provider<ExperimentsSourceManager> experimentsSourceManagerProvider;

  public Provider<ExperimentsManager> experimentsManagerProvider;

  public Provider<StatLogger> statLoggerProvider;

  public Provider<AppRatingHelper> appRatingHelperProvider;

  public Provider<RelaxPrivacyHelper> relaxPrivacyHelperProvider;

  public Provider<PromptExperimentsMap> promptExperimentsMapProvider;

  public Provider<PromptLogger> promptLoggerProvider;

  public Provider<ILoggerService> loggerServiceProvider;

  public Provider<TaggedLogger> taggedLoggerProvider;

  public Provider<Loggers> loggersProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<TaggedApiLogger> taggedApiLoggerProvider;

  public Provider<ActivityReference> activityReferenceProvider;

  public Provider<IMessagesService> messagesServiceProvider;

  public Provider<BindingServiceModule_AlertsService.AlertsServiceSubcomponent.Factory> alertsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_AnnouncementsService.AnnouncementsServiceSubcomponent.Factory> announcementsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_ExperimentsService.ExperimentsServiceSubcomponent.Factory> experimentsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_NewsfeedService.NewsfeedServiceSubcomponent.Factory> newsfeedServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_StartupService.StartupServiceSubcomponent.Factory> startupServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_VipService.VipServiceSubcomponent.Factory> vipServiceSubcomponentFactoryProvider;

  public Provider<BindingContentProviderModule_TaggedProvider.TaggedProviderSubcomponent.Factory> taggedProviderSubcomponentFactoryProvider;

  public Provider<EventLoggers> eventLoggersProvider;

  public Provider<LocationRepository> locationRepositoryProvider;

  public Provider<RxScheduler> rxSchedulerProvider;

  public Provider<SignupRepo> signupRepoProvider;

  public Provider<VipSync> vipSyncProvider;

  public Provider<CountriesRepository> countriesRepository;

  public Provider<com.squareup.sqlbrite.BriteContentResolver> briteContentResolver;

  /**
   * Root Application instance, fixed for the lifetime of this graph.
   */
  public final Application application;

  /**
   * Per-account graph nested in the application graph. It reaches application providers through
   * DaggerApplicationComponentRelease.this, so it cannot outlive or move to another application
   * graph.
   */
  public final class UserComponentReleaseImpl implements UserComponentRelease {
    /**
     * Every object built below that takes an account id gets this value. Fragments injected from
     * one instance therefore all share the same account.
     */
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

    public Provider<SnsCreditsEconomy> snsCreditsEconomyProvider;

    public Provider<SnsGoldEconomy> snsGoldEconomyProvider;

    public Provider<SnsCurrencyExperimentEconomy> snsCurrencyExperimentEconomy;

    public Provider<SnsEconomyManagerTagged> snsEconomyManagerProvider;

    public Provider<HeartbeatConfig> heartbeatConfigProvider;

    public Provider<RxContracts> rxContractsProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<SnsAppSpecificsTagged> snsAppSpecificsProvider;

    public Provider<TmgDataComponent> tmgDataComponentProvider;

    public Provider<MediaRepository> mediaRepository;

    public Provider<FyberRewardProvider> fyberRewardProvider;

    public Provider<IronsourceRewardProvider> ironsourceRewardProvider;

    public Provider<OverlayConfig> overlayConfigProvider;

    public Provider<SnsFeatures> snsFeaturesProvider;

    public Provider<UserValidationTimestampPref> userValidationTimestampPrefProvider;

    public Provider<AdIds> adIdsProvider;

    public Provider<AdSwitches> adSwitchesProvider;

    public Provider<NativeAdFactory> nativeAdFactoryProvider;

    public Provider<StreamsRepo> streamsRepoProvider;

    public Provider<AdBanner> adBannerProvider;

    public Provider<AdSwitchesInt> adSwitchesIntProvider;

    public Provider<AlertsRepository> alertsRepositoryProvider;

    public Provider<ConfigRepository> configRepositoryProvider;

    public Provider<VideoCallRepository> videoCallRepositoryProvider;

    public Provider<UserSuperLikeTimePref> superLikeTimePrefProvider;

    public Provider<GoldRepository> goldRepositoryProvider;

    /**
     * Graph tied to one FragmentActivity. It sits inside a user graph, so its objects see both the
     * account and the application providers.
     */
    public final class ActivityUserComponentImpl implements ActivityUserComponent {
      public final FragmentActivity fragmentActivity;

      public Provider<FragmentActivity> fragmentActivityProvider;

      public Provider<Navigator> navigatorProvider;

      public Provider<Activity> activityProvider;

      /**
       * Graph tied to one Fragment, nested in the activity graph.
       */
      public final class FragmentUserComponentImpl implements FragmentUserComponent {
        public final Fragment fragment;

        public Provider<Fragment> fragmentProvider;

        /**
         * Innermost graph. Its casprAdapterProvider and messagesServiceProvider shadow the
         * application fields of the same names. Unqualified uses below resolve to these local
         * fields, and the outer ones need DaggerApplicationComponentRelease.this.
         */
        public final class FragmentUserLocalComponentImpl implements FragmentUserLocalComponent {
          public Provider<CasprAdapter> casprAdapterProvider;

          public Provider<IStoreService> storeServiceProvider;

          public Provider<IBillingService> billingServiceProvider;

          public Provider<IabManager> iabManagerProvider;

          public Provider<CurrencyLogger> currencyLoggerProvider;

          public Provider<IReportService> reportServiceProvider;

          public Provider<IMessagesService> messagesServiceProvider;

          public Provider<IMessagesLocalService> messagesLocalServiceProvider;

          public Provider<IFriendRequestService> friendRequestServiceProvider;

          @Override
          public Fragment fragment() {
            // Returns the enclosing graph's Fragment, the same object passed to
            // provideGoldProductsManager below.
            return FragmentUserComponentImpl.this.fragment;
          }

          /**
           * Builds a new GoldProductsManager on every call, with a new store service from
           * storeService(). Nothing is cached here, so two calls never share an instance. The
           * arguments must stay in the parameter order of provideGoldProductsManager.
           */
          public final GoldProductsManager goldProductsManager() {
            GoldProductsManager instance = FragmentUserLocalModule.provideGoldProductsManager( UserComponentReleaseImpl.this.accountId,  storeService(),  UserComponentReleaseImpl.this.contractFacadeProvider.get(),  DaggerApplicationComponentRelease.this.briteContentResolver.get(),  DaggerApplicationComponentRelease.this.rxSchedulerProvider.get(),  FragmentUserComponentImpl.this.fragment);
            // A null from the module method becomes a NullPointerException carrying this message.
            // Callers never receive null.
            return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          }

          @Override
          public GoldProductsInject.Component goldProducts() {
            // Each call returns a new sub-graph, so no state is shared between two callers.
            return new GPI_ComponentImpl();
          }

          @Override
          public GoldToCreditsInject.Component goldToCredits() {
            // Same as goldProducts(): a new sub-graph per call.
            return new GTCI_ComponentImpl();
          }

          public final IAlertsService alertsService() {
            // Built from the local casprAdapterProvider, not the application one of the same name.
            // A null result throws before it can reach a caller.
            IAlertsService instance = CasprModule.provideAlertsService( casprAdapterProvider.get());
            return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          }

          public final IFriendRequestService friendRequestService() {
            // Each call asks the module again. Only the adapter's own scoping decides whether
            // results are shared.
            IFriendRequestService instance = CasprModule.provideFriendRequestService( casprAdapterProvider.get());
            return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          }

          @Override
          public void inject(BootstrapLifeCycle target) {
            // The store service is built fresh for this injection. It is not the instance used by
            // any goldProductsManager() call.
            target.storeService = storeService();
            IBrowseService browseService = CasprModule.provideBrowseService( casprAdapterProvider.get());
            // The check comes before the assignment, so a null from the module throws and leaves
            // target.browseService unassigned.
            Preconditions.checkNotNull(browseService, "Cannot return null from a non-@Nullable @Provides method");
            target.browseService = browseService;
            IAnnouncementsService announcementsService = CasprModule.provideAnnouncementsService( casprAdapterProvider.get());
            // Same rule as for browseService: the field is written only once the module result is
            // known to be non-null.
            Preconditions.checkNotNull(announcementsService, "Cannot return null from a non-@Nullable @Provides method");
            target.announcementsService = announcementsService;
            // Read from the user graph, so the value belongs to the account of the enclosing user
            // component.
            target.boostExpiringPref = UserComponentReleaseImpl.this.boostExpiringPref();
            target.streamsRepo = UserComponentReleaseImpl.this.streamsRepoProvider.get();
          }

          public final IFriendsService friendsService() {
            IFriendsService instance = CasprModule.provideFriendsService( casprAdapterProvider.get());
            return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          }

          public final ILuvService luvService() {
            ILuvService instance = CasprModule.provideLuvService( casprAdapterProvider.get());
            return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          }

          public final IMeetmeService meetmeService() {
            IMeetmeService instance = CasprModule.provideMeetmeService( casprAdapterProvider.get());
            return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          }

          public final INewsfeedService newsfeedService() {
            // Unlike storeService(), this passes on the factory method's result without a
            // checkNotNull in this method.
            return CasprModule_ProvideNewsfeedServiceFactory.provideNewsfeedService( casprAdapterProvider.get());
          }

          @Override
          public MeetmeGameComponent meetmeGameComponent() {
            // A new component per call, like the other sub-graph accessors.
            return new MeetmeGameComponentImpl();
          }

          @Override
          public MessagesComponent.Builder messageComponentBuilder() {
            return new MessagesComponentBuilder();
          }

          public final IPetsService petsService() {
            // Returned as the factory produces it, with no check in this method.
            return CasprModule_ProvidePetsServiceFactory.providePetsService( casprAdapterProvider.get());
          }

          public final IPhotoUploadService photoUploadService() {
            // Returned as the factory produces it, with no check in this method.
            return CasprModule_ProvidePhotoUploadServiceFactory.providePhotoUploadService( casprAdapterProvider.get());
          }

          public final IPhotosService photosService() {
            // Returned as the factory produces it, with no check in this method.
            return CasprModule_ProvidePhotosServiceFactory.providePhotosService( casprAdapterProvider.get());
          }

          @Override
          public PetLockComponent petLockComponent() {
            return new PetLockComponentImpl();
          }

          @Override
          public PetUnlockComponent petUnlockComponent() {
            return new PetUnlockComponentImpl();
          }

          @Override
          public PhotoDetailComponent.Builder photoDetailComponentBuilder() {
            return new PhotoDetailComponentBuilder();
          }

          public final IProfileService profileService() {
            // Returned as the factory produces it, with no check in this method.
            return CasprModule_ProvideProfileServiceFactory.provideProfileService( casprAdapterProvider.get());
          }

          public final IReportService reportService() {
            // Each call builds a separate report service. The one injected into
            // BlockedUsersFragment comes from its own call.
            IReportService instance = CasprModule.provideReportService( casprAdapterProvider.get());
            return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          }

          public final ISettingsService settingsService() {
            // Returned as the factory produces it, with no check in this method.
            return CasprModule_ProvideSettingsServiceFactory.provideSettingsService( casprAdapterProvider.get());
          }

          public final IStoreService storeService() {
            IStoreService instance = CasprModule.provideStoreService( casprAdapterProvider.get());
            return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          }

          public final VideoCallSettingsViewModel videoCallSettingsViewModel() {
            // A new view model per call, taking all three inputs from the user graph. The argument
            // order must match the constructor: features, config repository, video call
            // repository.
            return new VideoCallSettingsViewModel( UserComponentReleaseImpl.this.snsFeaturesProvider.get(),  UserComponentReleaseImpl.this.configRepositoryProvider.get(),  UserComponentReleaseImpl.this.videoCallRepositoryProvider.get());
          }

          @Override
          public VipJoinInject.VipJoinComponent.Builder vipJoinComponentBuilder() {
            return new VipJoinComponentBuilder();
          }

          @Override
          public void inject(AdFragment target) {
            // mCasprAdapter comes from this graph's casprAdapterProvider. The rest mixes
            // application-wide providers (network, experiments, analytics, scheduler,
            // authentication, activity reference) with per-account ones (preferences,
            // repositories, ad settings, FCM).
            target.mCasprAdapter = casprAdapterProvider.get();
            target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            target.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            // The image loader comes through a static accessor that takes the application graph
            // explicitly, not through a Provider field.
            target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            target.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            // A tracer is requested from the static factory on each injection. No tracer field
            // exists in this graph.
            target.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
            target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            // Goes through alertsService(), so a null from the module throws here. The fragment is
            // then left half injected.
            target.mAlertsService = alertsService();
            // A static accessor that takes the user graph explicitly. The preference therefore
            // belongs to this account.
            target.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            target.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            target.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            target.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            target.mAccountId = UserComponentReleaseImpl.this.accountId;
            target.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
            target.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            target.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            // Application-wide, so every fragment injected here gets the activity reference from
            // the same provider, whatever the account.
            target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            target.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            target.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            // adBanner is the only field AdFragment gets beyond the shared set that the other two
            // inject methods below also assign.
            target.adBanner = UserComponentReleaseImpl.this.adBannerProvider.get();
          }

          @Override
          public void inject(BlockedUsersFragment target) {
            // The first block repeats the same assignments as inject(AdFragment). A field added to
            // that shared set must be added to all three methods.
            target.mCasprAdapter = casprAdapterProvider.get();
            target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            target.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            target.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            target.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
            target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            target.mAlertsService = alertsService();
            target.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            target.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            target.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            target.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            target.mAccountId = UserComponentReleaseImpl.this.accountId;
            target.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
            target.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            target.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            target.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            target.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            // Built per injection through reportService(), so a null throws here after the shared
            // fields are already set.
            target.reportService = reportService();
            target.snsAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
          }

          @Override
          public void inject(BrowseFiltersFragment target) {
            // The first block repeats the shared set from inject(AdFragment). The extra fields
            // follow it.
            target.mCasprAdapter = casprAdapterProvider.get();
            target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            target.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            target.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            target.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
            target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            target.mAlertsService = alertsService();
            target.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            target.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            target.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            target.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            target.mAccountId = UserComponentReleaseImpl.this.accountId;
            target.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
            target.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            target.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            target.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            target.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            // The second draw from userPreferencesProvider in this method. Whether it returns the
            // same object as mUserSharedPreferences depends on how that provider is scoped.
            target.userPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            // Read from the user graph, so the country code preference is per account. The
            // countries repository below is application-wide.
            target.countryCodePref = UserComponentReleaseImpl.this.countryCodePref();
            target.countriesRepository = DaggerApplicationComponentRelease.this.countriesRepository.get();
            target.locationRepository = DaggerApplicationComponentRelease.this.locationRepositoryProvider.get();
            target.profileRepository = UserComponentReleaseImpl.this.profileRepositoryProvider.get();
            target.signupRepo = DaggerApplicationComponentRelease.this.signupRepoProvider.get();
          }
        }
      }
    }
  }
}
