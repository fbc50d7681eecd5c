package com.obbevio.di.graph;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import com.squareup.tape.FileObjectQueue;
import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.MoPubNativeRequestFactory;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitchesExperiments;
import com.obbevio.ads.holdout.BannerScreenSizeAdHoldout;
import com.obbevio.ads.holdout.GlobalAdsHoldout;
import com.obbevio.ads.holdout.GlobalHoldoutPartner;
import com.obbevio.ads.holdout.GlobalHoldoutVip;
import com.obbevio.api.v1.TaggedApi;
import com.obbevio.api.v1.auth.TaggedApiAuthManager;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesAnnouncementsApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesAuthApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesExploreApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesTaggedAuthAgnosticApiFactory;
import com.obbevio.api.v1.di.TaggedApiComponent;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.logger.TaggedApiLogger;
import com.obbevio.authentication.AppLogoutManager;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.authentication.AuthenticatorService;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.BillingRepo;
import com.obbevio.data.cache.MemoryCache;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.di.graph.user.UserComponent;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.experiments.source.ExperimentsSourceManager;
import com.obbevio.fcm.FcmManager;
import com.obbevio.fcm.FcmMessagingService;
import com.obbevio.fcm.FcmMessagingService_MembersInjector;
import com.obbevio.fcm.IntentProcessor;
import com.obbevio.messaging.SocketIoLifeCycle;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.pinch.PinchpointsSync;
import com.obbevio.preferences.ExperimentsSyncPreference;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserCountryCodePref;
import com.obbevio.preferences.user.UserFcmAppVersionPref;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.prompt.AppRatingHelper;
import com.obbevio.prompt.PromptExperimentsMap;
import com.obbevio.prompt.RelaxPrivacyHelper;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.RxContracts;
import com.obbevio.provider.TaggedProviderComponent;
import com.obbevio.service.AlertsService;
import com.obbevio.service.AnnouncementsService;
import com.obbevio.service.AuthService;
import com.obbevio.service.BillingService;
import com.obbevio.service.BindingServiceModule_AlertsService;
import com.obbevio.service.BindingServiceModule_AnnouncementsService;
import com.obbevio.service.BindingServiceModule_AuthService;
import com.obbevio.service.BindingServiceModule_AuthenticatorService;
import com.obbevio.service.BindingServiceModule_BillingService;
import com.obbevio.service.BindingServiceModule_BrowseService;
import com.obbevio.service.BindingServiceModule_ConversationService;
import com.obbevio.service.BindingServiceModule_FcmIntentService;
import com.obbevio.service.BrowseService;
import com.obbevio.service.ConversationService;
import com.obbevio.service.helpers.SyncProfile;
import com.obbevio.service.interfaces.IExperimentsService;
import com.obbevio.service.interfaces.ILoggerService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.sns.SnsEconomyManagerTagged;
import com.obbevio.sns.economy.SnsCreditsEconomy;
import com.obbevio.sns.economy.SnsCurrencyExperimentEconomy;
import com.obbevio.sns.economy.SnsGoldEconomy;
import com.obbevio.socketio.ChatStateProcessor;
import com.obbevio.socketio.MessageProcessor;
import com.obbevio.socketio.SocketIoComponent;
import com.obbevio.socketio.config.SocketIoConfig;
import com.obbevio.text.Stickers;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.base.Loggers;
import com.obbevio.util.analytics.loggers.FirebaseLogger;
import com.obbevio.util.analytics.prompt.PromptLogger;
import com.obbevio.util.analytics.prompt.StatLogger;
import com.obbevio.util.analytics.tagged.TaggedLogCache;
import com.obbevio.util.analytics.tagged.TaggedLogEntry;
import com.obbevio.util.analytics.tagged.TaggedLogger;
import com.obbevio.util.image.BitmapCache;
import com.selvetor.sns.features.SnsFeatures;
import com.selvetor.verification.api.VerificationHostApi;
import com.selvetor.verification.zoom.model.ZoomUiCustomization;

