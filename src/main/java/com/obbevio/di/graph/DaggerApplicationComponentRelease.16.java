package com.obbevio.di.graph;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.fragment.app.FragmentActivity;
import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.ads.config.inter.AdSwitchesInt;
import com.obbevio.ads.interstitial.AdInterstitial;
import com.obbevio.ads.natives.header.NativeAdFactory;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.billing.util.IabManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.BillingRepo;
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.data.pets.PetsRepository;
import com.obbevio.data.store.GoldRepository;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesTracerFactory;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalComponent;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.source.ExperimentsSourceManager;
import com.obbevio.fcm.FcmManager;
import com.obbevio.navigation.Navigator;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.pets.PetsMainFragment;
import com.obbevio.pets.list.PetsListFragment;
import com.obbevio.pets.profile.PetsHomeFragment;
import com.obbevio.pets.profile.PetsProfileFragment;
import com.obbevio.pets.rankings.PetsRankingsFragment;
import com.obbevio.pets.rankings.PetsRankingsSettingsFragment;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserFcmAppVersionPref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.prompt.PromptExperimentsMap;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.TaggedProviderComponent;
import com.obbevio.rx.RxScheduler;
import com.obbevio.service.BindingServiceModule_AlertsService;
import com.obbevio.service.BindingServiceModule_AnnouncementsService;
import com.obbevio.service.BindingServiceModule_PhotoUploadService;
import com.obbevio.service.BindingServiceModule_StartupService;
import com.obbevio.service.BindingServiceModule_VipService;
import com.obbevio.service.interfaces.IAnnouncementsService;
import com.obbevio.service.interfaces.IBillingService;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.sns.economy.SnsCurrencyExperimentEconomy;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.tagged.TaggedLogCache;
import com.obbevio.util.analytics.tagged.TaggedLogger;
import com.obbevio.util.sync.VipSync;
import dagger.internal.Preconditions;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.overlays.OverlayConfig;
import io.wondrous.sns.rewards.RewardedVideo;
import io.wondrous.sns.rewards.fyber.FyberRewardProvider;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import retrofit.ErrorHandler;

