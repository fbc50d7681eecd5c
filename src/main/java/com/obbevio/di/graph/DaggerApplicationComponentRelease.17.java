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
import com.obbevio.ads.natives.header.NativeAdFactory;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.authentication.AppLogoutManager;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.billing.util.IabManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.data.store.GoldRepository;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesTracerFactory;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalComponent;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.fcm.FcmManager;
import com.obbevio.fragment.PhotoLikesFragment;
import com.obbevio.live.profile.primary.PrimaryPaginateStreamsFragment;
import com.obbevio.navigation.Navigator;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.photos.PhotoHeaderFragment;
import com.obbevio.preferences.ExperimentsSyncPreference;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.profile.info.ProfileEditDetailsFragment;
import com.obbevio.profile.info.ProfileEditInterestsFragment;
import com.obbevio.profile.info.ProfileEditMainFragment;
import com.obbevio.profile.info.ProfileEditTextFragment;
import com.obbevio.profile.photos.PhotosFragment;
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
import com.obbevio.service.BindingServiceModule_StartupService;
import com.obbevio.service.BindingServiceModule_VipService;
import com.obbevio.service.interfaces.IBillingService;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.sns.economy.SnsGoldEconomy;
import com.obbevio.store.products.CurrencyLogger;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.prompt.PromptLogger;
import com.obbevio.util.analytics.prompt.StatLogger;
import com.obbevio.util.sync.VipSync;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.configurations.HeartbeatConfig;
import io.wondrous.sns.data.di.TmgDataComponent;
import io.wondrous.sns.overlays.OverlayConfig;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Root of the component tree. It owns the application-wide providers. The user, activity and
 * fragment components are nested inner classes, so none of them can be created without an instance
 * of this class.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
    /**
     * The Application handed in at construction. It is final, so one component instance stays tied
     * to one Application.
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
    public Provider<ExperimentsSyncPreference> experimentsSyncPreferenceProvider;
    public Provider<ExperimentsManager> experimentsManagerProvider;
    public Provider<StatLogger> statLoggerProvider;
    public Provider<AppRatingHelper> appRatingHelperProvider;
    public Provider<RelaxPrivacyHelper> relaxPrivacyHelperProvider;
    public Provider<PromptExperimentsMap> promptExperimentsMapProvider;
    public Provider<PromptLogger> promptLoggerProvider;
    public Provider<AnalyticsManager> analyticsManagerProvider;
    public Provider<StreamExperiments> streamExperimentsProvider;
    public Provider<ActivityReference> activityReferenceProvider;
    /**
     * The application-level messages service provider. The fragment-local component declares a
     * field with the same name that hides this one inside that class.
     */
    public Provider<IMessagesService> messagesServiceProvider;
    public Provider<BindingServiceModule_AlertsService.AlertsServiceSubcomponent.Factory> alertsServiceSubcomponentFactoryProvider;
    public Provider<BindingServiceModule_AnnouncementsService.AnnouncementsServiceSubcomponent.Factory> announcementsServiceSubcomponentFactoryProvider;
    public Provider<BindingServiceModule_ExperimentsService.ExperimentsServiceSubcomponent.Factory> experimentsServiceSubcomponentFactoryProvider;
    public Provider<BindingServiceModule_StartupService.StartupServiceSubcomponent.Factory> startupServiceSubcomponentFactoryProvider;
    public Provider<BindingServiceModule_VipService.VipServiceSubcomponent.Factory> vipServiceSubcomponentFactoryProvider;
    public Provider<RxScheduler> rxSchedulerProvider;
    public Provider<VipSync> vipSyncProvider;

    /**
     * Holds the bindings tied to one signed-in account, keyed by accountId. Because it is a
     * non-static inner class, each instance belongs to one DaggerApplicationComponentRelease and
     * reads that parent's providers. Application-level objects are therefore shared by every user
     * component made from the same root.
     */
    public final class UserComponentReleaseImpl implements UserComponentRelease {
        /**
         * Set once per user component. Every fragment injected through it receives this exact
         * value, so a different account needs a different user component instance.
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
        public Provider<SnsGoldEconomy> snsGoldEconomyProvider;
        public Provider<SnsEconomyManagerTagged> snsEconomyManagerProvider;
        public Provider<HeartbeatConfig> heartbeatConfigProvider;
        public Provider<RxContracts> rxContractsProvider;
        public Provider<ProfileRepository> profileRepositoryProvider;
        public Provider<SnsAppSpecificsTagged> snsAppSpecificsProvider;
        public Provider<TmgDataComponent> tmgDataComponentProvider;
        public Provider<OverlayConfig> overlayConfigProvider;
        public Provider<AppLogoutManager> appLogoutManagerProvider;
        public Provider<UserValidationTimestampPref> userValidationTimestampPrefProvider;
        public Provider<AdIds> adIdsProvider;
        public Provider<AdSwitches> adSwitchesProvider;
        public Provider<NativeAdFactory> nativeAdFactoryProvider;
        public Provider<StreamsRepo> streamsRepoProvider;
        public Provider<AdSwitchesInt> adSwitchesIntProvider;
        public Provider<AlertsRepository> alertsRepositoryProvider;
        public Provider<GoldRepository> goldRepositoryProvider;

        /**
         * Scope for one FragmentActivity. It can only be created from a user component and sees
         * both user and application bindings through the enclosing instances.
         */
        public final class ActivityUserComponentImpl implements ActivityUserComponent {
            /**
             * The activity this component was created for. It is fixed for the component's
             * lifetime, and a new activity needs a new activity component.
             */
            public final FragmentActivity fragmentActivity;
            public Provider<FragmentActivity> fragmentActivityProvider;
            public Provider<Navigator> navigatorProvider;
            public Provider<Activity> activityProvider;

            /**
             * Scope for a single androidx Fragment, nested under the activity component that owns
             * it.
             */
            public final class FragmentUserComponentImpl implements FragmentUserComponent {
                /**
                 * The fragment this component was created for, fixed for the component's lifetime.
                 */
                public final androidx.fragment.app.Fragment fragment;
                public Provider<androidx.fragment.app.Fragment> fragmentProvider;

                /**
                 * Innermost scope, where the field injection happens. Its own providers cover
                 * fragment-local services. Anything it does not declare is taken from the user
                 * component or the application component above it.
                 */
                public final class FragmentUserLocalComponentImpl implements FragmentUserLocalComponent {
                    public Provider<CasprAdapter> casprAdapterProvider;
                    public Provider<IStoreService> storeServiceProvider;
                    public Provider<IBillingService> billingServiceProvider;
                    public Provider<IabManager> iabManagerProvider;
                    public Provider<CurrencyLogger> currencyLoggerProvider;
                    /**
                     * This field has the same name as the application-level
                     * messagesServiceProvider. Inside this class an unqualified
                     * messagesServiceProvider always resolves to this one, so reaching the
                     * application binding requires DaggerApplicationComponentRelease.this.
                     */
                    public Provider<IMessagesService> messagesServiceProvider;
                    public Provider<IMessagesLocalService> messagesLocalServiceProvider;
                    public Provider<IFriendRequestService> friendRequestServiceProvider;

                    /**
                     * Each dependency is written straight into a fragment field. The fragment
                     * lives in another package, so every assigned field has to stay public, and
                     * renaming one breaks this method. Every provider read here must already be
                     * assigned: a null provider field throws NullPointerException at its first
                     * get().
                     */
                    @Override
                    public void inject(PhotoHeaderFragment fragment) {
                        // PhotoHeaderFragment, PhotosFragment, PrimaryPaginateStreamsFragment and
                        // the four ProfileEdit fragments all receive this same block of 22
                        // assignments, from mCasprAdapter to mFcmManager. A dependency added to or
                        // dropped from that shared set has to be changed in all seven methods.
                        fragment.mCasprAdapter = casprAdapterProvider.get();
                        // Application-level bindings are reached through the qualified outer
                        // instance rather than by simple name. That keeps a same-named field in a
                        // nested component, such as messagesServiceProvider, from silently taking
                        // their place.
                        fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
                        fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
                        fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
                        fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
                        // Called on every injection rather than read from a provider field. The
                        // method is static, so it is handed the application component explicitly.
                        fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                        fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
                        // A static factory call with no provider field here, so nothing in this
                        // component holds on to the tracer between injections.
                        fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.provideTracer();
                        fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
                        // alertsService(), photosService(), profileService() and
                        // photoUploadService() are called afresh on each injection instead of
                        // being read from a provider field.
                        fragment.mAlertsService = alertsService();
                        // Built from the enclosing user component instance, so this timestamp
                        // preference belongs to the current account rather than to the
                        // application.
                        fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
                        fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
                        fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
                        fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
                        // impl is the same object as UserComponentReleaseImpl.this, so reads
                        // through either form give the same values. The account id is copied from
                        // the final accountId field, not fetched through accountIdProvider, so
                        // every fragment injected from this user component sees the same id.
                        UserComponentReleaseImpl impl = UserComponentReleaseImpl.this;
                        fragment.mAccountId = impl.accountId;
                        fragment.mAdIds = impl.adIdsProvider.get();
                        fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
                        fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
                        // The ad activity reference comes from the application-level provider, not
                        // from the FragmentActivity held by the enclosing activity component. It
                        // therefore does not follow the particular activity this fragment belongs
                        // to.
                        fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
                        fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
                        fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
                        // Beyond the shared block, this fragment adds only photosService and
                        // snsAppSpecifics.
                        fragment.photosService = photosService();
                        fragment.snsAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
                    }

                    /**
                     * PhotoLikesFragment gets a much smaller set than the other fragments here: no
                     * account id, alerts or ad fields. Its contract still comes from the user
                     * component, so its data access is scoped to the current account all the same.
                     */
                    @Override
                    public void inject(PhotoLikesFragment fragment) {
                        fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                        fragment.mCasprAdapter = casprAdapterProvider.get();
                        fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
                        fragment.contract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
                        fragment.photosService = photosService();
                    }

                    @Override
                    public void inject(PhotosFragment fragment) {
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
                        // adIds is read through the provider each time, while the account id above
                        // is a plain field copy. Whether repeated get() calls return a shared
                        // instance depends on how adIdsProvider was built.
                        fragment.mAdIds = impl.adIdsProvider.get();
                        fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
                        fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
                        fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
                        fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
                        fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
                        // PhotosFragment extends the shared block with both the photo service and
                        // the upload service, plus an inline ad helper.
                        fragment.photosService = photosService();
                        fragment.photoUploadService = photoUploadService();
                        // Static helper given the user component explicitly, so the inline ad
                        // helper is built against the current account's bindings on each
                        // injection.
                        fragment.adInlineHelper = UserComponentReleaseImpl.adInlineHelper(UserComponentReleaseImpl.this);
                    }

                    @Override
                    public void inject(PrimaryPaginateStreamsFragment fragment) {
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
                        // The streams repository is per user component, while streamExperiments on
                        // the next line comes from the application component. Every account
                        // created from this root therefore shares the same stream experiments.
                        fragment.streamsRepo = UserComponentReleaseImpl.this.streamsRepoProvider.get();
                        fragment.streamExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
                    }

                    @Override
                    public void inject(ProfileEditDetailsFragment fragment) {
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
                        // The four profile-edit fragments differ from the shared block only by
                        // this profileService assignment. Keep the four methods in step when the
                        // shared set changes.
                        fragment.profileService = profileService();
                    }

                    @Override
                    public void inject(ProfileEditInterestsFragment fragment) {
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
                        fragment.profileService = profileService();
                    }

                    @Override
                    public void inject(ProfileEditMainFragment fragment) {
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
                        fragment.profileService = profileService();
                    }

                    @Override
                    public void inject(ProfileEditTextFragment fragment) {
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
                        fragment.profileService = profileService();
                    }
                }
            }
        }
    }
}
