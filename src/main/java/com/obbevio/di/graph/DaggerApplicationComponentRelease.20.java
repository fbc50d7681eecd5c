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
import com.obbevio.ads.pool.MrecPool;
import com.obbevio.api.v1.auth.TaggedApiAuthManager;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.authentication.AppLogoutManager;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.billing.util.IabManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.BillingRepo;
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.data.store.GoldRepository;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesTracerFactory;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalComponent;
import com.obbevio.di.graph.user.module.UserNavigationModule_ProvideStreamPublishNavigatorFactory;
import com.obbevio.di.graph.user.module.UserPreferenceModule;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.fcm.FcmManager;
import com.obbevio.fragment.tos.TosAcceptFragment;
import com.obbevio.live.browse.StreamBrowseFragment;
import com.obbevio.live.browse.StreamBrowseMainFragment;
import com.obbevio.meetme.game.MeetmeHardblockAdDialogFragment;
import com.obbevio.navigation.Navigator;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;
import com.obbevio.preferences.user.UserTmgInterstitialTimeStampPref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.profile.photos.ads.hardblock.GalleryHardblockAdDialogFragment;
import com.obbevio.prompt.PromptExperimentsMap;
import com.obbevio.prompt.RelaxPrivacyHelper;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.TaggedProviderComponent;
import com.obbevio.rx.RxScheduler;
import com.obbevio.service.BindingServiceModule_AlertsService;
import com.obbevio.service.BindingServiceModule_AnnouncementsService;
import com.obbevio.service.BindingServiceModule_MeetmeLocalService;
import com.obbevio.service.BindingServiceModule_PhotoUploadService;
import com.obbevio.service.BindingServiceModule_StartupService;
import com.obbevio.service.BindingServiceModule_VipService;
import com.obbevio.service.interfaces.IBillingService;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.ILoggerService;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.settings.ProfileEmailSettingsFragment;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.sns.browse.SnsLiveBrowseFragment;
import com.obbevio.sns.interstitials.TmgLiveInterstitialFragment;
import com.obbevio.sns.photoUpload.SnsPhotoUploadFragment;
import com.obbevio.store.products.CurrencyLogger;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.sync.VipSync;
import dagger.internal.Preconditions;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.data.MediaRepository;
import io.wondrous.sns.overlays.OverlayConfig;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Root of a nested chain: this application graph holds the user graph, which holds the activity
 * graph, which holds the fragment graphs. Each nested class is an inner class, so it reads every
 * provider of the classes around it directly.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
  public final Application application;

  public Provider<Application> applicationProvider;

  public Provider<Context> contextProvider;

  public Provider<Executor> executorProvider;

  public Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;

  public Provider<AuthenticationManager> authenticationManagerProvider;

  public Provider<Endpoint> endpointProvider;

  public Provider<String> stringProvider;

  public Provider<NetworkManager> networkManagerProvider;

  public Provider<CasprAdapter> casprAdapterProvider;

  public Provider<ExperimentsManager> experimentsManagerProvider;

  public Provider<RelaxPrivacyHelper> relaxPrivacyHelperProvider;

  public Provider<PromptExperimentsMap> promptExperimentsMapProvider;

  public Provider<ILoggerService> loggerServiceProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<TaggedApiAuthManager> taggedApiAuthManagerProvider;

  public Provider<StreamExperiments> streamExperimentsProvider;

  public Provider<ActivityReference> activityReferenceProvider;

  public Provider<IMessagesService> messagesServiceProvider;

  public Provider<BindingServiceModule_AlertsService.AlertsServiceSubcomponent.Factory> alertsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_AnnouncementsService.AnnouncementsServiceSubcomponent.Factory> announcementsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_MeetmeLocalService.MeetmeLocalServiceSubcomponent.Factory> meetmeLocalServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_PhotoUploadService.PhotoUploadServiceSubcomponent.Factory> photoUploadServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_StartupService.StartupServiceSubcomponent.Factory> startupServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_VipService.VipServiceSubcomponent.Factory> vipServiceSubcomponentFactoryProvider;

  public Provider<RxScheduler> rxSchedulerProvider;

  public Provider<VipSync> vipSyncProvider;

  /**
   * One instance per signed-in account. Every binding reached through this class belongs to the
   * account in accountId, so fragments injected here never see another user's preferences,
   * repositories or ad settings.
   */
  public final class UserComponentReleaseImpl implements UserComponentRelease {
    /**
     * Fixed for the life of this graph and handed to fragments as a plain value, not through a
     * provider.
     */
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

    public Provider<SnsEconomyManagerTagged> snsEconomyManagerProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<SnsAppSpecificsTagged> snsAppSpecificsProvider;

    public Provider<MediaRepository> mediaRepository;

    public Provider<OverlayConfig> overlayConfigProvider;

    public Provider<String> apiKeyProvider;

    public Provider<AppLogoutManager> appLogoutManagerProvider;

    public Provider<UserValidationTimestampPref> userValidationTimestampPrefProvider;

    public Provider<AdIds> adIdsProvider;

    public Provider<AdSwitches> adSwitchesProvider;

    public Provider<NativeAdFactory> nativeAdFactoryProvider;

    public Provider<MrecPool> mrecPoolProvider;

    public Provider<AdInterstitial> adInterstitialProvider;

    public Provider<AdSwitchesInt> adSwitchesIntProvider;

    public Provider<AlertsRepository> alertsRepositoryProvider;

    public Provider<GoldRepository> goldRepositoryProvider;

    /**
     * Binds the host FragmentActivity. Navigator and Activity bindings resolved below come from
     * this activity, so a fragment must be injected through the graph of the activity that hosts
     * it.
     */
    public final class ActivityUserComponentImpl implements ActivityUserComponent {
      public final FragmentActivity fragmentActivity;

      public Provider<FragmentActivity> fragmentActivityProvider;

      public Provider<Navigator> navigatorProvider;

      public Provider<Activity> activityProvider;

      /**
       * Tied to one Fragment instance; the local graph below resolves its bindings against that
       * fragment.
       */
      public final class FragmentUserComponentImpl implements FragmentUserComponent {
        public final androidx.fragment.app.Fragment fragment;

        public Provider<androidx.fragment.app.Fragment> fragmentProvider;

        /**
         * Holds the per-fragment bindings. casprAdapterProvider and messagesServiceProvider here
         * hide the application-level fields with the same names. Inside this class those names
         * mean the local providers, so renaming or removing either field quietly switches the
         * fragments to the application-wide binding.
         */
        public final class FragmentUserLocalComponentImpl implements FragmentUserLocalComponent {
          /**
           * Hides DaggerApplicationComponentRelease.casprAdapterProvider; every mCasprAdapter
           * assignment below uses this one.
           */
          public Provider<CasprAdapter> casprAdapterProvider;

          public Provider<IStoreService> storeServiceProvider;

          public Provider<IBillingService> billingServiceProvider;

          public Provider<IabManager> iabManagerProvider;

          public Provider<CurrencyLogger> currencyLoggerProvider;

          /**
           * Hides the application-level messagesServiceProvider of the same name.
           */
          public Provider<IMessagesService> messagesServiceProvider;

          public Provider<IMessagesLocalService> messagesLocalServiceProvider;

          public Provider<IFriendRequestService> friendRequestServiceProvider;

          /**
           * The first twenty-one assignments here (mCasprAdapter through mFcmManager) are
           * identical in the six browse, upload, TOS and interstitial fragments. A field added to
           * that shared run has to be added to every copy, or the fragments without it keep a null
           * field.
           */
          @Override
          public void inject(SnsLiveBrowseFragment snsLiveBrowseFragment) {
            // Provider.get() is called again on every injection. Whether two fragments get the
            // same object depends on how each binding is scoped, not on this code.
            snsLiveBrowseFragment.mCasprAdapter = casprAdapterProvider.get();
            snsLiveBrowseFragment.mNetworkManager = networkManagerProvider.get();
            snsLiveBrowseFragment.mExperimentsManager = experimentsManagerProvider.get();
            snsLiveBrowseFragment.mAnalyticsManager = analyticsManagerProvider.get();
            snsLiveBrowseFragment.mVipSync = vipSyncProvider.get();
            // Goes through a static helper on the outer instance instead of a provider field.
            snsLiveBrowseFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            snsLiveBrowseFragment.mRxScheduler = rxSchedulerProvider.get();
            // The tracer comes straight from the module factory on each injection; no provider
            // field caches it here.
            snsLiveBrowseFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
            snsLiveBrowseFragment.mAuthenticationManager = authenticationManagerProvider.get();
            // Comes from a method on this graph, not a provider field.
            snsLiveBrowseFragment.mAlertsService = alertsService();
            // A static helper given the enclosing user graph, so the timestamp pref belongs to
            // this account.
            snsLiveBrowseFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            snsLiveBrowseFragment.mUserSharedPreferences = userPreferencesProvider.get();
            snsLiveBrowseFragment.mAlertsRepository = alertsRepositoryProvider.get();
            snsLiveBrowseFragment.mContract = contractFacadeProvider.get();
            // Copied as a value, so the fragment keeps this account id even if a different user
            // graph is created later.
            snsLiveBrowseFragment.mAccountId = accountId;
            snsLiveBrowseFragment.mAdIds = adIdsProvider.get();
            snsLiveBrowseFragment.mAdSwitches = adSwitchesProvider.get();
            snsLiveBrowseFragment.mAdSwitchesInt = adSwitchesIntProvider.get();
            // An application-level binding shared by all users, not one taken from this activity
            // graph.
            snsLiveBrowseFragment.mAdActivity = activityReferenceProvider.get();
            snsLiveBrowseFragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            snsLiveBrowseFragment.mFcmManager = fcmManagerProvider.get();
            snsLiveBrowseFragment.mAdHelperInterstitial = adInterstitialProvider.get();
            // Built again from the current UserPreferences on every injection and never stored in
            // a field, so each fragment gets its own pref object over the same preferences.
            UserTmgInterstitialTimeStampPref pref = UserPreferenceModule.provideTmgInterstitialTimeStampPref(userPreferencesProvider.get());
            // The providing method is not @Nullable, so a null result throws NullPointerException
            // with this message here. The fragment is never left with a null pref.
            Preconditions.checkNotNull(pref, "Cannot return null from a non-@Nullable @Provides method");
            snsLiveBrowseFragment.interstitialTimeStampPref = pref;
            snsLiveBrowseFragment.experiments = streamExperimentsProvider.get();
          }

          @Override
          public void inject(SnsPhotoUploadFragment snsPhotoUploadFragment) {
            snsPhotoUploadFragment.mCasprAdapter = casprAdapterProvider.get();
            snsPhotoUploadFragment.mNetworkManager = networkManagerProvider.get();
            snsPhotoUploadFragment.mExperimentsManager = experimentsManagerProvider.get();
            snsPhotoUploadFragment.mAnalyticsManager = analyticsManagerProvider.get();
            snsPhotoUploadFragment.mVipSync = vipSyncProvider.get();
            snsPhotoUploadFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            snsPhotoUploadFragment.mRxScheduler = rxSchedulerProvider.get();
            snsPhotoUploadFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
            snsPhotoUploadFragment.mAuthenticationManager = authenticationManagerProvider.get();
            snsPhotoUploadFragment.mAlertsService = alertsService();
            // The timestamp pref is scoped to the user, like the other per-account fields.
            snsPhotoUploadFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            snsPhotoUploadFragment.mUserSharedPreferences = userPreferencesProvider.get();
            snsPhotoUploadFragment.mAlertsRepository = alertsRepositoryProvider.get();
            snsPhotoUploadFragment.mContract = contractFacadeProvider.get();
            snsPhotoUploadFragment.mAccountId = accountId;
            snsPhotoUploadFragment.mAdIds = adIdsProvider.get();
            snsPhotoUploadFragment.mAdSwitches = adSwitchesProvider.get();
            snsPhotoUploadFragment.mAdSwitchesInt = adSwitchesIntProvider.get();
            snsPhotoUploadFragment.mAdActivity = activityReferenceProvider.get();
            snsPhotoUploadFragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            snsPhotoUploadFragment.mFcmManager = fcmManagerProvider.get();
            // Obtained from a method of this graph, like alertsService().
            snsPhotoUploadFragment.photoUploadService = photoUploadService();
            snsPhotoUploadFragment.profileRepository = profileRepositoryProvider.get();
          }

          @Override
          public void inject(StreamBrowseFragment streamBrowseFragment) {
            streamBrowseFragment.mCasprAdapter = casprAdapterProvider.get();
            streamBrowseFragment.mNetworkManager = networkManagerProvider.get();
            streamBrowseFragment.mExperimentsManager = experimentsManagerProvider.get();
            streamBrowseFragment.mAnalyticsManager = analyticsManagerProvider.get();
            streamBrowseFragment.mVipSync = vipSyncProvider.get();
            streamBrowseFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            streamBrowseFragment.mRxScheduler = rxSchedulerProvider.get();
            streamBrowseFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
            streamBrowseFragment.mAuthenticationManager = authenticationManagerProvider.get();
            streamBrowseFragment.mAlertsService = alertsService();
            streamBrowseFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            streamBrowseFragment.mUserSharedPreferences = userPreferencesProvider.get();
            streamBrowseFragment.mAlertsRepository = alertsRepositoryProvider.get();
            streamBrowseFragment.mContract = contractFacadeProvider.get();
            streamBrowseFragment.mAccountId = accountId;
            streamBrowseFragment.mAdIds = adIdsProvider.get();
            streamBrowseFragment.mAdSwitches = adSwitchesProvider.get();
            streamBrowseFragment.mAdSwitchesInt = adSwitchesIntProvider.get();
            streamBrowseFragment.mAdActivity = activityReferenceProvider.get();
            streamBrowseFragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            streamBrowseFragment.mFcmManager = fcmManagerProvider.get();
          }

          @Override
          public void inject(StreamBrowseMainFragment streamBrowseMainFragment) {
            streamBrowseMainFragment.mCasprAdapter = casprAdapterProvider.get();
            streamBrowseMainFragment.mNetworkManager = networkManagerProvider.get();
            streamBrowseMainFragment.mExperimentsManager = experimentsManagerProvider.get();
            streamBrowseMainFragment.mAnalyticsManager = analyticsManagerProvider.get();
            streamBrowseMainFragment.mVipSync = vipSyncProvider.get();
            streamBrowseMainFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            streamBrowseMainFragment.mRxScheduler = rxSchedulerProvider.get();
            streamBrowseMainFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
            streamBrowseMainFragment.mAuthenticationManager = authenticationManagerProvider.get();
            streamBrowseMainFragment.mAlertsService = alertsService();
            streamBrowseMainFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            streamBrowseMainFragment.mUserSharedPreferences = userPreferencesProvider.get();
            streamBrowseMainFragment.mAlertsRepository = alertsRepositoryProvider.get();
            streamBrowseMainFragment.mContract = contractFacadeProvider.get();
            streamBrowseMainFragment.mAccountId = accountId;
            streamBrowseMainFragment.mAdIds = adIdsProvider.get();
            streamBrowseMainFragment.mAdSwitches = adSwitchesProvider.get();
            streamBrowseMainFragment.mAdSwitchesInt = adSwitchesIntProvider.get();
            streamBrowseMainFragment.mAdActivity = activityReferenceProvider.get();
            streamBrowseMainFragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            streamBrowseMainFragment.mFcmManager = fcmManagerProvider.get();
            streamBrowseMainFragment.mAdHelperInterstitial = adInterstitialProvider.get();
            // Reaches out to the enclosing activity graph, so the publish navigator is built over
            // the navigator of the activity hosting this fragment. A new publish navigator is made
            // on each injection.
            streamBrowseMainFragment.publishNavigator = UserNavigationModule_ProvideStreamPublishNavigatorFactory.provideStreamPublishNavigator(ActivityUserComponentImpl.this.navigatorProvider.get());
          }

          @Override
          public void inject(TosAcceptFragment tosAcceptFragment) {
            tosAcceptFragment.mCasprAdapter = casprAdapterProvider.get();
            tosAcceptFragment.mNetworkManager = networkManagerProvider.get();
            tosAcceptFragment.mExperimentsManager = experimentsManagerProvider.get();
            tosAcceptFragment.mAnalyticsManager = analyticsManagerProvider.get();
            tosAcceptFragment.mVipSync = vipSyncProvider.get();
            tosAcceptFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            tosAcceptFragment.mRxScheduler = rxSchedulerProvider.get();
            tosAcceptFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
            tosAcceptFragment.mAuthenticationManager = authenticationManagerProvider.get();
            tosAcceptFragment.mAlertsService = alertsService();
            tosAcceptFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            tosAcceptFragment.mUserSharedPreferences = userPreferencesProvider.get();
            tosAcceptFragment.mAlertsRepository = alertsRepositoryProvider.get();
            tosAcceptFragment.mContract = contractFacadeProvider.get();
            tosAcceptFragment.mAccountId = accountId;
            tosAcceptFragment.mAdIds = adIdsProvider.get();
            tosAcceptFragment.mAdSwitches = adSwitchesProvider.get();
            tosAcceptFragment.mAdSwitchesInt = adSwitchesIntProvider.get();
            tosAcceptFragment.mAdActivity = activityReferenceProvider.get();
            tosAcceptFragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            tosAcceptFragment.mFcmManager = fcmManagerProvider.get();
            // A static helper given the application graph, so this API does not depend on the
            // account or the activity.
            tosAcceptFragment.accountApi = DaggerApplicationComponentRelease.accountApi(DaggerApplicationComponentRelease.this);
            tosAcceptFragment.profileRepository = profileRepositoryProvider.get();
          }

          @Override
          public void inject(TmgLiveInterstitialFragment tmgLiveInterstitialFragment) {
            tmgLiveInterstitialFragment.mCasprAdapter = casprAdapterProvider.get();
            tmgLiveInterstitialFragment.mNetworkManager = networkManagerProvider.get();
            tmgLiveInterstitialFragment.mExperimentsManager = experimentsManagerProvider.get();
            tmgLiveInterstitialFragment.mAnalyticsManager = analyticsManagerProvider.get();
            tmgLiveInterstitialFragment.mVipSync = vipSyncProvider.get();
            tmgLiveInterstitialFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            tmgLiveInterstitialFragment.mRxScheduler = rxSchedulerProvider.get();
            tmgLiveInterstitialFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
            tmgLiveInterstitialFragment.mAuthenticationManager = authenticationManagerProvider.get();
            tmgLiveInterstitialFragment.mAlertsService = alertsService();
            tmgLiveInterstitialFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            tmgLiveInterstitialFragment.mUserSharedPreferences = userPreferencesProvider.get();
            tmgLiveInterstitialFragment.mAlertsRepository = alertsRepositoryProvider.get();
            tmgLiveInterstitialFragment.mContract = contractFacadeProvider.get();
            tmgLiveInterstitialFragment.mAccountId = accountId;
            tmgLiveInterstitialFragment.mAdIds = adIdsProvider.get();
            tmgLiveInterstitialFragment.mAdSwitches = adSwitchesProvider.get();
            tmgLiveInterstitialFragment.mAdSwitchesInt = adSwitchesIntProvider.get();
            tmgLiveInterstitialFragment.mAdActivity = activityReferenceProvider.get();
            tmgLiveInterstitialFragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            tmgLiveInterstitialFragment.mFcmManager = fcmManagerProvider.get();
            // Same null check as in the SnsLiveBrowseFragment injection: a null pref fails here
            // rather than later inside the fragment.
            UserTmgInterstitialTimeStampPref pref = UserPreferenceModule.provideTmgInterstitialTimeStampPref(userPreferencesProvider.get());
            Preconditions.checkNotNull(pref, "Cannot return null from a non-@Nullable @Provides method");
            tmgLiveInterstitialFragment.timeStampPref = pref;
          }

          @Override
          public void inject(GalleryHardblockAdDialogFragment galleryHardblockAdDialogFragment) {
            galleryHardblockAdDialogFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            galleryHardblockAdDialogFragment.mCasprAdapter = casprAdapterProvider.get();
            galleryHardblockAdDialogFragment.mExperimentsManager = experimentsManagerProvider.get();
            galleryHardblockAdDialogFragment.contractFacade = contractFacadeProvider.get();
            galleryHardblockAdDialogFragment.adIds = adIdsProvider.get();
            // An MREC pool bound in the user graph, so pooled ads are kept per account.
            galleryHardblockAdDialogFragment.mrecPool = mrecPoolProvider.get();
          }

          @Override
          public void inject(MeetmeHardblockAdDialogFragment meetmeHardblockAdDialogFragment) {
            meetmeHardblockAdDialogFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            meetmeHardblockAdDialogFragment.mCasprAdapter = casprAdapterProvider.get();
            meetmeHardblockAdDialogFragment.mExperimentsManager = experimentsManagerProvider.get();
            meetmeHardblockAdDialogFragment.contractFacade = contractFacadeProvider.get();
            meetmeHardblockAdDialogFragment.adIds = adIdsProvider.get();
            meetmeHardblockAdDialogFragment.mrecPool = mrecPoolProvider.get();
          }

          @Override
          public void inject(ProfileEmailSettingsFragment profileEmailSettingsFragment) {
            profileEmailSettingsFragment.mVideoCallSettingsViewModel = videoCallSettingsViewModel();
            profileEmailSettingsFragment.mCasprAdapter = casprAdapterProvider.get();
            profileEmailSettingsFragment.mSettingsService = settingsService();
            profileEmailSettingsFragment.mAuthenticationManager = authenticationManagerProvider.get();
            profileEmailSettingsFragment.mExperimentsManager = experimentsManagerProvider.get();
            profileEmailSettingsFragment.mUserPreferences = userPreferencesProvider.get();
            // Reads the application-level factory through a static helper rather than
            // sharedPreferencesFactoryProvider directly, while mUserPreferences above comes from
            // the per-account binding.
            profileEmailSettingsFragment.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
          }
        }
      }
    }
  }
}
