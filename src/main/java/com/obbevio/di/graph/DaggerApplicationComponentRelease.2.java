package com.obbevio.di.graph;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import com.bumptech.glide.load.engine.TaggedDiskCache;
import com.squareup.tape.FileObjectQueue;
import com.obbevio.activity.ActivityReference;
import com.obbevio.api.v1.TaggedApi;
import com.obbevio.api.v1.auth.TaggedApiAuthManager;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesAccountApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesPciApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesPetsApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesProfileApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesStoreApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesStreamerApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesTaggedApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesVipApiFactory;
import com.obbevio.api.v1.di.TaggedApiComponent;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.logger.TaggedApiLogger;
import com.obbevio.api.v2.okhttp3.TaggedCallFactory;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.cache.MemoryCache;
import com.obbevio.di.graph.module.AnalyticsModule_ProvideAnalyticsExecutorFactory;
import com.obbevio.di.graph.module.AnalyticsModule_ProvideAnalyticsManagerFactory;
import com.obbevio.di.graph.module.AnalyticsModule_ProvideAppsFlyerLoggerFactory;
import com.obbevio.di.graph.module.AnalyticsModule_ProvideEventLoggersFactory;
import com.obbevio.di.graph.module.AnalyticsModule_ProvideFacebookLoggerFactory;
import com.obbevio.di.graph.module.AnalyticsModule_ProvideFirebaseAnalyticsFactory;
import com.obbevio.di.graph.module.AnalyticsModule_ProvideFirebaseLoggerFactory;
import com.obbevio.di.graph.module.AnalyticsModule_ProvidePromptExperimentsMapFactory;
import com.obbevio.di.graph.module.AnalyticsModule_ProvidePromptLoggerFactory;
import com.obbevio.di.graph.module.AnalyticsModule_ProvideStatLoggerFactory;
import com.obbevio.di.graph.module.AnalyticsModule_ProvideStreamBufferLoggerFactory;
import com.obbevio.di.graph.module.AnalyticsModule_ProvideTaggedLogCacheFactory;
import com.obbevio.di.graph.module.AnalyticsReleaseModule_ProvideLoggersFactory;
import com.obbevio.di.graph.module.Api1Module_ProvideHttpClientFactory;
import com.obbevio.di.graph.module.Api1Module_ProvideNetworkManagerFactory;
import com.obbevio.di.graph.module.Api1Module_ProvideUserAgentFactory;
import com.obbevio.di.graph.module.Api1Module_ProvidesApiAuthManagerFactory;
import com.obbevio.di.graph.module.Api1Module_ProvidesApiConverterFactory;
import com.obbevio.di.graph.module.Api1Module_ProvidesTaggedApiComponentFactory;
import com.obbevio.di.graph.module.Api1Module_ProvidesTaggedApiLoggerFactory;
import com.obbevio.di.graph.module.Api1Module_ProvidesTaggedErrorHandlerFactory;
import com.obbevio.di.graph.module.Api1ReleaseModule_ProvideEndpointFactory;
import com.obbevio.di.graph.module.Api1ReleaseModule_ProvideHttpClientBuilderFactory;
import com.obbevio.di.graph.module.Api2Module_ProvideBatchCallFactoryFactory;
import com.obbevio.di.graph.module.Api2Module_ProvideCallFactoryFactory;
import com.obbevio.di.graph.module.Api2Module_ProvideConverterFactoryFactory;
import com.obbevio.di.graph.module.Api2Module_ProvideCountriesApiFactory;
import com.obbevio.di.graph.module.Api2Module_ProvideRetrofitFactory;
import com.obbevio.di.graph.module.Api2Module_ProvideUserApiFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideAaidFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideAdActivityFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideAdjustLoggerFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideAdjustPreferencesFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideAppRatingHelperFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideAppRouterFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideAppUpdateManagerFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideAppVersionNameFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideAppsFlyerIdFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideAuthenticationManagerFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideBannerCacheFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideBitmapCacheFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideCasprExecutorFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideContentResolverFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideCountriesRepoFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideDeviceIdFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideLocationPersistanceFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideMrecCacheFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideObjectCacheFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvidePaymentLoggerFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideRegFlowLoggerFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideRelaxPrivacyHelperFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideRxSchedulerFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideSqlBriteFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideStickersFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideTaggedLogFileFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideUploadManagerFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideUserAuthenticatorFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvideVipSyncFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvidesBriteContentResolver3Factory;
import com.obbevio.di.graph.module.ApplicationModule_ProvidesContextFactory;
import com.obbevio.di.graph.module.ApplicationModule_ProvidesLoginRepoFactory;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvideDeviceConfigFactory;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvideFcmIntentProcessorFactory;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvideGoogleClientIdFactory;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesExperimentSyncNameFactory;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesSinchConfigFactory;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesUserFactoryFactory;
import com.obbevio.di.graph.module.CasprServiceModule_ProvideAuthServiceFactory;
import com.obbevio.di.graph.module.CasprServiceModule_ProvideCasprAdapterFactory;
import com.obbevio.di.graph.module.CasprServiceModule_ProvideExperimentsServiceFactory;
import com.obbevio.di.graph.module.CasprServiceModule_ProvideFriendRequestServiceFactory;
import com.obbevio.di.graph.module.CasprServiceModule_ProvideLoggerServiceFactory;
import com.obbevio.di.graph.module.CasprServiceModule_ProvideMessagesLocalServiceFactory;
import com.obbevio.di.graph.module.CasprServiceModule_ProvideMessagesServiceFactory;
import com.obbevio.di.graph.module.CasprServiceModule_ProvideReportServiceFactory;
import com.obbevio.di.graph.module.CasprServiceModule_ProvideSettingsServiceFactory;
import com.obbevio.di.graph.module.CasprServiceModule_ProvideStoreServiceFactory;
import com.obbevio.di.graph.module.CasprServiceModule_ProvideVipServiceFactory;
import com.obbevio.di.graph.module.CleverTapModule;
import com.obbevio.di.graph.module.CleverTapModule_ProvidesCleverTapApiFactory;
import com.obbevio.di.graph.module.CleverTapModule_ProvidesCleverTapUserTrackerFactory;
import com.obbevio.di.graph.module.CleverTapModule_ProvidesUserApiFactory;
import com.obbevio.di.graph.module.ExperimentsModule_ProvideAppExperimentsFactory;
import com.obbevio.di.graph.module.ExperimentsModule_ProvideExperimentsManagerFactory;
import com.obbevio.di.graph.module.ExperimentsModule_ProvideExperimentsSourceManagerFactory;
import com.obbevio.di.graph.module.ExperimentsModule_ProvideStreamExperimentsFactory;
import com.obbevio.di.graph.module.ImagesModule_ProvideImageSizeManagerFactory;
import com.obbevio.di.graph.module.ImagesModule_ProvideTaggedImageLoaderFactory;
import com.obbevio.di.graph.module.ImagesModule_ProvidesGlideBitmapPoolFactory;
import com.obbevio.di.graph.module.ImagesModule_ProvidesGlideImageLoaderFactory;
import com.obbevio.di.graph.module.ImagesModule_ProvidesGlideMemoryCacheFactory;
import com.obbevio.di.graph.module.ImagesModule_ProvidesPicassoImageLoaderFactory;
import com.obbevio.di.graph.module.ImagesModule_ProvidesTaggedDiskCacheFactory;
import com.obbevio.di.graph.module.NavigationModule_ProvidesDeepLinkNavigatorFactory;
import com.obbevio.di.graph.module.PreferenceModule_ProvideDebugPreferenceForAdjustFactory;
import com.obbevio.di.graph.module.PreferenceModule_ProvideExperimentsSyncFactory;
import com.obbevio.di.graph.module.PreferenceModule_ProvideFacebookDrivenInstallationFactory;
import com.obbevio.di.graph.module.PreferenceModule_ProvideGlobalPreferencesFactory;
import com.obbevio.di.graph.module.PreferenceModule_ProvideSharedPreferencesFactoryFactory;
import com.obbevio.di.graph.module.SnsLoggerModule_ProvidesSnsTrackerFactory;
import com.obbevio.di.graph.module.SnsModuleRelease_ProvidesParseAssetUrlFactory;
import com.obbevio.di.graph.module.SnsModuleRelease_ProvidesParseServerConfigFactory;
import com.obbevio.di.graph.module.SnsModuleRelease_ProvidesSnsFetchTokenTaskFactory;
import com.obbevio.di.graph.module.SnsOAuthModule_ProvideOauthLogoutCallbackFactory;
import com.obbevio.di.graph.module.SnsOAuthModule_ProvidesOAuthInterceptorFactory;
import com.obbevio.di.graph.module.SnsOAuthModule_ProvidesOkHttpClientFactory;
import com.obbevio.di.graph.module.SnsParseModule_ProvidesSnsDataComponentFactory;
import com.obbevio.di.graph.module.SnsParseModule_ProvidesSnsParseApiFactory;
import com.obbevio.di.graph.module.SocketIoModuleRelease_ProvideEndpointFactory;
import com.obbevio.di.graph.module.SocketIoModule_ProvideChatStateProcessorFactory;
import com.obbevio.di.graph.module.SocketIoModule_ProvideMessageLruCacheFactory;
import com.obbevio.di.graph.module.SocketIoModule_ProvideMessagesProcessorFactory;
import com.obbevio.di.graph.module.SocketIoModule_ProvideSocketIoConfigFactory;
import com.obbevio.di.graph.module.SocketIoModule_ProvideSocketIoLifeCycleFactory;
import com.obbevio.di.graph.module.SocketIoModule_ProvidesSocketIoComponentFactory;
import com.obbevio.di.graph.module.TmgApiModule_ProvidesAppCharacteristicsFactory;
import com.obbevio.di.graph.module.TmgApiModule_ProvidesTmgApiLibraryFactory;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.experiments.source.ExperimentsSourceManager;
import com.obbevio.fcm.gson.FcmConverter_Factory;
import com.obbevio.giphy.GiphyApiLibraryModule_ProvidesGiphyApiFactory;
import com.obbevio.image.ImageSizeManager;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.messaging.SocketIoLifeCycle;
import com.obbevio.navigation.deeplink.AppUri_Factory;
import com.obbevio.navigation.route.TaggedRouter;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.pinch.PinchpointsSync;
import com.obbevio.pinch.PinchpointsSync_Factory;
import com.obbevio.preferences.ExperimentsSyncPreference;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.global.GlobalAdjustProdEnvironmentPref;
import com.obbevio.preferences.global.GlobalDeviceEuZonePref_Factory;
import com.obbevio.prompt.AppRatingHelper;
import com.obbevio.prompt.PromptExperimentsMap;
import com.obbevio.prompt.RelaxPrivacyHelper;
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
import com.obbevio.service.BindingServiceModule_StoreService;
import com.obbevio.service.interfaces.IExperimentsService;
import com.obbevio.service.interfaces.ILoggerService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.sns.config.AppDefinitionTagged;
import com.obbevio.sns.config.AppDefinitionTagged_Factory;
import com.obbevio.sns.economy.TaggedTmgEconomyProdConfig_Factory;
import com.obbevio.sns.logger.CrashlyticsSnsTracker_Factory;
import com.obbevio.sns.oauth.TaggedOauthProdConfig_Factory;
import com.obbevio.sns.oauth.TaggedOauthSessionProvider_Factory;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig_Factory;
import com.obbevio.sns.parse.TaggedParseTokenProvider;
import com.obbevio.sns.parse.TaggedParseTokenProvider_Factory;
import com.obbevio.socketio.ChatStateProcessor;
import com.obbevio.socketio.MessageProcessor;
import com.obbevio.socketio.SocketIoComponent;
import com.obbevio.socketio.config.SocketIoConfig;
import com.obbevio.text.Stickers;
import com.obbevio.util.TimeProvider_Factory;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.base.EventLoggers;
import com.obbevio.util.analytics.base.Loggers;
import com.obbevio.util.analytics.prompt.PromptLogger;
import com.obbevio.util.analytics.prompt.StatLogger;
import com.obbevio.util.analytics.tagged.TaggedLogCache;
import com.obbevio.util.analytics.tagged.TaggedLogEntry;
import com.obbevio.util.analytics.tagged.TaggedLogger;
import com.obbevio.util.analytics.tagged.TaggedLogger_Factory;
import com.obbevio.util.image.BitmapCache;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;
import io.wondrous.sns.api.parse.config.ParseServerConfig;
import io.wondrous.sns.api.tmg.di.AppCharacteristics;
import io.wondrous.sns.api.tmg.user.TmgUserApi;
import io.wondrous.sns.oauth.OAuthInterceptor;
import io.wondrous.sns.tracker.SnsTracker;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit.ErrorHandler;
import retrofit2.Retrofit;

