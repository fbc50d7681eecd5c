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
import com.obbevio.ads.config.AdSwitchesExperiments;
import com.obbevio.ads.config.inter.AdSwitchesInt;
import com.obbevio.ads.interstitial.AdInterstitial;
import com.obbevio.ads.natives.header.NativeAdFactory;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.logger.TaggedApiLogger;
import com.obbevio.authentication.AppLogoutManager;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.billing.util.IabManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.conversations.ConversationsFragment;
import com.obbevio.conversations.ConversationsMarqueeViewModel;
import com.obbevio.data.BillingRepo;
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.data.store.GoldRepository;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesTracerFactory;
import com.obbevio.di.graph.module.BindingContentProviderModule_TaggedProvider;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalComponent;
import com.obbevio.experiments.AppExperiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.fcm.FcmManager;
import com.obbevio.navigation.Navigator;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.payment.creditcard.form.CreditCardFormFragment;
import com.obbevio.payment.creditcard.stored.CreditCardStoredFragment;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserFcmAppVersionPref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.profile.info.DisabledFeedProfileFragment;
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
import com.obbevio.service.interfaces.IConversationService;
import com.obbevio.service.interfaces.IExperimentsService;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.sns.economy.SnsCreditsEconomy;
import com.obbevio.socketio.ChatStateProcessor;
import com.obbevio.socketio.MessageProcessor;
import com.obbevio.store.gold.EarnGoldFragment;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.base.Loggers;
import com.obbevio.util.analytics.tagged.TaggedLogCache;
import com.obbevio.util.analytics.tagged.TaggedLogEntry;
import com.obbevio.util.analytics.tagged.TaggedLogger;
import com.obbevio.util.sync.VipSync;
import com.selvetor.sns.features.SnsFeatures;
import com.selvetor.verification.api.VerificationHostApi;
import com.selvetor.verification.zoom.model.ZoomUiCustomization;
import dagger.internal.Preconditions;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.RewardRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.overlays.OverlayConfig;
import io.wondrous.sns.rewards.RewardedVideo;
import io.wondrous.sns.rewards.RewardsViewModel;
import io.wondrous.sns.rewards.fyber.FyberRewardProvider;
import io.wondrous.sns.rewards.ironsource.IronsourceRewardProvider;
import io.wondrous.sns.rewards.theoremreach.TheoremReachRewardProvider;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit.ErrorHandler;