import dagger.android.AndroidInjector;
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
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit.ErrorHandler;

import rx.Observable;

/**
 * Root object graph for the application. Each Provider field is null until it is assigned, so
 * every inject method below throws NullPointerException if it runs before the providers it reads
 * have been set.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
  /**
   * Providers are public and non-final, so they can be reassigned after construction. Injectors
   * read whatever provider a field holds at the moment inject runs.
   */
  public Provider<Application> applicationProvider;

  public Provider<Context> contextProvider;

  public Provider<Executor> executorProvider;

  public Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;

  public Provider<GlobalPreferences> globalPreferencesProvider;

  public Provider<AuthenticationManager> authenticationManagerProvider;

  public Provider<Endpoint> endpointProvider;

  /**
   * stringProvider, deviceId and appsFlyerIdProvider are all Provider<String>. The compiler cannot
   * tell them apart, so swapping them silently passes the wrong value.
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

  /**
   * This is what the auth-related services receive as mDeviceId.
   */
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
   * This has the same type as endpointProvider, so only the field name decides which endpoint a
   * consumer gets.
   */
  public Provider<Endpoint> apiEndpointProvider;

  public Provider<IMessagesService> messagesServiceProvider;

  public Provider<MessageProcessor> messageProcessorProvider;

  public Provider<ChatStateProcessor> chatStateProcessorProvider;

  public Provider<SocketIoConfig> socketIoConfigProvider;

  public Provider<SocketIoComponent> socketIoComponentProvider;

  public Provider<SocketIoLifeCycle> socketIoLifeCycleProvider;

  /**
   * This factory yields the injector for FcmMessagingService. It sits apart from the other service
   * factories, which are plain inner classes with no provider field here.
   */
  public Provider<BindingServiceModule_FcmIntentService.FcmMessagingServiceSubcomponent.Factory> fcmMessagingServiceSubcomponentFactoryProvider;

  /**
   * AlertsService, AnnouncementsService, AuthService, BillingService, BrowseService and
   * ConversationService all receive this factory as mUserFactory.
   */
  public Provider<UserComponent.Factory> userComponentFactoryProvider;

  public Provider<FirebaseLogger> firebaseLoggerProvider;

  public Provider<ContentResolver> contentResolverProvider;

  public Provider<TaggedApiConverter> taggedApiConverterProvider;

  public Provider<IntentProcessor> intentProcessorProvider;

  public Provider<Observable<String>> aaidObservableProvider;

  public Provider<String> appsFlyerIdProvider;

  /**
   * This is final, unlike the providers, so it stays the same for the life of the component.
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
      FcmMessagingService_MembersInjector.injectIntentProcessor(service, intentProcessorProvider.get());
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

  public final class ConversationServiceSubcomponentImpl implements BindingServiceModule_ConversationService.ConversationServiceSubcomponent {
    public ConversationServiceSubcomponentImpl(ConversationService service) {

    }

    @Override
    public void inject(ConversationService service) {
      service.mContentResolver = contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = analyticsManagerProvider.get();
      service.mUserFactory = userComponentFactoryProvider.get();
      service.mMessagesApi = DaggerApplicationComponentRelease.messagesApi(DaggerApplicationComponentRelease.this);
    }
  }

  /**
   * Per-user graph. It holds its own provider fields, separate from the application-level ones
   * above, so per-user objects are not shared through the outer component.
   */
  public final class UserComponentReleaseImpl implements UserComponentRelease {
    /**
     * This is final, so an instance stays bound to one account id. Another account needs a new
     * instance.
     */
    public final String accountId;

    /**
     * This wraps the same account id as a Provider so it can be handed to anything that depends on
     * a String provider.
     */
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

    public Provider<TmgDataComponent> tmgDataComponentProvider;

    public Provider<MediaRepository> provideMediaRepositoryProvider;

    public Provider<SnsDataComponent> snsDataComponentProvider;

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
  }
}
