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
import com.obbevio.authentication.AppLogoutManager;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.billing.util.IabManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.data.countries.CountriesRepository;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.data.store.GoldRepository;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesTracerFactory;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalComponent;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.experiments.source.ExperimentsSourceManager;
import com.obbevio.fcm.FcmManager;
import com.obbevio.feed.NewsfeedAlertsFragment;
import com.obbevio.feed.NewsfeedFragment;
import com.obbevio.feed.NewsfeedMainFragment;
import com.obbevio.fragment.filter.NewsfeedFiltersFragment;
import com.obbevio.meetme.MeetmePhotoQualityDialog;
import com.obbevio.meetme.matches.MeetmeMatchesFragment;
import com.obbevio.messaging.MessagesMainFragment;
import com.obbevio.navigation.Navigator;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.preferences.ExperimentsSyncPreference;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;
import com.obbevio.preferences.user.UserSuperLikeTimePref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.prompt.AppRatingHelper;
import com.obbevio.prompt.PromptExperimentsMap;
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
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.sns.economy.SnsCreditsEconomy;
import com.obbevio.sns.economy.SnsCurrencyExperimentEconomy;
import com.obbevio.sns.economy.SnsGoldEconomy;
import com.obbevio.socketio.MessageProcessor;
import com.obbevio.store.products.CurrencyLogger;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.base.Loggers;
import com.obbevio.util.analytics.prompt.StatLogger;
import com.obbevio.util.analytics.tagged.TaggedLogCache;
import com.obbevio.util.analytics.tagged.TaggedLogEntry;
import com.obbevio.util.analytics.tagged.TaggedLogger;
import com.obbevio.util.sync.VipSync;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.configurations.HeartbeatConfig;
import io.wondrous.sns.data.RewardRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.overlays.OverlayConfig;
import io.wondrous.sns.rewards.RewardedVideo;
import io.wondrous.sns.rewards.fyber.FyberRewardProvider;
import io.wondrous.sns.rewards.ironsource.IronsourceRewardProvider;
import io.wondrous.sns.rewards.theoremreach.TheoremReachRewardProvider;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Application-wide object graph. User, activity and fragment graphs are nested as inner classes,
 * so each inner instance stays bound to the single outer instance that created it and reads that
 * instance's providers.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
    /**
     * Final, so every object built from this graph sees the same Application for the graph's whole
     * lifetime.
     */
    public final Application application;
    /**
     * The provider fields are public and non-final, so nothing here stops them being replaced.
     * Each must be assigned before any inject method reads it; otherwise get() is called on null
     * and throws NullPointerException partway through injection.
     */
    public Provider<Application> applicationProvider;
    public Provider<Context> contextProvider;
    public Provider<Executor> executorProvider;
    public Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;
    public Provider<AuthenticationManager> authenticationManagerProvider;
    public Provider<Endpoint> endpointProvider;
    /**
     * This and deviceId are both Provider<String>, so swapping them still compiles. Only the field
     * name tells them apart; MessagesMainFragment reads deviceId, never this one.
     */
    public Provider<String> stringProvider;
    public Provider<NetworkManager> networkManagerProvider;
    public Provider<IExperimentsService> experimentsServiceProvider;
    public Provider<ExperimentsSyncPreference> experimentsSyncPreferenceProvider;
    public Provider<ExperimentsSourceManager> experimentsSourceManagerProvider;
    public Provider<ExperimentsManager> experimentsManagerProvider;
    public Provider<StatLogger> statLoggerProvider;
    public Provider<AppRatingHelper> appRatingHelperProvider;
    public Provider<PromptExperimentsMap> promptExperimentsMapProvider;
    public Provider<FileObjectQueue<TaggedLogEntry>> logEntryQueue;
    /**
     * Supplies MessagesMainFragment.mDeviceId; see the note on stringProvider about keeping the
     * two String providers apart.
     */
    public Provider<String> deviceId;
    public Provider<TaggedLogCache> taggedLogCacheProvider;
    public Provider<TaggedLogger> taggedLoggerProvider;
    public Provider<Loggers> loggersProvider;
    public Provider<ExecutorService> executorServiceProvider;
    public Provider<AnalyticsManager> analyticsManagerProvider;
    public Provider<StreamExperiments> streamExperimentsProvider;
    public Provider<ActivityReference> activityReferenceProvider;
    public Provider<IMessagesService> messagesServiceProvider;
    public Provider<MessageProcessor> messageProcessorProvider;
    public Provider<BindingServiceModule_AlertsService.AlertsServiceSubcomponent.Factory> alertsServiceSubcomponentFactoryProvider;
    public Provider<BindingServiceModule_AnnouncementsService.AnnouncementsServiceSubcomponent.Factory> announcementsServiceSubcomponentFactoryProvider;
    public Provider<BindingServiceModule_PhotoUploadService.PhotoUploadServiceSubcomponent.Factory> photoUploadServiceSubcomponentFactoryProvider;
    public Provider<BindingServiceModule_StartupService.StartupServiceSubcomponent.Factory> startupServiceSubcomponentFactoryProvider;
    public Provider<BindingServiceModule_VipService.VipServiceSubcomponent.Factory> vipServiceSubcomponentFactoryProvider;
    public Provider<LocationRepository> locationRepositoryProvider;
    public Provider<RxScheduler> rxSchedulerProvider;
    public Provider<VipSync> vipSyncProvider;
    /**
     * Despite the name this is a Provider, not a repository, so callers must still call get()
     * (NewsfeedFiltersFragment does).
     */
    public Provider<CountriesRepository> countriesRepository;

    /**
     * Per-account graph. It is an inner class, so it reaches the application graph through
     * DaggerApplicationComponentRelease.this, and anything built here is tied to one account and
     * one application graph.
     */
    public final class UserComponentReleaseImpl implements UserComponentRelease {
        /**
         * A plain final value read directly by the inject methods, not through accountIdProvider.
         * Every fragment injected under this user graph gets the same account id.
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
        public Provider<SnsCreditsEconomy> snsCreditsEconomyProvider;
        public Provider<SnsGoldEconomy> snsGoldEconomyProvider;
        public Provider<SnsCurrencyExperimentEconomy> snsCurrencyExperimentEconomy;
        public Provider<SnsEconomyManagerTagged> snsEconomyManagerProvider;
        public Provider<HeartbeatConfig> heartbeatConfigProvider;
        public Provider<RxContracts> rxContractsProvider;
        public Provider<SnsAppSpecificsTagged> snsAppSpecificsProvider;
        public Provider<SnsDataComponent> snsDataComponent;
        public Provider<RewardRepository> rewardRepository;
        public Provider<RewardedVideo> rewardedVideoProvider;
        public Provider<FyberRewardProvider> fyberRewardProvider;
        public Provider<IronsourceRewardProvider> ironsourceRewardProvider;
        public Provider<TheoremReachRewardProvider> theoremReachRewardProvider;
        public Provider<OverlayConfig> overlayConfigProvider;
        public Provider<AppLogoutManager> appLogoutManagerProvider;
        public Provider<UserValidationTimestampPref> userValidationTimestampPrefProvider;
        public Provider<AdIds> adIdsProvider;
        public Provider<MoPubNativeRequestFactory> moPubNativeRequestFactoryProvider;
        public Provider<AdSwitches> adSwitchesProvider;
        public Provider<NativeAdFactory> nativeAdFactoryProvider;
        public Provider<AdInterstitial> adInterstitialProvider;
        public Provider<AdSwitchesInt> adSwitchesIntProvider;
        public Provider<AlertsRepository> alertsRepositoryProvider;
        public Provider<UserSuperLikeTimePref> superLikeTimePrefProvider;
        public Provider<GoldRepository> goldRepositoryProvider;

        /**
         * Per-activity graph nested under one user graph. Its inner graphs can read activity, user
         * and application providers through the qualified this references.
         */
        public final class ActivityUserComponentImpl implements ActivityUserComponent {
            /**
             * Final: this graph serves exactly one FragmentActivity, and a new activity needs a
             * new instance.
             */
            public final FragmentActivity fragmentActivity;
            public Provider<FragmentActivity> fragmentActivityProvider;
            public Provider<Navigator> navigatorProvider;
            public Provider<Activity> activityProvider;

            /**
             * Per-fragment graph nested under one activity graph.
             */
            public final class FragmentUserComponentImpl implements FragmentUserComponent {
                /**
                 * Final: this graph is bound to one fragment for its lifetime.
                 */
                public final androidx.fragment.app.Fragment fragment;
                public Provider<androidx.fragment.app.Fragment> fragmentProvider;

                /**
                 * The innermost graph that performs field injection. Its own providers cover
                 * CASPR, store, billing, messaging and friend-request objects; everything else is
                 * reached through the enclosing user graph or the application graph.
                 */
                public final class FragmentUserLocalComponentImpl implements FragmentUserLocalComponent {
                    public Provider<CasprAdapter> casprAdapterProvider;
                    public Provider<IStoreService> storeServiceProvider;
                    public Provider<IBillingService> billingServiceProvider;
                    public Provider<IabManager> iabManagerProvider;
                    public Provider<CurrencyLogger> currencyLoggerProvider;
                    /**
                     * This field shadows the application graph's messagesServiceProvider. Inside
                     * this class the unqualified name means this field; the outer one must be
                     * written as DaggerApplicationComponentRelease.this.messagesServiceProvider.
                     */
                    public Provider<IMessagesService> messagesServiceProvider;
                    public Provider<IMessagesLocalService> messagesLocalServiceProvider;
                    public Provider<IFriendRequestService> friendRequestServiceProvider;

                    /**
                     * Every fragment inject method below that starts with mCasprAdapter assigns
                     * the same block of fields in the same order, from mCasprAdapter through
                     * mFcmManager. A field added to that shared block has to be added to each of
                     * those methods, followed by the fragment-specific fields. Each call
                     * overwrites the fields with fresh get() results; whether those are new
                     * objects or shared ones depends on how each provider was built.
                     */
                    @Override
                    public void inject(MeetmeMatchesFragment fragment) {
                        // With a null fragment, Java evaluates this provider call before the field
                        // store throws NullPointerException. If any later get() throws, the fields
                        // already assigned stay set and the rest stay unset.
                        fragment.mCasprAdapter = casprAdapterProvider.get();
                        fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
                        fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
                        fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
                        fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
                        fragment.mImageLoader = DaggerApplicationComponentRelease.imageLoader(DaggerApplicationComponentRelease.this);
                        fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
                        // Taken from a static call rather than a provider field of this graph, so
                        // no field here can be swapped to change it.
                        fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.a();
                        fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
                        fragment.mAlertsService = alertsService();
                        // The enclosing user graph is passed in explicitly, so the value comes
                        // from the account this fragment graph belongs to.
                        fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
                        fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
                        fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
                        fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
                        // Only an alias of UserComponentReleaseImpl.this; the next two lines read
                        // the same user graph as the lines around them.
                        UserComponentReleaseImpl impl = UserComponentReleaseImpl.this;
                        // Read from the final field, so the fragment gets the account id this user
                        // graph was created with, with no provider call.
                        fragment.mAccountId = impl.accountId;
                        fragment.mAdIds = impl.adIdsProvider.get();
                        fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
                        fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
                        fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
                        fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
                        fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
                        fragment.mMeetmeService = meetmeService();
                        // An instance method on the enclosing user graph, unlike the static-style
                        // helpers used for the alerts timestamp and the user-scoped dependency.
                        fragment.mGoldProductsManager = UserComponentReleaseImpl.this.goldProductsManager();
                        // Same helper as NewsfeedFragment uses, with the same user graph passed
                        // in.
                        fragment.mUserScopedDependency = UserComponentReleaseImpl.userScopedDependency(UserComponentReleaseImpl.this);
                    }

                    /**
                     * The dialog gets only five fields, not the shared fragment block, so it must
                     * not rely on network, analytics, ads or account fields being set here.
                     */
                    @Override
                    public void inject(MeetmePhotoQualityDialog dialog) {
                        dialog.mImageLoader = DaggerApplicationComponentRelease.imageLoader(DaggerApplicationComponentRelease.this);
                        dialog.mCasprAdapter = casprAdapterProvider.get();
                        dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
                        dialog.mContractFacade = UserComponentReleaseImpl.this.contractFacadeProvider.get();
                        dialog.mPhotoUploadService = photoUploadService();
                    }

                    /**
                     * Shared block plus device id and the profile and photos services.
                     */
                    @Override
                    public void inject(MessagesMainFragment fragment) {
                        fragment.mCasprAdapter = casprAdapterProvider.get();
                        fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
                        fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
                        fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
                        fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
                        fragment.mImageLoader = DaggerApplicationComponentRelease.imageLoader(DaggerApplicationComponentRelease.this);
                        fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
                        fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.a();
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
                        // Reads deviceId, not stringProvider; both are Provider<String>.
                        fragment.mDeviceId = DaggerApplicationComponentRelease.this.deviceId.get();
                        fragment.mProfileService = profileService();
                        fragment.mPhotosService = photosService();
                    }

                    /**
                     * Only the shared block; no fragment-specific fields follow.
                     */
                    @Override
                    public void inject(NewsfeedAlertsFragment fragment) {
                        fragment.mCasprAdapter = casprAdapterProvider.get();
                        fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
                        fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
                        fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
                        fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
                        fragment.mImageLoader = DaggerApplicationComponentRelease.imageLoader(DaggerApplicationComponentRelease.this);
                        fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
                        fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.a();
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
                    }

                    /**
                     * Shared block plus preference, country and location sources.
                     */
                    @Override
                    public void inject(NewsfeedFiltersFragment fragment) {
                        fragment.mCasprAdapter = casprAdapterProvider.get();
                        fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
                        fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
                        fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
                        fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
                        fragment.mImageLoader = DaggerApplicationComponentRelease.imageLoader(DaggerApplicationComponentRelease.this);
                        fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
                        fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.a();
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
                        // From the same provider as mUserSharedPreferences a few lines above, so
                        // the two fields are fed by one binding.
                        fragment.mUserPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
                        fragment.mCountryCodePref = UserComponentReleaseImpl.this.countryCodePref();
                        // The only application-level repositories this fragment gets are countries
                        // and location; the country code itself comes from the user graph through
                        // countryCodePref().
                        fragment.mCountriesRepository = DaggerApplicationComponentRelease.this.countriesRepository.get();
                        fragment.mLocationRepository = DaggerApplicationComponentRelease.this.locationRepositoryProvider.get();
                    }

                    /**
                     * Shared block plus feed, photo upload, native ad request, stream experiment
                     * and SNS fields.
                     */
                    @Override
                    public void inject(NewsfeedFragment fragment) {
                        fragment.mCasprAdapter = casprAdapterProvider.get();
                        fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
                        fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
                        fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
                        fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
                        fragment.mImageLoader = DaggerApplicationComponentRelease.imageLoader(DaggerApplicationComponentRelease.this);
                        fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
                        fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.a();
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
                        fragment.mNewsfeedService = newsfeedService();
                        fragment.mPhotoUploadService = photoUploadService();
                        fragment.mMoPubNativeRequestFactory = UserComponentReleaseImpl.this.moPubNativeRequestFactoryProvider.get();
                        // Built from the same user graph that supplied the other user-scoped
                        // fields above.
                        fragment.mUserScopedDependency = UserComponentReleaseImpl.userScopedDependency(UserComponentReleaseImpl.this);
                        fragment.mStreamExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
                        fragment.mSnsAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
                    }

                    /**
                     * Shared block plus the interstitial ad object only.
                     */
                    @Override
                    public void inject(NewsfeedMainFragment fragment) {
                        fragment.mCasprAdapter = casprAdapterProvider.get();
                        fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
                        fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
                        fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
                        fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
                        fragment.mImageLoader = DaggerApplicationComponentRelease.imageLoader(DaggerApplicationComponentRelease.this);
                        fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
                        fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.a();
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
                        // The only user-graph ad field beyond the shared block that this fragment
                        // gets.
                        fragment.mAdHelperInterstitial = UserComponentReleaseImpl.this.adInterstitialProvider.get();
                    }
                }
            }
        }
    }
}
