package com.obbevio.di.graph;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.fragment.app.FragmentActivity;
import com.squareup.tape.FileObjectQueue;
import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.MoPubNativeRequestFactory;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.ads.config.inter.AdSwitchesInt;
import com.obbevio.ads.interstitial.AdInterstitial;
import com.obbevio.ads.natives.header.NativeAdFactory;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.logger.TaggedApiLogger;
import com.obbevio.authentication.AppLogoutManager;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.billing.util.IabManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.BillingRepo;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.data.store.GoldRepository;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesTracerFactory;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalComponent;
import com.obbevio.experiments.AppExperiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.experiments.source.ExperimentsSourceManager;
import com.obbevio.fcm.FcmManager;
import com.obbevio.navigation.Navigator;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.preferences.ExperimentsSyncPreference;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserCountryCodePref;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.profile.feed.ProfileFeedFragment;
import com.obbevio.profile.info.ProfileInfoFragment;
import com.obbevio.profile.main.ProfileMainFragment;
import com.obbevio.profile.pets.ProfilePetsFragment;
import com.obbevio.profile.profile_simple.ProfilePrimarySimpleFragment;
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
import com.obbevio.service.BindingServiceModule_PhotoUploadService;
import com.obbevio.service.BindingServiceModule_StartupService;
import com.obbevio.service.BindingServiceModule_VipService;
import com.obbevio.service.interfaces.IBillingService;
import com.obbevio.service.interfaces.IExperimentsService;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.ILoggerService;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.sns.economy.SnsCreditsEconomy;
import com.obbevio.sns.economy.SnsCurrencyExperimentEconomy;
import com.obbevio.sns.economy.SnsGoldEconomy;
import com.obbevio.socketio.MessageProcessor;
import com.obbevio.store.products.CurrencyLogger;
import com.obbevio.text.Stickers;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.base.Loggers;
import com.obbevio.util.analytics.prompt.PromptLogger;
import com.obbevio.util.analytics.prompt.StatLogger;
import com.obbevio.util.analytics.tagged.TaggedLogCache;
import com.obbevio.util.analytics.tagged.TaggedLogEntry;
import com.obbevio.util.analytics.tagged.TaggedLogger;
import com.obbevio.util.image.BitmapCache;
import com.obbevio.util.sync.VipSync;
import com.selvetor.sns.features.SnsFeatures;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.configurations.HeartbeatConfig;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.MediaRepository;
import io.wondrous.sns.data.RewardRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.di.TmgDataComponent;
import io.wondrous.sns.overlays.OverlayConfig;
import io.wondrous.sns.rewards.RewardedVideo;
import io.wondrous.sns.rewards.fyber.FyberRewardProvider;
import io.wondrous.sns.rewards.ironsource.IronsourceRewardProvider;
import io.wondrous.sns.rewards.theoremreach.TheoremReachRewardProvider;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import retrofit.ErrorHandler;

