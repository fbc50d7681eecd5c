package com.obbevio.di.graph;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.squareup.tape.FileObjectQueue;
import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.ads.config.inter.AdSwitchesInt;
import com.obbevio.ads.natives.header.NativeAdFactory;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.logger.TaggedApiLogger;
import com.obbevio.authentication.AppLogoutManager;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.billing.util.IabManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.BillingRepo;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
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
import com.obbevio.di.graph.user.module.UserPreferenceModule;
import com.obbevio.experiments.AppExperiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.experiments.source.ExperimentsSourceManager;
import com.obbevio.fcm.FcmManager;
import com.obbevio.fragment.filter.SearchFiltersFragment;
import com.obbevio.home.drawer.ShelfDrawerFragment;
import com.obbevio.live.profile.secondary.SecondaryStreamsFragment;
import com.obbevio.navigation.Navigator;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.pinch.PinchpointsSync;
import com.obbevio.preferences.ExperimentsSyncPreference;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserFcmAppVersionPref;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;
import com.obbevio.preferences.user.UserSuperLikeTimePref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.preferences.user.UserVipViewersViewCountPref;
import com.obbevio.profile.viewers.ProfileViewersFragment;
import com.obbevio.prompt.AppRatingHelper;
import com.obbevio.prompt.PromptExperimentsMap;
import com.obbevio.prompt.RelaxPrivacyHelper;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.RxContracts;
import com.obbevio.provider.TaggedProviderComponent;
import com.obbevio.report.ReportAbuseFragment;
import com.obbevio.rx.RxScheduler;
import com.obbevio.service.BindingServiceModule_AlertsService;
import com.obbevio.service.BindingServiceModule_AnnouncementsService;
import com.obbevio.service.BindingServiceModule_BillingService;
import com.obbevio.service.BindingServiceModule_ExperimentsService;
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
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.base.Loggers;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.analytics.prompt.PromptLogger;
import com.obbevio.util.analytics.prompt.StatLogger;
import com.obbevio.util.analytics.tagged.TaggedLogCache;
import com.obbevio.util.analytics.tagged.TaggedLogEntry;
import com.obbevio.util.analytics.tagged.TaggedLogger;
import com.obbevio.util.image.BitmapCache;
import com.obbevio.util.sync.VipSync;
import com.selvetor.sns.features.SnsFeatures;
import dagger.internal.Preconditions;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.configurations.HeartbeatConfig;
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

