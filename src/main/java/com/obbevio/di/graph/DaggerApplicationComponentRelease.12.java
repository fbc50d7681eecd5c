package com.obbevio.di.graph;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.fragment.app.FragmentActivity;
import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.MoPubNativeRequestFactory;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.ads.config.inter.AdSwitchesInt;
import com.obbevio.ads.interstitial.AdInterstitial;
import com.obbevio.ads.natives.header.NativeAdFactory;
import com.obbevio.api.v1.TaggedApi;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.billing.util.IabManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.BillingRepo;
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.data.store.GoldRepository;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesTracerFactory;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalComponent;
import com.obbevio.di.graph.user.module.UserSnsModule;
import com.obbevio.experiments.AppExperiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.fcm.FcmManager;
import com.obbevio.home.HomeContentFragment;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.invites.InviteFriendMainFragment;
import com.obbevio.luv.LuvConvertFragment;
import com.obbevio.luv.LuvMainFragment;
import com.obbevio.luv.LuvProfileFragment;
import com.obbevio.luv.LuvRecentFeedFragment;
import com.obbevio.navigation.Navigator;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserFcmAppVersionPref;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;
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
import com.obbevio.socketio.MessageProcessor;
import com.obbevio.store.products.CurrencyLogger;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.image.BitmapCache;
import com.obbevio.util.sync.VipSync;
import com.selvetor.interstitials.TmgInterstitials;
import dagger.internal.Preconditions;
import io.wondrous.sns.SnsLive;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.overlays.OverlayConfig;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * This is the root of the graph. The user, activity and fragment components are nested inner
 * classes, so each level can read the providers of every enclosing level.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
  /**
   * The Application instance is fixed for the component's lifetime and is final.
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

  public Provider<CasprAdapter> casprAdapterProvider;

  public Provider<IExperimentsService> experimentsServiceProvider;

  public Provider<ExperimentsManager> experimentsManagerProvider;

  public Provider<PromptExperimentsMap> promptExperimentsMapProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<TaggedApi> taggedApiProvider;

  public Provider<BitmapCache> bitmapCacheProvider;

  public Provider<ActivityReference> activityReferenceProvider;

  public Provider<IMessagesService> messagesServiceProvider;

  public Provider<MessageProcessor> messageProcessorProvider;

  public Provider<BindingServiceModule_AlertsService.AlertsServiceSubcomponent.Factory> alertsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_AnnouncementsService.AnnouncementsServiceSubcomponent.Factory> announcementsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_PhotoUploadService.PhotoUploadServiceSubcomponent.Factory> photoUploadServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_StartupService.StartupServiceSubcomponent.Factory> startupServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_VipService.VipServiceSubcomponent.Factory> vipServiceSubcomponentFactoryProvider;

  public Provider<RxScheduler> rxSchedulerProvider;

  public Provider<VipSync> vipSyncProvider;

  public Provider<AppExperiments> appExperimentsProvider;

  /**
   * There is one instance per account. accountId is final, so a different account needs a new
   * UserComponentReleaseImpl rather than a reassigned field.
   */
  public final class UserComponentReleaseImpl implements UserComponentRelease {
    /**
     * This is the account id this user scope was created for. Fragments copy it directly into
     * mAccountId.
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

    public Provider<SnsEconomyManagerTagged> snsEconomyManagerProvider;

    public Provider<SnsAppSpecificsTagged> snsAppSpecificsProvider;

    public Provider<OverlayConfig> overlayConfigProvider;

    public Provider<SnsLive> snsLiveProvider;

    public Provider<GiftsRepository> giftsRepositoryProvider;

    public Provider<UserValidationTimestampPref> userValidationTimestampPrefProvider;

    public Provider<AdIds> adIdsProvider;

    public Provider<MoPubNativeRequestFactory> moPubNativeRequestFactoryProvider;

    public Provider<AdSwitches> adSwitchesProvider;

    public Provider<NativeAdFactory> nativeAdFactoryProvider;

    public Provider<AdInterstitial> adInterstitialProvider;

    public Provider<AdSwitchesInt> adSwitchesIntProvider;

    public Provider<AlertsRepository> alertsRepositoryProvider;

    public Provider<GoldRepository> goldRepositoryProvider;

    /**
     * This is the activity scope, created inside one user scope. Its providers are in addition to
     * the user and application providers, not instead of them.
     */
    public final class ActivityUserComponentImpl implements ActivityUserComponent {
      /**
       * This is the activity this scope was built for. It stays final for the scope's lifetime.
       */
      public final FragmentActivity fragmentActivity;

      public Provider<FragmentActivity> fragmentActivityProvider;

      public Provider<Navigator> navigatorProvider;

      public Provider<Activity> activityProvider;

      /**
       * This is the fragment scope, nested inside one activity scope. Each instance holds the
       * single fragment it was built for.
       */
      public final class FragmentUserComponentImpl implements FragmentUserComponent {
        /**
         * This is the fragment this scope was built for. It stays final for the scope's lifetime.
         */
        public final androidx.fragment.app.Fragment fragment;

        public Provider<androidx.fragment.app.Fragment> fragmentProvider;

        // Injects fragments from the application, user and fragment-local scopes.
        public final class FragmentUserLocalComponentImpl implements FragmentUserLocalComponent {
          /**
           * This field and messagesServiceProvider below share names with fields of the
           * application component. Inside this class an unqualified casprAdapterProvider means
           * this fragment-local one, so the application-level provider is only reached by writing
           * DaggerApplicationComponentRelease.this explicitly.
           */
          public Provider<CasprAdapter> casprAdapterProvider;

          public Provider<IStoreService> storeServiceProvider;

          public Provider<IBillingService> billingServiceProvider;

          public Provider<IabManager> iabManagerProvider;

          public Provider<CurrencyLogger> currencyLoggerProvider;

          public Provider<IReportService> reportServiceProvider;

          /**
           * This field shadows the application-level messagesServiceProvider. Unqualified use
           * inside this class resolves to the fragment-local binding.
           */
          public Provider<IMessagesService> messagesServiceProvider;

          public Provider<IMessagesLocalService> messagesLocalServiceProvider;

          public Provider<IFriendRequestService> friendRequestServiceProvider;

          /**
           * Every inject method first assigns the same shared block of application and user
           * bindings, then the fields specific to that fragment type. If any get() throws, the
           * fields already assigned stay set and the rest are left as they were.
           */
          @Override
          public void inject(HomeContentFragment instance) {
            // This is the fragment-local CasprAdapter provider, not the application-level one of
            // the same name. Adding the DaggerApplicationComponentRelease.this qualifier here
            // would change which binding every fragment receives.
            instance.mCasprAdapter = casprAdapterProvider.get();
            // Application-scope bindings are read through the outer instance. This works because
            // every nested Impl class is a non-static inner class and keeps a reference to the
            // component that created it.
            instance.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            instance.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            instance.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            instance.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            // The image loader is produced by a static helper that takes the application component
            // explicitly. No provider field caches it, so each injection calls the helper again.
            instance.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            instance.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            // The tracer comes from a static module call on every injection, not from a held
            // provider. Whether two fragments share one tracer depends only on provideTracer.
            instance.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
            instance.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            // alertsService() is called again on each injection rather than read from a stored
            // field here.
            instance.mAlertsService = alertsService();
            // The force-refresh timestamp preference is built per injection by a static helper
            // bound to this user component, so it follows this component's account.
            instance.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            instance.mUserSharedPreferences = userPreferencesProvider.get();
            instance.mAlertsRepository = alertsRepositoryProvider.get();
            instance.mContract = contractFacadeProvider.get();
            // The account id is copied from the user component's final field, not through
            // accountIdProvider. Every fragment injected under this user scope therefore gets the
            // same id, fixed when that component was built.
            instance.mAccountId = accountId;
            instance.mAdIds = adIdsProvider.get();
            instance.mAdSwitches = adSwitchesProvider.get();
            instance.mAdSwitchesInt = adSwitchesIntProvider.get();
            // mAdActivity takes the application-wide ActivityReference, not this activity scope's
            // fragmentActivityProvider or activityProvider.
            instance.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            instance.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            instance.mFcmManager = fcmManagerProvider.get();
            instance.interstitialAd = adInterstitialProvider.get();
            instance.friendRequestAlert = UserComponentReleaseImpl.this.friendRequestAlert();
            instance.giftsRepository = giftsRepositoryProvider.get();
            instance.experiments = DaggerApplicationComponentRelease.this.appExperimentsProvider.get();
            instance.snsAppSpecifics = snsAppSpecificsProvider.get();
          }

          /**
           * Beyond the shared block, this adds the matches and friend-request alerts and a
           * TmgInterstitials. Unlike HomeContentFragment, it gets no interstitialAd.
           */
          @Override
          public void inject(HomeMainFragment instance) {
            instance.mCasprAdapter = casprAdapterProvider.get();
            instance.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            instance.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            instance.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            instance.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            instance.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            instance.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            instance.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
            instance.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            instance.mAlertsService = alertsService();
            instance.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            instance.mUserSharedPreferences = userPreferencesProvider.get();
            instance.mAlertsRepository = alertsRepositoryProvider.get();
            instance.mContract = contractFacadeProvider.get();
            instance.mAccountId = accountId;
            instance.mAdIds = adIdsProvider.get();
            instance.mAdSwitches = adSwitchesProvider.get();
            instance.mAdSwitchesInt = adSwitchesIntProvider.get();
            instance.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            instance.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            instance.mFcmManager = fcmManagerProvider.get();
            instance.matchesAlert = UserComponentReleaseImpl.this.matchesAlert();
            instance.friendRequestAlert = UserComponentReleaseImpl.this.friendRequestAlert();
            // SnsLive is read from the user-scope provider first, and its result is passed
            // straight into the module method. The result is never stored in a provider, so each
            // injection makes this call again.
            TmgInterstitials interstitials = UserSnsModule.provideTmgInterstitials(snsLiveProvider.get());
            // provideTmgInterstitials is declared non-null, so a null result fails here with a
            // NullPointerException carrying this message instead of leaving tmgInterstitials
            // unset. The check runs before the assignment, so on failure the field keeps its prior
            // value.
            Preconditions.checkNotNull(interstitials, "Cannot return null from a non-@Nullable @Provides method");
            instance.tmgInterstitials = interstitials;
          }

          /**
           * This fragment receives only the shared block of bindings and nothing type-specific.
           */
          @Override
          public void inject(InviteFriendMainFragment instance) {
            instance.mCasprAdapter = casprAdapterProvider.get();
            instance.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            instance.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            instance.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            instance.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            instance.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            instance.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            instance.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
            instance.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            instance.mAlertsService = alertsService();
            instance.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            instance.mUserSharedPreferences = userPreferencesProvider.get();
            instance.mAlertsRepository = alertsRepositoryProvider.get();
            instance.mContract = contractFacadeProvider.get();
            instance.mAccountId = accountId;
            instance.mAdIds = adIdsProvider.get();
            instance.mAdSwitches = adSwitchesProvider.get();
            instance.mAdSwitchesInt = adSwitchesIntProvider.get();
            instance.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            instance.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            instance.mFcmManager = fcmManagerProvider.get();
          }

          /**
           * Beyond the shared block, this adds the luv service, created through luvService() on
           * each injection.
           */
          @Override
          public void inject(LuvConvertFragment instance) {
            instance.mCasprAdapter = casprAdapterProvider.get();
            instance.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            instance.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            instance.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            instance.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            instance.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            instance.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            instance.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
            instance.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            instance.mAlertsService = alertsService();
            instance.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            instance.mUserSharedPreferences = userPreferencesProvider.get();
            instance.mAlertsRepository = alertsRepositoryProvider.get();
            instance.mContract = contractFacadeProvider.get();
            instance.mAccountId = accountId;
            instance.mAdIds = adIdsProvider.get();
            instance.mAdSwitches = adSwitchesProvider.get();
            instance.mAdSwitchesInt = adSwitchesIntProvider.get();
            instance.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            instance.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            instance.mFcmManager = fcmManagerProvider.get();
            instance.luvService = luvService();
          }

          /**
           * mAdHelperInterstitial comes from the same adInterstitialProvider that fills
           * HomeContentFragment's interstitialAd.
           */
          @Override
          public void inject(LuvMainFragment instance) {
            instance.mCasprAdapter = casprAdapterProvider.get();
            instance.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            instance.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            instance.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            instance.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            instance.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            instance.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            instance.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
            instance.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            instance.mAlertsService = alertsService();
            instance.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            instance.mUserSharedPreferences = userPreferencesProvider.get();
            instance.mAlertsRepository = alertsRepositoryProvider.get();
            instance.mContract = contractFacadeProvider.get();
            instance.mAccountId = accountId;
            instance.mAdIds = adIdsProvider.get();
            instance.mAdSwitches = adSwitchesProvider.get();
            instance.mAdSwitchesInt = adSwitchesIntProvider.get();
            instance.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            instance.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            instance.mFcmManager = fcmManagerProvider.get();
            instance.mAdHelperInterstitial = adInterstitialProvider.get();
          }

          /**
           * This adds the same luv service binding as LuvConvertFragment and
           * LuvRecentFeedFragment.
           */
          @Override
          public void inject(LuvProfileFragment instance) {
            instance.mCasprAdapter = casprAdapterProvider.get();
            instance.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            instance.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            instance.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            instance.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            instance.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            instance.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            instance.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
            instance.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            instance.mAlertsService = alertsService();
            instance.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            instance.mUserSharedPreferences = userPreferencesProvider.get();
            instance.mAlertsRepository = alertsRepositoryProvider.get();
            instance.mContract = contractFacadeProvider.get();
            instance.mAccountId = accountId;
            instance.mAdIds = adIdsProvider.get();
            instance.mAdSwitches = adSwitchesProvider.get();
            instance.mAdSwitchesInt = adSwitchesIntProvider.get();
            instance.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            instance.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            instance.mFcmManager = fcmManagerProvider.get();
            instance.luvService = luvService();
          }

          /**
           * This is the only fragment here that also receives the MoPub native request factory,
           * beyond the luv service.
           */
          @Override
          public void inject(LuvRecentFeedFragment instance) {
            instance.mCasprAdapter = casprAdapterProvider.get();
            instance.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            instance.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            instance.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            instance.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            instance.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            instance.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            instance.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
            instance.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            instance.mAlertsService = alertsService();
            instance.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            instance.mUserSharedPreferences = userPreferencesProvider.get();
            instance.mAlertsRepository = alertsRepositoryProvider.get();
            instance.mContract = contractFacadeProvider.get();
            instance.mAccountId = accountId;
            instance.mAdIds = adIdsProvider.get();
            instance.mAdSwitches = adSwitchesProvider.get();
            instance.mAdSwitchesInt = adSwitchesIntProvider.get();
            instance.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            instance.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            instance.mFcmManager = fcmManagerProvider.get();
            instance.luvService = luvService();
            instance.moPubNativeRequestFactory = moPubNativeRequestFactoryProvider.get();
          }
        }
      }
    }
  }
}
