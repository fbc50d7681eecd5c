package com.obbevio.di.graph;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.ads.config.inter.AdSwitchesInt;
import com.obbevio.ads.interstitial.AdInterstitial;
import com.obbevio.ads.natives.header.NativeAdFactory;
import com.obbevio.api.v1.auth.TaggedApiAuthManager;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.logger.TaggedApiLogger;
import com.obbevio.authentication.AppLogoutManager;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.billing.util.IabManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.data.store.GoldRepository;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesTracerFactory;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalComponent;
import com.obbevio.di.graph.user.module.UserPreferenceModule;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.source.ExperimentsSourceManager;
import com.obbevio.fcm.FcmManager;
import com.obbevio.giphy.MediaDetailFragment;
import com.obbevio.giphy.service.IGiphyService;
import com.obbevio.meetme.IMeetmeLocalService;
import com.obbevio.meetme.MeetmeMainFragment;
import com.obbevio.meetme.likes.MeetmeLikesYouFragment;
import com.obbevio.meetme.matches.MatchesIsContactedFilterFragment;
import com.obbevio.meetme.matches.MeetMeImprovedMatchesFragment;
import com.obbevio.navigation.Navigator;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.pinch.PinchpointsSync;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserFcmAppVersionPref;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;
import com.obbevio.preferences.user.UserMeetmeJoinVipHeadsupTimestampPref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.preferences.user.UserVipLikesYouViewCountPref;
import com.obbevio.prompt.AppRatingHelper;
import com.obbevio.prompt.PromptExperimentsMap;
import com.obbevio.prompt.RelaxPrivacyHelper;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.RxContracts;
import com.obbevio.provider.TaggedProviderComponent;
import com.obbevio.rx.RxScheduler;
import com.obbevio.service.BindingServiceModule_AlertsService;
import com.obbevio.service.BindingServiceModule_AnnouncementsService;
import com.obbevio.service.BindingServiceModule_PhotoUploadService;
import com.obbevio.service.BindingServiceModule_StartupService;
import com.obbevio.service.BindingServiceModule_VipService;
import com.obbevio.service.interfaces.IBillingService;
import com.obbevio.service.interfaces.IExperimentsService;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.sns.economy.SnsCreditsEconomy;
import com.obbevio.sns.economy.SnsCurrencyExperimentEconomy;
import com.obbevio.store.products.CurrencyLogger;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.base.Loggers;
import com.obbevio.util.analytics.prompt.PromptLogger;
import com.obbevio.util.analytics.prompt.StatLogger;
import com.obbevio.util.sync.FeatureSync;
import com.obbevio.util.sync.VipSync;
import com.selvetor.sns.features.SnsFeatures;
import com.selvetor.verification.api.VerificationHostApi;
import com.selvetor.verification.zoom.model.ZoomUiCustomization;
import dagger.internal.Preconditions;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.configurations.HeartbeatConfig;
import io.wondrous.sns.data.di.TmgDataComponent;
import io.wondrous.sns.overlays.OverlayConfig;
import io.wondrous.sns.rewards.ironsource.IronsourceRewardProvider;
import io.wondrous.sns.rewards.theoremreach.TheoremReachRewardProvider;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit.ErrorHandler;

