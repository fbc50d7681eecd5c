package com.obbevio.di.graph;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.fragment.app.FragmentActivity;
import com.squareup.tape.FileObjectQueue;
import com.obbevio.activity.ActivityReference;
import com.obbevio.activity.CancelAccountActivity;
import com.obbevio.activity.auth.AccountVerificationActivity;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.ads.config.inter.AdSwitchesInt;
import com.obbevio.ads.natives.header.NativeAdFactory;
import com.obbevio.api.v1.StoreApi;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.billing.util.IabManager;
import com.obbevio.browse.BrowseActivity;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.BillingRepo;
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.data.store.GoldRepository;
import com.obbevio.data.usecase.SaveGoldToDatabaseUseCase;
import com.obbevio.data.usecase.SaveGoldToDatabaseUseCase_Factory;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesTracerFactory;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.ActivityUserLocalComponent;
import com.obbevio.di.graph.user.activity.ActivityUserLocalModule_ProvidesCasprAdapterFactory;
import com.obbevio.di.graph.user.activity.ActivityUserModule;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalComponent;
import com.obbevio.di.graph.user.module.UserPreferenceModule;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.fcm.FcmManager;
import com.obbevio.navigation.Navigator;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserFcmAppVersionPref;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;
import com.obbevio.preferences.user.UserPhotoUploadReminderPref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.profile.photos.logic.PhotoDetailComponent;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.TaggedProviderComponent;
import com.obbevio.rx.RxScheduler;
import com.obbevio.service.BindingServiceModule_AlertsService;
import com.obbevio.service.BindingServiceModule_AnnouncementsService;
import com.obbevio.service.BindingServiceModule_StartupService;
import com.obbevio.service.BindingServiceModule_VipService;
import com.obbevio.service.interfaces.IBillingService;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.service.interfaces.IPhotosService;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.settings.privacy.blocked.BlockedUsersActivity;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.store.credits.StoreCreditsInject;
import com.obbevio.store.credits.usecase.CreditsBalanceUseCase;
import com.obbevio.store.credits.usecase.CreditsBalanceUseCase_Factory;
import com.obbevio.store.gold.StoreGoldInject;
import com.obbevio.store.gold.convert.GoldToCreditsFragment;
import com.obbevio.store.gold.convert.GoldToCreditsFragment_MembersInjector;
import com.obbevio.store.gold.convert.GoldToCreditsInject;
import com.obbevio.store.gold.convert.GoldToCreditsInject_GoldToCreditsModule_ProvidesViewModelFactory;
import com.obbevio.store.gold.convert.GoldToCreditsViewModel;
import com.obbevio.store.gold.convert.GoldToCreditsViewModel_Factory;
import com.obbevio.store.gold.convert.usecase.ConvertGoldToCreditsUseCase;
import com.obbevio.store.gold.convert.usecase.ConvertGoldToCreditsUseCase_Factory;
import com.obbevio.store.gold.convert.usecase.GoldToCreditsExchangeRateUseCase;
import com.obbevio.store.gold.convert.usecase.GoldToCreditsExchangeRateUseCase_Factory;
import com.obbevio.store.gold.usecase.GoldBalanceUseCase;
import com.obbevio.store.gold.usecase.GoldBalanceUseCase_Factory;
import com.obbevio.store.products.CurrencyLogger;
import com.obbevio.util.AppUpdateManager;
import com.obbevio.util.TimeProvider;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.FacebookLogger;
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTracker;
import com.obbevio.util.analytics.tagged.TaggedLogEntry;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;
import com.obbevio.util.sync.VipSync;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.wondrous.sns.LivePreviewManager;
import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.overlays.OverlayConfig;
import io.wondrous.sns.tracker.SnsTracker;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Root of the object graph. It holds the application-wide providers, and each nested class is a
 * narrower scope (user, activity, fragment, feature) whose instances read those providers through
 * the enclosing instance. Holding any nested instance therefore keeps every enclosing instance
 * reachable.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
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
    public Provider<ExperimentsManager> experimentsManagerProvider;
    public Provider<FileObjectQueue<TaggedLogEntry>> logEntryQueue;
    public Provider<AnalyticsManager> analyticsManagerProvider;
    public Provider<ActivityReference> activityReferenceProvider;
    public Provider<IMessagesService> messagesServiceProvider;
    public Provider<BindingServiceModule_AlertsService.AlertsServiceSubcomponent.Factory> alertsServiceSubcomponentFactoryProvider;
    public Provider<BindingServiceModule_AnnouncementsService.AnnouncementsServiceSubcomponent.Factory> announcementsServiceSubcomponentFactoryProvider;
    public Provider<BindingServiceModule_StartupService.StartupServiceSubcomponent.Factory> startupServiceSubcomponentFactoryProvider;
    public Provider<BindingServiceModule_VipService.VipServiceSubcomponent.Factory> vipServiceSubcomponentFactoryProvider;
    public Provider<RxScheduler> rxSchedulerProvider;
    public Provider<AppUpdateManager> appUpdateManagerProvider;
    public Provider<FacebookLogger> facebookLoggerProvider;
    public Provider<RegFlowLogger> regFlowLoggerProvider;
    public Provider<Set<SnsTracker>> snsTrackersProvider;
    public Provider<TmgApiLibrary> tmgApiLibraryProvider;
    public Provider<CleverTapTracker> cleverTapTrackerProvider;
    public Provider<VipSync> vipSyncProvider;
    public Provider<StoreApi> storeApiProvider;
    public Provider<TimeProvider> timeProviderProvider;

    /**
     * Per-account scope. The accountId is fixed when the instance is built and does not change for
     * its lifetime, so a different account needs a new instance.
     */
    public final class UserComponentReleaseImpl implements UserComponentRelease {
        public final String accountId;
        public Provider<String> accountIdProvider;
        public Provider<ContractFacade> contractFacadeProvider;
        public Provider<UserPreferences> userPreferencesProvider;
        public Provider<UserFcmRegistrationIdPref> userFcmRegistrationIdPrefProvider;
        public Provider<UserFcmAppVersionPref> userFcmAppVersionPrefProvider;
        public Provider<FcmManager> fcmManagerProvider;
        public Provider<SQLiteOpenHelper> sQLiteOpenHelperProvider;
        public Provider<TaggedProviderComponent> taggedProviderComponentProvider;
        public Provider<TmgEconomyApi> tmgEconomyApiProvider;
        public Provider<BillingRepo> billingRepoProvider;
        public Provider<SnsEconomyManagerTagged> snsEconomyManagerTaggedProvider;
        public Provider<SnsDataComponent> snsDataComponentProvider;
        public Provider<OverlayConfig> overlayConfigProvider;
        public Provider<UserValidationTimestampPref> userValidationTimestampPrefProvider;
        public Provider<AdIds> adIdsProvider;
        public Provider<AdSwitches> adSwitchesProvider;
        public Provider<NativeAdFactory> nativeAdFactoryProvider;
        public Provider<AdSwitchesInt> adSwitchesIntProvider;
        public Provider<AlertsRepository> alertsRepositoryProvider;
        public Provider<GoldRepository> goldRepositoryProvider;
        public Provider<LivePreviewManager> livePreviewManagerProvider;

        /**
         * Per-activity scope. It holds the FragmentActivity strongly, so keeping an instance past
         * the activity's lifetime keeps that activity in memory.
         */
        public final class ActivityUserComponentImpl implements ActivityUserComponent {
            public final FragmentActivity fragmentActivity;
            public Provider<FragmentActivity> fragmentActivityProvider;
            public Provider<Navigator> navigatorProvider;
            public Provider<Activity> activityProvider;

            /**
             * Per-fragment scope. It holds the fragment strongly, with the same lifetime rule as
             * the activity scope above.
             */
            public final class FragmentUserComponentImpl implements FragmentUserComponent {
                public final androidx.fragment.app.Fragment fragment;
                public Provider<androidx.fragment.app.Fragment> fragmentProvider;

                /**
                 * Fragment-local scope. Its providers are separate from the activity-local ones,
                 * so its casprAdapterProvider is not the adapter that
                 * ActivityUserLocalComponentImpl memoizes.
                 */
                public final class FragmentUserLocalComponentImpl implements FragmentUserLocalComponent {
                    public Provider<CasprAdapter> casprAdapterProvider;
                    public Provider<IStoreService> storeServiceProvider;
                    public Provider<IBillingService> billingServiceProvider;
                    public Provider<IabManager> iabManagerProvider;
                    public Provider<CurrencyLogger> currencyLoggerProvider;
                    public Provider<IReportService> reportServiceProvider;
                    public Provider<IMessagesService> messagesServiceProvider;
                    public Provider<IMessagesLocalService> messagesLocalServiceProvider;
                    public Provider<IFriendRequestService> friendRequestServiceProvider;

                    /**
                     * Feature scope for the gold-to-credits screen. It combines providers from all
                     * enclosing scopes with use-case factories built in its constructor.
                     */
                    public final class GTCI_ComponentImpl implements GoldToCreditsInject.Component {
                        public Provider<GoldBalanceUseCase> goldBalanceUseCaseProvider;
                        public Provider<CreditsBalanceUseCase> creditsBalanceUseCaseProvider;
                        public Provider<ConvertGoldToCreditsUseCase> convertGoldToCreditsUseCaseProvider;
                        public Provider<SaveGoldToDatabaseUseCase> saveGoldToDatabaseUseCaseProvider;
                        public Provider<GoldToCreditsExchangeRateUseCase> goldToCreditsExchangeRateUseCaseProvider;
                        public Provider<GoldToCreditsViewModel> goldToCreditsViewModelProvider;
                        public Provider<GoldToCreditsViewModel> viewModelProvider;

                        /**
                         * Each factory stores the provider references it is given at construction.
                         * Every field or outer provider must therefore be assigned before the
                         * factory that takes it is built; moving a line up would hand that factory
                         * a null provider.
                         */
                        public GTCI_ComponentImpl() {
                            Provider<String> userAccountIdProvider = UserComponentReleaseImpl.this.accountIdProvider;
                            Provider<IStoreService> storeServices = FragmentUserLocalComponentImpl.this.storeServiceProvider;
                            // This factory is not wrapped in DoubleCheck, so every get() builds a
                            // new GoldBalanceUseCase.
                            this.goldBalanceUseCaseProvider = new GoldBalanceUseCase_Factory(userAccountIdProvider, storeServices);
                            Provider<BillingRepo> billingRepos = UserComponentReleaseImpl.this.billingRepoProvider;
                            this.creditsBalanceUseCaseProvider = new CreditsBalanceUseCase_Factory(billingRepos);
                            Provider<StoreApi> storeApis = DaggerApplicationComponentRelease.this.storeApiProvider;
                            this.convertGoldToCreditsUseCaseProvider = new ConvertGoldToCreditsUseCase_Factory(storeApis);
                            // The same factory object is stored in the field below and also passed
                            // to the exchange-rate factory. Both paths build use cases from one
                            // contractFacadeProvider, but each get() still creates a new instance.
                            SaveGoldToDatabaseUseCase_Factory saveGoldFactory = SaveGoldToDatabaseUseCase_Factory.create(UserComponentReleaseImpl.this.contractFacadeProvider);
                            this.saveGoldToDatabaseUseCaseProvider = saveGoldFactory;
                            // The exchange-rate use case depends on the store API and on the
                            // save-gold factory. Each exchange-rate instance can then receive its
                            // own SaveGoldToDatabaseUseCase.
                            GoldToCreditsExchangeRateUseCase_Factory exchangeRateFactory = new GoldToCreditsExchangeRateUseCase_Factory(DaggerApplicationComponentRelease.this.storeApiProvider,
                                    saveGoldFactory);
                            this.goldToCreditsExchangeRateUseCaseProvider = exchangeRateFactory;
                            // The view model factory receives providers rather than instances, so
                            // the four use cases are only created when a view model is created.
                            GoldToCreditsViewModel_Factory viewModelFactory = new GoldToCreditsViewModel_Factory(this.goldBalanceUseCaseProvider,
                                    this.creditsBalanceUseCaseProvider, this.convertGoldToCreditsUseCaseProvider, exchangeRateFactory);
                            this.goldToCreditsViewModelProvider = viewModelFactory;
                            Provider<androidx.fragment.app.Fragment> fragments = FragmentUserComponentImpl.this.fragmentProvider;
                            // DoubleCheck memoizes the first get() result. Every inject() on this
                            // component instance therefore receives the same view model, while
                            // goldToCreditsViewModelProvider stays unmemoized and would build a
                            // new one on each get().
                            viewModelProvider = DoubleCheck.provider(new GoldToCreditsInject_GoldToCreditsModule_ProvidesViewModelFactory(fragments,
                                    viewModelFactory));
                        }

                        @Override
                        public void inject(GoldToCreditsFragment fragment) {
                            fragment.mCasprAdapter = FragmentUserLocalComponentImpl.this.casprAdapterProvider.get();
                            fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
                            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
                            fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
                            fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
                            fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                            fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
                            fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
                            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
                            fragment.mAlertsService = FragmentUserLocalComponentImpl.this.alertsService();
                            // Read through a static accessor on the user scope rather than through
                            // a provider field.
                            fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertsForceRefreshTimestampPref(UserComponentReleaseImpl.this);
                            fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
                            fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
                            fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
                            UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
                            // Taken from the field the user scope was built with, not from
                            // accountIdProvider.
                            fragment.mAccountId = userComponent.accountId;
                            fragment.mAdIds = userComponent.adIdsProvider.get();
                            fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
                            fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
                            fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
                            fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
                            fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
                            // Uses the memoized viewModelProvider, so repeated injections from one
                            // component instance all share a single view model.
                            GoldToCreditsFragment_MembersInjector.injectViewModel(fragment, viewModelProvider.get());
                        }
                    }
                }

                /**
                 * Takes no inputs. Each build() returns a new fragment-local scope, so nothing
                 * inside it is shared between builds.
                 */
                public final class FragmentUserLocalComponentBuilder implements FragmentUserLocalComponent.Builder {
                    public FragmentUserLocalComponentBuilder() {}

                    @Override
                    public FragmentUserLocalComponent build() {
                        return new FragmentUserLocalComponentImpl();
                    }
                }
            }

            /**
             * Collects the fragment this scope is built around; build() cannot succeed until
             * fragment() has been called.
             */
            public final class FragmentUserComponentBuilder implements FragmentUserComponent.Builder {
                public androidx.fragment.app.Fragment fragment;

                public FragmentUserComponentBuilder() {}

                @Override
                public FragmentUserComponent build() {
                    // Throws IllegalStateException if fragment() was never called, instead of
                    // building a scope with a null fragment.
                    Preconditions.checkBuilderRequirement(fragment, androidx.fragment.app.Fragment.class);
                    return new FragmentUserComponentImpl(fragment);
                }

                @Override
                public FragmentUserComponent.Builder fragment(androidx.fragment.app.Fragment fragment) {
                    // Throwing null raises a NullPointerException. A null fragment is therefore
                    // rejected at the setter, before build() is reached.
                    if (fragment == null) {
                        throw null;
                    }
                    this.fragment = fragment;
                    return this;
                }
            }

            /**
             * Activity-local scope. Each instance memoizes its own CasprAdapter for the current
             * activity.
             */
            public final class ActivityUserLocalComponentImpl implements ActivityUserLocalComponent {
                public Provider<CasprAdapter> casprAdapterProvider;

                public ActivityUserLocalComponentImpl() {
                    Provider<Activity> activities = ActivityUserComponentImpl.this.activityProvider;
                    Provider<Executor> executors = DaggerApplicationComponentRelease.this.executorProvider;
                    // Memoized per instance, so all inject() calls and service accessors on one
                    // instance share a single adapter. A new instance creates a new adapter.
                    casprAdapterProvider = DoubleCheck.provider(new ActivityUserLocalModule_ProvidesCasprAdapterFactory(activities, executors));
                }

                public final IPhotosService photosService() {
                    // Not cached here: every call asks the module for a photos service built on
                    // the memoized adapter.
                    return CasprModule_ProvidePhotosServiceFactory.providePhotosService(casprAdapterProvider.get());
                }

                @Override
                public Activity activity() {
                    // Derived from the FragmentActivity held by the enclosing activity scope, so
                    // this always refers to that same activity.
                    Activity activity = ActivityUserModule.provideActivity(ActivityUserComponentImpl.this.fragmentActivity);
                    // A null from the provide method fails fast with a NullPointerException that
                    // carries this message, instead of returning null to callers.
                    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
                    return activity;
                }

                /**
                 * Gets the same base field set as the other activities, plus the reg-flow logger,
                 * the photo-upload reminder pref and the photos and auth services.
                 */
                @Override
                public void inject(AccountVerificationActivity activity) {
                    activity.mCasprAdapter = casprAdapterProvider.get();
                    activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
                    activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
                    activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
                    activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
                    activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                    activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
                    activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
                    activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
                    activity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
                    activity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
                    activity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
                    activity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
                    activity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
                    activity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
                    activity.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
                    // The pref is derived from the current user preferences each time inject()
                    // runs.
                    UserPhotoUploadReminderPref pref = UserPreferenceModule.providePhotoUploadReminderPref(UserComponentReleaseImpl.this.userPreferencesProvider.get());
                    // A null pref fails here with a NullPointerException rather than being stored
                    // on the activity.
                    Preconditions.checkNotNull(pref, "Cannot return null from a non-@Nullable @Provides method");
                    activity.mShowPhotoReminder = pref;
                    activity.mPhotosService = photosService();
                    // Built on the same memoized adapter as mCasprAdapter and mPhotosService
                    // above, so all three share one adapter.
                    activity.mAuthService = CasprModule_ProvideAuthServiceFactory.provideAuthService(casprAdapterProvider.get());
                }

                @Override
                public PhotoDetailComponent.Builder photoDetailComponentBuilder() {
                    // A new builder on every call, so callers must not expect state to carry over
                    // between builders.
                    return new PhotoDetailComponentBuilder();
                }

                @Override
                public StoreCreditsInject.Component storeCreditsComponent() {
                    // A new component on every call; anything it memoizes lasts only as long as
                    // that instance.
                    return new SCI_ComponentImpl();
                }

                @Override
                public StoreGoldInject.Component storeGoldComponent() {
                    // A new component on every call; anything it memoizes lasts only as long as
                    // that instance.
                    return new SGI_ComponentImpl();
                }

                /**
                 * Gets the base field set shared by the activities in this scope, with no extra
                 * fields.
                 */
                @Override
                public void inject(BlockedUsersActivity activity) {
                    activity.mCasprAdapter = casprAdapterProvider.get();
                    activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
                    activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
                    activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
                    activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
                    activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                    activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
                    activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
                    activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
                    activity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
                    activity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
                    activity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
                    activity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
                    activity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
                    activity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
                }

                /**
                 * Gets the same base field set as BlockedUsersActivity.
                 */
                @Override
                public void inject(BrowseActivity activity) {
                    activity.mCasprAdapter = casprAdapterProvider.get();
                    activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
                    activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
                    activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
                    activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
                    activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                    activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
                    activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
                    activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
                    activity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
                    activity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
                    activity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
                    activity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
                    activity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
                    activity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
                }

                /**
                 * Gets the base field set plus a settings service built on the memoized adapter.
                 */
                @Override
                public void inject(CancelAccountActivity activity) {
                    activity.mCasprAdapter = casprAdapterProvider.get();
                    activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
                    activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
                    activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
                    activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
                    activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                    activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
                    activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
                    activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
                    activity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
                    activity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
                    activity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
                    activity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
                    activity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
                    activity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
                    // The settings service is built on this scope's adapter, the same one stored
                    // in mCasprAdapter.
                    activity.mSettingsService = CasprModule_ProvideSettingsServiceFactory.provideSettingsService(casprAdapterProvider.get());
                }
            }
        }
    }
}