/**
 * Root of the scope chain: application, then user, then activity, then fragment, then
 * fragment-local. Each level is a non-static inner class, so it reaches outer bindings through the
 * qualified this and keeps every enclosing component reachable while it lives.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
    /**
     * The Application this graph was built for. It is fixed for the life of the component.
     */
    public final Application application;
    public Provider<Application> applicationProvider;
    public Provider<Context> contextProvider;
    public Provider<Executor> executorProvider;
    public Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;
    public Provider<GlobalPreferences> globalPreferencesProvider;
    public Provider<AuthenticationManager> authenticationManagerProvider;
    public Provider<Endpoint> endpointProvider;
    /**
     * One of two Provider<String> fields; deviceId is the other. They are not interchangeable,
     * because each is tied to its own binding.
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
    public Provider<FileObjectQueue<TaggedLogEntry>> logEntryQueue;
    public Provider<String> deviceId;
    public Provider<TaggedLogCache> taggedLogCacheProvider;
    public Provider<TaggedLogger> taggedLoggerProvider;
    public Provider<Loggers> loggersProvider;
    public Provider<ExecutorService> executorServiceProvider;
    public Provider<AnalyticsManager> analyticsManagerProvider;
    public Provider<TaggedApiLogger> taggedApiLoggerProvider;
    public Provider<PinchpointsSync> pinchpointsSyncProvider;
    public Provider<StreamExperiments> streamExperimentsProvider;
    public Provider<BitmapCache> bitmapCacheProvider;
    public Provider<ActivityReference> activityReferenceProvider;
    public Provider<IMessagesService> messagesServiceProvider;
    public Provider<BindingServiceModule_AlertsService.AlertsServiceSubcomponent.Factory> alertsServiceSubcomponentFactoryProvider;
    public Provider<BindingServiceModule_AnnouncementsService.AnnouncementsServiceSubcomponent.Factory> announcementsServiceSubcomponentFactoryProvider;
    public Provider<BindingServiceModule_BillingService.BillingServiceSubcomponent.Factory> billingServiceSubcomponentFactoryProvider;
    public Provider<BindingServiceModule_ExperimentsService.ExperimentsServiceSubcomponent.Factory> experimentsServiceSubcomponentFactoryProvider;
    public Provider<BindingServiceModule_StartupService.StartupServiceSubcomponent.Factory> startupServiceSubcomponentFactoryProvider;
    public Provider<BindingServiceModule_VipService.VipServiceSubcomponent.Factory> vipServiceSubcomponentFactoryProvider;
    public Provider<BindingContentProviderModule_TaggedProvider.TaggedProviderSubcomponent.Factory> taggedProviderSubcomponentFactoryProvider;
    public Provider<LruResourceCache> lruResourceCacheProvider;
    public Provider<LocationRepository> locationRepositoryProvider;
    public Provider<RxScheduler> rxSchedulerProvider;
    public Provider<AdjustLogger> adjustLoggerProvider;
    public Provider<VipSync> vipSyncProvider;
    public Provider<AppExperiments> appExperimentsProvider;
    public Provider<CountriesRepository> countriesRepository;

    /**
     * User-scoped component tied to one account id. It holds a reference to the application
     * component through its enclosing instance.
     */
    public final class UserComponentReleaseImpl implements UserComponentRelease {
        /**
         * Fixed at construction. Fragments read it directly instead of through accountIdProvider.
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
        public Provider<SnsCurrencyExperimentEconomy> snsCurrencyExperimentEconomyProvider;
        public Provider<SnsEconomyManagerTagged> snsEconomyManagerProvider;
        public Provider<HeartbeatConfig> heartbeatConfigProvider;
        public Provider<RxContracts> rxContractsProvider;
        public Provider<ProfileRepository> profileRepositoryProvider;
        public Provider<SnsAppSpecificsTagged> snsAppSpecificsProvider;
        public Provider<TmgDataComponent> tmgDataComponentProvider;
        public Provider<MediaRepository> mediaRepositoryProvider;
        public Provider<SnsDataComponent> snsDataComponentProvider;
        public Provider<RewardRepository> rewardRepositoryProvider;
        public Provider<RewardedVideo> rewardedVideoProvider;
        public Provider<FyberRewardProvider> fyberRewardProvider;
        public Provider<IronsourceRewardProvider> ironsourceRewardProvider;
        public Provider<TheoremReachRewardProvider> theoremReachRewardProvider;
        public Provider<OverlayConfig> overlayConfigProvider;
        public Provider<SnsFeatures> snsFeaturesProvider;
        public Provider<AppLogoutManager.LogoutCallback> logoutCallbackProvider;
        public Provider<AppLogoutManager> appLogoutManagerProvider;
        public Provider<UserValidationTimestampPref> userValidationTimestampPrefProvider;
        public Provider<AdIds> adIdsProvider;
        public Provider<AdSwitches> adSwitchesProvider;
        public Provider<NativeAdFactory> nativeAdFactoryProvider;
        public Provider<UsersRepo> usersRepoProvider;
        public Provider<StreamsRepo> streamsRepoProvider;
        public Provider<AdSwitchesInt> adSwitchesIntProvider;
        public Provider<AlertsRepository> alertsRepositoryProvider;
        public Provider<UserSuperLikeTimePref> superLikeTimePrefProvider;
        public Provider<GoldRepository> goldRepositoryProvider;

        /**
         * Activity scope inside a user scope. It holds its FragmentActivity strongly, so the
         * activity stays reachable as long as this component or any inner component is.
         */
        public final class ActivityUserComponentImpl implements ActivityUserComponent {
            public final FragmentActivity fragmentActivity;
            public Provider<FragmentActivity> fragmentActivityProvider;
            public Provider<Navigator> navigatorProvider;
            public Provider<Activity> activityProvider;

            /**
             * Fragment scope. It keeps its Fragment and, through the enclosing chain, the
             * activity, the user and the application components.
             */
            public final class FragmentUserComponentImpl implements FragmentUserComponent {
                public final androidx.fragment.app.Fragment fragment;
                public Provider<androidx.fragment.app.Fragment> fragmentProvider;

                // Injects fragments from the application, user and fragment scopes.
                public final class FragmentUserLocalComponentImpl implements FragmentUserLocalComponent {
                    /**
                     * This field hides the application-level casprAdapterProvider of the same
                     * name. The unqualified casprAdapterProvider in the inject methods resolves
                     * here, so fragments get this component's binding, not the outer one.
                     */
                    public Provider<CasprAdapter> casprAdapterProvider;
                    public Provider<IStoreService> storeServiceProvider;
                    public Provider<IBillingService> billingServiceProvider;
                    public Provider<IabManager> iabManagerProvider;
                    /**
                     * This field hides the application-level messagesServiceProvider. Code in this
                     * class that names it without qualification reads this one.
                     */
                    public Provider<IMessagesService> messagesServiceProvider;
                    public Provider<IMessagesLocalService> messagesLocalServiceProvider;
                    public Provider<IFriendRequestService> friendRequestServiceProvider;

                    @Override
                    public void inject(ProfileViewersFragment fragment) {
                        fragment.mCasprAdapter = casprAdapterProvider.get();
                        fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
                        fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
                        fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
                        fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
                        // The image loader is produced by a static helper over the application
                        // component, not by a provider field. Each inject asks the helper again.
                        fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                        fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
                        // The tracer comes straight from the module's static factory on every
                        // inject, with no provider field between. No instance is cached here.
                        fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
                        fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
                        // alertsService(), profileService(), storeService(), reportService(),
                        // settingsService() and goldProductsManager() are methods of this local
                        // component. They are called once per inject.
                        fragment.mAlertsService = alertsService();
                        // The force-refresh timestamp pref is built by a static helper over the
                        // user component, so it is bound to that user's preferences.
                        fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
                        fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
                        fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
                        fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
                        // The account id is the final field of the user component. Every fragment
                        // injected through it gets the id fixed when that component was built.
                        // After switching accounts, a fragment needs a new user component to see
                        // the new id.
                        UserComponentReleaseImpl impl = UserComponentReleaseImpl.this;
                        fragment.mAccountId = impl.accountId;
                        fragment.mAdIds = impl.adIdsProvider.get();
                        fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
                        fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
                        // The ad activity comes from the application-wide ActivityReference, not
                        // from the FragmentActivity held by the enclosing activity component. The
                        // two may differ if another activity has taken over.
                        fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
                        fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
                        fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
                        fragment.mProfileService = profileService();
                        fragment.mStoreService = storeService();
                        // A new pref wrapper is built on every inject call from the current
                        // UserPreferences instance. It is not held in a field, so two fragments
                        // never share this object.
                        UserVipViewersViewCountPref pref = UserPreferenceModule.vipViewersViewCountPref(UserComponentReleaseImpl.this.userPreferencesProvider.get());
                        // A null from vipViewersViewCountPref throws NullPointerException here,
                        // because this binding comes from a direct module call, not a Provider.
                        // Every field assigned above stays set and the fields below stay unset, so
                        // the fragment is left partly injected.
                        Preconditions.checkNotNull(pref, "Cannot return null from a non-@Nullable @Provides method");
                        fragment.mVipViewersViewCountPref = pref;
                        fragment.mGoldProductsManager = goldProductsManager();
                        fragment.pinchpointsSync = DaggerApplicationComponentRelease.this.pinchpointsSyncProvider.get();
                    }

                    @Override
                    public void inject(ReportAbuseFragment fragment) {
                        fragment.mCasprAdapter = casprAdapterProvider.get();
                        fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
                        fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
                        fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
                        fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
                        // The image loader comes from the same static helper as in the other
                        // inject methods.
                        fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                        fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
                        fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
                        fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
                        fragment.mAlertsService = alertsService();
                        // The pref is bound to this user component's preferences.
                        fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
                        fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
                        fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
                        fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
                        UserComponentReleaseImpl impl = UserComponentReleaseImpl.this;
                        // The same captured account id as in the other inject methods.
                        fragment.mAccountId = impl.accountId;
                        fragment.mAdIds = impl.adIdsProvider.get();
                        fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
                        fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
                        fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
                        fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
                        fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
                        fragment.mReportService = reportService();
                    }

                    @Override
                    public void inject(SearchFiltersFragment fragment) {
                        fragment.mCasprAdapter = casprAdapterProvider.get();
                        fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
                        fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
                        fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
                        fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
                        fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                        fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
                        fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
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
                        // mUserSharedPreferences and mUserPreferences both come from
                        // userPreferencesProvider. They are two separate get calls, so they hold
                        // one object only if that binding is scoped.
                        fragment.mUserPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
                        // The country code pref comes from a method on the user component, so it
                        // follows that user's preferences.
                        fragment.mCountryCodePref = UserComponentReleaseImpl.this.countryCodePref();
                        // The countries repository is an application-level provider and does not
                        // change with the account.
                        fragment.mCountriesRepository = DaggerApplicationComponentRelease.this.countriesRepository.get();
                        fragment.mLocationRepository = DaggerApplicationComponentRelease.this.locationRepositoryProvider.get();
                    }

                    @Override
                    public void inject(SecondaryStreamsFragment fragment) {
                        fragment.mCasprAdapter = casprAdapterProvider.get();
                        fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
                        fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
                        fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
                        fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
                        fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                        fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
                        fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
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
                        // These repositories belong to the user component, so another account
                        // needs another component.
                        fragment.mUsersRepo = UserComponentReleaseImpl.this.usersRepoProvider.get();
                        fragment.mStreamsRepo = UserComponentReleaseImpl.this.streamsRepoProvider.get();
                    }

                    @Override
                    public void inject(ShelfDrawerFragment fragment) {
                        fragment.mCasprAdapter = casprAdapterProvider.get();
                        fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
                        fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
                        fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
                        fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
                        fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                        fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
                        fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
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
                        // The three alert objects are built by methods on the user component, once
                        // per call.
                        fragment.mMeetmeMatchesAlert = UserComponentReleaseImpl.this.meetmeMatchesAlert();
                        fragment.mMeetmeLikesAlert = UserComponentReleaseImpl.this.meetmeLikesAlert();
                        fragment.mFriendRequestAlert = UserComponentReleaseImpl.this.friendRequestAlert();
                        // This is a second get on userPreferencesProvider, alongside
                        // mUserSharedPreferences above.
                        fragment.mUserPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
                        fragment.mSettingsService = settingsService();
                        fragment.mFeatureSync = UserComponentReleaseImpl.this.featureSyncProvider.get();
                        // Stream experiments, the Adjust logger and app experiments are
                        // application-level providers and are shared across users.
                        fragment.streamExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
                        fragment.giftsRepository = UserComponentReleaseImpl.this.giftsRepositoryProvider.get();
                        fragment.logger = DaggerApplicationComponentRelease.this.adjustLoggerProvider.get();
                        fragment.appExperiments = DaggerApplicationComponentRelease.this.appExperimentsProvider.get();
                        // The profile repository, SNS features and config come from the user
                        // scope.
                        fragment.mProfileRepository = UserComponentReleaseImpl.this.profileRepositoryProvider.get();
                        fragment.snsFeatures = UserComponentReleaseImpl.this.snsFeaturesProvider.get();
                        fragment.configRepository = UserComponentReleaseImpl.this.configRepositoryProvider.get();
                        // Both mExperimentsManager and experimentsManager are filled from the same
                        // provider. Whether they hold one instance depends on that provider's
                        // scope, so code that compares them must not assume identity.
                        fragment.experimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
                    }
                }
            }
        }
    }
}
