package com.obbevio.di.graph;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.ads.config.inter.AdSwitchesInt;
import com.obbevio.ads.natives.header.NativeAdFactory;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.billing.util.IabManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.BillingRepo;
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.data.countries.CountriesRepository;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.data.pets.PetsRepository;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.data.store.GoldRepository;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesTracerFactory;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalComponent;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.source.ExperimentsSourceManager;
import com.obbevio.fcm.FcmManager;
import com.obbevio.feed.NewsfeedPostCommentLikesFragment;
import com.obbevio.feed.NewsfeedPostFragment;
import com.obbevio.navigation.Navigator;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.pets.cash.gift.PetsGiftCashFragment;
import com.obbevio.pets.exchange.PetsExchangeFragment;
import com.obbevio.pets.filters.PetsBrowseFiltersFragment;
import com.obbevio.pets.list.PetsBrowseFragment;
import com.obbevio.pets.profile.PetSingleFragment;
import com.obbevio.preferences.ExperimentsSyncPreference;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;
import com.obbevio.preferences.user.UserSuperLikeTimePref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.prompt.PromptExperimentsMap;
import com.obbevio.prompt.RelaxPrivacyHelper;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.TaggedProviderComponent;
import com.obbevio.rx.RxScheduler;
import com.obbevio.service.BindingServiceModule_AlertsService;
import com.obbevio.service.BindingServiceModule_AnnouncementsService;
import com.obbevio.service.BindingServiceModule_StartupService;
import com.obbevio.service.BindingServiceModule_VipService;
import com.obbevio.service.interfaces.IBillingService;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.ILoggerService;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.sns.economy.SnsCurrencyExperimentEconomy;
import com.obbevio.sns.economy.SnsGoldEconomy;
import com.obbevio.store.products.CurrencyLogger;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.prompt.PromptLogger;
import com.obbevio.util.analytics.prompt.StatLogger;
import com.obbevio.util.sync.VipSync;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.configurations.HeartbeatConfig;
import io.wondrous.sns.data.MediaRepository;
import io.wondrous.sns.data.RewardRepository;
import io.wondrous.sns.data.di.TmgDataComponent;
import io.wondrous.sns.overlays.OverlayConfig;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * This is the application-wide scope. Per-user, per-activity and per-fragment scopes are nested
 * inner classes, so each holds a reference back to this instance and reads its providers directly.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
  /**
   * The Application this component was built with; it is fixed for the component's lifetime.
   */
  public final Application application;

  public Provider<Context> contextProvider;

  public Provider<Executor> executorProvider;

  public Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;

  public Provider<AuthenticationManager> authenticationManagerProvider;

  public Provider<Endpoint> endpointProvider;

  /**
   * stringProvider and deviceId share the type Provider<String>. Only the field name tells them
   * apart, so swapping the two passes the wrong string without any type error.
   */
  public Provider<String> stringProvider;

  public Provider<NetworkManager> networkManagerProvider;

  public Provider<CasprAdapter> casprAdapterProvider;

  public Provider<ExperimentsSyncPreference> experimentsSyncPreferenceProvider;

  public Provider<ExperimentsSourceManager> experimentsSourceManagerProvider;

  public Provider<ExperimentsManager> experimentsManagerProvider;

  public Provider<StatLogger> statLoggerProvider;

  public Provider<RelaxPrivacyHelper> relaxPrivacyHelperProvider;

  public Provider<PromptExperimentsMap> promptExperimentsMapProvider;

  public Provider<PromptLogger> promptLoggerProvider;

  public Provider<ILoggerService> loggerServiceProvider;

  public Provider<String> deviceId;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<ActivityReference> activityReferenceProvider;

  public Provider<IMessagesService> messagesServiceProvider;

  public Provider<BindingServiceModule_AlertsService.AlertsServiceSubcomponent.Factory> alertsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_AnnouncementsService.AnnouncementsServiceSubcomponent.Factory> announcementsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_StartupService.StartupServiceSubcomponent.Factory> startupServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_VipService.VipServiceSubcomponent.Factory> vipServiceSubcomponentFactoryProvider;

  public Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  public Provider<LocationRepository> locationRepositoryProvider;

  public Provider<RxScheduler> rxSchedulerProvider;

  public Provider<VipSync> vipSyncProvider;

  public Provider<CountriesRepository> countriesRepository;

  /**
   * This is a per-user scope. Its providers are distinct from the application-wide ones, and code
   * in nested classes reaches them through UserComponentReleaseImpl.this.
   */
  public final class UserComponentReleaseImpl implements UserComponentRelease {

    /**
     * Every fragment injected through this user component receives this exact account id as
     * mAccountId. Fragments built under a different account need a different
     * UserComponentReleaseImpl instance.
     */
    public final String accountId;

    public Provider<ContractFacade> contractFacadeProvider;

    public Provider<UserPreferences> userPreferencesProvider;

    public Provider<UserFcmRegistrationIdPref> userFcmRegistrationIdPrefProvider;

    public Provider<FcmManager> fcmManagerProvider;

    public Provider<SQLiteOpenHelper> sqliteOpenHelperProvider;

    public Provider<TaggedProviderComponent> taggedProviderComponentProvider;

    public Provider<TmgEconomyApi> tmgEconomyApiProvider;

    public Provider<BillingRepo> billingRepoProvider;

    public Provider<SnsGoldEconomy> snsGoldEconomyProvider;

    public Provider<SnsCurrencyExperimentEconomy> snsCurrencyExperimentEconomy;

    public Provider<SnsEconomyManagerTagged> snsEconomyManagerProvider;

    public Provider<HeartbeatConfig> heartbeatConfigProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<SnsAppSpecificsTagged> snsAppSpecificsProvider;

    public Provider<TmgDataComponent> tmgDataComponentProvider;

    public Provider<MediaRepository> mediaRepository;

    public Provider<RewardRepository> rewardRepository;

    public Provider<OverlayConfig> overlayConfigProvider;

    public Provider<UserValidationTimestampPref> userValidationTimestampPrefProvider;

    public Provider<AdIds> adIdsProvider;

    public Provider<AdSwitches> adSwitchesProvider;

    public Provider<NativeAdFactory> nativeAdFactoryProvider;

    public Provider<AdSwitchesInt> adSwitchesIntProvider;

    public Provider<AlertsRepository> alertsRepositoryProvider;

    public Provider<PetsRepository> petsRepositoryProvider;

    public Provider<UserSuperLikeTimePref> superLikeTimePrefProvider;

    public Provider<GoldRepository> goldRepositoryProvider;

    /**
     * This is a per-activity scope holding the FragmentActivity it was created for. Its navigator
     * and activity providers sit alongside the user and application providers reachable from inner
     * classes.
     */
    public final class ActivityUserComponentImpl implements ActivityUserComponent {

      public final FragmentActivity fragmentActivity;

      public Provider<Navigator> navigatorProvider;

      public Provider<Activity> activityProvider;

      /**
       * This is a per-fragment scope, created for one Fragment. The local component nested inside
       * performs the actual field injection.
       */
      public final class FragmentUserComponentImpl implements FragmentUserComponent {

        public final Fragment fragment;

        /**
         * This is the innermost scope. As an inner class of each level above, it keeps references
         * to its fragment, activity, user and application components alive for as long as it is
         * held. Inject methods mix providers from all four levels through qualified this
         * expressions.
         */
        public final class FragmentUserLocalComponentImpl implements FragmentUserLocalComponent {

          /**
           * This field hides the application-level casprAdapterProvider of the same name. Every
           * unqualified casprAdapterProvider.get() in the inject methods below reads this
           * fragment-local provider. The outer one is reachable only as
           * DaggerApplicationComponentRelease.this.casprAdapterProvider, so renaming either field
           * changes which adapter the fragments receive.
           */
          public Provider<CasprAdapter> casprAdapterProvider;

          public Provider<IBillingService> billingServiceProvider;

          public Provider<IabManager> iabManagerProvider;

          public Provider<CurrencyLogger> currencyLoggerProvider;

          /**
           * This also hides the application-level messagesServiceProvider. Unqualified uses inside
           * this class resolve here, not to the outer field.
           */
          public Provider<IMessagesService> messagesServiceProvider;

          public Provider<IMessagesLocalService> messagesLocalServiceProvider;

          public Provider<IFriendRequestService> friendRequestServiceProvider;

          @Override
          public void inject(NewsfeedPostCommentLikesFragment newsfeedPostCommentLikesFragment) {
            // This fragment receives only the image loader, caspr adapter, experiments manager,
            // contract and newsfeed service. None of the ad, alerts, tracer or account fields that
            // the other fragments get are set here.
            newsfeedPostCommentLikesFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            newsfeedPostCommentLikesFragment.mCasprAdapter = casprAdapterProvider.get();
            newsfeedPostCommentLikesFragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            newsfeedPostCommentLikesFragment.contract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            newsfeedPostCommentLikesFragment.newsfeedService = newsfeedService();
          }

          /**
           * The first block of assignments, from mCasprAdapter to mFcmManager, is repeated in the
           * same order for every pet fragment below. Only the last few lines differ per fragment
           * type, so a change to the shared block has to be made in each inject method.
           */
          @Override
          public void inject(NewsfeedPostFragment newsfeedPostFragment) {
            newsfeedPostFragment.mCasprAdapter = casprAdapterProvider.get();
            newsfeedPostFragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            newsfeedPostFragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            newsfeedPostFragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            newsfeedPostFragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            newsfeedPostFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            newsfeedPostFragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            // The tracer comes from a direct static factory call, not from a provider field held
            // by this component. Whether fragments share one tracer depends entirely on
            // provideTracer.
            newsfeedPostFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
            newsfeedPostFragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            // alertsService() is called again for each injection. Each call may build a new
            // service, so fragments don't necessarily share one.
            newsfeedPostFragment.mAlertsService = alertsService();
            // This per-user preference is built by a static helper that takes the user component
            // explicitly. Each injection calls it again rather than reading a stored provider.
            newsfeedPostFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            newsfeedPostFragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            newsfeedPostFragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            newsfeedPostFragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            // The account id is copied by value at injection time. Later changes to the component
            // do not reach an already-injected fragment.
            newsfeedPostFragment.mAccountId = UserComponentReleaseImpl.this.accountId;
            newsfeedPostFragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
            newsfeedPostFragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            newsfeedPostFragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            // The ad activity comes from the application-wide ActivityReference, not from the
            // enclosing ActivityUserComponentImpl's activityProvider. The fragment therefore gets
            // whatever that shared reference holds, not necessarily the activity this component
            // was built for.
            newsfeedPostFragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            newsfeedPostFragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            newsfeedPostFragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            // NewsfeedPostFragment and NewsfeedPostCommentLikesFragment both get
            // newsfeedService(). Pet fragments get petsService() and settingsService() instead.
            newsfeedPostFragment.newsfeedService = newsfeedService();
            newsfeedPostFragment.snsAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
          }

          /**
           * Fields that PetSingleFragment shares with the other pet fragments are set first. The
           * pets service, settings service and pet config that follow are specific to the pet
           * screens.
           */
          @Override
          public void inject(PetSingleFragment petSingleFragment) {
            petSingleFragment.mCasprAdapter = casprAdapterProvider.get();
            petSingleFragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            petSingleFragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            petSingleFragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            petSingleFragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            petSingleFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            petSingleFragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            petSingleFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
            petSingleFragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            petSingleFragment.mAlertsService = alertsService();
            petSingleFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            petSingleFragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            petSingleFragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            petSingleFragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            petSingleFragment.mAccountId = UserComponentReleaseImpl.this.accountId;
            petSingleFragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
            petSingleFragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            petSingleFragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            petSingleFragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            petSingleFragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            petSingleFragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            petSingleFragment.petsService = petsService();
            petSingleFragment.settingsService = settingsService();
            // petConfigPref() is called on the user component for each injection. The pet
            // fragments therefore read the configuration of the account that owns this component.
            petSingleFragment.petConfig = UserComponentReleaseImpl.this.petConfigPref();
          }

          @Override
          public void inject(PetsBrowseFiltersFragment petsBrowseFiltersFragment) {
            petsBrowseFiltersFragment.mCasprAdapter = casprAdapterProvider.get();
            petsBrowseFiltersFragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            petsBrowseFiltersFragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            petsBrowseFiltersFragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            petsBrowseFiltersFragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            petsBrowseFiltersFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            petsBrowseFiltersFragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            petsBrowseFiltersFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
            petsBrowseFiltersFragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            petsBrowseFiltersFragment.mAlertsService = alertsService();
            petsBrowseFiltersFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            petsBrowseFiltersFragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            petsBrowseFiltersFragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            petsBrowseFiltersFragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            petsBrowseFiltersFragment.mAccountId = UserComponentReleaseImpl.this.accountId;
            petsBrowseFiltersFragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
            petsBrowseFiltersFragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            petsBrowseFiltersFragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            petsBrowseFiltersFragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            petsBrowseFiltersFragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            petsBrowseFiltersFragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            // Both userPreferences and mUserSharedPreferences (assigned above) come from
            // userPreferencesProvider.get(). They are the same object only if that provider hands
            // out a shared instance, so don't assume it when changing the provider's scope.
            petsBrowseFiltersFragment.userPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            // The country code is a per-user preference, read through the user component rather
            // than the application-wide countriesRepository.
            petsBrowseFiltersFragment.countryCode = UserComponentReleaseImpl.this.countryCodePref();
            // Countries and location come from application-wide providers, while the country code
            // just above is read through the per-user component. A user switch changes the code
            // but not these repositories.
            petsBrowseFiltersFragment.countriesRepository = DaggerApplicationComponentRelease.this.countriesRepository.get();
            petsBrowseFiltersFragment.locationRepository = DaggerApplicationComponentRelease.this.locationRepositoryProvider.get();
            petsBrowseFiltersFragment.petConfig = UserComponentReleaseImpl.this.petConfigPref();
          }

          @Override
          public void inject(PetsBrowseFragment petsBrowseFragment) {
            petsBrowseFragment.mCasprAdapter = casprAdapterProvider.get();
            petsBrowseFragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            petsBrowseFragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            petsBrowseFragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            petsBrowseFragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            petsBrowseFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            petsBrowseFragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            petsBrowseFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
            petsBrowseFragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            petsBrowseFragment.mAlertsService = alertsService();
            petsBrowseFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            petsBrowseFragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            petsBrowseFragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            petsBrowseFragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            petsBrowseFragment.mAccountId = UserComponentReleaseImpl.this.accountId;
            petsBrowseFragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
            petsBrowseFragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            petsBrowseFragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            petsBrowseFragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            petsBrowseFragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            petsBrowseFragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            petsBrowseFragment.petsService = petsService();
            petsBrowseFragment.settingsService = settingsService();
            petsBrowseFragment.petConfig = UserComponentReleaseImpl.this.petConfigPref();
          }

          @Override
          public void inject(PetsExchangeFragment petsExchangeFragment) {
            petsExchangeFragment.mCasprAdapter = casprAdapterProvider.get();
            petsExchangeFragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            petsExchangeFragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            petsExchangeFragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            petsExchangeFragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            petsExchangeFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            petsExchangeFragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            petsExchangeFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
            petsExchangeFragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            petsExchangeFragment.mAlertsService = alertsService();
            petsExchangeFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            petsExchangeFragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            petsExchangeFragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            petsExchangeFragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            petsExchangeFragment.mAccountId = UserComponentReleaseImpl.this.accountId;
            petsExchangeFragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
            petsExchangeFragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            petsExchangeFragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            petsExchangeFragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            petsExchangeFragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            petsExchangeFragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            petsExchangeFragment.petsService = petsService();
            petsExchangeFragment.settingsService = settingsService();
            petsExchangeFragment.petConfig = UserComponentReleaseImpl.this.petConfigPref();
          }

          /**
           * Shared fields are set in the same order as in the other pet fragments; only the final
           * line differs.
           */
          @Override
          public void inject(PetsGiftCashFragment petsGiftCashFragment) {
            petsGiftCashFragment.mCasprAdapter = casprAdapterProvider.get();
            petsGiftCashFragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            petsGiftCashFragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            petsGiftCashFragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            petsGiftCashFragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            petsGiftCashFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            petsGiftCashFragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            petsGiftCashFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
            petsGiftCashFragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            petsGiftCashFragment.mAlertsService = alertsService();
            petsGiftCashFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            petsGiftCashFragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            petsGiftCashFragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            petsGiftCashFragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            petsGiftCashFragment.mAccountId = UserComponentReleaseImpl.this.accountId;
            petsGiftCashFragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
            petsGiftCashFragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            petsGiftCashFragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            petsGiftCashFragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            petsGiftCashFragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            petsGiftCashFragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            // Unlike the other pet fragments, this one receives the pets repository directly. It
            // gets no petsService, settingsService or petConfig.
            petsGiftCashFragment.petsRepository = UserComponentReleaseImpl.this.petsRepositoryProvider.get();
          }
        }
      }
    }
  }
}