/**
 * This is the application-wide object graph for release builds. Each binding is held in a Provider
 * field, and the constructor fills those fields once.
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
    /**
     * This holds the user agent string from the API1 module. It has the same type as deviceId, so
     * swapping the two in a factory call would still compile. TaggedLogger, the API1 component and
     * the Api2 call factory all read this one.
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
    public Provider<ErrorHandler> errorHandlerProvider;
    public Provider<TaggedApiLogger> taggedApiLoggerProvider;
    public Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;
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
    /**
     * Both endpoint fields have the same type. endpointProvider feeds the API1 component and the
     * Api2 Retrofit instance. This one comes from the socket IO release module and feeds only the
     * socket IO config. A swap would compile silently.
     */
    public Provider<Endpoint> apiEndpointProvider;
    public Provider<IMessagesService> messagesServiceProvider;
    public Provider<MessageProcessor> messageProcessorProvider;
    public Provider<ChatStateProcessor> chatStateProcessorProvider;
    public Provider<SocketIoConfig> socketIoConfigProvider;
    public Provider<SocketIoComponent> socketIoComponentProvider;
    public Provider<SocketIoLifeCycle> socketIoLifeCycleProvider;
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
    public Provider<EventLoggers> eventLoggersProvider;

    /**
     * The constructor wires every provider in dependency order. Each factory receives the provider
     * fields as they stand at that moment, usually copied into a local first. A field therefore
     * has to be assigned before any line that passes it on; an unassigned instance field is still
     * null.
     */
    public DaggerApplicationComponentRelease(CleverTapModule module, Application application,
            DaggerApplicationComponentRelease$1 component) {
        this.application = application;
        // The Application is wrapped once in a provider, and later bindings take the Application
        // through it. The cast to a Dagger Factory must hold, or construction fails with a
        // ClassCastException.
        dagger.internal.Factory applicationFactory = (dagger.internal.Factory) (this.applicationProvider = InstanceFactory.a(application));
        // The Context comes from the Application provider. Nearly every Android-facing factory
        // below takes this Context provider.
        this.contextProvider = DoubleCheck.b(new ApplicationModule_ProvidesContextFactory(applicationFactory));
        // This Executor is the one handed to the Caspr adapter. Analytics uses a separate
        // ExecutorService, wired further down.
        this.executorProvider = DoubleCheck.b(ApplicationModule_ProvideCasprExecutorFactory.InstanceHolder.a);
        Provider<Application> app = this.applicationProvider;
        // This provider is stored bare. The global preferences, the experiments source manager and
        // the relax-privacy helper all take this same factory provider.
        PreferenceModule_ProvideSharedPreferencesFactoryFactory sharedPrefsFactoryFactory = (PreferenceModule_ProvideSharedPreferencesFactoryFactory) (this.sharedPreferencesFactoryProvider = new PreferenceModule_ProvideSharedPreferencesFactoryFactory(app));
        Provider globalPrefs = this.globalPreferencesProvider = DoubleCheck.b(new PreferenceModule_ProvideGlobalPreferencesFactory(sharedPrefsFactoryFactory));
        Provider<Application> app1 = this.applicationProvider;
        this.authenticationManagerProvider = DoubleCheck.b(new ApplicationModule_ProvideAuthenticationManagerFactory(app1, globalPrefs));
        this.endpointProvider = DoubleCheck.b(Api1ReleaseModule_ProvideEndpointFactory.InstanceHolder.a);
        Provider<Context> ctx = this.contextProvider;
        this.stringProvider = DoubleCheck.b(new Api1Module_ProvideUserAgentFactory(ctx));
        Provider<Context> ctx1 = this.contextProvider;
        this.networkManagerProvider = DoubleCheck.b(new Api1Module_ProvideNetworkManagerFactory(ctx1));
        Provider<Context> ctx2 = this.contextProvider;
        Provider<Executor> exec = this.executorProvider;
        // One Caspr adapter provider backs every Caspr service interface here. That covers
        // experiments, logger, messages, VIP, store, report, local messages, auth, friend requests
        // and settings. Each of those is stored bare, without its own DoubleCheck.
        Provider casprAdapterRaw = this.casprAdapterProvider = DoubleCheck.b(new CasprServiceModule_ProvideCasprAdapterFactory(ctx2, exec));
        this.experimentsServiceProvider = new CasprServiceModule_ProvideExperimentsServiceFactory(casprAdapterRaw);
        Provider<Application> app2 = this.applicationProvider;
        ApplicationReleaseModule_ProvidesExperimentSyncNameFactory syncNameFactory = ApplicationReleaseModule_ProvidesExperimentSyncNameFactory.InstanceHolder.a;
        Provider experimentsSyncProvider = experimentsSyncPreferenceProvider = DoubleCheck.b(new PreferenceModule_ProvideExperimentsSyncFactory(app2, syncNameFactory));
        Provider<Context> ctx3 = this.contextProvider;
        Provider<AuthenticationManager> authManager = this.authenticationManagerProvider;
        Provider<IExperimentsService> expService = this.experimentsServiceProvider;
        Provider<SharedPreferencesFactory> prefsFactory = this.sharedPreferencesFactoryProvider;
        // The source manager needs the sync preference and the preferences factory. It must exist
        // before the experiments manager. Many later bindings read the experiments manager: stream
        // experiments, the ad activity reference, socket IO, app-flyer, event loggers, Adjust and
        // app experiments.
        Provider experimentsSourceRaw = experimentsSourceManagerProvider = DoubleCheck.b(new ExperimentsModule_ProvideExperimentsSourceManagerFactory(ctx3, authManager, expService,
                experimentsSyncProvider, prefsFactory));
        Provider<AuthenticationManager> authManager1 = this.authenticationManagerProvider;
        Provider<IExperimentsService> expService1 = this.experimentsServiceProvider;
        this.experimentsManagerProvider = DoubleCheck.b(new ExperimentsModule_ProvideExperimentsManagerFactory(experimentsSourceRaw, authManager1, expService1));
        Provider<GlobalPreferences> globalPrefs1 = this.globalPreferencesProvider;
        // The stat logger is shared by the rating helper and the privacy helper. Both of those
        // then feed the prompt experiments map, which the prompt logger pairs with the experiments
        // manager.
        Provider statLoggerRaw = this.statLoggerProvider = DoubleCheck.b(new AnalyticsModule_ProvideStatLoggerFactory(globalPrefs1));
        Provider<GlobalPreferences> globalPrefs2 = this.globalPreferencesProvider;
        this.appRatingHelperProvider = DoubleCheck.b(new ApplicationModule_ProvideAppRatingHelperFactory(globalPrefs2, statLoggerRaw));
        Provider<SharedPreferencesFactory> prefsFactory1 = this.sharedPreferencesFactoryProvider;
        Provider<StatLogger> statLogger = this.statLoggerProvider;
        Provider privacyHelperRaw = relaxPrivacyHelperProvider = DoubleCheck.b(new ApplicationModule_ProvideRelaxPrivacyHelperFactory(prefsFactory1, statLogger));
        Provider<Context> ctx4 = this.contextProvider;
        Provider<AppRatingHelper> ratingHelper = this.appRatingHelperProvider;
        Provider promptMapRaw = promptExperimentsMapProvider = DoubleCheck.b(new AnalyticsModule_ProvidePromptExperimentsMapFactory(ctx4, ratingHelper, privacyHelperRaw));
        Provider<ExperimentsManager> expMgr1 = this.experimentsManagerProvider;
        this.promptLoggerProvider = DoubleCheck.b(new AnalyticsModule_ProvidePromptLoggerFactory(expMgr1, promptMapRaw));
        Provider<CasprAdapter> casprAdapter1 = this.casprAdapterProvider;
        loggerServiceProvider = new CasprServiceModule_ProvideLoggerServiceFactory(casprAdapter1);
        Provider<Application> app3 = this.applicationProvider;
        // This is the queue of log entries for the Tagged logger, built from the Application.
        logEntryQueue = DoubleCheck.b(new ApplicationModule_ProvideTaggedLogFileFactory(app3));
        Provider<Context> ctx5 = this.contextProvider;
        deviceId = DoubleCheck.b(new ApplicationModule_ProvideDeviceIdFactory(ctx5));
        Provider logCacheRaw = taggedLogCacheProvider = DoubleCheck.b(AnalyticsModule_ProvideTaggedLogCacheFactory.InstanceHolder.a);
        // The Tagged logger factory is passed on as is, with no DoubleCheck wrapper, so Loggers
        // receives the factory itself. Its two String inputs are the user agent and then the
        // device id, in that order.
        TaggedLogger_Factory taggedLoggerFactory = (TaggedLogger_Factory) (taggedLoggerProvider = TaggedLogger_Factory.create(this.contextProvider, loggerServiceProvider, this.authenticationManagerProvider, logEntryQueue,
                this.stringProvider, deviceId, logCacheRaw));
        Provider<Context> ctx6 = this.contextProvider;
        Provider<PromptLogger> promptLogger = this.promptLoggerProvider;
        Provider<StatLogger> statLogger1 = this.statLoggerProvider;
        // Loggers combines the prompt, stat and Tagged loggers. It has to be set before the
        // analytics manager reads it.
        this.loggersProvider = DoubleCheck.b(new AnalyticsReleaseModule_ProvideLoggersFactory(ctx6, promptLogger, statLogger1, taggedLoggerFactory));
        Provider analyticsExecRaw = executorServiceProvider = DoubleCheck.b(AnalyticsModule_ProvideAnalyticsExecutorFactory.InstanceHolder.a);
        Provider<Context> ctx7 = this.contextProvider;
        Provider<AuthenticationManager> authManager2 = this.authenticationManagerProvider;
        Provider<Loggers> loggers = this.loggersProvider;
        // The analytics manager is also read by the error handler and by the reg-flow,
        // stream-buffer and payment loggers.
        Provider analyticsMgrRaw = analyticsManagerProvider = DoubleCheck.b(new AnalyticsModule_ProvideAnalyticsManagerFactory(ctx7, authManager2, loggers, analyticsExecRaw));
        Provider<Context> ctx8 = this.contextProvider;
        Provider<NetworkManager> networkMgr = this.networkManagerProvider;
        // The error handler takes the analytics manager. The whole analytics chain above therefore
        // has to be wired before the API1 client chain, or this call would receive a null local.
        errorHandlerProvider = DoubleCheck.b(new Api1Module_ProvidesTaggedErrorHandlerFactory(ctx8, networkMgr, analyticsMgrRaw));
        taggedApiLoggerProvider = DoubleCheck.b(Api1Module_ProvidesTaggedApiLoggerFactory.InstanceHolder.a);
        Provider<Context> ctx9 = this.contextProvider;
        // The builder provider is stored bare and shared three ways: the main client here, the
        // OAuth client and the Parse API all start from it. A change to it reaches all three.
        Api1ReleaseModule_ProvideHttpClientBuilderFactory httpClientBuilderFactory = (Api1ReleaseModule_ProvideHttpClientBuilderFactory) (okHttpClientBuilderProvider = new Api1ReleaseModule_ProvideHttpClientBuilderFactory(ctx9));
        // The main OkHttp client is stored bare. The API1 component, the Glide and Picasso image
        // loaders and the Api2 call factory read it.
        okHttpClientProvider = new Api1Module_ProvideHttpClientFactory(httpClientBuilderFactory);
        Provider<AuthenticationManager> authManager3 = this.authenticationManagerProvider;
        // The API auth manager is built from the authentication manager. Both the API1 component
        // and the Api2 call factory take it.
        Provider apiAuthRaw = taggedApiAuthManagerProvider = DoubleCheck.b(new Api1Module_ProvidesApiAuthManagerFactory(authManager3));
        Provider<Endpoint> endpoint = this.endpointProvider;
        Provider<String> userAgent = this.stringProvider;
        Provider<ErrorHandler> errorHandlerRaw = errorHandlerProvider;
        Provider<TaggedApiLogger> taggedApiLoggerRaw = taggedApiLoggerProvider;
        Provider<OkHttpClient> okHttpClientRaw = okHttpClientProvider;
        // This line builds inside-out. The API1 component provider is assigned first, then the
        // TaggedApi provider derived from it, then the pinchpoints sync. Both inner fields are
        // read again further down, by the update manager, signup repository, Parse token task and
        // the compat APIs. This line must stay ahead of those reads, or they would be handed null.
        pinchpointsSyncProvider = DoubleCheck.b(PinchpointsSync_Factory.create(taggedApiProvider = Api1CompatModule_ProvidesTaggedApiFactory.create(taggedApiComponentProvider = DoubleCheck.b(new Api1Module_ProvidesTaggedApiComponentFactory(endpoint,
                userAgent, errorHandlerRaw, taggedApiLoggerRaw, okHttpClientRaw, apiAuthRaw)))));
        memoryCacheProvider = DoubleCheck.b(ApplicationModule_ProvideObjectCacheFactory.InstanceHolder.a);
        Provider<ExperimentsManager> expMgr2 = this.experimentsManagerProvider;
        streamExperimentsProvider = DoubleCheck.b(new ExperimentsModule_ProvideStreamExperimentsFactory(expMgr2));
        Provider bitmapCacheRaw = bitmapCacheProvider = DoubleCheck.b(ApplicationModule_ProvideBitmapCacheFactory.InstanceHolder.a);
        Provider<Application> app4 = this.applicationProvider;
        stickersProvider = DoubleCheck.b(new ApplicationModule_ProvideStickersFactory(app4, bitmapCacheRaw));
        Provider<Context> ctx10 = this.contextProvider;
        Provider<ExperimentsManager> expMgr3 = this.experimentsManagerProvider;
        activityReferenceProvider = DoubleCheck.b(new ApplicationModule_ProvideAdActivityFactory(ctx10, expMgr3));
        apiEndpointProvider = DoubleCheck.b(SocketIoModuleRelease_ProvideEndpointFactory.InstanceHolder.a);
        Provider<CasprAdapter> casprAdapter2 = this.casprAdapterProvider;
        // The messages service is stored bare. It feeds the message processor here and the FCM
        // intent processor near the end.
        CasprServiceModule_ProvideMessagesServiceFactory messagesServiceFactory = (CasprServiceModule_ProvideMessagesServiceFactory) (messagesServiceProvider = new CasprServiceModule_ProvideMessagesServiceFactory(casprAdapter2));
        Provider<Context> ctx11 = this.contextProvider;
        messageProcessorProvider = DoubleCheck.b(new SocketIoModule_ProvideMessagesProcessorFactory(ctx11, messagesServiceFactory));
        Provider chatStateRaw = chatStateProcessorProvider = DoubleCheck.b(SocketIoModule_ProvideChatStateProcessorFactory.InstanceHolder.a);
        Provider<AuthenticationManager> authManager4 = this.authenticationManagerProvider;
        Provider<ExperimentsManager> expMgr4 = this.experimentsManagerProvider;
        Provider<Endpoint> apiEndpoint = apiEndpointProvider;
        Provider<MessageProcessor> messageProcessor = messageProcessorProvider;
        // The socket IO config needs auth, experiments, the socket IO endpoint, the message
        // processor and the chat state processor. The socket IO component and then the lifecycle
        // are built from it, in that order.
        Provider socketIoConfigRaw = socketIoConfigProvider = DoubleCheck.b(new SocketIoModule_ProvideSocketIoConfigFactory(authManager4, expMgr4, apiEndpoint,
                messageProcessor, chatStateRaw));
        Provider socketIoComponentRaw = socketIoComponentProvider = DoubleCheck.b(new SocketIoModule_ProvidesSocketIoComponentFactory(socketIoConfigRaw));
        Provider<Context> ctx12 = this.contextProvider;
        Provider<AuthenticationManager> authManager5 = this.authenticationManagerProvider;
        Provider<ExperimentsManager> expMgr5 = this.experimentsManagerProvider;
        socketIoLifeCycleProvider = DoubleCheck.b(new SocketIoModule_ProvideSocketIoLifeCycleFactory(ctx12, socketIoComponentRaw, authManager5, expMgr5));
        // Each subcomponent factory provider is given this component itself rather than individual
        // providers.
        fcmMessagingServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$1(this);
        authenticatorServiceFactoryProvider = new DaggerApplicationComponentRelease$2(this);
        alertsServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$3(this);
        announcementsServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$4(this);
        authServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$5(this);
        billingServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$6(this);
        browseServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$7(this);
        conversationServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$8(this);
        experimentsServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$9(this);
        friendRequestServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$10(this);
        friendsServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$11(this);
        giphyServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$12(this);
        locationServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$13(this);
        luvServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$14(this);
        loggerServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$15(this);
        meetmeServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$16(this);
        meetmeLocalServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$17(this);
        messagesLocalServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$18(this);
        messagesServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$19(this);
        newsfeedServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$20(this);
        petsServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$21(this);
        photoUploadServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$22(this);
        photosServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$23(this);
        reportServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$24(this);
        profileServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$25(this);
        storeServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$26(this);
        settingsServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$27(this);
        startupServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$28(this);
        vipServiceSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$29(this);
        taggedProviderSubcomponentFactoryProvider = new DaggerApplicationComponentRelease$30(this);
        Provider<Context> ctx13 = this.contextProvider;
        // The Glide memory cache and bitmap pool are each built from the Context alone.
        lruResourceCacheProvider = DoubleCheck.b(new ImagesModule_ProvidesGlideMemoryCacheFactory(ctx13));
        Provider<Context> ctx14 = this.contextProvider;
        lruBitmapPoolProvider = DoubleCheck.b(new ImagesModule_ProvidesGlideBitmapPoolFactory(ctx14));
        Provider<Context> ctx15 = this.contextProvider;
        Provider<ExperimentsManager> expMgr6 = this.experimentsManagerProvider;
        // The app-flyer logger must be assigned before the event loggers, which take it as an
        // input.
        Provider appsFlyerRaw = appsFlyerLoggerProvider = DoubleCheck.b(new AnalyticsModule_ProvideAppsFlyerLoggerFactory(ctx15, expMgr6));
        Provider<Context> ctx16 = this.contextProvider;
        Provider<ExperimentsManager> expMgr7 = this.experimentsManagerProvider;
        eventLoggersProvider = DoubleCheck.b(new AnalyticsModule_ProvideEventLoggersFactory(ctx16, expMgr7, appsFlyerRaw));
        Provider<Context> ctx17 = this.contextProvider;
        taggedDiskCacheProvider = DoubleCheck.b(new ImagesModule_ProvidesTaggedDiskCacheFactory(ctx17));
        Provider<Context> ctx18 = this.contextProvider;
        Provider<GlobalPreferences> globalPrefs3 = this.globalPreferencesProvider;
        locationRepositoryProvider = DoubleCheck.b(new ApplicationModule_ProvideLocationPersistanceFactory(ctx18, globalPrefs3));
        // The user component builder is handed this component. The release module then turns that
        // builder into the user component factory.
        DaggerApplicationComponentRelease$31 userFactory = (DaggerApplicationComponentRelease$31) (userComponentReleaseBuilderProvider = new DaggerApplicationComponentRelease$31(this));
        userComponentFactoryProvider = DoubleCheck.b(new ApplicationReleaseModule_ProvidesUserFactoryFactory(userFactory));
        Provider<AuthenticationManager> authManager6 = this.authenticationManagerProvider;
        // The OAuth session is built from the authentication manager. The interceptor pairs that
        // session with the production OAuth config. Both the OAuth client and the logout callback
        // take this interceptor.
        Provider oauthSessionRaw = taggedOauthSessionProvider = DoubleCheck.b(new TaggedOauthSessionProvider_Factory(authManager6));
        TaggedOauthProdConfig_Factory oauthConfigFactory = TaggedOauthProdConfig_Factory.InstanceHolder.a;
        // Casting to a raw Provider checks only that the object is a Provider. The type argument
        // is never checked at run time, so a mismatched element type would surface only where the
        // value is later used. The same holds for the raw casts in the TMG and Parse calls below.
        oAuthInterceptorProvider = DoubleCheck.b(new SnsOAuthModule_ProvidesOAuthInterceptorFactory((Provider) oauthConfigFactory, oauthSessionRaw));
        rxSchedulerProvider = DoubleCheck.b(ApplicationModule_ProvideRxSchedulerFactory.InstanceHolder.a);
        Provider<Application> app5 = this.applicationProvider;
        Provider<GlobalPreferences> globalPrefs4 = this.globalPreferencesProvider;
        Provider<TaggedApi> taggedApi = taggedApiProvider;
        appUpdateManagerProvider = DoubleCheck.b(new ApplicationModule_ProvideAppUpdateManagerFactory(app5, globalPrefs4, taggedApi));
        Provider<Context> ctx19 = this.contextProvider;
        Provider deviceConfigRaw = deviceConfigProvider = DoubleCheck.b(new ApplicationReleaseModule_ProvideDeviceConfigFactory(ctx19));
        // The image size manager depends on the device config. The primary loader is the Glide one
        // with the Tagged disk cache. The secondary loader is the Picasso one, and both share the
        // main OkHttp client.
        Provider imageSizeRaw = imageSizeManagerProvider = DoubleCheck.b(new ImagesModule_ProvideImageSizeManagerFactory(deviceConfigRaw));
        Provider<TaggedDiskCache> taggedDiskCache = taggedDiskCacheProvider;
        Provider<OkHttpClient> okHttpClient = okHttpClientProvider;
        primaryTaggedImageLoaderProvider = new ImagesModule_ProvidesGlideImageLoaderFactory(imageSizeRaw, taggedDiskCache, okHttpClient);
        Provider<Context> ctx20 = this.contextProvider;
        Provider<ImageSizeManager> imageSizeManager = imageSizeManagerProvider;
        Provider<OkHttpClient> okHttpClient1 = okHttpClientProvider;
        secondaryTaggedImageLoaderProvider = new ImagesModule_ProvidesPicassoImageLoaderFactory(ctx20, imageSizeManager, okHttpClient1);
        Provider<GlobalPreferences> globalPrefs5 = this.globalPreferencesProvider;
        // This preference is stored bare; the Facebook logger reads the
        // Facebook-driven-installation preference through it.
        PreferenceModule_ProvideFacebookDrivenInstallationFactory facebookDrivenFactory = (PreferenceModule_ProvideFacebookDrivenInstallationFactory) (globalFacebookDrivenInstallationPrefProvider = new PreferenceModule_ProvideFacebookDrivenInstallationFactory(globalPrefs5));
        Provider<Context> ctx21 = this.contextProvider;
        facebookLoggerProvider = DoubleCheck.b(new AnalyticsModule_ProvideFacebookLoggerFactory(ctx21, facebookDrivenFactory));
        Provider<Context> ctx22 = this.contextProvider;
        // This is filled from the app-version-name factory. The reg-flow logger receives it as its
        // String input.
        facebookAppIdProvider = DoubleCheck.b(new ApplicationModule_ProvideAppVersionNameFactory(ctx22));
        Provider<Context> ctx23 = this.contextProvider;
        // The Firebase analytics provider comes first, then the Firebase logger built on it. The
        // reg-flow logger needs that logger, the analytics manager and the String provider above.
        Provider firebaseAnalyticsRaw = firebaseAnalyticsProvider = DoubleCheck.b(new AnalyticsModule_ProvideFirebaseAnalyticsFactory(ctx23));
        Provider firebaseLoggerRaw = firebaseLoggerProvider = DoubleCheck.b(new AnalyticsModule_ProvideFirebaseLoggerFactory(firebaseAnalyticsRaw));
        Provider<AnalyticsManager> analyticsMgr1 = this.analyticsManagerProvider;
        Provider<String> facebookAppId = facebookAppIdProvider;
        regFlowLoggerProvider = DoubleCheck.b(new ApplicationModule_ProvideRegFlowLoggerFactory(analyticsMgr1, facebookAppId, firebaseLoggerRaw));
        Provider<AuthenticationManager> authManager7 = this.authenticationManagerProvider;
        userAuthenticator = DoubleCheck.b(new ApplicationModule_ProvideUserAuthenticatorFactory(authManager7));
        // The EU-zone preference is stored bare. The signup repository pairs it with TaggedApi.
        GlobalDeviceEuZonePref_Factory euZoneFactory = (GlobalDeviceEuZonePref_Factory) (globalDeviceEuZonePrefProvider = GlobalDeviceEuZonePref_Factory.create(this.globalPreferencesProvider));
        Provider<TaggedApi> taggedApi1 = taggedApiProvider;
        signupRepoProvider = DoubleCheck.b(new ApplicationModule_ProvidesLoginRepoFactory(taggedApi1, euZoneFactory));
        Provider<OkHttpClient.Builder> okHttpClientBuilder = okHttpClientBuilderProvider;
        Provider<OAuthInterceptor> oAuthInterceptor = oAuthInterceptorProvider;
        // This is a second OkHttp client. It starts from the same builder provider as the main
        // client and adds the OAuth interceptor. Only the TMG API library takes this client; the
        // image loaders, the Api2 call factory and the API1 component use the plain one.
        alternateOkHttpClientProvider = DoubleCheck.b(new SnsOAuthModule_ProvidesOkHttpClientFactory(okHttpClientBuilder, oAuthInterceptor));
        this.appCharacteristicsProvider = DoubleCheck.b(TmgApiModule_ProvidesAppCharacteristicsFactory.InstanceHolder.a);
        // Only the Crashlytics tracker factory is added to this builder. Any further SnsTracker
        // has to be added here, before the SetFactory is built from the builder.
        SetFactory.Builder setBuilder = SetFactory.a(1, 0);
        CrashlyticsSnsTracker_Factory crashlyticsFactory = CrashlyticsSnsTracker_Factory.InstanceHolder.a;
        setBuilder.a.add(crashlyticsFactory);
        SetFactory setFactory = (SetFactory) (this.snsTrackersProvider = new SetFactory<>(setBuilder.a, setBuilder.b, null));
        // The single SnsTracker built from that set goes to both the TMG API library and the Parse
        // API.
        Provider snsTrackerRaw = this.snsTrackerProvider = DoubleCheck.b(new SnsLoggerModule_ProvidesSnsTrackerFactory(setFactory));
        TaggedTmgApiProdConfig_Factory tmgApiConfigFactory = TaggedTmgApiProdConfig_Factory.InstanceHolder.a;
        TaggedTmgEconomyProdConfig_Factory tmgEconomyConfigFactory = TaggedTmgEconomyProdConfig_Factory.InstanceHolder.a;
        Provider<OkHttpClient> okHttpClient2 = alternateOkHttpClientProvider;
        Provider<AppCharacteristics> appCharacteristics = this.appCharacteristicsProvider;
        Provider tmgApiLibraryRaw = tmgApiLibraryProvider = DoubleCheck.b(new TmgApiModule_ProvidesTmgApiLibraryFactory((Provider) tmgApiConfigFactory,
                (Provider) tmgEconomyConfigFactory, okHttpClient2, appCharacteristics, snsTrackerRaw));
        // All three CleverTap providers use the module instance passed into the constructor, so
        // the caller's module governs them. The user API sits on the TMG library, and so on the
        // OAuth client chain. The tracker then needs that user API plus the CleverTap API.
        this.tmgUserApiProvider = DoubleCheck.b(new CleverTapModule_ProvidesUserApiFactory(module, tmgApiLibraryRaw));
        Provider<Application> app6 = this.applicationProvider;
        Provider cleverTapApiRaw = this.cleverTapApiProvider = DoubleCheck.b(new CleverTapModule_ProvidesCleverTapApiFactory(module, app6));
        Provider<Application> app7 = this.applicationProvider;
        Provider<TmgUserApi> tmgUserApi = this.tmgUserApiProvider;
        this.cleverTapTrackerProvider = DoubleCheck.b(new CleverTapModule_ProvidesCleverTapUserTrackerFactory(module, app7, tmgUserApi, cleverTapApiRaw));
        Provider<GlobalPreferences> globalPrefs6 = this.globalPreferencesProvider;
        this.globalAdjustProdEnvironmentPrefProvider = DoubleCheck.b(new PreferenceModule_ProvideDebugPreferenceForAdjustFactory(globalPrefs6));
        Provider<Context> ctx24 = this.contextProvider;
        // The Adjust preferences and the Adjust production environment preference both feed the
        // Adjust logger, along with the experiments manager.
        Provider adjustPrefsRaw = this.adjustPreferencesProvider = DoubleCheck.b(new ApplicationModule_ProvideAdjustPreferencesFactory(ctx24));
        Provider<Context> ctx25 = this.contextProvider;
        Provider<ExperimentsManager> expMgr8 = this.experimentsManagerProvider;
        Provider<GlobalAdjustProdEnvironmentPref> adjustEnvPref = this.globalAdjustProdEnvironmentPrefProvider;
        this.adjustLoggerProvider = DoubleCheck.b(new ApplicationModule_ProvideAdjustLoggerFactory(ctx25, expMgr8, adjustEnvPref, adjustPrefsRaw));
        // This is filled from the release module's Google client id factory.
        this.adjustAppTokenProvider = DoubleCheck.b(ApplicationReleaseModule_ProvideGoogleClientIdFactory.InstanceHolder.a);
        Provider<Application> app8 = this.applicationProvider;
        this.sinchConfigProvider = DoubleCheck.b(new ApplicationReleaseModule_ProvidesSinchConfigFactory(app8));
        Provider<CasprAdapter> casprAdapter3 = this.casprAdapterProvider;
        CasprServiceModule_ProvideVipServiceFactory vipServiceFactory = (CasprServiceModule_ProvideVipServiceFactory) (this.vipServiceInterfaceProvider = new CasprServiceModule_ProvideVipServiceFactory(casprAdapter3));
        Provider<Context> ctx26 = this.contextProvider;
        Provider<AuthenticationManager> authManager8 = this.authenticationManagerProvider;
        // The VIP sync takes the bare VIP service interface from the Caspr adapter, plus the
        // authentication manager.
        vipSyncProvider = DoubleCheck.b(new ApplicationModule_ProvideVipSyncFactory(ctx26, vipServiceFactory, authManager8));
        Provider<ExperimentsManager> expMgr9 = this.experimentsManagerProvider;
        this.appExperimentsProvider = DoubleCheck.b(new ExperimentsModule_ProvideAppExperimentsFactory(expMgr9));
        Provider<Application> app9 = this.applicationProvider;
        this.taggedRouterProvider = DoubleCheck.b(new ApplicationModule_ProvideAppRouterFactory(app9));
        Provider<OkHttpClient> okHttpClient3 = okHttpClientProvider;
        Provider<String> userAgent1 = this.stringProvider;
        Provider<TaggedApiAuthManager> taggedApiAuthManager = taggedApiAuthManagerProvider;
        Provider<TaggedApiLogger> taggedApiLogger = taggedApiLoggerProvider;
        // The Api2 chain runs in this order: call factory, converter, Retrofit, countries API,
        // countries repository. Retrofit reads the same endpointProvider as API1. The user API and
        // batch call factory reuse this Retrofit and call factory later on.
        this.taggedCallFactoryProvider = DoubleCheck.b(new Api2Module_ProvideCallFactoryFactory(okHttpClient3, userAgent1, taggedApiAuthManager, taggedApiLogger));
        Provider converterRaw = converterFactoryProvider = DoubleCheck.b(Api2Module_ProvideConverterFactoryFactory.InstanceHolder.a);
        Provider<Endpoint> endpoint2 = this.endpointProvider;
        Provider<TaggedCallFactory> taggedCallFactory = this.taggedCallFactoryProvider;
        Provider retrofitRaw = this.retrofitProvider = DoubleCheck.b(new Api2Module_ProvideRetrofitFactory(endpoint2, taggedCallFactory, converterRaw));
        Provider countriesApiRaw = countriesApiProvider = DoubleCheck.b(new Api2Module_ProvideCountriesApiFactory(retrofitRaw));
        countriesRepository = DoubleCheck.b(new ApplicationModule_ProvideCountriesRepoFactory(countriesApiRaw));
        Provider<Application> app10 = this.applicationProvider;
        // One content resolver provider feeds two separate brite resolvers: the one just below and
        // the SqlBrite one further down.
        this.contentResolverProvider = DoubleCheck.b(new ApplicationModule_ProvideContentResolverFactory(app10));
        Provider<TaggedApiComponent> taggedApiComponent = taggedApiComponentProvider;
        // The API1 converter is taken from the API1 component rather than built on its own.
        taggedApiConverterProvider = DoubleCheck.b(new Api1Module_ProvidesApiConverterFactory(taggedApiComponent));
        Provider<ContentResolver> contentResolver = this.contentResolverProvider;
        briteContentResolverProvider = DoubleCheck.b(new ApplicationModule_ProvidesBriteContentResolver3Factory(contentResolver));
        Provider<CasprAdapter> casprAdapter4 = this.casprAdapterProvider;
        storeServiceProvider = new CasprServiceModule_ProvideStoreServiceFactory(casprAdapter4);
        Provider<Context> ctx27 = this.contextProvider;
        this.appDefinitionTaggedProvider = DoubleCheck.b(new AppDefinitionTagged_Factory(ctx27));
        Provider<CasprAdapter> casprAdapter5 = this.casprAdapterProvider;
        reportServiceProvider = new CasprServiceModule_ProvideReportServiceFactory(casprAdapter5);
        Provider<CasprAdapter> casprAdapter6 = this.casprAdapterProvider;
        messagesLocalServiceProvider = new CasprServiceModule_ProvideMessagesLocalServiceFactory(casprAdapter6);
        // The compat APIs all come from the API1 component provider and are stored bare. These are
        // profile, account, streamer, pets, store, VIP and PCI.
        profileApiProvider = Api1CompatModule_ProvidesProfileApiFactory.create(taggedApiComponentProvider);
        Provider<ContentResolver> contentResolver1 = this.contentResolverProvider;
        briteContentResolver = DoubleCheck.b(new ApplicationModule_ProvideSqlBriteFactory(contentResolver1));
        accountApiProvider = Api1CompatModule_ProvidesAccountApiFactory.create(taggedApiComponentProvider);
        parseServerConfigProvider = DoubleCheck.b(SnsModuleRelease_ProvidesParseServerConfigFactory.InstanceHolder.a);
        Provider<TaggedApi> taggedApi2 = taggedApiProvider;
        // This holds the fetch-token task, built from the TaggedApi provider. The Parse token
        // provider takes it, and the Parse API takes that token provider.
        Provider callableStringRaw = callableStringProvider = DoubleCheck.b(new SnsModuleRelease_ProvidesSnsFetchTokenTaskFactory(taggedApi2));
        Provider<Context> ctx28 = this.contextProvider;
        taggedParseTokenProvider = DoubleCheck.b(new TaggedParseTokenProvider_Factory(ctx28, callableStringRaw));
        // This is filled from the Parse asset URL factory and passed to the Parse API in that
        // position.
        Provider parseAssetUrlRaw = parseApplicationIdProvider = DoubleCheck.b(SnsModuleRelease_ProvidesParseAssetUrlFactory.InstanceHolder.a);
        Provider<Context> ctx29 = this.contextProvider;
        Provider<AppDefinitionTagged> appDefinitionTagged = this.appDefinitionTaggedProvider;
        Provider<ParseServerConfig> parseServerConfig = parseServerConfigProvider;
        Provider<TaggedParseTokenProvider> taggedParseToken = taggedParseTokenProvider;
        Provider<OkHttpClient.Builder> okHttpClientBuilder1 = okHttpClientBuilderProvider;
        Provider<SnsTracker> snsTracker = this.snsTrackerProvider;
        Provider snsParseApiRaw = snsParseApiProvider = DoubleCheck.b(new SnsParseModule_ProvidesSnsParseApiFactory(ctx29, (Provider) appDefinitionTagged,
                parseServerConfig, (Provider) taggedParseToken, okHttpClientBuilder1, parseAssetUrlRaw, (Provider) snsTracker));
        parseDataComponentProvider = DoubleCheck.b(new SnsParseModule_ProvidesSnsDataComponentFactory(snsParseApiRaw));
        Provider<TaggedImageLoader> primaryLoader = primaryTaggedImageLoaderProvider;
        Provider<TaggedImageLoader> secondaryLoader = secondaryTaggedImageLoaderProvider;
        // The third loader is built from the primary and the secondary loaders. The FCM intent
        // processor and the upload manager take this combined loader.
        thirdTaggedImageLoaderProvider = new ImagesModule_ProvideTaggedImageLoaderFactory(primaryLoader, secondaryLoader);
        Provider<CasprAdapter> casprAdapter7 = this.casprAdapterProvider;
        authServiceInterfaceProvider = new CasprServiceModule_ProvideAuthServiceFactory(casprAdapter7);
        Provider<OAuthInterceptor> oAuthInterceptor1 = oAuthInterceptorProvider;
        // The logout callback uses the same OAuth interceptor as the OAuth client.
        logoutCallbackProvider = new SnsOAuthModule_ProvideOauthLogoutCallbackFactory(oAuthInterceptor1);
        Provider<Retrofit> retrofit = this.retrofitProvider;
        userApiProvider = DoubleCheck.b(new Api2Module_ProvideUserApiFactory(retrofit));
        Provider<TaggedCallFactory> taggedCallFactory1 = this.taggedCallFactoryProvider;
        batchCallFactoryProvider = DoubleCheck.b(new Api2Module_ProvideBatchCallFactoryFactory(taggedCallFactory1));
        streamerApiProvider = Api1CompatModule_ProvidesStreamerApiFactory.create(taggedApiComponentProvider);
        appUriProvider = DoubleCheck.b(AppUri_Factory.InstanceHolder.a);
        Provider<Context> ctx30 = this.contextProvider;
        deepLinkNavigatorProvider = DoubleCheck.b(new NavigationModule_ProvidesDeepLinkNavigatorFactory(ctx30));
        Provider<AnalyticsManager> analyticsMgr2 = this.analyticsManagerProvider;
        Provider<NetworkManager> networkMgr1 = this.networkManagerProvider;
        streamBufferingLoggerProvider = DoubleCheck.b(new AnalyticsModule_ProvideStreamBufferLoggerFactory(analyticsMgr2, networkMgr1));
        Provider<CasprAdapter> casprAdapter8 = this.casprAdapterProvider;
        friendRequestServiceProvider = new CasprServiceModule_ProvideFriendRequestServiceFactory(casprAdapter8);
        Provider<Context> ctx31 = this.contextProvider;
        adCollectionProvider = DoubleCheck.b(new ApplicationModule_ProvideMrecCacheFactory(ctx31));
        Provider<Context> ctx32 = this.contextProvider;
        bannerAdsCollectionProvider = DoubleCheck.b(new ApplicationModule_ProvideBannerCacheFactory(ctx32));
        Provider<AnalyticsManager> analyticsMgr3 = this.analyticsManagerProvider;
        paymentLoggerProvider = DoubleCheck.b(new ApplicationModule_ProvidePaymentLoggerFactory(analyticsMgr3));
        Provider<CasprAdapter> casprAdapter9 = this.casprAdapterProvider;
        settingsServiceInterfaceProvider = new CasprServiceModule_ProvideSettingsServiceFactory(casprAdapter9);
        petsApiProvider = Api1CompatModule_ProvidesPetsApiFactory.create(taggedApiComponentProvider);
        this.storeApiProvider = Api1CompatModule_ProvidesStoreApiFactory.create(taggedApiComponentProvider);
        this.timeProviderProvider = DoubleCheck.b(TimeProvider_Factory.InstanceHolder.a);
        this.vipApiProvider = Api1CompatModule_ProvidesVipApiFactory.create(taggedApiComponentProvider);
        pciApiProvider = Api1CompatModule_ProvidesPciApiFactory.create(taggedApiComponentProvider);
        Provider fcmConverterRaw = fcmConverterProvider = DoubleCheck.b(FcmConverter_Factory.InstanceHolder.a);
        Provider<Context> ctx33 = this.contextProvider;
        Provider<TaggedImageLoader> thirdLoader = thirdTaggedImageLoaderProvider;
        Provider<TaggedRouter> taggedRouter = this.taggedRouterProvider;
        Provider<IMessagesService> messagesService = messagesServiceProvider;
        // The FCM intent processor ties together the FCM converter, the combined image loader, the
        // router and the messages service.
        this.intentProcessorProvider = DoubleCheck.b(new ApplicationReleaseModule_ProvideFcmIntentProcessorFactory(ctx33, fcmConverterRaw,
                thirdLoader, taggedRouter, messagesService));
        Provider<Context> ctx34 = this.contextProvider;
        this.aaidObservableProvider = DoubleCheck.b(new ApplicationModule_ProvideAaidFactory(ctx34));
        Provider<Context> ctx35 = this.contextProvider;
        this.appsFlyerIdProvider = DoubleCheck.b(new ApplicationModule_ProvideAppsFlyerIdFactory(ctx35));
        giphyApiProvider = DoubleCheck.b(GiphyApiLibraryModule_ProvidesGiphyApiFactory.InstanceHolder.a);
        messageLruCacheProvider = DoubleCheck.b(SocketIoModule_ProvideMessageLruCacheFactory.InstanceHolder.a);
        Provider<Application> app11 = this.applicationProvider;
        Provider<TaggedImageLoader> thirdLoader1 = thirdTaggedImageLoaderProvider;
        Provider<AuthenticationManager> authManager9 = this.authenticationManagerProvider;
        // The upload manager takes the Application, the combined image loader and the
        // authentication manager.
        uploadManager = DoubleCheck.b(new ApplicationModule_ProvideUploadManagerFactory(app11, thirdLoader1, authManager9));
    }
}