/**
 * Root of the nested component chain: application, then user (one per account id), activity,
 * fragment, and fragment-local. The inner classes are non-static, so each one can reach its
 * enclosing component's providers through the qualified this. The provider fields are public and
 * not final, so every one must be assigned before any inject method runs; a null field makes the
 * matching get() throw NullPointerException.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
    /**
     * Final and set once. Members below that need the Application, such as RewardsViewModel, read
     * it from here.
     */
    public final Application application;
    public Provider<Application> applicationProvider;
    public Provider<Context> contextProvider;
    public Provider<Executor> executorProvider;
    public Provider<GlobalPreferences> globalPreferencesProvider;
    public Provider<AuthenticationManager> authenticationManagerProvider;
    public Provider<Endpoint> endpointProvider;
    /**
     * Two String providers sit at this level, this one and deviceId. The type alone does not say
     * which string is meant, so keep each binding tied to its own field.
     */
    public Provider<String> endpointUrlProvider;
    public Provider<NetworkManager> networkManagerProvider;
    public Provider<CasprAdapter> casprAdapterProvider;
    public Provider<IExperimentsService> experimentsServiceProvider;
    public Provider<ExperimentsManager> experimentsManagerProvider;
    public Provider<AppRatingHelper> appRatingHelperProvider;
    public Provider<PromptExperimentsMap> promptExperimentsMapProvider;
    /**
     * A tape FileObjectQueue is backed by a file, so queued log entries stay there between process
     * runs until they are removed.
     */
    public Provider<FileObjectQueue<TaggedLogEntry>> logEntryQueue;
    public Provider<String> deviceId;
    public Provider<TaggedLogCache> taggedLogCacheProvider;
    public Provider<TaggedLogger> taggedLoggerProvider;
    public Provider<Loggers> loggersProvider;
    public Provider<ExecutorService> executorServiceProvider;
    public Provider<AnalyticsManager> analyticsManagerProvider;
    public Provider<ErrorHandler> errorHandlerProvider;
    public Provider<TaggedApiLogger> taggedApiLoggerProvider;
    public Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<StreamExperiments> streamExperimentsProvider;
    public Provider<ActivityReference> activityReferenceProvider;
    public Provider<IMessagesService> messagesServiceProvider;
    public Provider<MessageProcessor> messageProcessorProvider;
    public Provider<ChatStateProcessor> chatStateProcessorProvider;
    /**
     * One factory provider for each service subcomponent. Each factory builds a separate
     * subcomponent from this application component.
     */
    public Provider<BindingServiceModule_AlertsService.AlertsServiceSubcomponent.Factory> alertsServiceSubcomponentFactoryProvider;
    public Provider<BindingServiceModule_AnnouncementsService.AnnouncementsServiceSubcomponent.Factory> announcementsServiceSubcomponentFactoryProvider;
    public Provider<BindingServiceModule_PhotoUploadService.PhotoUploadServiceSubcomponent.Factory> photoUploadServiceSubcomponentFactoryProvider;
    public Provider<BindingServiceModule_StartupService.StartupServiceSubcomponent.Factory> startupServiceSubcomponentFactoryProvider;
    public Provider<BindingServiceModule_VipService.VipServiceSubcomponent.Factory> vipServiceSubcomponentFactoryProvider;
    public Provider<BindingContentProviderModule_TaggedProvider.TaggedProviderSubcomponent.Factory> taggedProviderSubcomponentFactoryProvider;
    public Provider<RxScheduler> rxSchedulerProvider;
    public Provider<VipSync> vipSyncProvider;
    public Provider<AppExperiments> appExperimentsProvider;

    /**
     * Holds the providers tied to one account. accountId is final, so switching accounts requires
     * a new user component rather than changing this one.
     */
    public final class UserComponentReleaseImpl implements UserComponentRelease {
        public final String accountId;
        public Provider<String> accountIdProvider;
        public Provider<ContractFacade> contractFacadeProvider;
        public Provider<UserPreferences> userPreferencesProvider;
        public Provider<UserFcmAppVersionPref> userFcmAppVersionPrefProvider;
        public Provider<FcmManager> fcmManagerProvider;
        public Provider<SQLiteOpenHelper> sqliteOpenHelperProvider;
        public Provider<TaggedProviderComponent> taggedProviderComponentProvider;
        public Provider<TmgEconomyApi> tmgEconomyApiProvider;
        public Provider<BillingRepo> billingRepoProvider;
        public Provider<SnsCreditsEconomy> snsCreditsEconomyProvider;
        public Provider<SnsEconomyManagerTagged> snsEconomyManagerProvider;
        public Provider<RxContracts> rxContractsProvider;
        public Provider<SnsAppSpecificsTagged> snsAppSpecificsProvider;
        public Provider<SnsDataComponent> snsDataComponent;
        public Provider<RewardRepository> rewardRepository;
        public Provider<RewardedVideo> rewardedVideoProvider;
        public Provider<FyberRewardProvider> fyberRewardProvider;
        public Provider<IronsourceRewardProvider> ironsourceRewardProvider;
        public Provider<TheoremReachRewardProvider> theoremReachRewardProvider;
        public Provider<OverlayConfig> overlayConfigProvider;
        public Provider<SnsImageLoader> snsImageLoaderProvider;
        public Provider<SnsFeatures> snsFeaturesProvider;
        public Provider<ZoomUiCustomization> zoomUiCustomizationProvider;
        public Provider<VerificationHostApi> verificationHostApiProvider;
        public Provider<AppLogoutManager> appLogoutManagerProvider;
        public Provider<UserValidationTimestampPref> userValidationTimestampPrefProvider;
        public Provider<AdIds> adIdsProvider;
        public Provider<MoPubNativeRequestFactory> moPubNativeRequestFactoryProvider;
        public Provider<AdSwitchesExperiments> adSwitchesExperimentsProvider;
        public Provider<AdSwitches> adSwitchesProvider;
        public Provider<NativeAdFactory> nativeAdFactoryProvider;
        public Provider<AdInterstitial> adInterstitialProvider;
        public Provider<AdSwitchesInt> adSwitchesIntProvider;
        public Provider<AlertsRepository> alertsRepositoryProvider;
        public Provider<ConfigRepository> configRepositoryProvider;
        public Provider<GoldRepository> goldRepositoryProvider;

        /**
         * Scoped to one FragmentActivity, which is final and fixed when the component is created.
         */
        public final class ActivityUserComponentImpl implements ActivityUserComponent {
            public final FragmentActivity fragmentActivity;
            public Provider<FragmentActivity> fragmentActivityProvider;
            public Provider<Navigator> navigatorProvider;
            public Provider<Activity> activityProvider;

            /**
             * Scoped to one androidx Fragment, which is final for this component's lifetime.
             */
            public final class FragmentUserComponentImpl implements FragmentUserComponent {
                public final androidx.fragment.app.Fragment fragment;
                public Provider<androidx.fragment.app.Fragment> fragmentProvider;

                /**
                 * The innermost component. It performs the field injection for the fragments
                 * listed below and reaches up through every enclosing component for shared
                 * objects.
                 */
                public final class FragmentUserLocalComponentImpl implements FragmentUserLocalComponent {
                    /**
                     * This field has the same name as the application-level casprAdapterProvider.
                     * Unqualified uses inside this class resolve to this one, and the outer field
                     * is not used here.
                     */
                    public Provider<CasprAdapter> casprAdapterProvider;
                    public Provider<IStoreService> storeServiceProvider;
                    public Provider<IBillingService> billingServiceProvider;
                    public Provider<IabManager> iabManagerProvider;
                    public Provider<IReportService> reportServiceProvider;
                    /**
                     * This field has the same name as the application-level
                     * messagesServiceProvider. Unqualified uses inside this class read this one.
                     */
                    public Provider<IMessagesService> messagesServiceProvider;
                    public Provider<IMessagesLocalService> messagesLocalServiceProvider;
                    public Provider<IFriendRequestService> friendRequestServiceProvider;

                    @Override
                    public void inject(CreditCardFormFragment fragment) {
                        // Unqualified, so this reads the fragment-local casprAdapterProvider, not
                        // the application-level field of the same name.
                        fragment.mCasprAdapter = casprAdapterProvider.get();
                        fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
                        fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
                        fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
                        fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
                        // This goes through a static helper that is given the application
                        // component explicitly. The fragment and user components do not keep their
                        // own image loader.
                        fragment.mImageLoader = DaggerApplicationComponentRelease.imageLoader(DaggerApplicationComponentRelease.this);
                        fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
                        // The tracer comes from a static factory call, not from a provider field.
                        // Each injection makes its own call, and this component does not hold the
                        // result.
                        fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
                        fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
                        fragment.mAlertsService = alertsService();
                        // This goes through a static helper that is passed the user component. The
                        // timestamp is tied to the current account's component, not the
                        // application.
                        fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertsForceRefreshTimestamp(UserComponentReleaseImpl.this);
                        fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
                        fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
                        fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
                        // impl is only a shorthand. It is the same object as
                        // UserComponentReleaseImpl.this.
                        UserComponentReleaseImpl impl = UserComponentReleaseImpl.this;
                        // The account id is a plain final String copied from the user component,
                        // not a provider. Every fragment injected under one user component gets
                        // the same id.
                        fragment.mAccountId = impl.accountId;
                        fragment.mAdIds = impl.adIdsProvider.get();
                        fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
                        fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
                        // The ad activity reference comes from the application-level provider, not
                        // from this activity component's fragmentActivity. It is not tied to the
                        // activity that owns this fragment.
                        fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
                        fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
                        fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
                        // Both this field and mExperimentsManager are filled from the same
                        // provider. They refer to one object only if that provider returns the
                        // same instance on each get().
                        fragment.experimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
                    }

                    @Override
                    public void inject(CreditCardStoredFragment fragment) {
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
                        // CreditCardStoredFragment receives only the shared block, with no members
                        // of its own.
                        fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
                    }

                    @Override
                    public void inject(ConversationsFragment fragment) {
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
                        // Only ConversationsFragment receives streamExperiments. The other
                        // fragments injected here leave any such field untouched.
                        fragment.streamExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
                        IConversationService service = CasprModule.provideConversationService(casprAdapterProvider.get());
                        // The provides method is not marked @Nullable, so a null service throws
                        // NullPointerException with this message. The null is never stored in the
                        // fragment.
                        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
                        fragment.conversationService = service;
                        fragment.meetmeService = meetmeService();
                        fragment.friendRequestService = friendRequestService();
                        fragment.moPubNativeRequestFactory = UserComponentReleaseImpl.this.moPubNativeRequestFactoryProvider.get();
                        fragment.adInterstitial = UserComponentReleaseImpl.this.adInterstitialProvider.get();
                        // This goes through a static helper on the user component, so its value
                        // depends on the current account's providers.
                        fragment.conversationsDependency = UserComponentReleaseImpl.conversationsDependency(UserComponentReleaseImpl.this);
                        fragment.chatStateProcessor = DaggerApplicationComponentRelease.this.chatStateProcessorProvider.get();
                        fragment.appExperiments = DaggerApplicationComponentRelease.this.appExperimentsProvider.get();
                        fragment.snsAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
                        // This is built with new on every injection. Each fragment instance gets
                        // its own marquee view model, and this component does not keep or share
                        // it.
                        fragment.marqueeViewModel = new ConversationsMarqueeViewModel(UserComponentReleaseImpl.this.configRepositoryProvider.get());
                    }

                    @Override
                    public void inject(DisabledFeedProfileFragment fragment) {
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
                        // These three services are filled only for DisabledFeedProfileFragment,
                        // after the shared block.
                        fragment.friendsService = friendsService();
                        fragment.friendRequestService = friendRequestService();
                        fragment.profileService = profileService();
                    }

                    @Override
                    public void inject(EarnGoldFragment fragment) {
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
                        // rewardedVideo is a per-user provider, so a new user component gives a
                        // different source.
                        fragment.rewardedVideo = UserComponentReleaseImpl.this.rewardedVideoProvider.get();
                        // The view model is built from the application instance held by the outermost component.
                        UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
                        // RewardsViewModel is built with new on every injection, so it is not
                        // shared between fragments. rewardRepository is a Provider despite its
                        // name, and each call to get() asks it again.
                        fragment.rewardsViewModel = new RewardsViewModel(DaggerApplicationComponentRelease.this.application,
                                userComponent.rewardRepository.get(), UserComponentReleaseImpl.this.snsAppSpecificsProvider.get());
                    }
                }
            }
        }
    }
}
