package com.obbevio.di.graph;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.load.engine.TaggedDiskCache;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.squareup.tape.FileObjectQueue;
import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.AdBanner;
import com.obbevio.ads.AdBannerFactory;
import com.obbevio.ads.admob.DfpRequestFactory;
import com.obbevio.ads.admob.price_check.PriceCheckManager;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.ads.config.banner.BottomAdModel;
import com.obbevio.ads.config.inter.AdSwitchesInt;
import com.obbevio.ads.helper.MoPubTargetingHelper;
import com.obbevio.ads.holdout.BrowseNativeHoldout;
import com.obbevio.ads.holdout.InterstitialFemaleHoldout;
import com.obbevio.ads.holdout.InterstitialHoldout;
import com.obbevio.ads.holdout.InterstitialRegionHoldout;
import com.obbevio.ads.holdout.InterstitialRegistrationHoldout;
import com.obbevio.ads.holdout.InterstitialTimeHoldout;
import com.obbevio.ads.interstitial.AdInterstitial;
import com.obbevio.ads.natives.header.NativeAdFactory;
import com.obbevio.ads.pool.MrecFallbackCache;
import com.obbevio.ads.pool.MrecPool;
import com.obbevio.api.v1.TaggedApi;
import com.obbevio.api.v1.auth.TaggedApiAuthManager;
import com.obbevio.api.v1.di.TaggedApiComponent;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.logger.TaggedApiLogger;
import com.obbevio.authentication.AppLogoutManager;
import com.obbevio.authentication.AppLogoutManager_Factory;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.BillingRepo_Factory;
import com.obbevio.data.FriendsRepo;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.data.cache.MemoryCache;
import com.obbevio.data.cache.StreamGiftCache;
import com.obbevio.data.cache.UsersLocalCache;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.data.pets.PetsRepository;
import com.obbevio.data.store.GoldRepository;
import com.obbevio.data.store.PciRepository;
import com.obbevio.data.store.VipRepository;
import com.obbevio.di.graph.module.BindingContentProviderModule_TaggedProvider;
import com.obbevio.di.graph.user.UserComponent;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.di.graph.user.module.UserAdsModuleRelease_ProvideAdConfigFactory;
import com.obbevio.di.graph.user.module.UserAdsModuleRelease_ProvideMrecFallbackCacheFactory;
import com.obbevio.di.graph.user.module.UserAdsModuleRelease_ProvideRequestFactoryFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvideAdBannerFactoryFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvideAdsExperimentFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvideAdsFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvideAdsIntFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvideBannerHoldoutFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvideBottomAdBannerFactoryFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvideBrowseNativeHoldoutFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvideFyberRewardProviderFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvideGlobalAdHoldoutFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvideGlobalHoldoutPartnerFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvideGlobalHoldoutVipFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvideInterstitialFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvideInterstitialFemaleHoldoutFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvideInterstitialHoldoutFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvideInterstitialRegionHoldoutFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvideInterstitialRegistrationHoldoutFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvideInterstitialTimeHoldoutFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvideIronsourceRewardProviderFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvideMoPubRequestFactoryFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvidePriceCheckFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvideSingletonBannerFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvideSquareAdHomePoolFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvideTheoremReachRewardProviderFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvidesMopubBiddingManagerFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvidesNativeHeaderAdHelperFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_ProvidesRewardedVideoFactory;
import com.obbevio.di.graph.user.module.UserAdsModule_SingleBannerMrecFactoryFactory;
import com.obbevio.di.graph.user.module.UserDataModule_ProvideContractFacadeFactory;
import com.obbevio.di.graph.user.module.UserDataModule_ProvideFriendRequestRepoFactory;
import com.obbevio.di.graph.user.module.UserDataModule_ProvideGiftCacheFactory;
import com.obbevio.di.graph.user.module.UserDataModule_ProvidePetsRepositoryFactory;
import com.obbevio.di.graph.user.module.UserDataModule_ProvideProfileRepositoryFactory;
import com.obbevio.di.graph.user.module.UserDataModule_ProvideRxContractsFactory;
import com.obbevio.di.graph.user.module.UserDataModule_ProvideRxXmppFactory;
import com.obbevio.di.graph.user.module.UserDataModule_ProvideStreamsRepoFactory;
import com.obbevio.di.graph.user.module.UserDataModule_ProvideUsersLocalCacheFactory;
import com.obbevio.di.graph.user.module.UserDataModule_ProvideUsersRepoFactory;
import com.obbevio.di.graph.user.module.UserDataModule_ProviderAlertsRepositoryFactory;
import com.obbevio.di.graph.user.module.UserDataModule_ProvidesBuyFactoryFactory;
import com.obbevio.di.graph.user.module.UserModule_ProvideFcmManagerFactory;
import com.obbevio.di.graph.user.module.UserModule_ProvideFeatureSyncFactory;
import com.obbevio.di.graph.user.module.UserModule_ProvideGoldRepositoryFactory;
import com.obbevio.di.graph.user.module.UserModule_ProvidePciRepositoryFactory;
import com.obbevio.di.graph.user.module.UserModule_ProvideSQLiteOpenHelperFactory;
import com.obbevio.di.graph.user.module.UserModule_ProvideTaggedProviderComponentFactory;
import com.obbevio.di.graph.user.module.UserModule_ProvideUserTargetingParamsFactory;
import com.obbevio.di.graph.user.module.UserModule_ProvideVipRepositoryFactory;
import com.obbevio.di.graph.user.module.UserPreferenceModule_ProvideCountryCodePreferenceFactory;
import com.obbevio.di.graph.user.module.UserPreferenceModule_ProvideCustomMessageFactory;
import com.obbevio.di.graph.user.module.UserPreferenceModule_ProvideFcmAppVersionPrefFactory;
import com.obbevio.di.graph.user.module.UserPreferenceModule_ProvideFcmRegistrationIdPrefFactory;
import com.obbevio.di.graph.user.module.UserPreferenceModule_ProvideMeetMeSuperLikeAlarmFactory;
import com.obbevio.di.graph.user.module.UserPreferenceModule_ProvideMeetMeSuperLikeFactory;
import com.obbevio.di.graph.user.module.UserPreferenceModule_ProvideMeetMeSuperLikeOnBoardingPrefFactory;
import com.obbevio.di.graph.user.module.UserPreferenceModule_ProvidePetConfigPreferenceFactory;
import com.obbevio.di.graph.user.module.UserPreferenceModule_ProvideUserAdInterstitialHoldoutFactory;
import com.obbevio.di.graph.user.module.UserPreferenceModule_ProvideUserPreferencesFactory;
import com.obbevio.di.graph.user.module.UserPreferenceModule_ProvideValidationTimestampFactory;
import com.obbevio.di.graph.user.module.UserSnsModule_ProvideParseLogoutCallbackFactory;
import com.obbevio.di.graph.user.module.UserSnsModule_ProvidesConfigRepositoryFactory;
import com.obbevio.di.graph.user.module.UserSnsModule_ProvidesDataComponentFactory;
import com.obbevio.di.graph.user.module.UserSnsModule_ProvidesGiftsRepositoryFactory;
import com.obbevio.di.graph.user.module.UserSnsModule_ProvidesHeartbeatConfigFactory;
import com.obbevio.di.graph.user.module.UserSnsModule_ProvidesLevelUpOverlayConfigFactory;
import com.obbevio.di.graph.user.module.UserSnsModule_ProvidesLiveManagerFactory;
import com.obbevio.di.graph.user.module.UserSnsModule_ProvidesMediaRepositoryFactory;
import com.obbevio.di.graph.user.module.UserSnsModule_ProvidesRewardRepositoryFactory;
import com.obbevio.di.graph.user.module.UserSnsModule_ProvidesSnsFeaturesFactory;
import com.obbevio.di.graph.user.module.UserSnsModule_ProvidesSnsImageLoaderFactory;
import com.obbevio.di.graph.user.module.UserSnsModule_ProvidesSnsLiveFactory;
import com.obbevio.di.graph.user.module.UserSnsModule_ProvidesVerificationHostApiFactory;
import com.obbevio.di.graph.user.module.UserSnsModule_ProvidesVideoCallRepositoryFactory;
import com.obbevio.di.graph.user.module.UserSnsTmgModule_ProvidesEconomyApiFactory;
import com.obbevio.di.graph.user.module.UserSnsTmgModule_ProvidesTmgDataComponentFactory;
import com.obbevio.di.graph.user.module.VerificationModule;
import com.obbevio.di.graph.user.module.VerificationModule_ProvidesVerificationComponentFactory;
import com.obbevio.di.graph.user.module.VerificationModule_ProvidesZoomCustomizationFactory;
import com.obbevio.di.graph.user.module.VerificationModule_ProvidesZoomLicenseKeyTextFactory;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.experiments.source.ExperimentsSourceManager;
import com.obbevio.image.interfaces.DeviceConfig;
import com.obbevio.live.text.formater.DecimalFormatter_Factory;
import com.obbevio.live.xmpp.RxXmpp;
import com.obbevio.messaging.SocketIoLifeCycle;
import com.obbevio.model.api.factory.BuyFactory;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.pets.config.UserPetConfigPreference;
import com.obbevio.pinch.PinchpointsSync;
import com.obbevio.preferences.ExperimentsSyncPreference;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.user.UserAdInterstitialLastShowMsPref;
import com.obbevio.preferences.user.UserCustomMessagePref;
import com.obbevio.preferences.user.UserMeetMeSuperLikeOnBoardingPref;
import com.obbevio.preferences.user.UserSuperLikeCountPref;
import com.obbevio.preferences.user.UserSuperLikeTimePref;
import com.obbevio.prompt.AppRatingHelper;
import com.obbevio.prompt.PromptExperimentsMap;
import com.obbevio.prompt.RelaxPrivacyHelper;
import com.obbevio.rx.RxScheduler;
import com.obbevio.service.BindingServiceModule_AlertsService;
import com.obbevio.service.BindingServiceModule_AnnouncementsService;
import com.obbevio.service.BindingServiceModule_AuthService;
import com.obbevio.service.BindingServiceModule_AuthenticatorService;
import com.obbevio.service.BindingServiceModule_BillingService;
import com.obbevio.service.BindingServiceModule_BrowseService;
import com.obbevio.service.BindingServiceModule_ConversationService;
import com.obbevio.service.BindingServiceModule_ExperimentsService;
import com.obbevio.service.BindingServiceModule_FcmIntentService;
import com.obbevio.service.BindingServiceModule_FriendRequestService;
import com.obbevio.service.BindingServiceModule_FriendsService;
import com.obbevio.service.BindingServiceModule_GiphyService;
import com.obbevio.service.BindingServiceModule_LocationService;
import com.obbevio.service.BindingServiceModule_LoggerService;
import com.obbevio.service.BindingServiceModule_LuvService;
import com.obbevio.service.BindingServiceModule_MeetmeLocalService;
import com.obbevio.service.BindingServiceModule_MeetmeService;
import com.obbevio.service.BindingServiceModule_MessagesLocalService;
import com.obbevio.service.BindingServiceModule_MessagesService;
import com.obbevio.service.BindingServiceModule_NewsfeedService;
import com.obbevio.service.BindingServiceModule_PetsService;
import com.obbevio.service.BindingServiceModule_PhotoUploadService;
import com.obbevio.service.BindingServiceModule_PhotosService;
import com.obbevio.service.BindingServiceModule_ProfileService;
import com.obbevio.service.BindingServiceModule_ReportService;
import com.obbevio.service.BindingServiceModule_SettingsService;
import com.obbevio.service.BindingServiceModule_StartupService;
import com.obbevio.service.BindingServiceModule_StoreService;
import com.obbevio.service.BindingServiceModule_VipService;
import com.obbevio.service.helpers.SyncProfile_Factory;
import com.obbevio.service.interfaces.IExperimentsService;
import com.obbevio.service.interfaces.ILoggerService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.sns.SnsAppSpecificsTagged_Factory;
import com.obbevio.sns.SnsEconomyManagerTagged_Factory;
import com.obbevio.sns.economy.SnsCreditsEconomy_Factory;
import com.obbevio.sns.economy.SnsCurrencyExperimentEconomy_Factory;
import com.obbevio.sns.economy.SnsGoldEconomy_Factory;
import com.obbevio.sns.oauth.TaggedOauthSessionProvider;
import com.obbevio.socketio.ChatStateProcessor;
import com.obbevio.socketio.MessageProcessor;
import com.obbevio.socketio.SocketIoComponent;
import com.obbevio.socketio.config.SocketIoConfig;
import com.obbevio.text.Stickers;
import com.obbevio.util.AppUpdateManager;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.base.EventLoggers;
import com.obbevio.util.analytics.base.Loggers;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.prompt.PromptLogger;
import com.obbevio.util.analytics.prompt.StatLogger;
import com.obbevio.util.analytics.tagged.TaggedLogCache;
import com.obbevio.util.analytics.tagged.TaggedLogEntry;
import com.obbevio.util.analytics.tagged.TaggedLogger;
import com.obbevio.util.image.BitmapCache;
import com.obbevio.util.sync.FeatureSync;
import com.lantabex.ads.mopub.bidding.MopubBiddingManager;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;

