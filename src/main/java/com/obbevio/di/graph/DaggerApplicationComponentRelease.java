package com.obbevio.di.graph;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import com.bumptech.glide.load.engine.TaggedDiskCache;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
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
import com.obbevio.vip.cancel.VipCancelActivity;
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
import com.obbevio.util.analytics.crash.CrashLogger;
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
import com.lantabex.ads.privacy.IabUsPrivacyStorage;
import com.obbevio.di.graph.module.ApplicationModule;
import com.obbevio.service.usecase.CcpaApplicabilityChecked;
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
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesAccountApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesPciApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesPetsApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesProfileApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesStoreApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesStreamerApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesTaggedApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesVipApiFactory;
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
import com.obbevio.fcm.gson.FcmConverter_Factory;
import com.obbevio.giphy.GiphyApiLibraryModule_ProvidesGiphyApiFactory;
import com.obbevio.navigation.deeplink.AppUri_Factory;
import com.obbevio.pinch.PinchpointsSync_Factory;
import com.obbevio.preferences.global.GlobalDeviceEuZonePref_Factory;
import com.obbevio.sns.config.AppDefinitionTagged_Factory;
import com.obbevio.sns.economy.TaggedTmgEconomyProdConfig_Factory;
import com.obbevio.sns.logger.CrashlyticsSnsTracker_Factory;
import com.obbevio.sns.oauth.TaggedOauthProdConfig_Factory;
import com.obbevio.sns.oauth.TaggedOauthSessionProvider_Factory;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig_Factory;
import com.obbevio.sns.parse.TaggedParseTokenProvider_Factory;
import com.obbevio.util.TimeProvider_Factory;
import com.obbevio.util.analytics.tagged.TaggedLogger_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;
import com.obbevio.TaggedApplication;
import com.obbevio.TaggedApplication_MembersInjector;
import com.obbevio.api.v1.BrowseApi;
import com.obbevio.api.v1.FriendsApi;
import com.obbevio.api.v1.MessagesApi;
import com.obbevio.api.v1.PhotosApi;
import com.obbevio.api.v1.PlacesApi;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesBrowseApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesFriendsApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesMessagesApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesPhotosApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesPlacesApiFactory;
import com.obbevio.aspectj.AnalyticsAspect;
import com.obbevio.aspectj.AnalyticsAspect_MembersInjector;
import com.obbevio.authentication.AuthenticatorService;
import com.obbevio.di.graph.activity.ActivityComponent;
import com.obbevio.di.graph.module.Api1Module;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.di.graph.module.ImagesModule;
import com.obbevio.di.graph.module.PreferenceModule;
import com.obbevio.fcm.FcmMessagingService;
import com.obbevio.giphy.service.GiphyService;
import com.obbevio.home.drawer.ShelfDrawerProfileView;
import com.obbevio.image.glide.GlideConfiguration;
import com.obbevio.live.promo.PromotionalBannerView;
import com.obbevio.meetme.MeetmeLocalService;
import com.obbevio.meetme.MeetmeService;
import com.obbevio.navigation.deeplink.DeepLinkBrowseNavigator;
import com.obbevio.pets.PetsService;
import com.obbevio.profile.ProfileService;
import com.obbevio.provider.TaggedProvider;
import com.obbevio.service.AlertsService;
import com.obbevio.service.AnnouncementsService;
import com.obbevio.service.AuthService;
import com.obbevio.service.BillingService;
import com.obbevio.service.BrowseService;
import com.obbevio.service.ConversationService;
import com.obbevio.service.ExperimentsService;
import com.obbevio.service.FriendRequestService;
import com.obbevio.service.FriendsService;
import com.obbevio.service.LocationService;
import com.obbevio.service.LoggerService;
import com.obbevio.service.LuvService;
import com.obbevio.service.MessagesLocalService;
import com.obbevio.service.MessagesService;
import com.obbevio.service.NewsfeedService;
import com.obbevio.service.PhotoUploadService;
import com.obbevio.service.PhotosService;
import com.obbevio.service.ReportService;
import com.obbevio.service.SettingsService;
import com.obbevio.service.StartupService;
import com.obbevio.service.StoreService;
import com.obbevio.service.VipService;
import com.obbevio.view.location.LocateMeView;
import com.obbevio.view.newsfeed.NewsfeedPostImageCollectionView;
import com.obbevio.view.newsfeed.NewsfeedPostTextView;
import com.obbevio.view.newsfeed.NewsfeedPostVideoView;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Map;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesExploreApiFactory;
import dagger.android.AndroidInjector;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesExperimentsApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesLuvApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesMeetMeApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesNewsfeedApiFactory;
import com.obbevio.service.TaggedService;
import com.obbevio.service.TaggedService_MembersInjector;
import android.database.sqlite.SQLiteOpenHelper;
import com.obbevio.ads.InlineAdAdapterFactory;
import com.obbevio.ads.MoPubNativeRequestFactory;
import com.obbevio.ads.MrecCache;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitchesExperiments;
import com.obbevio.ads.holdout.BannerScreenSizeAdHoldout;
import com.obbevio.ads.holdout.GlobalAdsHoldout;
import com.obbevio.ads.holdout.GlobalHoldoutPartner;
import com.obbevio.ads.holdout.GlobalHoldoutVip;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesAnnouncementsApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesAuthApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesTaggedAuthAgnosticApiFactory;
import com.obbevio.data.BillingRepo;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.fcm.FcmManager;
import com.obbevio.gcm.GcmInstanceIDListenerService;
import com.obbevio.gcm.GcmManager;
import com.obbevio.gcm.GcmRegistrationIntentService;
import com.obbevio.di.graph.user.module.UserModule;
import com.obbevio.fcm.FcmMessagingService_MembersInjector;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserCountryCodePref;
import com.obbevio.preferences.user.UserFcmAppVersionPref;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.RxContracts;
import com.obbevio.provider.TaggedProviderComponent;
import com.obbevio.service.helpers.SyncProfile;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.sns.economy.SnsCreditsEconomy;
import com.obbevio.sns.economy.SnsCurrencyExperimentEconomy;
import com.obbevio.sns.economy.SnsGoldEconomy;
import com.selvetor.sns.features.SnsFeatures;
import com.selvetor.verification.api.VerificationHostApi;
import com.selvetor.verification.zoom.model.ZoomUiCustomization;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.SnsLive;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.configurations.HeartbeatConfig;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.MediaRepository;
import io.wondrous.sns.data.RewardRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.di.TmgDataComponent;
import io.wondrous.sns.di.VerificationComponent;
import io.wondrous.sns.overlays.OverlayConfig;
import io.wondrous.sns.rewards.RewardedVideo;
import io.wondrous.sns.rewards.fyber.FyberRewardProvider;
import io.wondrous.sns.rewards.ironsource.IronsourceRewardProvider;
import io.wondrous.sns.rewards.theoremreach.TheoremReachRewardProvider;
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
import com.obbevio.authentication.AppLogoutManager_Factory;
import com.obbevio.data.BillingRepo_Factory;
import com.obbevio.data.FriendsRepo;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.data.cache.StreamGiftCache;
import com.obbevio.data.cache.UsersLocalCache;
import com.obbevio.data.pets.PetsRepository;
import com.obbevio.data.store.GoldRepository;
import com.obbevio.data.store.PciRepository;
import com.obbevio.data.store.VipRepository;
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
import com.obbevio.live.text.formater.DecimalFormatter_Factory;
import com.obbevio.live.xmpp.RxXmpp;
import com.obbevio.model.api.factory.BuyFactory;
import com.obbevio.pets.config.UserPetConfigPreference;
import com.obbevio.preferences.user.UserAdInterstitialLastShowMsPref;
import com.obbevio.preferences.user.UserCustomMessagePref;
import com.obbevio.preferences.user.UserMeetMeSuperLikeOnBoardingPref;
import com.obbevio.preferences.user.UserSuperLikeCountPref;
import com.obbevio.preferences.user.UserSuperLikeTimePref;
import com.obbevio.service.helpers.SyncProfile_Factory;
import com.obbevio.sns.SnsAppSpecificsTagged_Factory;
import com.obbevio.sns.SnsEconomyManagerTagged_Factory;
import com.obbevio.sns.economy.SnsCreditsEconomy_Factory;
import com.obbevio.sns.economy.SnsCurrencyExperimentEconomy_Factory;
import com.obbevio.sns.economy.SnsGoldEconomy_Factory;
import com.obbevio.util.sync.FeatureSync;
import com.lantabex.ads.mopub.bidding.MopubBiddingManager;
import dagger.internal.DelegateFactory;
import io.wondrous.sns.LivePreviewManager;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.VideoCallRepository;
import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.obbevio.ads.AdInlineHelper;
import com.obbevio.ads.singleton.NativeBottomBannerAd;
import com.obbevio.ads.singleton.SingletonBannerContainerLayout;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.di.graph.user.activity.ActivityUserLocalComponent;
import com.obbevio.di.graph.user.activity.ActivityUserModule;
import com.obbevio.di.graph.user.activity.ActivityUserModule_ActivityFactory;
import com.obbevio.di.graph.user.activity.fragment1.SettingsFragmentUserComponent;
import com.obbevio.di.graph.user.activity.fragment1.SettingsFragmentUserLocalComponent;
import com.obbevio.di.graph.user.activity.fragment1.SettingsFragmentUserLocalModule_ProvidesCasprAdapterFactory;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserComponent;
import com.obbevio.di.graph.user.module.UserAdsModule;
import com.obbevio.di.graph.user.module.UserNavigationModule;
import com.obbevio.di.graph.user.module.UserNavigationModule_ProvideNavigatorFactory;
import com.obbevio.di.graph.user.module.UserNavigationModule_ProvideStreamPublishNavigatorFactory;
import com.obbevio.di.graph.user.module.UserPreferenceModule;
import com.obbevio.fcm.FcmRegistrationIntentService;
import com.obbevio.live.browse.view.StreamBrowseComponent;
import com.obbevio.live.stream.gifts.StreamGiftComponent;
import com.obbevio.live.stream.play.flow.StreamPlayFlowComponent;
import com.obbevio.live.stream.play.live.hud.StreamLiveHudComponent;
import com.obbevio.live.stream.play.live.player.StreamLivePlayerComponent;
import com.obbevio.live.stream.play.live.summary.StreamLiveSummaryComponent;
import com.obbevio.live.stream.profile.StreamProfileComponent;
import com.obbevio.live.stream.publish.summary.StreamPublishSummaryComponent;
import com.obbevio.live.stream.viewers.StreamViewersComponent;
import com.obbevio.live.widget.StreamStatusView;
import com.obbevio.model.alerts.AlertCounts;
import com.obbevio.model.alerts.FriendRequestAlert;
import com.obbevio.model.alerts.MeetmeLikesAlert;
import com.obbevio.model.alerts.MeetmeMatchesAlert;
import com.obbevio.model.pets.PetsRankingsFilterPreference;
import com.obbevio.navigation.Navigator;
import com.obbevio.navigation.StreamPlayNavigator;
import com.obbevio.navigation.StreamPublishNavigator;
import com.obbevio.preferences.user.UserAlertForceRefreshTimestampPref;
import com.obbevio.preferences.user.UserBoostExpiringInSecPref;
import com.obbevio.preferences.user.UserMeetMeUndoOnboardPref;
import com.obbevio.preferences.user.UserMeetMeUndoPlayerPref;
import com.obbevio.settings.CcpaSettingsFragment;
import com.obbevio.settings.EmailSettingsFragment;
import com.obbevio.settings.MeetmePetsEmailSettingsFragment;
import com.obbevio.settings.VideoCallSettingsViewModel;
import com.obbevio.store.lifecycles.GooglePlayLifeCycle;
import com.obbevio.view.user.UserLayoutDelegate;
import dagger.internal.SingleCheck;
import io.wondrous.sns.SnsAppSpecifics;
import com.obbevio.ads.AdFragment;
import com.obbevio.billing.util.IabManager;
import com.obbevio.browse.BrowseFiltersFragment;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesTracerFactory;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalModule;
import com.obbevio.home.hooks.AnalyticsAdsLifeCycle;
import com.obbevio.home.hooks.BootstrapLifeCycle;
import com.obbevio.home.hooks.GpsReportLifeCycle;
import com.obbevio.meetme.IMeetmeService;
import com.obbevio.meetme.game.MeetmeGameComponent;
import com.obbevio.meetme.game.MeetmeGameFragment;
import com.obbevio.messaging.base.MessagesComponent;
import com.obbevio.pets.IPetsService;
import com.obbevio.pets.lock.PetLockComponent;
import com.obbevio.pets.unlock.PetUnlockComponent;
import com.obbevio.profile.IProfileService;
import com.obbevio.profile.photos.logic.PhotoDetailComponent;
import com.obbevio.service.interfaces.IAlertsService;
import com.obbevio.service.interfaces.IAnnouncementsService;
import com.obbevio.service.interfaces.IBillingService;
import com.obbevio.service.interfaces.IBrowseService;
import com.obbevio.service.interfaces.IFriendsService;
import com.obbevio.service.interfaces.ILuvService;
import com.obbevio.service.interfaces.INewsfeedService;
import com.obbevio.service.interfaces.IPhotoUploadService;
import com.obbevio.service.interfaces.IPhotosService;
import com.obbevio.settings.privacy.blocked.BlockedUsersFragment;
import com.obbevio.store.gold.GoldProductsInject;
import com.obbevio.store.gold.GoldProductsManager;
import com.obbevio.store.gold.convert.GoldToCreditsInject;
import com.obbevio.store.products.CurrencyLogger;
import com.obbevio.vip.join.VipJoinInject;
import com.obbevio.vip.join.VipJoinFragment;
import com.obbevio.vip.join.VipJoinInject_VipJoinModule_ProvideCreditCardOverviewPaymentFactory;
import com.obbevio.vip.join.VipJoinInject_VipJoinModule_ProvideGooglePaymentFactory;
import com.obbevio.vip.join.VipJoinInject_VipJoinModule_ProvideIabManagerFactory;
import com.obbevio.vip.join.VipJoinInject_VipJoinModule_ProvideVipJoinFlowListenerFactory;
import com.obbevio.vip.join.VipJoinInject_VipJoinModule_ProvideVipLogFactory;
import com.obbevio.vip.join.VipJoinInject_VipJoinModule_ProvideVipPricingTermsContentFactory;
import com.obbevio.vip.join.VipJoinInject_VipJoinModule_ProvidesVipJoinParamsFactory;
import com.obbevio.vip.join.VipJoinMvp;
import com.obbevio.vip.join.VipJoinParams;
import com.obbevio.vip.join.formatter.VipPricingTermsContent;
import com.obbevio.vip.payment.intercator.CreditCardPayment;
import com.obbevio.vip.payment.intercator.GooglePayment;
import com.obbevio.vip.payment.intercator.PaypalPayment;
import com.obbevio.billing.util.IabHelper;
import com.obbevio.conversations.ConversationsFragment;
import com.obbevio.conversations.ConversationsMarqueeViewModel;
import com.obbevio.payment.creditcard.form.CreditCardFormFragment;
import com.obbevio.payment.creditcard.stored.CreditCardStoredFragment;
import com.obbevio.profile.info.DisabledFeedProfileFragment;
import com.obbevio.service.interfaces.IConversationService;
import com.obbevio.store.gold.EarnGoldFragment;
import io.wondrous.sns.rewards.RewardsViewModel;
import com.obbevio.friends.fragments.FriendsAllMessagesFragment;
import com.obbevio.friends.fragments.FriendsAllPrimaryFragment;
import com.obbevio.friends.fragments.FriendsMainFragment;
import com.obbevio.friends.fragments.FriendsNewFragment;
import com.obbevio.friends.fragments.FriendsOnlineFragment;
import com.obbevio.friends.fragments.FriendsTopFragment;
import com.obbevio.friends.request.FriendRequestsFragment;
import com.obbevio.di.graph.user.module.UserSnsModule;
import com.obbevio.home.HomeContentAdObserver;
import com.obbevio.home.HomeContentFragment;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.invites.InviteFriendMainFragment;
import com.obbevio.luv.LuvConvertFragment;
import com.obbevio.luv.LuvMainFragment;
import com.obbevio.luv.LuvProfileFragment;
import com.obbevio.luv.LuvRecentFeedFragment;
import com.selvetor.interstitials.TmgInterstitials;
import com.obbevio.giphy.MediaDetailFragment;
import com.obbevio.giphy.service.IGiphyService;
import com.obbevio.meetme.IMeetmeLocalService;
import com.obbevio.meetme.MeetmeMainFragment;
import com.obbevio.meetme.likes.MeetmeLikesYouFragment;
import com.obbevio.meetme.matches.MatchesIsContactedFilterFragment;
import com.obbevio.meetme.matches.MeetMeImprovedMatchesFragment;
import com.obbevio.preferences.user.UserMeetmeJoinVipHeadsupTimestampPref;
import com.obbevio.preferences.user.UserVipLikesYouViewCountPref;
import com.obbevio.feed.NewsfeedAlertsFragment;
import com.obbevio.feed.NewsfeedFragment;
import com.obbevio.feed.NewsfeedMainFragment;
import com.obbevio.fragment.filter.NewsfeedFiltersFragment;
import com.obbevio.meetme.MeetmePhotoQualityDialog;
import com.obbevio.meetme.matches.MeetmeMatchesFragment;
import com.obbevio.messaging.MessagesMainFragment;
import com.obbevio.feed.NewsfeedPostCommentLikesFragment;
import com.obbevio.feed.NewsfeedPostFragment;
import com.obbevio.pets.cash.gift.PetsGiftCashFragment;
import com.obbevio.pets.exchange.PetsExchangeFragment;
import com.obbevio.pets.filters.PetsBrowseFiltersFragment;
import com.obbevio.pets.list.PetsBrowseFragment;
import com.obbevio.pets.profile.PetSingleFragment;
import com.obbevio.pets.PetsMainFragment;
import com.obbevio.pets.list.PetsListFragment;
import com.obbevio.pets.profile.PetsHomeFragment;
import com.obbevio.pets.profile.PetsProfileFragment;
import com.obbevio.pets.rankings.PetsRankingsFragment;
import com.obbevio.pets.rankings.PetsRankingsSettingsFragment;
import com.obbevio.fragment.PhotoLikesFragment;
import com.obbevio.live.profile.primary.PrimaryPaginateStreamsFragment;
import com.obbevio.photos.BatchPhotoManager;
import com.obbevio.photos.PhotoHeaderFragment;
import com.obbevio.profile.info.ProfileEditDetailsFragment;
import com.obbevio.profile.info.ProfileEditInterestsFragment;
import com.obbevio.profile.info.ProfileEditMainFragment;
import com.obbevio.profile.info.ProfileEditTextFragment;
import com.obbevio.profile.photos.PhotosFragment;
import com.obbevio.profile.feed.ProfileFeedFragment;
import com.obbevio.profile.info.ProfileInfoFragment;
import com.obbevio.profile.main.ProfileMainFragment;
import com.obbevio.profile.pets.ProfilePetsFragment;
import com.obbevio.profile.profile_simple.ProfilePrimarySimpleFragment;
import com.obbevio.fragment.filter.SearchFiltersFragment;
import com.obbevio.home.drawer.ShelfDrawerFragment;
import com.obbevio.live.profile.secondary.SecondaryStreamsFragment;
import com.obbevio.preferences.user.UserVipViewersViewCountPref;
import com.obbevio.profile.viewers.ProfileViewersFragment;
import com.obbevio.report.ReportAbuseFragment;
import com.obbevio.report.ReportDescriptionFragment;
import com.obbevio.fragment.tos.TosAcceptFragment;
import com.obbevio.live.browse.StreamBrowseFragment;
import com.obbevio.live.browse.StreamBrowseMainFragment;
import com.obbevio.meetme.game.MeetmeHardblockAdDialogFragment;
import com.obbevio.preferences.user.UserTmgInterstitialTimeStampPref;
import com.obbevio.profile.photos.ads.hardblock.GalleryHardblockAdDialogFragment;
import com.obbevio.settings.ProfileEmailSettingsFragment;
import com.obbevio.sns.browse.SnsLiveBrowseFragment;
import com.obbevio.sns.interstitials.TmgLiveInterstitialFragment;
import com.obbevio.sns.photoUpload.SnsPhotoUploadFragment;
import com.obbevio.luv.LuvGiveDialog;
import com.obbevio.luv.LuvHistoryDialog;
import com.obbevio.messaging.base.MessagesActionsController;
import com.obbevio.messaging.base.MessagesModule;
import com.obbevio.messaging.base.MessagesModule_ProvideMessagesActionsControllerFactory;
import com.obbevio.messaging.v2.sendbar.MessagesSendBarFragment;
import com.obbevio.messaging.v2.sendbar.SendBarComponent;
import com.obbevio.messaging.v2.sendbar.SendBarModule_ProvideSendBarPresenterFactory;
import com.obbevio.messaging.v2.sendbar.SendBarMvp;
import com.obbevio.messaging.v2.sendbar.SendBarMvpModel;
import com.obbevio.preferences.BooleanPreference;
import com.obbevio.payment.creditcard.cvv.CreditCardCvvHelpDialog;
import com.obbevio.pets.rankings.PetsMonthlyRankingsFiltersDialog;
import com.obbevio.pets.rankings.PetsOverallRankingsFiltersDialog;
import com.obbevio.pets.rankings.PetsWeeklyRankingsFiltersDialog;
import com.obbevio.report.ReportSpamDialog;
import com.obbevio.settings.NextDateSettingsViewModel;
import com.obbevio.settings.NotificationSettingsFragment;
import com.obbevio.settings.OtherEmailSettingsFragment;
import com.obbevio.settings.SettingsFragment;
import com.obbevio.vip.help.VipCheckStatusDialog;
import com.obbevio.browse.BrowseGridFragment;
import com.obbevio.browse.BrowseGridFragmentComponent;
import com.obbevio.browse.BrowseGridFragmentModule;
import com.obbevio.browse.BrowseGridViewModel;
import com.obbevio.browse.BrowseGridViewModel_Factory;
import com.obbevio.di.arch.DaggerViewModelFactory;
import com.obbevio.payment.creditcard.CreditCardPaymentComponent;
import com.obbevio.payment.creditcard.CreditCardPaymentModule_ProvideModelFactory;
import com.obbevio.payment.creditcard.CreditCardPaymentModule_ProvideVipJoinFlowListenerFactory;
import com.obbevio.payment.creditcard.CreditCardPaymentModule_ProvideVipLogFactory;
import com.obbevio.payment.creditcard.CreditCardPaymentModule_ProvidesParamsFactory;
import com.obbevio.payment.creditcard.CreditCardPaymentParams;
import com.obbevio.pets.lock.PetLockDialogFragment;
import com.obbevio.pets.lock.PetLockModule_ProvidePetLockModelFactory;
import com.obbevio.pets.lock.PetLockModule_ProvidePetLockPresenterFactory;
import com.obbevio.pets.lock.PetLockModule_ProvidesPetIdFactory;
import com.obbevio.pets.lock.PetLockMvp;
import com.obbevio.pets.unlock.PetUnlockDialogFragment;
import com.obbevio.pets.unlock.PetUnlockModule_ProvidePetUnlockModelFactory;
import com.obbevio.pets.unlock.PetUnlockModule_ProvidePetUnlockPresenterFactory;
import com.obbevio.pets.unlock.PetUnlockModule_ProvidesPetIdFactory;
import com.obbevio.pets.unlock.PetUnlockModule_ProvidesPetNameFactory;
import com.obbevio.pets.unlock.PetUnlockMvp;
import com.obbevio.preferences.user.UserLivePreviewPreference;
import com.obbevio.vip.VipLog;
import com.obbevio.vip.join.flow.VipJoinFlowListener;
import com.obbevio.meetme.game.MeetmeGameModule_ProvidesHardblockCounterFactory;
import com.obbevio.meetme.game.MeetmeGameModule_ProvidesOverlayManagerFactory;
import com.obbevio.meetme.game.MeetmeGameModule_ProvidesSuperLikeModelFactory;
import com.obbevio.meetme.game.OverlayManager;
import com.obbevio.meetme.game.buttons.superlike.fragment.MeetmeSuperLikeContract;
import com.obbevio.meetme.game.buttons.undo.MeetmeGameButtonsUndoFragment;
import com.obbevio.meetme.game.dialog.MeetmeDirectMessageDialog;
import com.obbevio.meetme.game.buttons.superlike.dialog.MeetmeBundlePackDialogFragment;
import com.obbevio.meetme.game.buttons.superlike.dialog.MeetmeSuperLikeGetMoreDialogFragment;
import com.obbevio.payment.creditcard.CreditCardPaymentFragment;
import com.obbevio.payment.creditcard.CreditCardPaymentMvp;
import com.obbevio.api.v1.model.Boost;
import com.obbevio.browse.boost.join.dialog.BoostJoinComponent;
import com.obbevio.browse.boost.join.dialog.BoostJoinDialogFragment;
import com.obbevio.browse.boost.join.dialog.BoostJoinModule;
import com.obbevio.data.usecase.SaveGoldToDatabaseUseCase;
import com.obbevio.experiments.IntegerExperiment;
import com.obbevio.model.api.factory.BoostBuyFactory;
import com.obbevio.preferences.LongPreference;
import com.obbevio.store.StorePurchaseViewModel;
import com.obbevio.store.StorePurchaseViewModel_Factory;
import com.obbevio.store.credits.CreditsProductsFragment;
import com.obbevio.store.credits.CreditsProductsFragment_MembersInjector;
import com.obbevio.store.credits.CreditsProductsInject;
import com.obbevio.store.credits.CreditsProductsInject_CreditsProductsModule_ProvidesExperimentFactory;
import com.obbevio.store.credits.CreditsProductsInject_CreditsProductsModule_ProvidesPaymentsFactory;
import com.obbevio.store.credits.CreditsProductsInject_CreditsProductsModule_ProvidesTimestampPreferenceFactory;
import com.obbevio.store.credits.CreditsProductsInject_CreditsProductsModule_ProvidesViewModelFactory;
import com.obbevio.store.credits.usecase.CreditsBalanceUseCase;
import com.obbevio.store.credits.usecase.CreditsBalanceUseCase_Factory;
import com.obbevio.store.credits.usecase.ShouldShowCreditsNueUseCase;
import com.obbevio.store.gold.GoldProductsFeatureFragment;
import com.obbevio.store.gold.GoldProductsFragment;
import com.obbevio.store.gold.GoldProductsFragment_MembersInjector;
import com.obbevio.store.gold.GoldProductsInject_GoldProductsModule_ProvidesPaymentsFactory;
import com.obbevio.store.gold.GoldProductsInject_GoldProductsModule_ProvidesViewModelFactory;
import com.obbevio.store.gold.convert.GoldToCreditsViewModel;
import com.obbevio.store.gold.convert.usecase.ConvertGoldToCreditsUseCase;
import com.obbevio.store.gold.convert.usecase.GoldToCreditsExchangeRateUseCase;
import com.obbevio.store.gold.usecase.GoldBalanceUseCase;
import com.obbevio.store.gold.usecase.GoldBalanceUseCase_Factory;
import com.obbevio.store.products.usecase.CurrencyBalanceUseCase;
import com.obbevio.store.products.usecase.CurrencyPaymentUseCase;
import com.obbevio.activity.CancelAccountActivity;
import com.obbevio.activity.auth.AccountVerificationActivity;
import com.obbevio.browse.BrowseActivity;
import com.obbevio.data.usecase.SaveGoldToDatabaseUseCase_Factory;
import com.obbevio.di.graph.user.activity.ActivityUserLocalModule_ProvidesCasprAdapterFactory;
import com.obbevio.preferences.user.UserPhotoUploadReminderPref;
import com.obbevio.settings.privacy.blocked.BlockedUsersActivity;
import com.obbevio.store.credits.StoreCreditsInject;
import com.obbevio.store.gold.StoreGoldInject;
import com.obbevio.store.gold.convert.GoldToCreditsFragment;
import com.obbevio.store.gold.convert.GoldToCreditsFragment_MembersInjector;
import com.obbevio.store.gold.convert.GoldToCreditsInject_GoldToCreditsModule_ProvidesViewModelFactory;
import com.obbevio.store.gold.convert.GoldToCreditsViewModel_Factory;
import com.obbevio.store.gold.convert.usecase.ConvertGoldToCreditsUseCase_Factory;
import com.obbevio.store.gold.convert.usecase.GoldToCreditsExchangeRateUseCase_Factory;
import com.obbevio.activity.EditCaptionActivity;
import com.obbevio.activity.ExternalFragmentActivity;
import com.obbevio.activity.FiltersActivity;
import com.obbevio.conversations.ConversationsActivity;
import com.obbevio.feed.NewsfeedActivity;
import com.obbevio.giphy.MediaDetailActivity;
import com.obbevio.invites.InviteFriendActivity;
import com.obbevio.luv.LuvActivity;
import com.obbevio.meetme.matches.ImprovedMatchesActivity;
import com.obbevio.payment.creditcard.CreditCardPaymentActivity;
import com.obbevio.photos.PhotoCropActivity;
import com.obbevio.settings.ChangePasswordActivity;
import com.obbevio.store.gold.convert.GoldToCreditsActivity;
import com.obbevio.feed.NewsfeedAlertsActivity;
import com.obbevio.feed.NewsfeedPostActivity;
import com.obbevio.messaging.MessagesActivity;
import com.obbevio.pets.PetsActivity;
import com.obbevio.pets.cash.gift.PetsGiftCashActivity;
import com.obbevio.pets.feed.PetsNewsfeedActivity;
import com.obbevio.pets.list.PetsListActivity;
import com.obbevio.pets.profile.PetsProfileActivity;
import com.obbevio.pets.rankings.PetsRankingsSettingsActivity;
import com.obbevio.photos.PhotoGridActivity;
import com.obbevio.profile.ProfileActivity;
import com.obbevio.profile.info.ProfileEditActivity;
import com.obbevio.registration.ProfilePhotoUploadActivity;
import com.obbevio.adapter.SectionTitlesAdapter;
import com.obbevio.live.text.formater.NumberFormatter;
import com.obbevio.profile.photos.logic.PhotoDetailActivity;
import com.obbevio.profile.photos.logic.PhotoDetailModule_ProvidePhotoDetailHelperFactory;
import com.obbevio.sns.SnsBroadcastActivity;
import com.obbevio.sns.contentguidelines.SnsContentGuidelinesTaggedActivity;
import com.obbevio.sns.levels.LevelViewerProgressTaggedActivity;
import com.obbevio.sns.levels.LevelsInfoTaggedActivity;
import com.obbevio.store.StoreActivityState;
import com.obbevio.store.StoreActivityUi_MembersInjector;
import com.obbevio.store.credits.CreditsStoreActivity;
import com.obbevio.store.credits.StoreCreditsInject_StoreCreditsModule_ProvidesCurrencyLoggerFactory;
import com.obbevio.store.credits.StoreCreditsInject_StoreCreditsModule_ProvidesParamsFactory;
import com.obbevio.store.credits.StoreCreditsInject_StoreCreditsModule_ProvidesSectionTitlesAdapterFactory;
import com.obbevio.store.credits.StoreCreditsInject_StoreCreditsModule_ProvidesSubtitleFormatterFactory;
import com.obbevio.store.gold.StoreGoldInject_StoreGoldModule_ProvidesCurrencyLoggerFactory;
import com.obbevio.store.gold.StoreGoldInject_StoreGoldModule_ProvidesParamsFactory;
import com.obbevio.store.gold.StoreGoldInject_StoreGoldModule_ProvidesSectionTitlesAdapterFactory;
import com.obbevio.store.gold.StoreGoldInject_StoreGoldModule_ProvidesSubtitleFormatterFactory;
import com.obbevio.videocalling.VideoCallActivity;
import com.obbevio.live.stream.gifts.StreamGiftModule_ProvideStreamGiftMvpFactoryFactory;
import com.obbevio.live.stream.gifts.StreamGiftMvp;
import com.obbevio.live.stream.gifts.StreamGiftView;
import com.obbevio.live.stream.play.flow.StreamPlayFlowModule;
import com.obbevio.live.stream.play.flow.StreamPlayFlowMvp;
import com.obbevio.live.stream.play.flow.StreamPlayFlowView;
import com.obbevio.live.stream.play.live.hud.StreamLiveHudModule;
import com.obbevio.live.stream.play.live.hud.StreamLiveHudMvp;
import com.obbevio.live.stream.play.live.hud.StreamLiveHudView;
import com.obbevio.live.stream.play.live.hud.StreamPriorityMessagesModel;
import com.obbevio.live.stream.play.live.player.StreamLivePlayerView;
import com.obbevio.live.stream.play.live.summary.StreamLiveSummaryModule;
import com.obbevio.live.stream.play.live.summary.StreamLiveSummaryMvp;
import com.obbevio.live.stream.play.live.summary.StreamLiveSummaryView;
import com.obbevio.live.stream.profile.StreamProfileModule;
import com.obbevio.live.stream.profile.live.StreamPlayProfileMvp;
import com.obbevio.live.stream.profile.live.StreamPlayProfileView;
import com.obbevio.live.stream.profile.publish.StreamPublishProfileMvp;
import com.obbevio.live.stream.profile.publish.StreamPublishProfileView;
import com.obbevio.live.stream.publish.summary.StreamPublishSummaryModule;
import com.obbevio.live.stream.publish.summary.StreamPublishSummaryMvp;
import com.obbevio.live.stream.publish.summary.StreamPublishSummaryView;
import com.obbevio.live.stream.viewers.StreamViewersModule;
import com.obbevio.live.stream.viewers.StreamViewersMvp;
import com.obbevio.live.stream.viewers.StreamViewersView;
import com.obbevio.navigation.ConversationsNavigator;
import com.obbevio.preferences.user.UserGiftOnboardingTimestampPref;
import com.obbevio.preferences.user.UserInterstitialAdEnablePref;
import com.obbevio.preferences.user.UserStreamerPriorityMessageOnboardedPref;
import com.obbevio.preferences.user.UserStreamerPriorityMessageStatePref;
import com.obbevio.store.gold.StoreGoldActivity;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesTaggedLiveApiFactory;
import com.obbevio.authentication.RequestPasswordResetFragment;
import com.obbevio.authentication.ResetPasswordFragment;
import com.obbevio.di.graph.activity.ActivityLocalComponent;
import com.obbevio.di.graph.activity.fragment.FragmentComponent;
import com.obbevio.di.graph.activity.fragment.FragmentLocalComponent;
import com.obbevio.di.graph.activity.fragment.FragmentLocalModule_ProvidesCasprAdapterFactory;
import com.obbevio.fragment.SelectCityFragment;
import com.obbevio.fragment.SelectCountryFragment;
import com.obbevio.live.browse.view.StreamBrowseFollowingView;
import com.obbevio.live.browse.view.StreamBrowseNearbyView;
import com.obbevio.live.browse.view.StreamBrowseNewView;
import com.obbevio.live.browse.view.StreamBrowseTrendingView;
import com.obbevio.payment.creditcard.stored.CreditCardCvvConfirmationDialog;
import com.obbevio.payment.select.PaymentSelectionDialogFragment;
import com.obbevio.profile.viewers.ViewersJoinVipDialogFragment;
import com.obbevio.prompt.PromptFragment;
import com.obbevio.prompt.RatingDialogFragment;
import com.obbevio.prompt.RelaxPrivacyDialogFragment;
import com.obbevio.registration.SignupFragment;
import com.obbevio.sinch.SinchViewModel;
import com.obbevio.sinch.SinchViewModel_Factory;
import com.obbevio.sns.rewards.CashRewardsActivity;
import com.obbevio.vip.join.VipJoinActivity;
import com.obbevio.vip.join.VipJoinDialogFragment;
import com.obbevio.activity.AuthenticationActivity;
import com.obbevio.activity.ContactUsActivity;
import com.obbevio.sns.video_rewards.FyberRewardsActivity;
import com.obbevio.sns.video_rewards.FyberRewardsActivity_MembersInjector;
import com.obbevio.activity.TaggedActivity;
import com.obbevio.activity.auth.EmailRegistrationActivity;
import com.obbevio.authentication.LaunchFragment;
import com.obbevio.authentication.MobileRegistrationUtil;
import com.obbevio.di.graph.activity.ActivityLocalModule;
import com.obbevio.di.graph.activity.ActivityLocalModule_ActivityFactory;
import com.obbevio.di.graph.activity.ActivityLocalModule_ProvidesCasprAdapterFactory;
import com.obbevio.fragment.dialog.MessageDialog;
import com.obbevio.friends.FriendRequestsHelper;
import com.obbevio.fragment.dialog.PhishedAccountDialog;
import com.obbevio.fragment.dialog.ProgressDialogFragment;
import com.obbevio.fragment.dialog.SignupOptionsDialog;
import com.obbevio.fragment.dialog.TextViewDialog;
import com.obbevio.fragment.dialog.UploadPrimaryPhotoDialog;
import com.obbevio.fragment.dialog.UserBlockedDialog;
import com.obbevio.home.HomeActivityComponent;
import com.obbevio.meetme.MeetmeOrientationPinchDialog;
import com.obbevio.meetme.game.buttons.superlike.onboarding.MeetmeSuperLikeOnboardingFragment;
import com.obbevio.meetme.game.buttons.superlike.onboarding.MeetmeSuperLikeUndoOnboardingFragment;
import com.obbevio.meetme.game.buttons.undo.MeetmeUndoOnboardingFragment;
import com.obbevio.meetme.game.dialog.MeetmeMatchMessageDialog;
import com.obbevio.meetme.game.dialog.MeetmeMessageDialog;
import com.obbevio.preferences.global.GlobalLastUserEmailPref;
import com.obbevio.profile.profile_simple.ProfileDetailsEditDialog;
import com.obbevio.report.ReportRedirectDialog;
import com.obbevio.sinch.PhoneRegistrationEnterCodeFragment;
import com.obbevio.sinch.PhoneRegistrationEnterNumberFragment;
import com.obbevio.activity.MediaBucketActivity;
import com.obbevio.activity.MediaImagePreviewActivity;
import com.obbevio.activity.MediaImagesActivity;
import com.obbevio.activity.SelectCityActivity;
import com.obbevio.activity.SelectCountryActivity;
import com.obbevio.activity.auth.AppleSignInActivity;
import com.obbevio.activity.auth.EmailSignupActivity;
import com.obbevio.activity.auth.FacebookAccountKitActivity;
import com.obbevio.activity.auth.FacebookLoginActivity;
import com.obbevio.activity.auth.GoogleSignInActivity;
import com.obbevio.activity.auth.LoginActivity;
import com.obbevio.activity.auth.PhoneNumberSignupActivity;
import com.obbevio.activity.auth.ReactivationActivity;
import com.obbevio.activity.auth.ResetPasswordActivity;
import com.obbevio.activity.gdpr.EuDetectActivity;
import com.obbevio.facebook.photos.FacebookPhotosActivity;
import com.obbevio.facebook.photos.FacebookPhotosPickerActivity;
import com.obbevio.photos.PhotoPickerActivity;
import com.obbevio.photos.PhotoUploadActivity;
import com.obbevio.activity.WebViewActivity;
import com.obbevio.activity.auth.SignupFollowupActivity;
import com.obbevio.activity.auth.SignupFormActivity;
import com.obbevio.activity.auth.SinchActivity;
import com.obbevio.di.arch.DaggerViewModelFactory_Factory;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeActivityModule;
import com.obbevio.home.HomeActivityModule_ProvidesHomeAnalyticsFactory;
import com.obbevio.home.HomeActivityModule_ProvidesHomeConfigFactory;
import com.obbevio.home.HomeActivityModule_ProvidesHomeViewModelFactory;
import com.obbevio.home.HomeActivityModule_ProvidesLaunchLoggerFactory;
import com.obbevio.home.HomeActivityModule_ProvidesLaunchModelFactory;
import com.obbevio.home.HomeActivityModule_ProvidesLaunchPresenterFactory;
import com.obbevio.home.HomeActivityModule_ProvidesLaunchViewFactory;
import com.obbevio.home.HomeActivityModule_ProvidesViewModelFactory;
import com.obbevio.home.HomeAnalytics;
import com.obbevio.home.HomeConfig;
import com.obbevio.home.HomeViewModel;
import com.obbevio.home.LaunchMvp;
import com.obbevio.model.HomeItem;
import com.obbevio.registration.SignupConnectActivity;
import com.obbevio.service.interfaces.IStartupService;

/**
 * Generated dependency graph for the application component. Holds the provider fields
 * that wire up the application-wide services, loggers, API clients and preferences.
 */
/**
 * This is the application-wide object graph for release builds. Each binding is held in a Provider
 * field, and the constructor fills those fields once.
 */
/**
 * Application-wide component that implements ApplicationComponentRelease. It holds one Provider
 * per binding, exposes accessors and inject methods, and maps every bound service and content
 * provider class to its subcomponent factory.
 */
/**
 * Field injector for the Android-created objects bound here: a content provider and a set of
 * services. The system builds those objects itself, so nothing can pass their dependencies through
 * a constructor. Each nested subcomponent writes the dependencies straight into the object's
 * fields. Every provider below must be assigned before any inject method runs, because calling
 * get() on a null field throws a NullPointerException.
 */
/**
 * Application-wide component. It holds one provider per dependency and nests one injector factory
 * and one injector per service type. The nested classes are inner, not static, so every injector
 * reads the providers of the component instance that created it.
 */
/**
 * Root object graph for the application. Each Provider field is null until it is assigned, so
 * every inject method below throws NullPointerException if it runs before the providers it reads
 * have been set.
 */
/*
 * Application-level component. The nested UserComponentReleaseImpl builds the
 * user-scoped providers from the application-level ones.
 */
/**
 * This is the root graph; its provider fields are app-wide. The user, activity and fragment
 * components are inner classes, so they read these fields directly instead of receiving copies.
 */
/**
 * Application-wide graph: each Provider field is read through get() only when a nested component
 * injects or builds something, so every field must be assigned before the first user component is
 * used. A field left null fails there with a NullPointerException.
 */
/**
 * Root of the nested component chain: application, then user (one per account id), activity,
 * fragment, and fragment-local. The inner classes are non-static, so each one can reach its
 * enclosing component's providers through the qualified this. The provider fields are public and
 * not final, so every one must be assigned before any inject method runs; a null field makes the
 * matching get() throw NullPointerException.
 */
/**
 * Root application component. Each Provider field supplies one binding, and the nested inner
 * classes form the user, activity, fragment and local-fragment levels. Each inner instance
 * captures its enclosing instance, so any child keeps every parent level reachable for as long as
 * the child is reachable.
 */
/**
 * This is the root of the graph. The user, activity and fragment components are nested inner
 * classes, so each level can read the providers of every enclosing level.
 */
// Application-wide dependency graph for release builds, with the nested user, activity and
// fragment components that inject fragments.
/**
 * Application-wide object graph. User, activity and fragment graphs are nested as inner classes,
 * so each inner instance stays bound to the single outer instance that created it and reads that
 * instance's providers.
 */
/**
 * This is the application-wide scope. Per-user, per-activity and per-fragment scopes are nested
 * inner classes, so each holds a reference back to this instance and reads its providers directly.
 */
// Fragment injection for the pets screens.
// Members used here but declared in other parts of the class:
//   public UserPetConfigPreference petConfigPref()
//   public PetsRankingsFilterPreference petsRankingsPreference()
//   public final IAlertsService alertsService()
//   public final IPetsService petsService()
//   public final ISettingsService settingsService()
//   static ... alertForceRefreshTimestampPref(UserComponentReleaseImpl impl)
//   static ... taggedImageLoader(DaggerApplicationComponentRelease component)
/**
 * Root of the component tree. It owns the application-wide providers. The user, activity and
 * fragment components are nested inner classes, so none of them can be created without an instance
 * of this class.
 */
/**
 * This is the root of the Release dependency graph. Each narrower scope is a non-static inner
 * class: user, then activity, then fragment, then fragment-local. Each reads wider bindings
 * through its enclosing instance, for example
 * DaggerApplicationComponentRelease.this.networkManagerProvider. It also keeps that instance
 * reachable for as long as it lives.
 */
/**
 * Root of the scope chain: application, then user, then activity, then fragment, then
 * fragment-local. Each level is a non-static inner class, so it reaches outer bindings through the
 * qualified this and keeps every enclosing component reachable while it lives.
 */
/**
 * Root of a nested chain: this application graph holds the user graph, which holds the activity
 * graph, which holds the fragment graphs. Each nested class is an inner class, so it reads every
 * provider of the classes around it directly.
 */
/**
 * Application-wide Dagger component. The user, activity, fragment and local components are inner
 * classes, so each one can reach every binding of the levels above it, and it lives only as long
 * as the enclosing instance that created it.
 */
/**
 * Root of the dependency graph for the release build. It holds application-wide providers. The
 * nested inner classes form narrower scopes in this order: user, then activity, then fragment,
 * then fragment-local, then screen. Each inner instance keeps a reference to its enclosing
 * instance, so a narrower scope can never outlive the wider one it reads from.
 */
/**
 * Root of the object graph. Each narrower scope is a non-static inner class (user, then activity,
 * then fragment, then fragment-local, then feature components), so it can read the providers of
 * every scope around it through Outer.this. It lives only as long as the instance that created it.
 */
/*
 * Generated dependency-injection component for the release build, with the user, activity
 * and fragment subcomponents and the injectors for the boost, credits and gold store screens.
 */
/**
 * Root of the object graph. It holds the application-wide providers, and each nested class is a
 * narrower scope (user, activity, fragment, feature) whose instances read those providers through
 * the enclosing instance. Holding any nested instance therefore keeps every enclosing instance
 * reachable.
 */
/**
 * Dagger implementation of {@link ApplicationComponentRelease}
 */
/**
 * Object graph for the application. It holds the application-wide providers.
 * UserComponentReleaseImpl, ActivityUserComponentImpl and ActivityUserLocalComponentImpl are
 * nested as inner (non-static) classes, so each instance keeps a reference to the one enclosing it
 * and reaches its providers through the qualified this.
 */
/**
 * Application-wide graph. The Provider fields below are read directly by the nested component
 * classes through their enclosing instance, so they must all be assigned before any nested
 * component is created.
 */
/**
 * Root of the component tree. Application-wide providers live here, and each nested inner class
 * holds a reference to its enclosing instance. A child component keeps every parent whose
 * providers it calls reachable for as long as the child itself is.
 */
/**
 * Root of the object graph for the release build. Nested components are inner classes, so each one
 * holds its parent. That is how child scopes reach bindings owned by an outer scope without
 * copying them.
 */
/**
 * Application-level graph. The nested activity, fragment and local components read the
 * application-wide providers through DaggerApplicationComponentRelease.this. Only the CasprAdapter
 * and SinchViewModel providers are redeclared at the local levels.
 */
/**
 * Holds the application-wide providers that the nested activity components read through
 * DaggerApplicationComponentRelease.this. Every provider field has to be assigned before any
 * inject method runs, because a null provider throws NullPointerException on the first get().
 */
/**
 * Application-level component. Its provider fields are shared by every activity and local
 * component built from it, which read them through the outer instance.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
  /**
   * The one field fixed for the component's lifetime. Every other field is non-final with no
   * initializer, so it holds null until it is assigned and can be reassigned later.
   */
  /**
   * The Application this component was built with. The field is final and returned as-is by
   * application().
   */
  /**
   * This is final, unlike the providers, so it stays the same for the life of the component.
   */
  /**
   * Root Application instance, fixed for the lifetime of this graph.
   */
    /**
     * Final and set once. Members below that need the Application, such as RewardsViewModel, read
     * it from here.
     */
  /**
   * The Application this graph was built for. It is final, so one graph instance serves exactly
   * one Application object.
   */
  /**
   * The Application instance is fixed for the component's lifetime and is final.
   */
  /**
   * This is set once and never reassigned. Every nested component sees the same Application.
   */
    /**
     * Final, so every object built from this graph sees the same Application for the graph's whole
     * lifetime.
     */
  /**
   * The Application this component was built with; it is fixed for the component's lifetime.
   */
  /**
   * The Application instance this component was built with. Being final, it stays the same object
   * for the component's lifetime.
   */
    /**
     * The Application handed in at construction. It is final, so one component instance stays tied
     * to one Application.
     */
    /**
     * The Application this graph was built for. It is fixed for the life of the component.
     */
  /**
   * Fixed for the lifetime of the graph. Every scope below sees this same instance.
   */
  /**
   * Set once at construction. applicationProvider and contextProvider expose this same instance to
   * the rest of the graph.
   */
  /**
   * The application is fixed for the life of this instance. The provider fields below are public
   * and not final, so a call to get() on one that is still null throws NullPointerException.
   */
	/**
	 * The Application instance this graph was created with.
	 */
  /**
   * Final, so the Application bound here stays the same for the life of the component.
   */
  public final Application application;

  /**
   * Each of these factory classes is non-static, so its injectors read providers from this
   * enclosing component instance.
   */
  public final class FcmMessagingServiceSubcomponentFactory implements BindingServiceModule_FcmIntentService.FcmMessagingServiceSubcomponent.Factory {
    @Override
    public AndroidInjector<FcmMessagingService> create(FcmMessagingService service) {
      // Every call builds a fresh injector and nothing is cached. The service passed here is only
      // used to satisfy the factory signature.
      return new FcmMessagingServiceSubcomponentImpl(service);
    }
  }

  public final class FcmMessagingServiceSubcomponentImpl implements BindingServiceModule_FcmIntentService.FcmMessagingServiceSubcomponent {
    /**
     * The service argument is ignored. Injection targets whatever service is later handed to
     * inject, which need not be the one passed here.
     */
    public FcmMessagingServiceSubcomponentImpl(FcmMessagingService service) {

    }

    /**
     * The authentication manager is assigned before the intent processor. Both are resolved at
     * call time, so a service injected twice receives whatever the providers return on the second
     * call.
     */
    @Override
    public void inject(FcmMessagingService service) {
      service.mAuthenticationManager = authenticationManagerProvider.get();
      // The intent processor goes through the members-injector helper rather than a direct field
      // write. A change to how FcmMessagingService stores it must keep that helper's name and
      // signature.
      FcmMessagingService_MembersInjector.injectMIntentProcessor(service, intentProcessorProvider.get());
    }
  }

  public final class AuthenticatorServiceSubcomponentFactory implements BindingServiceModule_AuthenticatorService.AuthenticatorServiceSubcomponent.Factory {
    @Override
    public AndroidInjector<AuthenticatorService> create(AuthenticatorService service) {
      return new AuthenticatorServiceSubcomponentImpl(service);
    }
  }

  public final class AuthenticatorServiceSubcomponentImpl implements BindingServiceModule_AuthenticatorService.AuthenticatorServiceSubcomponent {
    public AuthenticatorServiceSubcomponentImpl(AuthenticatorService service) {

    }

    /**
     * Injects analytics, auth API, device id and the advertising-id stream. It sets no content
     * resolver or preferences, unlike the other services.
     */
    @Override
    public void inject(AuthenticatorService service) {
      service.mAnalyticsManager = analyticsManagerProvider.get();
      // The auth API is taken from a TaggedApiComponent fetched on this call. Whether that
      // component is shared with other injections depends on how taggedApiComponentProvider is
      // scoped.
      service.mAuthApi = Api1CompatModule_ProvidesAuthApiFactory.providesAuthApi(taggedApiComponentProvider.get());
      service.mDeviceId = deviceId.get();
      // The service gets an Observable, not a resolved id, so it must subscribe to obtain the
      // value.
      service.mAaid = aaidObservableProvider.get();
    }
  }

  public final class AlertsServiceSubcomponentFactory implements BindingServiceModule_AlertsService.AlertsServiceSubcomponent.Factory {
    @Override
    public AndroidInjector<AlertsService> create(AlertsService service) {
      return new AlertsServiceSubcomponentImpl(service);
    }
  }

  public final class AlertsServiceSubcomponentImpl implements BindingServiceModule_AlertsService.AlertsServiceSubcomponent {
    public AlertsServiceSubcomponentImpl(AlertsService service) {

    }

    /**
     * The first five assignments here repeat in the Announcements, Auth, Billing, Browse and
     * Conversation injectors. Only the API fields that follow them differ per service.
     */
    @Override
    public void inject(AlertsService service) {
      service.mContentResolver = contentResolverProvider.get();
      // taggedApi, sharedPreferencesFactory, messagesApi, storeApi and browseApi are static
      // helpers taking this component. They are reached through the qualified outer reference
      // because this inner class has no such methods of its own.
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = analyticsManagerProvider.get();
      service.mUserFactory = userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(service, crashLoggerProvider.get());
      // ConversationService receives its messages API the same way. A change to messagesApi
      // affects both services.
      service.mMessagesApi = DaggerApplicationComponentRelease.messagesApi(DaggerApplicationComponentRelease.this);
    }
  }

  public final class AnnouncementsServiceSubcomponentFactory implements BindingServiceModule_AnnouncementsService.AnnouncementsServiceSubcomponent.Factory {
    @Override
    public AndroidInjector<AnnouncementsService> create(AnnouncementsService service) {
      return new AnnouncementsServiceSubcomponentImpl(service);
    }
  }

  public final class AnnouncementsServiceSubcomponentImpl implements BindingServiceModule_AnnouncementsService.AnnouncementsServiceSubcomponent {
    public AnnouncementsServiceSubcomponentImpl(AnnouncementsService service) {

    }

    @Override
    public void inject(AnnouncementsService service) {
      service.mContentResolver = contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = analyticsManagerProvider.get();
      service.mUserFactory = userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(service, crashLoggerProvider.get());
      // The announcements API is built from the TaggedApiComponent rather than through a component
      // helper like taggedApi.
      service.mAnnouncementsApi = Api1CompatModule_ProvidesAnnouncementsApiFactory.providesAnnouncementsApi(taggedApiComponentProvider.get());
    }
  }

  public final class AuthServiceSubcomponentFactory implements BindingServiceModule_AuthService.AuthServiceSubcomponent.Factory {
    @Override
    public AndroidInjector<AuthService> create(AuthService service) {
      return new AuthServiceSubcomponentImpl(service);
    }
  }

  public final class AuthServiceSubcomponentImpl implements BindingServiceModule_AuthService.AuthServiceSubcomponent {
    public AuthServiceSubcomponentImpl(AuthService service) {

    }

    /**
     * AuthService has the widest set of dependencies of the service injectors. It needs the auth
     * API, the auth-agnostic API and its interceptor, device id, AppsFlyer id, the advertising-id
     * stream and the Firebase logger.
     */
    @Override
    public void inject(AuthService service) {
      service.mContentResolver = contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = analyticsManagerProvider.get();
      service.mUserFactory = userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(service, crashLoggerProvider.get());
      service.mAuthApi = Api1CompatModule_ProvidesAuthApiFactory.providesAuthApi(taggedApiComponentProvider.get());
      service.mAuthAgnosticApi = Api1CompatModule_ProvidesTaggedAuthAgnosticApiFactory.providesTaggedAuthAgnosticApi(taggedApiComponentProvider.get());
      service.mDeviceId = deviceId.get();
      // This must come from appsFlyerIdProvider and not from deviceId, since both are
      // Provider<String>.
      service.mAppsFlyerId = appsFlyerIdProvider.get();
      service.mAaidObservable = aaidObservableProvider.get();
      // Per its field name this is the interceptor paired with mAuthAgnosticApi, and it is
      // assigned after that API.
      service.mTaggedAuthAgnosticInterceptor = Api1CompatModule_ProvidesFactory.provides(taggedApiComponentProvider.get());
      service.mFirebaseLogger = firebaseLoggerProvider.get();
    }
  }

  public final class BillingServiceSubcomponentFactory implements BindingServiceModule_BillingService.BillingServiceSubcomponent.Factory {
    @Override
    public AndroidInjector<BillingService> create(BillingService service) {
      return new BillingServiceSubcomponentImpl(service);
    }
  }

  public final class BillingServiceSubcomponentImpl implements BindingServiceModule_BillingService.BillingServiceSubcomponent {
    public BillingServiceSubcomponentImpl(BillingService service) {

    }

    @Override
    public void inject(BillingService service) {
      service.mContentResolver = contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = analyticsManagerProvider.get();
      service.mUserFactory = userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(service, crashLoggerProvider.get());
      // BillingService is the only service here given the store API.
      service.mStoreApi = DaggerApplicationComponentRelease.storeApi(DaggerApplicationComponentRelease.this);
    }
  }

  public final class BrowseServiceSubcomponentFactory implements BindingServiceModule_BrowseService.BrowseServiceSubcomponent.Factory {
    @Override
    public AndroidInjector<BrowseService> create(BrowseService service) {
      return new BrowseServiceSubcomponentImpl(service);
    }
  }

  public final class BrowseServiceSubcomponentImpl implements BindingServiceModule_BrowseService.BrowseServiceSubcomponent {
    public BrowseServiceSubcomponentImpl(BrowseService service) {

    }

    @Override
    public void inject(BrowseService service) {
      service.mContentResolver = contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = analyticsManagerProvider.get();
      service.mUserFactory = userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(service, crashLoggerProvider.get());
      // BrowseService gets two browse-related APIs from different sources. The explore API comes
      // from the TaggedApiComponent and the browse API from a component helper.
      service.mExploreApi = Api1CompatModule_ProvidesExploreApiFactory.providesExploreApi(taggedApiComponentProvider.get());
      service.mBrowseApi = DaggerApplicationComponentRelease.browseApi(DaggerApplicationComponentRelease.this);
      service.mApiConverter = taggedApiConverterProvider.get();
      // Only BrowseService among the bound services receives the experiments manager.
      service.mExperimentsManager = experimentsManagerProvider.get();
    }
  }

  public final class ConversationServiceSubcomponentFactory implements BindingServiceModule_ConversationService.ConversationServiceSubcomponent.Factory {
    @Override
    public AndroidInjector<ConversationService> create(ConversationService service) {
      return new ConversationServiceSubcomponentImpl(service);
    }
  }

  /**
   * Entry point for building the component. Every call returns a new Builder.
   */
  public static ApplicationComponentRelease.Builder builder() {
    return new DaggerApplicationComponentRelease.Builder();
  }

  @Override
  public ActivityComponent.Builder activityComponentBuilder() {
    // Every call returns a new builder, so callers do not share builder state.
    return new ActivityComponentBuilder();
  }

  @Override
  public AnalyticsManager analyticsManager() {
    return analyticsManagerProvider.get();
  }

  @Override
  public Application application() {
    return application;
  }

  @Override
  public AuthenticationManager authManager() {
    return authenticationManagerProvider.get();
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public Executor executor() {
    return executorProvider.get();
  }

  @Override
  public ExperimentsManager experimentsManager() {
    return experimentsManagerProvider.get();
  }

  /**
   * Each call creates a new OkHttpClient for Glide rather than taking one from a provider. The
   * builder is null-checked before it is passed to Api1Module, so a null fails here with a clear
   * message.
   */
  @Override
  public void inject(GlideConfiguration target) {
    OkHttpClient.Builder clientBuilder = Api1ReleaseModule.provideHttpClientBuilder(contextProvider.get());
    Preconditions.checkNotNull(clientBuilder, "Cannot return null from a non-@Nullable @Provides method");
    OkHttpClient client = Api1Module.provideHttpClient(clientBuilder);
    Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    target.okHttpClient = client;
    // The disk cache, memory cache and bitmap pool come from providers. The memory cache and pool
    // use the same providers that inject(TaggedApplication) reads for mGlideMemoryCache and
    // mGlideBitmapPool.
    target.diskCache = taggedDiskCacheProvider.get();
    target.memoryCache = lruResourceCacheProvider.get();
    target.bitmapPool = lruBitmapPoolProvider.get();
  }

  @Override
  public MemoryCache objectCache() {
    return memoryCacheProvider.get();
  }

  @Override
  public PinchpointsSync pinchPointSync() {
    return pinchpointsSyncProvider.get();
  }

  @Override
  public Stickers stickers() {
    return stickersProvider.get();
  }

  @Override
  public StreamExperiments streamExperiments() {
    return streamExperimentsProvider.get();
  }

  @Override
  public UserComponentRelease.Builder userComponentBuilder() {
    // Returns a fresh builder on each call, unlike userFactory(), which takes its factory from a
    // provider.
    return new UserComponentReleaseBuilder();
  }

  @Override
  public UserComponent.Factory userFactory() {
    return userComponentFactoryProvider.get();
  }

  /**
   * Fills the application's injected fields and installs the dispatching injector that services
   * and the content provider use to find their subcomponent factories.
   */
  @Override
  public void inject(TaggedApplication application) {
    TaggedApplication_MembersInjector.injectMExperimentsManager(application, experimentsManagerProvider.get());
    TaggedApplication_MembersInjector.injectMActivityReference(application, activityReferenceProvider.get());
    TaggedApplication_MembersInjector.injectMSocketIoLifeCycle(application, socketIoLifeCycleProvider.get());
    // Service and content provider classes mapped to their subcomponent factories
    MapBuilder builder = MapBuilder.newMapBuilder(30);
    // Keys are the concrete classes being injected. A second put with the same key would replace
    // the earlier factory.
    builder.put(FcmMessagingService.class, fcmMessagingServiceSubcomponentFactoryProvider);
    builder.put(AuthenticatorService.class, authenticatorServiceFactoryProvider);
    builder.put(AlertsService.class, alertsServiceSubcomponentFactoryProvider);
    builder.put(AnnouncementsService.class, announcementsServiceSubcomponentFactoryProvider);
    builder.put(AuthService.class, authServiceSubcomponentFactoryProvider);
    builder.put(BillingService.class, billingServiceSubcomponentFactoryProvider);
    builder.put(BrowseService.class, browseServiceSubcomponentFactoryProvider);
    builder.put(ConversationService.class, conversationServiceSubcomponentFactoryProvider);
    builder.put(ExperimentsService.class, experimentsServiceSubcomponentFactoryProvider);
    builder.put(FriendRequestService.class, friendRequestServiceSubcomponentFactoryProvider);
    builder.put(FriendsService.class, friendsServiceSubcomponentFactoryProvider);
    builder.put(GiphyService.class, giphyServiceSubcomponentFactoryProvider);
    builder.put(LocationService.class, locationServiceSubcomponentFactoryProvider);
    builder.put(LuvService.class, luvServiceSubcomponentFactoryProvider);
    builder.put(LoggerService.class, loggerServiceSubcomponentFactoryProvider);
    builder.put(MeetmeService.class, meetmeServiceSubcomponentFactoryProvider);
    builder.put(MeetmeLocalService.class, meetmeLocalServiceSubcomponentFactoryProvider);
    builder.put(MessagesLocalService.class, messagesLocalServiceSubcomponentFactoryProvider);
    builder.put(MessagesService.class, messagesServiceSubcomponentFactoryProvider);
    builder.put(NewsfeedService.class, newsfeedServiceSubcomponentFactoryProvider);
    builder.put(PetsService.class, petsServiceSubcomponentFactoryProvider);
    builder.put(PhotoUploadService.class, photoUploadServiceSubcomponentFactoryProvider);
    builder.put(PhotosService.class, photosServiceSubcomponentFactoryProvider);
    builder.put(ReportService.class, reportServiceSubcomponentFactoryProvider);
    builder.put(ProfileService.class, profileServiceSubcomponentFactoryProvider);
    builder.put(StoreService.class, storeServiceSubcomponentFactoryProvider);
    builder.put(SettingsService.class, settingsServiceSubcomponentFactoryProvider);
    builder.put(StartupService.class, startupServiceSubcomponentFactoryProvider);
    builder.put(VipService.class, vipServiceSubcomponentFactoryProvider);
    builder.put(TaggedProvider.class, taggedProviderSubcomponentFactoryProvider);
    // With the 30 puts above, the map is never empty here. The unmodifiable wrapper keeps the
    // injector from altering the contributions.
    Map injectorFactories = builder.build();
    // No factories are registered by name, so lookups succeed only through the class keys above.
    Map injectorFactoriesByName = Collections.emptyMap();
    // The injector is installed before the Glide cache fields are set, but those fields do not
    // depend on it.
    TaggedApplication_MembersInjector.injectMAndroidInjector(application, DispatchingAndroidInjector_Factory.newInstance(injectorFactories, injectorFactoriesByName));
    TaggedApplication_MembersInjector.injectMGlideMemoryCache(application, lruResourceCacheProvider.get());
    TaggedApplication_MembersInjector.injectMGlideBitmapPool(application, lruBitmapPoolProvider.get());
  }

  @Override
  public void inject(AnalyticsAspect aspect) {
    // The member is set through its members-injector helper rather than by direct field
    // assignment.
    AnalyticsAspect_MembersInjector.injectMLoggers(aspect, eventLoggersProvider.get());
  }

  @Override
  public void inject(LocateMeView locateMeView) {
    locateMeView.locationRepository = locationRepositoryProvider.get();
    // Gets its PlacesApi the same way placesApi() does, with a fresh factory call on each
    // injection.
    locateMeView.placesApi = Api1CompatModule_ProvidesPlacesApiFactory.providesPlacesApi(taggedApiComponentProvider.get());
  }

  @Override
  public void inject(NewsfeedPostVideoView newsfeedPostVideoView) {
    // The three newsfeed post views receive only the authentication manager.
    newsfeedPostVideoView.authenticationManager = authenticationManagerProvider.get();
  }

  @Override
  public void inject(NewsfeedPostTextView newsfeedPostTextView) {
    newsfeedPostTextView.authenticationManager = authenticationManagerProvider.get();
  }

  @Override
  public void inject(NewsfeedPostImageCollectionView imageCollectionView) {
    imageCollectionView.authenticationManager = authenticationManagerProvider.get();
  }

  @Override
  public void inject(PromotionalBannerView promotionalBannerView) {
    // The banner view gets both stream experiments and analytics. ShelfDrawerProfileView below
    // gets only the experiments.
    promotionalBannerView.experiments = streamExperimentsProvider.get();
    promotionalBannerView.analyticsManager = analyticsManagerProvider.get();
  }

  @Override
  public void inject(ShelfDrawerProfileView shelfDrawerProfileView) {
    shelfDrawerProfileView.streamExperiments = streamExperimentsProvider.get();
  }

  /**
   * Subcomponent for TaggedProvider. It has no fields, and its constructor keeps no reference to
   * the instance it is given.
   */
  /**
   * Non-static so that inject can read the outer component's providers directly.
   */
  public final class TaggedProviderSubcomponentImpl
      implements BindingContentProviderModule_TaggedProvider.TaggedProviderSubcomponent {
    public TaggedProviderSubcomponentImpl(TaggedProvider instance) {
    }
  

    /**
     * A content provider can be created by the platform before Application.onCreate. This inject
     * therefore depends on authenticationManagerProvider and userComponentFactoryProvider already
     * being set when the provider asks for injection.
     */
    @Override
    public void inject(TaggedProvider provider) {
      provider.mAuthenticationManager = authenticationManagerProvider.get();
      provider.mUserFactory = userComponentFactoryProvider.get();
    }
  }


  public final class TaggedProviderSubcomponentFactory
      implements BindingContentProviderModule_TaggedProvider.TaggedProviderSubcomponent.Factory {
    public TaggedProviderSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<TaggedProvider> create(TaggedProvider seedInstance) {
      return new TaggedProviderSubcomponentImpl(seedInstance);
    }
  }

  public final class VipServiceSubcomponentImpl implements BindingServiceModule_VipService.VipServiceSubcomponent {
    public VipServiceSubcomponentImpl(VipService service) {
    }

    /**
     * Sets the five fields that every service in this component receives first, then the
     * VIP-specific ones.
     */
    @Override
    public void inject(VipService service) {
      TaggedService_MembersInjector.injectContentResolver(service, contentResolverProvider.get());
      // taggedApi and the other API helpers are static and take this component explicitly, so each
      // call resolves against this outer instance.
      TaggedService_MembersInjector.injectTaggedApi(service, DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this));
      TaggedService_MembersInjector.injectSharedPreferencesFactory(service, DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this));
      TaggedService_MembersInjector.injectAnalyticsManager(service, analyticsManagerProvider.get());
      TaggedService_MembersInjector.injectUserFactory(service, userComponentFactoryProvider.get());
      TaggedService_MembersInjector.injectCrashLogger(service, crashLoggerProvider.get());
      // The VIP API is derived from taggedApiComponentProvider on every inject rather than being
      // held as a field of its own.
      service.mVipApi = Api1CompatModule_ProvidesVipApiFactory.providesVipApi(taggedApiComponentProvider.get());
      service.mVipSync = vipSyncProvider.get();
    }
  }

  public final class VipServiceSubcomponentFactory
      implements BindingServiceModule_VipService.VipServiceSubcomponent.Factory {
    public VipServiceSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<VipService> create(VipService seedInstance) {
      return new VipServiceSubcomponentImpl(seedInstance);
    }
  }

  public final class StartupServiceSubcomponentImpl
      implements BindingServiceModule_StartupService.StartupServiceSubcomponent {
    public StartupServiceSubcomponentImpl(StartupService service) {
    }

    /**
     * Besides injecting StartupService itself, this builds its helper services with plain
     * constructors. Each helper receives the same fields that its own subcomponent's inject would
     * set. If a helper's inject gains or loses a field, the matching block here must change too.
     * Otherwise the copy held by StartupService ends up with that field still null.
     */
    @Override
    public void inject(StartupService service) {
      service.mContentResolver = contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = analyticsManagerProvider.get();
      service.mUserFactory = userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(service, crashLoggerProvider.get());
      // A fresh FriendsService for this StartupService only. It is never passed through a
      // subcomponent, so only the assignments below populate it.
      FriendsService friendsService = new FriendsService();
      friendsService.mContentResolver = contentResolverProvider.get();
      friendsService.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      friendsService.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      friendsService.mAnalyticsManager = analyticsManagerProvider.get();
      friendsService.mUserFactory = userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(friendsService, crashLoggerProvider.get());
      friendsService.mFriendsApi = DaggerApplicationComponentRelease.friendsApi(DaggerApplicationComponentRelease.this);
      service.mFriendsService = friendsService;
      // Must match the field list in PetsServiceSubcomponentImpl.inject.
      PetsService petsService = new PetsService();
      petsService.mContentResolver = contentResolverProvider.get();
      petsService.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      petsService.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      petsService.mAnalyticsManager = analyticsManagerProvider.get();
      petsService.mUserFactory = userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(petsService, crashLoggerProvider.get());
      petsService.mPetsApi = Api1CompatModule_ProvidesPetsApiFactory.providesPetsApi(taggedApiComponentProvider.get());
      petsService.mApiConverter = taggedApiConverterProvider.get();
      petsService.mCleverTapTracker = cleverTapTrackerProvider.get();
      service.mPetsService = petsService;
      // Must match the field list in SettingsServiceSubcomponentImpl.inject.
      SettingsService settingsService = new SettingsService();
      TaggedService_MembersInjector.injectContentResolver(settingsService, contentResolverProvider.get());
      TaggedService_MembersInjector.injectTaggedApi(settingsService, DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this));
      TaggedService_MembersInjector.injectSharedPreferencesFactory(settingsService, DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this));
      TaggedService_MembersInjector.injectAnalyticsManager(settingsService, analyticsManagerProvider.get());
      TaggedService_MembersInjector.injectUserFactory(settingsService, userComponentFactoryProvider.get());
      TaggedService_MembersInjector.injectCrashLogger(settingsService, crashLoggerProvider.get());
      settingsService.mAccountApi = DaggerApplicationComponentRelease.accountApi(DaggerApplicationComponentRelease.this);
      settingsService.mIabUsPrivacyStorage = iabUsPrivacyStorageProvider.get();
      settingsService.mCcpaApplicabilityChecked = ccpaApplicabilityCheckedProvider.get();
      service.mSettingsService = settingsService;
      // Must match the field list in ProfileServiceSubcomponentImpl.inject.
      ProfileService profileService = new ProfileService();
      profileService.mContentResolver = contentResolverProvider.get();
      profileService.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      profileService.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      profileService.mAnalyticsManager = analyticsManagerProvider.get();
      profileService.mUserFactory = userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(profileService, crashLoggerProvider.get());
      profileService.mProfileApi = DaggerApplicationComponentRelease.profileApi(DaggerApplicationComponentRelease.this);
      profileService.mUserApi = userApiProvider.get();
      profileService.mStreamerApi = Api1CompatModule_ProvidesStreamerApiFactory.providesStreamerApi(taggedApiComponentProvider.get());
      profileService.mBatchFactory = batchCallFactoryProvider.get();
      service.mProfileService = profileService;
      // BrowseService has no subcomponent in this component, so this block is the only place its
      // fields are set.
      BrowseService browseService = new BrowseService();
      browseService.mContentResolver = contentResolverProvider.get();
      browseService.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      browseService.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      browseService.mAnalyticsManager = analyticsManagerProvider.get();
      browseService.mUserFactory = userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(browseService, crashLoggerProvider.get());
      browseService.mExploreApi = Api1CompatModule_ProvidesExploreApiFactory.providesExploreApi(taggedApiComponentProvider.get());
      browseService.mBrowseApi = DaggerApplicationComponentRelease.browseApi(DaggerApplicationComponentRelease.this);
      browseService.mApiConverter = taggedApiConverterProvider.get();
      browseService.mExperimentsManager = experimentsManagerProvider.get();
      service.mBrowseService = browseService;
      // StartupService's own remaining fields are set only after all five helpers are attached.
      // Each line still depends only on the component's providers, so the order is not required
      // for correctness.
      service.mPinchpointsSync = pinchpointsSyncProvider.get();
      service.mPhotosApi = DaggerApplicationComponentRelease.photosApi(DaggerApplicationComponentRelease.this);
      service.mApiConverter = taggedApiConverterProvider.get();
      // Reads the deviceId binding, not stringProvider.
      service.mDeviceAppId = deviceId.get();
    }
  }

  public final class StartupServiceSubcomponentFactory
      implements BindingServiceModule_StartupService.StartupServiceSubcomponent.Factory {
    public StartupServiceSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<StartupService> create(StartupService seedInstance) {
      return new StartupServiceSubcomponentImpl(seedInstance);
    }
  }

  public final class SettingsServiceSubcomponentImpl
      implements BindingServiceModule_SettingsService.SettingsServiceSubcomponent {
    public SettingsServiceSubcomponentImpl(SettingsService service) {
    }

    /**
     * Base service fields plus the account API.
     */
    @Override
    public void inject(SettingsService service) {
      TaggedService_MembersInjector.injectContentResolver(service, contentResolverProvider.get());
      TaggedService_MembersInjector.injectTaggedApi(service, DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this));
      TaggedService_MembersInjector.injectSharedPreferencesFactory(service, DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this));
      TaggedService_MembersInjector.injectAnalyticsManager(service, analyticsManagerProvider.get());
      TaggedService_MembersInjector.injectUserFactory(service, userComponentFactoryProvider.get());
      TaggedService_MembersInjector.injectCrashLogger(service, crashLoggerProvider.get());
      service.mAccountApi = DaggerApplicationComponentRelease.accountApi(DaggerApplicationComponentRelease.this);
      service.mIabUsPrivacyStorage = iabUsPrivacyStorageProvider.get();
      service.mCcpaApplicabilityChecked = ccpaApplicabilityCheckedProvider.get();
    }
  }

  public final class SettingsServiceSubcomponentFactory
      implements BindingServiceModule_SettingsService.SettingsServiceSubcomponent.Factory {
    public SettingsServiceSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<SettingsService> create(SettingsService seedInstance) {
      return new SettingsServiceSubcomponentImpl(seedInstance);
    }
  }

  public final class StoreServiceSubcomponentImpl
      implements BindingServiceModule_StoreService.StoreServiceSubcomponent {
    public StoreServiceSubcomponentImpl(StoreService service) {
    }

    /**
     * Base service fields plus the store API.
     */
    @Override
    public void inject(StoreService service) {
      service.mContentResolver = contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = analyticsManagerProvider.get();
      service.mUserFactory = userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(service, crashLoggerProvider.get());
      service.mStoreApi = DaggerApplicationComponentRelease.storeApi(DaggerApplicationComponentRelease.this);
    }
  }

  public final class StoreServiceSubcomponentFactory
      implements BindingServiceModule_StoreService.StoreServiceSubcomponent.Factory {
    public StoreServiceSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<StoreService> create(StoreService seedInstance) {
      return new StoreServiceSubcomponentImpl(seedInstance);
    }
  }

  public final class ProfileServiceSubcomponentImpl
      implements BindingServiceModule_ProfileService.ProfileServiceSubcomponent {
    public ProfileServiceSubcomponentImpl(ProfileService service) {
    }

    /**
     * Base service fields plus the profile, user, streamer and batch-call dependencies. The same
     * set is repeated for the ProfileService that StartupService builds.
     */
    @Override
    public void inject(ProfileService service) {
      service.mContentResolver = contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = analyticsManagerProvider.get();
      service.mUserFactory = userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(service, crashLoggerProvider.get());
      service.mProfileApi = DaggerApplicationComponentRelease.profileApi(DaggerApplicationComponentRelease.this);
      service.mUserApi = userApiProvider.get();
      service.mStreamerApi = Api1CompatModule_ProvidesStreamerApiFactory.providesStreamerApi(taggedApiComponentProvider.get());
      service.mBatchFactory = batchCallFactoryProvider.get();
    }
  }

  public final class ProfileServiceSubcomponentFactory
      implements BindingServiceModule_ProfileService.ProfileServiceSubcomponent.Factory {
    public ProfileServiceSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<ProfileService> create(ProfileService seedInstance) {
      return new ProfileServiceSubcomponentImpl(seedInstance);
    }
  }

  /**
   * ReportService combines the account and profile APIs with the user API and batch factory.
   * Unlike ProfileService, it gets no streamer API.
   */
  public final class ReportServiceSubcomponentImpl
      implements BindingServiceModule_ReportService.ReportServiceSubcomponent {
    public ReportServiceSubcomponentImpl(ReportService service) {
    }

    @Override
    public void inject(ReportService service) {
      service.mContentResolver = contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = analyticsManagerProvider.get();
      service.mUserFactory = userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(service, crashLoggerProvider.get());
      service.mAccountApi = DaggerApplicationComponentRelease.accountApi(DaggerApplicationComponentRelease.this);
      service.mProfileApi = DaggerApplicationComponentRelease.profileApi(DaggerApplicationComponentRelease.this);
      service.mUserApi = userApiProvider.get();
      service.mBatchFactory = batchCallFactoryProvider.get();
    }
  }

  public final class ReportServiceSubcomponentFactory
      implements BindingServiceModule_ReportService.ReportServiceSubcomponent.Factory {
    public ReportServiceSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<ReportService> create(ReportService seedInstance) {
      return new ReportServiceSubcomponentImpl(seedInstance);
    }
  }

  public final class PhotosServiceSubcomponentImpl
      implements BindingServiceModule_PhotosService.PhotosServiceSubcomponent {
    public PhotosServiceSubcomponentImpl(PhotosService service) {
    }

    /**
     * Photo listing needs pinchpoints sync and the profile-side APIs in addition to the photos
     * API.
     */
    @Override
    public void inject(PhotosService service) {
      service.mContentResolver = contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = analyticsManagerProvider.get();
      service.mUserFactory = userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(service, crashLoggerProvider.get());
      service.mPhotosApi = DaggerApplicationComponentRelease.photosApi(DaggerApplicationComponentRelease.this);
      service.mPinchpointsSync = pinchpointsSyncProvider.get();
      service.mProfileApi = DaggerApplicationComponentRelease.profileApi(DaggerApplicationComponentRelease.this);
      service.mUserApi = userApiProvider.get();
      service.mBatchFactory = batchCallFactoryProvider.get();
    }
  }

  public final class PhotosServiceSubcomponentFactory
      implements BindingServiceModule_PhotosService.PhotosServiceSubcomponent.Factory {
    public PhotosServiceSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<PhotosService> create(PhotosService seedInstance) {
      return new PhotosServiceSubcomponentImpl(seedInstance);
    }
  }

  public final class PhotoUploadServiceSubcomponentImpl
      implements BindingServiceModule_PhotoUploadService.PhotoUploadServiceSubcomponent {
    public PhotoUploadServiceSubcomponentImpl(PhotoUploadService service) {
    }

    /**
     * This has the widest field set of any service here: upload manager, image loader, and three
     * analytics loggers (registration flow, Adjust, CleverTap) on top of the photo and profile
     * APIs.
     */
    @Override
    public void inject(PhotoUploadService service) {
      service.mContentResolver = contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = analyticsManagerProvider.get();
      service.mUserFactory = userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(service, crashLoggerProvider.get());
      service.mPhotosApi = DaggerApplicationComponentRelease.photosApi(DaggerApplicationComponentRelease.this);
      service.mUploadManager = uploadManager.get();
      service.mPinchpointsSync = pinchpointsSyncProvider.get();
      // The image loader comes from a static helper on the component, not from a stored provider,
      // so it is resolved on each inject.
      service.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
      service.mProfileApi = DaggerApplicationComponentRelease.profileApi(DaggerApplicationComponentRelease.this);
      service.mUserApi = userApiProvider.get();
      service.mBatchFactory = batchCallFactoryProvider.get();
      service.mRegFlowLogger = regFlowLoggerProvider.get();
      service.mAdjustLogger = adjustLoggerProvider.get();
      service.mCleverTapTracker = cleverTapTrackerProvider.get();
    }
  }

  public final class PhotoUploadServiceSubcomponentFactory
      implements BindingServiceModule_PhotoUploadService.PhotoUploadServiceSubcomponent.Factory {
    public PhotoUploadServiceSubcomponentFactory() {
    }

    @Override
    public AndroidInjector<PhotoUploadService> create(PhotoUploadService seedInstance) {
      return new PhotoUploadServiceSubcomponentImpl(seedInstance);
    }
  }

  public final class PetsServiceSubcomponentImpl implements BindingServiceModule_PetsService.PetsServiceSubcomponent {
    public PetsServiceSubcomponentImpl(PetsService service) {
    }

    /**
     * Must stay in step with the PetsService block in StartupServiceSubcomponentImpl.inject, which
     * sets the same fields on its own instance.
     */
    @Override
    public void inject(PetsService service) {
      service.mContentResolver = contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = analyticsManagerProvider.get();
      service.mUserFactory = userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(service, crashLoggerProvider.get());
      service.mPetsApi = Api1CompatModule_ProvidesPetsApiFactory.providesPetsApi(taggedApiComponentProvider.get());
      service.mApiConverter = taggedApiConverterProvider.get();
      service.mCleverTapTracker = cleverTapTrackerProvider.get();
    }
  }

  public final class PetsServiceSubcomponentFactory
      implements BindingServiceModule_PetsService.PetsServiceSubcomponent.Factory {
    public PetsServiceSubcomponentFactory() {
    }
  

    /**
     * dagger.android calls create() with the service and then inject() with the same service on
     * the returned injector.
     */
    @Override
    public AndroidInjector<PetsService> create(PetsService service) {
      return new PetsServiceSubcomponentImpl(service);
    }
  }


  public final class NewsfeedServiceSubcomponentImpl
      implements BindingServiceModule_NewsfeedService.NewsfeedServiceSubcomponent {
    /**
     * The constructor ignores its argument and keeps no reference to it. inject() fills whatever
     * instance it is passed.
     */
    public NewsfeedServiceSubcomponentImpl(NewsfeedService service) {
    }

    @Override
    public void inject(NewsfeedService service) {
      // These five TaggedService fields are filled the same way, in the same order, in every
      // inject() below. A new field on TaggedService has to be added to each inject() by hand, or
      // that service keeps it null.
      service.mContentResolver = DaggerApplicationComponentRelease.this.contentResolverProvider.get();
      // Static helpers such as taggedApi, messagesApi and profileApi take the component instance
      // explicitly, since they are called from inner-class code.
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      // Each inject() call runs get() again. Whether two services end up sharing an instance
      // depends on the scope of each provider, not on this code.
      service.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
      service.mUserFactory = DaggerApplicationComponentRelease.this.userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(service, DaggerApplicationComponentRelease.this.crashLoggerProvider.get());
      // taggedApiComponentProvider.get() is called on every inject(), and the API is derived from
      // the component it returns. Meetme, Luv and Experiments services obtain their APIs the same
      // way.
      service.mNewsfeedApi = Api1CompatModule_ProvidesNewsfeedApiFactory.providesNewsfeedApi(DaggerApplicationComponentRelease.this.taggedApiComponentProvider.get());
      service.mApiConverter = DaggerApplicationComponentRelease.this.taggedApiConverterProvider.get();
    }
  }

  public final class NewsfeedServiceSubcomponentFactory
      implements BindingServiceModule_NewsfeedService.NewsfeedServiceSubcomponent.Factory {
    /**
     * One factory instance can serve any number of services. Each create() returns a new injector
     * bound to this component.
     */
    public NewsfeedServiceSubcomponentFactory() {}

    @Override
    public AndroidInjector<NewsfeedService> create(NewsfeedService instance)  {
      return new NewsfeedServiceSubcomponentImpl(instance);
    }
  }

  public final class MessagesServiceSubcomponentImpl
      implements BindingServiceModule_MessagesService.MessagesServiceSubcomponent {
    public MessagesServiceSubcomponentImpl(MessagesService service) {
    }

    @Override
    public void inject(MessagesService service) {
      service.mContentResolver = DaggerApplicationComponentRelease.this.contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
      service.mUserFactory = DaggerApplicationComponentRelease.this.userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(service, DaggerApplicationComponentRelease.this.crashLoggerProvider.get());
      // MessagesService needs network access, image loading, the message cache and the profile API
      // on top of the base fields.
      service.mMessagesApi = DaggerApplicationComponentRelease.messagesApi(DaggerApplicationComponentRelease.this);
      service.mApiConverter = DaggerApplicationComponentRelease.this.taggedApiConverterProvider.get();
      service.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
      service.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
      service.mMessageLruCache = DaggerApplicationComponentRelease.this.messageLruCacheProvider.get();
      service.mProfileApi = DaggerApplicationComponentRelease.profileApi(DaggerApplicationComponentRelease.this);
    }
  }

  public final class MessagesServiceSubcomponentFactory
      implements BindingServiceModule_MessagesService.MessagesServiceSubcomponent.Factory {
    public MessagesServiceSubcomponentFactory() {}

    @Override
    public AndroidInjector<MessagesService> create(MessagesService instance)  {
      return new MessagesServiceSubcomponentImpl(instance);
    }
  }

  public final class MessagesLocalServiceSubcomponentImpl
      implements BindingServiceModule_MessagesLocalService.MessagesLocalServiceSubcomponent {
    public MessagesLocalServiceSubcomponentImpl(MessagesLocalService service) {
    }

    @Override
    public void inject(MessagesLocalService messagesLocalService) {
      // Assignments go through a TaggedService variable because this service receives only the
      // base fields.
      TaggedService service = messagesLocalService;
      TaggedService_MembersInjector.injectContentResolver(service, DaggerApplicationComponentRelease.this.contentResolverProvider.get());
      TaggedService_MembersInjector.injectTaggedApi(service, DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this));
      TaggedService_MembersInjector.injectSharedPreferencesFactory(service, DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this));
      TaggedService_MembersInjector.injectAnalyticsManager(service, DaggerApplicationComponentRelease.this.analyticsManagerProvider.get());
      TaggedService_MembersInjector.injectUserFactory(service, DaggerApplicationComponentRelease.this.userComponentFactoryProvider.get());
      TaggedService_MembersInjector.injectCrashLogger(service, DaggerApplicationComponentRelease.this.crashLoggerProvider.get());
    }
  }

  public final class MessagesLocalServiceSubcomponentFactory
      implements BindingServiceModule_MessagesLocalService.MessagesLocalServiceSubcomponent.Factory {
    public MessagesLocalServiceSubcomponentFactory() {}

    @Override
    public AndroidInjector<MessagesLocalService> create(MessagesLocalService instance)  {
      return new MessagesLocalServiceSubcomponentImpl(instance);
    }
  }

  public final class MeetmeLocalServiceSubcomponentImpl
      implements BindingServiceModule_MeetmeLocalService.MeetmeLocalServiceSubcomponent {
    public MeetmeLocalServiceSubcomponentImpl(MeetmeLocalService service) {
    }

    @Override
    public void inject(MeetmeLocalService meetmeLocalService) {
      // As with MessagesLocalService, only the base TaggedService fields are filled.
      TaggedService service = meetmeLocalService;
      TaggedService_MembersInjector.injectContentResolver(service, DaggerApplicationComponentRelease.this.contentResolverProvider.get());
      TaggedService_MembersInjector.injectTaggedApi(service, DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this));
      TaggedService_MembersInjector.injectSharedPreferencesFactory(service, DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this));
      TaggedService_MembersInjector.injectAnalyticsManager(service, DaggerApplicationComponentRelease.this.analyticsManagerProvider.get());
      TaggedService_MembersInjector.injectUserFactory(service, DaggerApplicationComponentRelease.this.userComponentFactoryProvider.get());
      TaggedService_MembersInjector.injectCrashLogger(service, DaggerApplicationComponentRelease.this.crashLoggerProvider.get());
    }
  }

  public final class MeetmeLocalServiceSubcomponentFactory
      implements BindingServiceModule_MeetmeLocalService.MeetmeLocalServiceSubcomponent.Factory {
    public MeetmeLocalServiceSubcomponentFactory() {}

    @Override
    public AndroidInjector<MeetmeLocalService> create(MeetmeLocalService instance)  {
      return new MeetmeLocalServiceSubcomponentImpl(instance);
    }
  }

  public final class MeetmeServiceSubcomponentImpl
      implements BindingServiceModule_MeetmeService.MeetmeServiceSubcomponent {
    public MeetmeServiceSubcomponentImpl(MeetmeService service) {
    }

    @Override
    public void inject(MeetmeService service) {
      service.mContentResolver = DaggerApplicationComponentRelease.this.contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
      service.mUserFactory = DaggerApplicationComponentRelease.this.userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(service, DaggerApplicationComponentRelease.this.crashLoggerProvider.get());
      // MeetmeService also receives the messages API and the AppsFlyer logger in addition to the
      // meet-me API.
      service.mMeetMeApi = Api1CompatModule_ProvidesMeetMeApiFactory.providesMeetMeApi(DaggerApplicationComponentRelease.this.taggedApiComponentProvider.get());
      service.mMessagesApi = DaggerApplicationComponentRelease.messagesApi(DaggerApplicationComponentRelease.this);
      service.mAppsFlyerLogger = DaggerApplicationComponentRelease.this.appsFlyerLoggerProvider.get();
    }
  }

  public final class MeetmeServiceSubcomponentFactory
      implements BindingServiceModule_MeetmeService.MeetmeServiceSubcomponent.Factory {
    public MeetmeServiceSubcomponentFactory() {}

    @Override
    public AndroidInjector<MeetmeService> create(MeetmeService instance)  {
      return new MeetmeServiceSubcomponentImpl(instance);
    }
  }

  public final class LoggerServiceSubcomponentImpl
      implements BindingServiceModule_LoggerService.LoggerServiceSubcomponent {
    public LoggerServiceSubcomponentImpl(LoggerService service) {
    }

    @Override
    public void inject(LoggerService service) {
      service.mContentResolver = DaggerApplicationComponentRelease.this.contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
      service.mUserFactory = DaggerApplicationComponentRelease.this.userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(service, DaggerApplicationComponentRelease.this.crashLoggerProvider.get());
      // mLogFile, mNetworkManager and mTaggedLogCache are filled after the base fields.
      // LoggerService is the only service given the log queue and the log cache.
      service.mLogFile = DaggerApplicationComponentRelease.this.logEntryQueue.get();
      service.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
      service.mTaggedLogCache = DaggerApplicationComponentRelease.this.taggedLogCacheProvider.get();
    }
  }

  public final class LoggerServiceSubcomponentFactory
      implements BindingServiceModule_LoggerService.LoggerServiceSubcomponent.Factory {
    public LoggerServiceSubcomponentFactory() {}

    @Override
    public AndroidInjector<LoggerService> create(LoggerService instance)  {
      return new LoggerServiceSubcomponentImpl(instance);
    }
  }

  public final class LuvServiceSubcomponentImpl
      implements BindingServiceModule_LuvService.LuvServiceSubcomponent {
    public LuvServiceSubcomponentImpl(LuvService service) {
    }

    @Override
    public void inject(LuvService service) {
      service.mContentResolver = DaggerApplicationComponentRelease.this.contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
      service.mUserFactory = DaggerApplicationComponentRelease.this.userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(service, DaggerApplicationComponentRelease.this.crashLoggerProvider.get());
      service.mLuvApi = Api1CompatModule_ProvidesLuvApiFactory.providesLuvApi(DaggerApplicationComponentRelease.this.taggedApiComponentProvider.get());
    }
  }

  public final class LuvServiceSubcomponentFactory
      implements BindingServiceModule_LuvService.LuvServiceSubcomponent.Factory {
    public LuvServiceSubcomponentFactory() {}

    @Override
    public AndroidInjector<LuvService> create(LuvService instance)  {
      return new LuvServiceSubcomponentImpl(instance);
    }
  }

  public final class LocationServiceSubcomponentImpl
      implements BindingServiceModule_LocationService.LocationServiceSubcomponent {
    public LocationServiceSubcomponentImpl(LocationService service) {
    }

    @Override
    public void inject(LocationService service) {
      service.mContentResolver = DaggerApplicationComponentRelease.this.contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
      service.mUserFactory = DaggerApplicationComponentRelease.this.userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(service, DaggerApplicationComponentRelease.this.crashLoggerProvider.get());
      // placesApi is reached through a static helper with the component passed in, in the same way
      // as taggedApi.
      service.mPlacesApi = DaggerApplicationComponentRelease.placesApi(DaggerApplicationComponentRelease.this);
    }
  }

  public final class LocationServiceSubcomponentFactory
      implements BindingServiceModule_LocationService.LocationServiceSubcomponent.Factory {
    public LocationServiceSubcomponentFactory() {}

    @Override
    public AndroidInjector<LocationService> create(LocationService instance)  {
      return new LocationServiceSubcomponentImpl(instance);
    }
  }

  public final class GiphyServiceSubcomponentImpl
      implements BindingServiceModule_GiphyService.GiphyServiceSubcomponent {
    public GiphyServiceSubcomponentImpl(GiphyService service) {
    }

    @Override
    public void inject(GiphyService service) {
      service.mContentResolver = DaggerApplicationComponentRelease.this.contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
      service.mUserFactory = DaggerApplicationComponentRelease.this.userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(service, DaggerApplicationComponentRelease.this.crashLoggerProvider.get());
      // The Giphy API comes straight from its provider, not from taggedApiComponentProvider.
      service.mGiphyApi = DaggerApplicationComponentRelease.this.giphyApiProvider.get();
    }
  }

  public final class GiphyServiceSubcomponentFactory
      implements BindingServiceModule_GiphyService.GiphyServiceSubcomponent.Factory {
    public GiphyServiceSubcomponentFactory() {}

    @Override
    public AndroidInjector<GiphyService> create(GiphyService instance)  {
      return new GiphyServiceSubcomponentImpl(instance);
    }
  }

  public final class FriendsServiceSubcomponentImpl
      implements BindingServiceModule_FriendsService.FriendsServiceSubcomponent {
    public FriendsServiceSubcomponentImpl(FriendsService service) {
    }

    @Override
    public void inject(FriendsService service) {
      service.mContentResolver = DaggerApplicationComponentRelease.this.contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
      service.mUserFactory = DaggerApplicationComponentRelease.this.userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(service, DaggerApplicationComponentRelease.this.crashLoggerProvider.get());
      // FriendsService and FriendRequestService both take friendsApi from the same helper.
      service.mFriendsApi = DaggerApplicationComponentRelease.friendsApi(DaggerApplicationComponentRelease.this);
    }
  }

  public final class FriendsServiceSubcomponentFactory
      implements BindingServiceModule_FriendsService.FriendsServiceSubcomponent.Factory {
    public FriendsServiceSubcomponentFactory() {}

    @Override
    public AndroidInjector<FriendsService> create(FriendsService instance)  {
      return new FriendsServiceSubcomponentImpl(instance);
    }
  }

  public final class FriendRequestServiceSubcomponentImpl
      implements BindingServiceModule_FriendRequestService.FriendRequestServiceSubcomponent {
    public FriendRequestServiceSubcomponentImpl(FriendRequestService service) {
    }

    @Override
    public void inject(FriendRequestService service) {
      service.mContentResolver = DaggerApplicationComponentRelease.this.contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
      service.mUserFactory = DaggerApplicationComponentRelease.this.userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(service, DaggerApplicationComponentRelease.this.crashLoggerProvider.get());
      // FriendRequestService has the widest set of dependencies among these services: the friends,
      // profile, messages and user APIs plus a batch call factory.
      service.mFriendsApi = DaggerApplicationComponentRelease.friendsApi(DaggerApplicationComponentRelease.this);
      service.mProfileApi = DaggerApplicationComponentRelease.profileApi(DaggerApplicationComponentRelease.this);
      service.mMessagesApi = DaggerApplicationComponentRelease.messagesApi(DaggerApplicationComponentRelease.this);
      service.mUserApi = DaggerApplicationComponentRelease.this.userApiProvider.get();
      // BatchCall.Factory comes from its own provider. It is injected only into
      // FriendRequestService.
      service.mBatchFactory = DaggerApplicationComponentRelease.this.batchCallFactoryProvider.get();
    }
  }

  public final class FriendRequestServiceSubcomponentFactory
      implements BindingServiceModule_FriendRequestService.FriendRequestServiceSubcomponent.Factory {
    public FriendRequestServiceSubcomponentFactory() {}

    @Override
    public AndroidInjector<FriendRequestService> create(FriendRequestService instance)  {
      return new FriendRequestServiceSubcomponentImpl(instance);
    }
  }

  public final class ExperimentsServiceSubcomponentImpl
      implements BindingServiceModule_ExperimentsService.ExperimentsServiceSubcomponent {
    public ExperimentsServiceSubcomponentImpl(ExperimentsService service) {
    }

    @Override
    public void inject(ExperimentsService service) {
      service.mContentResolver = DaggerApplicationComponentRelease.this.contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
      service.mUserFactory = DaggerApplicationComponentRelease.this.userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(service, DaggerApplicationComponentRelease.this.crashLoggerProvider.get());
      // The experiments source manager, the experiments API and the device id are all filled on
      // the same inject() call.
      service.mSourceManager = DaggerApplicationComponentRelease.this.experimentsSourceManagerProvider.get();
      service.mExperimentsApi = Api1CompatModule_ProvidesExperimentsApiFactory.providesExperimentsApi(DaggerApplicationComponentRelease.this.taggedApiComponentProvider.get());
      // Filled from deviceId, not stringProvider, even though both provide a String.
      service.mAppDeviceId = DaggerApplicationComponentRelease.this.deviceId.get();
    }
  }

  public final class ExperimentsServiceSubcomponentFactory
      implements BindingServiceModule_ExperimentsService.ExperimentsServiceSubcomponent.Factory {
    public ExperimentsServiceSubcomponentFactory() {}

    @Override
    public AndroidInjector<ExperimentsService> create(ExperimentsService instance)  {
      return new ExperimentsServiceSubcomponentImpl(instance);
    }
  }

  public final class ConversationServiceSubcomponentImpl
      implements BindingServiceModule_ConversationService.ConversationServiceSubcomponent {
    public ConversationServiceSubcomponentImpl(ConversationService service) {
    }
  

    @Override
    public void inject(ConversationService service) {
      service.mContentResolver = contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = analyticsManagerProvider.get();
      service.mUserFactory = userComponentFactoryProvider.get();
      TaggedService_MembersInjector.injectCrashLogger(service, crashLoggerProvider.get());
      service.mMessagesApi = DaggerApplicationComponentRelease.messagesApi(DaggerApplicationComponentRelease.this);
    }
  }


  /**
   * Per-user graph. It holds its own provider fields, separate from the application-level ones
   * above, so per-user objects are not shared through the outer component.
   */
  /**
   * Non-static inner class. Each user component holds a reference to the outer component and reads
   * its providers through DaggerApplicationComponentRelease.this. It cannot outlive the outer
   * component, and every account's component shares the same application-level providers.
   */
  /**
   * This is the per-account graph, nested in the application component so it can read app-wide
   * providers through DaggerApplicationComponentRelease.this. Its provider fields belong to this
   * instance, so two user components never share them.
   */
  /**
   * Per-account graph nested in the application graph. It reaches application providers through
   * DaggerApplicationComponentRelease.this, so it cannot outlive or move to another application
   * graph.
   */
    /**
     * Holds the providers tied to one account. accountId is final, so switching accounts requires
     * a new user component rather than changing this one.
     */
  /**
   * User-level component. Being a non-static inner class, it can read the application-level
   * providers through DaggerApplicationComponentRelease.this, and every activity or fragment
   * component made from it shares those same application providers.
   */
  /**
   * There is one instance per account. accountId is final, so a different account needs a new
   * UserComponentReleaseImpl rather than a reassigned field.
   */
  /**
   * This is an inner, non-static class. A user component can only exist inside an application
   * component instance and reaches application-wide providers through
   * DaggerApplicationComponentRelease.this.
   */
    /**
     * Per-account graph. It is an inner class, so it reaches the application graph through
     * DaggerApplicationComponentRelease.this, and anything built here is tied to one account and
     * one application graph.
     */
  /**
   * This is a per-user scope. Its providers are distinct from the application-wide ones, and code
   * in nested classes reaches them through UserComponentReleaseImpl.this.
   */
  /**
   * Holds per-account bindings. accountId is set once, and the providers below supply that
   * account's data, preferences, economy and ad objects to the nested activity and fragment
   * components.
   */
    /**
     * Holds the bindings tied to one signed-in account, keyed by accountId. Because it is a
     * non-static inner class, each instance belongs to one DaggerApplicationComponentRelease and
     * reads that parent's providers. Application-level objects are therefore shared by every user
     * component made from the same root.
     */
  /**
   * This is the per-account scope. accountId is fixed when the instance is built and is given to
   * fragments as a plain value, not through accountIdProvider.
   */
    /**
     * User-scoped component tied to one account id. It holds a reference to the application
     * component through its enclosing instance.
     */
  /**
   * One instance per signed-in account. Every binding reached through this class belongs to the
   * account in accountId, so fragments injected here never see another user's preferences,
   * repositories or ad settings.
   */
    /**
     * Component for one signed-in account. Every binding reached through it, such as preferences,
     * repositories and economy, is tied to this accountId rather than to the application.
     */
  /**
   * User scope. One instance serves one account, and its providers are shared by every activity
   * and fragment component created under it.
   */
  /**
   * One instance per signed-in account. Its providers hold values tied to accountId, so they must
   * not be reused after a switch to another account.
   */
  /**
   * Per-user subcomponent created with an account id. As a non-static inner class it keeps a
   * reference to the application component and reaches application-wide providers through
   * DaggerApplicationComponentRelease.this. Providers declared here live as long as this instance.
   */
    /**
     * Per-account scope. The accountId is fixed when the instance is built and does not change for
     * its lifetime, so a different account needs a new instance.
     */
  /**
   * This is the child component for one account. As a non-static inner class it keeps a reference
   * to the application component it was created from, and it reads every app-wide provider through
   * that reference. Its own providers supply the user-level objects, such as the contract facade,
   * FCM manager and ad settings.
   */
  /**
   * Per-account scope, with accountId fixed at construction. Activity injection reaches these
   * providers through UserComponentReleaseImpl.this. So every activity injected beneath one
   * instance gets this instance's objects, never those of another account's component.
   */
	/**
	 * Graph scoped to one signed-in account. As a non-static inner class it keeps the application
	 * component reachable and reads its providers directly.
	 */
  /**
   * Built around one accountId. Its providers hold account-bound bindings (preferences, FCM,
   * economy, repos). As an inner class it reads application bindings through
   * DaggerApplicationComponentRelease.this.
   */
  /**
   * Per-user scope, created once a user id is known. Every binding here can also reach the
   * application-level providers through the enclosing instance.
   */
  public final class UserComponentReleaseImpl implements UserComponentRelease {
    /**
     * This is final, so an instance stays bound to one account id. Another account needs a new
     * instance.
     */
    /**
     * Every object built below that takes an account id gets this value. Fragments injected from
     * one instance therefore all share the same account.
     */
    /**
     * Fixed when this component is built. Every component nested below reads this same value, so
     * switching to another account needs a new UserComponentReleaseImpl rather than a change here.
     */
    /**
     * This is the account id this user scope was created for. Fragments copy it directly into
     * mAccountId.
     */
    /**
     * The account id is stored both as this final value and behind accountIdProvider. The inject
     * methods read the field directly.
     */
        /**
         * A plain final value read directly by the inject methods, not through accountIdProvider.
         * Every fragment injected under this user graph gets the same account id.
         */
    /**
     * Every fragment injected through this user component receives this exact account id as
     * mAccountId. Fragments built under a different account need a different
     * UserComponentReleaseImpl instance.
     */
        /**
         * Set once per user component. Every fragment injected through it receives this exact
         * value, so a different account needs a different user component instance.
         */
        /**
         * Fixed at construction. Fragments read it directly instead of through accountIdProvider.
         */
    /**
     * Fixed for the life of this graph and handed to fragments as a plain value, not through a
     * provider.
     */
    /**
     * Final, so switching accounts needs a new UserComponentReleaseImpl rather than changing this
     * value.
     */
    /**
     * Stored as a plain field and handed to fragments directly (see the inject methods), not
     * through accountIdProvider.
     */
    /**
     * The account this component is bound to. It is final, so a different account needs a new
     * component instance.
     */
		/**
		 * The account this component was created for.
		 */
    /**
     * Holds the value passed to the builder's userId(). It is never null, because the builder
     * rejects null before this class is constructed.
     */
    public final String accountId;

    /**
     * This wraps the same account id as a Provider so it can be handed to anything that depends on
     * a String provider.
     */
    /**
     * Supplies the same account as the accountId field, for bindings that take a Provider.
     */
    public Provider<String> accountIdProvider;

    public Provider<ContractFacade> contractFacadeProvider;

    public Provider<UserPreferences> userPreferencesProvider;

    public Provider<UserFcmRegistrationIdPref> userFcmRegistrationIdPrefProvider;

    public Provider<UserFcmAppVersionPref> userFcmAppVersionPrefProvider;

    public Provider<FcmManager> fcmManagerProvider;
    public Provider<GcmManager> gcmManagerProvider;
        public Provider<SQLiteOpenHelper> sQLiteOpenHelperProvider;
    public Provider<SQLiteOpenHelper> sqLiteOpenHelperProvider;

    public Provider<SQLiteOpenHelper> sqliteOpenHelperProvider;

    public Provider<TaggedProviderComponent> taggedProviderComponentProvider;

    public Provider<TmgEconomyApi> tmgEconomyApiProvider;

    public Provider<BillingRepo> billingRepoProvider;
        public Provider<SnsEconomyManagerTagged> snsEconomyManagerTaggedProvider;

    public Provider<SnsAppSpecificsTagged> snsAppSpecificsTaggedProvider;
    public Provider<SnsCurrencyExperimentEconomy> snsCurrencyeconomy;

    public Provider<SnsCreditsEconomy> snsCreditsEconomyProvider;

    public Provider<SnsGoldEconomy> snsGoldEconomyProvider;
        public Provider<SnsCurrencyExperimentEconomy> snsCurrencyExperimentEconomyProvider;

    /**
     * The field name omits the usual Provider suffix. It is still a Provider and is used like the
     * other two economy fields.
     */
    public Provider<SnsCurrencyExperimentEconomy> snsCurrencyExperimentEconomy;

    public Provider<SnsEconomyManagerTagged> snsEconomyManagerProvider;

    public Provider<HeartbeatConfig> heartbeatConfigProvider;

    public Provider<RxContracts> rxContractsProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<SnsAppSpecificsTagged> snsAppSpecificsProvider;
        public Provider<SnsDataComponent> snsDataComponent;

    public Provider<TmgDataComponent> tmgDataComponentProvider;
        public Provider<MediaRepository> mediaRepositoryProvider;

    public Provider<MediaRepository> mediaRepository;

    public Provider<RewardRepository> rewardRepository;

    public Provider<MediaRepository> provideMediaRepositoryProvider;

    public Provider<SnsDataComponent> snsDataComponentProvider;
        public Provider<RewardRepository> rewardRepositoryProvider;

    public Provider<RewardRepository> provideRewardRepositoryProvider;

    public Provider<RewardedVideo> rewardedVideoProvider;

    public Provider<FyberRewardProvider> fyberRewardProvider;

    public Provider<IronsourceRewardProvider> ironsourceRewardProvider;

    public Provider<TheoremReachRewardProvider> theoremReachRewardProvider;

    public Provider<OverlayConfig> overlayConfigProvider;

    public Provider<SnsImageLoader> snsImageLoaderProvider;

    public Provider<SnsFeatures> snsFeaturesProvider;

    public Provider<ZoomUiCustomization> zoomUiCustomizationProvider;

    public Provider<VerificationHostApi> verificationHostApiProvider;

    /**
     * The api key is bound as a plain String per user, separately from the application-level
     * stringProvider. Callers must pick the provider by field, since the type alone does not tell
     * them apart.
     */
    public Provider<String> apiKeyProvider;

    public Provider<VerificationComponent> verificationComponentProvider;

    public Provider<SnsLive> snsLiveProvider;

    /**
     * There is a single callback provider here and a set-valued provider just below it. A callback
     * reaches AppLogoutManager only if it is part of the set that logoutCallbacksProvider
     * supplies.
     */
    public Provider<AppLogoutManager.LogoutCallback> logoutCallbackProvider;

    public Provider<Set<AppLogoutManager.LogoutCallback>> logoutCallbacksProvider;

    /**
     * The logout manager is per user, so every user component has its own instance along with its
     * own callback set.
     */
    public Provider<AppLogoutManager> appLogoutManagerProvider;

    public Provider<GiftsRepository> giftsRepositoryProvider;
    public Provider<UserCountryCodePref> userCountryCodePref;

    public Provider<UserCountryCodePref> userCountryCodePrefProvider;

    public Provider<UserValidationTimestampPref> userValidationTimestampPrefProvider;

    public Provider<SyncProfile> syncProfileProvider;

    public Provider<AdIds> adIdsProvider;

    public Provider<MoPubNativeRequestFactory> moPubNativeRequestFactoryProvider;

    public Provider<AdSwitchesExperiments> adSwitchesExperimentsProvider;

    /**
     * The VIP, partner, global-ads and banner holdouts are per-user fields. Their values can
     * differ between accounts.
     */
    public Provider<GlobalHoldoutVip> globalHoldoutVipProvider;

    public Provider<GlobalHoldoutPartner> globalHoldoutPartnerProvider;

    public Provider<GlobalAdsHoldout> globalAdsHoldoutProvider;

    public Provider<BannerScreenSizeAdHoldout> bannerScreenSizeAdHoldoutProvider;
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

    public Provider<AdBannerFactory> mrecAdBannerFactoryProvider;

    /**
     * Same type as adBannerFactoryProvider. This one is passed to the MREC pool and fallback
     * cache, the other to the singleton banner, and a swap would still compile.
     */
    public Provider<AdBannerFactory> mrecBannerFactoryProvider;

    public Provider<MrecFallbackCache> mrecFallbackCacheProvider;

    public Provider<MrecPool> mrecPoolProvider;

    public Provider<BottomAdModel> bottomAdModelProvider;

    public Provider<AdBannerFactory> bottomAdBannerFactoryProvider;

    public Provider<AdBannerFactory> adBannerFactoryProvider;

    public Provider<AdBanner> adBannerProvider;

    public Provider<UserAdInterstitialLastShowMsPref> userAdInterstitialLastShowMsPrefProvider;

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
        public Provider<UserCustomMessagePref> userCustomMessagePrefProvider;

    public Provider<UserPetConfigPreference> petConfigPreferenceProvider;

    public Provider<PetsRepository> petsRepositoryProvider;

    public Provider<UserSuperLikeTimePref> userSuperLikeTimePrefProvider;

    public Provider<VideoCallRepository> videoCallRepositoryProvider;

    /**
     * A static method has no enclosing instance, so it reaches user and application providers
     * through the instance argument. Nothing is cached; the module runs on every call.
     */
    public static UserAlertForceRefreshTimestampPref alertForceRefreshTimestampPref(UserComponentReleaseImpl instance) {
      UserAlertForceRefreshTimestampPref result = UserPreferenceModule.provideAlertForceRefreshTimestampPref(instance.userPreferencesProvider.get());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    public static AdInlineHelper adInlineHelper(UserComponentReleaseImpl instance) {
      // This combines the app-wide experiments manager with the user-scoped MREC pool. It goes
      // through applicationComponent() because static code cannot use
      // DaggerApplicationComponentRelease.this.
      AdInlineHelper result = UserAdsModule.provideAdInlineHelper(instance.applicationComponent().experimentsManagerProvider.get(), instance.mrecPoolProvider.get());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    public static UserMeetMeUndoPlayerPref meetMeUndoPlayerPref(UserComponentReleaseImpl instance) {
      UserMeetMeUndoPlayerPref result = UserPreferenceModule.provideMeetMeUndoPlayerPref(instance.applicationComponent().contextProvider.get(), instance.userPreferencesProvider.get(), instance.applicationComponent().taggedApiConverterProvider.get());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    public static UserMeetMeUndoOnboardPref meetMeUndoOnboardPref(UserComponentReleaseImpl instance) {
      UserMeetMeUndoOnboardPref result = UserPreferenceModule.provideMeetMeUndoOnboardPref(instance.applicationComponent().contextProvider.get(), instance.userPreferencesProvider.get());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    /**
     * Each call returns a new builder, so builders never share state.
     */
    @Override
    public ActivityUserComponent.Builder activityComponentBuilder() {
      return new ActivityUserComponentBuilder();
    }

    @Override
    public AlertCounts alertCounts() {
      // The three alert helpers run anew on every call, in the order friend requests, matches,
      // likes. Nothing is kept between calls. If any helper or the module returns null, a
      // NullPointerException is thrown.
      AlertCounts result = UserPreferenceModule.provideAlertCounts(friendRequestAlert(), meetmeMatchesAlert(), meetmeLikesAlert());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    @Override
    public SnsAppSpecifics appSpecifics() {
      return this.snsAppSpecificsProvider.get();
    }

    @Override
    public UserBoostExpiringInSecPref boostExpiringPref() {
      UserBoostExpiringInSecPref result = UserPreferenceModule.provideBoostExpiringPref(userPreferencesProvider.get());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    public FriendRequestsHelper friendRequestsHelper() {
      return new FriendRequestsHelper();
    }

    @Override
    public ContractFacade contractFacade() {
      return this.contractFacadeProvider.get();
    }

    @Override
    public UserCountryCodePref countryCodePref() {
      UserCountryCodePref result = UserPreferenceModule.provideCountryCodePreference(userPreferencesProvider.get());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    public final FriendRequestAlert friendRequestAlert() {
      // The three alert helpers are public and uncached. Each call invokes the module again with
      // the app context and this user's preferences.
      FriendRequestAlert result = UserPreferenceModule.provideFriendRequestAlert(DaggerApplicationComponentRelease.this.contextProvider.get(), userPreferencesProvider.get());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    @Override
    public SnsEconomyManagerTagged economyManager() {
      return this.snsEconomyManagerProvider.get();
    }

    public final MeetmeLikesAlert meetmeLikesAlert() {
      MeetmeLikesAlert result = UserPreferenceModule.provideMeetmeLikesAlert(DaggerApplicationComponentRelease.this.contextProvider.get(), userPreferencesProvider.get());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    @Override
    public FcmManager fcmManager() {
      return this.fcmManagerProvider.get();
    }

    public final MeetmeMatchesAlert meetmeMatchesAlert() {
      MeetmeMatchesAlert result = UserPreferenceModule.provideMeetmeMatchesAlert(DaggerApplicationComponentRelease.this.contextProvider.get(), userPreferencesProvider.get());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    @Override
    public GiftsRepository giftsRepo() {
      return this.giftsRepositoryProvider.get();
    }

    @Override
    public void inject(SingletonBannerContainerLayout instance) {
      // This mixes the app-wide authentication manager with the ad IDs of this user component.
      instance.authenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
      instance.adIds = adIdsProvider.get();
    }

    @Override
    public AppLogoutManager logoutManager() {
      return this.appLogoutManagerProvider.get();
    }

    @Override
    public UserPetConfigPreference petConfigPref() {
      UserPetConfigPreference result = UserPreferenceModule.providePetConfigPreference(userPreferencesProvider.get(), DaggerApplicationComponentRelease.this.taggedApiConverterProvider.get());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    @Override
    public PetsRankingsFilterPreference petsRankingsPreference() {
      // The object is built directly with new, so every call returns a distinct preference object
      // over the same user preferences and converter.
      return new PetsRankingsFilterPreference(userPreferencesProvider.get(), DaggerApplicationComponentRelease.this.taggedApiConverterProvider.get());
    }

    @Override
    public UserPreferences preferences() {
      return this.userPreferencesProvider.get();
    }

    @Override
    public RewardRepository rewardRepository() {
      return this.rewardRepository.get();
    }

    @Override
    public SnsLive snsLive() {
      return this.snsLiveProvider.get();
    }

    @Override
    public SyncProfile syncProfile() {
      return this.syncProfileProvider.get();
    }

    @Override
    public TaggedProviderComponent taggedProviderComponent() {
      return this.taggedProviderComponentProvider.get();
    }

    @Override
    public UserValidationTimestampPref validationTimestampPref() {
      UserValidationTimestampPref result = UserPreferenceModule.provideValidationTimestamp(DaggerApplicationComponentRelease.this.contextProvider.get(), userPreferencesProvider.get());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
    }

    @Override
    public VipSync vipSync() {
      return DaggerApplicationComponentRelease.this.vipSyncProvider.get();
    }

    @Override
    public void inject(NativeBottomBannerAd instance) {
      instance.adFactory = nativeAdFactoryProvider.get();
      instance.adIds = adIdsProvider.get();
    }

    @Override
    public void inject(FcmRegistrationIntentService instance) {
      // The auth-agnostic API and the interceptor each read the TaggedApiComponent provider
      // separately. Whether both reads yield one component depends on that provider.
      instance.mAuthAgnosticApi = Api1CompatModule_ProvidesTaggedAuthAgnosticApiFactory.providesTaggedAuthAgnosticApi(DaggerApplicationComponentRelease.this.taggedApiComponentProvider.get());
      instance.mAgnosticAuthInterceptor = Api1CompatModule_ProvidesFactory.provides(DaggerApplicationComponentRelease.this.taggedApiComponentProvider.get());
      // The TaggedApi comes from the application component's own helper, not from this user
      // component.
      instance.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      instance.mFcmManager = fcmManagerProvider.get();
      instance.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
    }

    @Override
    public void inject(GcmRegistrationIntentService instance) {
      instance.mAuthAgnosticApi = Api1CompatModule_ProvidesTaggedAuthAgnosticApiFactory.providesTaggedAuthAgnosticApi(DaggerApplicationComponentRelease.this.taggedApiComponentProvider.get());
      instance.mAgnosticAuthInterceptor = Api1CompatModule_ProvidesFactory.provides(DaggerApplicationComponentRelease.this.taggedApiComponentProvider.get());
      instance.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      instance.mGcmManager = gcmManagerProvider.get();
    }

    @Override
    public void inject(GcmInstanceIDListenerService instance) {
      instance.mGcmManager = gcmManagerProvider.get();
    }

    /**
     * This gives the static helpers, which lack an enclosing instance, a way to name the
     * application component.
     */
    private DaggerApplicationComponentRelease applicationComponent() {
      return DaggerApplicationComponentRelease.this;
    }

    /**
     * This is the per-activity graph, built around one FragmentActivity and nested in the user
     * component, so it can use both user and application providers. Each stream component method
     * returns a new subcomponent on every call.
     */
    /**
     * Graph tied to one FragmentActivity. It sits inside a user graph, so its objects see both the
     * account and the application providers.
     */
        /**
         * Scoped to one FragmentActivity, which is final and fixed when the component is created.
         */
    /**
     * Activity-level component under one user component. It captures both the user and the
     * application instances.
     */
    /**
     * This is the activity scope, created inside one user scope. Its providers are in addition to
     * the user and application providers, not instead of them.
     */
    /**
     * This component is nested inside the user component. Every activity graph belongs to exactly
     * one user component and can read that user's providers directly.
     */
        /**
         * Per-activity graph nested under one user graph. Its inner graphs can read activity, user
         * and application providers through the qualified this references.
         */
    /**
     * This is a per-activity scope holding the FragmentActivity it was created for. Its navigator
     * and activity providers sit alongside the user and application providers reachable from inner
     * classes.
     */
    /**
     * Adds bindings tied to one FragmentActivity, such as the navigator, on top of the user
     * component.
     */
        /**
         * Scope for one FragmentActivity. It can only be created from a user component and sees
         * both user and application bindings through the enclosing instances.
         */
    /**
     * This is the per-activity scope. It can only be created inside one UserComponentReleaseImpl,
     * so everything injected through it sees that user's accountId.
     */
        /**
         * Activity scope inside a user scope. It holds its FragmentActivity strongly, so the
         * activity stays reachable as long as this component or any inner component is.
         */
    /**
     * Binds the host FragmentActivity. Navigator and Activity bindings resolved below come from
     * this activity, so a fragment must be injected through the graph of the activity that hosts
     * it.
     */
        /**
         * Activity level: binds the hosting FragmentActivity, and the navigator and activity
         * resolve against it. It is created per activity through the user component that encloses
         * it.
         */
    /**
     * Activity scope under a user. The activity is fixed at construction.
     */
    /**
     * Holds the host FragmentActivity. Anything taken from these providers must not outlive that
     * activity.
     */
    /**
     * This activity-level subcomponent is nested inside the user component. Every binding it
     * serves sees the user's account and the application graph through the enclosing instances.
     */
        /**
         * Per-activity scope. It holds the FragmentActivity strongly, so keeping an instance past
         * the activity's lifetime keeps that activity in memory.
         */
    /**
     * This is the activity-level child of the user component. It holds the FragmentActivity
     * strongly, so anything that keeps this component, or the local component nested in it,
     * reachable also keeps that activity reachable.
     */
    /**
     * Scope for one FragmentActivity, kept in a final field for the life of this instance. The
     * inject methods nested below skip its navigator provider and reach straight past it to the
     * user and application scopes.
     */
		/**
		 * Graph scoped to one FragmentActivity. activityProvider and fragmentActivityProvider are
		 * read by the store components' constructors, so they must be set before those components
		 * are built.
		 */
    /**
     * Built for one FragmentActivity inside a user component. Per-screen components nested here
     * can reach activity, user and application bindings.
     */
    /**
     * Activity scope nested under a user scope. Code inside it can draw on three levels: user
     * bindings such as the streams repo, application bindings such as schedulers, and
     * activity-bound navigators.
     */
    public final class ActivityUserComponentImpl implements ActivityUserComponent {

      /**
       * Strong reference to the activity. It stays reachable through any fragment or local
       * component created from this instance.
       */
      /**
       * This is the activity this scope was built for. It stays final for the scope's lifetime.
       */
      /**
       * This is fixed at construction. Replacing the activity means building a new activity
       * component, not updating this one.
       */
            /**
             * Final: this graph serves exactly one FragmentActivity, and a new activity needs a
             * new instance.
             */
            /**
             * The activity this component was created for. It is fixed for the component's
             * lifetime, and a new activity needs a new activity component.
             */
			/**
			 * The activity this component was created for.
			 */
			public final FragmentActivity fragmentActivity;
      public final FragmentActivity activity;

      public Provider<FragmentActivity> fragmentActivityProvider;

      public Provider<Navigator> navigatorProvider;

      public Provider<Activity> activityProvider;

      /**
       * Graph tied to one Fragment, nested in the activity graph.
       */
            /**
             * Scoped to one androidx Fragment, which is final for this component's lifetime.
             */
      /**
       * Fragment-level component, one level below the activity component. It captures the
       * activity, user and application instances.
       */
      /**
       * This is the fragment scope, nested inside one activity scope. Each instance holds the
       * single fragment it was built for.
       */
      /**
       * The component is created per fragment. The fragment field is final, so one instance serves
       * a single fragment for its whole lifetime.
       */
            /**
             * Per-fragment graph nested under one activity graph.
             */
      /**
       * This is a per-fragment scope, created for one Fragment. The local component nested inside
       * performs the actual field injection.
       */
      /**
       * Adds the bindings for a single fragment. It reaches the user and application providers
       * through the enclosing instances.
       */
            /**
             * Scope for a single androidx Fragment, nested under the activity component that owns
             * it.
             */
      /**
       * This is the per-fragment scope, holding the fragment it was created for.
       */
            /**
             * Fragment scope. It keeps its Fragment and, through the enclosing chain, the
             * activity, the user and the application components.
             */
      /**
       * Tied to one Fragment instance; the local graph below resolves its bindings against that
       * fragment.
       */
            /**
             * Fragment level: binds a single Fragment. Its fragmentProvider is what the messages
             * actions controller receives as its fragment argument.
             */
      /**
       * Fragment scope under an activity. Its fragmentProvider is the source of every argument
       * that the pet and payment components read from the fragment.
       */
      /**
       * Holds the fragment the subcomponent was created for. fragmentProvider supplies it to the
       * view model factories of the store components below.
       */
            /**
             * Per-fragment scope. It holds the fragment strongly, with the same lifetime rule as
             * the activity scope above.
             */
            public final class FragmentUserComponentImpl implements FragmentUserComponent {
        /**
         * Strong reference to the fragment this component was created for.
         */
        /**
         * This is the fragment this scope was built for. It stays final for the scope's lifetime.
         */
                /**
                 * Final: this graph is bound to one fragment for its lifetime.
                 */
                /**
                 * The fragment this component was created for, fixed for the component's lifetime.
                 */
                public final androidx.fragment.app.Fragment fragment;

        public Provider<androidx.fragment.app.Fragment> fragmentProvider;

        public FragmentUserComponentImpl(androidx.fragment.app.Fragment fragment) {
          this.fragment = fragment;
          this.fragmentProvider = InstanceFactory.create(fragment);
        }

        @Override
        public androidx.fragment.app.Fragment fragment() {
          return this.fragment;
        }

        @Override
        public FragmentUserLocalComponent.Builder localComponentBuilder() {
          return new FragmentUserLocalComponentBuilder();
        }

        @Override
        public void inject(HomeContentAdObserver observer) {
          observer.experimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          observer.adSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          observer.adIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          observer.adBannerLazy = DoubleCheck.lazy(UserComponentReleaseImpl.this.adBannerProvider);
          observer.bottomAdModel = UserComponentReleaseImpl.this.bottomAdModelProvider.get();
        }

        @Override
        public void inject(AnalyticsAdsLifeCycle lifeCycle) {
          lifeCycle.interstitialAd = UserComponentReleaseImpl.this.adInterstitialProvider.get();
          lifeCycle.adSwitches = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
          lifeCycle.contractFacade = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          lifeCycle.activityReference = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          lifeCycle.adjustLogger = DaggerApplicationComponentRelease.this.adjustLoggerProvider.get();
        }

        @Override
        public void inject(GpsReportLifeCycle lifeCycle) {
          lifeCycle.locationRepository = DaggerApplicationComponentRelease.this.locationRepositoryProvider.get();
          lifeCycle.placesApi = DaggerApplicationComponentRelease.placesApi(DaggerApplicationComponentRelease.this);
          lifeCycle.gpsReportedPref = UserPreferenceModule.provideGpsReportedTimestampPref(
              UserComponentReleaseImpl.this.userPreferencesProvider.get());
        }

        /**
         * Innermost graph. Its casprAdapterProvider and messagesServiceProvider shadow the
         * application fields of the same names. Unqualified uses below resolve to these local
         * fields, and the outer ones need DaggerApplicationComponentRelease.this.
         */
                /**
                 * The innermost component. It performs the field injection for the fragments
                 * listed below and reaches up through every enclosing component for shared
                 * objects.
                 */
        /**
         * Innermost component. Its inject methods pull from all four levels, and each reference is
         * qualified with the owning outer instance so it is always clear which level supplies a
         * dependency.
         */
        // Injects fragments from the application, user and fragment-local scopes.
        /**
         * This innermost component adds service and billing providers on top of the fragment,
         * activity, user and application graphs around it. Each inject method mixes fields from
         * all four levels.
         */
                /**
                 * The innermost graph that performs field injection. Its own providers cover
                 * CASPR, store, billing, messaging and friend-request objects; everything else is
                 * reached through the enclosing user graph or the application graph.
                 */
        /**
         * This is the innermost scope. As an inner class of each level above, it keeps references
         * to its fragment, activity, user and application components alive for as long as it is
         * held. Inject methods mix providers from all four levels through qualified this
         * expressions.
         */
          /**
           * Injects the pets fragments. All six inject methods assign the same shared base fields
           * in the same order, then a few screen-specific ones. When a base field is added to one
           * method, add it to all six.
           */
                /**
                 * Innermost scope, where the field injection happens. Its own providers cover
                 * fragment-local services. Anything it does not declare is taken from the user
                 * component or the application component above it.
                 */
        /**
         * This is the innermost scope. Its inject methods read from all four enclosing levels, so
         * each of those must have its providers assigned before inject is called.
         */
                // Injects fragments from the application, user and fragment scopes.
        /**
         * Holds the per-fragment bindings. casprAdapterProvider and messagesServiceProvider here
         * hide the application-level fields with the same names. Inside this class those names
         * mean the local providers, so renaming or removing either field quietly switches the
         * fragments to the application-wide binding.
         */
                /**
                 * Component that does the injection. Fields are assigned directly rather than
                 * through constructors, so each target's injected fields are set only once
                 * inject(...) has returned.
                 */
        /**
         * Fragment-local scope. The casprAdapterProvider and messagesServiceProvider fields here
         * hide the application-level fields of the same names. Unqualified use inside this class
         * reaches these, not the outer ones.
         */
        /**
         * Declares its own casprAdapterProvider and messagesServiceProvider, which hide the
         * application-level fields of the same names. Inject methods name
         * FragmentUserLocalComponentImpl.this on purpose so they get the local ones.
         */
        /**
         * Fragment-local bindings for the store and billing services. The store components inside
         * it resolve these providers through FragmentUserLocalComponentImpl.this, so they share
         * this component's instances, not new ones.
         */
                /**
                 * Fragment-local scope. Its providers are separate from the activity-local ones,
                 * so its casprAdapterProvider is not the adapter that
                 * ActivityUserLocalComponentImpl memoizes.
                 */
                public final class FragmentUserLocalComponentImpl implements FragmentUserLocalComponent {
                    /**
                     * This field has the same name as the application-level casprAdapterProvider.
                     * Unqualified uses inside this class resolve to this one, and the outer field
                     * is not used here.
                     */
          /**
           * This field and messagesServiceProvider below share names with fields of the
           * application component. Inside this class an unqualified casprAdapterProvider means
           * this fragment-local one, so the application-level provider is only reached by writing
           * DaggerApplicationComponentRelease.this explicitly.
           */
          /**
           * This field hides the application-level casprAdapterProvider of the same name. Every
           * unqualified casprAdapterProvider.get() in the inject methods below reads this
           * fragment-local provider. The outer one is reachable only as
           * DaggerApplicationComponentRelease.this.casprAdapterProvider, so renaming either field
           * changes which adapter the fragments receive.
           */
              /**
               * These fields share names with application-level providers and take precedence over
               * them inside this class.
               */
          /**
           * This field has the same name and type as the application-level casprAdapterProvider.
           * Inside the inject methods below, an unqualified casprAdapterProvider therefore means
           * this fragment-local one. Reaching the application binding takes
           * DaggerApplicationComponentRelease.this.casprAdapterProvider.
           */
                    /**
                     * This field hides the application-level casprAdapterProvider of the same
                     * name. The unqualified casprAdapterProvider in the inject methods resolves
                     * here, so fragments get this component's binding, not the outer one.
                     */
          /**
           * Hides DaggerApplicationComponentRelease.casprAdapterProvider; every mCasprAdapter
           * assignment below uses this one.
           */
          public Provider<CasprAdapter> casprAdapterProvider;

          public Provider<IStoreService> storeServiceProvider;
              public Provider<IBillingService> provideBillingServiceProvider;

          public Provider<IBillingService> billingServiceProvider;

          public Provider<IabManager> iabManagerProvider;

          public Provider<CurrencyLogger> currencyLoggerProvider;

          public Provider<IReportService> reportServiceProvider;

                    /**
                     * This field has the same name as the application-level
                     * messagesServiceProvider. Unqualified uses inside this class read this one.
                     */
          /**
           * Has the same name as the application-level messagesServiceProvider. Inside this class
           * an unqualified messagesServiceProvider resolves to this field. To reach the
           * application binding, the name must be prefixed with
           * DaggerApplicationComponentRelease.this.
           */
          /**
           * This field shadows the application-level messagesServiceProvider. Unqualified use
           * inside this class resolves to the fragment-local binding.
           */
          /**
           * This field has the same name as the application-level messagesServiceProvider. Inside
           * this class an unqualified messagesServiceProvider means this one. The outer one needs
           * DaggerApplicationComponentRelease.this.
           */
                    /**
                     * This field shadows the application graph's messagesServiceProvider. Inside
                     * this class the unqualified name means this field; the outer one must be
                     * written as DaggerApplicationComponentRelease.this.messagesServiceProvider.
                     */
          /**
           * This also hides the application-level messagesServiceProvider. Unqualified uses inside
           * this class resolve here, not to the outer field.
           */
                    /**
                     * This field has the same name as the application-level
                     * messagesServiceProvider. Inside this class an unqualified
                     * messagesServiceProvider always resolves to this one, so reaching the
                     * application binding requires DaggerApplicationComponentRelease.this.
                     */
          /**
           * Like casprAdapterProvider, this hides the application-level messagesServiceProvider of
           * the same name and type for all code in this class.
           */
                    /**
                     * This field hides the application-level messagesServiceProvider. Code in this
                     * class that names it without qualification reads this one.
                     */
          /**
           * Hides the application-level messagesServiceProvider of the same name.
           */
          public Provider<IMessagesService> messagesServiceProvider;

          public Provider<IMessagesLocalService> messagesLocalServiceProvider;

          public Provider<IFriendRequestService> friendRequestServiceProvider;

          /**
           * A new batch photo manager on this component's photos service, for each fragment
           * injected.
           */
          public static BatchPhotoManager batchPhotoManager(FragmentUserLocalComponentImpl instance) {
            return FragmentUserLocalModule.provideBatchPhotoManager(instance.photosService());
          }

          /**
           * Memoizes one Caspr adapter for the fragment and builds this scope's services on it.
           */
          public FragmentUserLocalComponentImpl() {
            casprAdapterProvider = DoubleCheck.provider(new com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalModule_ProvidesCasprAdapterFactory(
                FragmentUserComponentImpl.this.fragmentProvider, DaggerApplicationComponentRelease.this.executorProvider));
            storeServiceProvider = new CasprModule_ProvideStoreServiceFactory(casprAdapterProvider);
            billingServiceProvider = provideBillingServiceProvider = new CasprModule_ProvideBillingServiceFactory(casprAdapterProvider);
            iabManagerProvider = new com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalModule_ProvideIabManagerFactory(
                DaggerApplicationComponentRelease.this.contextProvider, billingServiceProvider);
            reportServiceProvider = new CasprModule_ProvideReportServiceFactory(casprAdapterProvider);
            messagesServiceProvider = new CasprModule_ProvideMessagesServiceFactory(casprAdapterProvider);
            messagesLocalServiceProvider = new CasprModule_ProvideMessagesLocalServiceFactory(casprAdapterProvider);
            friendRequestServiceProvider = new CasprModule_ProvideFriendRequestServiceFactory(casprAdapterProvider);
            // A store fragment reports its purchases to its host store screen's logger; elsewhere to
            // one that tags no link or product type.
            currencyLoggerProvider = () -> {
              android.app.Activity host = FragmentUserComponentImpl.this.fragment.getActivity();
              if (host instanceof com.obbevio.store.StoreActivityUi && ((com.obbevio.store.StoreActivityUi) host).mLogger != null) {
                return ((com.obbevio.store.StoreActivityUi) host).mLogger;
              }
              DaggerApplicationComponentRelease app = DaggerApplicationComponentRelease.this;
              return new CurrencyLogger(null, null, app.adjustLoggerProvider.get(), app.paymentLoggerProvider.get(),
                  app.analyticsManagerProvider.get(), app.appsFlyerLoggerProvider.get());
            };
          }

          /**
           * Injects the boost join dialog. It holds no providers of its own, and every dependency
           * is pulled from the enclosing components at inject() time.
           */
          public final class BoostJoinComponentImpl implements BoostJoinComponent {

            @Override
            public void inject(BoostJoinDialogFragment fragment) {
              fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
              // The CasprAdapter comes from the local fragment component's own provider, not the
              // application-level casprAdapterProvider of the same name.
              fragment.mCasprAdapter = FragmentUserLocalComponentImpl.this.casprAdapterProvider.get();
              fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
              fragment.contractFacade = UserComponentReleaseImpl.this.contractFacadeProvider.get();
              // The factory is built anew on each inject() from the current contract facade plus
              // the browse and store APIs taken from the application component.
              BoostBuyFactory factory = BoostJoinModule.provideBoostBuyFactory(UserComponentReleaseImpl.this.contractFacadeProvider.get(),
                  DaggerApplicationComponentRelease.browseApi(DaggerApplicationComponentRelease.this),
                  DaggerApplicationComponentRelease.storeApi(DaggerApplicationComponentRelease.this));
              // Throws NullPointerException with this message if the module method returns null. A
              // null factory therefore never reaches the fragment.
              Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
              fragment.boostBuyFactory = factory;
              Observable<Boost> observable = BoostJoinModule.providesBoostObservable(DaggerApplicationComponentRelease.browseApi(DaggerApplicationComponentRelease.this));
              // The same non-null rule applies to the boost observable. A null from the module
              // fails here during injection, not later inside the fragment.
              Preconditions.checkNotNull(observable, "Cannot return null from a non-@Nullable @Provides method");
              fragment.boostObservable = observable;
              fragment.expiringInSecPref = UserComponentReleaseImpl.this.boostExpiringPref();
              fragment.analyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
              fragment.apiConverter = DaggerApplicationComponentRelease.this.taggedApiConverterProvider.get();
            }
          }

          /**
           * The credits store component. Its constructor wires the providers once, and inject()
           * may then be called for any number of CreditsProductsFragment instances that are meant
           * to share one view model.
           */
          public final class CPI_ComponentImpl implements CreditsProductsInject.Component {
            public Provider<LongPreference> timestampPreferenceProvider;

            public Provider<IntegerExperiment> experimentProvider;

            public Provider<CreditsBalanceUseCase> creditsBalanceUseCase;

            public Provider<CurrencyBalanceUseCase> currencyBalanceUseCase;

            public Provider<CurrencyPaymentUseCase> currencyPaymentUseCase;

            public Provider<StorePurchaseViewModel> storePurchaseViewModelProvider;

            public Provider<StorePurchaseViewModel> creditsViewModelProvider;

            @SuppressWarnings({"unchecked", "rawtypes"})
            public CPI_ComponentImpl() {
              Provider<UserPreferences> userPreferences = UserComponentReleaseImpl.this.userPreferencesProvider;
              // The timestamp preference is built from the user's preferences and cached for the
              // life of this component. Every ShouldShowCreditsNueUseCase created by inject()
              // reads the same instance.
              this.timestampPreferenceProvider = DoubleCheck.provider(new CreditsProductsInject_CreditsProductsModule_ProvidesTimestampPreferenceFactory(userPreferences));
              // The module factory is a shared stateless singleton. Wrapping it in DoubleCheck
              // means the experiment is created once per component, not once per inject().
              this.experimentProvider = DoubleCheck.provider(CreditsProductsInject_CreditsProductsModule_ProvidesExperimentFactory.InstanceHolder.INSTANCE);
              Provider<BillingRepo> billingRepo = UserComponentReleaseImpl.this.billingRepoProvider;
              // Unlike the wrapper on the next line, this factory is not memoized. Each get() on
              // creditsBalanceUseCase builds a new CreditsBalanceUseCase over the same BillingRepo
              // provider. The raw cast below requires that CreditsBalanceUseCase can be used as a
              // CurrencyBalanceUseCase, and the @SuppressWarnings on the constructor covers that
              // unchecked cast.
              this.creditsBalanceUseCase = new CreditsBalanceUseCase_Factory(billingRepo);
              // the credits balance serves as the generic currency balance
              this.currencyBalanceUseCase = DoubleCheck.provider((Provider) creditsBalanceUseCase);
              this.currencyPaymentUseCase = DoubleCheck.provider((Provider) CreditsProductsInject_CreditsProductsModule_ProvidesPaymentsFactory.InstanceHolder.INSTANCE);
              FragmentUserLocalComponentImpl localComponent = FragmentUserLocalComponentImpl.this;
              // The account id comes from the enclosing user component. The view model is
              // therefore always bound to the account this user component was created for, the
              // same value that inject() writes to mAccountId.
              Provider<String> accountId = UserComponentReleaseImpl.this.accountIdProvider;
              // This must run after currencyBalanceUseCase and currencyPaymentUseCase are
              // assigned. The factory captures the provider references at construction, so moving
              // this line earlier would hand it nulls and fail on the first get().
              StorePurchaseViewModel_Factory factory = new StorePurchaseViewModel_Factory(accountId,
                  localComponent.billingServiceProvider, currencyBalanceUseCase, currencyPaymentUseCase, localComponent.currencyLoggerProvider);
              this.storePurchaseViewModelProvider = factory;
              // DoubleCheck memoizes per CPI_ComponentImpl instance. Every inject() through one
              // component receives the same StorePurchaseViewModel, and a new component builds a
              // new one. storePurchaseViewModelProvider stays unscoped and yields a fresh view
              // model on each get().
              this.creditsViewModelProvider = DoubleCheck.provider(new CreditsProductsInject_CreditsProductsModule_ProvidesViewModelFactory(FragmentUserComponentImpl.this.fragmentProvider,
                  factory));
            }

            @Override
            public void inject(CreditsProductsFragment fragment) {
              fragment.mCasprAdapter = FragmentUserLocalComponentImpl.this.casprAdapterProvider.get();
              fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
              fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
              fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
              fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
              fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
              fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
              // The tracer is obtained by a direct static call on each injection, with no
              // provider. Nothing in this component caches it.
              fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
              fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
              fragment.mAlertsService = FragmentUserLocalComponentImpl.this.alertsService();
              // This is a static helper that takes the user component explicitly. The fragment
              // gets the force-refresh timestamp preference of this user's component.
              fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
              fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
              fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
              fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
              // This field receives the plain account id string held by the user component, not
              // its provider.
              fragment.mAccountId = UserComponentReleaseImpl.this.accountId;
              fragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
              fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
              fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
              fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
              fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
              fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
              fragment.mStoreService = FragmentUserLocalComponentImpl.this.storeService();
              fragment.mPaymentLogger = DaggerApplicationComponentRelease.this.paymentLoggerProvider.get();
              fragment.mBillingService = FragmentUserLocalComponentImpl.this.billingServiceProvider.get();
              fragment.mIabManager = FragmentUserLocalComponentImpl.this.iabManagerProvider.get();
              // This use case is built with new on every inject() and is not cached. Its timestamp
              // preference and experiment are the component-scoped instances, while the
              // experiments manager and time provider come from the application component.
              fragment.nueUseCase = new ShouldShowCreditsNueUseCase(timestampPreferenceProvider.get(), experimentProvider.get(),
                  DaggerApplicationComponentRelease.this.experimentsManagerProvider.get(),
                  DaggerApplicationComponentRelease.this.timeProviderProvider.get());
              // The view model is set last, through the generated members injector rather than a
              // direct field write. It is the component-scoped instance from
              // creditsViewModelProvider.
              CreditsProductsFragment_MembersInjector.injectViewModel(fragment, creditsViewModelProvider.get());
            }
          }

          /**
           * The gold store component. It mirrors the credits component, but the currency balance
           * is backed by the gold balance and no NUE use case is built.
           */
          public final class GPI_ComponentImpl implements GoldProductsInject.Component {
            public Provider<GoldBalanceUseCase> goldBalanceUseCase;

            public Provider<CurrencyBalanceUseCase> currencyBalanceUseCase;

            public Provider<CurrencyPaymentUseCase> currencyPaymentUseCase;

            public Provider<StorePurchaseViewModel> storePurchaseViewModelProvider;

            public Provider<StorePurchaseViewModel> goldViewModelProvider;

            @SuppressWarnings({"unchecked", "rawtypes"})
            public GPI_ComponentImpl() {
              FragmentUserLocalComponentImpl localComponent = FragmentUserLocalComponentImpl.this;
              Provider<String> accountId = UserComponentReleaseImpl.this.accountIdProvider;
              // The gold balance depends on the account id and the store service of the local
              // fragment component. Both provider fields must already be set on the enclosing
              // components before this constructor runs.
              this.goldBalanceUseCase = new GoldBalanceUseCase_Factory(accountId, localComponent.storeServiceProvider);
              // the gold balance serves as the generic currency balance
              this.currencyBalanceUseCase = DoubleCheck.provider((Provider) goldBalanceUseCase);
              this.currencyPaymentUseCase = DoubleCheck.provider((Provider) GoldProductsInject_GoldProductsModule_ProvidesPaymentsFactory.InstanceHolder.INSTANCE);
              // As in the credits component, the currency providers must be assigned before this
              // factory is built. Here the currency balance is backed by GoldBalanceUseCase and
              // the payments provider comes from the gold module.
              StorePurchaseViewModel_Factory factory = new StorePurchaseViewModel_Factory(accountId,
                  localComponent.billingServiceProvider, currencyBalanceUseCase, currencyPaymentUseCase, localComponent.currencyLoggerProvider);
              this.storePurchaseViewModelProvider = factory;
              // This is memoized per GPI_ComponentImpl instance. The factory also receives the
              // fragment provider of the enclosing FragmentUserComponentImpl, so the view model
              // source is tied to that component's fragment.
              this.goldViewModelProvider = DoubleCheck.provider(new GoldProductsInject_GoldProductsModule_ProvidesViewModelFactory(FragmentUserComponentImpl.this.fragmentProvider,
                  factory));
            }

            @Override
            public void inject(GoldProductsFragment fragment) {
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
              fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
              fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
              fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
              fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
              fragment.mAccountId = UserComponentReleaseImpl.this.accountId;
              fragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
              fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
              fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
              fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
              fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
              fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
              fragment.mStoreService = FragmentUserLocalComponentImpl.this.storeService();
              fragment.mPaymentLogger = DaggerApplicationComponentRelease.this.paymentLoggerProvider.get();
              fragment.mBillingService = FragmentUserLocalComponentImpl.this.billingServiceProvider.get();
              fragment.mIabManager = FragmentUserLocalComponentImpl.this.iabManagerProvider.get();
              // This is the same scoped view model used by the GoldProductsFeatureFragment
              // overload. If one GPI_ComponentImpl injects both fragment types, they share one
              // StorePurchaseViewModel instance.
              GoldProductsFragment_MembersInjector.injectViewModel(fragment, goldViewModelProvider.get());
            }

            @Override
            public void inject(GoldProductsFeatureFragment fragment) {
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
              fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
              fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
              fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
              fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
              fragment.mAccountId = UserComponentReleaseImpl.this.accountId;
              fragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
              fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
              fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
              fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
              fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
              fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
              fragment.mStoreService = FragmentUserLocalComponentImpl.this.storeService();
              fragment.mPaymentLogger = DaggerApplicationComponentRelease.this.paymentLoggerProvider.get();
              fragment.mBillingService = FragmentUserLocalComponentImpl.this.billingServiceProvider.get();
              fragment.mIabManager = FragmentUserLocalComponentImpl.this.iabManagerProvider.get();
              // This is shared with the GoldProductsFragment overload through
              // goldViewModelProvider. A separate view model per fragment needs a separate
              // component instance.
              GoldProductsFragment_MembersInjector.injectViewModel(fragment, goldViewModelProvider.get());
            }
          }

                    /**
                     * Feature scope for the gold-to-credits screen. It combines providers from all
                     * enclosing scopes with use-case factories built in its constructor.
                     */
                    public final class GTCI_ComponentImpl implements GoldToCreditsInject.Component {
            public Provider<GoldBalanceUseCase> goldBalanceUseCase;

            public Provider<CreditsBalanceUseCase> creditsBalanceUseCase;

            public Provider<ConvertGoldToCreditsUseCase> convertGoldToCreditsUseCase;

            public Provider<SaveGoldToDatabaseUseCase> saveGoldToDatabaseUseCase;

            public Provider<GoldToCreditsExchangeRateUseCase> goldToCreditsExchangeRateUseCase;

            public Provider<GoldToCreditsViewModel> goldToCreditsViewModelFactory;

            public Provider<GoldToCreditsViewModel> goldToCreditsViewModel;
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
                            fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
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
        

          public final class BrowseGridFragmentComponentImpl implements BrowseGridFragmentComponent {
            public Provider<BrowseGridViewModel> browseGridViewModelProvider;

            public BrowseGridFragmentComponentImpl() {
              this.browseGridViewModelProvider = new BrowseGridViewModel_Factory(UserComponentReleaseImpl.this.configRepositoryProvider);
            }

            /**
             * Fields are filled top to bottom. If a null check below throws, the fields assigned
             * before it stay set and the ones after it stay unset.
             */
            @Override
            public void inject(BrowseGridFragment fragment) {
              // Qualified on purpose: this reads the fragment-local adapter, not the
              // application-level casprAdapterProvider.
              fragment.mCasprAdapter = FragmentUserLocalComponentImpl.this.casprAdapterProvider.get();
              fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
              fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
              fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
              fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
              // The image loader comes from a static helper on the root graph, not from a provider
              // field.
              fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
              fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
              // The tracer is taken from the static module method on every inject call. No
              // provider here holds it between calls.
              fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
              fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
              fragment.mAlertsService = FragmentUserLocalComponentImpl.this.alertsService();
              fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
              fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
              fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
              fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
              UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
              // Read straight from the final field, so it always matches the account this user
              // component was built for.
              fragment.mAccountId = userComponent.accountId;
              fragment.mAdIds = userComponent.adIdsProvider.get();
              fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
              fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
              fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
              fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
              fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
              // The browse service is built from the fragment-local adapter at inject time, not
              // held in a provider.
              IBrowseService service = CasprModule.provideBrowseService(FragmentUserLocalComponentImpl.this.casprAdapterProvider.get());
              // A null service throws NullPointerException here, before browseService is set.
              Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
              fragment.browseService = service;
              fragment.profileService = FragmentUserLocalComponentImpl.this.profileService();
              fragment.photosService = FragmentUserLocalComponentImpl.this.photosService();
              fragment.pinchpointsSync = DaggerApplicationComponentRelease.this.pinchpointsSyncProvider.get();
              fragment.boostExpiryPref = UserComponentReleaseImpl.this.boostExpiringPref();
              fragment.mMoPubNativeRequestFactory = UserComponentReleaseImpl.this.moPubNativeRequestFactoryProvider.get();
              fragment.batchPhotoManager = FragmentUserLocalComponentImpl.batchPhotoManager(FragmentUserLocalComponentImpl.this);
              fragment.goldProductsManager = FragmentUserLocalComponentImpl.this.goldProductsManager();
              fragment.appExperiments = DaggerApplicationComponentRelease.this.appExperimentsProvider.get();
              fragment.statLogger = DaggerApplicationComponentRelease.this.statLoggerProvider.get();
              fragment.locationRepository = DaggerApplicationComponentRelease.this.locationRepositoryProvider.get();
              fragment.snsAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
              // The view model is keyed to the fragment this component was created for. The
              // instance being injected does not determine it.
              androidx.fragment.app.Fragment hostFragment = FragmentUserComponentImpl.this.fragment;
              Provider viewModelProvider = this.browseGridViewModelProvider;
              // DaggerViewModelFactory wraps the screen's view-model provider, so the model is
              // created through that provider.
              BrowseGridViewModel model = BrowseGridFragmentModule.provideBrowseGridViewModel(hostFragment, new DaggerViewModelFactory<>(viewModelProvider));
              Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
              fragment.viewModel = model;
              fragment.livePreviewManager = UserComponentReleaseImpl.this.livePreviewManagerProvider.get();
              // The preference is derived from the user preferences on each inject and then
              // checked for null like the other provided values.
              UserLivePreviewPreference preference = UserPreferenceModule.livePreviewPreference(UserComponentReleaseImpl.this.userPreferencesProvider.get());
              Preconditions.checkNotNull(preference, "Cannot return null from a non-@Nullable @Provides method");
              fragment.livePreviewPref = preference;
              fragment.mMrecCache = new MrecCache();
              fragment.inlineAdFactory = new InlineAdAdapterFactory(UserComponentReleaseImpl.adInlineHelper(UserComponentReleaseImpl.this), userComponent.adIdsProvider.get());
            }
          }

          /**
           * Pet lock scope. The model and presenter are memoized with DoubleCheck, so each
           * component instance creates at most one of each.
           */
          public final class PetLockComponentImpl implements PetLockComponent {
            public Provider<String> petIdProvider;

            public Provider<PetLockMvp.Model> modelProvider;

            public Provider<PetLockMvp.Presenter> presenterProvider;

            public PetLockComponentImpl() {
              Provider<androidx.fragment.app.Fragment> fragmentProvider = FragmentUserComponentImpl.this.fragmentProvider;
              // The assignment fills the field and keeps a typed local for the model factory
              // below. The pet id is not memoized, but it is only read through the memoized model,
              // so it is read at most once per component.
              PetLockModule_ProvidesPetIdFactory petIdFactory = (PetLockModule_ProvidesPetIdFactory) (petIdProvider = new PetLockModule_ProvidesPetIdFactory(fragmentProvider));
              UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
              Provider<String> accountIdProvider = userComponent.accountIdProvider;
              Provider<RxScheduler> rxSchedulerProvider = DaggerApplicationComponentRelease.this.rxSchedulerProvider;
              Provider<PetsRepository> petsRepositoryProvider = userComponent.petsRepositoryProvider;
              Provider<ProfileRepository> profileRepositoryProvider = userComponent.profileRepositoryProvider;
              // The arguments are positional, and accountIdProvider and petIdFactory are both
              // String providers. Swapping them still compiles but passes the account id as the
              // pet id. Scheduler comes before the pets repository here, which is the reverse of
              // the unlock component.
              Provider lockModelProvider = this.modelProvider = DoubleCheck.provider(new PetLockModule_ProvidePetLockModelFactory(accountIdProvider,
                  petIdFactory, rxSchedulerProvider, petsRepositoryProvider, profileRepositoryProvider));
              // Built from the memoized model provider, so the presenter and any other reader
              // share the single model instance. The model provider must be assigned before this
              // line.
              presenterProvider = DoubleCheck.provider(new PetLockModule_ProvidePetLockPresenterFactory(lockModelProvider));
            }

            @Override
            public void inject(PetLockDialogFragment fragment) {
              fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
              fragment.mCasprAdapter = FragmentUserLocalComponentImpl.this.casprAdapterProvider.get();
              fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
              fragment.contractFacade = UserComponentReleaseImpl.this.contractFacadeProvider.get();
              // The fragment receives the provider, not a presenter, so it controls when the
              // presenter is first created. Every get() on it returns the same presenter for this
              // component.
              fragment.presenterProvider = presenterProvider;
            }
          }

          /**
           * Pet unlock scope. It follows the same rules as the lock component, plus a pet name
           * read from the same fragment.
           */
          public final class PetUnlockComponentImpl implements PetUnlockComponent {
            public Provider<String> petIdProvider;

            public Provider<String> petNameProvider;

            public Provider<PetUnlockMvp.Model> modelProvider;

            public Provider<PetUnlockMvp.Presenter> presenterProvider;

            public PetUnlockComponentImpl() {
              Provider<androidx.fragment.app.Fragment> fragmentProvider = FragmentUserComponentImpl.this.fragmentProvider;
              // The pet id and pet name are not memoized. Each one is read from the fragment when
              // the memoized model is first created.
              this.petIdProvider = new PetUnlockModule_ProvidesPetIdFactory(fragmentProvider);
              PetUnlockModule_ProvidesPetNameFactory petNameFactory = (PetUnlockModule_ProvidesPetNameFactory) (this.petNameProvider = new PetUnlockModule_ProvidesPetNameFactory(FragmentUserComponentImpl.this.fragmentProvider));
              UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
              Provider<String> accountIdProvider = userComponent.accountIdProvider;
              Provider<String> petIdProvider = this.petIdProvider;
              Provider<PetsRepository> petsRepositoryProvider = userComponent.petsRepositoryProvider;
              Provider<RxScheduler> rxSchedulerProvider = DaggerApplicationComponentRelease.this.rxSchedulerProvider;
              // Three String providers are passed in the order account id, pet id, pet name. Any
              // swap among them compiles. The pets repository comes before the scheduler here,
              // which is the opposite of the lock component.
              Provider unlockModelProvider = modelProvider = DoubleCheck.provider(new PetUnlockModule_ProvidePetUnlockModelFactory(accountIdProvider,
                  petIdProvider, petNameFactory, petsRepositoryProvider, rxSchedulerProvider));
              // The presenter must be built after the model provider is assigned, because the
              // factory captures it.
              presenterProvider = DoubleCheck.provider(new PetUnlockModule_ProvidePetUnlockPresenterFactory(unlockModelProvider));
            }

            @Override
            public void inject(PetUnlockDialogFragment fragment) {
              // Injected the same way as the lock dialog. Only the presenter provider differs.
              fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
              fragment.mCasprAdapter = FragmentUserLocalComponentImpl.this.casprAdapterProvider.get();
              fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
              fragment.contractFacade = UserComponentReleaseImpl.this.contractFacadeProvider.get();
              fragment.presenterProvider = presenterProvider;
            }
          }

          /**
           * Credit card payment scope. Params, the VIP log, the join-flow listener and the model
           * are each memoized once per component instance.
           */
          public final class CreditCardPaymentComponentImpl implements CreditCardPaymentComponent {
            public Provider<CreditCardPaymentParams> paramsProvider;

            public Provider<VipLog> vipLogProvider;

            public Provider<VipJoinFlowListener> vipJoinFlowListenerProvider;

            /**
             * Untyped provider. The cast where CreditCardPaymentFragment.model is set is the only
             * place its value is type-checked, and a wrong type fails there with
             * ClassCastException.
             */
            public Provider creditCardPaymentModelProvider;

            @Override
            public void inject(CreditCardFormFragment fragment) {
              // Uses the fragment-local adapter, not
              // DaggerApplicationComponentRelease.casprAdapterProvider.
              fragment.mCasprAdapter = FragmentUserLocalComponentImpl.this.casprAdapterProvider.get();
              fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
              fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
              fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
              fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
              // Fetched through a static helper that takes the component, not through a stored
              // provider. Every inject makes its own call.
              fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
              fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
              // Taken straight from the module's static method on each inject, bypassing any
              // cached provider.
              fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
              fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
              fragment.mAlertsService = FragmentUserLocalComponentImpl.this.alertsService();
              // Static helper on the user component. The timestamp preference is therefore tied to
              // the current account.
              fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
              fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
              fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
              fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
              fragment.mAccountId = UserComponentReleaseImpl.this.accountId;
              fragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
              fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
              fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
              // Comes from the application-wide activity reference, not from
              // ActivityUserComponentImpl.activityProvider.
              fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
              fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
              fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
              // The second experiments field is filled with its own get() call on the same
              // provider as mExperimentsManager. Keep both assignments when adding or renaming
              // fields.
              fragment.experimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            }

            /**
             * Sets the same base fields as the form fragment, plus the VIP join-flow listener and
             * the payment model, which only this fragment receives.
             */
            @Override
            public void inject(CreditCardPaymentFragment fragment) {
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
              fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
              fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
              fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
              fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
              fragment.mAccountId = UserComponentReleaseImpl.this.accountId;
              fragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
              fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
              fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
              fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
              fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
              fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
              // Unqualified, so this reads the payment component's own providers. Those providers
              // must be assigned before inject is called.
              fragment.vipJoinFlowListener = vipJoinFlowListenerProvider.get();
              fragment.paymentModel = (CreditCardPaymentMvp.Model) creditCardPaymentModelProvider.get();
              fragment.experimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            }
          

            public CreditCardPaymentComponentImpl() {
              Provider<androidx.fragment.app.Fragment> fragmentProvider = FragmentUserComponentImpl.this.fragmentProvider;
              // Memoized so the VIP log and the payment model read one params object. It is taken
              // from the fragment only on the first get().
              Provider params = this.paramsProvider = DoubleCheck.provider(new CreditCardPaymentModule_ProvidesParamsFactory(fragmentProvider));
              Provider<PaymentLogger> paymentLoggerProvider = DaggerApplicationComponentRelease.this.paymentLoggerProvider;
              Provider vipLog = this.vipLogProvider = DoubleCheck.provider(new CreditCardPaymentModule_ProvideVipLogFactory(paymentLoggerProvider,
                  params));
              DaggerApplicationComponentRelease appComponent = DaggerApplicationComponentRelease.this;
              Provider<AppsFlyerLogger> appsFlyerLoggerProvider = appComponent.appsFlyerLoggerProvider;
              Provider<AdjustLogger> adjustLoggerProvider = appComponent.adjustLoggerProvider;
              // Takes the memoized log, so the listener and any other reader of vipLogProvider
              // share one log instance.
              vipJoinFlowListenerProvider = DoubleCheck.provider(new CreditCardPaymentModule_ProvideVipJoinFlowListenerFactory(vipLog,
                  appsFlyerLoggerProvider, adjustLoggerProvider));
              // This is the same memoized provider held in the local variable params above.
              Provider<CreditCardPaymentParams> paramsProvider = this.paramsProvider;
              UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
              Provider<VipRepository> vipRepositoryProvider = userComponent.vipRepositoryProvider;
              Provider<GoldRepository> goldRepositoryProvider = userComponent.goldRepositoryProvider;
              Provider<RxScheduler> rxSchedulerProvider = DaggerApplicationComponentRelease.this.rxSchedulerProvider;
              // The model shares the params instance with the log and is created only on its first
              // get().
              creditCardPaymentModelProvider = DoubleCheck.provider(new CreditCardPaymentModule_ProvideModelFactory(paramsProvider, vipRepositoryProvider, goldRepositoryProvider,
                  rxSchedulerProvider));
            }
          }
        

          public final class MeetmeGameComponentImpl implements MeetmeGameComponent {
            public Provider<OverlayManager> overlayManagerProvider;
            public Provider hardblockCounterProvider;
            public Provider<MeetmeSuperLikeContract.Model> superLikeModelProvider;

            /**
             * Order matters. overlayManagerProvider must be assigned before the hard-block counter
             * factory is built, because the factory keeps the field's value at construction time
             * and would otherwise keep null.
             */
            public MeetmeGameComponentImpl() {
              // DoubleCheck caches the first value, giving one OverlayManager per
              // MeetmeGameComponentImpl that the hard-block counter and any injected target share.
              this.overlayManagerProvider =
                  DoubleCheck.provider(
                      MeetmeGameModule_ProvidesOverlayManagerFactory.InstanceHolder.INSTANCE);
              DaggerApplicationComponentRelease applicationComponent =
                  DaggerApplicationComponentRelease.this;
              // Untyped provider, cached per game component. It depends on the enclosing fragment,
              // so its value is bound to that fragment instance.
              this.hardblockCounterProvider =
                  DoubleCheck.provider(
                      new MeetmeGameModule_ProvidesHardblockCounterFactory(
                          FragmentUserComponentImpl.this.fragmentProvider,
                          applicationComponent.vipSyncProvider,
                          applicationComponent.experimentsManagerProvider,
                          overlayManagerProvider));
              // The super-like model gets its application-level providers through the user
              // component's accessor, a separate path from the one used for the hard-block
              // counter.
              DaggerApplicationComponentRelease userApplicationComponent =
                  DaggerApplicationComponentRelease.this;
              // Built from user-scoped preference providers, so super-like onboarding, time and
              // count values belong to the current account. DoubleCheck keeps one model per game
              // component.
              this.superLikeModelProvider =
                  DoubleCheck.provider(
                      new MeetmeGameModule_ProvidesSuperLikeModelFactory(
                          userApplicationComponent.experimentsManagerProvider,
                          UserComponentReleaseImpl.this.meetMeSuperLikeOnBoardingPrefProvider,
                          UserComponentReleaseImpl.this.superLikeTimePrefProvider,
                          UserComponentReleaseImpl.this.superLikeCountPrefProvider,
                          UserComponentReleaseImpl.this.buyFactoryProvider,
                          userApplicationComponent.vipSyncProvider));
            }

            /**
             * The dialog gets only the image loader, adapter, experiments and analytics fields,
             * not the full fragment base set.
             */
            @Override
            public void inject(MeetmeDirectMessageDialog dialog) {
              dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
              dialog.mCasprAdapter = FragmentUserLocalComponentImpl.this.casprAdapterProvider.get();
              dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
              dialog.analyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            }

            /**
             * The super-like dialogs get the dialog base fields and this game's super-like model.
             */
            @Override
            public void inject(MeetmeBundlePackDialogFragment dialog) {
              dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
              dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
              dialog.mCasprAdapter = FragmentUserLocalComponentImpl.this.casprAdapterProvider.get();
              dialog.contractFacade = UserComponentReleaseImpl.this.contractFacadeProvider.get();
              dialog.model = superLikeModelProvider.get();
            }

            @Override
            public void inject(MeetmeSuperLikeGetMoreDialogFragment dialog) {
              dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
              dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
              dialog.mCasprAdapter = FragmentUserLocalComponentImpl.this.casprAdapterProvider.get();
              dialog.contractFacade = UserComponentReleaseImpl.this.contractFacadeProvider.get();
              dialog.model = superLikeModelProvider.get();
            }

            /**
             * Sets the same base fields as the payment fragments, then adds the two undo
             * preferences.
             */
            @Override
            public void inject(MeetmeGameButtonsUndoFragment fragment) {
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
              fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
              fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
              fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
              fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
              fragment.mAccountId = UserComponentReleaseImpl.this.accountId;
              fragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
              fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
              fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
              fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
              fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
              fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
              // Both undo preferences come from static helpers on the user component and are
              // looked up again on each inject, so they follow the current account.
              fragment.undoPlayerPref = UserComponentReleaseImpl.meetMeUndoPlayerPref(UserComponentReleaseImpl.this);
              fragment.undoDialogPref = UserComponentReleaseImpl.meetMeUndoOnboardPref(UserComponentReleaseImpl.this);
            }
          }
        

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
                            FragmentUserComponentImpl fragmentComponent = FragmentUserComponentImpl.this;
                            UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
                            DaggerApplicationComponentRelease applicationComponent = DaggerApplicationComponentRelease.this;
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
                                    userComponent.customMessagePrefProvider,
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
                            androidx.fragment.app.Fragment fragment = FragmentUserComponentImpl.this.fragment;
                            IReportService reportService = localComponent.reportService();
                            // Messages and messages-local services come from the local
                            // component's providers. The report and friend request services are
                            // resolved through instance methods.
                            IMessagesService messagesService = FragmentUserLocalComponentImpl.this.messagesServiceProvider.get();
                            IMessagesLocalService messagesLocalService = FragmentUserLocalComponentImpl.this.messagesLocalServiceProvider.get();
                            IFriendRequestService friendRequestService = FragmentUserLocalComponentImpl.this.friendRequestService();
                            // The custom message preference is derived from the current user's
                            // preferences on each call rather than read from
                            // userCustomMessagePrefProvider.
                            UserCustomMessagePref userCustomMessagePref = UserPreferenceModule.provideCustomMessage(UserComponentReleaseImpl.this.userPreferencesProvider.get());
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

                        @Override
                        public SendBarComponent sendBarComponent() {
                            return new SendBarComponentImpl();
                        }

                        /**
                         * Graph of the chat send bar. Its model is held for the component's life,
                         * so the presenter and the fragment share one; the presenter is built
                         * over this messages component's actions controller.
                         */
                        public final class SendBarComponentImpl implements SendBarComponent {
                            public Provider<SendBarMvp.Model> sendBarModelProvider;
                            public Provider<SendBarMvp.Presenter> sendBarPresenterProvider;

                            private SendBarComponentImpl() {
                                // The other user is the one the fragment's "user_id" argument
                                // names; the gifts education is pending until it is shown.
                                this.sendBarModelProvider = DoubleCheck.provider(() -> new SendBarMvpModel(
                                        UserComponentReleaseImpl.this.accountId,
                                        FragmentUserComponentImpl.this.fragment.requireArguments().getString("user_id"),
                                        UserComponentReleaseImpl.this.profileRepositoryProvider.get(),
                                        new BooleanPreference(UserComponentReleaseImpl.this.userPreferencesProvider.get(), "send_bar_gifts_education", true),
                                        UserComponentReleaseImpl.this.configRepositoryProvider.get()));
                                this.sendBarPresenterProvider = new SendBarModule_ProvideSendBarPresenterFactory(
                                        sendBarModelProvider, MessagesComponentImpl.this.actionsControllerProvider);
                            }

                            @Override
                            public void inject(MessagesSendBarFragment fragment) {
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
                                fragment.mAccountId = UserComponentReleaseImpl.this.accountId;
                                fragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
                                fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
                                fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
                                fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
                                fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
                                fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
                                fragment.messagesService = FragmentUserLocalComponentImpl.this.messagesServiceProvider.get();
                                fragment.giphyService = Preconditions.checkNotNull(CasprModule.providesGiphyService(casprAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
                                fragment.conversationService = Preconditions.checkNotNull(CasprModule.provideConversationService(casprAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
                                fragment.presenter = sendBarPresenterProvider.get();
                                fragment.model = sendBarModelProvider.get();
                                fragment.experiments = DaggerApplicationComponentRelease.this.appExperimentsProvider.get();
                                fragment.snsFeatures = UserComponentReleaseImpl.this.snsFeaturesProvider.get();
                                fragment.snsAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
                            }
                        }
                    }

                    /**
                     * Builder for MessagesComponent; callback() must be called with a non-null
                     * callback before build().
                     */
                    public final class MessagesComponentBuilder implements MessagesComponent.Builder {
                        public MessagesActionsController.ActionsCallback callback;

                        private MessagesComponentBuilder() {
                        }

                        @Override
                        public MessagesComponent.Builder callback(MessagesActionsController.ActionsCallback callback) {
                            this.callback = Preconditions.checkNotNull(callback);
                            return this;
                        }

                        @Override
                        public MessagesComponent build() {
                            Preconditions.checkBuilderRequirement(callback, MessagesActionsController.ActionsCallback.class);
                            return new MessagesComponentImpl(callback);
                        }
                    }
                

          /**
           * The first twenty-one assignments here (mCasprAdapter through mFcmManager) are
           * identical in the six browse, upload, TOS and interstitial fragments. A field added to
           * that shared run has to be added to every copy, or the fragments without it keep a null
           * field.
           */
          @Override
          public void inject(SnsLiveBrowseFragment snsLiveBrowseFragment) {
            // Provider.get() is called again on every injection. Whether two fragments get the
            // same object depends on how each binding is scoped, not on this code.
            snsLiveBrowseFragment.mCasprAdapter = casprAdapterProvider.get();
            snsLiveBrowseFragment.mNetworkManager = networkManagerProvider.get();
            snsLiveBrowseFragment.mExperimentsManager = experimentsManagerProvider.get();
            snsLiveBrowseFragment.mAnalyticsManager = analyticsManagerProvider.get();
            snsLiveBrowseFragment.mVipSync = vipSyncProvider.get();
            // Goes through a static helper on the outer instance instead of a provider field.
            snsLiveBrowseFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            snsLiveBrowseFragment.mRxScheduler = rxSchedulerProvider.get();
            // The tracer comes straight from the module factory on each injection; no provider
            // field caches it here.
            snsLiveBrowseFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            snsLiveBrowseFragment.mAuthenticationManager = authenticationManagerProvider.get();
            // Comes from a method on this graph, not a provider field.
            snsLiveBrowseFragment.mAlertsService = alertsService();
            // A static helper given the enclosing user graph, so the timestamp pref belongs to
            // this account.
            snsLiveBrowseFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            snsLiveBrowseFragment.mUserSharedPreferences = userPreferencesProvider.get();
            snsLiveBrowseFragment.mAlertsRepository = alertsRepositoryProvider.get();
            snsLiveBrowseFragment.mContract = contractFacadeProvider.get();
            // Copied as a value, so the fragment keeps this account id even if a different user
            // graph is created later.
            snsLiveBrowseFragment.mAccountId = accountId;
            snsLiveBrowseFragment.mAdIds = adIdsProvider.get();
            snsLiveBrowseFragment.mAdSwitches = adSwitchesProvider.get();
            snsLiveBrowseFragment.mAdSwitchesInt = adSwitchesIntProvider.get();
            // An application-level binding shared by all users, not one taken from this activity
            // graph.
            snsLiveBrowseFragment.mAdActivity = activityReferenceProvider.get();
            snsLiveBrowseFragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            snsLiveBrowseFragment.mFcmManager = fcmManagerProvider.get();
            snsLiveBrowseFragment.mAdHelperInterstitial = adInterstitialProvider.get();
            // Built again from the current UserPreferences on every injection and never stored in
            // a field, so each fragment gets its own pref object over the same preferences.
            UserTmgInterstitialTimeStampPref pref = UserPreferenceModule.provideTmgInterstitialTimeStampPref(userPreferencesProvider.get());
            // The providing method is not @Nullable, so a null result throws NullPointerException
            // with this message here. The fragment is never left with a null pref.
            Preconditions.checkNotNull(pref, "Cannot return null from a non-@Nullable @Provides method");
            snsLiveBrowseFragment.interstitialTimeStampPref = pref;
            snsLiveBrowseFragment.experiments = streamExperimentsProvider.get();
          }

          @Override
          public void inject(SnsPhotoUploadFragment snsPhotoUploadFragment) {
            snsPhotoUploadFragment.mCasprAdapter = casprAdapterProvider.get();
            snsPhotoUploadFragment.mNetworkManager = networkManagerProvider.get();
            snsPhotoUploadFragment.mExperimentsManager = experimentsManagerProvider.get();
            snsPhotoUploadFragment.mAnalyticsManager = analyticsManagerProvider.get();
            snsPhotoUploadFragment.mVipSync = vipSyncProvider.get();
            snsPhotoUploadFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            snsPhotoUploadFragment.mRxScheduler = rxSchedulerProvider.get();
            snsPhotoUploadFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            snsPhotoUploadFragment.mAuthenticationManager = authenticationManagerProvider.get();
            snsPhotoUploadFragment.mAlertsService = alertsService();
            // The timestamp pref is scoped to the user, like the other per-account fields.
            snsPhotoUploadFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            snsPhotoUploadFragment.mUserSharedPreferences = userPreferencesProvider.get();
            snsPhotoUploadFragment.mAlertsRepository = alertsRepositoryProvider.get();
            snsPhotoUploadFragment.mContract = contractFacadeProvider.get();
            snsPhotoUploadFragment.mAccountId = accountId;
            snsPhotoUploadFragment.mAdIds = adIdsProvider.get();
            snsPhotoUploadFragment.mAdSwitches = adSwitchesProvider.get();
            snsPhotoUploadFragment.mAdSwitchesInt = adSwitchesIntProvider.get();
            snsPhotoUploadFragment.mAdActivity = activityReferenceProvider.get();
            snsPhotoUploadFragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            snsPhotoUploadFragment.mFcmManager = fcmManagerProvider.get();
            // Obtained from a method of this graph, like alertsService().
            snsPhotoUploadFragment.photoUploadService = photoUploadService();
            snsPhotoUploadFragment.profileRepository = profileRepositoryProvider.get();
          }

          @Override
          public void inject(StreamBrowseFragment streamBrowseFragment) {
            streamBrowseFragment.mCasprAdapter = casprAdapterProvider.get();
            streamBrowseFragment.mNetworkManager = networkManagerProvider.get();
            streamBrowseFragment.mExperimentsManager = experimentsManagerProvider.get();
            streamBrowseFragment.mAnalyticsManager = analyticsManagerProvider.get();
            streamBrowseFragment.mVipSync = vipSyncProvider.get();
            streamBrowseFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            streamBrowseFragment.mRxScheduler = rxSchedulerProvider.get();
            streamBrowseFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            streamBrowseFragment.mAuthenticationManager = authenticationManagerProvider.get();
            streamBrowseFragment.mAlertsService = alertsService();
            streamBrowseFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            streamBrowseFragment.mUserSharedPreferences = userPreferencesProvider.get();
            streamBrowseFragment.mAlertsRepository = alertsRepositoryProvider.get();
            streamBrowseFragment.mContract = contractFacadeProvider.get();
            streamBrowseFragment.mAccountId = accountId;
            streamBrowseFragment.mAdIds = adIdsProvider.get();
            streamBrowseFragment.mAdSwitches = adSwitchesProvider.get();
            streamBrowseFragment.mAdSwitchesInt = adSwitchesIntProvider.get();
            streamBrowseFragment.mAdActivity = activityReferenceProvider.get();
            streamBrowseFragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            streamBrowseFragment.mFcmManager = fcmManagerProvider.get();
          }

          @Override
          public void inject(StreamBrowseMainFragment streamBrowseMainFragment) {
            streamBrowseMainFragment.mCasprAdapter = casprAdapterProvider.get();
            streamBrowseMainFragment.mNetworkManager = networkManagerProvider.get();
            streamBrowseMainFragment.mExperimentsManager = experimentsManagerProvider.get();
            streamBrowseMainFragment.mAnalyticsManager = analyticsManagerProvider.get();
            streamBrowseMainFragment.mVipSync = vipSyncProvider.get();
            streamBrowseMainFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            streamBrowseMainFragment.mRxScheduler = rxSchedulerProvider.get();
            streamBrowseMainFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            streamBrowseMainFragment.mAuthenticationManager = authenticationManagerProvider.get();
            streamBrowseMainFragment.mAlertsService = alertsService();
            streamBrowseMainFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            streamBrowseMainFragment.mUserSharedPreferences = userPreferencesProvider.get();
            streamBrowseMainFragment.mAlertsRepository = alertsRepositoryProvider.get();
            streamBrowseMainFragment.mContract = contractFacadeProvider.get();
            streamBrowseMainFragment.mAccountId = accountId;
            streamBrowseMainFragment.mAdIds = adIdsProvider.get();
            streamBrowseMainFragment.mAdSwitches = adSwitchesProvider.get();
            streamBrowseMainFragment.mAdSwitchesInt = adSwitchesIntProvider.get();
            streamBrowseMainFragment.mAdActivity = activityReferenceProvider.get();
            streamBrowseMainFragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            streamBrowseMainFragment.mFcmManager = fcmManagerProvider.get();
            streamBrowseMainFragment.mAdHelperInterstitial = adInterstitialProvider.get();
            // Reaches out to the enclosing activity graph, so the publish navigator is built over
            // the navigator of the activity hosting this fragment. A new publish navigator is made
            // on each injection.
            streamBrowseMainFragment.publishNavigator = UserNavigationModule_ProvideStreamPublishNavigatorFactory.provideStreamPublishNavigator(ActivityUserComponentImpl.this.navigatorProvider.get());
          }

          @Override
          public void inject(TosAcceptFragment tosAcceptFragment) {
            tosAcceptFragment.mCasprAdapter = casprAdapterProvider.get();
            tosAcceptFragment.mNetworkManager = networkManagerProvider.get();
            tosAcceptFragment.mExperimentsManager = experimentsManagerProvider.get();
            tosAcceptFragment.mAnalyticsManager = analyticsManagerProvider.get();
            tosAcceptFragment.mVipSync = vipSyncProvider.get();
            tosAcceptFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            tosAcceptFragment.mRxScheduler = rxSchedulerProvider.get();
            tosAcceptFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            tosAcceptFragment.mAuthenticationManager = authenticationManagerProvider.get();
            tosAcceptFragment.mAlertsService = alertsService();
            tosAcceptFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            tosAcceptFragment.mUserSharedPreferences = userPreferencesProvider.get();
            tosAcceptFragment.mAlertsRepository = alertsRepositoryProvider.get();
            tosAcceptFragment.mContract = contractFacadeProvider.get();
            tosAcceptFragment.mAccountId = accountId;
            tosAcceptFragment.mAdIds = adIdsProvider.get();
            tosAcceptFragment.mAdSwitches = adSwitchesProvider.get();
            tosAcceptFragment.mAdSwitchesInt = adSwitchesIntProvider.get();
            tosAcceptFragment.mAdActivity = activityReferenceProvider.get();
            tosAcceptFragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            tosAcceptFragment.mFcmManager = fcmManagerProvider.get();
            // A static helper given the application graph, so this API does not depend on the
            // account or the activity.
            tosAcceptFragment.accountApi = DaggerApplicationComponentRelease.accountApi(DaggerApplicationComponentRelease.this);
            tosAcceptFragment.profileRepository = profileRepositoryProvider.get();
          }

          @Override
          public void inject(TmgLiveInterstitialFragment tmgLiveInterstitialFragment) {
            tmgLiveInterstitialFragment.mCasprAdapter = casprAdapterProvider.get();
            tmgLiveInterstitialFragment.mNetworkManager = networkManagerProvider.get();
            tmgLiveInterstitialFragment.mExperimentsManager = experimentsManagerProvider.get();
            tmgLiveInterstitialFragment.mAnalyticsManager = analyticsManagerProvider.get();
            tmgLiveInterstitialFragment.mVipSync = vipSyncProvider.get();
            tmgLiveInterstitialFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            tmgLiveInterstitialFragment.mRxScheduler = rxSchedulerProvider.get();
            tmgLiveInterstitialFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            tmgLiveInterstitialFragment.mAuthenticationManager = authenticationManagerProvider.get();
            tmgLiveInterstitialFragment.mAlertsService = alertsService();
            tmgLiveInterstitialFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            tmgLiveInterstitialFragment.mUserSharedPreferences = userPreferencesProvider.get();
            tmgLiveInterstitialFragment.mAlertsRepository = alertsRepositoryProvider.get();
            tmgLiveInterstitialFragment.mContract = contractFacadeProvider.get();
            tmgLiveInterstitialFragment.mAccountId = accountId;
            tmgLiveInterstitialFragment.mAdIds = adIdsProvider.get();
            tmgLiveInterstitialFragment.mAdSwitches = adSwitchesProvider.get();
            tmgLiveInterstitialFragment.mAdSwitchesInt = adSwitchesIntProvider.get();
            tmgLiveInterstitialFragment.mAdActivity = activityReferenceProvider.get();
            tmgLiveInterstitialFragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            tmgLiveInterstitialFragment.mFcmManager = fcmManagerProvider.get();
            // Same null check as in the SnsLiveBrowseFragment injection: a null pref fails here
            // rather than later inside the fragment.
            UserTmgInterstitialTimeStampPref pref = UserPreferenceModule.provideTmgInterstitialTimeStampPref(userPreferencesProvider.get());
            Preconditions.checkNotNull(pref, "Cannot return null from a non-@Nullable @Provides method");
            tmgLiveInterstitialFragment.timeStampPref = pref;
          }

          @Override
          public void inject(GalleryHardblockAdDialogFragment galleryHardblockAdDialogFragment) {
            galleryHardblockAdDialogFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            galleryHardblockAdDialogFragment.mCasprAdapter = casprAdapterProvider.get();
            galleryHardblockAdDialogFragment.mExperimentsManager = experimentsManagerProvider.get();
            galleryHardblockAdDialogFragment.contractFacade = contractFacadeProvider.get();
            galleryHardblockAdDialogFragment.adIds = adIdsProvider.get();
            // An MREC pool bound in the user graph, so pooled ads are kept per account.
            galleryHardblockAdDialogFragment.mrecPool = mrecPoolProvider.get();
          }

          @Override
          public void inject(MeetmeHardblockAdDialogFragment meetmeHardblockAdDialogFragment) {
            meetmeHardblockAdDialogFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            meetmeHardblockAdDialogFragment.mCasprAdapter = casprAdapterProvider.get();
            meetmeHardblockAdDialogFragment.mExperimentsManager = experimentsManagerProvider.get();
            meetmeHardblockAdDialogFragment.contractFacade = contractFacadeProvider.get();
            meetmeHardblockAdDialogFragment.adIds = adIdsProvider.get();
            meetmeHardblockAdDialogFragment.mrecPool = mrecPoolProvider.get();
          }

          @Override
          public void inject(ProfileEmailSettingsFragment profileEmailSettingsFragment) {
            profileEmailSettingsFragment.mVideoCallSettingsViewModel = videoCallSettingsViewModel();
            profileEmailSettingsFragment.mCasprAdapter = casprAdapterProvider.get();
            profileEmailSettingsFragment.mSettingsService = settingsService();
            profileEmailSettingsFragment.mAuthenticationManager = authenticationManagerProvider.get();
            profileEmailSettingsFragment.mExperimentsManager = experimentsManagerProvider.get();
            profileEmailSettingsFragment.mUserPreferences = userPreferencesProvider.get();
            // Reads the application-level factory through a static helper rather than
            // sharedPreferencesFactoryProvider directly, while mUserPreferences above comes from
            // the per-account binding.
            profileEmailSettingsFragment.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
          }
        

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
                        fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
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
                        fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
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
                    public void inject(ReportDescriptionFragment fragment) {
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
                        fragment.reportService = reportService();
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
                        // These repositories belong to the user component, so another account
                        // needs another component.
                        fragment.usersRepo = UserComponentReleaseImpl.this.usersRepoProvider.get();
                        fragment.streamsRepo = UserComponentReleaseImpl.this.streamsRepoProvider.get();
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
                        // The three alert objects are built by methods on the user component, once
                        // per call.
                        fragment.meetMeMatchesAlert = UserComponentReleaseImpl.this.meetmeMatchesAlert();
                        fragment.meetMeLikesAlert = UserComponentReleaseImpl.this.meetmeLikesAlert();
                        fragment.friendRequestAlert = UserComponentReleaseImpl.this.friendRequestAlert();
                        // This is a second get on userPreferencesProvider, alongside
                        // mUserSharedPreferences above.
                        fragment.userPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
                        fragment.settingsService = settingsService();
                        fragment.featureSync = UserComponentReleaseImpl.this.featureSyncProvider.get();
                        // Stream experiments, the Adjust logger and app experiments are
                        // application-level providers and are shared across users.
                        fragment.streamExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
                        fragment.giftsRepository = UserComponentReleaseImpl.this.giftsRepositoryProvider.get();
                        fragment.adjustLogger = DaggerApplicationComponentRelease.this.adjustLoggerProvider.get();
                        fragment.appExperiments = DaggerApplicationComponentRelease.this.appExperimentsProvider.get();
                        // The profile repository, SNS features and config come from the user
                        // scope.
                        fragment.profileRepository = UserComponentReleaseImpl.this.profileRepositoryProvider.get();
                        fragment.snsFeatures = UserComponentReleaseImpl.this.snsFeaturesProvider.get();
                        fragment.configRepository = UserComponentReleaseImpl.this.configRepositoryProvider.get();
                        // Both mExperimentsManager and experimentsManager are filled from the same
                        // provider. Whether they hold one instance depends on that provider's
                        // scope, so code that compares them must not assume identity.
                        fragment.experimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
                    }
                

          /**
           * This writes the fragment's fields directly, so those fields must stay non-private and
           * non-final. The block from mCasprAdapter through mFcmManager is repeated in all five
           * inject methods. A field added to that common set has to be added in every one of them.
           */
          @Override
          public void inject(ProfileFeedFragment fragment) {
            fragment.mCasprAdapter = casprAdapterProvider.get();
            fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            // This is a static helper that takes the application-level instance explicitly instead
            // of going through a provider field.
            fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            // This comes from a static factory call rather than a stored provider, so it does not
            // depend on any state held by this graph.
            fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            fragment.mAlertsService = alertsService();
            // This is a static helper on the user scope, given that scope's instance, so the value
            // it returns is tied to the current account.
            fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            // This local alias only shortens the next two reads of the enclosing user scope.
            UserComponentReleaseImpl impl = UserComponentReleaseImpl.this;
            // This is read from the final field rather than from accountIdProvider. The fragment
            // gets exactly the account this user scope was built for.
            fragment.mAccountId = impl.accountId;
            fragment.mAdIds = impl.adIdsProvider.get();
            fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            // This is resolved at the application level, not through ActivityUserComponentImpl. It
            // is therefore not tied to the activity scope this fragment was injected through.
            fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            // newsfeedService, photoUploadService, friendRequestService, friendsService and
            // profileService are methods of this fragment-local scope. Every inject call asks them
            // again rather than reusing values from an earlier fragment.
            fragment.newsfeedService = newsfeedService();
            fragment.photoUploadService = photoUploadService();
            fragment.moPubNativeRequestFactory = UserComponentReleaseImpl.this.moPubNativeRequestFactoryProvider.get();
            fragment.adInlineHelper = UserComponentReleaseImpl.adInlineHelper(UserComponentReleaseImpl.this);
            fragment.streamExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
            fragment.snsAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
            fragment.friendRequestService = friendRequestService();
            fragment.friendsService = friendsService();
            fragment.profileService = profileService();
          }

          @Override
          public void inject(ProfileInfoFragment fragment) {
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
            fragment.profileService = profileService();
            fragment.photoUploadService = photoUploadService();
            fragment.photosService = photosService();
            fragment.friendRequestService = friendRequestService();
            // experiments is resolved at the application level, while the profile and photo
            // services here come from this fragment-local scope.
            fragment.experiments = DaggerApplicationComponentRelease.this.appExperimentsProvider.get();
          }

          @Override
          public void inject(ProfileMainFragment fragment) {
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
            // Of the five fragment types here, only ProfileMainFragment receives the interstitial
            // helper.
            fragment.mAdHelperInterstitial = UserComponentReleaseImpl.this.adInterstitialProvider.get();
            fragment.profileService = profileService();
            fragment.reportService = reportService();
            fragment.friendsService = friendsService();
            fragment.photosService = photosService();
            fragment.snsAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
            // This uses the same provider as mExperimentsManager above, written into a second
            // field. Changing that binding changes what both fields receive.
            fragment.experimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          }

          @Override
          public void inject(ProfilePetsFragment fragment) {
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
            // ProfilePetsFragment gets only the common set plus petsService.
            fragment.petsService = petsService();
          }

          @Override
          public void inject(ProfilePrimarySimpleFragment fragment) {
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
            fragment.profileService = profileService();
            fragment.photoUploadService = photoUploadService();
            fragment.photosService = photosService();
            fragment.friendRequestService = friendRequestService();
            // photosService2 and photosService come from two separate photosService() calls.
            // They hold one object only if that method hands back the same instance each time.
            fragment.photosService2 = photosService();
            // This uses the same provider as mContract above. Whether both fields point to one
            // object depends on how contractFacadeProvider is scoped, not on this line.
            fragment.contractFacade = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            // This is the same application-level binding that ProfileInfoFragment receives.
            fragment.experiments = DaggerApplicationComponentRelease.this.appExperimentsProvider.get();
            fragment.profileRepository = UserComponentReleaseImpl.this.profileRepositoryProvider.get();
            fragment.streamsRepo = UserComponentReleaseImpl.this.streamsRepoProvider.get();
            // This is the same application-level binding that ProfileFeedFragment receives. The
            // repositories around it come from the user scope and follow the account.
            fragment.streamExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
            fragment.giftsRepository = UserComponentReleaseImpl.this.giftsRepositoryProvider.get();
          }
        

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
                        fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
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
                        fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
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
                        fragment.profileService = profileService();
                    }
                

              @Override
              public void inject(PetsHomeFragment fragment) {
                  // casprAdapterProvider here is the local component's field, which shadows the
                  // application-level field of the same name. Renaming or removing either one
                  // silently changes which adapter every pets fragment gets. The same applies to
                  // messagesServiceProvider. Statements run in order, and each get() may create
                  // its object on first use, so reordering them also reorders object creation.
                  fragment.mCasprAdapter = casprAdapterProvider.get();
                  fragment.mNetworkManager = networkManagerProvider.get();
                  fragment.mExperimentsManager = experimentsManagerProvider.get();
                  fragment.mAnalyticsManager = analyticsManagerProvider.get();
                  fragment.mVipSync = vipSyncProvider.get();
                  // The qualified outer this is needed because taggedImageLoader is a static
                  // helper that takes the application component explicitly, and this code sits
                  // three inner classes deep.
                  fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                  fragment.mRxScheduler = rxSchedulerProvider.get();
                  // The tracer comes from a static factory call on each injection, not from a
                  // stored Provider.
                  fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
                  fragment.mAuthenticationManager = authenticationManagerProvider.get();
                  // alertsService(), petsService() and settingsService() are methods of an
                  // enclosing component and are called once per injection.
                  fragment.mAlertsService = alertsService();
                  // Reads the alerts force-refresh timestamp through the user component, so the
                  // value belongs to the account this component was built for.
                  fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
                  fragment.mUserSharedPreferences = userPreferencesProvider.get();
                  fragment.mAlertsRepository = alertsRepositoryProvider.get();
                  fragment.mContract = contractFacadeProvider.get();
                  // A plain copy of the account id. It is fixed for the life of the user component
                  // and is not re-read through accountIdProvider.
                  fragment.mAccountId = accountId;
                  fragment.mAdIds = adIdsProvider.get();
                  fragment.mAdSwitches = adSwitchesProvider.get();
                  fragment.mAdSwitchesInt = adSwitchesIntProvider.get();
                  // mAdActivity is filled from the application-level ActivityReference, not from
                  // this activity component's fragmentActivityProvider.
                  fragment.mAdActivity = activityReferenceProvider.get();
                  fragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
                  fragment.mFcmManager = fcmManagerProvider.get();
                  fragment.petService = petsService();
                  fragment.settingsService = settingsService();
                  // Qualified so the call resolves to the user component's petConfigPref().
                  fragment.petConfigPref = UserComponentReleaseImpl.this.petConfigPref();
                  // Only PetsHomeFragment receives announcementsService. It is provisioned
                  // directly from CasprModule on every injection rather than through a Provider
                  // field, so any reuse of one instance across fragments is up to CasprModule. The
                  // adapter passed in is this local component's casprAdapterProvider.
                  IAnnouncementsService announcementsService = CasprModule.provideAnnouncementsService(casprAdapterProvider.get());
                  // Fails fast with a NullPointerException carrying this message if CasprModule
                  // returns null, so the fragment's announcementsService field is never left null.
                  // Keep the check if the provision is inlined elsewhere.
                  Preconditions.checkNotNull(announcementsService, "Cannot return null from a non-@Nullable @Provides method");
                  fragment.announcementsService = announcementsService;
                  fragment.rewardedVideo = rewardedVideoProvider.get();
              }

              @Override
              public void inject(PetsListFragment fragment) {
                  fragment.mCasprAdapter = casprAdapterProvider.get();
                  fragment.mNetworkManager = networkManagerProvider.get();
                  fragment.mExperimentsManager = experimentsManagerProvider.get();
                  fragment.mAnalyticsManager = analyticsManagerProvider.get();
                  fragment.mVipSync = vipSyncProvider.get();
                  fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                  fragment.mRxScheduler = rxSchedulerProvider.get();
                  fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
                  fragment.mAuthenticationManager = authenticationManagerProvider.get();
                  fragment.mAlertsService = alertsService();
                  fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
                  fragment.mUserSharedPreferences = userPreferencesProvider.get();
                  fragment.mAlertsRepository = alertsRepositoryProvider.get();
                  fragment.mContract = contractFacadeProvider.get();
                  fragment.mAccountId = accountId;
                  fragment.mAdIds = adIdsProvider.get();
                  fragment.mAdSwitches = adSwitchesProvider.get();
                  fragment.mAdSwitchesInt = adSwitchesIntProvider.get();
                  fragment.mAdActivity = activityReferenceProvider.get();
                  fragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
                  fragment.mFcmManager = fcmManagerProvider.get();
                  // PetsListFragment is filled exactly like PetsProfileFragment. Keep the two in
                  // step if one changes.
                  fragment.petsService = petsService();
                  fragment.settingsService = settingsService();
                  fragment.petConfigPref = UserComponentReleaseImpl.this.petConfigPref();
              }

              @Override
              public void inject(PetsMainFragment fragment) {
                  fragment.mCasprAdapter = casprAdapterProvider.get();
                  fragment.mNetworkManager = networkManagerProvider.get();
                  fragment.mExperimentsManager = experimentsManagerProvider.get();
                  fragment.mAnalyticsManager = analyticsManagerProvider.get();
                  fragment.mVipSync = vipSyncProvider.get();
                  fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                  fragment.mRxScheduler = rxSchedulerProvider.get();
                  fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
                  fragment.mAuthenticationManager = authenticationManagerProvider.get();
                  fragment.mAlertsService = alertsService();
                  fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
                  fragment.mUserSharedPreferences = userPreferencesProvider.get();
                  fragment.mAlertsRepository = alertsRepositoryProvider.get();
                  fragment.mContract = contractFacadeProvider.get();
                  fragment.mAccountId = accountId;
                  fragment.mAdIds = adIdsProvider.get();
                  fragment.mAdSwitches = adSwitchesProvider.get();
                  fragment.mAdSwitchesInt = adSwitchesIntProvider.get();
                  fragment.mAdActivity = activityReferenceProvider.get();
                  fragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
                  fragment.mFcmManager = fcmManagerProvider.get();
                  // PetsMainFragment is the only pets screen that gets the interstitial helper and
                  // petsRepository. Unlike the other screens, it receives neither settingsService
                  // nor petConfigPref.
                  fragment.mAdHelperInterstitial = adInterstitialProvider.get();
                  fragment.petsService = petsService();
                  fragment.petsRepository = petsRepositoryProvider.get();
              }

              @Override
              public void inject(PetsProfileFragment fragment) {
                  fragment.mCasprAdapter = casprAdapterProvider.get();
                  fragment.mNetworkManager = networkManagerProvider.get();
                  fragment.mExperimentsManager = experimentsManagerProvider.get();
                  fragment.mAnalyticsManager = analyticsManagerProvider.get();
                  fragment.mVipSync = vipSyncProvider.get();
                  fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                  fragment.mRxScheduler = rxSchedulerProvider.get();
                  fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
                  fragment.mAuthenticationManager = authenticationManagerProvider.get();
                  fragment.mAlertsService = alertsService();
                  fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
                  fragment.mUserSharedPreferences = userPreferencesProvider.get();
                  fragment.mAlertsRepository = alertsRepositoryProvider.get();
                  fragment.mContract = contractFacadeProvider.get();
                  fragment.mAccountId = accountId;
                  fragment.mAdIds = adIdsProvider.get();
                  fragment.mAdSwitches = adSwitchesProvider.get();
                  fragment.mAdSwitchesInt = adSwitchesIntProvider.get();
                  fragment.mAdActivity = activityReferenceProvider.get();
                  fragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
                  fragment.mFcmManager = fcmManagerProvider.get();
                  fragment.petService = petsService();
                  fragment.settingsService = settingsService();
                  fragment.petConfigPref = UserComponentReleaseImpl.this.petConfigPref();
              }

              @Override
              public void inject(PetsRankingsFragment fragment) {
                  fragment.mCasprAdapter = casprAdapterProvider.get();
                  fragment.mNetworkManager = networkManagerProvider.get();
                  fragment.mExperimentsManager = experimentsManagerProvider.get();
                  fragment.mAnalyticsManager = analyticsManagerProvider.get();
                  fragment.mVipSync = vipSyncProvider.get();
                  fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                  fragment.mRxScheduler = rxSchedulerProvider.get();
                  fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
                  fragment.mAuthenticationManager = authenticationManagerProvider.get();
                  fragment.mAlertsService = alertsService();
                  fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
                  fragment.mUserSharedPreferences = userPreferencesProvider.get();
                  fragment.mAlertsRepository = alertsRepositoryProvider.get();
                  fragment.mContract = contractFacadeProvider.get();
                  fragment.mAccountId = accountId;
                  fragment.mAdIds = adIdsProvider.get();
                  fragment.mAdSwitches = adSwitchesProvider.get();
                  fragment.mAdSwitchesInt = adSwitchesIntProvider.get();
                  fragment.mAdActivity = activityReferenceProvider.get();
                  fragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
                  fragment.mFcmManager = fcmManagerProvider.get();
                  fragment.petsService = petsService();
                  fragment.settingsService = settingsService();
                  fragment.petConfigPref = UserComponentReleaseImpl.this.petConfigPref();
                  // Only the two rankings screens receive filterPreference. Both read it from the
                  // same user-level petsRankingsPreference().
                  fragment.filterPreference = UserComponentReleaseImpl.this.petsRankingsPreference();
              }

              @Override
              public void inject(PetsRankingsSettingsFragment fragment) {
                  fragment.mCasprAdapter = casprAdapterProvider.get();
                  fragment.mNetworkManager = networkManagerProvider.get();
                  fragment.mExperimentsManager = experimentsManagerProvider.get();
                  fragment.mAnalyticsManager = analyticsManagerProvider.get();
                  fragment.mVipSync = vipSyncProvider.get();
                  fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                  fragment.mRxScheduler = rxSchedulerProvider.get();
                  fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
                  fragment.mAuthenticationManager = authenticationManagerProvider.get();
                  fragment.mAlertsService = alertsService();
                  fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
                  fragment.mUserSharedPreferences = userPreferencesProvider.get();
                  fragment.mAlertsRepository = alertsRepositoryProvider.get();
                  fragment.mContract = contractFacadeProvider.get();
                  fragment.mAccountId = accountId;
                  fragment.mAdIds = adIdsProvider.get();
                  fragment.mAdSwitches = adSwitchesProvider.get();
                  fragment.mAdSwitchesInt = adSwitchesIntProvider.get();
                  fragment.mAdActivity = activityReferenceProvider.get();
                  fragment.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
                  fragment.mFcmManager = fcmManagerProvider.get();
                  // The rankings settings screen gets the shared base fields plus filterPreference
                  // only, with no pets service, settings service or pet config.
                  fragment.filterPreference = UserComponentReleaseImpl.this.petsRankingsPreference();
              }
          

          @Override
          public void inject(NewsfeedPostCommentLikesFragment newsfeedPostCommentLikesFragment) {
            // This fragment receives only the image loader, caspr adapter, experiments manager,
            // contract and newsfeed service. None of the ad, alerts, tracer or account fields that
            // the other fragments get are set here.
            newsfeedPostCommentLikesFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            newsfeedPostCommentLikesFragment.mCasprAdapter = casprAdapterProvider.get();
            newsfeedPostCommentLikesFragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            newsfeedPostCommentLikesFragment.contract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            newsfeedPostCommentLikesFragment.newsfeedService = newsfeedService();
          }

          /**
           * The first block of assignments, from mCasprAdapter to mFcmManager, is repeated in the
           * same order for every pet fragment below. Only the last few lines differ per fragment
           * type, so a change to the shared block has to be made in each inject method.
           */
          @Override
          public void inject(NewsfeedPostFragment newsfeedPostFragment) {
            newsfeedPostFragment.mCasprAdapter = casprAdapterProvider.get();
            newsfeedPostFragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            newsfeedPostFragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            newsfeedPostFragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            newsfeedPostFragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            newsfeedPostFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            newsfeedPostFragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            // The tracer comes from a direct static factory call, not from a provider field held
            // by this component. Whether fragments share one tracer depends entirely on
            // provideTracer.
            newsfeedPostFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            newsfeedPostFragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            // alertsService() is called again for each injection. Each call may build a new
            // service, so fragments don't necessarily share one.
            newsfeedPostFragment.mAlertsService = alertsService();
            // This per-user preference is built by a static helper that takes the user component
            // explicitly. Each injection calls it again rather than reading a stored provider.
            newsfeedPostFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            newsfeedPostFragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            newsfeedPostFragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            newsfeedPostFragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            // The account id is copied by value at injection time. Later changes to the component
            // do not reach an already-injected fragment.
            newsfeedPostFragment.mAccountId = UserComponentReleaseImpl.this.accountId;
            newsfeedPostFragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
            newsfeedPostFragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            newsfeedPostFragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            // The ad activity comes from the application-wide ActivityReference, not from the
            // enclosing ActivityUserComponentImpl's activityProvider. The fragment therefore gets
            // whatever that shared reference holds, not necessarily the activity this component
            // was built for.
            newsfeedPostFragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            newsfeedPostFragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            newsfeedPostFragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            // NewsfeedPostFragment and NewsfeedPostCommentLikesFragment both get
            // newsfeedService(). Pet fragments get petsService() and settingsService() instead.
            newsfeedPostFragment.newsfeedService = newsfeedService();
            newsfeedPostFragment.snsAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
          }

          /**
           * Fields that PetSingleFragment shares with the other pet fragments are set first. The
           * pets service, settings service and pet config that follow are specific to the pet
           * screens.
           */
          @Override
          public void inject(PetSingleFragment petSingleFragment) {
            petSingleFragment.mCasprAdapter = casprAdapterProvider.get();
            petSingleFragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            petSingleFragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            petSingleFragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            petSingleFragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            petSingleFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            petSingleFragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            petSingleFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            petSingleFragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            petSingleFragment.mAlertsService = alertsService();
            petSingleFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            petSingleFragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            petSingleFragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            petSingleFragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            petSingleFragment.mAccountId = UserComponentReleaseImpl.this.accountId;
            petSingleFragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
            petSingleFragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            petSingleFragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            petSingleFragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            petSingleFragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            petSingleFragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            petSingleFragment.petService = petsService();
            petSingleFragment.settingsService = settingsService();
            // petConfigPref() is called on the user component for each injection. The pet
            // fragments therefore read the configuration of the account that owns this component.
            petSingleFragment.petConfigPref = UserComponentReleaseImpl.this.petConfigPref();
          }

          @Override
          public void inject(PetsBrowseFiltersFragment petsBrowseFiltersFragment) {
            petsBrowseFiltersFragment.mCasprAdapter = casprAdapterProvider.get();
            petsBrowseFiltersFragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            petsBrowseFiltersFragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            petsBrowseFiltersFragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            petsBrowseFiltersFragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            petsBrowseFiltersFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            petsBrowseFiltersFragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            petsBrowseFiltersFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            petsBrowseFiltersFragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            petsBrowseFiltersFragment.mAlertsService = alertsService();
            petsBrowseFiltersFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            petsBrowseFiltersFragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            petsBrowseFiltersFragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            petsBrowseFiltersFragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            petsBrowseFiltersFragment.mAccountId = UserComponentReleaseImpl.this.accountId;
            petsBrowseFiltersFragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
            petsBrowseFiltersFragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            petsBrowseFiltersFragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            petsBrowseFiltersFragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            petsBrowseFiltersFragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            petsBrowseFiltersFragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            // Both userPreferences and mUserSharedPreferences (assigned above) come from
            // userPreferencesProvider.get(). They are the same object only if that provider hands
            // out a shared instance, so don't assume it when changing the provider's scope.
            petsBrowseFiltersFragment.userPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            // The country code is a per-user preference, read through the user component rather
            // than the application-wide countriesRepository.
            petsBrowseFiltersFragment.countryCode = UserComponentReleaseImpl.this.countryCodePref();
            // Countries and location come from application-wide providers, while the country code
            // just above is read through the per-user component. A user switch changes the code
            // but not these repositories.
            petsBrowseFiltersFragment.countriesRepository = DaggerApplicationComponentRelease.this.countriesRepository.get();
            petsBrowseFiltersFragment.locationRepository = DaggerApplicationComponentRelease.this.locationRepositoryProvider.get();
            petsBrowseFiltersFragment.petConfig = UserComponentReleaseImpl.this.petConfigPref();
          }

          @Override
          public void inject(PetsBrowseFragment petsBrowseFragment) {
            petsBrowseFragment.mCasprAdapter = casprAdapterProvider.get();
            petsBrowseFragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            petsBrowseFragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            petsBrowseFragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            petsBrowseFragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            petsBrowseFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            petsBrowseFragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            petsBrowseFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            petsBrowseFragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            petsBrowseFragment.mAlertsService = alertsService();
            petsBrowseFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            petsBrowseFragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            petsBrowseFragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            petsBrowseFragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            petsBrowseFragment.mAccountId = UserComponentReleaseImpl.this.accountId;
            petsBrowseFragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
            petsBrowseFragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            petsBrowseFragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            petsBrowseFragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            petsBrowseFragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            petsBrowseFragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            petsBrowseFragment.petsService = petsService();
            petsBrowseFragment.settingsService = settingsService();
            petsBrowseFragment.petConfig = UserComponentReleaseImpl.this.petConfigPref();
          }

          @Override
          public void inject(PetsExchangeFragment petsExchangeFragment) {
            petsExchangeFragment.mCasprAdapter = casprAdapterProvider.get();
            petsExchangeFragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            petsExchangeFragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            petsExchangeFragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            petsExchangeFragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            petsExchangeFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            petsExchangeFragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            petsExchangeFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            petsExchangeFragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            petsExchangeFragment.mAlertsService = alertsService();
            petsExchangeFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            petsExchangeFragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            petsExchangeFragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            petsExchangeFragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            petsExchangeFragment.mAccountId = UserComponentReleaseImpl.this.accountId;
            petsExchangeFragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
            petsExchangeFragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            petsExchangeFragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            petsExchangeFragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            petsExchangeFragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            petsExchangeFragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            petsExchangeFragment.petsService = petsService();
            petsExchangeFragment.settingsService = settingsService();
            petsExchangeFragment.petConfig = UserComponentReleaseImpl.this.petConfigPref();
          }

          /**
           * Shared fields are set in the same order as in the other pet fragments; only the final
           * line differs.
           */
          @Override
          public void inject(PetsGiftCashFragment petsGiftCashFragment) {
            petsGiftCashFragment.mCasprAdapter = casprAdapterProvider.get();
            petsGiftCashFragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            petsGiftCashFragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            petsGiftCashFragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            petsGiftCashFragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            petsGiftCashFragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            petsGiftCashFragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            petsGiftCashFragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            petsGiftCashFragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            petsGiftCashFragment.mAlertsService = alertsService();
            petsGiftCashFragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            petsGiftCashFragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            petsGiftCashFragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            petsGiftCashFragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            petsGiftCashFragment.mAccountId = UserComponentReleaseImpl.this.accountId;
            petsGiftCashFragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
            petsGiftCashFragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            petsGiftCashFragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            petsGiftCashFragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            petsGiftCashFragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            petsGiftCashFragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            // Unlike the other pet fragments, this one receives the pets repository directly. It
            // gets no petsService, settingsService or petConfig.
            petsGiftCashFragment.petsRepository = UserComponentReleaseImpl.this.petsRepositoryProvider.get();
          }
        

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
                        fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
                        fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
                        // Taken from a static call rather than a provider field of this graph, so
                        // no field here can be swapped to change it.
                        fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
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
                        // An instance method on this fragment-local graph, unlike the static-style
                        // helpers used for the alerts timestamp and the user-scoped dependency.
                        fragment.mGoldProductsManager = FragmentUserLocalComponentImpl.this.goldProductsManager();
                    }

                    /**
                     * The dialog gets only five fields, not the shared fragment block, so it must
                     * not rely on network, analytics, ads or account fields being set here.
                     */
                    @Override
                    public void inject(MeetmePhotoQualityDialog dialog) {
                        dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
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
                        fragment.mNewsfeedService = newsfeedService();
                        fragment.mPhotoUploadService = photoUploadService();
                        fragment.mMoPubNativeRequestFactory = UserComponentReleaseImpl.this.moPubNativeRequestFactoryProvider.get();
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
                        // The only user-graph ad field beyond the shared block that this fragment
                        // gets.
                        fragment.mAdHelperInterstitial = UserComponentReleaseImpl.this.adInterstitialProvider.get();
                    }
                

          /**
           * Every inject method begins with the same run of assignments, from mCasprAdapter
           * through mFcmManager, in the same order. A field shared by all these fragments has to
           * be added to each method.
           */
          @Override
          public void inject(MatchesIsContactedFilterFragment fragment) {
            fragment.mCasprAdapter = casprAdapterProvider.get();
            fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            // The image loader is built through a static helper on the application component, not
            // through a provider field.
            fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            // The tracer comes from a static module call on every injection, not from a stored
            // provider. Each fragment gets whatever that call returns at that moment.
            fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            fragment.mAlertsService = alertsService();
            // This static helper is handed the enclosing user component explicitly. The timestamp
            // is scoped to this user, not to the application.
            fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            // The contract facade is taken from the user component, so content queries made
            // through it are tied to that user's graph.
            fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            UserComponentReleaseImpl impl = UserComponentReleaseImpl.this;
            // accountId is a final field fixed when the user component is built. Every fragment
            // injected through it is bound to that one account.
            fragment.mAccountId = impl.accountId;
            fragment.mAdIds = impl.adIdsProvider.get();
            fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            // The ad activity comes from the application-level ActivityReference, not from this
            // component's fragmentActivity. It reflects whatever that reference currently holds.
            fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            fragment.mMeetmeService = meetmeService();
            fragment.mMeetmeMatchesAlert = UserComponentReleaseImpl.this.meetmeMatchesAlert();
          }

          /**
           * This fragment gets the common fields plus a Giphy service built from the Caspr
           * adapter. Unlike the MeetMe fragments, it receives no MeetMe service.
           */
          @Override
          public void inject(MediaDetailFragment fragment) {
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
            // This calls casprAdapterProvider.get() again rather than reusing
            // fragment.mCasprAdapter. The service and the fragment share one adapter only if that
            // provider hands out a shared instance.
            IGiphyService service = CasprModule.providesGiphyService(casprAdapterProvider.get());
            // If CasprModule returns null here, checkNotNull throws a NullPointerException with
            // this message. Injection then stops part-way: the fields assigned above stay set and
            // giphyService is left untouched.
            Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
            fragment.giphyService = service;
          }

          @Override
          public void inject(MeetMeImprovedMatchesFragment fragment) {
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
            fragment.mMeetmeService = meetmeService();
          }

          /**
           * The Meet Me game tab takes only the fields every signed-in screen takes.
           */
          @Override
          public void inject(MeetmeGameFragment fragment) {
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
            fragment.mAccountId = UserComponentReleaseImpl.this.accountId;
            fragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
            fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          }

          @Override
          public void inject(MeetmeLikesYouFragment fragment) {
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
            fragment.mMeetmeService = meetmeService();
            // As with the Giphy service, the adapter comes from a second get() call, not from the
            // mCasprAdapter field assigned above.
            IMeetmeLocalService service = CasprModule.providesMeetmeLocalService(casprAdapterProvider.get());
            // Same null rule as the Giphy service. A null local service throws before
            // mMeetmeLocalService, mProfileService, mStoreService and every later field are
            // assigned, so the fragment is left half-injected.
            Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
            fragment.mMeetmeLocalService = service;
            fragment.mProfileService = profileService();
            fragment.mStoreService = storeService();
            fragment.mMeetmeLikesAlert = UserComponentReleaseImpl.this.meetmeLikesAlert();
            fragment.mPinchpointsSync = DaggerApplicationComponentRelease.this.pinchpointsSyncProvider.get();
            // The view-count pref is derived from this user's UserPreferences. Two user components
            // with different account ids produce separate prefs.
            UserVipLikesYouViewCountPref pref = UserPreferenceModule.userVipLikesYouViewCountPref(UserComponentReleaseImpl.this.userPreferencesProvider.get());
            // A null pref from UserPreferenceModule throws here. mVipLikesYouViewCountPref and
            // mGoldProductsManager then stay unassigned.
            Preconditions.checkNotNull(pref, "Cannot return null from a non-@Nullable @Provides method");
            fragment.mVipLikesYouViewCountPref = pref;
            // This is assigned last, so any earlier null check that throws leaves it unset.
            fragment.mGoldProductsManager = goldProductsManager();
          }

          /**
           * On top of the common fields, this fragment alone receives the interstitial ad helper,
           * settings service, join-VIP pref and feature sync.
           */
          @Override
          public void inject(MeetmeMainFragment fragment) {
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
            fragment.mAdHelperInterstitial = UserComponentReleaseImpl.this.adInterstitialProvider.get();
            fragment.mSettingsService = settingsService();
            fragment.mMeetmeService = meetmeService();
            // This is a second get() on the same provider already used for mUserSharedPreferences.
            // Both fields refer to one object only if that provider returns a shared instance.
            fragment.mUserPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            UserComponentReleaseImpl impl1 = UserComponentReleaseImpl.this;
            // The pref takes the Context from the application component, not the hosting
            // activity. It therefore never holds the fragment's activity.
            UserMeetmeJoinVipHeadsupTimestampPref pref = UserPreferenceModule.userMeetmeJoinVipHeadsupTimestampPref(DaggerApplicationComponentRelease.this.contextProvider.get(),
                impl1.userPreferencesProvider.get());
            // A null pref throws before mJoinVipHeadsupTimestampPref and mFeatureSync are set.
            Preconditions.checkNotNull(pref, "Cannot return null from a non-@Nullable @Provides method");
            fragment.mJoinVipHeadsupTimestampPref = pref;
            fragment.mFeatureSync = UserComponentReleaseImpl.this.featureSyncProvider.get();
          }
        

          /**
           * Every inject method first assigns the same shared block of application and user
           * bindings, then the fields specific to that fragment type. If any get() throws, the
           * fields already assigned stay set and the rest are left as they were.
           */
          @Override
          public void inject(HomeContentFragment instance) {
            // This is the fragment-local CasprAdapter provider, not the application-level one of
            // the same name. Adding the DaggerApplicationComponentRelease.this qualifier here
            // would change which binding every fragment receives.
            instance.mCasprAdapter = casprAdapterProvider.get();
            // Application-scope bindings are read through the outer instance. This works because
            // every nested Impl class is a non-static inner class and keeps a reference to the
            // component that created it.
            instance.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            instance.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            instance.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            instance.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            // The image loader is produced by a static helper that takes the application component
            // explicitly. No provider field caches it, so each injection calls the helper again.
            instance.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            instance.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            // The tracer comes from a static module call on every injection, not from a held
            // provider. Whether two fragments share one tracer depends only on provideTracer.
            instance.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            instance.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            // alertsService() is called again on each injection rather than read from a stored
            // field here.
            instance.mAlertsService = alertsService();
            // The force-refresh timestamp preference is built per injection by a static helper
            // bound to this user component, so it follows this component's account.
            instance.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            instance.mUserSharedPreferences = userPreferencesProvider.get();
            instance.mAlertsRepository = alertsRepositoryProvider.get();
            instance.mContract = contractFacadeProvider.get();
            // The account id is copied from the user component's final field, not through
            // accountIdProvider. Every fragment injected under this user scope therefore gets the
            // same id, fixed when that component was built.
            instance.mAccountId = accountId;
            instance.mAdIds = adIdsProvider.get();
            instance.mAdSwitches = adSwitchesProvider.get();
            instance.mAdSwitchesInt = adSwitchesIntProvider.get();
            // mAdActivity takes the application-wide ActivityReference, not this activity scope's
            // fragmentActivityProvider or activityProvider.
            instance.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            instance.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            instance.mFcmManager = fcmManagerProvider.get();
            instance.interstitialAd = adInterstitialProvider.get();
            instance.friendRequestAlert = UserComponentReleaseImpl.this.friendRequestAlert();
            instance.giftsRepository = giftsRepositoryProvider.get();
            instance.experiments = DaggerApplicationComponentRelease.this.appExperimentsProvider.get();
            instance.snsAppSpecifics = snsAppSpecificsProvider.get();
          }

          /**
           * Beyond the shared block, this adds the matches and friend-request alerts and a
           * TmgInterstitials. Unlike HomeContentFragment, it gets no interstitialAd.
           */
          @Override
          public void inject(HomeMainFragment instance) {
            instance.mCasprAdapter = casprAdapterProvider.get();
            instance.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            instance.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            instance.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            instance.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            instance.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            instance.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            instance.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            instance.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            instance.mAlertsService = alertsService();
            instance.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            instance.mUserSharedPreferences = userPreferencesProvider.get();
            instance.mAlertsRepository = alertsRepositoryProvider.get();
            instance.mContract = contractFacadeProvider.get();
            instance.mAccountId = accountId;
            instance.mAdIds = adIdsProvider.get();
            instance.mAdSwitches = adSwitchesProvider.get();
            instance.mAdSwitchesInt = adSwitchesIntProvider.get();
            instance.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            instance.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            instance.mFcmManager = fcmManagerProvider.get();
            instance.meetmeMatchesAlert = UserComponentReleaseImpl.this.meetmeMatchesAlert();
            instance.friendRequestAlert = UserComponentReleaseImpl.this.friendRequestAlert();
            // SnsLive is read from the user-scope provider first, and its result is passed
            // straight into the module method. The result is never stored in a provider, so each
            // injection makes this call again.
            TmgInterstitials interstitials = UserSnsModule.provideTmgInterstitials(snsLiveProvider.get());
            // provideTmgInterstitials is declared non-null, so a null result fails here with a
            // NullPointerException carrying this message instead of leaving tmgInterstitials
            // unset. The check runs before the assignment, so on failure the field keeps its prior
            // value.
            Preconditions.checkNotNull(interstitials, "Cannot return null from a non-@Nullable @Provides method");
            instance.tmgInterstitials = interstitials;
          }

          /**
           * This fragment receives only the shared block of bindings and nothing type-specific.
           */
          @Override
          public void inject(InviteFriendMainFragment instance) {
            instance.mCasprAdapter = casprAdapterProvider.get();
            instance.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            instance.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            instance.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            instance.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            instance.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            instance.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            instance.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            instance.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            instance.mAlertsService = alertsService();
            instance.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            instance.mUserSharedPreferences = userPreferencesProvider.get();
            instance.mAlertsRepository = alertsRepositoryProvider.get();
            instance.mContract = contractFacadeProvider.get();
            instance.mAccountId = accountId;
            instance.mAdIds = adIdsProvider.get();
            instance.mAdSwitches = adSwitchesProvider.get();
            instance.mAdSwitchesInt = adSwitchesIntProvider.get();
            instance.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            instance.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            instance.mFcmManager = fcmManagerProvider.get();
          }

          /**
           * Beyond the shared block, this adds the luv service, created through luvService() on
           * each injection.
           */
          @Override
          public void inject(LuvConvertFragment instance) {
            instance.mCasprAdapter = casprAdapterProvider.get();
            instance.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            instance.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            instance.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            instance.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            instance.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            instance.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            instance.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            instance.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            instance.mAlertsService = alertsService();
            instance.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            instance.mUserSharedPreferences = userPreferencesProvider.get();
            instance.mAlertsRepository = alertsRepositoryProvider.get();
            instance.mContract = contractFacadeProvider.get();
            instance.mAccountId = accountId;
            instance.mAdIds = adIdsProvider.get();
            instance.mAdSwitches = adSwitchesProvider.get();
            instance.mAdSwitchesInt = adSwitchesIntProvider.get();
            instance.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            instance.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            instance.mFcmManager = fcmManagerProvider.get();
            instance.luvService = luvService();
          }

          /**
           * mAdHelperInterstitial comes from the same adInterstitialProvider that fills
           * HomeContentFragment's interstitialAd.
           */
          @Override
          public void inject(LuvMainFragment instance) {
            instance.mCasprAdapter = casprAdapterProvider.get();
            instance.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            instance.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            instance.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            instance.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            instance.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            instance.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            instance.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            instance.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            instance.mAlertsService = alertsService();
            instance.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            instance.mUserSharedPreferences = userPreferencesProvider.get();
            instance.mAlertsRepository = alertsRepositoryProvider.get();
            instance.mContract = contractFacadeProvider.get();
            instance.mAccountId = accountId;
            instance.mAdIds = adIdsProvider.get();
            instance.mAdSwitches = adSwitchesProvider.get();
            instance.mAdSwitchesInt = adSwitchesIntProvider.get();
            instance.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            instance.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            instance.mFcmManager = fcmManagerProvider.get();
            instance.mAdHelperInterstitial = adInterstitialProvider.get();
          }

          /**
           * This adds the same luv service binding as LuvConvertFragment and
           * LuvRecentFeedFragment.
           */
          @Override
          public void inject(LuvProfileFragment instance) {
            instance.mCasprAdapter = casprAdapterProvider.get();
            instance.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            instance.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            instance.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            instance.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            instance.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            instance.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            instance.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            instance.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            instance.mAlertsService = alertsService();
            instance.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            instance.mUserSharedPreferences = userPreferencesProvider.get();
            instance.mAlertsRepository = alertsRepositoryProvider.get();
            instance.mContract = contractFacadeProvider.get();
            instance.mAccountId = accountId;
            instance.mAdIds = adIdsProvider.get();
            instance.mAdSwitches = adSwitchesProvider.get();
            instance.mAdSwitchesInt = adSwitchesIntProvider.get();
            instance.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            instance.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            instance.mFcmManager = fcmManagerProvider.get();
            instance.luvService = luvService();
          }

          /**
           * This is the only fragment here that also receives the MoPub native request factory,
           * beyond the luv service.
           */
          @Override
          public void inject(LuvRecentFeedFragment instance) {
            instance.mCasprAdapter = casprAdapterProvider.get();
            instance.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            instance.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            instance.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            instance.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            instance.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            instance.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            instance.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            instance.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            instance.mAlertsService = alertsService();
            instance.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            instance.mUserSharedPreferences = userPreferencesProvider.get();
            instance.mAlertsRepository = alertsRepositoryProvider.get();
            instance.mContract = contractFacadeProvider.get();
            instance.mAccountId = accountId;
            instance.mAdIds = adIdsProvider.get();
            instance.mAdSwitches = adSwitchesProvider.get();
            instance.mAdSwitchesInt = adSwitchesIntProvider.get();
            instance.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            instance.mNativeHeaderAdHelper = nativeAdFactoryProvider.get();
            instance.mFcmManager = fcmManagerProvider.get();
            instance.luvService = luvService();
            instance.moPubNativeRequestFactory = moPubNativeRequestFactoryProvider.get();
          }
        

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
           * adds friendsService, appSpecifics and the inline ad helper.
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
            fragment.appSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
            // Built by a static helper that takes the user component instance. Only the two "All"
            // fragments receive this field.
            fragment.adInlineHelper = UserComponentReleaseImpl.adInlineHelper(UserComponentReleaseImpl.this);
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
            fragment.appSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
            fragment.adInlineHelper = UserComponentReleaseImpl.adInlineHelper(UserComponentReleaseImpl.this);
          }

          /**
           * Differs from its siblings: it gets the interstitial ad helper and receives neither
           * friendsService nor appSpecifics.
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
           * Gets the shared fields plus friendsService and appSpecifics. It receives no inline or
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
            fragment.appSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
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
            fragment.appSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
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
            fragment.appSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
          }
        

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
                        fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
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
                        fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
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
                        // Only ConversationsFragment receives streamExperiments. The other
                        // fragments injected here leave any such field untouched.
                        fragment.streamExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
                        IConversationService service = CasprModule.provideConversationService(casprAdapterProvider.get());
                        // The provides method is not marked @Nullable, so a null service throws
                        // NullPointerException with this message. The null is never stored in the
                        // fragment.
                        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
                        fragment.mConversationService = service;
                        fragment.mMeetmeService = meetmeService();
                        fragment.mFriendRequestService = friendRequestService();
                        fragment.moPubNativeRequestFactory = UserComponentReleaseImpl.this.moPubNativeRequestFactoryProvider.get();
                        fragment.adInterstitial = UserComponentReleaseImpl.this.adInterstitialProvider.get();
                        fragment.chatStateProcessor = DaggerApplicationComponentRelease.this.chatStateProcessorProvider.get();
                        fragment.appExperiments = DaggerApplicationComponentRelease.this.appExperimentsProvider.get();
                        fragment.snsAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
                        // This is built with new on every injection. Each fragment instance gets
                        // its own marquee view model, and this component does not keep or share
                        // it.
                        fragment.marqueeViewModel = new ConversationsMarqueeViewModel(UserComponentReleaseImpl.this.configRepositoryProvider.get());
                        fragment.mMrecCache = new MrecCache();
                        fragment.adFactory = new InlineAdAdapterFactory(UserComponentReleaseImpl.adInlineHelper(UserComponentReleaseImpl.this), UserComponentReleaseImpl.this.adIdsProvider.get());
                    }

                    @Override
                    public void inject(DisabledFeedProfileFragment fragment) {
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
                        // rewardedVideo is a per-user provider, so a new user component gives a
                        // different source.
                        fragment.mRewardedVideo = UserComponentReleaseImpl.this.rewardedVideoProvider.get();
                        // The view model is built from the user component's reward repository and app specifics.
                        UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
                        // RewardsViewModel is built with new on every injection, so it is not
                        // shared between fragments. rewardRepository is a Provider despite its
                        // name, and each call to get() asks it again.
                        fragment.rewardsViewModel = new RewardsViewModel(
                                userComponent.rewardRepository.get(), UserComponentReleaseImpl.this.snsAppSpecificsProvider.get());
                    }
                

          @Override
          public Fragment fragment() {
            // Returns the enclosing graph's Fragment, the same object passed to
            // provideGoldProductsManager below.
            return FragmentUserComponentImpl.this.fragment;
          }

          /**
           * Builds a new GoldProductsManager on every call, with a new store service from
           * storeService(). Nothing is cached here, so two calls never share an instance. The
           * arguments must stay in the parameter order of provideGoldProductsManager.
           */
          public final GoldProductsManager goldProductsManager() {
            GoldProductsManager instance = FragmentUserLocalModule.provideGoldProductsManager( UserComponentReleaseImpl.this.accountId,  storeService(),  UserComponentReleaseImpl.this.contractFacadeProvider.get(),  DaggerApplicationComponentRelease.this.briteContentResolverProvider.get(),  DaggerApplicationComponentRelease.this.rxSchedulerProvider.get(),  FragmentUserComponentImpl.this.fragment);
            // A null from the module method becomes a NullPointerException carrying this message.
            // Callers never receive null.
            return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          }

          @Override
          public BoostJoinComponent boostJoinComponent() {
            return new BoostJoinComponentImpl();
          }

          @Override
          public BrowseGridFragmentComponent browseGrid() {
            return new BrowseGridFragmentComponentImpl();
          }

          @Override
          public CreditCardPaymentComponent creditCardPaymentComponent() {
            return new CreditCardPaymentComponentImpl();
          }

          @Override
          public CreditsProductsInject.Component creditsProducts() {
            return new CPI_ComponentImpl();
          }

          @Override
          public GoldProductsInject.Component goldProducts() {
            // Each call returns a new sub-graph, so no state is shared between two callers.
            return new GPI_ComponentImpl();
          }

          @Override
          public GoldToCreditsInject.Component goldToCredits() {
            // Same as goldProducts(): a new sub-graph per call.
            return new GTCI_ComponentImpl();
          }

          public final IAlertsService alertsService() {
            // Built from the local casprAdapterProvider, not the application one of the same name.
            // A null result throws before it can reach a caller.
            IAlertsService instance = CasprModule.provideAlertsService( casprAdapterProvider.get());
            return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          }

          public final IFriendRequestService friendRequestService() {
            // Each call asks the module again. Only the adapter's own scoping decides whether
            // results are shared.
            IFriendRequestService instance = CasprModule.provideFriendRequestService( casprAdapterProvider.get());
            return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          }

          @Override
          public void inject(BootstrapLifeCycle target) {
            // The store service is built fresh for this injection. It is not the instance used by
            // any goldProductsManager() call.
            target.storeService = storeService();
            IBrowseService browseService = CasprModule.provideBrowseService( casprAdapterProvider.get());
            // The check comes before the assignment, so a null from the module throws and leaves
            // target.browseService unassigned.
            Preconditions.checkNotNull(browseService, "Cannot return null from a non-@Nullable @Provides method");
            target.browseService = browseService;
            IAnnouncementsService announcementsService = CasprModule.provideAnnouncementsService( casprAdapterProvider.get());
            // Same rule as for browseService: the field is written only once the module result is
            // known to be non-null.
            Preconditions.checkNotNull(announcementsService, "Cannot return null from a non-@Nullable @Provides method");
            target.announcementsService = announcementsService;
            // Read from the user graph, so the value belongs to the account of the enclosing user
            // component.
            target.boostExpiringPref = UserComponentReleaseImpl.this.boostExpiringPref();
            target.streamsRepo = UserComponentReleaseImpl.this.streamsRepoProvider.get();
          }

          public final IFriendsService friendsService() {
            IFriendsService instance = CasprModule.provideFriendsService( casprAdapterProvider.get());
            return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          }

          public final ILuvService luvService() {
            ILuvService instance = CasprModule.provideLuvService( casprAdapterProvider.get());
            return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          }

          public final IMeetmeService meetmeService() {
            IMeetmeService instance = CasprModule.provideMeetmeService( casprAdapterProvider.get());
            return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          }

          public final INewsfeedService newsfeedService() {
            // Unlike storeService(), this passes on the factory method's result without a
            // checkNotNull in this method.
            return CasprModule_ProvideNewsfeedServiceFactory.provideNewsfeedService( casprAdapterProvider.get());
          }

          @Override
          public MeetmeGameComponent meetmeGameComponent() {
            // A new component per call, like the other sub-graph accessors.
            return new MeetmeGameComponentImpl();
          }

          @Override
          public MessagesComponent.Builder messageComponentBuilder() {
            return new MessagesComponentBuilder();
          }

          public final IPetsService petsService() {
            // Returned as the factory produces it, with no check in this method.
            return CasprModule_ProvidePetsServiceFactory.providePetsService( casprAdapterProvider.get());
          }

          public final IPhotoUploadService photoUploadService() {
            // Returned as the factory produces it, with no check in this method.
            return CasprModule_ProvidePhotoUploadServiceFactory.providePhotoUploadService( casprAdapterProvider.get());
          }

          public final IPhotosService photosService() {
            // Returned as the factory produces it, with no check in this method.
            return CasprModule_ProvidePhotosServiceFactory.providePhotosService( casprAdapterProvider.get());
          }

          @Override
          public PetLockComponent petLockComponent() {
            return new PetLockComponentImpl();
          }

          @Override
          public PetUnlockComponent petUnlockComponent() {
            return new PetUnlockComponentImpl();
          }

          @Override
          public PhotoDetailComponent.Builder photoDetailComponentBuilder() {
            return new PhotoDetailComponentBuilder();
          }

          public final IProfileService profileService() {
            // Returned as the factory produces it, with no check in this method.
            return CasprModule_ProvideProfileServiceFactory.provideProfileService( casprAdapterProvider.get());
          }

          public final IReportService reportService() {
            // Each call builds a separate report service. The one injected into
            // BlockedUsersFragment comes from its own call.
            IReportService instance = CasprModule.provideReportService( casprAdapterProvider.get());
            return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          }

          public final ISettingsService settingsService() {
            // Returned as the factory produces it, with no check in this method.
            return CasprModule_ProvideSettingsServiceFactory.provideSettingsService( casprAdapterProvider.get());
          }

          public final IStoreService storeService() {
            IStoreService instance = CasprModule.provideStoreService( casprAdapterProvider.get());
            return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          }

          public final VideoCallSettingsViewModel videoCallSettingsViewModel() {
            // A new view model per call, taking all three inputs from the user graph. The argument
            // order must match the constructor: features, config repository, video call
            // repository.
            return new VideoCallSettingsViewModel( UserComponentReleaseImpl.this.snsFeaturesProvider.get(),  UserComponentReleaseImpl.this.configRepositoryProvider.get(),  UserComponentReleaseImpl.this.videoCallRepositoryProvider.get());
          }

          @Override
          public VipJoinInject.VipJoinComponent.Builder vipJoinComponentBuilder() {
            return new VipJoinComponentBuilder();
          }

          @Override
          public void inject(AdFragment target) {
            // mCasprAdapter comes from this graph's casprAdapterProvider. The rest mixes
            // application-wide providers (network, experiments, analytics, scheduler,
            // authentication, activity reference) with per-account ones (preferences,
            // repositories, ad settings, FCM).
            target.mCasprAdapter = casprAdapterProvider.get();
            target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            target.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            // The image loader comes through a static accessor that takes the application graph
            // explicitly, not through a Provider field.
            target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            target.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            // A tracer is requested from the static factory on each injection. No tracer field
            // exists in this graph.
            target.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            // Goes through alertsService(), so a null from the module throws here. The fragment is
            // then left half injected.
            target.mAlertsService = alertsService();
            // A static accessor that takes the user graph explicitly. The preference therefore
            // belongs to this account.
            target.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            target.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            target.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            target.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            target.mAccountId = UserComponentReleaseImpl.this.accountId;
            target.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
            target.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            target.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            // Application-wide, so every fragment injected here gets the activity reference from
            // the same provider, whatever the account.
            target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            target.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            target.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            // adBanner is the only field AdFragment gets beyond the shared set that the other two
            // inject methods below also assign.
            target.adBanner = UserComponentReleaseImpl.this.adBannerProvider.get();
          }

          @Override
          public void inject(BlockedUsersFragment target) {
            // The first block repeats the same assignments as inject(AdFragment). A field added to
            // that shared set must be added to all three methods.
            target.mCasprAdapter = casprAdapterProvider.get();
            target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            target.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            target.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            target.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            target.mAlertsService = alertsService();
            target.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            target.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            target.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            target.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            target.mAccountId = UserComponentReleaseImpl.this.accountId;
            target.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
            target.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            target.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            target.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            target.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            // Built per injection through reportService(), so a null throws here after the shared
            // fields are already set.
            target.reportService = reportService();
            target.snsAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
          }

          @Override
          public void inject(BrowseFiltersFragment target) {
            // The first block repeats the shared set from inject(AdFragment). The extra fields
            // follow it.
            target.mCasprAdapter = casprAdapterProvider.get();
            target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            target.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
            target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
            target.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
            target.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
            target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            target.mAlertsService = alertsService();
            target.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
            target.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            target.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
            target.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
            target.mAccountId = UserComponentReleaseImpl.this.accountId;
            target.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
            target.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
            target.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
            target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
            target.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
            target.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
            // The second draw from userPreferencesProvider in this method. Whether it returns the
            // same object as mUserSharedPreferences depends on how that provider is scoped.
            target.mUserPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            // Read from the user graph, so the country code preference is per account. The
            // countries repository below is application-wide.
            target.mCountryCodePref = UserComponentReleaseImpl.this.countryCodePref();
            target.mCountriesRepository = DaggerApplicationComponentRelease.this.countriesRepository.get();
            target.mLocationRepository = DaggerApplicationComponentRelease.this.locationRepositoryProvider.get();
            target.profileRepository = UserComponentReleaseImpl.this.profileRepositoryProvider.get();
            target.signupRepo = DaggerApplicationComponentRelease.this.signupRepoProvider.get();
          }

          /**
           * The VIP join screen's graph: built for one fragment, with the purchaser that fragment
           * passes; every binding is created once per component.
           */
          public final class VipJoinComponentImpl implements VipJoinInject.VipJoinComponent {
            public Provider<VipJoinParams> paramsProvider;

            public Provider<VipLog> vipLogProvider;

            public Provider<VipJoinFlowListener> flowListenerProvider;

            public Provider<IabManager> iabManagerProvider;

            public Provider<GooglePayment> googlePaymentProvider;

            public Provider<PaypalPayment> paypalPaymentProvider;

            public Provider<CreditCardPayment> creditCardPaymentProvider;

            public Provider<VipJoinMvp.Model> modelProvider;

            public Provider<VipPricingTermsContent> termsContentProvider;

            private VipJoinComponentImpl(IabHelper.IabPurchaser purchaser) {
              Provider<androidx.fragment.app.Fragment> fragmentProvider = FragmentUserComponentImpl.this.fragmentProvider;
              Provider<Activity> activityProvider = ActivityUserComponentImpl.this.activityProvider;
              DaggerApplicationComponentRelease appComponent = DaggerApplicationComponentRelease.this;
              UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
              this.paramsProvider = DoubleCheck.provider(new VipJoinInject_VipJoinModule_ProvidesVipJoinParamsFactory(fragmentProvider));
              this.vipLogProvider = DoubleCheck.provider(new VipJoinInject_VipJoinModule_ProvideVipLogFactory(appComponent.paymentLoggerProvider, paramsProvider));
              this.flowListenerProvider = DoubleCheck.provider(new VipJoinInject_VipJoinModule_ProvideVipJoinFlowListenerFactory(vipLogProvider,
                  appComponent.appsFlyerLoggerProvider, appComponent.adjustLoggerProvider));
              this.iabManagerProvider = DoubleCheck.provider(new VipJoinInject_VipJoinModule_ProvideIabManagerFactory(appComponent.contextProvider,
                  FragmentUserLocalComponentImpl.this.billingServiceProvider));
              this.googlePaymentProvider = DoubleCheck.provider(new VipJoinInject_VipJoinModule_ProvideGooglePaymentFactory(InstanceFactory.create(purchaser),
                  userComponent.accountIdProvider, appComponent.storeApiProvider, iabManagerProvider, appComponent.vipSyncProvider, paramsProvider));
              this.paypalPaymentProvider = DoubleCheck.provider(() -> VipJoinInject.VipJoinModule.providePaypalPayment(activityProvider.get(),
                  userComponent.vipRepositoryProvider.get(), appComponent.rxSchedulerProvider.get(), appComponent.vipSyncProvider.get(), paramsProvider.get()));
              this.creditCardPaymentProvider = DoubleCheck.provider(new VipJoinInject_VipJoinModule_ProvideCreditCardOverviewPaymentFactory(fragmentProvider, paramsProvider));
              // Takes the same scoped payments the fragment receives.
              this.modelProvider = DoubleCheck.provider(() -> VipJoinInject.VipJoinModule.provideVipJoinModel(userComponent.vipRepositoryProvider.get(),
                  googlePaymentProvider.get(), paypalPaymentProvider.get(), creditCardPaymentProvider.get(), appComponent.rxSchedulerProvider.get(),
                  paramsProvider.get()));
              this.termsContentProvider = DoubleCheck.provider(new VipJoinInject_VipJoinModule_ProvideVipPricingTermsContentFactory(activityProvider));
            }

            @Override
            public void inject(VipJoinFragment fragment) {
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
              fragment.mAlertsForceRefreshTimestamp = UserComponentReleaseImpl.alertForceRefreshTimestampPref(UserComponentReleaseImpl.this);
              fragment.mUserSharedPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
              fragment.mAlertsRepository = UserComponentReleaseImpl.this.alertsRepositoryProvider.get();
              fragment.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
              fragment.mAccountId = UserComponentReleaseImpl.this.accountId;
              fragment.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
              fragment.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
              fragment.mAdSwitchesInt = UserComponentReleaseImpl.this.adSwitchesIntProvider.get();
              fragment.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
              fragment.mNativeHeaderAdHelper = UserComponentReleaseImpl.this.nativeAdFactoryProvider.get();
              fragment.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
              fragment.model = modelProvider.get();
              fragment.flowListener = flowListenerProvider.get();
              fragment.paypalPayment = paypalPaymentProvider.get();
              fragment.googlePayment = googlePaymentProvider.get();
              fragment.creditCardPayment = creditCardPaymentProvider.get();
              fragment.termsContent = termsContentProvider.get();
            }
          }

          /**
           * Builder for the VIP join component; purchaser() must be called before build().
           */
          public final class VipJoinComponentBuilder implements VipJoinInject.VipJoinComponent.Builder {
            public IabHelper.IabPurchaser purchaser;

            private VipJoinComponentBuilder() {
            }

            @Override
            public VipJoinInject.VipJoinComponent.Builder purchaser(IabHelper.IabPurchaser purchaser) {
              this.purchaser = Preconditions.checkNotNull(purchaser);
              return this;
            }

            @Override
            public VipJoinInject.VipJoinComponent build() {
              Preconditions.checkBuilderRequirement(purchaser, IabHelper.IabPurchaser.class);
              return new VipJoinComponentImpl(purchaser);
            }
          }

          /**
           * Per-activity component for a photo detail screen opened from a fragment. It keeps the
           * activity passed to its builder so the adapter helper can be bound to it.
           */
          public final class PhotoDetailComponentImpl implements PhotoDetailComponent {
            public final PhotoDetailActivity photoDetailActivity;

            private PhotoDetailComponentImpl(PhotoDetailActivity photoDetailActivityParam) {
              photoDetailActivity = photoDetailActivityParam;
            }

            @Override
            public void inject(PhotoDetailActivity activity) {
              activity.mCasprAdapter = casprAdapterProvider.get();
              activity.mExperimentsManager = experimentsManagerProvider.get();
              activity.mAnalyticsManager = analyticsManagerProvider.get();
              activity.mAppUpdateManager = appUpdateManagerProvider.get();
              activity.mNetworkManager = networkManagerProvider.get();
              activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
              activity.mAdActivity = activityReferenceProvider.get();
              activity.mFacebookLogger = facebookLoggerProvider.get();
              activity.mGlobalPreferences = globalPreferencesProvider.get();
              activity.mVipSync = vipSyncProvider.get();
              activity.mContract = contractFacadeProvider.get();
              activity.mAdIds = adIdsProvider.get();
              activity.mAdSwitches = adSwitchesProvider.get();
              activity.mFcmManager = fcmManagerProvider.get();
              activity.mCleverTapTracker = cleverTapTrackerProvider.get();
              activity.mPhotosService = photosService();
              activity.mContractFacade = contractFacadeProvider.get();
              activity.mAdapterHelper = PhotoDetailModule_ProvidePhotoDetailHelperFactory.providePhotoDetailHelper(photoDetailActivity, experimentsManagerProvider.get(), adSwitchesProvider.get(), adIdsProvider.get(), mrecPoolProvider.get());
            }

            @Override
            public void inject(GalleryHardblockAdDialogFragment fragment) {
              fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
              fragment.mCasprAdapter = casprAdapterProvider.get();
              fragment.mExperimentsManager = experimentsManagerProvider.get();
              fragment.contractFacade = contractFacadeProvider.get();
              fragment.adIds = adIdsProvider.get();
              fragment.mrecPool = mrecPoolProvider.get();
            }
          }

          /**
           * Builder for PhotoDetailComponent; activity() must be called with a non-null activity
           * before build().
           */
          public final class PhotoDetailComponentBuilder implements PhotoDetailComponent.Builder {
            public PhotoDetailActivity activity;

            private PhotoDetailComponentBuilder() {
            }

            @Override
            public PhotoDetailComponent.Builder activity(PhotoDetailActivity activity) {
              if (activity == null) {
                throw null;
              }
              this.activity = activity;
              return this;
            }

            @Override
            public PhotoDetailComponent build() {
              Preconditions.checkBuilderRequirement(activity, PhotoDetailActivity.class);
              return new PhotoDetailComponentImpl(activity);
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
      /**
       * This is the innermost component, and it does the field injection. Each method reads
       * providers from three levels: its own casprAdapter, the user component's account-bound
       * providers, and the application component's app-wide ones. The outer two are reached
       * through enclosing-instance references.
       */
      /**
       * Innermost scope. It owns the CasprAdapter provider and performs field injection into
       * activities. Every method sets the same fifteen fields in the same order, drawn from three
       * levels: casprAdapter from here, the contract, ad and FCM objects from the user component,
       * and the rest from the application component. A field added to that common set has to be
       * added to each method.
       */
			/**
			 * Injector for the individual activity classes. Each inject() call does a fresh get()
			 * on every provider, so whether two activities share an instance depends on how that
			 * provider was created.
			 */
      /**
       * Adds casprAdapter on top of the activity component. SGI_ComponentImpl reads it through
       * ActivityUserLocalComponentImpl.this.
       */
      public final class ActivityUserLocalComponentImpl implements ActivityUserLocalComponent {
                public Provider<CasprAdapter> casprAdapterProvider;

                public ActivityUserLocalComponentImpl() {
                    Provider<Activity> activities = ActivityUserComponentImpl.this.activityProvider;
                    Provider<Executor> executors = DaggerApplicationComponentRelease.this.executorProvider;
                    // Memoized per instance, so all inject() calls and service accessors on one
                    // instance share a single adapter. A new instance creates a new adapter.
                    casprAdapterProvider = DoubleCheck.provider(new ActivityUserLocalModule_ProvidesCasprAdapterFactory(activities, executors));
                    casprAdapter = casprAdapterProvider;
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

                /**
                 * Gets the base field set plus the application's VIP service.
                 */
                @Override
                public void inject(VipCancelActivity activity) {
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
                    activity.mVipService = DaggerApplicationComponentRelease.this.vipServiceInterfaceProvider.get();
                }
            
        /**
         * Read by every inject method. The methods that also build a service read it a second time
         * for that.
         */
        public Provider<CasprAdapter> casprAdapter;

				@Override
				public void inject(LevelsInfoTaggedActivity activity) {
					// The same fifteen base fields are filled in the same order for every activity
					// handled here; a new base field has to be added to each inject() method,
					// including those of the nested components.
					activity.mCasprAdapter = casprAdapter.get();
					activity.mExperimentsManager = experimentsManagerProvider.get();
					activity.mAnalyticsManager = analyticsManagerProvider.get();
					activity.mAppUpdateManager = appUpdateManagerProvider.get();
					activity.mNetworkManager = networkManagerProvider.get();
					// The image loader comes from a static helper given the application component,
					// not from a provider field.
					activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
					activity.mAdActivity = activityReferenceProvider.get();
					activity.mFacebookLogger = facebookLoggerProvider.get();
					activity.mGlobalPreferences = globalPreferencesProvider.get();
					activity.mVipSync = vipSyncProvider.get();
					activity.mContract = contractFacadeProvider.get();
					activity.mAdIds = adIdsProvider.get();
					activity.mAdSwitches = adSwitchesProvider.get();
					activity.mFcmManager = fcmManagerProvider.get();
					activity.mCleverTapTracker = cleverTapTrackerProvider.get();
				}

				@Override
				public void inject(SnsContentGuidelinesTaggedActivity activity) {
					activity.mCasprAdapter = casprAdapter.get();
					activity.mExperimentsManager = experimentsManagerProvider.get();
					activity.mAnalyticsManager = analyticsManagerProvider.get();
					activity.mAppUpdateManager = appUpdateManagerProvider.get();
					activity.mNetworkManager = networkManagerProvider.get();
					activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
					activity.mAdActivity = activityReferenceProvider.get();
					activity.mFacebookLogger = facebookLoggerProvider.get();
					activity.mGlobalPreferences = globalPreferencesProvider.get();
					activity.mVipSync = vipSyncProvider.get();
					activity.mContract = contractFacadeProvider.get();
					activity.mAdIds = adIdsProvider.get();
					activity.mAdSwitches = adSwitchesProvider.get();
					activity.mFcmManager = fcmManagerProvider.get();
					activity.mCleverTapTracker = cleverTapTrackerProvider.get();
				}

				@Override
				public void inject(VideoCallActivity activity) {
					activity.mCasprAdapter = casprAdapter.get();
					activity.mExperimentsManager = experimentsManagerProvider.get();
					activity.mAnalyticsManager = analyticsManagerProvider.get();
					activity.mAppUpdateManager = appUpdateManagerProvider.get();
					activity.mNetworkManager = networkManagerProvider.get();
					activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
					activity.mAdActivity = activityReferenceProvider.get();
					activity.mFacebookLogger = facebookLoggerProvider.get();
					activity.mGlobalPreferences = globalPreferencesProvider.get();
					activity.mVipSync = vipSyncProvider.get();
					activity.mContract = contractFacadeProvider.get();
					activity.mAdIds = adIdsProvider.get();
					activity.mAdSwitches = adSwitchesProvider.get();
					activity.mFcmManager = fcmManagerProvider.get();
					activity.mCleverTapTracker = cleverTapTrackerProvider.get();
				}

				@Override
				public void inject(LevelViewerProgressTaggedActivity activity) {
					activity.mCasprAdapter = casprAdapter.get();
					activity.mExperimentsManager = experimentsManagerProvider.get();
					activity.mAnalyticsManager = analyticsManagerProvider.get();
					activity.mAppUpdateManager = appUpdateManagerProvider.get();
					activity.mNetworkManager = networkManagerProvider.get();
					activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
					activity.mAdActivity = activityReferenceProvider.get();
					activity.mFacebookLogger = facebookLoggerProvider.get();
					activity.mGlobalPreferences = globalPreferencesProvider.get();
					activity.mVipSync = vipSyncProvider.get();
					activity.mContract = contractFacadeProvider.get();
					activity.mAdIds = adIdsProvider.get();
					activity.mAdSwitches = adSwitchesProvider.get();
					activity.mFcmManager = fcmManagerProvider.get();
					activity.mCleverTapTracker = cleverTapTrackerProvider.get();
				}

				@Override
				public void inject(com.obbevio.activity.ReportAbuseActivity activity) {
					injectTaggedAuthActivity(activity);
				}

				@Override
				public void inject(com.obbevio.activity.WritePostActivity activity) {
					injectTaggedAuthActivity(activity);
				}

				@Override
				public void inject(com.obbevio.settings.TaggedSettingsActivity activity) {
					injectTaggedAuthActivity(activity);
				}

				@Override
				public void inject(com.obbevio.sns.bouncer.SnsBouncerTaggedActivity activity) {
					injectTaggedAuthActivity(activity);
				}

				@Override
				public void inject(com.obbevio.sns.followers.SnsFavoritesActivity activity) {
					injectTaggedAuthActivity(activity);
				}

				@Override
				public void inject(com.obbevio.sns.followers.SnsLiveFeedFavoritesTaggedActivity activity) {
					injectTaggedAuthActivity(activity);
				}

				@Override
				public void inject(com.obbevio.sns.leaderboard.SnsLeaderboardTaggedActivity activity) {
					injectTaggedAuthActivity(activity);
				}

				@Override
				public void inject(com.obbevio.sns.streamHistory.SnsStreamHistoryTaggedActivity activity) {
					injectTaggedAuthActivity(activity);
				}

				@Override
				public void inject(com.obbevio.live.promo.PromoBannerDetailActivity activity) {
					injectTaggedAuthActivity(activity);
					activity.mTaggedRouter = taggedRouterProvider.get();
				}

				@Override
				public void inject(CashRewardsActivity activity) {
					activity.mTaggedLiveApi = Api1CompatModule_ProvidesTaggedLiveApiFactory.providesTaggedLiveApi(taggedApiComponentProvider.get());
					activity.mOauthClient = oAuthInterceptorProvider.get();
					activity.mRxScheduler = rxSchedulerProvider.get();
				}

				/**
				 * The members of every logged-in activity, as the inject methods above set them one by one.
				 */
				private void injectTaggedAuthActivity(com.obbevio.activity.TaggedAuthActivity activity) {
					activity.mCasprAdapter = casprAdapter.get();
					activity.mExperimentsManager = experimentsManagerProvider.get();
					activity.mAnalyticsManager = analyticsManagerProvider.get();
					activity.mAppUpdateManager = appUpdateManagerProvider.get();
					activity.mNetworkManager = networkManagerProvider.get();
					activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
					activity.mAdActivity = activityReferenceProvider.get();
					activity.mFacebookLogger = facebookLoggerProvider.get();
					activity.mGlobalPreferences = globalPreferencesProvider.get();
					activity.mVipSync = vipSyncProvider.get();
					activity.mContract = contractFacadeProvider.get();
					activity.mAdIds = adIdsProvider.get();
					activity.mAdSwitches = adSwitchesProvider.get();
					activity.mFcmManager = fcmManagerProvider.get();
					activity.mCleverTapTracker = cleverTapTrackerProvider.get();
				}

				/**
				 * Per-activity component for a photo detail screen. It keeps the activity passed
				 * to its builder so the adapter helper can be bound to it.
				 */
				public final class PhotoDetailComponentImpl implements PhotoDetailComponent {
					public final PhotoDetailActivity photoDetailActivity;

					private PhotoDetailComponentImpl(PhotoDetailActivity photoDetailActivityParam) {
						photoDetailActivity = photoDetailActivityParam;
					}

					@Override
					public void inject(PhotoDetailActivity activity) {
						activity.mCasprAdapter = casprAdapter.get();
						activity.mExperimentsManager = experimentsManagerProvider.get();
						activity.mAnalyticsManager = analyticsManagerProvider.get();
						activity.mAppUpdateManager = appUpdateManagerProvider.get();
						activity.mNetworkManager = networkManagerProvider.get();
						activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
						activity.mAdActivity = activityReferenceProvider.get();
						activity.mFacebookLogger = facebookLoggerProvider.get();
						activity.mGlobalPreferences = globalPreferencesProvider.get();
						activity.mVipSync = vipSyncProvider.get();
						activity.mContract = contractFacadeProvider.get();
						activity.mAdIds = adIdsProvider.get();
						activity.mAdSwitches = adSwitchesProvider.get();
						activity.mFcmManager = fcmManagerProvider.get();
						activity.mCleverTapTracker = cleverTapTrackerProvider.get();
						activity.mPhotosService = photosService();
						// mContract and mContractFacade both come from contractFacadeProvider.
						activity.mContractFacade = contractFacadeProvider.get();
						// The helper is built from the activity handed to the builder, not from
						// the inject argument, so one component should serve only the activity it
						// was built for.
						activity.mAdapterHelper = PhotoDetailModule_ProvidePhotoDetailHelperFactory.providePhotoDetailHelper(photoDetailActivity, experimentsManagerProvider.get(), adSwitchesProvider.get(), adIdsProvider.get(), mrecPoolProvider.get());
					}

					/**
					 * The dialog fragment receives only the image loader, CASPR adapter,
					 * experiments, contract, ad ids and MREC pool, not the full activity set.
					 */
					@Override
					public void inject(GalleryHardblockAdDialogFragment fragment) {
						fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
						fragment.mCasprAdapter = casprAdapter.get();
						fragment.mExperimentsManager = experimentsManagerProvider.get();
						fragment.contractFacade = contractFacadeProvider.get();
						fragment.adIds = adIdsProvider.get();
						fragment.mrecPool = mrecPoolProvider.get();
					}
				}

				/**
				 * Builder for PhotoDetailComponent; activity() must be called with a non-null
				 * activity before build().
				 */
				public final class PhotoDetailComponentBuilder implements PhotoDetailComponent.Builder {
					public PhotoDetailActivity activity;

					private PhotoDetailComponentBuilder() {
					}

					@Override
					public PhotoDetailComponent.Builder activity(PhotoDetailActivity activity) {
						if (activity == null) {
							// Throwing NullPointerException at once rejects a null activity here
							// rather than later in build().
							throw null;
						}
						this.activity = activity;
						return this;
					}

					@Override
					public PhotoDetailComponent build() {
						// Throws if activity() was never called, so build() cannot produce a
						// component without its activity.
						Preconditions.checkBuilderRequirement(activity, PhotoDetailActivity.class);
						return new PhotoDetailComponentImpl(activity);
					}
				}

				/**
				 * Component for the credits store screen. Its four providers are memoized per
				 * instance, so a new component gives a fresh state, adapter, formatter and logger.
				 */
				public final class SCI_ComponentImpl implements StoreCreditsInject.Component {
					public Provider<NumberFormatter> numberFormatterProvider;

					public Provider<SectionTitlesAdapter> sectionTitlesAdapterProvider;

					public Provider<StoreActivityState> storeActivityStateProvider;

					public Provider<CurrencyLogger> currencyLoggerProvider;

					private SCI_ComponentImpl() {
						// DoubleCheck.provider memoizes: the first get() builds the value and
						// every later get() on this component returns that same instance, so one
						// store screen shares a single formatter, adapter, state and logger.
						this.numberFormatterProvider = DoubleCheck.provider((Provider) new StoreCreditsInject_StoreCreditsModule_ProvidesSubtitleFormatterFactory(activityProvider));
						this.sectionTitlesAdapterProvider = DoubleCheck.provider((Provider) new StoreCreditsInject_StoreCreditsModule_ProvidesSectionTitlesAdapterFactory(fragmentActivityProvider));
						this.storeActivityStateProvider = DoubleCheck.provider(new StoreCreditsInject_StoreCreditsModule_ProvidesParamsFactory(fragmentActivityProvider));
						// The logger factory holds storeActivityStateProvider, so that field must
						// be assigned before this line; moving it lower would pass null into the
						// factory.
						this.currencyLoggerProvider = DoubleCheck.provider(new StoreCreditsInject_StoreCreditsModule_ProvidesCurrencyLoggerFactory(storeActivityStateProvider, adjustLoggerProvider, paymentLoggerProvider, analyticsManagerProvider, appsFlyerLoggerProvider));
					}

					@Override
					public void inject(CreditsStoreActivity activity) {
						activity.mCasprAdapter = casprAdapter.get();
						activity.mExperimentsManager = experimentsManagerProvider.get();
						activity.mAnalyticsManager = analyticsManagerProvider.get();
						activity.mAppUpdateManager = appUpdateManagerProvider.get();
						activity.mNetworkManager = networkManagerProvider.get();
						activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
						activity.mAdActivity = activityReferenceProvider.get();
						activity.mFacebookLogger = facebookLoggerProvider.get();
						activity.mGlobalPreferences = globalPreferencesProvider.get();
						activity.mVipSync = vipSyncProvider.get();
						activity.mContract = contractFacadeProvider.get();
						activity.mAdIds = adIdsProvider.get();
						activity.mAdSwitches = adSwitchesProvider.get();
						activity.mFcmManager = fcmManagerProvider.get();
						activity.mCleverTapTracker = cleverTapTrackerProvider.get();
						// The title formatter goes through the members injector of StoreActivityUi
						// rather than a direct field write, and it comes from the memoized
						// per-component formatter.
						StoreActivityUi_MembersInjector.injectTitleFormatter(activity, numberFormatterProvider.get());
						// The provider itself is stored, not an adapter, so nothing is built until
						// the activity calls get(); repeated calls return the same memoized
						// adapter.
						activity.mAdapterProvider = sectionTitlesAdapterProvider;
						activity.mActivityState = storeActivityStateProvider.get();
						activity.mLogger = currencyLoggerProvider.get();
					}
				}

        /**
         * Injects StoreGoldActivity. Its own providers cover the formatter, activity state,
         * section adapter and currency logger, while everything else is read from the enclosing
         * components.
         */
        public final class SGI_ComponentImpl implements StoreGoldInject.Component {
					public Provider<NumberFormatter> numberFormatterProvider;

					public Provider<StoreActivityState> storeActivityStateProvider;

					public Provider<SectionTitlesAdapter> sectionTitlesAdapterProvider;

					public Provider<CurrencyLogger> currencyLoggerProvider;

          @Override
          public void inject(StoreGoldActivity activity) {
            // Members come from four scopes: the local component (caspr adapter), the application
            // (managers, loggers, preferences, VIP sync), the user component (contract, ads, FCM)
            // and this component (formatter, state, adapter provider, logger).
            activity.mCasprAdapter = ActivityUserLocalComponentImpl.this.casprAdapter.get();
            activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
            activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
            // The image loader comes from a static helper on the application component, called on
            // each inject, rather than from a stored provider field.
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
            // The title formatter is set through StoreActivityUi_MembersInjector instead of a
            // direct field write like the lines above.
            StoreActivityUi_MembersInjector.injectTitleFormatter(activity, numberFormatterProvider.get());
            // The Provider itself is stored rather than one instance, so the activity decides when
            // and how many times to call get().
            activity.mAdapterProvider = sectionTitlesAdapterProvider;
            activity.mActivityState = storeActivityStateProvider.get();
            activity.mLogger = currencyLoggerProvider.get();
          }
        

					/**
					 * The DoubleCheck wrappers create nothing until get() is called, so building
					 * this component only allocates the wrappers.
					 */
					private SGI_ComponentImpl() {
						this.numberFormatterProvider = DoubleCheck.provider((Provider) new StoreGoldInject_StoreGoldModule_ProvidesSubtitleFormatterFactory(activityProvider));
						this.storeActivityStateProvider = DoubleCheck.provider(new StoreGoldInject_StoreGoldModule_ProvidesParamsFactory(fragmentActivityProvider));
						// The gold adapter factory takes storeActivityStateProvider, unlike the
						// credits one, so here the state provider has to be assigned first.
						this.sectionTitlesAdapterProvider = DoubleCheck.provider((Provider) new StoreGoldInject_StoreGoldModule_ProvidesSectionTitlesAdapterFactory(fragmentActivityProvider, storeActivityStateProvider));
						// The logger and the adapter read the same memoized StoreActivityState, so
						// both see the state parsed once from the activity.
						this.currencyLoggerProvider = DoubleCheck.provider(new StoreGoldInject_StoreGoldModule_ProvidesCurrencyLoggerFactory(storeActivityStateProvider, adjustLoggerProvider, paymentLoggerProvider, analyticsManagerProvider, appsFlyerLoggerProvider));
					}

				}

					@Override
					public void inject(SnsBroadcastActivity activity) {
						activity.mCasprAdapter = casprAdapter.get();
						activity.mExperimentsManager = experimentsManagerProvider.get();
						activity.mAnalyticsManager = analyticsManagerProvider.get();
						activity.mAppUpdateManager = appUpdateManagerProvider.get();
						activity.mNetworkManager = networkManagerProvider.get();
						activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
						activity.mAdActivity = activityReferenceProvider.get();
						activity.mFacebookLogger = facebookLoggerProvider.get();
						activity.mGlobalPreferences = globalPreferencesProvider.get();
						activity.mVipSync = vipSyncProvider.get();
						activity.mContract = contractFacadeProvider.get();
						activity.mAdIds = adIdsProvider.get();
						activity.mAdSwitches = adSwitchesProvider.get();
						activity.mFcmManager = fcmManagerProvider.get();
						activity.mCleverTapTracker = cleverTapTrackerProvider.get();
						// The economy manager comes from the user component, so it belongs to the
						// signed-in account rather than to this screen.
						activity.mEconomyManager = snsEconomyManagerProvider.get();
						activity.mAdjustLogger = adjustLoggerProvider.get();
						// Both ad fields have type AdCollection but come from two separate
						// providers; swapping them would still compile but give the MREC slot the
						// banner collection and the reverse.
						activity.mMrecAdsCollection = adCollectionProvider.get();
						activity.mBannerAdsCollection = bannerAdsCollectionProvider.get();
					}
			

        @Override
        public void inject(NewsfeedAlertsActivity newsfeedAlertsActivity) {
          // Providers are invoked in the order listed. Any object created lazily on its first
          // get() therefore comes into being in this sequence.
          newsfeedAlertsActivity.mCasprAdapter = casprAdapter.get();
          newsfeedAlertsActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          newsfeedAlertsActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          newsfeedAlertsActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          newsfeedAlertsActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          // This is a static helper called with the application component on every inject, not a
          // provider lookup. Whether activities share one loader is decided inside that helper.
          newsfeedAlertsActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          // The ad activity reference comes from the application-wide provider, not from the
          // FragmentActivity held by the enclosing component.
          newsfeedAlertsActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          newsfeedAlertsActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          newsfeedAlertsActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          newsfeedAlertsActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          // From here through mFcmManager the values come from the user component. They belong to
          // the account whose component created this one.
          newsfeedAlertsActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          newsfeedAlertsActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          newsfeedAlertsActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          newsfeedAlertsActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          // The tracker is taken from the application component again and is set after the
          // user-level fields.
          newsfeedAlertsActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        /**
         * The same fifteen common fields as the alerts screen, plus a newsfeed service and the SNS
         * app specifics.
         */
        @Override
        public void inject(NewsfeedPostActivity newsfeedPostActivity) {
          newsfeedPostActivity.mCasprAdapter = casprAdapter.get();
          newsfeedPostActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          newsfeedPostActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          newsfeedPostActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          newsfeedPostActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          newsfeedPostActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          newsfeedPostActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          newsfeedPostActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          newsfeedPostActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          newsfeedPostActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          newsfeedPostActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          newsfeedPostActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          newsfeedPostActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          newsfeedPostActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          newsfeedPostActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
          // The service is built from a second casprAdapter.get() call rather than from
          // mCasprAdapter. It wraps the same adapter only if that provider returns one instance on
          // every call.
          newsfeedPostActivity.mNewsFeedService = CasprModule_ProvideNewsfeedServiceFactory.provideNewsfeedService(casprAdapter.get());
          // Taken from the user component, so it follows the account in the same way as the
          // contract and ad fields.
          newsfeedPostActivity.mSnsAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
        }

        /**
         * MessagesActivity and the methods after it up to ProfileEditActivity set only the common
         * fields and build no service. PetsNewsfeedActivity is the exception.
         */
        @Override
        public void inject(MessagesActivity messagesActivity) {
          messagesActivity.mCasprAdapter = casprAdapter.get();
          messagesActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          messagesActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          messagesActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          messagesActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          messagesActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          messagesActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          messagesActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          messagesActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          messagesActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          messagesActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          messagesActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          messagesActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          messagesActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          messagesActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        @Override
        public void inject(PetsActivity petsActivity) {
          petsActivity.mCasprAdapter = casprAdapter.get();
          petsActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          petsActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          petsActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          petsActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          petsActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          petsActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          petsActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          petsActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          petsActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          petsActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          petsActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          petsActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          petsActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          petsActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        @Override
        public void inject(PetsGiftCashActivity petsGiftCashActivity) {
          petsGiftCashActivity.mCasprAdapter = casprAdapter.get();
          petsGiftCashActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          petsGiftCashActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          petsGiftCashActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          petsGiftCashActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          petsGiftCashActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          petsGiftCashActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          petsGiftCashActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          petsGiftCashActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          petsGiftCashActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          petsGiftCashActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          petsGiftCashActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          petsGiftCashActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          petsGiftCashActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          petsGiftCashActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        @Override
        public void inject(PetsListActivity petsListActivity) {
          petsListActivity.mCasprAdapter = casprAdapter.get();
          petsListActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          petsListActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          petsListActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          petsListActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          petsListActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          petsListActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          petsListActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          petsListActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          petsListActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          petsListActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          petsListActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          petsListActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          petsListActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          petsListActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        @Override
        public void inject(PetsNewsfeedActivity petsNewsfeedActivity) {
          petsNewsfeedActivity.mCasprAdapter = casprAdapter.get();
          petsNewsfeedActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          petsNewsfeedActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          petsNewsfeedActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          petsNewsfeedActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          petsNewsfeedActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          petsNewsfeedActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          petsNewsfeedActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          petsNewsfeedActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          petsNewsfeedActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          petsNewsfeedActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          petsNewsfeedActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          petsNewsfeedActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          petsNewsfeedActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          petsNewsfeedActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
          // The pets service is built from its own casprAdapter.get() call, as in the newsfeed
          // post method. It shares the adapter held in mCasprAdapter only if the provider returns
          // the same instance each time.
          petsNewsfeedActivity.mPetsService = CasprModule_ProvidePetsServiceFactory.providePetsService(casprAdapter.get());
        }

        @Override
        public void inject(PetsProfileActivity petsProfileActivity) {
          petsProfileActivity.mCasprAdapter = casprAdapter.get();
          petsProfileActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          petsProfileActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          petsProfileActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          petsProfileActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          petsProfileActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          petsProfileActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          petsProfileActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          petsProfileActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          petsProfileActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          petsProfileActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          petsProfileActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          petsProfileActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          petsProfileActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          petsProfileActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        @Override
        public void inject(PetsRankingsSettingsActivity petsRankingsSettingsActivity) {
          petsRankingsSettingsActivity.mCasprAdapter = casprAdapter.get();
          petsRankingsSettingsActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          petsRankingsSettingsActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          petsRankingsSettingsActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          petsRankingsSettingsActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          petsRankingsSettingsActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          petsRankingsSettingsActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          petsRankingsSettingsActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          petsRankingsSettingsActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          petsRankingsSettingsActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          petsRankingsSettingsActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          petsRankingsSettingsActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          petsRankingsSettingsActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          petsRankingsSettingsActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          petsRankingsSettingsActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        @Override
        public void inject(PhotoGridActivity photoGridActivity) {
          photoGridActivity.mCasprAdapter = casprAdapter.get();
          photoGridActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          photoGridActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          photoGridActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          photoGridActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          photoGridActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          photoGridActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          photoGridActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          photoGridActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          photoGridActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          photoGridActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          photoGridActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          photoGridActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          photoGridActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          photoGridActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        @Override
        public void inject(ProfileActivity profileActivity) {
          profileActivity.mCasprAdapter = casprAdapter.get();
          profileActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          profileActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          profileActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          profileActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          profileActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          profileActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          profileActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          profileActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          profileActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          profileActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          profileActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          profileActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          profileActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          profileActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        @Override
        public void inject(ProfileEditActivity profileEditActivity) {
          profileEditActivity.mCasprAdapter = casprAdapter.get();
          profileEditActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          profileEditActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          profileEditActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          profileEditActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          profileEditActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          profileEditActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          profileEditActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          profileEditActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          profileEditActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          profileEditActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          profileEditActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          profileEditActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          profileEditActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          profileEditActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
        }

        @Override
        public void inject(ProfilePhotoUploadActivity profilePhotoUploadActivity) {
          profilePhotoUploadActivity.mCasprAdapter = casprAdapter.get();
          profilePhotoUploadActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          profilePhotoUploadActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          profilePhotoUploadActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          profilePhotoUploadActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          profilePhotoUploadActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          profilePhotoUploadActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          profilePhotoUploadActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          profilePhotoUploadActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          profilePhotoUploadActivity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          profilePhotoUploadActivity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          profilePhotoUploadActivity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          profilePhotoUploadActivity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          profilePhotoUploadActivity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          profilePhotoUploadActivity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
          // The upload service comes from its own casprAdapter.get() and is set last. If the
          // factory call throws, every common field is already assigned and only this one is left
          // unset.
          profilePhotoUploadActivity.mPhotoUploadService = CasprModule_ProvidePhotoUploadServiceFactory.providePhotoUploadService(casprAdapter.get());
        }
      

        /**
         * Fills the fifteen fields common to every activity here, plus mSettingsService, which
         * only this activity gets. The assignments run in order and are never undone. If a get()
         * throws partway, the fields before it stay set and the later ones keep their old values.
         * A null activity throws NullPointerException on the first assignment, after
         * casprAdapter.get() has already run.
         */
        @Override
        public void inject(ChangePasswordActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
          activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          // The image loader comes from a static helper given the application component, not from
          // a stored provider. That helper is called once per inject.
          activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          // mAdActivity receives the app-level ActivityReference, not the FragmentActivity held by
          // the enclosing activity component.
          activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          activity.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          // The values from here to the FCM manager come from the user component, so they belong
          // to its accountId. Injecting through another account's component gives that account's
          // objects instead.
          activity.mContract = UserComponentReleaseImpl.this.contractFacadeProvider.get();
          activity.mAdIds = UserComponentReleaseImpl.this.adIdsProvider.get();
          activity.mAdSwitches = UserComponentReleaseImpl.this.adSwitchesProvider.get();
          activity.mFcmManager = UserComponentReleaseImpl.this.fcmManagerProvider.get();
          // The CleverTap tracker is app-level again, even though it follows the user-level
          // fields. The order of these assignments carries no dependency, because no right-hand
          // side reads a field set earlier.
          activity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
          // This calls casprAdapter.get() a second time instead of reusing mCasprAdapter. Unless
          // that provider returns one shared instance, the settings service may wrap a different
          // adapter from the one assigned first.
          activity.mSettingsService = CasprModule_ProvideSettingsServiceFactory.provideSettingsService(casprAdapter.get());
        }

        /**
         * Makes the same fifteen assignments as ChangePasswordActivity, without the settings
         * service. The inject methods share no code, so a dependency meant for every activity here
         * has to be added to each of them separately.
         */
        @Override
        public void inject(ConversationsActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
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
         * Injects the common set only; nothing payment-specific is injected here. A provider
         * failure leaves the activity partly injected, as in the other methods.
         */
        @Override
        public void inject(CreditCardPaymentActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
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
         * Injects the common set plus mPhotosService, which is the only photos-specific field
         * injected anywhere in this component.
         */
        @Override
        public void inject(PhotoCropActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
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
          // This is assigned last, after all common fields. If photosService() throws, the
          // activity is left with every common field set but no photos service.
          activity.mPhotosService = photosService();
        }

        /**
         * Injects the common set only, the same fifteen fields in the same order as the other
         * activities.
         */
        @Override
        public void inject(EditCaptionActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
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
         * Injects the common set only. The activity gets the app-level ActivityReference, not its
         * own FragmentActivity from the enclosing component.
         */
        @Override
        public void inject(ExternalFragmentActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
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
         * VipJoinActivity declares no members of its own, so it gets the ExternalFragmentActivity set.
         */
        @Override
        public void inject(VipJoinActivity activity) {
          inject((ExternalFragmentActivity) activity);
        }

        /**
         * Injects the common set only. User-level fields come from the account this user component
         * was built for.
         */
        @Override
        public void inject(FiltersActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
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
         * Injects the common set only; no economy or store objects from the user component are
         * injected here.
         */
        @Override
        public void inject(GoldToCreditsActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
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
         * Injects the common set only. The same fifteen fields must stay in step with the other
         * inject methods when the shared set changes.
         */
        @Override
        public void inject(ImprovedMatchesActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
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
         * Injects the common set only. A null activity fails on the first assignment, as in the
         * other methods.
         */
        @Override
        public void inject(InviteFriendActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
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
         * Injects the common set only. Each get() is called fresh here, so whether instances are
         * shared with other activities depends on each provider.
         */
        @Override
        public void inject(LuvActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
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
         * Injects the common set only. The image loader is again built through the static helper
         * rather than a provider field.
         */
        @Override
        public void inject(MediaDetailActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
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
         * Injects the common set only, the last of the activities handled by this local component.
         */
        @Override
        public void inject(NewsfeedActivity activity) {
          activity.mCasprAdapter = casprAdapter.get();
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
      }
        

      /**
       * The builder takes no inputs. Each build() returns a new local component, so its
       * casprAdapter provider is not shared between builds.
       */
      public final class ActivityUserLocalComponentBuilder implements ActivityUserLocalComponent.Builder {
        public ActivityUserLocalComponentBuilder() {}

        @Override
        public ActivityUserLocalComponent build() {
          return new ActivityUserLocalComponentImpl();
        }
      }

      /**
       * Nothing is cached here. Each inject call builds a new presenter factory from the module,
       * so two views injected by one component get distinct factories.
       */
      public final class StreamProfileComponentImpl implements StreamProfileComponent {
        public StreamProfileComponentImpl() {}

        @Override
        public void inject(StreamPlayProfileView view) {
          UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
          // The accountId of the enclosing user component is passed directly, not through
          // accountIdProvider. The presenter always sees the account this user component was built
          // with.
          StreamPlayProfileMvp.Presenter.Factory factory = StreamProfileModule.providePlayPresenterFactory(userComponent.accountId,
              userComponent.friendsRepoProvider.get(),
              UserComponentReleaseImpl.this.usersRepoProvider.get(), UserComponentReleaseImpl.this.streamsRepoProvider.get(),
              DaggerApplicationComponentRelease.this.rxSchedulerProvider.get(),
              DaggerApplicationComponentRelease.this.experimentsManagerProvider.get());
          // Dagger's Preconditions.checkNotNull throws NullPointerException with this message. A
          // module method returning null therefore fails at injection time instead of leaving the
          // view with a null factory.
          Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
          view.presenterFactory = factory;
        }

        @Override
        public void inject(StreamPublishProfileView view) {
          UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
          StreamPublishProfileMvp.Presenter.Factory factory = StreamProfileModule.providePublishPresenterFactory(userComponent.accountId,
              userComponent.friendsRepoProvider.get(),
              UserComponentReleaseImpl.this.usersRepoProvider.get(), UserComponentReleaseImpl.this.streamsRepoProvider.get(),
              DaggerApplicationComponentRelease.this.rxSchedulerProvider.get(),
              DaggerApplicationComponentRelease.this.experimentsManagerProvider.get());
          Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
          view.presenterFactory = factory;
        }
      }

      public final class StreamViewersComponentImpl implements StreamViewersComponent {
        public StreamViewersComponentImpl() {}

        @Override
        public void inject(StreamViewersView view) {
          // The repos assigned to the view are separate get() calls from the friends repo handed
          // to the factory. Whether they are the same objects depends on each binding's scope.
          view.usersRepo = UserComponentReleaseImpl.this.usersRepoProvider.get();
          view.friendsRepo = UserComponentReleaseImpl.this.friendsRepoProvider.get();
          UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
          StreamViewersMvp.Presenter.Factory factory = StreamViewersModule.providePresenterFactory(userComponent.accountId,
              userComponent.friendsRepoProvider.get(),
              UserComponentReleaseImpl.this.streamsRepoProvider.get(), DaggerApplicationComponentRelease.this.rxSchedulerProvider.get());
          Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
          view.presenterFactory = factory;
        }
      }

      public final class StreamPublishSummaryComponentImpl implements StreamPublishSummaryComponent {
        public StreamPublishSummaryComponentImpl() {}

        @Override
        public void inject(StreamPublishSummaryView view) {
          UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
          StreamPublishSummaryMvp.Presenter.Factory factory = StreamPublishSummaryModule.providePresenterFactory(userComponent.accountId,
              userComponent.streamsRepoProvider.get(), DaggerApplicationComponentRelease.this.rxSchedulerProvider.get());
          Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
          view.presenterFactory = factory;
        }
      }

      public final class StreamLiveSummaryComponentImpl implements StreamLiveSummaryComponent {
        public StreamLiveSummaryComponentImpl() {}

        @Override
        public void inject(StreamLiveSummaryView view) {
          // The conversations navigator is derived from the activity component's navigator, so it
          // follows this activity's navigator binding.
          ConversationsNavigator navigator = UserNavigationModule.provideConversationsNavigator(ActivityUserComponentImpl.this.navigatorProvider.get());
          Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
          view.conversationsNavigator = navigator;
          // Unlike the other stream presenter factories here, this one receives no accountId.
          StreamLiveSummaryMvp.Presenter.Factory factory = StreamLiveSummaryModule.providePresenterFactory(UserComponentReleaseImpl.this.friendsRepoProvider.get(),
              UserComponentReleaseImpl.this.usersRepoProvider.get(), UserComponentReleaseImpl.this.streamsRepoProvider.get(),
              DaggerApplicationComponentRelease.this.rxSchedulerProvider.get());
          Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
          view.presenterFactory = factory;
        }
      }

      public final class StreamLivePlayerComponentImpl implements StreamLivePlayerComponent {
        public StreamLivePlayerComponentImpl() {}

        /**
         * StreamLivePlayerView receives no members, so this call does nothing.
         */
        @Override
        public void inject(StreamLivePlayerView view) {}
      }

      public final class StreamLiveHudComponentImpl implements StreamLiveHudComponent {
        public StreamLiveHudComponentImpl() {}

        @Override
        public void inject(StreamLiveHudView view) {
          view.browseNavigator = DaggerApplicationComponentRelease.deepLinkBrowseNavigator(DaggerApplicationComponentRelease.this);
          // Each user preference below comes from its own userPreferencesProvider.get() and is
          // null-checked at once. A null from any provide method stops injection before
          // presenterFactory is assigned, though browseNavigator is already set.
          UserGiftOnboardingTimestampPref giftOnboardingTimestampPref = UserPreferenceModule.provideUserGiftOnboardingTimestampPref(UserComponentReleaseImpl.this.userPreferencesProvider.get());
          Preconditions.checkNotNull(giftOnboardingTimestampPref, "Cannot return null from a non-@Nullable @Provides method");
          UserInterstitialAdEnablePref interstitialAdEnablePref = UserPreferenceModule.provideUserInterstitialAdEnablePref(UserComponentReleaseImpl.this.userPreferencesProvider.get());
          Preconditions.checkNotNull(interstitialAdEnablePref, "Cannot return null from a non-@Nullable @Provides method");
          StreamsRepo streamsRepo = UserComponentReleaseImpl.this.streamsRepoProvider.get();
          FriendsRepo friendsRepo = UserComponentReleaseImpl.this.friendsRepoProvider.get();
          UsersRepo usersRepo = UserComponentReleaseImpl.this.usersRepoProvider.get();
          StreamExperiments streamExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
          RxScheduler rxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          // This is a second get() on the same provider as streamExperiments. Whether both names
          // hold one instance depends on that binding's scope.
          StreamExperiments priorityMessagesExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
          UserStreamerPriorityMessageStatePref priorityMessageStatePref = UserPreferenceModule.provideUserStreamerPriorityMessageStatePref(UserComponentReleaseImpl.this.userPreferencesProvider.get());
          Preconditions.checkNotNull(priorityMessageStatePref, "Cannot return null from a non-@Nullable @Provides method");
          UserStreamerPriorityMessageOnboardedPref priorityMessageOnboardedPref = UserPreferenceModule.provideUserStreamerPriorityMessageOnboardedPref(UserComponentReleaseImpl.this.userPreferencesProvider.get());
          Preconditions.checkNotNull(priorityMessageOnboardedPref, "Cannot return null from a non-@Nullable @Provides method");
          // The priority messages model must exist before the presenter factory, which takes it as
          // its last argument.
          StreamPriorityMessagesModel priorityMessagesModel = StreamLiveHudModule.provideStreamPriorityMessagesModel(priorityMessagesExperiments,
              priorityMessageStatePref, priorityMessageOnboardedPref);
          Preconditions.checkNotNull(priorityMessagesModel, "Cannot return null from a non-@Nullable @Provides method");
          StreamLiveHudMvp.Presenter.Factory factory = StreamLiveHudModule.providePresenterFactory(giftOnboardingTimestampPref,
              interstitialAdEnablePref, streamsRepo, friendsRepo, usersRepo,
              streamExperiments, rxScheduler, priorityMessagesModel);
          Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
          view.presenterFactory = factory;
          // These two fields are assigned after presenterFactory, so a failed null check above
          // leaves them unset as well.
          view.experimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          // A third get() on streamExperimentsProvider in this method; it is not taken from the
          // local used for the presenter factory.
          view.streamExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
        }
      }

      public final class StreamPlayFlowComponentImpl implements StreamPlayFlowComponent {
        public StreamPlayFlowComponentImpl() {}

        @Override
        public void inject(StreamPlayFlowView view) {
          UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
          StreamPlayFlowMvp.Presenter.Factory factory = StreamPlayFlowModule.providePresenterFactory(userComponent.accountId,
              userComponent.streamsRepoProvider.get(),
              UserComponentReleaseImpl.this.usersRepoProvider.get(), DaggerApplicationComponentRelease.this.rxSchedulerProvider.get(),
              DaggerApplicationComponentRelease.this.streamBufferingLoggerProvider.get());
          Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
          view.presenterFactory = factory;
        }
      }

      public final class StreamGiftComponentImpl implements StreamGiftComponent {
        // Presenter factory is created once per component
        public Provider<StreamGiftMvp.Presenter.Factory> streamGiftMvpFactoryProvider;

        /**
         * Only Provider references are captured here. No repo, scheduler or experiments instance
         * is resolved until the first inject(), so creating this component does no lookup work.
         */
        public StreamGiftComponentImpl() {
          UserComponentReleaseImpl userComponent = UserComponentReleaseImpl.this;
          Provider<StreamsRepo> streamsRepoProvider = userComponent.streamsRepoProvider;
          Provider<UsersRepo> usersRepoProvider = userComponent.usersRepoProvider;
          DaggerApplicationComponentRelease applicationComponent = DaggerApplicationComponentRelease.this;
          Provider<RxScheduler> rxSchedulerProvider = applicationComponent.rxSchedulerProvider;
          Provider<StreamExperiments> streamExperimentsProvider = applicationComponent.streamExperimentsProvider;
          // DoubleCheck wraps the module factory, so the first get() builds the presenter factory
          // and every later get() on this component returns that same instance. Its lock makes
          // concurrent first calls agree on one instance.
          streamGiftMvpFactoryProvider = DoubleCheck.provider(new StreamGiftModule_ProvideStreamGiftMvpFactoryFactory(streamsRepoProvider,
              usersRepoProvider, rxSchedulerProvider, streamExperimentsProvider));
        }

        @Override
        public void inject(StreamGiftView view) {
          // Every StreamGiftView injected through one StreamGiftComponentImpl shares the cached
          // factory. A new component instance yields a new factory.
          view.presenterFactory = streamGiftMvpFactoryProvider.get();
          // Unlike the presenter factory, experiments are fetched from the application provider on
          // each inject and are not cached by this component.
          view.experiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
        }
      }

      /**
       * This component declares no inject method and supplies nothing to its views.
       */
      /**
       * The four inject methods below set the same eight fields from the same sources. A
       * dependency added to one browse view type normally has to be added to all four, or that
       * view is left with a null field.
       */
      public final class StreamBrowseComponentImpl implements StreamBrowseComponent {
        public StreamBrowseComponentImpl() {}
      

        @Override
        public void inject(StreamBrowseNewView view) {
          // The streams repo is user-scoped, so views injected under different users see different
          // repositories.
          view.streamsRepo = UserComponentReleaseImpl.this.streamsRepoProvider.get();
          view.scheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          // The navigators are built from this activity component. Views injected under another
          // activity therefore get navigators tied to that activity.
          view.streamPublishNavigator = ActivityUserComponentImpl.streamPublishNavigator(ActivityUserComponentImpl.this);
          view.streamPlayNavigator = ActivityUserComponentImpl.streamPlayNavigator(ActivityUserComponentImpl.this);
          // This navigator comes from the application level and does not depend on the activity or
          // the user.
          view.browseNavigator = DaggerApplicationComponentRelease.deepLinkBrowseNavigator(DaggerApplicationComponentRelease.this);
          view.streamExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
          view.experimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          view.locationRepository = DaggerApplicationComponentRelease.this.locationRepositoryProvider.get();
        }

        @Override
        public void inject(StreamBrowseFollowingView view) {
          view.streamsRepo = UserComponentReleaseImpl.this.streamsRepoProvider.get();
          view.scheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          view.streamPublishNavigator = ActivityUserComponentImpl.streamPublishNavigator(ActivityUserComponentImpl.this);
          view.streamPlayNavigator = ActivityUserComponentImpl.streamPlayNavigator(ActivityUserComponentImpl.this);
          view.browseNavigator = DaggerApplicationComponentRelease.deepLinkBrowseNavigator(DaggerApplicationComponentRelease.this);
          view.streamExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
          view.experimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          view.locationRepository = DaggerApplicationComponentRelease.this.locationRepositoryProvider.get();
        }

        @Override
        public void inject(StreamBrowseTrendingView view) {
          view.streamsRepo = UserComponentReleaseImpl.this.streamsRepoProvider.get();
          view.scheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          view.streamPublishNavigator = ActivityUserComponentImpl.streamPublishNavigator(ActivityUserComponentImpl.this);
          view.streamPlayNavigator = ActivityUserComponentImpl.streamPlayNavigator(ActivityUserComponentImpl.this);
          view.browseNavigator = DaggerApplicationComponentRelease.deepLinkBrowseNavigator(DaggerApplicationComponentRelease.this);
          view.streamExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
          view.experimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          view.locationRepository = DaggerApplicationComponentRelease.this.locationRepositoryProvider.get();
        }

        @Override
        public void inject(StreamBrowseNearbyView view) {
          view.streamsRepo = UserComponentReleaseImpl.this.streamsRepoProvider.get();
          view.scheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          view.streamPublishNavigator = ActivityUserComponentImpl.streamPublishNavigator(ActivityUserComponentImpl.this);
          view.streamPlayNavigator = ActivityUserComponentImpl.streamPlayNavigator(ActivityUserComponentImpl.this);
          view.browseNavigator = DaggerApplicationComponentRelease.deepLinkBrowseNavigator(DaggerApplicationComponentRelease.this);
          view.streamExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
          view.experimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          view.locationRepository = DaggerApplicationComponentRelease.this.locationRepositoryProvider.get();
        }
      }
    

      /**
       * Exposes the enclosing user component so code holding only the activity component can reach
       * user-scoped bindings.
       */
      final UserComponentReleaseImpl userComponent() {
        return UserComponentReleaseImpl.this;
      }
    

      public ActivityUserComponentImpl(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
        this.activity = fragmentActivity;
        // This is set first because the navigator and activity factories below capture this
        // provider. InstanceFactory.create throws NullPointerException for a null activity.
        this.fragmentActivityProvider = InstanceFactory.create(fragmentActivity);
        // SingleCheck memoizes without a lock. On one thread every get() returns the same
        // Navigator, but concurrent first calls may each build one. Both stream navigators below
        // are derived from it.
        this.navigatorProvider = SingleCheck.provider(new UserNavigationModule_ProvideNavigatorFactory(fragmentActivityProvider));
        // This is not memoized: each get() runs the module method again.
        this.activityProvider = new ActivityUserModule_ActivityFactory(fragmentActivityProvider);
      }

      /**
       * Both navigators wrap the same memoized Navigator, so they act on one activity. Being
       * static, they reach the component only through the argument.
       */
      public static StreamPublishNavigator streamPublishNavigator(ActivityUserComponentImpl instance) {
        return UserNavigationModule_ProvideStreamPublishNavigatorFactory.provideStreamPublishNavigator(instance.navigatorProvider.get());
      }

      /**
       * A null from the module throws NullPointerException with the message below.
       */
      public static StreamPlayNavigator streamPlayNavigator(ActivityUserComponentImpl instance) {
        StreamPlayNavigator result = UserNavigationModule.provideStreamPlayNavigator(instance.navigatorProvider.get());
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
      }

      @Override
      public Activity activity() {
        // This reads the activity field directly rather than going through activityProvider. A
        // null from the module throws NullPointerException here instead of reaching the caller.
        Activity result = ActivityUserModule.provideActivity(fragmentActivity);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
      }

      @Override
      public ActivityUserLocalComponent.Builder activityUserLocalComponentBuilder() {
        return new ActivityUserLocalComponentBuilder();
      }

      @Override
      public SettingsFragmentUserComponent.Builder settingsFragmentUserComponentBuilder() {
        return new SettingsFragmentUserComponentBuilder();
      }

      @Override
      public FragmentUserComponent.Builder fragmentUserComponentBuilder() {
        return new FragmentUserComponentBuilder();
      }

      @Override
      public void inject(StreamStatusView view) {
        view.experimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
      }

      @Override
      public StreamPlayFlowComponent playFlowComponent() {
        return new StreamPlayFlowComponentImpl();
      }

      @Override
      public StreamBrowseComponent streamBrowseComponent() {
        return new StreamBrowseComponentImpl();
      }

      @Override
      public StreamGiftComponent streamGiftComponent() {
        return new StreamGiftComponentImpl();
      }

      @Override
      public StreamLiveHudComponent streamLiveHudComponent() {
        return new StreamLiveHudComponentImpl();
      }

      @Override
      public StreamLivePlayerComponent streamLivePlayerComponent() {
        return new StreamLivePlayerComponentImpl();
      }

      @Override
      public StreamLiveSummaryComponent streamLiveSummaryComponent() {
        return new StreamLiveSummaryComponentImpl();
      }

      @Override
      public StreamProfileComponent streamProfileComponent() {
        return new StreamProfileComponentImpl();
      }

      @Override
      public StreamPublishSummaryComponent streamPublishSummaryComponent() {
        return new StreamPublishSummaryComponentImpl();
      }

      @Override
      public StreamViewersComponent streamViewersComponent() {
        return new StreamViewersComponentImpl();
      }

      @Override
      public void inject(UserLayoutDelegate delegate) {
        delegate.experimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
      }

      @Override
      public void inject(GooglePlayLifeCycle cycle) {
      }

      public final class SettingsFragmentUserComponentBuilder implements SettingsFragmentUserComponent.Builder {
        public android.app.Fragment fragment;

        public SettingsFragmentUserComponentBuilder() {}

        @Override
        public SettingsFragmentUserComponent build() {
          Preconditions.checkBuilderRequirement(fragment, android.app.Fragment.class);
          return new SettingsFragmentUserComponentImpl(fragment);
        }

        @Override
        public SettingsFragmentUserComponent.Builder fragment(android.app.Fragment fragment) {
          if (fragment == null) {
            throw null;
          }
          this.fragment = fragment;
          return this;
        }
      }

      /**
       * This is the per-fragment graph. activity() returns the enclosing component's activity, so
       * every fragment component under one activity component sees the same instance.
       */
      public final class SettingsFragmentUserComponentImpl implements SettingsFragmentUserComponent {

        public final android.app.Fragment fragment;

        public Provider<android.app.Fragment> fragmentProvider;

        public SettingsFragmentUserComponentImpl(android.app.Fragment fragment) {
          this.fragment = fragment;
          // InstanceFactory.create throws NullPointerException for a null fragment, so
          // construction fails right away.
          this.fragmentProvider = InstanceFactory.create(fragment);
        }

        @Override
        public FragmentActivity activity() {
          return ActivityUserComponentImpl.this.fragmentActivity;
        }

        @Override
        public android.app.Fragment fragment() {
          return this.fragment;
        }

        @Override
        public SettingsFragmentUserLocalComponent.Builder localComponentBuilder() {
          return new SettingsFragmentUserLocalComponentBuilder();
        }

        public final class SettingsFragmentUserLocalComponentBuilder implements SettingsFragmentUserLocalComponent.Builder {
          public SettingsFragmentUserLocalComponentBuilder() {}

          @Override
          public SettingsFragmentUserLocalComponent build() {
            return new SettingsFragmentUserLocalComponentImpl();
          }
        }

        /**
         * This is the local graph under one fragment component; it owns the CasprAdapter that the
         * settings fragments share.
         */
        public final class SettingsFragmentUserLocalComponentImpl implements SettingsFragmentUserLocalComponent {
          public Provider<CasprAdapter> casprAdapterProvider;

          public SettingsFragmentUserLocalComponentImpl() {
            // The fragment and executor providers are read once here and captured by the factory.
            // Reassigning the enclosing components' provider fields later does not reach this
            // adapter.
            Provider<android.app.Fragment> fragmentProvider = SettingsFragmentUserComponentImpl.this.fragmentProvider;
            // Executor is reached through the enclosing activity, user and application components
            Provider<Executor> executorProvider = DaggerApplicationComponentRelease.this.executorProvider;
            // DoubleCheck memoizes under a lock, so one local component hands out exactly one
            // CasprAdapter. The three inject methods and settingsService() all see that same
            // adapter. A new SettingsFragmentUserLocalComponentImpl gets a new adapter.
            this.casprAdapterProvider = DoubleCheck.provider(new SettingsFragmentUserLocalModule_ProvidesCasprAdapterFactory(fragmentProvider, executorProvider));
          }

          /**
           * Nothing is cached here: the module runs on every call, each time over the one shared
           * adapter. Whether it returns a new service each time is up to the module.
           */
          public final ISettingsService settingsService() {
            return CasprModule_ProvideSettingsServiceFactory.provideSettingsService(casprAdapterProvider.get());
          }

          /**
           * A new view model is built on every call, so each injected fragment gets its own. The
           * SNS features, config and video call repositories come from the user component's
           * providers.
           */
          public final VideoCallSettingsViewModel videoCallSettingsViewModel() {
            return new VideoCallSettingsViewModel(UserComponentReleaseImpl.this.snsFeaturesProvider.get(),
                UserComponentReleaseImpl.this.configRepositoryProvider.get(), UserComponentReleaseImpl.this.videoCallRepositoryProvider.get());
          }

          @Override
          public android.app.Fragment fragment() {
            return SettingsFragmentUserComponentImpl.this.fragment;
          }

          /**
           * The three settings-fragment injectors assign the same fields from the same sources. A
           * field added to one fragment type must be assigned in each injector that needs it, or
           * it stays unset. The assignments only read providers, so their order carries no
           * meaning.
           */
          @Override
          public void inject(CcpaSettingsFragment fragment) {
            fragment.mVideoCallSettingsViewModel = videoCallSettingsViewModel();
            fragment.mCasprAdapter = casprAdapterProvider.get();
            fragment.mSettingsService = settingsService();
            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            fragment.mUserPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            fragment.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
          }

          @Override
          public void inject(EmailSettingsFragment fragment) {
            fragment.mVideoCallSettingsViewModel = videoCallSettingsViewModel();
            fragment.mCasprAdapter = casprAdapterProvider.get();
            fragment.mSettingsService = settingsService();
            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            fragment.mUserPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            fragment.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
          }

          @Override
          public void inject(MeetmePetsEmailSettingsFragment fragment) {
            fragment.mVideoCallSettingsViewModel = videoCallSettingsViewModel();
            fragment.mCasprAdapter = casprAdapterProvider.get();
            fragment.mSettingsService = settingsService();
            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            fragment.mUserPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            fragment.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
          }

          @Override
          public void inject(NotificationSettingsFragment fragment) {
            fragment.mVideoCallSettingsViewModel = videoCallSettingsViewModel();
            fragment.mCasprAdapter = casprAdapterProvider.get();
            fragment.mSettingsService = settingsService();
            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            fragment.mUserPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            fragment.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
            fragment.nextDateSettingsViewModel = new NextDateSettingsViewModel(UserComponentReleaseImpl.this.snsFeaturesProvider.get(),
                UserComponentReleaseImpl.this.configRepositoryProvider.get());
          }

          @Override
          public void inject(OtherEmailSettingsFragment fragment) {
            fragment.mVideoCallSettingsViewModel = videoCallSettingsViewModel();
            fragment.mCasprAdapter = casprAdapterProvider.get();
            fragment.mSettingsService = settingsService();
            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            fragment.mUserPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            fragment.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
          }

          @Override
          public void inject(ProfileEmailSettingsFragment fragment) {
            fragment.mVideoCallSettingsViewModel = videoCallSettingsViewModel();
            fragment.mCasprAdapter = casprAdapterProvider.get();
            fragment.mSettingsService = settingsService();
            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            fragment.mUserPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            fragment.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
          }

          @Override
          public void inject(SettingsFragment fragment) {
            fragment.mVideoCallSettingsViewModel = videoCallSettingsViewModel();
            fragment.mCasprAdapter = casprAdapterProvider.get();
            fragment.mSettingsService = settingsService();
            fragment.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
            fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
            fragment.mUserPreferences = UserComponentReleaseImpl.this.userPreferencesProvider.get();
            fragment.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
            fragment.analyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
            fragment.featureSync = UserComponentReleaseImpl.this.featureSyncProvider.get();
            fragment.profileRepository = UserComponentReleaseImpl.this.profileRepositoryProvider.get();
            fragment.snsAppSpecifics = UserComponentReleaseImpl.this.snsAppSpecificsProvider.get();
            fragment.streamExperiments = DaggerApplicationComponentRelease.this.streamExperimentsProvider.get();
          }
        }
      }
    }
  

    /**
     * Builds an activity component for this user. activity() must be called before build().
     */
    public final class ActivityUserComponentBuilder implements ActivityUserComponent.Builder {
      public FragmentActivity activity;

      public ActivityUserComponentBuilder() {
      }

      @Override
      public ActivityUserComponent.Builder activity(FragmentActivity activity) {
        // A null activity fails here, at the call that supplied it, rather than later inside
        // build().
        if (activity == null) {
          throw new NullPointerException();
        }
        this.activity = activity;
        return this;
      }

      @Override
      public ActivityUserComponent build() {
        // Throws if activity() was never called, so an activity component is never created without
        // its activity.
        Preconditions.checkBuilderRequirement(activity, FragmentActivity.class);
        return new ActivityUserComponentImpl(activity);
      }
    }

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
      this.gcmManagerProvider = DoubleCheck.provider(() -> UserModule.provideGcmManager(
          DaggerApplicationComponentRelease.this.contextProvider.get(), accountIdParam,
          this.userPreferencesProvider.get()));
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
          DaggerApplicationComponentRelease.this.contentResolverProvider, this.tmgEconomyApiProvider));
      // The DecimalFormatter factory is a shared stateless factory and is not wrapped in
      // DoubleCheck here. Only the credits economy built from it is held once per component.
      this.snsCreditsEconomyProvider = DoubleCheck.provider(
          new SnsCreditsEconomy_Factory(DecimalFormatter_Factory.InstanceHolder.instance, this.billingRepoProvider));
      this.snsGoldEconomyProvider = DoubleCheck.provider(new SnsGoldEconomy_Factory(
          DecimalFormatter_Factory.InstanceHolder.instance,
          DaggerApplicationComponentRelease.this.authenticationManagerProvider,
          DaggerApplicationComponentRelease.this.storeServiceProvider));
      // Built from both snsCreditsEconomyProvider and snsGoldEconomyProvider, so it has to follow
      // them. snsEconomyManagerProvider and the app specifics both read this one scoped instance.
      this.snsCurrencyExperimentEconomy = DoubleCheck.provider(new SnsCurrencyExperimentEconomy_Factory(
          DaggerApplicationComponentRelease.this.appExperimentsProvider, this.snsCreditsEconomyProvider,
          this.snsGoldEconomyProvider));
      this.snsEconomyManagerProvider = DoubleCheck.provider(new SnsEconomyManagerTagged_Factory(
          DaggerApplicationComponentRelease.this.contextProvider,
          DaggerApplicationComponentRelease.this.streamExperimentsProvider, (Provider) this.snsCurrencyExperimentEconomy));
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
      verificationModuleParam.dataComponentProvider = this.snsDataComponent;
      // rewardedVideoProvider and the three reward providers that follow share this single scoped
      // repository.
      this.rewardRepository = DoubleCheck.provider(new UserSnsModule_ProvidesRewardRepositoryFactory(this.snsDataComponent));
      this.rewardedVideoProvider = DoubleCheck.provider(new UserAdsModule_ProvidesRewardedVideoFactory(
          DaggerApplicationComponentRelease.this.contextProvider, this.rewardRepository, this.accountIdProvider,
          this.profileRepositoryProvider));
      // These three reward providers are passed into the app specifics at the setDelegate call, so
      // they have to be assigned before it.
      this.fyberRewardProvider = DoubleCheck.provider(new UserAdsModule_ProvideFyberRewardProviderFactory(
          DaggerApplicationComponentRelease.this.contextProvider, (Provider) DaggerApplicationComponentRelease.this.appDefinitionTaggedProvider,
          this.rewardRepository));
      this.ironsourceRewardProvider = DoubleCheck.provider(new UserAdsModule_ProvideIronsourceRewardProviderFactory(
          DaggerApplicationComponentRelease.this.contextProvider, (Provider) DaggerApplicationComponentRelease.this.appDefinitionTaggedProvider,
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
          DaggerApplicationComponentRelease.this.contextProvider, (Provider) DaggerApplicationComponentRelease.this.appDefinitionTaggedProvider,
          (Provider) this.snsEconomyManagerProvider, DaggerApplicationComponentRelease.this.streamExperimentsProvider,
          this.heartbeatConfigProvider, DaggerApplicationComponentRelease.this.reportServiceInterfaceProvider,
          DaggerApplicationComponentRelease.this.authenticationManagerProvider,
          DaggerApplicationComponentRelease.this.okHttpClientBuilderProvider,
          DaggerApplicationComponentRelease.this.messagesServiceProvider,
          DaggerApplicationComponentRelease.this.messagesLocalServiceInterfaceProvider, (Provider) this.snsCurrencyExperimentEconomy,
          DaggerApplicationComponentRelease.this.profileApiProvider, this.profileRepositoryProvider,
          this.rewardedVideoProvider, this.userPreferencesProvider, this.fyberRewardProvider,
          this.ironsourceRewardProvider, this.theoremReachRewardProvider, this.overlayConfigProvider)));
      this.snsImageLoaderProvider = DoubleCheck.provider(new UserSnsModule_ProvidesSnsImageLoaderFactory(
          DaggerApplicationComponentRelease.this.contextProvider,
          DaggerApplicationComponentRelease.this.thirdTaggedImageLoaderProvider));
      this.snsFeaturesProvider = DoubleCheck.provider(UserSnsModule_ProvidesSnsFeaturesFactory.InstanceHolder.INSTANCE);
      // The caller supplies verificationModuleParam. This provider, apiKeyProvider and
      // verificationComponentProvider all call into that same module instance.
      this.zoomUiCustomizationProvider = DoubleCheck.provider(new VerificationModule_ProvidesZoomCustomizationFactory(
          verificationModuleParam, DaggerApplicationComponentRelease.this.applicationProvider));
      this.verificationHostApiProvider = DoubleCheck.provider(new UserSnsModule_ProvidesVerificationHostApiFactory(
          DaggerApplicationComponentRelease.this.authServiceInterfaceProvider));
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
          this.verificationComponentProvider, DaggerApplicationComponentRelease.this.parseDataComponentProvider));
      // Unscoped. Each get() asks the factory for a new callback.
      this.logoutCallbackProvider =
          new UserSnsModule_ProvideParseLogoutCallbackFactory(DaggerApplicationComponentRelease.this.snsParseApiProvider);
      // builder(2, 0) sizes the set for two individual providers and no collection providers.
      // Adding a third provider here means raising the first count. Each get() builds a new set
      // from both providers. Because it is a set, two callbacks that are equal collapse into one.
      this.logoutCallbacksProvider = SetFactory.<AppLogoutManager.LogoutCallback>builder(2, 0)
          .addProvider(DaggerApplicationComponentRelease.this.logoutCallbackProvider)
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
      this.moPubNativeRequestFactoryProvider = DoubleCheck.provider(new UserAdsModule_ProvideMoPubRequestFactoryFactory(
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
          DaggerApplicationComponentRelease.this.experimentsManagerProvider, this.moPubNativeRequestFactoryProvider,
          this.adSwitchesProvider, this.adIdsProvider));
      this.usersLocalCacheProvider = DoubleCheck.provider(new UserDataModule_ProvideUsersLocalCacheFactory(
          this.accountIdProvider, this.contractFacadeProvider, DaggerApplicationComponentRelease.this.briteContentResolver));
      // Must follow usersLocalCacheProvider. streamsRepoProvider below takes this repository.
      this.usersRepoProvider = DoubleCheck.provider(new UserDataModule_ProvideUsersRepoFactory(this.accountIdProvider,
          DaggerApplicationComponentRelease.this.profileApiProvider, this.usersLocalCacheProvider,
          DaggerApplicationComponentRelease.this.reportServiceInterfaceProvider));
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
          DaggerApplicationComponentRelease.this.adCollectionProvider,
          DaggerApplicationComponentRelease.this.experimentsManagerProvider,
          DaggerApplicationComponentRelease.this.vipSyncProvider, this.mrecBannerFactoryProvider, this.adIdsProvider,
          this.mrecFallbackCacheProvider));
      this.bottomAdModelProvider = DoubleCheck.provider(new UserAdsModule_ProvideBottomAdBannerFactoryFactory(
          this.adIdsProvider, DaggerApplicationComponentRelease.this.experimentsManagerProvider));
      this.adBannerFactoryProvider = DoubleCheck.provider(new UserAdsModule_ProvideAdBannerFactoryFactory(
          DaggerApplicationComponentRelease.this.applicationProvider,
          DaggerApplicationComponentRelease.this.activityReferenceProvider,
          DaggerApplicationComponentRelease.this.bannerAdsCollectionProvider, this.adSwitchesProvider, this.adIdsProvider,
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


  /**
   * Builds a user component. userId() must be called with a non-null value before build().
   */
  public final class UserComponentReleaseBuilder implements UserComponentRelease.Builder {
    public String userId;

    public UserComponentReleaseBuilder() {
    }

    @Override
    public UserComponent build() {
      // Throws if userId() was never called. A user component always carries an id.
      Preconditions.checkBuilderRequirement(userId, String.class);
      // A new VerificationModule is made for each build, so no module instance is shared between
      // user components.
      return new UserComponentReleaseImpl(new VerificationModule(), userId);
    }

    @Override
    public UserComponent.BaseBuilder userId(String userId) {
      // Null is rejected at once, so the id stored on the component can be relied on as non-null.
      if (userId == null) {
        throw new NullPointerException();
      }
      this.userId = userId;
      return this;
    }
  }

  /**
   * Activity scope for code that does not need a signed-in user. It depends only on the activity
   * and application bindings.
   */
  /**
   * Component bound to one FragmentActivity. Its local components are inner classes, so each one
   * is tied to this activity instance.
   */
  /**
   * Non-static inner class, so each instance belongs to one application component and reaches its
   * providers through the qualified outer this.
   */
  public final class ActivityComponentImpl implements ActivityComponent {
    public final FragmentActivity activity;

    /**
     * Typed FragmentActivity. The local component below declares its own activityProvider typed
     * Activity, which hides this one inside that class.
     */
    public Provider<FragmentActivity> activityProvider;

    /**
     * Takes no inputs. Each build() returns a new local component bound to the enclosing activity
     * component.
     */
    public final class ActivityLocalComponentBuilder implements ActivityLocalComponent.Builder {
      public ActivityLocalComponentBuilder() {}

      @Override
      public ActivityLocalComponent build() {
        return new ActivityLocalComponentImpl();
      }
    }

    public Provider<FragmentActivity> fragmentActivityProvider;

    public ActivityComponentImpl(FragmentActivity activity) {
      this.activity = activity;
      // The activity is wrapped so factories that ask for a Provider<FragmentActivity> always
      // receive this same instance.
      fragmentActivityProvider = InstanceFactory.create(activity);
      activityProvider = fragmentActivityProvider;
    }

    @Override
    public FragmentActivity activity() {
      return activity;
    }

    @Override
    public FragmentComponent.Builder fragmentComponentBuilder() {
      return new FragmentComponentBuilder();
    }

    @Override
    public void inject(CashRewardsActivity activity) {
      // The live API is derived from the current TaggedApiComponent at the moment of injection,
      // not captured when this component was built.
      activity.mTaggedLiveApi = Api1CompatModule_ProvidesTaggedLiveApiFactory.providesTaggedLiveApi(DaggerApplicationComponentRelease.this.taggedApiComponentProvider.get());
      activity.mOauthClient = DaggerApplicationComponentRelease.this.oAuthInterceptorProvider.get();
      activity.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
    }

    @Override
    public ActivityLocalComponent.Builder localComponentBuilder() {
      return new ActivityLocalComponentBuilder();
    }

    /**
     * Fragment scope under an activity component. It keeps the fragment it was built for and hands
     * out local components bound to it.
     */
    public final class FragmentComponentImpl implements FragmentComponent {
      public final androidx.fragment.app.Fragment fragment;

      public Provider<androidx.fragment.app.Fragment> fragmentProvider;

      public FragmentComponentImpl(androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
        // The fragment is wrapped so fragment-local factories always receive this exact fragment.
        fragmentProvider = InstanceFactory.create(fragment);
      }

      @Override
      public AuthenticationManager authManager() {
        // The auth manager comes from the application level, so every fragment component returns
        // the same provider's result.
        return DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
      }

      @Override
      public androidx.fragment.app.Fragment fragment() {
        return fragment;
      }

      @Override
      public FragmentLocalComponent.Builder localComponentBuilder() {
        return new FragmentLocalComponentBuilder();
      }

      /**
       * Bindings local to one fragment. Each instance owns its own CasprAdapter, shared by every
       * inject call made through that instance.
       */
      /**
       * Injects fragments and dialogs. Every inject method sets mCasprAdapter from this class's
       * own provider, and the remaining dependencies from the application graph.
       */
      public final class FragmentLocalComponentImpl implements FragmentLocalComponent {
        public Provider<CasprAdapter> casprAdapterProvider;

        public Provider<SinchViewModel> sinchViewModelProvider;

        @Override
        public void inject(LaunchFragment fragment) {
          // Unqualified casprAdapterProvider resolves to this class's own field, which shadows the
          // application-level field of the same name. The other dependencies are reached through
          // DaggerApplicationComponentRelease.this, so they come from the application graph.
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          // The image loader is obtained through a static helper that takes the application
          // component explicitly, because it is called from inside nested inner classes.
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          // The tracer comes straight from the static factory method on each injection, not
          // through a stored provider.
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
          fragment.endpoint = DaggerApplicationComponentRelease.this.endpointProvider.get();
          fragment.regFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        }

        @Override
        public void inject(MeetmeMatchMessageDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          dialog.analyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        }

        @Override
        public void inject(MeetmeOrientationPinchDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }

        @Override
        public void inject(MessageDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }

        @Override
        public void inject(PhishedAccountDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }

        @Override
        public void inject(PhoneRegistrationEnterCodeFragment fragment) {
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
          // The factory receives the provider itself, not a view model instance. A SinchViewModel
          // is only created when the factory is asked for one.
          fragment.daggerViewModelFactory = new DaggerViewModelFactory<>(this.sinchViewModelProvider);
        }

        @Override
        public void inject(PhoneRegistrationEnterNumberFragment fragment) {
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
          fragment.daggerViewModelFactory = new DaggerViewModelFactory<>(this.sinchViewModelProvider);
        }

        @Override
        public void inject(ProfileDetailsEditDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          // The profile service is built from a fresh get() on the same provider that filled
          // mCasprAdapter. It does not reuse the field.
          dialog.profileService = CasprModule_ProvideProfileServiceFactory.provideProfileService(casprAdapterProvider.get());
          dialog.adjustLogger = DaggerApplicationComponentRelease.this.adjustLoggerProvider.get();
        }

        @Override
        public void inject(ProgressDialogFragment fragment) {
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }

        @Override
        public void inject(ReportRedirectDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }

        @Override
        public void inject(SignupOptionsDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          // A new MobileRegistrationUtil is constructed on every injection. It takes the
          // experiments manager from the same provider as mExperimentsManager above.
          dialog.mMobileRegistrationUtil = new MobileRegistrationUtil(DaggerApplicationComponentRelease.this.experimentsManagerProvider.get(),
              DaggerApplicationComponentRelease.this.contextProvider.get());
        }

        @Override
        public void inject(TextViewDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }

        @Override
        public void inject(UploadPrimaryPhotoDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }

        @Override
        public void inject(UserBlockedDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }

        @Override
        public void inject(MeetmeSuperLikeOnboardingFragment fragment) {
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
        }

        @Override
        public void inject(MeetmeSuperLikeUndoOnboardingFragment fragment) {
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
        }

        @Override
        public void inject(MeetmeMessageDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          dialog.analyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        }

        @Override
        public void inject(MeetmeUndoOnboardingFragment fragment) {
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
        }
      

        public FragmentLocalComponentImpl() {
          Provider<androidx.fragment.app.Fragment> fragmentProvider = FragmentComponentImpl.this.fragmentProvider;
          // The executor comes from the application level. Only the adapter built from it is local
          // to this component.
          Provider<Executor> executorProvider = DaggerApplicationComponentRelease.this.executorProvider;
          // DoubleCheck caches the first result. Every casprAdapterProvider.get() on this
          // component returns the same adapter, and a new local component gets a new adapter for
          // the same fragment.
          casprAdapterProvider = DoubleCheck.provider(new FragmentLocalModule_ProvidesCasprAdapterFactory(fragmentProvider, executorProvider));
          DaggerApplicationComponentRelease release = DaggerApplicationComponentRelease.this;
          // These locals shadow the fields of the same name on purpose, so they read from the
          // application component rather than from this class.
          Provider<Config> configProvider = release.sinchConfigProvider;
          Provider<ExperimentsManager> experimentsManagerProvider = release.experimentsManagerProvider;
          // This factory is not wrapped in DoubleCheck, so each get() may build a separate
          // SinchViewModel.
          this.sinchViewModelProvider = new SinchViewModel_Factory(configProvider, experimentsManagerProvider);
        }

        @Override
        public androidx.fragment.app.Fragment fragment() {
          // Returns the fragment of the enclosing fragment component. A local component cannot be
          // pointed at a different fragment.
          return FragmentComponentImpl.this.fragment;
        }

        @Override
        public void inject(PaymentSelectionDialogFragment fragment) {
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }

        @Override
        public void inject(PromptFragment fragment) {
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          // The tracer is requested from the module on every injection and is not held by any
          // provider in this class.
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
        }

        @Override
        public void inject(RatingDialogFragment fragment) {
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.ratingHelper = DaggerApplicationComponentRelease.this.appRatingHelperProvider.get();
          fragment.analytics = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        }

        @Override
        public void inject(RelaxPrivacyDialogFragment fragment) {
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mRelaxPrivacyHelper = DaggerApplicationComponentRelease.this.relaxPrivacyHelperProvider.get();
          // The settings service is built from the same cached adapter assigned to mCasprAdapter
          // just above, so both use one adapter.
          fragment.mSettingsService = CasprModule_ProvideSettingsServiceFactory.provideSettingsService(casprAdapterProvider.get());
        }

        @Override
        public void inject(RequestPasswordResetFragment fragment) {
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
          // The auth service wraps the same cached adapter as mCasprAdapter. Replacing the adapter
          // binding changes both.
          fragment.mAuthService = CasprModule_ProvideAuthServiceFactory.provideAuthService(casprAdapterProvider.get());
          fragment.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        }

        @Override
        public void inject(ResetPasswordFragment fragment) {
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
          // Same as the request flow: the auth service and mCasprAdapter share this component's
          // single adapter.
          fragment.mAuthService = CasprModule_ProvideAuthServiceFactory.provideAuthService(casprAdapterProvider.get());
        }

        @Override
        public void inject(SelectCityFragment fragment) {
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
          // The places API is produced at the application level and does not depend on this
          // fragment or its adapter.
          fragment.mPlacesApi = DaggerApplicationComponentRelease.placesApi(DaggerApplicationComponentRelease.this);
        }

        @Override
        public void inject(SelectCountryFragment fragment) {
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
          // The countries repository comes from the application level, so every fragment sees the
          // same provider's result.
          fragment.mCountriesRepository = DaggerApplicationComponentRelease.this.countriesRepository.get();
        }

        @Override
        public void inject(SignupFragment fragment) {
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          fragment.mVipSync = DaggerApplicationComponentRelease.this.vipSyncProvider.get();
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mRxScheduler = DaggerApplicationComponentRelease.this.rxSchedulerProvider.get();
          fragment.mTracer = ApplicationReleaseModule_ProvidesTracerFactory.providesTracer();
          // Only signup receives the registration flow logger. The other fields follow the same
          // set used by the other form fragments.
          fragment.regFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        }

        @Override
        public void inject(ViewersJoinVipDialogFragment fragment) {
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }

        @Override
        public void inject(VipJoinDialogFragment fragment) {
          fragment.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          fragment.mCasprAdapter = casprAdapterProvider.get();
          fragment.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          fragment.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        }

        @Override
        public void inject(CreditCardCvvHelpDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }

        @Override
        public void inject(CreditCardCvvConfirmationDialog dialog) {
          dialog.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          dialog.mCasprAdapter = casprAdapterProvider.get();
          dialog.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        }
      }
    

      public final class FragmentLocalComponentBuilder implements FragmentLocalComponent.Builder {
        FragmentLocalComponentBuilder() {
        }

        /**
         * No inputs are required, so every call returns a new, independent
         * FragmentLocalComponentImpl.
         */
        @Override
        public FragmentLocalComponent build() {
          return new FragmentLocalComponentImpl();
        }
      }
    }
  

    public final class FragmentComponentBuilder implements FragmentComponent.Builder {
      public androidx.fragment.app.Fragment fragment;

      FragmentComponentBuilder() {
      }

      @Override
      public FragmentComponent build() {
        // build() fails with an IllegalStateException when fragment(...) was never called. A null
        // argument is already rejected by the setter, so only the unset case reaches this check.
        Preconditions.checkBuilderRequirement(fragment, androidx.fragment.app.Fragment.class);
        return new FragmentComponentImpl(fragment);
      }

      @Override
      public FragmentComponent.Builder fragment(androidx.fragment.app.Fragment fragment) {
        // Null is refused when it is set, so a builder never holds an explicit null fragment.
        if (fragment == null) {
          throw new NullPointerException();
        }
        this.fragment = fragment;
        return this;
      }
    }

    /**
     * Injects activities. Its CasprAdapter is created from this activity and the application
     * executor, then cached for the life of this component.
     */
    /**
     * Inner class of ActivityComponentImpl, so it can only be created from an activity component
     * and shares that component's enclosing application component.
     */
    /**
     * Injects activities. Only casprAdapterProvider, activityProvider and sinchViewModelProvider
     * are owned here. Every other dependency is read from the application component.
     */
    public final class ActivityLocalComponentImpl implements ActivityLocalComponent {
      /**
       * Hides ActivityComponentImpl.activityProvider. Inside this class, an unqualified
       * activityProvider means this Provider<Activity>.
       */
      public Provider<Activity> activityProvider;

      /**
       * Hides the application-level casprAdapterProvider. Every unqualified
       * casprAdapterProvider.get() in the inject methods reads this one. To reach the outer
       * binding, the name must be qualified with DaggerApplicationComponentRelease.this.
       */
      public Provider<CasprAdapter> casprAdapterProvider;

      public Provider<SinchViewModel> sinchViewModelProvider;

      @Override
      public void inject(WebViewActivity popupActivity) {
        popupActivity.mCasprAdapter = casprAdapterProvider.get();
        popupActivity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        popupActivity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        popupActivity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        popupActivity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        popupActivity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        popupActivity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        popupActivity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        popupActivity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
      }

      @Override
      public void inject(SinchActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        // The subclass hides TaggedActivity's field of the same name, so both are set.
        ((TaggedActivity) target).mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthService = authService();
        // This assignment targets the subclass field. The cast on the earlier line set the
        // inherited one.
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
        target.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        target.mSignupRepo = DaggerApplicationComponentRelease.this.signupRepoProvider.get();
        // Builds a new factory on each injection. Every factory draws view models from the same
        // sinchViewModelProvider.
        target.daggerViewModelFactory = new DaggerViewModelFactory<>(sinchViewModelProvider);
      }

      @Override
      public void inject(SignupConnectActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        ((TaggedActivity) target).mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthService = authService();
        target.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
      }

      @Override
      public void inject(SignupFormActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        ((TaggedActivity) target).mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthService = authService();
        target.mPhotoUploadService = photoUploadService();
        target.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
      }

      @Override
      public void inject(SignupFollowupActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        ((TaggedActivity) target).mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthService = authService();
        target.mPhotoUploadService = photoUploadService();
        target.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAppsFlyerLogger = DaggerApplicationComponentRelease.this.appsFlyerLoggerProvider.get();
        target.mAdjustLogger = DaggerApplicationComponentRelease.this.adjustLoggerProvider.get();
        target.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
      }

      /**
       * Collects the inputs for a HomeActivity component. Only the activity is required.
       */
      public final class HomeActivityComponentBuilder implements HomeActivityComponent.Builder {
        public HomeActivity homeActivity;

        public HomeItem.HomeItemType homeItemType;

        public HomeActivityComponentBuilder() {}

        @Override
        public HomeActivityComponent.Builder activity(HomeActivity activity) {
          // Unlike the other builders, this accepts null without throwing. A null activity is only
          // caught by the check in build().
          this.homeActivity = activity;
          return this;
        }

        @Override
        public HomeActivityComponent.Builder savedHomeItem(HomeItem.HomeItemType homeItemType) {
          // May be null or never set. The component treats the saved item type as optional.
          this.homeItemType = homeItemType;
          return this;
        }

        @Override
        public HomeActivityComponent build() {
          // homeItemType is not checked, so it may be null.
          Preconditions.checkBuilderRequirement(homeActivity, HomeActivity.class);
          return new HomeActivityComponentImpl(homeActivity, homeItemType);
        }
      }

      /**
       * Providers wrapped in DoubleCheck create their value once per component instance and then
       * return it on every get(). The view model factory, view model and launch view providers are
       * not wrapped, so each get() runs their factory again.
       */
      public final class HomeActivityComponentImpl implements HomeActivityComponent {
        public Provider<HomeActivity> homeActivityProvider;

        public Provider<LaunchMvp.Model> launchModelProvider;

        public Provider<HomeAnalytics> homeAnalyticsProvider;

        public Provider<HomeConfig> homeConfigProvider;

        public Provider<HomeItem.HomeItemType> homeItemTypeProvider;

        public Provider<HomeViewModel> homeViewModelProvider;

        public Provider<DaggerViewModelFactory<HomeViewModel>> viewModelFactoryProvider;

        public Provider<HomeViewModel> viewModelProvider;

        public Provider<LaunchMvp.View> launchViewProvider;

        public Provider<LaunchMvp.Logger> launchLoggerProvider;

        public Provider<LaunchMvp.Presenter> launchPresenterProvider;

        /**
         * Assignment order matters. Each provider is built from references to the providers
         * assigned before it. Moving a line above one of its inputs would capture a null field.
         */
        public HomeActivityComponentImpl(HomeActivity homeActivityParam,
            HomeItem.HomeItemType homeItemTypeParam) {
          // Throws NullPointerException for a null activity. build() has already rejected that
          // case.
          this.homeActivityProvider = InstanceFactory.create(homeActivityParam);
          this.launchModelProvider = DoubleCheck.provider(new HomeActivityModule_ProvidesLaunchModelFactory(
              DaggerApplicationComponentRelease.this.vipSyncProvider,
              DaggerApplicationComponentRelease.this.authenticationManagerProvider,
              DaggerApplicationComponentRelease.this.sharedPreferencesFactoryProvider));
          this.homeAnalyticsProvider = DoubleCheck.provider(new HomeActivityModule_ProvidesHomeAnalyticsFactory(
              DaggerApplicationComponentRelease.this.analyticsManagerProvider,
              DaggerApplicationComponentRelease.this.firebaseLoggerProvider));
          this.homeConfigProvider = DoubleCheck.provider(new HomeActivityModule_ProvidesHomeConfigFactory(
              DaggerApplicationComponentRelease.this.appExperimentsProvider));
          // Allows null, so a missing saved item type reaches the home view model as null.
          this.homeItemTypeProvider = InstanceFactory.createNullable(homeItemTypeParam);
          this.homeViewModelProvider = DoubleCheck.provider(new HomeActivityModule_ProvidesHomeViewModelFactory(
              homeAnalyticsProvider, homeConfigProvider, homeItemTypeProvider));
          this.viewModelFactoryProvider = new DaggerViewModelFactory_Factory<>(homeViewModelProvider);
          // Uses the activity component's FragmentActivity provider, not homeActivityProvider.
          this.viewModelProvider = new HomeActivityModule_ProvidesViewModelFactory(
              ActivityComponentImpl.this.activityProvider, viewModelFactoryProvider);
          this.launchViewProvider = new HomeActivityModule_ProvidesLaunchViewFactory(homeActivityProvider, viewModelProvider);
          this.launchLoggerProvider = DoubleCheck.provider(new HomeActivityModule_ProvidesLaunchLoggerFactory(
              DaggerApplicationComponentRelease.this.analyticsManagerProvider,
              DaggerApplicationComponentRelease.this.regFlowLoggerProvider));
          // The presenter is cached and holds the same cached model, logger and launch view
          // provider that this component exposes.
          this.launchPresenterProvider = DoubleCheck.provider(new HomeActivityModule_ProvidesLaunchPresenterFactory(
              homeActivityProvider, launchModelProvider, launchViewProvider, launchLoggerProvider,
              DaggerApplicationComponentRelease.this.authenticationManagerProvider,
              DaggerApplicationComponentRelease.this.taggedRouterProvider,
              DaggerApplicationComponentRelease.this.adjustLoggerProvider));
        }

        /**
         * Fills TaggedActivity fields first, then home-specific ones. The caspr adapter comes from
         * the enclosing local component.
         */
        @Override
        public void inject(HomeActivity target) {
          target.mCasprAdapter = ActivityLocalComponentImpl.this.casprAdapterProvider.get();
          target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
          target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
          target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
          target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
          target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
          target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
          target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
          target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
          target.mPresenter = launchPresenterProvider.get();
          // Cached, so this is the same model instance that was passed into mPresenter above.
          target.mModel = launchModelProvider.get();
          // Called directly instead of through a provider. A null result is rejected just below.
          IStartupService service = CasprModule.provideStartupService(ActivityLocalComponentImpl.this.casprAdapterProvider.get());
          // Throws NullPointerException with this message if the startup service is null.
          Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
          target.mStartupService = service;
          target.mAuthService = ActivityLocalComponentImpl.this.authService();
          target.mProfileService = CasprModule_ProvideProfileServiceFactory.provideProfileService(ActivityLocalComponentImpl.this.casprAdapterProvider.get());
          target.mSettingsService = CasprModule_ProvideSettingsServiceFactory.provideSettingsService(ActivityLocalComponentImpl.this.casprAdapterProvider.get());
          // Uses a new factory each time. It wraps the cached homeViewModelProvider, so every
          // factory yields the same HomeViewModel instance for this component.
          HomeViewModel model = HomeActivityModule.providesViewModel(ActivityComponentImpl.this.activity,
              new DaggerViewModelFactory<>(homeViewModelProvider));
          // A null view model fails injection here instead of being stored.
          Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
          target.mHomeViewModel = model;
        }
      }
    

      /**
       * The overload is chosen by the compile-time type of the argument, so callers must pass the
       * concrete activity type. A reference typed only as a base activity matches none of these
       * methods. Each field gets its own get() call, and whether two calls return the same object
       * depends on the provider's scope, which this class does not decide.
       */
      @Override
      public void inject(EmailSignupActivity target) {
        // The assignments from mCasprAdapter through mGlobalPreferences are the common set that
        // every injection here gives, except the EuDetectActivity one. The assignments after that
        // set differ per activity type.
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        // The ActivityReference binding goes into the field named mAdActivity.
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        // The base class field is hidden by a field of the same name in the subclass
        ((TaggedActivity) target).mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        // authService() and photoUploadService() are called without a qualifier, so they resolve
        // to the nearest enclosing class that declares them.
        target.mAuthService = authService();
        target.mPhotoUploadService = photoUploadService();
        target.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
        // Sets the subclass's own mGlobalPreferences. The cast assignment above sets the
        // TaggedActivity field it hides. Both read globalPreferencesProvider, and dropping either
        // one leaves that field unset by this method.
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        // A static helper, so the outer component is passed in explicitly. A static method has no
        // enclosing instance to read providers from.
        target.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
        target.mAppsFlyerLogger = DaggerApplicationComponentRelease.this.appsFlyerLoggerProvider.get();
        target.mAdjustLogger = DaggerApplicationComponentRelease.this.adjustLoggerProvider.get();
        // Only the email signup injection sets mCleverTapTracker.
        target.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
      }

      @Override
      public void inject(EuDetectActivity target) {
        // mLoginRepo is filled from signupRepoProvider, and this class has no separate login
        // repository binding. This is the only injection here that skips the common activity
        // fields.
        target.mLoginRepo = DaggerApplicationComponentRelease.this.signupRepoProvider.get();
      }

      @Override
      public void inject(FacebookAccountKitActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        ((TaggedActivity) target).mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthService = authService();
        // Fills the subclass field. The cast assignment just before mAuthService fills the
        // TaggedActivity field that this one hides, so both lines are needed.
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
        target.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        target.mSignupRepo = DaggerApplicationComponentRelease.this.signupRepoProvider.get();
      }

      @Override
      public void inject(AppleSignInActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        ((TaggedActivity) target).mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthService = authService();
        // Same pair as above: the cast line fills the base class field and this line fills the
        // subclass field.
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
        target.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        target.mSignupRepo = DaggerApplicationComponentRelease.this.signupRepoProvider.get();
      }

      @Override
      public void inject(FacebookLoginActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        ((TaggedActivity) target).mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthService = authService();
        // Same pair as above. FacebookLoginActivity also receives the AppsFlyer and Adjust
        // loggers, which the account kit and Apple sign-in injections do not set.
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
        target.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        target.mSignupRepo = DaggerApplicationComponentRelease.this.signupRepoProvider.get();
        target.mAppsFlyerLogger = DaggerApplicationComponentRelease.this.appsFlyerLoggerProvider.get();
        target.mAdjustLogger = DaggerApplicationComponentRelease.this.adjustLoggerProvider.get();
      }

      @Override
      public void inject(FacebookPhotosActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        // Only one mGlobalPreferences assignment here, through the target's own static type. The
        // sign-in activities also assign through a TaggedActivity cast.
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
      }

      @Override
      public void inject(FacebookPhotosPickerActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
      }

      @Override
      public void inject(GoogleSignInActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        ((TaggedActivity) target).mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthService = authService();
        // Same pair of preference assignments as the other sign-in activities. Only this injection
        // adds mGoogleClientId at the end.
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
        target.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        target.mSignupRepo = DaggerApplicationComponentRelease.this.signupRepoProvider.get();
        target.mAppsFlyerLogger = DaggerApplicationComponentRelease.this.appsFlyerLoggerProvider.get();
        target.mAdjustLogger = DaggerApplicationComponentRelease.this.adjustLoggerProvider.get();
        // Reads googleClientIdProvider, not stringProvider. Both are Provider<String>, so only the
        // name keeps them apart.
        target.mGoogleClientId = DaggerApplicationComponentRelease.this.googleClientIdProvider.get();
      }

      @Override
      public void inject(LoginActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        ((TaggedActivity) target).mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        // A new MobileRegistrationUtil is built on every LoginActivity injection instead of being
        // taken from a provider, so two injections never share one. Its experiments manager comes
        // from a separate get() call, not the one stored in mExperimentsManager above.
        target.mMobileRegistrationUtil = new MobileRegistrationUtil(DaggerApplicationComponentRelease.this.experimentsManagerProvider.get(),
            DaggerApplicationComponentRelease.this.contextProvider.get());
        target.mAuthService = authService();
        // Fills the subclass field. The cast assignment before mMobileRegistrationUtil fills the
        // hidden TaggedActivity field.
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
      }

      @Override
      public void inject(MediaBucketActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
      }

      @Override
      public void inject(MediaImagePreviewActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
      }

      @Override
      public void inject(MediaImagesActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
      }

      @Override
      public void inject(PhoneNumberSignupActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        ((TaggedActivity) target).mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mAuthService = authService();
        // Like the email signup injection, this one receives both the photo upload service and the
        // shared preferences factory. It does not set the AppsFlyer, Adjust or CleverTap loggers.
        target.mPhotoUploadService = photoUploadService();
        target.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        target.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
        // Same pair as in the other signup injections: the cast line before mAuthService sets the
        // base class field, and this line sets the subclass field.
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      }

      @Override
      public void inject(PhotoPickerActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        // PhotoPickerActivity and PhotoUploadActivity get mPhotoUploadService after the common
        // fields, but no auth service.
        target.mPhotoUploadService = photoUploadService();
      }

      @Override
      public void inject(PhotoUploadActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        target.mPhotoUploadService = photoUploadService();
      }

      @Override
      public void inject(ReactivationActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        // ReactivationActivity gets mAuthService but none of the authentication manager, reg-flow
        // logger or signup repository that the sign-in activities receive.
        target.mAuthService = authService();
      }

      @Override
      public void inject(ResetPasswordActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        // ResetPasswordActivity, like the media, city and country pickers, gets only the common
        // set with a single uncast mGlobalPreferences assignment.
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
      }

      @Override
      public void inject(SelectCityActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
      }

      @Override
      public void inject(SelectCountryActivity target) {
        target.mCasprAdapter = casprAdapterProvider.get();
        target.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        target.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        target.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        target.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        target.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        target.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        target.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        target.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
      }
    

      /**
       * Order matters here: the activity factory is built first because the CasprAdapter factory
       * takes it as input. DoubleCheck caches the adapter, so each ActivityLocalComponentImpl
       * hands out one CasprAdapter to everything it injects. The SinchViewModel factory is not
       * wrapped, so each get() creates a new view model.
       */
      ActivityLocalComponentImpl() {
        // This reads the enclosing component's activityProvider once, at construction. A later
        // reassignment of that field is not seen by this component, and it must already be set
        // when this constructor runs.
        ActivityLocalModule_ActivityFactory activityFactory = new ActivityLocalModule_ActivityFactory(ActivityComponentImpl.this.activityProvider);
        this.activityProvider = activityFactory;
        this.casprAdapterProvider = DoubleCheck.provider(new ActivityLocalModule_ProvidesCasprAdapterFactory(activityFactory, DaggerApplicationComponentRelease.this.executorProvider));
        DaggerApplicationComponentRelease release = DaggerApplicationComponentRelease.this;
        Provider<Config> configProvider = release.sinchConfigProvider;
        Provider<ExperimentsManager> experimentsManagerProvider = release.experimentsManagerProvider;
        sinchViewModelProvider = new SinchViewModel_Factory(configProvider, experimentsManagerProvider);
      }

      /**
       * Each call builds the auth service from the adapter cached by this component.
       */
      public final IAuthService authService() {
        return CasprModule_ProvideAuthServiceFactory.provideAuthService(casprAdapterProvider.get());
      }

      @Override
      public Activity activity() {
        // This calls the module method directly on the held FragmentActivity instead of going
        // through activityProvider. A null result fails here with a NullPointerException rather
        // than reaching the caller.
        Activity activity = ActivityLocalModule.activity(ActivityComponentImpl.this.activity);
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
      }

      /**
       * Each call builds the upload service from the adapter cached by this component.
       */
      public final IPhotoUploadService photoUploadService() {
        return CasprModule_ProvidePhotoUploadServiceFactory.providePhotoUploadService(casprAdapterProvider.get());
      }

      @Override
      public HomeActivityComponent.Builder homeActivityComponentBuilder() {
        // Each call returns a new builder; none is shared between callers.
        return new HomeActivityComponentBuilder();
      }

      @Override
      public void inject(AuthenticationActivity activity) {
        // The same adapter instance is injected into every activity that goes through this
        // component.
        activity.mCasprAdapter = casprAdapterProvider.get();
        activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        activity.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        // The last-user-email preference is derived from the global preferences. A null result
        // throws a NullPointerException, so mLastUserEmail is never left null by this method.
        GlobalLastUserEmailPref pref = PreferenceModule.globalLastUserEmailPref(DaggerApplicationComponentRelease.this.globalPreferencesProvider.get());
        Preconditions.checkNotNull(pref, "Cannot return null from a non-@Nullable @Provides method");
        activity.mLastUserEmail = pref;
        activity.mUserAuthenticator = DaggerApplicationComponentRelease.this.userAuthenticator.get();
        // The experiments service is built on this component's cached CasprAdapter. A null result
        // stops injection here, so the fields assigned after this point stay unset.
        IExperimentsService service = CasprModule.provideExperimentsService(casprAdapterProvider.get());
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        activity.mExperimentsService = service;
        activity.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
        // The field is named mLoginRepo but receives the SignupRepo instance.
        activity.mLoginRepo = DaggerApplicationComponentRelease.this.signupRepoProvider.get();
        activity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
      }

      @Override
      public void inject(ContactUsActivity activity) {
        activity.mCasprAdapter = casprAdapterProvider.get();
        activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        // The API object comes from a static helper on the application component, not from a
        // stored provider.
        activity.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      }

      /**
       * The TaggedActivity fields, then the activity's own: the store service over the caspr
       * adapter (as the user components build it) and the authentication manager.
       */
      @Override
      public void inject(FyberRewardsActivity activity) {
        activity.mCasprAdapter = casprAdapterProvider.get();
        activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        FyberRewardsActivity_MembersInjector.injectStoreService(activity,
            Preconditions.checkNotNull(CasprModule.provideStoreService(casprAdapterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"));
        FyberRewardsActivity_MembersInjector.injectAuthManager(activity,
            DaggerApplicationComponentRelease.this.authenticationManagerProvider.get());
      }

      @Override
      public void inject(EmailRegistrationActivity activity) {
        activity.mCasprAdapter = casprAdapterProvider.get();
        activity.mExperimentsManager = DaggerApplicationComponentRelease.this.experimentsManagerProvider.get();
        activity.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
        activity.mAppUpdateManager = DaggerApplicationComponentRelease.this.appUpdateManagerProvider.get();
        activity.mNetworkManager = DaggerApplicationComponentRelease.this.networkManagerProvider.get();
        activity.mImageLoader = DaggerApplicationComponentRelease.taggedImageLoader(DaggerApplicationComponentRelease.this);
        activity.mAdActivity = DaggerApplicationComponentRelease.this.activityReferenceProvider.get();
        activity.mFacebookLogger = DaggerApplicationComponentRelease.this.facebookLoggerProvider.get();
        // EmailRegistrationActivity hides TaggedActivity's field with its own; both are set.
        ((TaggedActivity) activity).mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        // authService() and photoUploadService() each call casprAdapterProvider.get() again.
        // Because that provider is a DoubleCheck, both services are built on the same adapter
        // already stored in mCasprAdapter.
        activity.mAuthService = authService();
        activity.mPhotoUploadService = photoUploadService();
        activity.mRegFlowLogger = DaggerApplicationComponentRelease.this.regFlowLoggerProvider.get();
        activity.mAuthenticationManager = DaggerApplicationComponentRelease.this.authenticationManagerProvider.get();
        activity.mGlobalPreferences = DaggerApplicationComponentRelease.this.globalPreferencesProvider.get();
        activity.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
        activity.mAppsFlyerLogger = DaggerApplicationComponentRelease.this.appsFlyerLoggerProvider.get();
        activity.mAdjustLogger = DaggerApplicationComponentRelease.this.adjustLoggerProvider.get();
        activity.mCleverTapTracker = DaggerApplicationComponentRelease.this.cleverTapTrackerProvider.get();
      }
    }
  }

  /**
   * Every field below is a javax.inject Provider. Whether get() returns a shared instance or a new
   * one depends on how each provider is built, not on the field's type.
   */
  /**
   * Providers are public and non-final, so they can be reassigned after construction. Injectors
   * read whatever provider a field holds at the moment inject runs.
   */
    /**
     * The provider fields are public and non-final, so nothing here stops them being replaced.
     * Each must be assigned before any inject method reads it; otherwise get() is called on null
     * and throws NullPointerException partway through injection.
     */
    /**
     * Provider fields are public and non-final so the nested components can read the application
     * bindings directly when they wire their own factories.
     */
    public Provider<Application> applicationProvider;
  /**
   * These provider fields are not final and are read again on every inject call. If one of them is
   * still null when an inject method runs, that call throws NullPointerException partway through.
   * The fields set before it stay assigned and the rest are left untouched.
   */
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
     * Two String providers sit at this level, this one and deviceId. The type alone does not say
     * which string is meant, so keep each binding tied to its own field.
     */
    public Provider<String> endpointUrlProvider;
  /**
   * One of six Provider<String> fields, along with deviceId, facebookAppIdProvider,
   * adjustAppTokenProvider, parseApplicationIdProvider and appsFlyerIdProvider. The type cannot
   * catch a mix-up, so each consumer must be wired to the field it means.
   */
    /**
     * This holds the user agent string from the API1 module. It has the same type as deviceId, so
     * swapping the two in a factory call would still compile. TaggedLogger, the API1 component and
     * the Api2 call factory all read this one.
     */
  /**
   * Same type as deviceId, so the two are told apart only by field name. Swapping them would still
   * compile but would hand out the wrong string.
   */
  /**
   * stringProvider, deviceId and appsFlyerIdProvider are all Provider<String>. The compiler cannot
   * tell them apart, so swapping them silently passes the wrong value.
   */
    /**
     * This and deviceId are both Provider<String>, so swapping them still compiles. Only the field
     * name tells them apart; MessagesMainFragment reads deviceId, never this one.
     */
  /**
   * stringProvider and deviceId share the type Provider<String>. Only the field name tells them
   * apart, so swapping the two passes the wrong string without any type error.
   */
  /**
   * There are two Provider<String> fields, this one and logCacheStringProvider. The type alone
   * cannot tell them apart, so each consumer must keep the one it is wired to.
   */
    /**
     * One of two Provider<String> fields; deviceId is the other. They are not interchangeable,
     * because each is tied to its own binding.
     */
  /**
   * This field and googleClientIdProvider are both Provider<String>. The compiler cannot tell them
   * apart, so swapping the names at a use site still compiles and hands over the other string.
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
  public Provider<FileObjectQueue<TaggedLogEntry>> taggedLogEntryQueueProvider;
  public Provider<String> logCacheStringProvider;
  /**
   * Tape's FileObjectQueue is file-backed, so queued log entries outlive the process.
   */
  /**
   * Tape FileObjectQueue, which keeps TaggedLogEntry items in a file. LoggerService is the only
   * service here that receives it.
   */
    /**
     * A tape FileObjectQueue is backed by a file, so queued log entries stay there between process
     * runs until they are removed.
     */
    public Provider<FileObjectQueue<TaggedLogEntry>> logEntryQueue;
  /**
   * Feeds StartupService.mDeviceAppId. It is a separate binding from stringProvider even though
   * both are Provider<String>.
   */
  /**
   * deviceId and stringProvider have the same type, Provider<String>, so only the field name tells
   * them apart. ExperimentsService reads deviceId. Swapping the two would still compile.
   */
  /**
   * This is what the auth-related services receive as mDeviceId.
   */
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
  public Provider<ErrorHandler> errorHandlerProvider;
  public Provider<TaggedApiLogger> taggedApiLoggerProvider;

  public Provider<OkHttpClient.Builder> builderProvider;

  public Provider<OkHttpClient.Builder> apiOkHttpBuilderProvider;

  public Provider<OkHttpClient> taggedOkHttpClientProvider;
  /**
   * An OkHttpClient.Builder is mutable. If one builder instance were shared, settings applied by
   * one caller would reach the next.
   */
  public Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;
  /**
   * This and alternateOkHttpClientProvider both yield an OkHttpClient. Only the field name decides
   * which client a consumer gets.
   */
  /**
   * This sits next to the builder provider above. The OkHttpClient and its Builder are separate
   * bindings, so code needing the configured client should ask for this one.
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

  public Provider<Endpoint> socketIoEndpointProvider;
    /**
     * Both endpoint fields have the same type. endpointProvider feeds the API1 component and the
     * Api2 Retrofit instance. This one comes from the socket IO release module and feeds only the
     * socket IO config. A swap would compile silently.
     */
  /**
   * This has the same type as endpointProvider, so only the field name decides which endpoint a
   * consumer gets.
   */
  /**
   * Shares the Endpoint type with socketIoEndpointProvider. The two differ only by field, so
   * swapping them still compiles.
   */
  /**
   * This is a separate Endpoint binding from endpointProvider. Both have the same type, so reading
   * one in place of the other still compiles.
   */
  public Provider<Endpoint> apiEndpointProvider;

  /**
   * serverUrl and deviceId are both Provider<String>. An argument passed under the wrong one still
   * compiles.
   */
  public Provider<String> serverUrl;
    /**
     * The application-level messages service provider. The fragment-local component declares a
     * field with the same name that hides this one inside that class.
     */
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
  /**
   * Each factory provider below is keyed by its service class in the injector map that
   * inject(TaggedApplication) builds. A service with a field here but no put there gets no factory
   * at runtime.
   */
  /**
   * This factory yields the injector for FcmMessagingService. It sits apart from the other service
   * factories, which are plain inner classes with no provider field here.
   */
  public Provider<BindingServiceModule_FcmIntentService.FcmMessagingServiceSubcomponent.Factory> fcmMessagingServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_AuthenticatorService.AuthenticatorServiceSubcomponent.Factory> authenticatorServiceSubcomponentFactoryProvider;
  /**
   * This one is named without "Subcomponent", unlike the others. Its map key is
   * AuthenticatorService.class.
   */
  public Provider<BindingServiceModule_AuthenticatorService.AuthenticatorServiceSubcomponent.Factory> authenticatorServiceFactoryProvider;
    /**
     * One factory provider for each service subcomponent. Each factory builds a separate
     * subcomponent from this application component.
     */
  /**
   * This holds a factory for the alerts-service subcomponent rather than the service itself.
   * Whoever calls get() still has to build the subcomponent from it.
   */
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
  /**
   * The Glide memory cache and bitmap pool are read from these same providers by
   * inject(GlideConfiguration) and inject(TaggedApplication).
   */
  public Provider<LruResourceCache> lruResourceCacheProvider;
  public Provider<LruBitmapPool> lruBitmapPoolProvider;
  public Provider<AppsFlyerLogger> appsFlyerLoggerProvider;
  public Provider<EventLoggers> eventLoggersProvider;

    /**
     * The constructor wires every provider in dependency order. Each factory receives the provider
     * fields as they stand at that moment, usually copied into a local first. A field therefore
     * has to be assigned before any line that passes it on; an unassigned instance field is still
     * null.
     */
    public DaggerApplicationComponentRelease(CleverTapModule module, Application application) {
        this.application = application;
        // The Application is wrapped once in a provider, and later bindings take the Application
        // through it. The cast to a Dagger Factory must hold, or construction fails with a
        // ClassCastException.
        dagger.internal.Factory applicationFactory = (dagger.internal.Factory) (this.applicationProvider = InstanceFactory.create(application));
        // The Context comes from the Application provider. Nearly every Android-facing factory
        // below takes this Context provider.
        this.contextProvider = DoubleCheck.provider(new ApplicationModule_ProvidesContextFactory(applicationFactory));
        // This Executor is the one handed to the Caspr adapter. Analytics uses a separate
        // ExecutorService, wired further down.
        this.executorProvider = DoubleCheck.provider(ApplicationModule_ProvideCasprExecutorFactory.InstanceHolder.INSTANCE);
        Provider<Application> app = this.applicationProvider;
        // This provider is stored bare. The global preferences, the experiments source manager and
        // the relax-privacy helper all take this same factory provider.
        PreferenceModule_ProvideSharedPreferencesFactoryFactory sharedPrefsFactoryFactory = (PreferenceModule_ProvideSharedPreferencesFactoryFactory) (this.sharedPreferencesFactoryProvider = new PreferenceModule_ProvideSharedPreferencesFactoryFactory(app));
        Provider globalPrefs = this.globalPreferencesProvider = DoubleCheck.provider(new PreferenceModule_ProvideGlobalPreferencesFactory(sharedPrefsFactoryFactory));
        this.authenticationManagerProvider = DoubleCheck.provider(new ApplicationModule_ProvideAuthenticationManagerFactory(this.applicationProvider, globalPrefs));
        this.endpointProvider = DoubleCheck.provider(Api1ReleaseModule_ProvideEndpointFactory.InstanceHolder.INSTANCE);
        this.stringProvider = DoubleCheck.provider(new Api1Module_ProvideUserAgentFactory(this.contextProvider));
        this.networkManagerProvider = DoubleCheck.provider(new Api1Module_ProvideNetworkManagerFactory(this.contextProvider));
        Provider<Context> ctx2 = this.contextProvider;
        Provider<Executor> exec = this.executorProvider;
        // One Caspr adapter provider backs every Caspr service interface here. That covers
        // experiments, logger, messages, VIP, store, report, local messages, auth, friend requests
        // and settings. Each of those is stored bare, without its own DoubleCheck.
        Provider casprAdapterRaw = this.casprAdapterProvider = DoubleCheck.provider(new CasprServiceModule_ProvideCasprAdapterFactory(ctx2, exec));
        this.experimentsServiceProvider = new CasprServiceModule_ProvideExperimentsServiceFactory(casprAdapterRaw);
        Provider<Application> app2 = this.applicationProvider;
        ApplicationReleaseModule_ProvidesExperimentSyncNameFactory syncNameFactory = ApplicationReleaseModule_ProvidesExperimentSyncNameFactory.InstanceHolder.instance;
        Provider experimentsSyncProvider = experimentsSyncPreferenceProvider = DoubleCheck.provider(new PreferenceModule_ProvideExperimentsSyncFactory(app2, syncNameFactory));
        Provider<Context> ctx3 = this.contextProvider;
        Provider<AuthenticationManager> authManager = this.authenticationManagerProvider;
        Provider<IExperimentsService> expService = this.experimentsServiceProvider;
        Provider<SharedPreferencesFactory> prefsFactory = this.sharedPreferencesFactoryProvider;
        // The source manager needs the sync preference and the preferences factory. It must exist
        // before the experiments manager. Many later bindings read the experiments manager: stream
        // experiments, the ad activity reference, socket IO, app-flyer, event loggers, Adjust and
        // app experiments.
        Provider experimentsSourceRaw = experimentsSourceManagerProvider = DoubleCheck.provider(new ExperimentsModule_ProvideExperimentsSourceManagerFactory(ctx3, authManager, expService,
                experimentsSyncProvider, prefsFactory));
        this.experimentsManagerProvider = DoubleCheck.provider(new ExperimentsModule_ProvideExperimentsManagerFactory(experimentsSourceRaw, this.authenticationManagerProvider, this.experimentsServiceProvider));
        Provider<GlobalPreferences> globalPrefs1 = this.globalPreferencesProvider;
        // The stat logger is shared by the rating helper and the privacy helper. Both of those
        // then feed the prompt experiments map, which the prompt logger pairs with the experiments
        // manager.
        Provider statLoggerRaw = this.statLoggerProvider = DoubleCheck.provider(new AnalyticsModule_ProvideStatLoggerFactory(globalPrefs1));
        this.appRatingHelperProvider = DoubleCheck.provider(new ApplicationModule_ProvideAppRatingHelperFactory(this.globalPreferencesProvider, statLoggerRaw));
        Provider privacyHelperRaw = relaxPrivacyHelperProvider = DoubleCheck.provider(new ApplicationModule_ProvideRelaxPrivacyHelperFactory(this.sharedPreferencesFactoryProvider, this.statLoggerProvider));
        Provider promptMapRaw = promptExperimentsMapProvider = DoubleCheck.provider(new AnalyticsModule_ProvidePromptExperimentsMapFactory(this.contextProvider, this.appRatingHelperProvider, privacyHelperRaw));
        this.promptLoggerProvider = DoubleCheck.provider(new AnalyticsModule_ProvidePromptLoggerFactory(this.experimentsManagerProvider, promptMapRaw));
        loggerServiceProvider = new CasprServiceModule_ProvideLoggerServiceFactory(this.casprAdapterProvider);
        Provider<Application> app3 = this.applicationProvider;
        // This is the queue of log entries for the Tagged logger, built from the Application.
        logEntryQueue = DoubleCheck.provider(new ApplicationModule_ProvideTaggedLogFileFactory(app3));
        deviceId = DoubleCheck.provider(new ApplicationModule_ProvideDeviceIdFactory(this.contextProvider));
        Provider logCacheRaw = taggedLogCacheProvider = DoubleCheck.provider(AnalyticsModule_ProvideTaggedLogCacheFactory.InstanceHolder.INSTANCE);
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
        this.loggersProvider = DoubleCheck.provider(new AnalyticsReleaseModule_ProvideLoggersFactory(ctx6, promptLogger, statLogger1, taggedLoggerFactory));
        Provider analyticsExecRaw = executorServiceProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsExecutorFactory.InstanceHolder.INSTANCE);
        Provider<Context> ctx7 = this.contextProvider;
        Provider<AuthenticationManager> authManager2 = this.authenticationManagerProvider;
        Provider<Loggers> loggers = this.loggersProvider;
        // The analytics manager is also read by the error handler and by the reg-flow,
        // stream-buffer and payment loggers.
        Provider analyticsMgrRaw = analyticsManagerProvider = DoubleCheck.provider(new AnalyticsModule_ProvideAnalyticsManagerFactory(ctx7, authManager2, loggers, analyticsExecRaw));
        Provider<Context> ctx8 = this.contextProvider;
        Provider<NetworkManager> networkMgr = this.networkManagerProvider;
        // The error handler takes the analytics manager. The whole analytics chain above therefore
        // has to be wired before the API1 client chain, or this call would receive a null local.
        errorHandlerProvider = DoubleCheck.provider(new Api1Module_ProvidesTaggedErrorHandlerFactory(ctx8, networkMgr, analyticsMgrRaw));
        taggedApiLoggerProvider = DoubleCheck.provider(Api1Module_ProvidesTaggedApiLoggerFactory.InstanceHolder.INSTANCE);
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
        Provider apiAuthRaw = taggedApiAuthManagerProvider = DoubleCheck.provider(new Api1Module_ProvidesApiAuthManagerFactory(authManager3));
        Provider<Endpoint> endpoint = this.endpointProvider;
        Provider<String> userAgent = this.stringProvider;
        Provider<ErrorHandler> errorHandlerRaw = errorHandlerProvider;
        Provider<TaggedApiLogger> taggedApiLoggerRaw = taggedApiLoggerProvider;
        Provider<OkHttpClient> okHttpClientRaw = okHttpClientProvider;
        // This line builds inside-out. The API1 component provider is assigned first, then the
        // TaggedApi provider derived from it, then the pinchpoints sync. Both inner fields are
        // read again further down, by the update manager, signup repository, Parse token task and
        // the compat APIs. This line must stay ahead of those reads, or they would be handed null.
        pinchpointsSyncProvider = DoubleCheck.provider(PinchpointsSync_Factory.create(taggedApiProvider = Api1CompatModule_ProvidesTaggedApiFactory.create(taggedApiComponentProvider = DoubleCheck.provider(new Api1Module_ProvidesTaggedApiComponentFactory(endpoint,
                userAgent, errorHandlerRaw, taggedApiLoggerRaw, okHttpClientRaw, apiAuthRaw)))));
        memoryCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideObjectCacheFactory.InstanceHolder.instance);
        streamExperimentsProvider = DoubleCheck.provider(new ExperimentsModule_ProvideStreamExperimentsFactory(this.experimentsManagerProvider));
        Provider bitmapCacheRaw = bitmapCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideBitmapCacheFactory.InstanceHolder.INSTANCE);
        stickersProvider = DoubleCheck.provider(new ApplicationModule_ProvideStickersFactory(this.applicationProvider, bitmapCacheRaw));
        activityReferenceProvider = DoubleCheck.provider(new ApplicationModule_ProvideAdActivityFactory(this.contextProvider, this.experimentsManagerProvider));
        apiEndpointProvider = DoubleCheck.provider(SocketIoModuleRelease_ProvideEndpointFactory.InstanceHolder.INSTANCE);
        Provider<CasprAdapter> casprAdapter2 = this.casprAdapterProvider;
        // The messages service is stored bare. It feeds the message processor here and the FCM
        // intent processor near the end.
        CasprServiceModule_ProvideMessagesServiceFactory messagesServiceFactory = (CasprServiceModule_ProvideMessagesServiceFactory) (messagesServiceProvider = new CasprServiceModule_ProvideMessagesServiceFactory(casprAdapter2));
        messageProcessorProvider = DoubleCheck.provider(new SocketIoModule_ProvideMessagesProcessorFactory(this.contextProvider, messagesServiceFactory));
        Provider chatStateRaw = chatStateProcessorProvider = DoubleCheck.provider(SocketIoModule_ProvideChatStateProcessorFactory.InstanceHolder.INSTANCE);
        Provider<AuthenticationManager> authManager4 = this.authenticationManagerProvider;
        Provider<ExperimentsManager> expMgr4 = this.experimentsManagerProvider;
        Provider<Endpoint> apiEndpoint = apiEndpointProvider;
        Provider<MessageProcessor> messageProcessor = messageProcessorProvider;
        // The socket IO config needs auth, experiments, the socket IO endpoint, the message
        // processor and the chat state processor. The socket IO component and then the lifecycle
        // are built from it, in that order.
        Provider socketIoConfigRaw = socketIoConfigProvider = DoubleCheck.provider(new SocketIoModule_ProvideSocketIoConfigFactory(authManager4, expMgr4, apiEndpoint,
                messageProcessor, chatStateRaw));
        Provider socketIoComponentRaw = socketIoComponentProvider = DoubleCheck.provider(new SocketIoModule_ProvidesSocketIoComponentFactory(socketIoConfigRaw));
        Provider<Context> ctx12 = this.contextProvider;
        socketIoLifeCycleProvider = DoubleCheck.provider(new SocketIoModule_ProvideSocketIoLifeCycleFactory(ctx12, socketIoComponentRaw, this.authenticationManagerProvider, this.experimentsManagerProvider));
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
        lruResourceCacheProvider = DoubleCheck.provider(new ImagesModule_ProvidesGlideMemoryCacheFactory(ctx13));
        lruBitmapPoolProvider = DoubleCheck.provider(new ImagesModule_ProvidesGlideBitmapPoolFactory(this.contextProvider));
        Provider<Context> ctx15 = this.contextProvider;
        Provider<ExperimentsManager> expMgr6 = this.experimentsManagerProvider;
        // The app-flyer logger must be assigned before the event loggers, which take it as an
        // input.
        Provider appsFlyerRaw = appsFlyerLoggerProvider = DoubleCheck.provider(new AnalyticsModule_ProvideAppsFlyerLoggerFactory(ctx15, expMgr6));
        eventLoggersProvider = DoubleCheck.provider(new AnalyticsModule_ProvideEventLoggersFactory(this.contextProvider, this.experimentsManagerProvider, appsFlyerRaw));
        taggedDiskCacheProvider = DoubleCheck.provider(new ImagesModule_ProvidesTaggedDiskCacheFactory(this.contextProvider));
        locationRepositoryProvider = DoubleCheck.provider(new ApplicationModule_ProvideLocationPersistanceFactory(this.contextProvider, this.globalPreferencesProvider));
        // The user component builder is handed this component. The release module then turns that
        // builder into the user component factory.
        DaggerApplicationComponentRelease$31 userFactory = (DaggerApplicationComponentRelease$31) (userComponentReleaseBuilderProvider = new DaggerApplicationComponentRelease$31(this));
        userComponentFactoryProvider = DoubleCheck.provider(new ApplicationReleaseModule_ProvidesUserFactoryFactory(userFactory));
        Provider<AuthenticationManager> authManager6 = this.authenticationManagerProvider;
        // The OAuth session is built from the authentication manager. The interceptor pairs that
        // session with the production OAuth config. Both the OAuth client and the logout callback
        // take this interceptor.
        Provider oauthSessionRaw = taggedOauthSessionProvider = DoubleCheck.provider(new TaggedOauthSessionProvider_Factory(authManager6));
        TaggedOauthProdConfig_Factory oauthConfigFactory = TaggedOauthProdConfig_Factory.InstanceHolder.INSTANCE;
        // Casting to a raw Provider checks only that the object is a Provider. The type argument
        // is never checked at run time, so a mismatched element type would surface only where the
        // value is later used. The same holds for the raw casts in the TMG and Parse calls below.
        oAuthInterceptorProvider = DoubleCheck.provider(new SnsOAuthModule_ProvidesOAuthInterceptorFactory((Provider) oauthConfigFactory, oauthSessionRaw));
        rxSchedulerProvider = DoubleCheck.provider(ApplicationModule_ProvideRxSchedulerFactory.InstanceHolder.instance);
        Provider<Application> app5 = this.applicationProvider;
        appUpdateManagerProvider = DoubleCheck.provider(new ApplicationModule_ProvideAppUpdateManagerFactory(app5, this.globalPreferencesProvider, taggedApiProvider));
        Provider deviceConfigRaw = deviceConfigProvider = DoubleCheck.provider(new ApplicationReleaseModule_ProvideDeviceConfigFactory(this.contextProvider));
        // The image size manager depends on the device config. The primary loader is the Glide one
        // with the Tagged disk cache. The secondary loader is the Picasso one, and both share the
        // main OkHttp client.
        Provider imageSizeRaw = imageSizeManagerProvider = DoubleCheck.provider(new ImagesModule_ProvideImageSizeManagerFactory(deviceConfigRaw));
        primaryTaggedImageLoaderProvider = new ImagesModule_ProvidesGlideImageLoaderFactory(imageSizeRaw, taggedDiskCacheProvider, okHttpClientProvider);
        Provider<Context> ctx20 = this.contextProvider;
        secondaryTaggedImageLoaderProvider = new ImagesModule_ProvidesPicassoImageLoaderFactory(ctx20, imageSizeManagerProvider, okHttpClientProvider);
        Provider<GlobalPreferences> globalPrefs5 = this.globalPreferencesProvider;
        // This preference is stored bare; the Facebook logger reads the
        // Facebook-driven-installation preference through it.
        PreferenceModule_ProvideFacebookDrivenInstallationFactory facebookDrivenFactory = (PreferenceModule_ProvideFacebookDrivenInstallationFactory) (globalFacebookDrivenInstallationPrefProvider = new PreferenceModule_ProvideFacebookDrivenInstallationFactory(globalPrefs5));
        facebookLoggerProvider = DoubleCheck.provider(new AnalyticsModule_ProvideFacebookLoggerFactory(this.contextProvider, facebookDrivenFactory));
        Provider<Context> ctx22 = this.contextProvider;
        // This is filled from the app-version-name factory. The reg-flow logger receives it as its
        // String input.
        facebookAppIdProvider = DoubleCheck.provider(new ApplicationModule_ProvideAppVersionNameFactory(ctx22));
        Provider<Context> ctx23 = this.contextProvider;
        // The Firebase analytics provider comes first, then the Firebase logger built on it. The
        // reg-flow logger needs that logger, the analytics manager and the String provider above.
        Provider firebaseAnalyticsRaw = firebaseAnalyticsProvider = DoubleCheck.provider(new AnalyticsModule_ProvideFirebaseAnalyticsFactory(ctx23));
        Provider firebaseLoggerRaw = firebaseLoggerProvider = DoubleCheck.provider(new AnalyticsModule_ProvideFirebaseLoggerFactory(firebaseAnalyticsRaw));
        regFlowLoggerProvider = DoubleCheck.provider(new ApplicationModule_ProvideRegFlowLoggerFactory(this.analyticsManagerProvider, facebookAppIdProvider, firebaseLoggerRaw));
        userAuthenticator = DoubleCheck.provider(new ApplicationModule_ProvideUserAuthenticatorFactory(this.authenticationManagerProvider));
        // The EU-zone preference is stored bare. The signup repository pairs it with TaggedApi.
        GlobalDeviceEuZonePref_Factory euZoneFactory = (GlobalDeviceEuZonePref_Factory) (globalDeviceEuZonePrefProvider = GlobalDeviceEuZonePref_Factory.create(this.globalPreferencesProvider));
        signupRepoProvider = DoubleCheck.provider(new ApplicationModule_ProvidesLoginRepoFactory(taggedApiProvider, euZoneFactory));
        Provider<OkHttpClient.Builder> okHttpClientBuilder = okHttpClientBuilderProvider;
        Provider<OAuthInterceptor> oAuthInterceptor = oAuthInterceptorProvider;
        // This is a second OkHttp client. It starts from the same builder provider as the main
        // client and adds the OAuth interceptor. Only the TMG API library takes this client; the
        // image loaders, the Api2 call factory and the API1 component use the plain one.
        alternateOkHttpClientProvider = DoubleCheck.provider(new SnsOAuthModule_ProvidesOkHttpClientFactory(okHttpClientBuilder, oAuthInterceptor));
        this.appCharacteristicsProvider = DoubleCheck.provider(TmgApiModule_ProvidesAppCharacteristicsFactory.InstanceHolder.INSTANCE);
        // Only the Crashlytics tracker factory is added to this builder. Any further SnsTracker
        // has to be added here, before the SetFactory is built from the builder.
        SetFactory.Builder setBuilder = SetFactory.builder(1, 0);
        CrashlyticsSnsTracker_Factory crashlyticsFactory = CrashlyticsSnsTracker_Factory.InstanceHolder.INSTANCE;
        setBuilder.addProvider(crashlyticsFactory);
        SetFactory setFactory = (SetFactory) (this.snsTrackersProvider = setBuilder.build());
        // The single SnsTracker built from that set goes to both the TMG API library and the Parse
        // API.
        Provider snsTrackerRaw = this.snsTrackerProvider = DoubleCheck.provider(new SnsLoggerModule_ProvidesSnsTrackerFactory(setFactory));
        TaggedTmgApiProdConfig_Factory tmgApiConfigFactory = TaggedTmgApiProdConfig_Factory.InstanceHolder.INSTANCE;
        TaggedTmgEconomyProdConfig_Factory tmgEconomyConfigFactory = TaggedTmgEconomyProdConfig_Factory.InstanceHolder.INSTANCE;
        Provider<OkHttpClient> okHttpClient2 = alternateOkHttpClientProvider;
        Provider<AppCharacteristics> appCharacteristics = this.appCharacteristicsProvider;
        Provider tmgApiLibraryRaw = tmgApiLibraryProvider = DoubleCheck.provider(new TmgApiModule_ProvidesTmgApiLibraryFactory((Provider) tmgApiConfigFactory,
                (Provider) tmgEconomyConfigFactory, okHttpClient2, appCharacteristics, snsTrackerRaw));
        // All three CleverTap providers use the module instance passed into the constructor, so
        // the caller's module governs them. The user API sits on the TMG library, and so on the
        // OAuth client chain. The tracker then needs that user API plus the CleverTap API.
        this.tmgUserApiProvider = DoubleCheck.provider(new CleverTapModule_ProvidesUserApiFactory(module, tmgApiLibraryRaw));
        Provider cleverTapApiRaw = this.cleverTapApiProvider = DoubleCheck.provider(new CleverTapModule_ProvidesCleverTapApiFactory(module, this.applicationProvider));
        this.cleverTapTrackerProvider = DoubleCheck.provider(new CleverTapModule_ProvidesCleverTapUserTrackerFactory(module, this.applicationProvider, this.tmgUserApiProvider, cleverTapApiRaw));
        this.globalAdjustProdEnvironmentPrefProvider = DoubleCheck.provider(new PreferenceModule_ProvideDebugPreferenceForAdjustFactory(this.globalPreferencesProvider));
        Provider<Context> ctx24 = this.contextProvider;
        // The Adjust preferences and the Adjust production environment preference both feed the
        // Adjust logger, along with the experiments manager.
        Provider adjustPrefsRaw = this.adjustPreferencesProvider = DoubleCheck.provider(new ApplicationModule_ProvideAdjustPreferencesFactory(ctx24));
        Provider<Context> ctx25 = this.contextProvider;
        this.adjustLoggerProvider = DoubleCheck.provider(new ApplicationModule_ProvideAdjustLoggerFactory(ctx25, this.experimentsManagerProvider, this.globalAdjustProdEnvironmentPrefProvider, adjustPrefsRaw));
        // This is filled from the release module's Google client id factory.
        this.googleClientIdProvider = DoubleCheck.provider(ApplicationReleaseModule_ProvideGoogleClientIdFactory.InstanceHolder.instance);
        this.sinchConfigProvider = DoubleCheck.provider(new ApplicationReleaseModule_ProvidesSinchConfigFactory(this.applicationProvider));
        Provider<CasprAdapter> casprAdapter3 = this.casprAdapterProvider;
        CasprServiceModule_ProvideVipServiceFactory vipServiceFactory = (CasprServiceModule_ProvideVipServiceFactory) (this.vipServiceInterfaceProvider = new CasprServiceModule_ProvideVipServiceFactory(casprAdapter3));
        Provider<Context> ctx26 = this.contextProvider;
        Provider<AuthenticationManager> authManager8 = this.authenticationManagerProvider;
        // The VIP sync takes the bare VIP service interface from the Caspr adapter, plus the
        // authentication manager.
        vipSyncProvider = DoubleCheck.provider(new ApplicationModule_ProvideVipSyncFactory(ctx26, vipServiceFactory, authManager8));
        this.appExperimentsProvider = DoubleCheck.provider(new ExperimentsModule_ProvideAppExperimentsFactory(this.experimentsManagerProvider));
        this.taggedRouterProvider = DoubleCheck.provider(new ApplicationModule_ProvideAppRouterFactory(this.applicationProvider));
        Provider<OkHttpClient> okHttpClient3 = okHttpClientProvider;
        Provider<String> userAgent1 = this.stringProvider;
        Provider<TaggedApiAuthManager> taggedApiAuthManager = taggedApiAuthManagerProvider;
        Provider<TaggedApiLogger> taggedApiLogger = taggedApiLoggerProvider;
        // The Api2 chain runs in this order: call factory, converter, Retrofit, countries API,
        // countries repository. Retrofit reads the same endpointProvider as API1. The user API and
        // batch call factory reuse this Retrofit and call factory later on.
        this.taggedCallFactoryProvider = DoubleCheck.provider(new Api2Module_ProvideCallFactoryFactory(okHttpClient3, userAgent1, taggedApiAuthManager, taggedApiLogger));
        Provider converterRaw = converterFactoryProvider = DoubleCheck.provider(Api2Module_ProvideConverterFactoryFactory.InstanceHolder.INSTANCE);
        Provider retrofitRaw = this.retrofitProvider = DoubleCheck.provider(new Api2Module_ProvideRetrofitFactory(this.endpointProvider, this.taggedCallFactoryProvider, converterRaw));
        Provider countriesApiRaw = countriesApiProvider = DoubleCheck.provider(new Api2Module_ProvideCountriesApiFactory(retrofitRaw));
        countriesRepository = countriesRepositoryProvider = DoubleCheck.provider(new ApplicationModule_ProvideCountriesRepoFactory(countriesApiRaw));
        Provider<Application> app10 = this.applicationProvider;
        // One content resolver provider feeds two separate brite resolvers: the one just below and
        // the SqlBrite one further down.
        this.contentResolverProvider = DoubleCheck.provider(new ApplicationModule_ProvideContentResolverFactory(app10));
        this.crashLoggerProvider = DoubleCheck.provider(() -> new CrashLogger(FirebaseCrashlytics.getInstance()));
        Provider<TaggedApiComponent> taggedApiComponent = taggedApiComponentProvider;
        // The API1 converter is taken from the API1 component rather than built on its own.
        taggedApiConverterProvider = DoubleCheck.provider(new Api1Module_ProvidesApiConverterFactory(taggedApiComponent));
        briteContentResolverProvider = DoubleCheck.provider(new ApplicationModule_ProvidesBriteContentResolver3Factory(this.contentResolverProvider));
        Provider<CasprAdapter> casprAdapter4 = this.casprAdapterProvider;
        storeServiceProvider = new CasprServiceModule_ProvideStoreServiceFactory(casprAdapter4);
        this.appDefinitionTaggedProvider = DoubleCheck.provider(new AppDefinitionTagged_Factory(this.contextProvider));
        reportServiceInterfaceProvider = new CasprServiceModule_ProvideReportServiceFactory(this.casprAdapterProvider);
        messagesLocalServiceInterfaceProvider = new CasprServiceModule_ProvideMessagesLocalServiceFactory(this.casprAdapterProvider);
        // The compat APIs all come from the API1 component provider and are stored bare. These are
        // profile, account, streamer, pets, store, VIP and PCI.
        profileApiProvider = Api1CompatModule_ProvidesProfileApiFactory.create(taggedApiComponentProvider);
        briteContentResolver = DoubleCheck.provider(new ApplicationModule_ProvideSqlBriteFactory(this.contentResolverProvider));
        accountApiProvider = Api1CompatModule_ProvidesAccountApiFactory.create(taggedApiComponentProvider);
        parseServerConfigProvider = DoubleCheck.provider(SnsModuleRelease_ProvidesParseServerConfigFactory.InstanceHolder.INSTANCE);
        Provider<TaggedApi> taggedApi2 = taggedApiProvider;
        // This holds the fetch-token task, built from the TaggedApi provider. The Parse token
        // provider takes it, and the Parse API takes that token provider.
        Provider callableStringRaw = callableStringProvider = DoubleCheck.provider(new SnsModuleRelease_ProvidesSnsFetchTokenTaskFactory(taggedApi2));
        taggedParseTokenProvider = DoubleCheck.provider(new TaggedParseTokenProvider_Factory(this.contextProvider, callableStringRaw));
        // This is filled from the Parse asset URL factory and passed to the Parse API in that
        // position.
        Provider parseAssetUrlRaw = parseApplicationIdProvider = DoubleCheck.provider(SnsModuleRelease_ProvidesParseAssetUrlFactory.InstanceHolder.INSTANCE);
        Provider<Context> ctx29 = this.contextProvider;
        Provider<AppDefinitionTagged> appDefinitionTagged = this.appDefinitionTaggedProvider;
        Provider<ParseServerConfig> parseServerConfig = parseServerConfigProvider;
        Provider<TaggedParseTokenProvider> taggedParseToken = taggedParseTokenProvider;
        Provider<OkHttpClient.Builder> okHttpClientBuilder1 = okHttpClientBuilderProvider;
        Provider<SnsTracker> snsTracker = this.snsTrackerProvider;
        Provider snsParseApiRaw = snsParseApiProvider = DoubleCheck.provider(new SnsParseModule_ProvidesSnsParseApiFactory(ctx29, (Provider) appDefinitionTagged,
                parseServerConfig, (Provider) taggedParseToken, okHttpClientBuilder1, parseAssetUrlRaw, (Provider) snsTracker));
        parseDataComponentProvider = DoubleCheck.provider(new SnsParseModule_ProvidesSnsDataComponentFactory(snsParseApiRaw));
        iabUsPrivacyStorageProvider = DoubleCheck.provider(() -> ApplicationModule.provideUsPrivacyStorage(ctx29.get()));
        ccpaApplicabilityCheckedProvider = DoubleCheck.provider(CcpaApplicabilityChecked::new);
        Provider<TaggedImageLoader> primaryLoader = primaryTaggedImageLoaderProvider;
        Provider<TaggedImageLoader> secondaryLoader = secondaryTaggedImageLoaderProvider;
        // The third loader is built from the primary and the secondary loaders. The FCM intent
        // processor and the upload manager take this combined loader.
        thirdTaggedImageLoaderProvider = new ImagesModule_ProvideTaggedImageLoaderFactory(primaryLoader, secondaryLoader);
        authServiceInterfaceProvider = new CasprServiceModule_ProvideAuthServiceFactory(this.casprAdapterProvider);
        Provider<OAuthInterceptor> oAuthInterceptor1 = oAuthInterceptorProvider;
        // The logout callback uses the same OAuth interceptor as the OAuth client.
        logoutCallbackProvider = new SnsOAuthModule_ProvideOauthLogoutCallbackFactory(oAuthInterceptor1);
        userApiProvider = DoubleCheck.provider(new Api2Module_ProvideUserApiFactory(this.retrofitProvider));
        batchCallFactoryProvider = DoubleCheck.provider(new Api2Module_ProvideBatchCallFactoryFactory(this.taggedCallFactoryProvider));
        streamerApiProvider = Api1CompatModule_ProvidesStreamerApiFactory.create(taggedApiComponentProvider);
        appUriProvider = DoubleCheck.provider(AppUri_Factory.InstanceHolder.INSTANCE);
        deepLinkNavigatorProvider = DoubleCheck.provider(new NavigationModule_ProvidesDeepLinkNavigatorFactory(this.contextProvider));
        streamBufferingLoggerProvider = DoubleCheck.provider(new AnalyticsModule_ProvideStreamBufferLoggerFactory(this.analyticsManagerProvider, this.networkManagerProvider));
        friendRequestServiceProvider = new CasprServiceModule_ProvideFriendRequestServiceFactory(this.casprAdapterProvider);
        adCollectionProvider = DoubleCheck.provider(new ApplicationModule_ProvideMrecCacheFactory(this.contextProvider));
        bannerAdsCollectionProvider = DoubleCheck.provider(new ApplicationModule_ProvideBannerCacheFactory(this.contextProvider));
        Provider<AnalyticsManager> analyticsMgr3 = this.analyticsManagerProvider;
        paymentLoggerProvider = DoubleCheck.provider(new ApplicationModule_ProvidePaymentLoggerFactory(analyticsMgr3));
        settingsServiceInterfaceProvider = new CasprServiceModule_ProvideSettingsServiceFactory(this.casprAdapterProvider);
        petsApiProvider = Api1CompatModule_ProvidesPetsApiFactory.create(taggedApiComponentProvider);
        this.storeApiProvider = Api1CompatModule_ProvidesStoreApiFactory.create(taggedApiComponentProvider);
        this.timeProviderProvider = DoubleCheck.provider(TimeProvider_Factory.InstanceHolder.instance);
        this.vipApiProvider = Api1CompatModule_ProvidesVipApiFactory.create(taggedApiComponentProvider);
        pciApiProvider = Api1CompatModule_ProvidesPciApiFactory.create(taggedApiComponentProvider);
        Provider fcmConverterRaw = fcmConverterProvider = DoubleCheck.provider(FcmConverter_Factory.InstanceHolder.INSTANCE);
        Provider<Context> ctx33 = this.contextProvider;
        Provider<TaggedImageLoader> thirdLoader = thirdTaggedImageLoaderProvider;
        Provider<TaggedRouter> taggedRouter = this.taggedRouterProvider;
        Provider<IMessagesService> messagesService = messagesServiceProvider;
        // The FCM intent processor ties together the FCM converter, the combined image loader, the
        // router and the messages service.
        this.intentProcessorProvider = DoubleCheck.provider(new ApplicationReleaseModule_ProvideFcmIntentProcessorFactory(ctx33, fcmConverterRaw,
                thirdLoader, taggedRouter, messagesService));
        this.aaidObservableProvider = DoubleCheck.provider(new ApplicationModule_ProvideAaidFactory(this.contextProvider));
        this.appsFlyerIdProvider = DoubleCheck.provider(new ApplicationModule_ProvideAppsFlyerIdFactory(this.contextProvider));
        giphyApiProvider = DoubleCheck.provider(GiphyApiLibraryModule_ProvidesGiphyApiFactory.InstanceHolder.INSTANCE);
        messageLruCacheProvider = DoubleCheck.provider(SocketIoModule_ProvideMessageLruCacheFactory.InstanceHolder.INSTANCE);
        Provider<Application> app11 = this.applicationProvider;
        Provider<TaggedImageLoader> thirdLoader1 = thirdTaggedImageLoaderProvider;
        Provider<AuthenticationManager> authManager9 = this.authenticationManagerProvider;
        // The upload manager takes the Application, the combined image loader and the
        // authentication manager.
        uploadManager = DoubleCheck.provider(new ApplicationModule_ProvideUploadManagerFactory(app11, thirdLoader1, authManager9));
    }

  public Provider<TaggedDiskCache> taggedDiskCacheProvider;
  public Provider<LocationRepository> locationRepositoryProvider;
  /**
   * A UserComponentRelease builder and a UserComponent factory are held side by side as two
   * separate entry points.
   */
  public Provider<UserComponentRelease.Builder> userComponentReleaseBuilderProvider;
  /**
   * Every provider field here is read by inject() through a direct get() call. Each one must be
   * assigned before the first service is injected. A field left null fails with a
   * NullPointerException only when a service that uses it is injected, not when the component is
   * built.
   */
  /**
   * AlertsService, AnnouncementsService, AuthService, BillingService, BrowseService and
   * ConversationService all receive this factory as mUserFactory.
   */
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
  /**
   * Both loaders are handed over as providers, not instances, so ImagesModule decides which one is
   * built and when.
   */
  public Provider<TaggedImageLoader> primaryTaggedImageLoaderProvider;
  public Provider<TaggedImageLoader> secondaryTaggedImageLoaderProvider;
  public Provider<GlobalFacebookDrivenInstallationPref> globalFacebookDrivenInstallationPrefProvider;
  public Provider<FacebookLogger> facebookLoggerProvider;
  public Provider<String> facebookAppIdProvider;
  public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
  public Provider<FirebaseLogger> firebaseLoggerProvider;
  public Provider<RegFlowLogger> regFlowLoggerProvider;

  public Provider<Config> configProvider;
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

  /**
   * Only the GoogleSignInActivity injection below reads this, into mGoogleClientId.
   */
  public Provider<String> googleClientIdProvider;
  public Provider<String> adjustAppTokenProvider;
  public Provider<Config> sinchConfigProvider;
  /**
   * This provides the IVipService interface itself. It is separate from
   * vipServiceSubcomponentFactoryProvider, which builds a subcomponent for the service class.
   */
  public Provider<IVipService> vipServiceInterfaceProvider;
  public Provider<VipSync> vipSyncProvider;
  public Provider<AppExperiments> appExperimentsProvider;

  public Provider<CountriesRepository> countriesRepositoryProvider;
  public Provider<TaggedRouter> taggedRouterProvider;

  /**
   * Static builder for the application component. The application must be supplied before build().
   */
  public static final class Builder implements ApplicationComponentRelease.Builder {
    public Application application;

    @Override
    public ApplicationComponentRelease.Builder application(Application application) {
      // Rejects null at the call, so a missing application fails here and not later inside a
      // provider.
      if (application == null) {
        throw new NullPointerException();
      }
      this.application = application;
      return this;
    }

    @Override
    public ApplicationComponentRelease build() {
      // Throws IllegalStateException if application() was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build creates its own CleverTapModule, so two components never share module state.
      return new DaggerApplicationComponentRelease(new CleverTapModule(), application);
    }
  }

  /**
   * Non-static inner class, so every activity component it builds is tied to this application
   * component and its providers.
   */
  public final class ActivityComponentBuilder implements ActivityComponent.Builder {
    public FragmentActivity activity;

    public ActivityComponentBuilder() {}

    @Override
    public ActivityComponent.Builder activity(FragmentActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = activity;
      return this;
    }

    @Override
    public ActivityComponent build() {
      // The activity is required. The null check in activity() means it is either set and non-null
      // or never set.
      Preconditions.checkBuilderRequirement(activity, FragmentActivity.class);
      return new ActivityComponentImpl(activity);
    }
  }
  public Provider<TaggedCallFactory> taggedCallFactoryProvider;
  public Provider<Converter.Factory> converterFactoryProvider;
  public Provider<Retrofit> retrofitProvider;
  public Provider<CountriesApi> countriesApiProvider;
    /**
     * Despite the name this is a Provider, not a repository, so callers must still call get()
     * (NewsfeedFiltersFragment does).
     */
    public Provider<CountriesRepository> countriesRepository;
  public Provider<ContentResolver> contentResolverProvider;
  public Provider<CrashLogger> crashLoggerProvider;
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
  public Provider<IabUsPrivacyStorage> iabUsPrivacyStorageProvider;
  public Provider<CcpaApplicabilityChecked> ccpaApplicabilityCheckedProvider;
  public Provider<ParseDataComponent> parseDataComponentProvider;
  public Provider<TaggedImageLoader> thirdTaggedImageLoaderProvider;
  public Provider<IAuthService> authServiceInterfaceProvider;
  public Provider<AppLogoutManager.LogoutCallback> logoutCallbackProvider;
  public Provider<UserApi> userApiProvider;
  public Provider<BatchCall.Factory> batchCallFactoryProvider;
  public Provider<StreamerApi> streamerApiProvider;
  public Provider<AppUri> appUriProvider;
  public Provider<DeepLinkNavigator> deepLinkNavigatorProvider;

  /**
   * Builds a new DeepLinkBrowseNavigator on every call from the current AppUri and
   * DeepLinkNavigator providers.
   */
  public static DeepLinkBrowseNavigator deepLinkBrowseNavigator(
      DaggerApplicationComponentRelease instance) {
    return new DeepLinkBrowseNavigator(instance.appUriProvider.get(), instance.deepLinkNavigatorProvider.get());
  }

  /**
   * Like the other API accessors below, each call fetches the TaggedApiComponent from its provider
   * and asks the matching Api1CompatModule factory for the API.
   */
  public static AccountApi accountApi(DaggerApplicationComponentRelease instance) {
    return Api1CompatModule_ProvidesAccountApiFactory.providesAccountApi(instance.taggedApiComponentProvider.get());
  }

  public static BrowseApi browseApi(DaggerApplicationComponentRelease instance) {
    return Api1CompatModule_ProvidesBrowseApiFactory.providesBrowseApi(instance.taggedApiComponentProvider.get());
  }

  public static StoreApi storeApi(DaggerApplicationComponentRelease instance) {
    return Api1CompatModule_ProvidesStoreApiFactory.providesStoreApi(instance.taggedApiComponentProvider.get());
  }

  public static MessagesApi messagesApi(DaggerApplicationComponentRelease instance) {
    return Api1CompatModule_ProvidesMessagesApiFactory.providesMessagesApi(instance.taggedApiComponentProvider.get());
  }

  public static FriendsApi friendsApi(DaggerApplicationComponentRelease instance) {
    return Api1CompatModule_ProvidesFriendsApiFactory.providesFriendsApi(instance.taggedApiComponentProvider.get());
  }

  public static ProfileApi profileApi(DaggerApplicationComponentRelease instance) {
    return Api1CompatModule_ProvidesProfileApiFactory.providesProfileApi(instance.taggedApiComponentProvider.get());
  }

  public static PhotosApi photosApi(DaggerApplicationComponentRelease instance) {
    return Api1CompatModule_ProvidesPhotosApiFactory.providesPhotosApi(instance.taggedApiComponentProvider.get());
  }

  /**
   * Passes the two loader providers through unresolved. A null result throws with the given
   * message instead of being returned.
   */
  public static TaggedImageLoader taggedImageLoader(DaggerApplicationComponentRelease instance) {
    return Preconditions.checkNotNull(
        ImagesModule.provideTaggedImageLoader(instance.primaryTaggedImageLoaderProvider, instance.secondaryTaggedImageLoaderProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TaggedApi taggedApi(DaggerApplicationComponentRelease instance) {
    return Api1CompatModule_ProvidesTaggedApiFactory.providesTaggedApi(instance.taggedApiComponentProvider.get());
  }

  /**
   * Reads the final application field directly rather than going through applicationProvider.
   */
  public static SharedPreferencesFactory sharedPreferencesFactory(
      DaggerApplicationComponentRelease instance) {
    return Preconditions.checkNotNull(
        PreferenceModule.provideSharedPreferencesFactory(instance.application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlacesApi placesApi(DaggerApplicationComponentRelease instance) {
    return Api1CompatModule_ProvidesPlacesApiFactory.providesPlacesApi(instance.taggedApiComponentProvider.get());
  }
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
  /**
   * Read on every credits injection to build ShouldShowCreditsNueUseCase. It must be set before
   * any CreditsProductsFragment is injected.
   */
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
