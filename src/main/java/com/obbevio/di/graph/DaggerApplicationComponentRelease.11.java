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
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.data.store.GoldRepository;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesTracerFactory;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalComponent;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.fcm.FcmManager;
import com.obbevio.friends.fragments.FriendsAllMessagesFragment;
import com.obbevio.friends.fragments.FriendsAllPrimaryFragment;
import com.obbevio.friends.fragments.FriendsMainFragment;
import com.obbevio.friends.fragments.FriendsNewFragment;
import com.obbevio.friends.fragments.FriendsOnlineFragment;
import com.obbevio.friends.fragments.FriendsTopFragment;
import com.obbevio.friends.request.FriendRequestsFragment;
import com.obbevio.navigation.Navigator;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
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
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.store.products.CurrencyLogger;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.prompt.StatLogger;
import com.obbevio.util.sync.VipSync;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.configurations.HeartbeatConfig;
import io.wondrous.sns.overlays.OverlayConfig;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Root application component. Each Provider field supplies one binding, and the nested inner
 * classes form the user, activity, fragment and local-fragment levels. Each inner instance
 * captures its enclosing instance, so any child keeps every parent level reachable for as long as
 * the child is reachable.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
  /**
   * The Application this graph was built for. It is final, so one graph instance serves exactly
   * one Application object.
   */
  public final Application application;

  public Provider<Application> applicationProvider;

  public Provider<Context> contextProvider;

  public Provider<Executor> executorProvider;

  public Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;

  public Provider<AuthenticationManager> authenticationManagerProvider;

  public Provider<Endpoint> endpointProvider;

  public Provider<String> stringProvider;

  public Provider<NetworkManager> networkManagerProvider;

  public Provider<ExperimentsManager> experimentsManagerProvider;

  public Provider<StatLogger> statLoggerProvider;

  public Provider<AppRatingHelper> appRatingHelperProvider;

  public Provider<RelaxPrivacyHelper> relaxPrivacyHelperProvider;

  public Provider<PromptExperimentsMap> promptExperimentsMapProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<ActivityReference> activityReferenceProvider;

  public Provider<IMessagesService> messagesServiceProvider;

  public Provider<BindingServiceModule_AlertsService.AlertsServiceSubcomponent.Factory> alertsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_AnnouncementsService.AnnouncementsServiceSubcomponent.Factory> announcementsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_PhotoUploadService.PhotoUploadServiceSubcomponent.Factory> photoUploadServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_StartupService.StartupServiceSubcomponent.Factory> startupServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_VipService.VipServiceSubcomponent.Factory> vipServiceSubcomponentFactoryProvider;

  public Provider<RxScheduler> rxSchedulerProvider;

  public Provider<VipSync> vipSyncProvider;

  /**
   * User-level component. Being a non-static inner class, it can read the application-level
   * providers through DaggerApplicationComponentRelease.this, and every activity or fragment
   * component made from it shares those same application providers.
   */
  public final class UserComponentReleaseImpl implements UserComponentRelease {
    /**
     * Fixed when this component is built. Every component nested below reads this same value, so
     * switching to another account needs a new UserComponentReleaseImpl rather than a change here.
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

    public Provider<SnsEconomyManagerTagged> snsEconomyManagerProvider;

    public Provider<HeartbeatConfig> heartbeatConfigProvider;

    public Provider<RxContracts> rxContractsProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<SnsAppSpecificsTagged> snsAppSpecificsProvider;

    public Provider<OverlayConfig> overlayConfigProvider;

    public Provider<UserValidationTimestampPref> userValidationTimestampPrefProvider;

    public Provider<AdIds> adIdsProvider;

    public Provider<AdSwitches> adSwitchesProvider;

    public Provider<NativeAdFactory> nativeAdFactoryProvider;

    public Provider<AdInterstitial> adInterstitialProvider;

    public Provider<AdSwitchesInt> adSwitchesIntProvider;

    public Provider<AlertsRepository> alertsRepositoryProvider;

    public Provider<GoldRepository> goldRepositoryProvider;

    /**
     * Activity-level component under one user component. It captures both the user and the
     * application instances.
     */
    public final class ActivityUserComponentImpl implements ActivityUserComponent {
      /**
       * Strong reference to the activity. It stays reachable through any fragment or local
       * component created from this instance.
       */
      public final FragmentActivity fragmentActivity;

      public Provider<FragmentActivity> fragmentActivityProvider;

      public Provider<Navigator> navigatorProvider;

      public Provider<Activity> activityProvider;

      /**
       * Fragment-level component, one level below the activity component. It captures the
       * activity, user and application instances.
       */
      public final class FragmentUserComponentImpl implements FragmentUserComponent {
        /**
         * Strong reference to the fragment this component was created for.
         */
        public final androidx.fragment.app.Fragment fragment;

        public Provider<androidx.fragment.app.Fragment> fragmentProvider;

        /**
         * Innermost component. Its inject methods pull from all four levels, and each reference is
         * qualified with the owning outer instance so it is always clear which level supplies a
         * dependency.
         */
        public final class FragmentUserLocalComponentImpl implements FragmentUserLocalComponent {
          public Provider<CasprAdapter> casprAdapterProvider;

          public Provider<IStoreService> storeServiceProvider;

          public Provider<IBillingService> billingServiceProvider;

          public Provider<IabManager> iabManagerProvider;

          public Provider<CurrencyLogger> currencyLoggerProvider;

          /**
           * Has the same name as the application-level messagesServiceProvider. Inside this class
           * an unqualified messagesServiceProvider resolves to this field. To reach the
           * application binding, the name must be prefixed with
           * DaggerApplicationComponentRelease.this.
           */
          public Provider<IMessagesService> messagesServiceProvider;

          public Provider<IMessagesLocalService> messagesLocalServiceProvider;

          public Provider<IFriendRequestService> friendRequestServiceProvider;

          /**
           * Assigns every dependency straight into the fragment's fields, so those fields must be
           * visible from this package. A field added to the fragment without a matching assignment
           * here is simply left unset.
           */
          @Override
          public void inject(FriendRequestsFragment fragment) {
            fragment.mCasprAdapter = casprAdapterProvider.get();
            fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            // A static helper is called with the root instance on every injection. No Provider is
            // kept for the image loader.
            fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            // Obtained by a direct static call on each injection, not through a Provider held by
            // any component.
            fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            // Comes from a method on this local component, called once per injection.
            fragment.mAlertsService = alertsService();
            // Static helper on the user component. The user instance is passed explicitly, so the
            // value is tied to this fragment's user and not to another account's component.
            fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            // A local alias only. The account id below is read from the final field, not from
            // accountIdProvider, so it is always the id the user component was built with.
            UserComponentReleaseImpl impl = UserComponentReleaseImpl.this;
            fragment.mAccountId = impl.accountId;
            fragment.mAdIds = impl.adIdsProvider.get();
            fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            // Taken from the application-level ActivityReference, not from this activity
            // component's fragmentActivity.
            fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            // Only this fragment receives the friend-request service and helper. It gets no
            // friendsService.
            fragment.mFriendRequestService = friendRequestService();
            fragment.mFriendRequestsHelper = UserComponentReleaseImpl.this.friendRequestsHelper();
            fragment.mAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
          }

          /**
           * Starts with the same shared assignments as the other inject methods. After those it
           * adds friendsService, mAppSpecifics and the inline ad helper.
           */
          @Override
          public void inject(FriendsAllMessagesFragment fragment) {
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
            // friendsService comes from a method of this local component, called once per
            // injection.
            fragment.friendsService = friendsService();
            fragment.mAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
            // Built by a static helper that takes the user component instance. Only the two "All"
            // fragments receive this field.
            fragment.mAdInlineHelper = UserComponentReleaseImpl.adInlineHelper(UserComponentReleaseImpl.this);
          }

          /**
           * Receives the same set of fields as FriendsAllMessagesFragment, including the inline ad
           * helper.
           */
          @Override
          public void inject(FriendsAllPrimaryFragment fragment) {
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
            fragment.friendsService = friendsService();
            fragment.mAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
            fragment.mAdInlineHelper = UserComponentReleaseImpl.adInlineHelper(UserComponentReleaseImpl.this);
          }

          /**
           * Differs from its siblings: it gets the interstitial ad helper and receives neither
           * friendsService nor mAppSpecifics.
           */
          @Override
          public void inject(FriendsMainFragment fragment) {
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
            // Only this inject method assigns the interstitial. It is read from the user-level
            // provider.
            fragment.mAdHelperInterstitial = UserComponentReleaseImpl.this.adInterstitialProvider.get();
          }

          /**
           * Gets the shared fields plus friendsService and mAppSpecifics. It receives no inline or
           * interstitial ad helper.
           */
          @Override
          public void inject(FriendsNewFragment fragment) {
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
            fragment.friendsService = friendsService();
            fragment.mAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
          }

          /**
           * Receives the same set of fields as FriendsNewFragment.
           */
          @Override
          public void inject(FriendsOnlineFragment fragment) {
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
            fragment.friendsService = friendsService();
            fragment.mAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
          }

          /**
           * Receives the same set of fields as FriendsNewFragment and FriendsOnlineFragment.
           */
          @Override
          public void inject(FriendsTopFragment fragment) {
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
            fragment.friendsService = friendsService();
            fragment.mAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
          }
        }
      }
    }
  }
}
