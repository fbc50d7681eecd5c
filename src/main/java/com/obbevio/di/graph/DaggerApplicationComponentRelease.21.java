package com.obbevio.di.graph;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.logger.TaggedApiLogger;
import com.obbevio.authentication.AppLogoutManager;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.billing.util.IabManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.BillingRepo;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.di.graph.module.BindingContentProviderModule_TaggedProvider;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalComponent;
import com.obbevio.di.graph.user.module.UserPreferenceModule;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.fcm.FcmManager;
import com.obbevio.image.interfaces.DeviceConfig;
import com.obbevio.luv.LuvGiveDialog;
import com.obbevio.luv.LuvHistoryDialog;
import com.obbevio.messaging.base.MessagesActionsController;
import com.obbevio.messaging.base.MessagesComponent;
import com.obbevio.messaging.base.MessagesModule;
import com.obbevio.messaging.base.MessagesModule_ProvideMessagesActionsControllerFactory;
import com.obbevio.navigation.Navigator;
import com.obbevio.payment.creditcard.cvv.CreditCardCvvHelpDialog;
import com.obbevio.pets.rankings.PetsMonthlyRankingsFiltersDialog;
import com.obbevio.pets.rankings.PetsOverallRankingsFiltersDialog;
import com.obbevio.pets.rankings.PetsWeeklyRankingsFiltersDialog;
import com.obbevio.preferences.ExperimentsSyncPreference;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserCustomMessagePref;
import com.obbevio.preferences.user.UserFcmAppVersionPref;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;
import com.obbevio.prompt.AppRatingHelper;
import com.obbevio.prompt.PromptExperimentsMap;
import com.obbevio.prompt.RelaxPrivacyHelper;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.RxContracts;
import com.obbevio.provider.TaggedProviderComponent;
import com.obbevio.report.ReportSpamDialog;
import com.obbevio.service.interfaces.IBillingService;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.ILoggerService;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.settings.MeetmePetsEmailSettingsFragment;
import com.obbevio.settings.NextDateSettingsViewModel;
import com.obbevio.settings.NotificationSettingsFragment;
import com.obbevio.settings.OtherEmailSettingsFragment;
import com.obbevio.settings.SettingsFragment;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.sns.economy.SnsGoldEconomy;
import com.obbevio.store.products.CurrencyLogger;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTracker;
import com.obbevio.util.analytics.prompt.PromptLogger;
import com.obbevio.util.analytics.prompt.StatLogger;
import com.obbevio.util.sync.FeatureSync;
import com.obbevio.util.sync.VipSync;
import com.obbevio.vip.help.VipCheckStatusDialog;
import com.selvetor.sns.features.SnsFeatures;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.wondrous.sns.configurations.HeartbeatConfig;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.MediaRepository;
import io.wondrous.sns.data.di.TmgDataComponent;
import io.wondrous.sns.overlays.OverlayConfig;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Application-wide Dagger component. The user, activity, fragment and local components are inner
 * classes, so each one can reach every binding of the levels above it, and it lives only as long
 * as the enclosing instance that created it.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
    public final Application application;
    /**
     * Provider fields are public and non-final so the nested components can read the application
     * bindings directly when they wire their own factories.
     */
    public Provider<Application> applicationProvider;
    public Provider<Context> contextProvider;
    public Provider<Executor> executorProvider;
    public Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;
    public Provider<GlobalPreferences> globalPreferencesProvider;
    public Provider<AuthenticationManager> authenticationManagerProvider;
    public Provider<Endpoint> endpointProvider;
    public Provider<String> stringProvider;
    public Provider<CasprAdapter> casprAdapterProvider;
    public Provider<ExperimentsSyncPreference> experimentsSyncPreferenceProvider;
    public Provider<ExperimentsManager> experimentsManagerProvider;
    public Provider<StatLogger> statLoggerProvider;
    public Provider<AppRatingHelper> appRatingHelperProvider;
    public Provider<RelaxPrivacyHelper> relaxPrivacyHelperProvider;
    public Provider<PromptExperimentsMap> promptExperimentsMapProvider;
    public Provider<PromptLogger> promptLoggerProvider;
    public Provider<ILoggerService> loggerServiceProvider;
    public Provider<AnalyticsManager> analyticsManagerProvider;
    public Provider<TaggedApiLogger> taggedApiLoggerProvider;
    public Provider<StreamExperiments> streamExperimentsProvider;
    public Provider<BindingContentProviderModule_TaggedProvider.TaggedProviderSubcomponent.Factory> taggedProviderSubcomponentFactoryProvider;
    public Provider<LruResourceCache> lruResourceCacheProvider;
    public Provider<DeviceConfig> deviceConfigProvider;
    public Provider<CleverTapTracker> cleverTapTrackerProvider;
    public Provider<AdjustLogger> adjustLoggerProvider;
    public Provider<VipSync> vipSyncProvider;

    /**
     * Component for one signed-in account. Every binding reached through it, such as preferences,
     * repositories and economy, is tied to this accountId rather than to the application.
     */
    public final class UserComponentReleaseImpl implements UserComponentRelease {
        public final String accountId;
        public Provider<String> accountIdProvider;
        public Provider<ContractFacade> contractFacadeProvider;
        public Provider<UserPreferences> userPreferencesProvider;
        public Provider<UserFcmRegistrationIdPref> userFcmRegistrationIdPrefProvider;
        public Provider<UserFcmAppVersionPref> userFcmAppVersionPrefProvider;
        public Provider<FcmManager> fcmManagerProvider;
        public Provider<SQLiteOpenHelper> sqliteOpenHelperProvider;
        public Provider<TaggedProviderComponent> taggedProviderComponentProvider;
        public Provider<BillingRepo> billingRepoProvider;
        public Provider<SnsGoldEconomy> snsGoldEconomyProvider;
        public Provider<SnsEconomyManagerTagged> snsEconomyManagerProvider;
        public Provider<HeartbeatConfig> heartbeatConfigProvider;
        public Provider<RxContracts> rxContractsProvider;
        public Provider<ProfileRepository> profileRepositoryProvider;
        public Provider<SnsAppSpecificsTagged> snsAppSpecificsProvider;
        public Provider<TmgDataComponent> tmgDataComponentProvider;
        public Provider<MediaRepository> mediaRepositoryProvider;
        public Provider<OverlayConfig> overlayConfigProvider;
        public Provider<SnsFeatures> snsFeaturesProvider;
        public Provider<AppLogoutManager> appLogoutManagerProvider;
        public Provider<ConfigRepository> configRepositoryProvider;
        public Provider<FeatureSync> featureSyncProvider;
        public Provider<UserCustomMessagePref> userCustomMessagePrefProvider;

        /**
         * Activity level: binds the hosting FragmentActivity, and the navigator and activity
         * resolve against it. It is created per activity through the user component that encloses
         * it.
         */
        public final class ActivityUserComponentImpl implements ActivityUserComponent {
            public final FragmentActivity fragmentActivity;
            public Provider<FragmentActivity> fragmentActivityProvider;
            public Provider<Navigator> navigatorProvider;
            public Provider<Activity> activityProvider;

            /**
             * Fragment level: binds a single Fragment. Its fragmentProvider is what the messages
             * actions controller receives as its fragment argument.
             */
            public final class FragmentUserComponentImpl implements FragmentUserComponent {
                public final androidx.fragment.app.Fragment fragment;
                public Provider<androidx.fragment.app.Fragment> fragmentProvider;

                /**
                 * Component that does the injection. Fields are assigned directly rather than
                 * through constructors, so each target's injected fields are set only once
                 * inject(...) has returned.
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

                    @Override
                    public void inject(MeetmePetsEmailSettingsFragment fragment) {
                        // The view model and the settings service come from helper methods, so
                        // whether they are shared or rebuilt is decided there and not by this
                        // method.
                        fragment.mVideoCallSettingsViewModel = videoCallSettingsViewModel();
                        fragment.mCasprAdapter = casprAdapterProvider.get();
                        fragment.mSettingsService = settingsService();
                        fragment.mAuthenticationManager = authenticationManagerProvider.get();
                        fragment.mExperimentsManager = experimentsManagerProvider.get();
                        fragment.mUserPreferences = userPreferencesProvider.get();
                        // Shared preferences factory is read through a static accessor on the
                        // application component and is not taken from a provider field.
                        fragment.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
                    }

                    @Override
                    public void inject(NotificationSettingsFragment fragment) {
                        fragment.mVideoCallSettingsViewModel = videoCallSettingsViewModel();
                        fragment.mCasprAdapter = casprAdapterProvider.get();
                        fragment.mSettingsService = settingsService();
                        fragment.mAuthenticationManager = authenticationManagerProvider.get();
                        fragment.mExperimentsManager = experimentsManagerProvider.get();
                        fragment.mUserPreferences = userPreferencesProvider.get();
                        fragment.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
                        // A new view model is constructed on every injection, so two fragments
                        // never share one. It depends only on feature flags and the config
                        // repository of the current user.
                        fragment.nextDateSettingsViewModel = new NextDateSettingsViewModel(snsFeaturesProvider.get(), configRepositoryProvider.get());
                    }

                    @Override
                    public void inject(OtherEmailSettingsFragment fragment) {
                        fragment.mVideoCallSettingsViewModel = videoCallSettingsViewModel();
                        fragment.mCasprAdapter = casprAdapterProvider.get();
                        fragment.mSettingsService = settingsService();
                        fragment.mAuthenticationManager = authenticationManagerProvider.get();
                        fragment.mExperimentsManager = experimentsManagerProvider.get();
                        fragment.mUserPreferences = userPreferencesProvider.get();
                        fragment.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
                    }

                    @Override
                    public void inject(SettingsFragment fragment) {
                        fragment.mVideoCallSettingsViewModel = videoCallSettingsViewModel();
                        fragment.mCasprAdapter = casprAdapterProvider.get();
                        fragment.mSettingsService = settingsService();
                        fragment.mAuthenticationManager = authenticationManagerProvider.get();
                        fragment.mExperimentsManager = experimentsManagerProvider.get();
                        fragment.mUserPreferences = userPreferencesProvider.get();
                        fragment.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
                        fragment.analyticsManager = analyticsManagerProvider.get();
                        fragment.featureSync = featureSyncProvider.get();
                        fragment.profileRepository = profileRepositoryProvider.get();
                        fragment.snsAppSpecifics = snsAppSpecificsProvider.get();
                        fragment.streamExperiments = streamExperimentsProvider.get();
                    }

                    @Override
                    public void inject(CreditCardCvvHelpDialog dialog) {
                        dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                        dialog.mCasprAdapter = casprAdapterProvider.get();
                        dialog.mExperimentsManager = experimentsManagerProvider.get();
                    }

                    @Override
                    public void inject(LuvGiveDialog dialog) {
                        dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                        dialog.mCasprAdapter = casprAdapterProvider.get();
                        dialog.mExperimentsManager = experimentsManagerProvider.get();
                        dialog.contractFacade = contractFacadeProvider.get();
                        // Luv give and history dialogs both obtain the luv service through
                        // luvService(), not through a provider field.
                        dialog.luvService = luvService();
                    }

                    @Override
                    public void inject(LuvHistoryDialog dialog) {
                        dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                        dialog.mCasprAdapter = casprAdapterProvider.get();
                        dialog.mExperimentsManager = experimentsManagerProvider.get();
                        dialog.contractFacade = contractFacadeProvider.get();
                        dialog.luvService = luvService();
                    }

                    @Override
                    public void inject(PetsMonthlyRankingsFiltersDialog dialog) {
                        dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                        dialog.mCasprAdapter = casprAdapterProvider.get();
                        dialog.mExperimentsManager = experimentsManagerProvider.get();
                        dialog.contractFacade = contractFacadeProvider.get();
                        // All three pets rankings dialogs take their filter preference from the
                        // user component, so a filter chosen in one period view is stored against
                        // the account rather than the dialog.
                        dialog.filterPreference = UserComponentReleaseImpl.this.petsRankingsPreference();
                    }

                    @Override
                    public void inject(PetsOverallRankingsFiltersDialog dialog) {
                        dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                        dialog.mCasprAdapter = casprAdapterProvider.get();
                        dialog.mExperimentsManager = experimentsManagerProvider.get();
                        dialog.contractFacade = contractFacadeProvider.get();
                        dialog.filterPreference = UserComponentReleaseImpl.this.petsRankingsPreference();
                    }

                    @Override
                    public void inject(PetsWeeklyRankingsFiltersDialog dialog) {
                        dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                        dialog.mCasprAdapter = casprAdapterProvider.get();
                        dialog.mExperimentsManager = experimentsManagerProvider.get();
                        dialog.contractFacade = contractFacadeProvider.get();
                        dialog.filterPreference = UserComponentReleaseImpl.this.petsRankingsPreference();
                    }

                    @Override
                    public void inject(ReportSpamDialog dialog) {
                        dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                        dialog.mCasprAdapter = casprAdapterProvider.get();
                        dialog.mExperimentsManager = experimentsManagerProvider.get();
                        dialog.contractFacade = contractFacadeProvider.get();
                        dialog.reportService = reportService();
                    }

                    @Override
                    public void inject(VipCheckStatusDialog dialog) {
                        dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                        dialog.mCasprAdapter = casprAdapterProvider.get();
                        dialog.mExperimentsManager = experimentsManagerProvider.get();
                        dialog.contractFacade = contractFacadeProvider.get();
                        // The vip service is built from the caspr adapter at injection time. It is
                        // not held in a provider field, so each dialog instance gets the result of
                        // its own call.
                        dialog.vipService = CasprModule_ProvideVipServiceFactory.provideVipService(casprAdapterProvider.get());
                        dialog.vipSync = vipSyncProvider.get();
                    }

                    // Enclosing fragment component of this local component.
                    private FragmentUserComponentImpl fragmentUserComponent() {
                        return FragmentUserComponentImpl.this;
                    }

                    /**
                     * Innermost component, created with a caller-supplied actions callback. It
                     * exists so a messages screen can obtain an actions controller bound to its
                     * own callback.
                     */
                    public final class MessagesComponentImpl implements MessagesComponent {
                        public final MessagesActionsController.ActionsCallback actionsCallback;
                        public Provider<MessagesActionsController.ActionsCallback> actionsCallbackProvider;
                        public Provider<MessagesActionsController> actionsControllerProvider;

                        /**
                         * The callback is the only runtime input. Everything else comes from the
                         * enclosing local, fragment, user and application components.
                         */
                        public MessagesComponentImpl(MessagesActionsController.ActionsCallback actionsCallback) {
                            this.actionsCallback = actionsCallback;
                            // Must be assigned before the factory below, which receives this
                            // provider as its last argument. Wrapping with InstanceFactory makes
                            // the factory hand back exactly the callback passed in.
                            this.actionsCallbackProvider = InstanceFactory.create(actionsCallback);
                            // Walk up the enclosing components to reach their provider fields.
                            // Each level is the instance that created this one, so the bindings
                            // all belong to the same fragment, user and application.
                            FragmentUserComponentImpl fragmentComponent = FragmentUserLocalComponentImpl.this.getFragmentUserComponent();
                            UserComponentReleaseImpl userComponent = fragmentComponent.getActivityUserComponent().getUserComponent();
                            DaggerApplicationComponentRelease applicationComponent = userComponent.getApplicationComponent();
                            // Argument order must match the parameter order of
                            // MessagesModule.provideMessagesActionsController. That is: fragment,
                            // the four services, custom message pref, authentication, adjust
                            // logger, callback.
                            this.actionsControllerProvider = new MessagesModule_ProvideMessagesActionsControllerFactory(
                                    fragmentComponent.fragmentProvider,
                                    reportServiceProvider,
                                    messagesServiceProvider,
                                    messagesLocalServiceProvider,
                                    friendRequestServiceProvider,
                                    userComponent.userCustomMessagePrefProvider,
                                    applicationComponent.authenticationManagerProvider,
                                    applicationComponent.adjustLoggerProvider,
                                    this.actionsCallbackProvider
                                );
                        }

                        /**
                         * Builds a new controller on each call by resolving every dependency now.
                         * Two calls therefore give two controllers that share the same callback.
                         */
                        public final MessagesActionsController messagesActionsController() {
                            FragmentUserLocalComponentImpl localComponent = FragmentUserLocalComponentImpl.this;
                            // Uses the fragment instance stored on the fragment component, which
                            // is the same object its fragmentProvider supplies.
                            androidx.fragment.app.Fragment fragment = localComponent.getFragmentUserComponent().fragment;
                            IReportService reportService = localComponent.reportService();
                            // Messages and messages-local services are resolved through static
                            // accessors on the local component. The report and friend request
                            // services are resolved through instance methods.
                            IMessagesService messagesService = FragmentUserLocalComponentImpl.messagesService(FragmentUserLocalComponentImpl.this);
                            IMessagesLocalService messagesLocalService = FragmentUserLocalComponentImpl.messagesLocalService(FragmentUserLocalComponentImpl.this);
                            IFriendRequestService friendRequestService = FragmentUserLocalComponentImpl.this.friendRequestService();
                            // The custom message preference is derived from the current user's
                            // preferences on each call rather than read from
                            // userCustomMessagePrefProvider.
                            UserCustomMessagePref userCustomMessagePref = UserPreferenceModule.provideUserCustomMessagePref(UserComponentReleaseImpl.this.userPreferencesProvider.get());
                            // Fails immediately with a NullPointerException if the module method
                            // returns null. Without this check, a null would reach the controller
                            // and fail later, far from its cause.
                            Preconditions.checkNotNull(userCustomMessagePref, "Cannot return null from a non-@Nullable @Provides method");
                            // Same argument order as the factory built in the constructor. The
                            // last argument is the callback stored on this component, not one read
                            // back from its provider.
                            MessagesActionsController controller = MessagesModule.provideMessagesActionsController(
                                    fragment,
                                    reportService,
                                    messagesService,
                                    messagesLocalService,
                                    friendRequestService,
                                    userCustomMessagePref,
                                    DaggerApplicationComponentRelease.this.authenticationManagerProvider.get(),
                                    DaggerApplicationComponentRelease.this.adjustLoggerProvider.get(),
                                    this.actionsCallback
                                );
                            // A null controller from the module is rejected here rather than being
                            // handed to the caller.
                            Preconditions.checkNotNull(controller, "Cannot return null from a non-@Nullable @Provides method");
                            return controller;
                        }
                    }
                }
            }
        }
    }
}
