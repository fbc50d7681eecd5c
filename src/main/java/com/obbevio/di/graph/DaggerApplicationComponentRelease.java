package com.obbevio.di.graph;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import com.bumptech.glide.load.engine.TaggedDiskCache;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sinch.verification.Config;
import com.squareup.sqlbrite3.BriteContentResolver;
import com.squareup.tape.FileObjectQueue;
import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.pool.AdCollection;
import com.obbevio.api.v1.AccountApi;
import com.obbevio.api.v1.PciApi;
import com.obbevio.api.v1.PetsApi;
import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v1.StoreApi;
import com.obbevio.api.v1.StreamerApi;
import com.obbevio.api.v1.TaggedApi;
import com.obbevio.api.v1.VipApi;
import com.obbevio.api.v1.auth.TaggedApiAuthManager;
import com.obbevio.api.v1.di.TaggedApiComponent;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.logger.TaggedApiLogger;
import com.obbevio.api.v2.CountriesApi;
import com.obbevio.api.v2.UserApi;
import com.obbevio.api.v2.okhttp3.BatchCall;
import com.obbevio.api.v2.okhttp3.TaggedCallFactory;
import com.obbevio.authentication.AppLogoutManager;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.authentication.UserAuthenticator;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.SignupRepo;
import com.obbevio.data.cache.MemoryCache;
import com.obbevio.data.countries.CountriesRepository;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.di.graph.module.BindingContentProviderModule_TaggedProvider;
import com.obbevio.di.graph.user.UserComponent;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.experiments.AppExperiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.experiments.source.ExperimentsSourceManager;
import com.obbevio.fcm.IntentProcessor;
import com.obbevio.fcm.gson.FcmConverter;
import com.obbevio.giphy.api.GiphyApi;
import com.obbevio.image.ImageSizeManager;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.image.interfaces.DeviceConfig;
import com.obbevio.live.analytics.StreamBufferingLogger;
import com.obbevio.messaging.SocketIoLifeCycle;
import com.obbevio.navigation.DeepLinkNavigator;
import com.obbevio.navigation.deeplink.AppUri;
import com.obbevio.navigation.route.TaggedRouter;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.pinch.PinchpointsSync;
import com.obbevio.preferences.ExperimentsSyncPreference;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.global.GlobalAdjustProdEnvironmentPref;
import com.obbevio.preferences.global.GlobalDeviceEuZonePref;
import com.obbevio.preferences.global.GlobalFacebookDrivenInstallationPref;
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
import com.obbevio.service.interfaces.IAuthService;
import com.obbevio.service.interfaces.IExperimentsService;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.ILoggerService;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.service.interfaces.ISettingsService;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.service.interfaces.IVipService;
import com.obbevio.sns.config.AppDefinitionTagged;
import com.obbevio.sns.oauth.TaggedOauthSessionProvider;
import com.obbevio.sns.parse.TaggedParseTokenProvider;
import com.obbevio.socketio.ChatStateProcessor;
import com.obbevio.socketio.MessageProcessor;
import com.obbevio.socketio.SocketIoComponent;
import com.obbevio.socketio.config.SocketIoConfig;
import com.obbevio.text.Stickers;
import com.obbevio.util.AppUpdateManager;
import com.obbevio.util.MessageLruCache;
import com.obbevio.util.TimeProvider;
import com.obbevio.util.UploadManager;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.base.EventLoggers;
import com.obbevio.util.analytics.base.Loggers;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.loggers.FacebookLogger;
import com.obbevio.util.analytics.loggers.FirebaseLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustPreferences;
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTracker;
import com.obbevio.util.analytics.prompt.PromptLogger;
import com.obbevio.util.analytics.prompt.StatLogger;
import com.obbevio.util.analytics.tagged.TaggedLogCache;
import com.obbevio.util.analytics.tagged.TaggedLogEntry;
import com.obbevio.util.analytics.tagged.TaggedLogger;
import com.obbevio.util.analytics.tagged.loggers.PaymentLogger;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;
import com.obbevio.util.image.BitmapCache;
import com.obbevio.util.sync.VipSync;
import io.wondrous.sns.api.parse.SnsParseApi;
import io.wondrous.sns.api.parse.config.ParseServerConfig;
import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.api.tmg.di.AppCharacteristics;
import io.wondrous.sns.api.tmg.user.TmgUserApi;
import io.wondrous.sns.data.parse.di.ParseDataComponent;
import io.wondrous.sns.oauth.OAuthInterceptor;
import io.wondrous.sns.tracker.SnsTracker;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit.ErrorHandler;

import retrofit2.Converter;
import retrofit2.Retrofit;

import rx.Observable;