// Application-wide dependency graph for release builds, with the nested user, activity and
// fragment components that inject fragments.
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
  /**
   * This is set once and never reassigned. Every nested component sees the same Application.
   */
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

  public Provider<IExperimentsService> experimentsServiceProvider;

  public Provider<ExperimentsSourceManager> experimentsSourceManagerProvider;

  public Provider<ExperimentsManager> experimentsManagerProvider;

  public Provider<StatLogger> statLoggerProvider;

  public Provider<AppRatingHelper> appRatingHelperProvider;

  public Provider<RelaxPrivacyHelper> relaxPrivacyHelperProvider;

  public Provider<PromptExperimentsMap> promptExperimentsMapProvider;

  public Provider<PromptLogger> promptLoggerProvider;

  public Provider<Loggers> loggersProvider;

  public Provider<ExecutorService> executorServiceProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<ErrorHandler> errorHandlerProvider;

  public Provider<TaggedApiLogger> taggedApiLoggerProvider;

  public Provider<OkHttpClient.Builder> builderProvider;

  /**
   * This sits next to the builder provider above. The OkHttpClient and its Builder are separate
   * bindings, so code needing the configured client should ask for this one.
   */
  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<TaggedApiAuthManager> taggedApiAuthManagerProvider;

  public Provider<PinchpointsSync> pinchpointsSyncProvider;

  public Provider<ActivityReference> activityReferenceProvider;

  public Provider<IMessagesService> messagesServiceProvider;

  public Provider<BindingServiceModule_AlertsService.AlertsServiceSubcomponent.Factory>
      alertsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_AnnouncementsService.AnnouncementsServiceSubcomponent.Factory>
      announcementsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_PhotoUploadService.PhotoUploadServiceSubcomponent.Factory>
      photoUploadServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_StartupService.StartupServiceSubcomponent.Factory>
      startupServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_VipService.VipServiceSubcomponent.Factory>
      vipServiceSubcomponentFactoryProvider;

  public Provider<LruResourceCache> lruResourceCacheProvider;

  public Provider<RxScheduler> rxSchedulerProvider;

  public Provider<VipSync> vipSyncProvider;

  /**
   * This is an inner, non-static class. A user component can only exist inside an application
   * component instance and reaches application-wide providers through
   * DaggerApplicationComponentRelease.this.
   */
  public final class UserComponentReleaseImpl implements UserComponentRelease {
    /**
     * The account id is stored both as this final value and behind accountIdProvider. The inject
     * methods read the field directly.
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

    public Provider<SnsCreditsEconomy> snsCreditsEconomyProvider;

    public Provider<SnsCurrencyExperimentEconomy> snsCurrencyExperimentEconomy;

    public Provider<SnsEconomyManagerTagged> snsEconomyManagerProvider;

    public Provider<HeartbeatConfig> heartbeatConfigProvider;

    public Provider<RxContracts> rxContractsProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<SnsAppSpecificsTagged> snsAppSpecificsProvider;

    public Provider<TmgDataComponent> tmgDataComponentProvider;

    public Provider<IronsourceRewardProvider> ironsourceRewardProvider;

    public Provider<TheoremReachRewardProvider> theoremReachRewardProvider;

    public Provider<OverlayConfig> overlayConfigProvider;

    public Provider<SnsImageLoader> snsImageLoaderProvider;

    public Provider<SnsFeatures> snsFeaturesProvider;

    public Provider<ZoomUiCustomization> zoomUiCustomizationProvider;

    public Provider<VerificationHostApi> verificationHostApiProvider;

    /**
     * The api key is bound as a plain String per user, separately from the application-level
     * stringProvider. Callers must pick the provider by field, since the type alone does not tell
     * them apart.
     */
    public Provider<String> apiKeyProvider;

    public Provider<AppLogoutManager.LogoutCallback> logoutCallbackProvider;

    public Provider<UserValidationTimestampPref> userValidationTimestampPrefProvider;

    public Provider<AdIds> adIdsProvider;

    public Provider<AdSwitches> adSwitchesProvider;

    public Provider<NativeAdFactory> nativeAdFactoryProvider;

    public Provider<AdInterstitial> adInterstitialProvider;

    public Provider<AdSwitchesInt> adSwitchesIntProvider;

    public Provider<AlertsRepository> alertsRepositoryProvider;

    public Provider<FeatureSync> featureSyncProvider;

    public Provider<GoldRepository> goldRepositoryProvider;

    /**
     * This component is nested inside the user component. Every activity graph belongs to exactly
     * one user component and can read that user's providers directly.
     */
    public final class ActivityUserComponentImpl implements ActivityUserComponent {
      /**
       * This is fixed at construction. Replacing the activity means building a new activity
       * component, not updating this one.
       */
      public final FragmentActivity fragmentActivity;

      public Provider<FragmentActivity> fragmentActivityProvider;

      public Provider<Navigator> navigatorProvider;

      public Provider<Activity> activityProvider;

      /**
       * The component is created per fragment. The fragment field is final, so one instance serves
       * a single fragment for its whole lifetime.
       */
      public final class FragmentUserComponentImpl implements FragmentUserComponent {
        public final androidx.fragment.app.Fragment fragment;

        public Provider<androidx.fragment.app.Fragment> fragmentProvider;

        /**
         * This innermost component adds service and billing providers on top of the fragment,
         * activity, user and application graphs around it. Each inject method mixes fields from
         * all four levels.
         */
        public final class FragmentUserLocalComponentImpl implements FragmentUserLocalComponent {
          public Provider<CasprAdapter> casprAdapterProvider;

          public Provider<IStoreService> storeServiceProvider;

          public Provider<IBillingService> billingServiceProvider;

          public Provider<IabManager> iabManagerProvider;

          public Provider<CurrencyLogger> currencyLoggerProvider;

          public Provider<IReportService> reportServiceProvider;

          /**
           * This field has the same name as the application-level messagesServiceProvider. Inside
           * this class an unqualified messagesServiceProvider means this one. The outer one needs
           * DaggerApplicationComponentRelease.this.
           */
          public Provider<IMessagesService> messagesServiceProvider;

          public Provider<IMessagesLocalService> messagesLocalServiceProvider;

          public Provider<IFriendRequestService> friendRequestServiceProvider;

          /**
           * Every inject method begins with the same run of assignments, from mCasprAdapter
           * through mFcmManager, in the same order. A field shared by all these fragments has to
           * be added to each method.
           */
          @Override
          public void inject(MatchesIsContactedFilterFragment fragment) {
            fragment.mCasprAdapter = casprAdapterProvider.get();
            fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            // The image loader is built through a static helper on the application component, not
            // through a provider field.
            fragment.mImageLoader = DaggerApplicationComponentRelease.imageLoader(DaggerApplicationComponentRelease.this);
            fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            // The tracer comes from a static module call on every injection, not from a stored
            // provider. Each fragment gets whatever that call returns at that moment.
            fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            fragment.mAlertsService = alertsService();
            // This static helper is handed the enclosing user component explicitly. The timestamp
            // is scoped to this user, not to the application.
            fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertsForceRefreshTimestamp(UserComponentReleaseImpl.this);
            fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            // The contract facade is taken from the user component, so content queries made
            // through it are tied to that user's graph.
            fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            UserComponentReleaseImpl impl = UserComponentReleaseImpl.this;
            // accountId is a final field fixed when the user component is built. Every fragment
            // injected through it is bound to that one account.
            fragment.mAccountId = impl.accountId;
            fragment.mAdIds = impl.adIdsProvider.get();
            fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            // The ad activity comes from the application-level ActivityReference, not from this
            // component's fragmentActivity. It reflects whatever that reference currently holds.
            fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            fragment.mMeetmeService = meetmeService();
            fragment.mMeetmeMatchesAlert = UserComponentReleaseImpl.this.meetmeMatchesAlert();
            // The filter pref is looked up per user component, so it follows this component's
            // account.
            fragment.mMatchesIsContactedFilterPref = UserComponentReleaseImpl.matchesIsContactedFilterPref(UserComponentReleaseImpl.this);
          }

          /**
           * This fragment gets the common fields plus a Giphy service built from the Caspr
           * adapter. Unlike the MeetMe fragments, it receives no MeetMe service.
           */
          @Override
          public void inject(MediaDetailFragment fragment) {
            fragment.mCasprAdapter = casprAdapterProvider.get();
            fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            fragment.mImageLoader = DaggerApplicationComponentRelease.imageLoader(DaggerApplicationComponentRelease.this);
            fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            fragment.mAlertsService = alertsService();
            fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertsForceRefreshTimestamp(UserComponentReleaseImpl.this);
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
            // This calls casprAdapterProvider.get() again rather than reusing
            // fragment.mCasprAdapter. The service and the fragment share one adapter only if that
            // provider hands out a shared instance.
            IGiphyService service = CasprModule.providesGiphyService(casprAdapterProvider.get());
            // If CasprModule returns null here, checkNotNull throws a NullPointerException with
            // this message. Injection then stops part-way: the fields assigned above stay set and
            // mGiphyService is left untouched.
            Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
            fragment.mGiphyService = service;
          }

          @Override
          public void inject(MeetMeImprovedMatchesFragment fragment) {
            fragment.mCasprAdapter = casprAdapterProvider.get();
            fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            fragment.mImageLoader = DaggerApplicationComponentRelease.imageLoader(DaggerApplicationComponentRelease.this);
            fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            fragment.mAlertsService = alertsService();
            fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertsForceRefreshTimestamp(UserComponentReleaseImpl.this);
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
            fragment.mMeetmeService = meetmeService();
          }

          @Override
          public void inject(MeetmeLikesYouFragment fragment) {
            fragment.mCasprAdapter = casprAdapterProvider.get();
            fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            fragment.mImageLoader = DaggerApplicationComponentRelease.imageLoader(DaggerApplicationComponentRelease.this);
            fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            fragment.mAlertsService = alertsService();
            fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertsForceRefreshTimestamp(UserComponentReleaseImpl.this);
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
            fragment.mMeetmeService = meetmeService();
            // As with the Giphy service, the adapter comes from a second get() call, not from the
            // mCasprAdapter field assigned above.
            IMeetmeLocalService service = CasprModule.providesMeetmeLocalService(casprAdapterProvider.get());
            // Same null rule as the Giphy service. A null local service throws before
            // mMeetmeLocalService, mProfileService, mStoreService and every later field are
            // assigned, so the fragment is left half-injected.
            Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
            fragment.mMeetmeLocalService = service;
            fragment.mProfileService = profileService();
            fragment.mStoreService = storeService();
            fragment.mMeetmeLikesAlert = UserComponentReleaseImpl.this.meetmeLikesAlert();
            fragment.mPinchpointsSync = DaggerApplicationComponentRelease.this.pinchpointsSyncProvider.get();
            // The view-count pref is derived from this user's UserPreferences. Two user components
            // with different account ids produce separate prefs.
            UserVipLikesYouViewCountPref pref = UserPreferenceModule.userVipLikesYouViewCountPref(UserComponentReleaseImpl.this.userPreferencesProvider.get());
            // A null pref from UserPreferenceModule throws here. mVipLikesYouViewCountPref and
            // mGoldProductsManager then stay unassigned.
            Preconditions.checkNotNull(pref, "Cannot return null from a non-@Nullable @Provides method");
            fragment.mVipLikesYouViewCountPref = pref;
            // This is assigned last, so any earlier null check that throws leaves it unset.
            fragment.mGoldProductsManager = goldProductsManager();
          }

          /**
           * On top of the common fields, this fragment alone receives the interstitial ad helper,
           * settings service, join-VIP pref and feature sync.
           */
          @Override
          public void inject(MeetmeMainFragment fragment) {
            fragment.mCasprAdapter = casprAdapterProvider.get();
            fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            fragment.mImageLoader = DaggerApplicationComponentRelease.imageLoader(DaggerApplicationComponentRelease.this);
            fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            fragment.mAlertsService = alertsService();
            fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertsForceRefreshTimestamp(UserComponentReleaseImpl.this);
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
            fragment.mAdHelperInterstitial = UserComponentReleaseImpl.this.adInterstitialProvider.get();
            fragment.mSettingsService = settingsService();
            fragment.mMeetmeService = meetmeService();
            // This is a second get() on the same provider already used for mUserSharedPreferences.
            // Both fields refer to one object only if that provider returns a shared instance.
            fragment.mUserPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            UserComponentReleaseImpl impl1 = UserComponentReleaseImpl.this;
            // The pref takes the Context from the application component through outerComponent(),
            // not the hosting activity. It therefore never holds the fragment's activity.
            UserMeetmeJoinVipHeadsupTimestampPref pref = UserPreferenceModule.userMeetmeJoinVipHeadsupTimestampPref(impl1.outerComponent().contextProvider.get(),
                impl1.userPreferencesProvider.get());
            // A null pref throws before mJoinVipHeadsupTimestampPref and mFeatureSync are set.
            Preconditions.checkNotNull(pref, "Cannot return null from a non-@Nullable @Provides method");
            fragment.mJoinVipHeadsupTimestampPref = pref;
            fragment.mFeatureSync = UserComponentReleaseImpl.this.featureSyncProvider.get();
          }
        }
      }
    }
  }
}