import io.wondrous.sns.LivePreviewManager;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.VideoCallRepository;
import io.wondrous.sns.oauth.OAuthInterceptor;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit.ErrorHandler;

/*
 * Application-level component. The nested UserComponentReleaseImpl builds the
 * user-scoped providers from the application-level ones.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
  public final Application application;

  public Provider<Application> applicationProvider;

  public Provider<Context> contextProvider;

  public Provider<Executor> executorProvider;

  public Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;

  public Provider<GlobalPreferences> globalPreferencesProvider;

  public Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * Shares the Endpoint type with socketIoEndpointProvider. The two differ only by field, so
   * swapping them still compiles.
   */
  public Provider<Endpoint> apiEndpointProvider;

  /**
   * serverUrl and deviceId are both Provider<String>. An argument passed under the wrong one still
   * compiles.
   */
  public Provider<String> serverUrl;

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

  public Provider<ErrorHandler> errorHandlerProvider;

  public Provider<TaggedApiLogger> taggedApiLoggerProvider;

  public Provider<OkHttpClient.Builder> apiOkHttpBuilderProvider;

  public Provider<OkHttpClient> taggedOkHttpClientProvider;

  public Provider<TaggedApiAuthManager> taggedApiAuthManagerProvider;

  public Provider<TaggedApiComponent> taggedApiComponentProvider;

  public Provider<TaggedApi> taggedApiProvider;

  public Provider<PinchpointsSync> pinchpointsSyncProvider;

  public Provider<MemoryCache> memoryCacheProvider;

  public Provider<StreamExperiments> streamExperimentsProvider;

  public Provider<BitmapCache> bitmapCacheProvider;

  public Provider<Stickers> stickersProvider;

  public Provider<ActivityReference> activityReferenceProvider;

  public Provider<Endpoint> socketIoEndpointProvider;

  public Provider<IMessagesService> messagesServiceProvider;

  public Provider<MessageProcessor> messageProcessorProvider;

  public Provider<ChatStateProcessor> chatStateProcessorProvider;

  public Provider<SocketIoConfig> socketIoConfigProvider;

  public Provider<SocketIoComponent> socketIoComponentProvider;

  public Provider<SocketIoLifeCycle> socketIoLifeCycleProvider;

  public Provider<BindingServiceModule_FcmIntentService.FcmMessagingServiceSubcomponent.Factory> fcmMessagingServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_AuthenticatorService.AuthenticatorServiceSubcomponent.Factory> authenticatorServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_AlertsService.AlertsServiceSubcomponent.Factory> alertsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_AnnouncementsService.AnnouncementsServiceSubcomponent.Factory> announcementsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_AuthService.AuthServiceSubcomponent.Factory> authServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_BillingService.BillingServiceSubcomponent.Factory> billingServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_BrowseService.BrowseServiceSubcomponent.Factory> browseServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_ConversationService.ConversationServiceSubcomponent.Factory> conversationServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_ExperimentsService.ExperimentsServiceSubcomponent.Factory> experimentsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_FriendRequestService.FriendRequestServiceSubcomponent.Factory> friendRequestServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_FriendsService.FriendsServiceSubcomponent.Factory> friendsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_GiphyService.GiphyServiceSubcomponent.Factory> giphyServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_LocationService.LocationServiceSubcomponent.Factory> locationServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_LuvService.LuvServiceSubcomponent.Factory> luvServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_LoggerService.LoggerServiceSubcomponent.Factory> loggerServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_MeetmeService.MeetmeServiceSubcomponent.Factory> meetmeServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_MeetmeLocalService.MeetmeLocalServiceSubcomponent.Factory> meetmeLocalServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_MessagesLocalService.MessagesLocalServiceSubcomponent.Factory> messagesLocalServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_MessagesService.MessagesServiceSubcomponent.Factory> messagesServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_NewsfeedService.NewsfeedServiceSubcomponent.Factory> newsfeedServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_PetsService.PetsServiceSubcomponent.Factory> petsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_PhotoUploadService.PhotoUploadServiceSubcomponent.Factory> photoUploadServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_PhotosService.PhotosServiceSubcomponent.Factory> photosServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_ReportService.ReportServiceSubcomponent.Factory> reportServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_ProfileService.ProfileServiceSubcomponent.Factory> profileServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_StoreService.StoreServiceSubcomponent.Factory> storeServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_SettingsService.SettingsServiceSubcomponent.Factory> settingsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_StartupService.StartupServiceSubcomponent.Factory> startupServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_VipService.VipServiceSubcomponent.Factory> vipServiceSubcomponentFactoryProvider;

  public Provider<BindingContentProviderModule_TaggedProvider.TaggedProviderSubcomponent.Factory> taggedProviderSubcomponentFactoryProvider;

  public Provider<LruResourceCache> lruResourceCacheProvider;

  public Provider<LruBitmapPool> lruBitmapPoolProvider;

  public Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  public Provider<EventLoggers> eventLoggersProvider;

  public Provider<TaggedDiskCache> taggedDiskCacheProvider;

  public Provider<LocationRepository> locationRepositoryProvider;

  public Provider<UserComponentRelease.Builder> userComponentReleaseBuilderProvider;

  public Provider<UserComponent.Factory> userComponentFactoryProvider;

  public Provider<TaggedOauthSessionProvider> taggedOauthSessionProvider;

  public Provider<OAuthInterceptor> oAuthInterceptorProvider;

  public Provider<RxScheduler> rxSchedulerProvider;

  public Provider<AppUpdateManager> appUpdateManagerProvider;

  public Provider<DeviceConfig> deviceConfigProvider;

  /**
   * Non-static inner class. Each user component holds a reference to the outer component and reads
   * its providers through DaggerApplicationComponentRelease.this. It cannot outlive the outer
   * component, and every account's component shares the same application-level providers.
   */
  public final class UserComponentReleaseImpl implements UserComponentRelease {
    public Provider<BrowseNativeHoldout> browseNativeHoldoutProvider;

    public Provider<AdSwitches> adSwitchesProvider;

    public Provider<NativeAdFactory> nativeAdFactoryProvider;

    public Provider<UsersLocalCache> usersLocalCacheProvider;

    public Provider<UsersRepo> usersRepoProvider;

    public Provider<RxXmpp> rxXmppProvider;

    public Provider<StreamGiftCache> streamGiftCacheProvider;

    public Provider<StreamsRepo> streamsRepoProvider;

    public Provider<FriendsRepo> friendsRepoProvider;

    public Provider<PriceCheckManager> priceCheckManagerProvider;

    public Provider<DfpRequestFactory> dfpRequestFactoryProvider;

    public Provider<MoPubTargetingHelper> moPubTargetingHelperProvider;

    public Provider<MopubBiddingManager> mopubBiddingManagerProvider;

    /**
     * Same type as adBannerFactoryProvider. This one is passed to the MREC pool and fallback
     * cache, the other to the singleton banner, and a swap would still compile.
     */
    public Provider<AdBannerFactory> mrecBannerFactoryProvider;

    public Provider<MrecFallbackCache> mrecFallbackCacheProvider;

    public Provider<MrecPool> mrecPoolProvider;

    public Provider<BottomAdModel> bottomAdModelProvider;

    public Provider<AdBannerFactory> adBannerFactoryProvider;

    public Provider<AdBanner> adBannerProvider;

    /**
     * Holds an unscoped provider, so each get() returns a new preference object.
     */
    public Provider<UserAdInterstitialLastShowMsPref> adInterstitialLastShowPrefProvider;

    public Provider<AdInterstitial> adInterstitialProvider;

    public Provider<InterstitialTimeHoldout> interstitialTimeHoldoutProvider;

    public Provider<InterstitialFemaleHoldout> interstitialFemaleHoldoutProvider;

    public Provider<InterstitialRegistrationHoldout> interstitialRegistrationHoldoutProvider;

    public Provider<InterstitialRegionHoldout> interstitialRegionHoldoutProvider;

    public Provider<InterstitialHoldout> interstitialHoldoutProvider;

    public Provider<AdSwitchesInt> adSwitchesIntProvider;

    public Provider<AlertsRepository> alertsRepositoryProvider;

    public Provider<ConfigRepository> configRepositoryProvider;

    public Provider<FeatureSync> featureSyncProvider;

    public Provider<UserPetConfigPreference> petConfigPreferenceProvider;

    public Provider<PetsRepository> petsRepositoryProvider;

    public Provider<VideoCallRepository> videoCallRepositoryProvider;

    public Provider<UserMeetMeSuperLikeOnBoardingPref> meetMeSuperLikeOnBoardingPrefProvider;

    public Provider<UserSuperLikeTimePref> superLikeTimePrefProvider;

    public Provider<UserSuperLikeCountPref> superLikeCountPrefProvider;

    public Provider<BuyFactory> buyFactoryProvider;

    public Provider<PciRepository> pciRepositoryProvider;

    public Provider<VipRepository> vipRepositoryProvider;

    public Provider<GoldRepository> goldRepositoryProvider;

    public Provider<LivePreviewManager> livePreviewManagerProvider;

    public Provider<UserCustomMessagePref> customMessagePrefProvider;

    /**
     * Each statement passes earlier fields into a new factory, and the factory keeps the provider
     * reference it was handed. A statement moved above one of the fields it reads captures null,
     * and the failure only shows on the first get(). Keep each assignment below everything it
     * reads. Providers wrapped in DoubleCheck.provider create their value on the first get() and
     * return that same instance for the life of this component. The others create a new value on
     * every get().
     */
    public UserComponentReleaseImpl(
        VerificationModule verificationModuleParam, String accountIdParam) {
      this.accountId = accountIdParam;
      // Dagger's InstanceFactory.create rejects null, so accountIdParam must be non-null. Every
      // provider below that takes accountIdProvider sees this one value, which ties the whole
      // component to a single account.
      this.accountIdProvider = InstanceFactory.create(accountIdParam);
      this.contractFacadeProvider = DoubleCheck.provider(new UserDataModule_ProvideContractFacadeFactory(
          this.accountIdProvider, DaggerApplicationComponentRelease.this.contentResolverProvider));
      // Scoped, so one preferences object per component. Every preference provider below is built
      // on it, and accountIdProvider is passed in alongside the factory.
      this.userPreferencesProvider = DoubleCheck.provider(new UserPreferenceModule_ProvideUserPreferencesFactory(
          DaggerApplicationComponentRelease.this.sharedPreferencesFactoryProvider, this.accountIdProvider));
      // Unscoped, like the FCM app version preference below. fcmManagerProvider gets a new
      // preference object on each get(), all backed by the same userPreferencesProvider.
      this.userFcmRegistrationIdPrefProvider =
          new UserPreferenceModule_ProvideFcmRegistrationIdPrefFactory(this.userPreferencesProvider);
      this.userFcmAppVersionPrefProvider =
          new UserPreferenceModule_ProvideFcmAppVersionPrefFactory(this.userPreferencesProvider);
      this.fcmManagerProvider = DoubleCheck.provider(new UserModule_ProvideFcmManagerFactory(
          DaggerApplicationComponentRelease.this.contextProvider, this.accountIdProvider,
          this.userFcmRegistrationIdPrefProvider, this.userFcmAppVersionPrefProvider));
      // Built from accountIdProvider and scoped. Two components created with different accounts
      // hold separate helpers.
      this.sqliteOpenHelperProvider = DoubleCheck.provider(new UserModule_ProvideSQLiteOpenHelperFactory(
          this.accountIdProvider, DaggerApplicationComponentRelease.this.contextProvider));
      // Must come after both contractFacadeProvider and sqliteOpenHelperProvider, which it
      // combines.
      this.taggedProviderComponentProvider = DoubleCheck.provider(
          new UserModule_ProvideTaggedProviderComponentFactory(this.contractFacadeProvider, this.sqliteOpenHelperProvider));
      this.tmgEconomyApiProvider = DoubleCheck.provider(
          new UserSnsTmgModule_ProvidesEconomyApiFactory(DaggerApplicationComponentRelease.this.tmgApiLibraryProvider));
      // Combines contractFacadeProvider, the application's billing API and tmgEconomyApiProvider,
      // so it has to follow tmgEconomyApiProvider.
      this.billingRepoProvider = DoubleCheck.provider(BillingRepo_Factory.create(this.contractFacadeProvider,
          DaggerApplicationComponentRelease.this.billingApiProvider, this.tmgEconomyApiProvider));
      // The DecimalFormatter factory is a shared stateless factory and is not wrapped in
      // DoubleCheck here. Only the credits economy built from it is held once per component.
      this.snsCreditsEconomyProvider = DoubleCheck.provider(
          new SnsCreditsEconomy_Factory(DecimalFormatter_Factory.InstanceHolder.INSTANCE, this.billingRepoProvider));
      this.snsGoldEconomyProvider = DoubleCheck.provider(new SnsGoldEconomy_Factory(
          DecimalFormatter_Factory.InstanceHolder.INSTANCE,
          DaggerApplicationComponentRelease.this.authenticationManagerProvider,
          DaggerApplicationComponentRelease.this.storeServiceProvider));
      // Built from both snsCreditsEconomyProvider and snsGoldEconomyProvider, so it has to follow
      // them. snsEconomyManagerProvider and the app specifics both read this one scoped instance.
      this.snsCurrencyExperimentEconomy = DoubleCheck.provider(new SnsCurrencyExperimentEconomy_Factory(
          DaggerApplicationComponentRelease.this.appExperimentsProvider, this.snsCreditsEconomyProvider,
          this.snsGoldEconomyProvider));
      this.snsEconomyManagerProvider = DoubleCheck.provider(new SnsEconomyManagerTagged_Factory(
          DaggerApplicationComponentRelease.this.contextProvider,
          DaggerApplicationComponentRelease.this.streamExperimentsProvider, this.snsCurrencyExperimentEconomy));
      // InstanceHolder.INSTANCE is a single factory object shared by every caller. Wrapping it in
      // DoubleCheck still gives each component its own memoized value. The same holds for the
      // overlay config and sns features providers.
      this.heartbeatConfigProvider =
          DoubleCheck.provider(UserSnsModule_ProvidesHeartbeatConfigFactory.InstanceHolder.INSTANCE);
      this.rxContractsProvider = DoubleCheck.provider(new UserDataModule_ProvideRxContractsFactory(
          this.accountIdProvider, DaggerApplicationComponentRelease.this.contentResolverProvider,
          DaggerApplicationComponentRelease.this.briteContentResolver,
          DaggerApplicationComponentRelease.this.rxSchedulerProvider));
      // Reads rxContractsProvider and tmgEconomyApiProvider, both assigned above. The reward, ad
      // targeting, price check and request factory providers below all share this one scoped
      // repository.
      this.profileRepositoryProvider = DoubleCheck.provider(new UserDataModule_ProvideProfileRepositoryFactory(
          this.rxContractsProvider, this.tmgEconomyApiProvider,
          DaggerApplicationComponentRelease.this.accountApiProvider));
      // The TMG data component needs the app specifics before they can be built, so they are bound through a delegate.
      this.snsAppSpecificsProvider = new DelegateFactory<>();
      // Stores only the reference to the still-empty delegate, so building this provider is fine.
      // Asking it for a value before the delegate is set fails.
      this.tmgDataComponentProvider = DoubleCheck.provider(new UserSnsTmgModule_ProvidesTmgDataComponentFactory(
          DaggerApplicationComponentRelease.this.contextProvider,
          DaggerApplicationComponentRelease.this.tmgApiLibraryProvider, this.snsAppSpecificsProvider,
          this.snsEconomyManagerProvider, DaggerApplicationComponentRelease.this.appExperimentsProvider));
      this.mediaRepository = DoubleCheck.provider(
          new UserSnsModule_ProvidesMediaRepositoryFactory(DaggerApplicationComponentRelease.this.contextProvider));
      // Part of the cycle closed at the setDelegate call. It sits on tmgDataComponentProvider,
      // which holds the delegate, so it may be wired now but must not be resolved before the
      // delegate is set.
      this.snsDataComponent = DoubleCheck.provider(new UserSnsModule_ProvidesDataComponentFactory(
          this.tmgDataComponentProvider, DaggerApplicationComponentRelease.this.parseDataComponentProvider,
          this.mediaRepository));
      // rewardedVideoProvider and the three reward providers that follow share this single scoped
      // repository.
      this.rewardRepository = DoubleCheck.provider(new UserSnsModule_ProvidesRewardRepositoryFactory(this.snsDataComponent));
      this.rewardedVideoProvider = DoubleCheck.provider(new UserAdsModule_ProvidesRewardedVideoFactory(
          DaggerApplicationComponentRelease.this.contextProvider, this.rewardRepository, this.accountIdProvider,
          this.profileRepositoryProvider));
      // These three reward providers are passed into the app specifics at the setDelegate call, so
      // they have to be assigned before it.
      this.fyberRewardProvider = DoubleCheck.provider(new UserAdsModule_ProvideFyberRewardProviderFactory(
          DaggerApplicationComponentRelease.this.contextProvider, DaggerApplicationComponentRelease.this.snsConfigProvider,
          this.rewardRepository));
      this.ironsourceRewardProvider = DoubleCheck.provider(new UserAdsModule_ProvideIronsourceRewardProviderFactory(
          DaggerApplicationComponentRelease.this.contextProvider, DaggerApplicationComponentRelease.this.snsConfigProvider,
          this.rewardRepository));
      this.theoremReachRewardProvider = DoubleCheck.provider(
          new UserAdsModule_ProvideTheoremReachRewardProviderFactory(DaggerApplicationComponentRelease.this.contextProvider));
      this.overlayConfigProvider =
          DoubleCheck.provider(UserSnsModule_ProvidesLevelUpOverlayConfigFactory.InstanceHolder.INSTANCE);
      // Closes the cycle opened by the empty delegate. Worked chain: snsAppSpecifics needs
      // rewardedVideoProvider; that needs rewardRepository, which needs snsDataComponent, which
      // needs tmgDataComponentProvider, which needs snsAppSpecificsProvider. setDelegate may be
      // called only once on a DelegateFactory, and any get() on the delegate before this line
      // throws IllegalStateException. Nothing above this line may call get() on anything that
      // reaches snsAppSpecificsProvider.
      DelegateFactory.setDelegate(this.snsAppSpecificsProvider, DoubleCheck.provider(new SnsAppSpecificsTagged_Factory(
          DaggerApplicationComponentRelease.this.contextProvider, DaggerApplicationComponentRelease.this.snsConfigProvider,
          this.snsEconomyManagerProvider, DaggerApplicationComponentRelease.this.streamExperimentsProvider,
          this.heartbeatConfigProvider, DaggerApplicationComponentRelease.this.reportServiceProvider,
          DaggerApplicationComponentRelease.this.authenticationManagerProvider,
          DaggerApplicationComponentRelease.this.apiOkHttpBuilderProvider,
          DaggerApplicationComponentRelease.this.messagesServiceProvider,
          DaggerApplicationComponentRelease.this.messagesLocalServiceProvider, this.snsCurrencyExperimentEconomy,
          DaggerApplicationComponentRelease.this.profileApiProvider, this.profileRepositoryProvider,
          this.rewardedVideoProvider, this.userPreferencesProvider, this.fyberRewardProvider,
          this.ironsourceRewardProvider, this.theoremReachRewardProvider, this.overlayConfigProvider)));
      this.snsImageLoaderProvider = DoubleCheck.provider(new UserSnsModule_ProvidesSnsImageLoaderFactory(
          DaggerApplicationComponentRelease.this.contextProvider,
          DaggerApplicationComponentRelease.this.taggedImageLoaderProvider));
      this.snsFeaturesProvider = DoubleCheck.provider(UserSnsModule_ProvidesSnsFeaturesFactory.InstanceHolder.INSTANCE);
      // The caller supplies verificationModuleParam. This provider, apiKeyProvider and
      // verificationComponentProvider all call into that same module instance.
      this.zoomUiCustomizationProvider = DoubleCheck.provider(new VerificationModule_ProvidesZoomCustomizationFactory(
          verificationModuleParam, DaggerApplicationComponentRelease.this.applicationProvider));
      this.verificationHostApiProvider = DoubleCheck.provider(new UserSnsModule_ProvidesVerificationHostApiFactory(
          DaggerApplicationComponentRelease.this.authHelperServiceProvider));
      this.apiKeyProvider = DoubleCheck.provider(new VerificationModule_ProvidesZoomLicenseKeyTextFactory(verificationModuleParam));
      // Must follow the customization, host API and key providers it combines.
      this.verificationComponentProvider = DoubleCheck.provider(new VerificationModule_ProvidesVerificationComponentFactory(
          verificationModuleParam, DaggerApplicationComponentRelease.this.tmgApiLibraryProvider,
          this.zoomUiCustomizationProvider, this.verificationHostApiProvider, this.apiKeyProvider));
      // Comes after the setDelegate call, so the snsAppSpecificsProvider it receives is already
      // backed by a real provider.
      this.snsLiveProvider = DoubleCheck.provider(new UserSnsModule_ProvidesSnsLiveFactory(
          DaggerApplicationComponentRelease.this.contextProvider, DaggerApplicationComponentRelease.this.snsTrackerProvider,
          this.snsAppSpecificsProvider, this.snsImageLoaderProvider, this.snsDataComponent, this.snsFeaturesProvider,
          this.verificationComponentProvider));
      // Unscoped. Each get() asks the factory for a new callback.
      this.logoutCallbackProvider =
          new UserSnsModule_ProvideParseLogoutCallbackFactory(DaggerApplicationComponentRelease.this.snsParseApiProvider);
      // builder(2, 0) sizes the set for two individual providers and no collection providers.
      // Adding a third provider here means raising the first count. Each get() builds a new set
      // from both providers. Because it is a set, two callbacks that are equal collapse into one.
      this.logoutCallbacksProvider = SetFactory.<AppLogoutManager.LogoutCallback>builder(2, 0)
          .addProvider(DaggerApplicationComponentRelease.this.appLogoutCallbackProvider)
          .addProvider(this.logoutCallbackProvider)
          .build();
      // AppLogoutManager is scoped, but it receives the set provider rather than a fixed set.
      this.appLogoutManagerProvider = DoubleCheck.provider(new AppLogoutManager_Factory(this.logoutCallbacksProvider));
      this.giftsRepositoryProvider = DoubleCheck.provider(new UserSnsModule_ProvidesGiftsRepositoryFactory(this.snsDataComponent));
      // Unscoped. syncProfileProvider and browseNativeHoldoutProvider each get their own
      // preference object over the same userPreferencesProvider.
      this.userCountryCodePref = new UserPreferenceModule_ProvideCountryCodePreferenceFactory(this.userPreferencesProvider);
      // Shared in the same way by syncProfileProvider and interstitialRegistrationHoldoutProvider.
      this.userValidationTimestampPrefProvider = new UserPreferenceModule_ProvideValidationTimestampFactory(
          DaggerApplicationComponentRelease.this.contextProvider, this.userPreferencesProvider);
      this.syncProfileProvider = DoubleCheck.provider(new SyncProfile_Factory(this.contractFacadeProvider,
          DaggerApplicationComponentRelease.this.profileApiProvider, DaggerApplicationComponentRelease.this.userApiProvider,
          DaggerApplicationComponentRelease.this.batchCallFactoryProvider, this.userCountryCodePref,
          this.userValidationTimestampPrefProvider));
      // adIdsProvider is read by the experiment switches, native ads, price check, MREC, banner
      // and interstitial providers below. It has to stay ahead of all of them.
      this.adIdsProvider = DoubleCheck.provider(new UserAdsModuleRelease_ProvideAdConfigFactory(
          DaggerApplicationComponentRelease.this.vipSyncProvider,
          DaggerApplicationComponentRelease.this.experimentsManagerProvider));
      this.moPubRequestFactoryProvider = DoubleCheck.provider(new UserAdsModule_ProvideMoPubRequestFactoryFactory(
          this.accountIdProvider, DaggerApplicationComponentRelease.this.locationRepositoryProvider,
          this.profileRepositoryProvider));
      this.adSwitchesExperimentsProvider = DoubleCheck.provider(new UserAdsModule_ProvideAdsExperimentFactory(
          DaggerApplicationComponentRelease.this.experimentsManagerProvider, this.adIdsProvider));
      this.globalHoldoutVipProvider = DoubleCheck.provider(
          new UserAdsModule_ProvideGlobalHoldoutVipFactory(DaggerApplicationComponentRelease.this.vipSyncProvider));
      this.globalHoldoutPartnerProvider = DoubleCheck.provider(new UserAdsModule_ProvideGlobalHoldoutPartnerFactory(
          DaggerApplicationComponentRelease.this.experimentsManagerProvider));
      // Combines the VIP and partner holdouts assigned just above. Reordering them after this line
      // hands the factory null references.
      this.globalAdsHoldoutProvider = DoubleCheck.provider(
          new UserAdsModule_ProvideGlobalAdHoldoutFactory(this.globalHoldoutVipProvider, this.globalHoldoutPartnerProvider));
      this.bannerScreenSizeAdHoldoutProvider = DoubleCheck.provider(
          new UserAdsModule_ProvideBannerHoldoutFactory(DaggerApplicationComponentRelease.this.contextProvider));
      this.browseNativeHoldoutProvider =
          DoubleCheck.provider(new UserAdsModule_ProvideBrowseNativeHoldoutFactory(this.userCountryCodePref));
      // Combines four inputs: the experiment switches, the global holdout, the screen-size banner
      // holdout and browseNativeHoldoutProvider. nativeAdFactoryProvider, adBannerFactoryProvider
      // and adSwitchesIntProvider all read this scoped result.
      this.adSwitchesProvider = DoubleCheck.provider(new UserAdsModule_ProvideAdsFactory(this.adSwitchesExperimentsProvider,
          this.globalAdsHoldoutProvider, this.bannerScreenSizeAdHoldoutProvider, this.browseNativeHoldoutProvider));
      this.nativeAdFactoryProvider = DoubleCheck.provider(new UserAdsModule_ProvidesNativeHeaderAdHelperFactory(
          DaggerApplicationComponentRelease.this.activityReferenceProvider,
          DaggerApplicationComponentRelease.this.experimentsManagerProvider, this.moPubRequestFactoryProvider,
          this.adSwitchesProvider, this.adIdsProvider));
      this.usersLocalCacheProvider = DoubleCheck.provider(new UserDataModule_ProvideUsersLocalCacheFactory(
          this.accountIdProvider, this.contractFacadeProvider, DaggerApplicationComponentRelease.this.briteContentResolver));
      // Must follow usersLocalCacheProvider. streamsRepoProvider below takes this repository.
      this.usersRepoProvider = DoubleCheck.provider(new UserDataModule_ProvideUsersRepoFactory(this.accountIdProvider,
          DaggerApplicationComponentRelease.this.profileApiProvider, this.usersLocalCacheProvider,
          DaggerApplicationComponentRelease.this.reportServiceProvider));
      this.rxXmppProvider = DoubleCheck.provider(
          new UserDataModule_ProvideRxXmppFactory(DaggerApplicationComponentRelease.this.authenticationManagerProvider));
      this.streamGiftCacheProvider = DoubleCheck.provider(new UserDataModule_ProvideGiftCacheFactory(
          DaggerApplicationComponentRelease.this.contextProvider, DaggerApplicationComponentRelease.this.memoryCacheProvider));
      // Needs usersRepoProvider, rxXmppProvider and streamGiftCacheProvider from above, plus the
      // application's deviceId.
      this.streamsRepoProvider = DoubleCheck.provider(new UserDataModule_ProvideStreamsRepoFactory(this.accountIdProvider,
          this.contractFacadeProvider, DaggerApplicationComponentRelease.this.streamerApiProvider, this.usersRepoProvider,
          DaggerApplicationComponentRelease.this.deviceId, this.rxXmppProvider, this.streamGiftCacheProvider));
      this.friendsRepoProvider = DoubleCheck.provider(new UserDataModule_ProvideFriendRequestRepoFactory(
          this.accountIdProvider, this.contractFacadeProvider, DaggerApplicationComponentRelease.this.briteContentResolver,
          DaggerApplicationComponentRelease.this.friendRequestServiceProvider));
      this.priceCheckManagerProvider = DoubleCheck.provider(new UserAdsModule_ProvidePriceCheckFactory(
          DaggerApplicationComponentRelease.this.contextProvider, this.accountIdProvider, this.adIdsProvider,
          DaggerApplicationComponentRelease.this.experimentsManagerProvider, this.profileRepositoryProvider));
      // Not wrapped in DoubleCheck. mrecBannerFactoryProvider, adBannerFactoryProvider and
      // adInterstitialProvider each get their own request factory from a separate get(). All of
      // them are built from the same scoped priceCheckManagerProvider.
      this.dfpRequestFactoryProvider = new UserAdsModuleRelease_ProvideRequestFactoryFactory(
          DaggerApplicationComponentRelease.this.contextProvider,
          DaggerApplicationComponentRelease.this.experimentsManagerProvider, this.accountIdProvider,
          this.profileRepositoryProvider, DaggerApplicationComponentRelease.this.locationRepositoryProvider,
          this.priceCheckManagerProvider);
      this.moPubTargetingHelperProvider = DoubleCheck.provider(new UserModule_ProvideUserTargetingParamsFactory(
          this.accountIdProvider, this.profileRepositoryProvider,
          DaggerApplicationComponentRelease.this.locationRepositoryProvider));
      this.mopubBiddingManagerProvider = DoubleCheck.provider(new UserAdsModule_ProvidesMopubBiddingManagerFactory(
          DaggerApplicationComponentRelease.this.applicationProvider,
          DaggerApplicationComponentRelease.this.experimentsManagerProvider));
      // Scoped. mrecFallbackCacheProvider and mrecPoolProvider both receive this one factory.
      this.mrecBannerFactoryProvider = DoubleCheck.provider(new UserAdsModule_SingleBannerMrecFactoryFactory(
          DaggerApplicationComponentRelease.this.applicationProvider,
          DaggerApplicationComponentRelease.this.activityReferenceProvider,
          DaggerApplicationComponentRelease.this.experimentsManagerProvider, this.dfpRequestFactoryProvider,
          this.moPubTargetingHelperProvider, this.mopubBiddingManagerProvider));
      // Must follow mrecBannerFactoryProvider. mrecPoolProvider below takes this cache too, so the
      // pool and cache share one fallback.
      this.mrecFallbackCacheProvider = DoubleCheck.provider(
          new UserAdsModuleRelease_ProvideMrecFallbackCacheFactory(this.mrecBannerFactoryProvider, this.adIdsProvider));
      this.mrecPoolProvider = DoubleCheck.provider(new UserAdsModule_ProvideSquareAdHomePoolFactory(
          DaggerApplicationComponentRelease.this.squareAdCollectionProvider,
          DaggerApplicationComponentRelease.this.experimentsManagerProvider,
          DaggerApplicationComponentRelease.this.vipSyncProvider, this.mrecBannerFactoryProvider, this.adIdsProvider,
          this.mrecFallbackCacheProvider));
      this.bottomAdModelProvider = DoubleCheck.provider(new UserAdsModule_ProvideBottomAdBannerFactoryFactory(
          this.adIdsProvider, DaggerApplicationComponentRelease.this.experimentsManagerProvider));
      this.adBannerFactoryProvider = DoubleCheck.provider(new UserAdsModule_ProvideAdBannerFactoryFactory(
          DaggerApplicationComponentRelease.this.applicationProvider,
          DaggerApplicationComponentRelease.this.activityReferenceProvider,
          DaggerApplicationComponentRelease.this.bannerAdCollectionProvider, this.adSwitchesProvider, this.adIdsProvider,
          this.bottomAdModelProvider, DaggerApplicationComponentRelease.this.experimentsManagerProvider,
          this.dfpRequestFactoryProvider, this.moPubTargetingHelperProvider, this.mopubBiddingManagerProvider));
      // Wraps the scoped adBannerFactoryProvider, so each component holds a single banner.
      this.adBannerProvider = DoubleCheck.provider(
          new UserAdsModule_ProvideSingletonBannerFactory(this.adBannerFactoryProvider, this.adIdsProvider));
      // Unscoped. adInterstitialProvider and interstitialTimeHoldoutProvider each get a separate
      // preference object over the same userPreferencesProvider. They meet only through the stored
      // values.
      this.adInterstitialLastShowPrefProvider = new UserPreferenceModule_ProvideUserAdInterstitialHoldoutFactory(
          this.userPreferencesProvider, DaggerApplicationComponentRelease.this.experimentsManagerProvider);
      this.adInterstitialProvider = DoubleCheck.provider(new UserAdsModule_ProvideInterstitialFactory(
          DaggerApplicationComponentRelease.this.activityReferenceProvider,
          DaggerApplicationComponentRelease.this.experimentsManagerProvider, this.dfpRequestFactoryProvider,
          this.adIdsProvider, this.adInterstitialLastShowPrefProvider,
          DaggerApplicationComponentRelease.this.analyticsManagerProvider, this.moPubTargetingHelperProvider));
      this.interstitialTimeHoldoutProvider = DoubleCheck.provider(new UserAdsModule_ProvideInterstitialTimeHoldoutFactory(
          DaggerApplicationComponentRelease.this.experimentsManagerProvider, this.adInterstitialLastShowPrefProvider));
      this.interstitialFemaleHoldoutProvider = DoubleCheck.provider(new UserAdsModule_ProvideInterstitialFemaleHoldoutFactory(
          DaggerApplicationComponentRelease.this.experimentsManagerProvider));
      this.interstitialRegistrationHoldoutProvider = DoubleCheck.provider(
          new UserAdsModule_ProvideInterstitialRegistrationHoldoutFactory(
              DaggerApplicationComponentRelease.this.experimentsManagerProvider, this.userValidationTimestampPrefProvider));
      this.interstitialRegionHoldoutProvider = DoubleCheck.provider(new UserAdsModule_ProvideInterstitialRegionHoldoutFactory(
          DaggerApplicationComponentRelease.this.experimentsManagerProvider));
      // Combines the time, female, registration and region holdouts, so all four must be assigned
      // above it.
      this.interstitialHoldoutProvider = DoubleCheck.provider(new UserAdsModule_ProvideInterstitialHoldoutFactory(
          this.interstitialTimeHoldoutProvider, this.interstitialFemaleHoldoutProvider,
          this.interstitialRegistrationHoldoutProvider, this.interstitialRegionHoldoutProvider));
      // Needs both adSwitchesProvider and interstitialHoldoutProvider.
      this.adSwitchesIntProvider = DoubleCheck.provider(new UserAdsModule_ProvideAdsIntFactory(
          DaggerApplicationComponentRelease.this.experimentsManagerProvider, this.adSwitchesProvider,
          this.interstitialHoldoutProvider));
      this.alertsRepositoryProvider = DoubleCheck.provider(new UserDataModule_ProviderAlertsRepositoryFactory(
          this.contractFacadeProvider, DaggerApplicationComponentRelease.this.briteContentResolver));
      // Like the rewards, gifts and video call repositories, this one is taken from the same
      // scoped snsDataComponent.
      this.configRepositoryProvider =
          DoubleCheck.provider(new UserSnsModule_ProvidesConfigRepositoryFactory(this.snsDataComponent));
      this.featureSyncProvider = DoubleCheck.provider(new UserModule_ProvideFeatureSyncFactory(
          DaggerApplicationComponentRelease.this.authenticationManagerProvider,
          DaggerApplicationComponentRelease.this.settingsServiceInterfaceProvider, this.userPreferencesProvider));
      // Unscoped. petsRepositoryProvider is its only reader here.
      this.petConfigPreferenceProvider = new UserPreferenceModule_ProvidePetConfigPreferenceFactory(
          this.userPreferencesProvider, DaggerApplicationComponentRelease.this.taggedApiConverterProvider);
      this.petsRepositoryProvider = DoubleCheck.provider(new UserDataModule_ProvidePetsRepositoryFactory(
          this.accountIdProvider, DaggerApplicationComponentRelease.this.petsApiProvider, this.contractFacadeProvider,
          this.petConfigPreferenceProvider));
      this.videoCallRepositoryProvider =
          DoubleCheck.provider(new UserSnsModule_ProvidesVideoCallRepositoryFactory(this.snsDataComponent));
      this.meetMeSuperLikeOnBoardingPrefProvider =
          new UserPreferenceModule_ProvideMeetMeSuperLikeOnBoardingPrefFactory(this.userPreferencesProvider);
      // The super-like time, count and onboarding preferences are all unscoped views over the one
      // userPreferencesProvider.
      this.superLikeTimePrefProvider = new UserPreferenceModule_ProvideMeetMeSuperLikeAlarmFactory(
          DaggerApplicationComponentRelease.this.contextProvider, this.userPreferencesProvider);
      this.superLikeCountPrefProvider = new UserPreferenceModule_ProvideMeetMeSuperLikeFactory(this.userPreferencesProvider);
      this.buyFactoryProvider = DoubleCheck.provider(new UserDataModule_ProvidesBuyFactoryFactory(
          this.contractFacadeProvider, DaggerApplicationComponentRelease.this.storeApiProvider));
      // Must come before vipRepositoryProvider and goldRepositoryProvider, which both take this
      // scoped instance.
      this.pciRepositoryProvider = DoubleCheck.provider(new UserModule_ProvidePciRepositoryFactory(
          DaggerApplicationComponentRelease.this.storeApiProvider, DaggerApplicationComponentRelease.this.pciApiProvider));
      this.vipRepositoryProvider = DoubleCheck.provider(new UserModule_ProvideVipRepositoryFactory(this.accountIdProvider,
          DaggerApplicationComponentRelease.this.vipApiProvider, this.pciRepositoryProvider, this.contractFacadeProvider,
          DaggerApplicationComponentRelease.this.vipSyncProvider));
      this.goldRepositoryProvider = DoubleCheck.provider(new UserModule_ProvideGoldRepositoryFactory(this.pciRepositoryProvider));
      // Must follow snsLiveProvider, which in turn sits after the setDelegate call.
      this.livePreviewManagerProvider = DoubleCheck.provider(new UserSnsModule_ProvidesLiveManagerFactory(this.snsLiveProvider));
      this.customMessagePrefProvider = new UserPreferenceModule_ProvideCustomMessageFactory(this.userPreferencesProvider);
    }
  }
}