// Fragment injection for the pets screens.
// Members used here but declared in other parts of the class:
//   public UserPetConfigPreference petConfigPref()
//   public PetsRankingsFilterPreference petsRankingsPreference()
//   public final IAlertsService alertsService()
//   public final IPetsService petsService()
//   public final ISettingsService settingsService()
//   static ... alertForceRefreshTimestampPref(UserComponentReleaseImpl impl)
//   static ... taggedImageLoader(DaggerApplicationComponentRelease component)
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {

  /**
   * The Application instance this component was built with. Being final, it stays the same object
   * for the component's lifetime.
   */
  public final Application application;

  public Provider<Application> applicationProvider;

  public Provider<Context> contextProvider;

  public Provider<Executor> executorProvider;

  public Provider<GlobalPreferences> globalPreferencesProvider;

  public Provider<AuthenticationManager> authenticationManagerProvider;

  public Provider<Endpoint> endpointProvider;

  public Provider<String> stringProvider;

  public Provider<NetworkManager> networkManagerProvider;

  public Provider<CasprAdapter> casprAdapterProvider;

  public Provider<ExperimentsSourceManager> experimentsSourceManagerProvider;

  public Provider<ExperimentsManager> experimentsManagerProvider;

  public Provider<PromptExperimentsMap> promptExperimentsMapProvider;

  public Provider<TaggedLogCache> taggedLogCacheProvider;

  public Provider<TaggedLogger> taggedLoggerProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<ErrorHandler> errorHandlerProvider;

  public Provider<ActivityReference> activityReferenceProvider;

  public Provider<IMessagesService> messagesServiceProvider;

  public Provider<BindingServiceModule_AlertsService.AlertsServiceSubcomponent.Factory> alertsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_AnnouncementsService.AnnouncementsServiceSubcomponent.Factory> announcementsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_PhotoUploadService.PhotoUploadServiceSubcomponent.Factory> photoUploadServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_StartupService.StartupServiceSubcomponent.Factory> startupServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_VipService.VipServiceSubcomponent.Factory> vipServiceSubcomponentFactoryProvider;

  public Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  public Provider<RxScheduler> rxSchedulerProvider;

  public Provider<VipSync> vipSyncProvider;

  /**
   * Holds per-account bindings. accountId is set once, and the providers below supply that
   * account's data, preferences, economy and ad objects to the nested activity and fragment
   * components.
   */
  public final class UserComponentReleaseImpl implements UserComponentRelease {
    public final String accountId;
    /**
     * Supplies the same account as the accountId field, for bindings that take a Provider.
     */
    public Provider<String> accountIdProvider;
    public Provider<ContractFacade> contractFacadeProvider;
    public Provider<UserPreferences> userPreferencesProvider;
    public Provider<UserFcmAppVersionPref> userFcmAppVersionPrefProvider;
    public Provider<FcmManager> fcmManagerProvider;
    public Provider<SQLiteOpenHelper> sqLiteOpenHelperProvider;
    public Provider<TaggedProviderComponent> taggedProviderComponentProvider;
    public Provider<TmgEconomyApi> tmgEconomyApiProvider;
    public Provider<BillingRepo> billingRepoProvider;
    public Provider<SnsCurrencyExperimentEconomy> snsCurrencyeconomy;
    public Provider<SnsEconomyManagerTagged> snsEconomyManagerProvider;
    public Provider<SnsAppSpecificsTagged> snsAppSpecificsProvider;
    public Provider<RewardedVideo> rewardedVideoProvider;
    public Provider<FyberRewardProvider> fyberRewardProvider;
    public Provider<OverlayConfig> overlayConfigProvider;
    public Provider<SnsImageLoader> snsImageLoaderProvider;
    public Provider<UserValidationTimestampPref> userValidationTimestampPrefProvider;
    public Provider<AdIds> adIdsProvider;
    public Provider<AdSwitches> adSwitchesProvider;
    public Provider<NativeAdFactory> nativeAdFactoryProvider;
    public Provider<AdInterstitial> adInterstitialProvider;
    public Provider<AdSwitchesInt> adSwitchesIntProvider;
    public Provider<AlertsRepository> alertsRepositoryProvider;
    public Provider<PetsRepository> petsRepositoryProvider;
    public Provider<GoldRepository> goldRepositoryProvider;

    /**
     * Adds bindings tied to one FragmentActivity, such as the navigator, on top of the user
     * component.
     */
    public final class ActivityUserComponentImpl implements ActivityUserComponent {
      public final FragmentActivity fragmentActivity;
      public Provider<FragmentActivity> fragmentActivityProvider;
      public Provider<Navigator> navigatorProvider;
      public Provider<Activity> activityProvider;

      /**
       * Adds the bindings for a single fragment. It reaches the user and application providers
       * through the enclosing instances.
       */
      public final class FragmentUserComponentImpl implements FragmentUserComponent {
          public final androidx.fragment.app.Fragment fragment;
          public Provider<androidx.fragment.app.Fragment> fragmentProvider;

          /**
           * Injects the pets fragments. All six inject methods assign the same shared base fields
           * in the same order, then a few screen-specific ones. When a base field is added to one
           * method, add it to all six.
           */
          public final class FragmentUserLocalComponentImpl implements FragmentUserLocalComponent {
              /**
               * These fields share names with application-level providers and take precedence over
               * them inside this class.
               */
              public Provider<CasprAdapter> casprAdapterProvider;
              public Provider<IStoreService> storeServiceProvider;
              public Provider<IBillingService> provideBillingServiceProvider;
              public Provider<IabManager> iabManagerProvider;
              public Provider<IReportService> reportServiceProvider;
              public Provider<IMessagesService> messagesServiceProvider;
              public Provider<IMessagesLocalService> messagesLocalServiceProvider;
              public Provider<IFriendRequestService> friendRequestServiceProvider;

              @Override
              public void inject(PetsHomeFragment fragment) {
                  // casprAdapterProvider here is the local component's field, which shadows the
                  // application-level field of the same name. Renaming or removing either one
                  // silently changes which adapter every pets fragment gets. The same applies to
                  // messagesServiceProvider. Statements run in order, and each get() may create
                  // its object on first use, so reordering them also reorders object creation.
                  fragment.mCasprAdapter = casprAdapterProvider.get();
                  fragment.mNetworkManager = networkManagerProvider.get();
                  fragment.mExperimentsManager = experimentsManagerProvider.get();
                  fragment.mAnalyticsManager = analyticsManagerProvider.get();
                  fragment.mVipSync = vipSyncProvider.get();
                  // The qualified outer this is needed because taggedImageLoader is a static
                  // helper that takes the application component explicitly, and this code sits
                  // three inner classes deep.
                  fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                  fragment.mRxScheduler = rxSchedulerProvider.get();
                  // The tracer comes from a static factory call on each injection, not from a
                  // stored Provider.
                  fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
                  fragment.mAuthenticationManager = authenticationManagerProvider.get();
                  // alertsService(), petsService() and settingsService() are methods of an
                  // enclosing component and are called once per injection.
                  fragment.mAlertsService = alertsService();
                  // Reads the alerts force-refresh timestamp through the user component, so the
                  // value belongs to the account this component was built for.
                  fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
                  fragment.mUserSharedPreferences = userPreferencesProvider.get();
                  fragment.mAlertsRepository = alertsRepositoryProvider.get();
                  fragment.mContract = contractFacadeProvider.get();
                  // A plain copy of the account id. It is fixed for the life of the user component
                  // and is not re-read through accountIdProvider.
                  fragment.mAccountId = accountId;
                  fragment.mAdIds = adIdsProvider.get();
                  fragment.mAdSwitches = adSwitchesProvider.get();
                  fragment.mAdSwitchesInt = adSwitchesIntProvider.get();
                  // mAdActivity is filled from the application-level ActivityReference, not from
                  // this activity component's fragmentActivityProvider.
                  fragment.mAdActivity = activityReferenceProvider.get();
                  fragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
                  fragment.mFcmManager = fcmManagerProvider.get();
                  fragment.petsService = petsService();
                  fragment.settingsService = settingsService();
                  // Qualified so the call resolves to the user component's petConfigPref().
                  fragment.petConfigPref = UserComponentReleaseImpl.this.petConfigPref();
                  // Only PetsHomeFragment receives announcementsService. It is provisioned
                  // directly from CasprModule on every injection rather than through a Provider
                  // field, so any reuse of one instance across fragments is up to CasprModule. The
                  // adapter passed in is this local component's casprAdapterProvider.
                  IAnnouncementsService announcementsService = CasprModule.provideAnnouncementsService(casprAdapterProvider.get());
                  // Fails fast with a NullPointerException carrying this message if CasprModule
                  // returns null, so the fragment's announcementsService field is never left null.
                  // Keep the check if the provision is inlined elsewhere.
                  Preconditions.checkNotNull(announcementsService, "Cannot return null from a non-@Nullable @Provides method");
                  fragment.announcementsService = announcementsService;
                  fragment.rewardedVideo = rewardedVideoProvider.get();
              }

              @Override
              public void inject(PetsListFragment fragment) {
                  fragment.mCasprAdapter = casprAdapterProvider.get();
                  fragment.mNetworkManager = networkManagerProvider.get();
                  fragment.mExperimentsManager = experimentsManagerProvider.get();
                  fragment.mAnalyticsManager = analyticsManagerProvider.get();
                  fragment.mVipSync = vipSyncProvider.get();
                  fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                  fragment.mRxScheduler = rxSchedulerProvider.get();
                  fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
                  fragment.mAuthenticationManager = authenticationManagerProvider.get();
                  fragment.mAlertsService = alertsService();
                  fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
                  fragment.mUserSharedPreferences = userPreferencesProvider.get();
                  fragment.mAlertsRepository = alertsRepositoryProvider.get();
                  fragment.mContract = contractFacadeProvider.get();
                  fragment.mAccountId = accountId;
                  fragment.mAdIds = adIdsProvider.get();
                  fragment.mAdSwitches = adSwitchesProvider.get();
                  fragment.mAdSwitchesInt = adSwitchesIntProvider.get();
                  fragment.mAdActivity = activityReferenceProvider.get();
                  fragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
                  fragment.mFcmManager = fcmManagerProvider.get();
                  // PetsListFragment is filled exactly like PetsProfileFragment. Keep the two in
                  // step if one changes.
                  fragment.petsService = petsService();
                  fragment.settingsService = settingsService();
                  fragment.petConfigPref = UserComponentReleaseImpl.this.petConfigPref();
              }

              @Override
              public void inject(PetsMainFragment fragment) {
                  fragment.mCasprAdapter = casprAdapterProvider.get();
                  fragment.mNetworkManager = networkManagerProvider.get();
                  fragment.mExperimentsManager = experimentsManagerProvider.get();
                  fragment.mAnalyticsManager = analyticsManagerProvider.get();
                  fragment.mVipSync = vipSyncProvider.get();
                  fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                  fragment.mRxScheduler = rxSchedulerProvider.get();
                  fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
                  fragment.mAuthenticationManager = authenticationManagerProvider.get();
                  fragment.mAlertsService = alertsService();
                  fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
                  fragment.mUserSharedPreferences = userPreferencesProvider.get();
                  fragment.mAlertsRepository = alertsRepositoryProvider.get();
                  fragment.mContract = contractFacadeProvider.get();
                  fragment.mAccountId = accountId;
                  fragment.mAdIds = adIdsProvider.get();
                  fragment.mAdSwitches = adSwitchesProvider.get();
                  fragment.mAdSwitchesInt = adSwitchesIntProvider.get();
                  fragment.mAdActivity = activityReferenceProvider.get();
                  fragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
                  fragment.mFcmManager = fcmManagerProvider.get();
                  // PetsMainFragment is the only pets screen that gets the interstitial helper and
                  // petsRepository. Unlike the other screens, it receives neither settingsService
                  // nor petConfigPref.
                  fragment.mAdHelperInterstitial = adInterstitialProvider.get();
                  fragment.petsService = petsService();
                  fragment.petsRepository = petsRepositoryProvider.get();
              }

              @Override
              public void inject(PetsProfileFragment fragment) {
                  fragment.mCasprAdapter = casprAdapterProvider.get();
                  fragment.mNetworkManager = networkManagerProvider.get();
                  fragment.mExperimentsManager = experimentsManagerProvider.get();
                  fragment.mAnalyticsManager = analyticsManagerProvider.get();
                  fragment.mVipSync = vipSyncProvider.get();
                  fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                  fragment.mRxScheduler = rxSchedulerProvider.get();
                  fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
                  fragment.mAuthenticationManager = authenticationManagerProvider.get();
                  fragment.mAlertsService = alertsService();
                  fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
                  fragment.mUserSharedPreferences = userPreferencesProvider.get();
                  fragment.mAlertsRepository = alertsRepositoryProvider.get();
                  fragment.mContract = contractFacadeProvider.get();
                  fragment.mAccountId = accountId;
                  fragment.mAdIds = adIdsProvider.get();
                  fragment.mAdSwitches = adSwitchesProvider.get();
                  fragment.mAdSwitchesInt = adSwitchesIntProvider.get();
                  fragment.mAdActivity = activityReferenceProvider.get();
                  fragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
                  fragment.mFcmManager = fcmManagerProvider.get();
                  fragment.petsService = petsService();
                  fragment.settingsService = settingsService();
                  fragment.petConfigPref = UserComponentReleaseImpl.this.petConfigPref();
              }

              @Override
              public void inject(PetsRankingsFragment fragment) {
                  fragment.mCasprAdapter = casprAdapterProvider.get();
                  fragment.mNetworkManager = networkManagerProvider.get();
                  fragment.mExperimentsManager = experimentsManagerProvider.get();
                  fragment.mAnalyticsManager = analyticsManagerProvider.get();
                  fragment.mVipSync = vipSyncProvider.get();
                  fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                  fragment.mRxScheduler = rxSchedulerProvider.get();
                  fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
                  fragment.mAuthenticationManager = authenticationManagerProvider.get();
                  fragment.mAlertsService = alertsService();
                  fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
                  fragment.mUserSharedPreferences = userPreferencesProvider.get();
                  fragment.mAlertsRepository = alertsRepositoryProvider.get();
                  fragment.mContract = contractFacadeProvider.get();
                  fragment.mAccountId = accountId;
                  fragment.mAdIds = adIdsProvider.get();
                  fragment.mAdSwitches = adSwitchesProvider.get();
                  fragment.mAdSwitchesInt = adSwitchesIntProvider.get();
                  fragment.mAdActivity = activityReferenceProvider.get();
                  fragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
                  fragment.mFcmManager = fcmManagerProvider.get();
                  fragment.petsService = petsService();
                  fragment.settingsService = settingsService();
                  fragment.petConfigPref = UserComponentReleaseImpl.this.petConfigPref();
                  // Only the two rankings screens receive filterPreference. Both read it from the
                  // same user-level petsRankingsPreference().
                  fragment.filterPreference = UserComponentReleaseImpl.this.petsRankingsPreference();
              }

              @Override
              public void inject(PetsRankingsSettingsFragment fragment) {
                  fragment.mCasprAdapter = casprAdapterProvider.get();
                  fragment.mNetworkManager = networkManagerProvider.get();
                  fragment.mExperimentsManager = experimentsManagerProvider.get();
                  fragment.mAnalyticsManager = analyticsManagerProvider.get();
                  fragment.mVipSync = vipSyncProvider.get();
                  fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                  fragment.mRxScheduler = rxSchedulerProvider.get();
                  fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
                  fragment.mAuthenticationManager = authenticationManagerProvider.get();
                  fragment.mAlertsService = alertsService();
                  fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
                  fragment.mUserSharedPreferences = userPreferencesProvider.get();
                  fragment.mAlertsRepository = alertsRepositoryProvider.get();
                  fragment.mContract = contractFacadeProvider.get();
                  fragment.mAccountId = accountId;
                  fragment.mAdIds = adIdsProvider.get();
                  fragment.mAdSwitches = adSwitchesProvider.get();
                  fragment.mAdSwitchesInt = adSwitchesIntProvider.get();
                  fragment.mAdActivity = activityReferenceProvider.get();
                  fragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
                  fragment.mFcmManager = fcmManagerProvider.get();
                  // The rankings settings screen gets the shared base fields plus filterPreference
                  // only, with no pets service, settings service or pet config.
                  fragment.filterPreference = UserComponentReleaseImpl.this.petsRankingsPreference();
              }
          }
      }
    }
  }
}