/**
 * Generated dependency graph for the application component. Holds the provider fields
 * that wire up the application-wide services, loggers, API clients and preferences.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
  /**
   * The one field fixed for the component's lifetime. Every other field is non-final with no
   * initializer, so it holds null until it is assigned and can be reassigned later.
   */
  public final Application application;
  /**
   * Every field below is a javax.inject Provider. Whether get() returns a shared instance or a new
   * one depends on how each provider is built, not on the field's type.
   */
  public Provider<Application> applicationProvider;
  public Provider<Context> contextProvider;
  public Provider<Executor> executorProvider;
  public Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;
  public Provider<GlobalPreferences> globalPreferencesProvider;
  public Provider<AuthenticationManager> authenticationManagerProvider;
  /**
   * This and apiEndpointProvider have the same type, so only the field names tell the two
   * endpoints apart. Swapping one for the other still compiles.
   */
  public Provider<Endpoint> endpointProvider;
  /**
   * One of six Provider<String> fields, along with deviceId, facebookAppIdProvider,
   * adjustAppTokenProvider, parseApplicationIdProvider and appsFlyerIdProvider. The type cannot
   * catch a mix-up, so each consumer must be wired to the field it means.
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
  /**
   * Tape's FileObjectQueue is file-backed, so queued log entries outlive the process.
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
  /**
   * An OkHttpClient.Builder is mutable. If one builder instance were shared, settings applied by
   * one caller would reach the next.
   */
  public Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;
  /**
   * This and alternateOkHttpClientProvider both yield an OkHttpClient. Only the field name decides
   * which client a consumer gets.
   */
  public Provider<OkHttpClient> okHttpClientProvider;
  public Provider<TaggedApiAuthManager> taggedApiAuthManagerProvider;
  public Provider<TaggedApiComponent> taggedApiComponentProvider;
  public Provider<TaggedApi> taggedApiProvider;
  public Provider<PinchpointsSync> pinchpointsSyncProvider;
  public Provider<MemoryCache> memoryCacheProvider;
  public Provider<StreamExperiments> streamExperimentsProvider;
  public Provider<BitmapCache> bitmapCacheProvider;
  public Provider<Stickers> stickersProvider;
  public Provider<ActivityReference> activityReferenceProvider;
  public Provider<Endpoint> apiEndpointProvider;
  public Provider<IMessagesService> messagesServiceProvider;
  public Provider<MessageProcessor> messageProcessorProvider;
  public Provider<ChatStateProcessor> chatStateProcessorProvider;
  public Provider<SocketIoConfig> socketIoConfigProvider;
  public Provider<SocketIoComponent> socketIoComponentProvider;
  public Provider<SocketIoLifeCycle> socketIoLifeCycleProvider;
  /**
   * There is one subcomponent factory field per service class, through
   * vipServiceSubcomponentFactoryProvider. Adding a service means adding a matching factory field
   * here.
   */
  public Provider<BindingServiceModule_FcmIntentService.FcmMessagingServiceSubcomponent.Factory> fcmMessagingServiceSubcomponentFactoryProvider;
  public Provider<BindingServiceModule_AuthenticatorService.AuthenticatorServiceSubcomponent.Factory> authenticatorServiceFactoryProvider;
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
  /**
   * The same per-class factory pattern applied to a content provider rather than a service.
   */
  public Provider<BindingContentProviderModule_TaggedProvider.TaggedProviderSubcomponent.Factory> taggedProviderSubcomponentFactoryProvider;
  public Provider<LruResourceCache> lruResourceCacheProvider;
  public Provider<LruBitmapPool> lruBitmapPoolProvider;
  public Provider<AppsFlyerLogger> appsFlyerLoggerProvider;
  public Provider<EventLoggers> eventLoggersProvider;
  public Provider<TaggedDiskCache> taggedDiskCacheProvider;
  public Provider<LocationRepository> locationRepositoryProvider;
  /**
   * A UserComponentRelease builder and a UserComponent factory are held side by side as two
   * separate entry points.
   */
  public Provider<UserComponentRelease.Builder> userComponentReleaseBuilderProvider;
  public Provider<UserComponent.Factory> userComponentFactoryProvider;
  public Provider<TaggedOauthSessionProvider> taggedOauthSessionProvider;
  public Provider<OAuthInterceptor> oAuthInterceptorProvider;
  public Provider<RxScheduler> rxSchedulerProvider;
  public Provider<AppUpdateManager> appUpdateManagerProvider;
  public Provider<DeviceConfig> deviceConfigProvider;
  public Provider<ImageSizeManager> imageSizeManagerProvider;
  /**
   * This, secondaryTaggedImageLoaderProvider and thirdTaggedImageLoaderProvider all yield a
   * TaggedImageLoader. Only the field name selects the loader.
   */
  public Provider<TaggedImageLoader> primaryTaggedImageLoaderProvider;
  public Provider<TaggedImageLoader> secondaryTaggedImageLoaderProvider;
  public Provider<GlobalFacebookDrivenInstallationPref> globalFacebookDrivenInstallationPrefProvider;
  public Provider<FacebookLogger> facebookLoggerProvider;
  public Provider<String> facebookAppIdProvider;
  public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
  public Provider<FirebaseLogger> firebaseLoggerProvider;
  public Provider<RegFlowLogger> regFlowLoggerProvider;
  public Provider<UserAuthenticator> userAuthenticator;
  public Provider<GlobalDeviceEuZonePref> globalDeviceEuZonePrefProvider;
  public Provider<SignupRepo> signupRepoProvider;
  public Provider<OkHttpClient> alternateOkHttpClientProvider;
  public Provider<AppCharacteristics> appCharacteristicsProvider;
  /**
   * This holds the whole set of trackers, while snsTrackerProvider holds a single SnsTracker. Code
   * that needs every tracker should use the set.
   */
  public Provider<Set<SnsTracker>> snsTrackersProvider;
  public Provider<SnsTracker> snsTrackerProvider;
  public Provider<TmgApiLibrary> tmgApiLibraryProvider;
  public Provider<TmgUserApi> tmgUserApiProvider;
  public Provider<CleverTapAPI> cleverTapApiProvider;
  public Provider<CleverTapTracker> cleverTapTrackerProvider;
  public Provider<GlobalAdjustProdEnvironmentPref> globalAdjustProdEnvironmentPrefProvider;
  public Provider<AdjustPreferences> adjustPreferencesProvider;
  public Provider<AdjustLogger> adjustLoggerProvider;
  public Provider<String> adjustAppTokenProvider;
  public Provider<Config> sinchConfigProvider;
  /**
   * This provides the IVipService interface itself. It is separate from
   * vipServiceSubcomponentFactoryProvider, which builds a subcomponent for the service class.
   */
  public Provider<IVipService> vipServiceInterfaceProvider;
  public Provider<VipSync> vipSyncProvider;
  public Provider<AppExperiments> appExperimentsProvider;
  public Provider<TaggedRouter> taggedRouterProvider;
  public Provider<TaggedCallFactory> taggedCallFactoryProvider;
  public Provider<Converter.Factory> converterFactoryProvider;
  public Provider<Retrofit> retrofitProvider;
  public Provider<CountriesApi> countriesApiProvider;
  public Provider<CountriesRepository> countriesRepository;
  public Provider<ContentResolver> contentResolverProvider;
  public Provider<TaggedApiConverter> taggedApiConverterProvider;
  /**
   * Typed with the sqlbrite3 BriteContentResolver imported above. The field briteContentResolver
   * uses the com.squareup.sqlbrite class of the same simple name. The two types cannot be used in
   * place of each other.
   */
  public Provider<BriteContentResolver> briteContentResolverProvider;
  public Provider<IStoreService> storeServiceProvider;
  public Provider<AppDefinitionTagged> appDefinitionTaggedProvider;
  public Provider<IReportService> reportServiceInterfaceProvider;
  public Provider<IMessagesLocalService> messagesLocalServiceInterfaceProvider;
  public Provider<ProfileApi> profileApiProvider;
  /**
   * Fully qualified because the simple name BriteContentResolver already refers to the sqlbrite3
   * import.
   */
  public Provider<com.squareup.sqlbrite.BriteContentResolver> briteContentResolver;
  public Provider<AccountApi> accountApiProvider;
  public Provider<ParseServerConfig> parseServerConfigProvider;
  /**
   * A Callable defers the work: the string is produced on each call(), not when the Callable is
   * obtained from get().
   */
  public Provider<Callable<String>> callableStringProvider;
  public Provider<TaggedParseTokenProvider> taggedParseTokenProvider;
  public Provider<String> parseApplicationIdProvider;
  public Provider<SnsParseApi> snsParseApiProvider;
  public Provider<ParseDataComponent> parseDataComponentProvider;
  public Provider<TaggedImageLoader> thirdTaggedImageLoaderProvider;
  public Provider<IAuthService> authServiceInterfaceProvider;
  public Provider<AppLogoutManager.LogoutCallback> logoutCallbackProvider;
  public Provider<UserApi> userApiProvider;
  public Provider<BatchCall.Factory> batchCallFactoryProvider;
  public Provider<StreamerApi> streamerApiProvider;
  public Provider<AppUri> appUriProvider;
  public Provider<DeepLinkNavigator> deepLinkNavigatorProvider;
  public Provider<StreamBufferingLogger> streamBufferingLoggerProvider;
  public Provider<IFriendRequestService> friendRequestServiceProvider;
  /**
   * This and bannerAdsCollectionProvider share the AdCollection type. Only the field name tells
   * them apart.
   */
  public Provider<AdCollection> adCollectionProvider;
  public Provider<AdCollection> bannerAdsCollectionProvider;
  public Provider<PaymentLogger> paymentLoggerProvider;
  public Provider<ISettingsService> settingsServiceInterfaceProvider;
  public Provider<PetsApi> petsApiProvider;
  public Provider<StoreApi> storeApiProvider;
  public Provider<TimeProvider> timeProviderProvider;
  public Provider<VipApi> vipApiProvider;
  public Provider<PciApi> pciApiProvider;
  public Provider<FcmConverter> fcmConverterProvider;
  public Provider<IntentProcessor> intentProcessorProvider;
  /**
   * The string arrives through a subscription to the Observable, not from get() itself. Code that
   * needs it must subscribe and handle the case where nothing is emitted.
   */
  public Provider<Observable<String>> aaidObservableProvider;
  public Provider<String> appsFlyerIdProvider;
  public Provider<GiphyApi> giphyApiProvider;
  public Provider<MessageLruCache> messageLruCacheProvider;
  public Provider<UploadManager> uploadManager;
}