/**
 * This is the root of the Release dependency graph. Each narrower scope is a non-static inner
 * class: user, then activity, then fragment, then fragment-local. Each reads wider bindings
 * through its enclosing instance, for example
 * DaggerApplicationComponentRelease.this.networkManagerProvider. It also keeps that instance
 * reachable for as long as it lives.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
  public final Application application;
  public Provider<Application> applicationProvider;
  public Provider<Context> contextProvider;
  public Provider<Executor> executorProvider;
  public Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;
  public Provider<AuthenticationManager> authenticationManagerProvider;
  public Provider<Endpoint> endpointProvider;
  /**
   * There are two Provider<String> fields, this one and logCacheStringProvider. The type alone
   * cannot tell them apart, so each consumer must keep the one it is wired to.
   */
  public Provider<String> stringProvider;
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
  public Provider<FileObjectQueue<TaggedLogEntry>> taggedLogEntryQueueProvider;
  public Provider<String> logCacheStringProvider;
  public Provider<TaggedLogCache> taggedLogCacheProvider;
  public Provider<TaggedLogger> taggedLoggerProvider;
  public Provider<Loggers> loggersProvider;
  public Provider<ExecutorService> executorServiceProvider;
  public Provider<AnalyticsManager> analyticsManagerProvider;
  public Provider<ErrorHandler> errorHandlerProvider;
  public Provider<TaggedApiLogger> taggedApiLoggerProvider;
  public Provider<StreamExperiments> streamExperimentsProvider;
  public Provider<BitmapCache> bitmapCacheProvider;
  public Provider<Stickers> stickersProvider;
  public Provider<ActivityReference> activityReferenceProvider;
  public Provider<IMessagesService> messagesServiceProvider;
  public Provider<MessageProcessor> messageProcessorProvider;
  public Provider<BindingServiceModule_AlertsService.AlertsServiceSubcomponent.Factory>
      alertsServiceSubcomponentFactoryProvider;
  public Provider<BindingServiceModule_AnnouncementsService.AnnouncementsServiceSubcomponent
          .Factory>
      announcementsServiceSubcomponentFactoryProvider;
  public Provider<BindingServiceModule_ExperimentsService.ExperimentsServiceSubcomponent.Factory>
      experimentsServiceSubcomponentFactoryProvider;
  public Provider<BindingServiceModule_PhotoUploadService.PhotoUploadServiceSubcomponent.Factory>
      photoUploadServiceSubcomponentFactoryProvider;
  public Provider<BindingServiceModule_StartupService.StartupServiceSubcomponent.Factory>
      startupServiceSubcomponentFactoryProvider;
  public Provider<BindingServiceModule_VipService.VipServiceSubcomponent.Factory>
      vipServiceSubcomponentFactoryProvider;
  public Provider<RxScheduler> rxSchedulerProvider;
  public Provider<VipSync> vipSyncProvider;
  public Provider<AppExperiments> appExperimentsProvider;

  /**
   * This is the per-account scope. accountId is fixed when the instance is built and is given to
   * fragments as a plain value, not through accountIdProvider.
   */
  public final class UserComponentReleaseImpl implements UserComponentRelease {
    public final String accountId;
    public Provider<String> accountIdProvider;
    public Provider<ContractFacade> contractFacadeProvider;
    public Provider<UserPreferences> userPreferencesProvider;
    public Provider<UserFcmRegistrationIdPref> userFcmRegistrationIdPrefProvider;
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
    public Provider<SnsDataComponent> snsDataComponent;
    public Provider<RewardRepository> rewardRepository;
    public Provider<RewardedVideo> rewardedVideoProvider;
    public Provider<FyberRewardProvider> fyberRewardProvider;
    public Provider<IronsourceRewardProvider> ironsourceRewardProvider;
    public Provider<TheoremReachRewardProvider> theoremReachRewardProvider;
    public Provider<OverlayConfig> overlayConfigProvider;
    public Provider<SnsImageLoader> snsImageLoaderProvider;
    public Provider<SnsFeatures> snsFeaturesProvider;
    public Provider<AppLogoutManager> appLogoutManagerProvider;
    public Provider<GiftsRepository> giftsRepositoryProvider;
    public Provider<UserCountryCodePref> userCountryCodePref;
    public Provider<UserValidationTimestampPref> userValidationTimestampPrefProvider;
    public Provider<AdIds> adIdsProvider;
    public Provider<MoPubNativeRequestFactory> moPubNativeRequestFactoryProvider;
    public Provider<AdSwitches> adSwitchesProvider;
    public Provider<NativeAdFactory> nativeAdFactoryProvider;
    public Provider<StreamsRepo> streamsRepoProvider;
    public Provider<AdInterstitial> adInterstitialProvider;
    public Provider<AdSwitchesInt> adSwitchesIntProvider;
    public Provider<AlertsRepository> alertsRepositoryProvider;
    public Provider<GoldRepository> goldRepositoryProvider;

    /**
     * This is the per-activity scope. It can only be created inside one UserComponentReleaseImpl,
     * so everything injected through it sees that user's accountId.
     */
    public final class ActivityUserComponentImpl implements ActivityUserComponent {
      public final FragmentActivity fragmentActivity;
      public Provider<FragmentActivity> fragmentActivityProvider;
      public Provider<Navigator> navigatorProvider;
      public Provider<Activity> activityProvider;

      /**
       * This is the per-fragment scope, holding the fragment it was created for.
       */
      public final class FragmentUserComponentImpl implements FragmentUserComponent {
        public final androidx.fragment.app.Fragment fragment;
        public Provider<androidx.fragment.app.Fragment> fragmentProvider;

        /**
         * This is the innermost scope. Its inject methods read from all four enclosing levels, so
         * each of those must have its providers assigned before inject is called.
         */
        public final class FragmentUserLocalComponentImpl implements FragmentUserLocalComponent {
          /**
           * This field has the same name and type as the application-level casprAdapterProvider.
           * Inside the inject methods below, an unqualified casprAdapterProvider therefore means
           * this fragment-local one. Reaching the application binding takes
           * DaggerApplicationComponentRelease.this.casprAdapterProvider.
           */
          public Provider<CasprAdapter> casprAdapterProvider;
          public Provider<IStoreService> storeServiceProvider;
          public Provider<IBillingService> billingServiceProvider;
          public Provider<IabManager> iabManagerProvider;
          public Provider<CurrencyLogger> currencyLoggerProvider;
          /**
           * Like casprAdapterProvider, this hides the application-level messagesServiceProvider of
           * the same name and type for all code in this class.
           */
          public Provider<IMessagesService> messagesServiceProvider;
          public Provider<IMessagesLocalService> messagesLocalServiceProvider;
          public Provider<IFriendRequestService> friendRequestServiceProvider;

          /**
           * This writes the fragment's fields directly, so those fields must stay non-private and
           * non-final. The block from mCasprAdapter through mFcmManager is repeated in all five
           * inject methods. A field added to that common set has to be added in every one of them.
           */
          @Override
          public void inject(ProfileFeedFragment fragment) {
            fragment.mCasprAdapter = casprAdapterProvider.get();
            fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            // This is a static helper that takes the application-level instance explicitly instead
            // of going through a provider field.
            fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            // This comes from a static factory call rather than a stored provider, so it does not
            // depend on any state held by this graph.
            fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            fragment.mAlertsService = alertsService();
            // This is a static helper on the user scope, given that scope's instance, so the value
            // it returns is tied to the current account.
            fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            // This local alias only shortens the next two reads of the enclosing user scope.
            UserComponentReleaseImpl impl = UserComponentReleaseImpl.this;
            // This is read from the final field rather than from accountIdProvider. The fragment
            // gets exactly the account this user scope was built for.
            fragment.mAccountId = impl.accountId;
            fragment.mAdIds = impl.adIdsProvider.get();
            fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            // This is resolved at the application level, not through ActivityUserComponentImpl. It
            // is therefore not tied to the activity scope this fragment was injected through.
            fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            // newsfeedService, photoUploadService, friendRequestService, friendsService and
            // profileService are methods of this fragment-local scope. Every inject call asks them
            // again rather than reusing values from an earlier fragment.
            fragment.newsfeedService = newsfeedService();
            fragment.photoUploadService = photoUploadService();
            fragment.moPubNativeRequestFactory = UserComponentReleaseImpl.this.moPubNativeRequestFactoryProvider.get();
            fragment.adInlineHelper = UserComponentReleaseImpl.adInlineHelper(UserComponentReleaseImpl.this);
            fragment.streamExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
            fragment.snsAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
            fragment.friendRequestService = friendRequestService();
            fragment.friendsService = friendsService();
            fragment.profileService = profileService();
          }

          @Override
          public void inject(ProfileInfoFragment fragment) {
            fragment.mCasprAdapter = casprAdapterProvider.get();
            fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            fragment.mAlertsService = alertsService();
            fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            UserComponentReleaseImpl impl = UserComponentReleaseImpl.this;
            fragment.mAccountId = impl.accountId;
            fragment.mAdIds = impl.adIdsProvider.get();
            fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            fragment.profileService = profileService();
            fragment.photoUploadService = photoUploadService();
            fragment.photosService = photosService();
            fragment.friendRequestService = friendRequestService();
            // appExperiments is resolved at the application level, while the profile and photo
            // services here come from this fragment-local scope.
            fragment.appExperiments = DaggerApplicationComponentRelease.this.appExperimentsProvider.get();
          }

          @Override
          public void inject(ProfileMainFragment fragment) {
            fragment.mCasprAdapter = casprAdapterProvider.get();
            fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            fragment.mAlertsService = alertsService();
            fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            UserComponentReleaseImpl impl = UserComponentReleaseImpl.this;
            fragment.mAccountId = impl.accountId;
            fragment.mAdIds = impl.adIdsProvider.get();
            fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            // Of the five fragment types here, only ProfileMainFragment receives the interstitial
            // helper.
            fragment.mAdHelperInterstitial = UserComponentReleaseImpl.this.adInterstitialProvider.get();
            fragment.profileService = profileService();
            fragment.reportService = reportService();
            fragment.friendsService = friendsService();
            fragment.photosService = photosService();
            fragment.snsAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
            // This uses the same provider as mExperimentsManager above, written into a second
            // field. Changing that binding changes what both fields receive.
            fragment.experimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          }

          @Override
          public void inject(ProfilePetsFragment fragment) {
            fragment.mCasprAdapter = casprAdapterProvider.get();
            fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            fragment.mAlertsService = alertsService();
            fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            UserComponentReleaseImpl impl = UserComponentReleaseImpl.this;
            fragment.mAccountId = impl.accountId;
            fragment.mAdIds = impl.adIdsProvider.get();
            fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            // ProfilePetsFragment gets only the common set plus petsService.
            fragment.petsService = petsService();
          }

          @Override
          public void inject(ProfilePrimarySimpleFragment fragment) {
            fragment.mCasprAdapter = casprAdapterProvider.get();
            fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            fragment.mAlertsService = alertsService();
            fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            UserComponentReleaseImpl impl = UserComponentReleaseImpl.this;
            fragment.mAccountId = impl.accountId;
            fragment.mAdIds = impl.adIdsProvider.get();
            fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            fragment.profileService = profileService();
            fragment.photoUploadService = photoUploadService();
            fragment.photosService = photosService();
            fragment.friendRequestService = friendRequestService();
            // simplePhotosService and photosService come from two separate photosService() calls.
            // They hold one object only if that method hands back the same instance each time.
            fragment.simplePhotosService = photosService();
            // This uses the same provider as mContract above. Whether both fields point to one
            // object depends on how contractFacadeProvider is scoped, not on this line.
            fragment.contractFacade = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            // This is the same application-level binding that ProfileInfoFragment receives as
            // appExperiments, stored here under a different field name.
            fragment.experiments = DaggerApplicationComponentRelease.this.appExperimentsProvider.get();
            fragment.profileRepository = UserComponentReleaseImpl.this.profileRepositoryProvider.get();
            fragment.streamsRepo = UserComponentReleaseImpl.this.streamsRepoProvider.get();
            // This is the same application-level binding that ProfileFeedFragment receives. The
            // repositories around it come from the user scope and follow the account.
            fragment.streamExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
            fragment.giftsRepo = UserComponentReleaseImpl.this.giftsRepositoryProvider.get();
          }
        }
      }
    }
  }
}
