package com.obbevio.di.graph;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.load.engine.TaggedDiskCache;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.obbevio.TaggedApplication;
import com.obbevio.activity.ActivityReference;
import com.obbevio.api.v1.AccountApi;
import com.obbevio.api.v1.BrowseApi;
import com.obbevio.api.v1.FriendsApi;
import com.obbevio.api.v1.MessagesApi;
import com.obbevio.api.v1.PhotosApi;
import com.obbevio.api.v1.PlacesApi;
import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v1.StoreApi;
import com.obbevio.api.v1.TaggedApi;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesAccountApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesBrowseApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesFriendsApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesMessagesApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesPhotosApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesPlacesApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesProfileApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesStoreApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesTaggedApiFactory;
import com.obbevio.api.v1.di.TaggedApiComponent;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.aspectj.AnalyticsAspect;
import com.obbevio.aspectj.AnalyticsAspect_MembersInjector;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.authentication.AuthenticatorService;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.cache.MemoryCache;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.di.graph.activity.ActivityComponent;
import com.obbevio.di.graph.module.Api1Module;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.di.graph.module.BindingContentProviderModule_TaggedProvider;
import com.obbevio.di.graph.module.ImagesModule;
import com.obbevio.di.graph.module.PreferenceModule;
import com.obbevio.di.graph.user.UserComponent;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.fcm.FcmMessagingService;
import com.obbevio.giphy.service.GiphyService;
import com.obbevio.home.drawer.ShelfDrawerProfileView;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.image.glide.GlideConfiguration;
import com.obbevio.live.promo.PromotionalBannerView;
import com.obbevio.meetme.MeetmeLocalService;
import com.obbevio.meetme.MeetmeService;
import com.obbevio.messaging.SocketIoLifeCycle;
import com.obbevio.navigation.DeepLinkNavigator;
import com.obbevio.navigation.deeplink.AppUri;
import com.obbevio.navigation.deeplink.DeepLinkBrowseNavigator;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.pets.PetsService;
import com.obbevio.pinch.PinchpointsSync;
import com.obbevio.preferences.ExperimentsSyncPreference;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.profile.ProfileService;
import com.obbevio.provider.TaggedProvider;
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
import com.obbevio.service.interfaces.IExperimentsService;
import com.obbevio.text.Stickers;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.base.EventLoggers;
import com.obbevio.view.location.LocateMeView;
import com.obbevio.view.newsfeed.NewsfeedPostImageCollectionView;
import com.obbevio.view.newsfeed.NewsfeedPostTextView;
import com.obbevio.view.newsfeed.NewsfeedPostVideoView;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Application-wide component that implements ApplicationComponentRelease. It holds one Provider
 * per binding, exposes accessors and inject methods, and maps every bound service and content
 * provider class to its subcomponent factory.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease {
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

  public Provider<IExperimentsService> experimentsServiceProvider;

  public Provider<ExperimentsSyncPreference> experimentsSyncPreferenceProvider;

  public Provider<ExperimentsManager> experimentsManagerProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<TaggedApiComponent> taggedApiComponentProvider;

  public Provider<PinchpointsSync> pinchpointsSyncProvider;

  public Provider<MemoryCache> memoryCacheProvider;

  public Provider<StreamExperiments> streamExperimentsProvider;

  public Provider<Stickers> stickersProvider;

  public Provider<ActivityReference> activityReferenceProvider;

  public Provider<SocketIoLifeCycle> socketIoLifeCycleProvider;

  /**
   * Each factory provider below is keyed by its service class in the injector map that
   * inject(TaggedApplication) builds. A service with a field here but no put there gets no factory
   * at runtime.
   */
  public Provider<BindingServiceModule_FcmIntentService.FcmMessagingServiceSubcomponent.Factory>
      fcmMessagingServiceSubcomponentFactoryProvider;

  /**
   * This one is named without "Subcomponent", unlike the others. Its map key is
   * AuthenticatorService.class.
   */
  public Provider<BindingServiceModule_AuthenticatorService.AuthenticatorServiceSubcomponent.Factory>
      authenticatorServiceFactoryProvider;

  public Provider<BindingServiceModule_AlertsService.AlertsServiceSubcomponent.Factory>
      alertsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_AnnouncementsService.AnnouncementsServiceSubcomponent.Factory>
      announcementsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_AuthService.AuthServiceSubcomponent.Factory>
      authServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_BillingService.BillingServiceSubcomponent.Factory>
      billingServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_BrowseService.BrowseServiceSubcomponent.Factory>
      browseServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_ConversationService.ConversationServiceSubcomponent.Factory>
      conversationServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_ExperimentsService.ExperimentsServiceSubcomponent.Factory>
      experimentsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_FriendRequestService.FriendRequestServiceSubcomponent.Factory>
      friendRequestServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_FriendsService.FriendsServiceSubcomponent.Factory>
      friendsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_GiphyService.GiphyServiceSubcomponent.Factory>
      giphyServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_LocationService.LocationServiceSubcomponent.Factory>
      locationServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_LuvService.LuvServiceSubcomponent.Factory>
      luvServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_LoggerService.LoggerServiceSubcomponent.Factory>
      loggerServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_MeetmeService.MeetmeServiceSubcomponent.Factory>
      meetmeServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_MeetmeLocalService.MeetmeLocalServiceSubcomponent.Factory>
      meetmeLocalServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_MessagesLocalService.MessagesLocalServiceSubcomponent.Factory>
      messagesLocalServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_MessagesService.MessagesServiceSubcomponent.Factory>
      messagesServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_NewsfeedService.NewsfeedServiceSubcomponent.Factory>
      newsfeedServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_PetsService.PetsServiceSubcomponent.Factory>
      petsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_PhotoUploadService.PhotoUploadServiceSubcomponent.Factory>
      photoUploadServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_PhotosService.PhotosServiceSubcomponent.Factory>
      photosServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_ReportService.ReportServiceSubcomponent.Factory>
      reportServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_ProfileService.ProfileServiceSubcomponent.Factory>
      profileServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_StoreService.StoreServiceSubcomponent.Factory>
      storeServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_SettingsService.SettingsServiceSubcomponent.Factory>
      settingsServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_StartupService.StartupServiceSubcomponent.Factory>
      startupServiceSubcomponentFactoryProvider;

  public Provider<BindingServiceModule_VipService.VipServiceSubcomponent.Factory>
      vipServiceSubcomponentFactoryProvider;

  public Provider<BindingContentProviderModule_TaggedProvider.TaggedProviderSubcomponent.Factory>
      taggedProviderSubcomponentFactoryProvider;

  /**
   * The Glide memory cache and bitmap pool are read from these same providers by
   * inject(GlideConfiguration) and inject(TaggedApplication).
   */
  public Provider<LruResourceCache> lruResourceCacheProvider;

  public Provider<LruBitmapPool> lruBitmapPoolProvider;

  public Provider<EventLoggers> eventLoggersProvider;

  public Provider<TaggedDiskCache> taggedDiskCacheProvider;

  public Provider<LocationRepository> locationRepositoryProvider;

  public Provider<UserComponent.Factory> userComponentFactoryProvider;

  /**
   * Both loaders are handed over as providers, not instances, so ImagesModule decides which one is
   * built and when.
   */
  public Provider<TaggedImageLoader> primaryTaggedImageLoaderProvider;

  public Provider<TaggedImageLoader> secondaryTaggedImageLoaderProvider;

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

  /**
   * The Application this component was built with. The field is final and returned as-is by
   * application().
   */
  public final Application application;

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
    OkHttpClient.Builder clientBuilder = Api1ReleaseModule.provideOkHttpClientBuilder(contextProvider.get());
    Preconditions.checkNotNull(clientBuilder, "Cannot return null from a non-@Nullable @Provides method");
    OkHttpClient client = Api1Module.provideOkHttpClient(clientBuilder);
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
    application.mExperimentsManager = experimentsManagerProvider.get();
    application.mActivityReference = activityReferenceProvider.get();
    application.mSocketIoLifeCycle = socketIoLifeCycleProvider.get();
    // Service and content provider classes mapped to their subcomponent factories
    MapBuilder builder = new MapBuilder<>(30);
    // Keys are the concrete classes being injected. A second put with the same key would replace
    // the earlier factory.
    builder.contributions.put(FcmMessagingService.class, fcmMessagingServiceSubcomponentFactoryProvider);
    builder.contributions.put(AuthenticatorService.class, authenticatorServiceFactoryProvider);
    builder.contributions.put(AlertsService.class, alertsServiceSubcomponentFactoryProvider);
    builder.contributions.put(AnnouncementsService.class, announcementsServiceSubcomponentFactoryProvider);
    builder.contributions.put(AuthService.class, authServiceSubcomponentFactoryProvider);
    builder.contributions.put(BillingService.class, billingServiceSubcomponentFactoryProvider);
    builder.contributions.put(BrowseService.class, browseServiceSubcomponentFactoryProvider);
    builder.contributions.put(ConversationService.class, conversationServiceSubcomponentFactoryProvider);
    builder.contributions.put(ExperimentsService.class, experimentsServiceSubcomponentFactoryProvider);
    builder.contributions.put(FriendRequestService.class, friendRequestServiceSubcomponentFactoryProvider);
    builder.contributions.put(FriendsService.class, friendsServiceSubcomponentFactoryProvider);
    builder.contributions.put(GiphyService.class, giphyServiceSubcomponentFactoryProvider);
    builder.contributions.put(LocationService.class, locationServiceSubcomponentFactoryProvider);
    builder.contributions.put(LuvService.class, luvServiceSubcomponentFactoryProvider);
    builder.contributions.put(LoggerService.class, loggerServiceSubcomponentFactoryProvider);
    builder.contributions.put(MeetmeService.class, meetmeServiceSubcomponentFactoryProvider);
    builder.contributions.put(MeetmeLocalService.class, meetmeLocalServiceSubcomponentFactoryProvider);
    builder.contributions.put(MessagesLocalService.class, messagesLocalServiceSubcomponentFactoryProvider);
    builder.contributions.put(MessagesService.class, messagesServiceSubcomponentFactoryProvider);
    builder.contributions.put(NewsfeedService.class, newsfeedServiceSubcomponentFactoryProvider);
    builder.contributions.put(PetsService.class, petsServiceSubcomponentFactoryProvider);
    builder.contributions.put(PhotoUploadService.class, photoUploadServiceSubcomponentFactoryProvider);
    builder.contributions.put(PhotosService.class, photosServiceSubcomponentFactoryProvider);
    builder.contributions.put(ReportService.class, reportServiceSubcomponentFactoryProvider);
    builder.contributions.put(ProfileService.class, profileServiceSubcomponentFactoryProvider);
    builder.contributions.put(StoreService.class, storeServiceSubcomponentFactoryProvider);
    builder.contributions.put(SettingsService.class, settingsServiceSubcomponentFactoryProvider);
    builder.contributions.put(StartupService.class, startupServiceSubcomponentFactoryProvider);
    builder.contributions.put(VipService.class, vipServiceSubcomponentFactoryProvider);
    builder.contributions.put(TaggedProvider.class, taggedProviderSubcomponentFactoryProvider);
    // With the 30 puts above, the map is never empty here. The unmodifiable wrapper keeps the
    // injector from altering the contributions.
    Map injectorFactories = builder.contributions.isEmpty()
        ? Collections.emptyMap()
        : Collections.unmodifiableMap(builder.contributions);
    // No factories are registered by name, so lookups succeed only through the class keys above.
    Map injectorFactoriesByName = Collections.emptyMap();
    // The injector is installed before the Glide cache fields are set, but those fields do not
    // depend on it.
    application.mAndroidInjector = new DispatchingAndroidInjector<>(injectorFactories, injectorFactoriesByName);
    application.mGlideMemoryCache = lruResourceCacheProvider.get();
    application.mGlideBitmapPool = lruBitmapPoolProvider.get();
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
  public final class TaggedProviderSubcomponentImpl
      implements BindingContentProviderModule_TaggedProvider.TaggedProviderSubcomponent {
    public TaggedProviderSubcomponentImpl(TaggedProvider instance) {
    }
  }
}
