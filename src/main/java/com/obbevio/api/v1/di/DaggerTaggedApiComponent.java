/*
 * Builds the API library's object graph from six values supplied by the caller and hands out one
 * instance of each service. The constructor only wires providers, and most of them are wrapped in
 * DoubleCheck, so nothing is built until an accessor first calls get(); after that the same object
 * comes back each time. Most services share one Retrofit over a client built with the auth
 * manager, logger and converter. A Retrofit 1 RestAdapter over that same client serves the
 * streamer and live APIs. The pets, Luv, PciApi and auth-agnostic services each get a Retrofit of
 * their own.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.AccountApi;
import com.obbevio.api.v1.AnnouncementsApi;
import com.obbevio.api.v1.AuthApi;
import com.obbevio.api.v1.BrowseApi;
import com.obbevio.api.v1.ExperimentsApi;
import com.obbevio.api.v1.ExploreApi;
import com.obbevio.api.v1.FriendsApi;
import com.obbevio.api.v1.LuvApi;
import com.obbevio.api.v1.MeetMeApi;
import com.obbevio.api.v1.MessagesApi;
import com.obbevio.api.v1.NewsfeedApi;
import com.obbevio.api.v1.PciApi;
import com.obbevio.api.v1.PetsApi;
import com.obbevio.api.v1.PhotosApi;
import com.obbevio.api.v1.PlacesApi;
import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v1.StoreApi;
import com.obbevio.api.v1.StreamerApi;
import com.obbevio.api.v1.TaggedApi;
import com.obbevio.api.v1.TaggedAuthAgnosticApi;
import com.obbevio.api.v1.TaggedLiveApi;
import com.obbevio.api.v1.VipApi;
import com.obbevio.api.v1.auth.TaggedApiAuthManager;
import com.obbevio.api.v1.config.LuvApiConfig;
import com.obbevio.api.v1.config.PetsApiConfig;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.interceptor.TaggedAuthAgnosticInterceptor;
import com.obbevio.api.v1.interceptor.TaggedRetrofitRequestInterceptor;
import com.obbevio.api.v1.logger.TaggedApiLogger;
import com.obbevio.api.v1.retrofit2.TaggedApiErrorHandler;
import com.obbevio.api.v1.retrofit2.TaggedErrorInterceptor;
import com.google.gson.Gson;
import com.jakewharton.retrofit.Ok3Client;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit2.Retrofit;

/**
 * The API library's graph, from the six things the app hands it. Each service is made once.
 */
public final class DaggerTaggedApiComponent implements TaggedApiComponent {
  /**
   * Each field is set once in the constructor, and the accessors below only call get() on it.
   */
  private Provider<AccountApi> accountApiProvider;

  private Provider<AnnouncementsApi> announcementsApiProvider;

  private Provider<AuthApi> authApiProvider;

  private Provider<BrowseApi> browseApiProvider;

  private Provider<ExperimentsApi> experimentsApiProvider;

  private Provider<ExploreApi> exploreApiProvider;

  private Provider<FriendsApi> friendsApiProvider;

  private Provider<MeetMeApi> meetMeApiProvider;

  private Provider<MessagesApi> messagesApiProvider;

  private Provider<NewsfeedApi> newsfeedApiProvider;

  private Provider<PhotosApi> photosApiProvider;

  private Provider<PlacesApi> placesApiProvider;

  private Provider<ProfileApi> profileApiProvider;

  private Provider<StoreApi> storeApiProvider;

  private Provider<TaggedApi> taggedApiProvider;

  private Provider<VipApi> vipApiProvider;

  private Provider<LuvApi> luvApiProvider;

  private Provider<PetsApi> petsApiProvider;

  private Provider<PciApi> pciApiProvider;

  private Provider<StreamerApi> streamerApiProvider;

  private Provider<TaggedLiveApi> taggedLiveApiProvider;

  private Provider<TaggedAuthAgnosticApi> taggedAuthAgnosticApiProvider;

  /**
   * Kept as a field so that taggedAuthAgnosticInterceptor() returns the very interceptor inside
   * the auth-agnostic client, which means a token set on it reaches that client's requests.
   */
  private Provider<TaggedAuthAgnosticInterceptor> taggedAuthAgnosticInterceptorProvider;

  /**
   * Shared by the signed-in client and by taggedApiConverter(), so both use one converter over the
   * one cached Gson.
   */
  private Provider<TaggedApiConverter> taggedApiConverterProvider;

  /**
   * Private, so the only way in is create(). Apart from the two config objects made from endpoint,
   * nothing here is constructed until an accessor first asks for it.
   */
  private DaggerTaggedApiComponent(Endpoint endpoint, String userAgent, ErrorHandler errorHandler,
      TaggedApiLogger logger, OkHttpClient okHttpClient, TaggedApiAuthManager authManager) {
    Provider<Endpoint> endpointProvider = InstanceFactory.create(endpoint);
    Provider<String> userAgentProvider = InstanceFactory.create(userAgent);
    Provider<ErrorHandler> errorHandlerProvider = InstanceFactory.create(errorHandler);
    // The logger and the base client go through Api1Module factories that are not cached, so each
    // dependent that asks calls those factories again. The dependents' own DoubleCheck wrappers
    // then cache whatever they build from them.
    Provider<TaggedApiLogger> loggerProvider = Api1Module_ProvidesTaggedApiLoggerFactory.create(InstanceFactory.create(logger));
    Provider<OkHttpClient> baseClientProvider = Api1Module_ProvidesOkHttpClientFactory.create(InstanceFactory.create(okHttpClient));
    // One Gson for the whole graph: the converter, the Retrofit builder, the RestAdapter and the
    // PciApi Retrofit all receive this cached instance.
    Provider<Gson> gsonProvider = DoubleCheck.provider(Api1Module_ProvidesGsonFactory.create());
    this.taggedApiConverterProvider = DoubleCheck.provider(Api1Module_ProvidesTaggedApiConverterFactory.create(gsonProvider));
    Provider<TaggedApiErrorHandler> apiErrorHandlerProvider = DoubleCheck.provider((Provider<TaggedApiErrorHandler>) TaggedApiErrorHandler::new);
    // Not cached, so retrofitProvider and agnosticRetrofitProvider each call the factory for their
    // own builder rather than sharing one.
    Provider<Retrofit.Builder> retrofitBuilderProvider = Api1Module_ProvidesRetrofitBuilderFactory.create(endpointProvider, gsonProvider, apiErrorHandlerProvider);

    // The signed-in user's API
    Provider<OkHttpClient> taggedClientProvider = DoubleCheck.provider(Api1RetrofitModule_ProvideHttpClientTaggedFactory.create(
        baseClientProvider, InstanceFactory.create(authManager), loggerProvider, taggedApiConverterProvider));
    Provider<TaggedRetrofitRequestInterceptor> requestInterceptorProvider = DoubleCheck.provider(Api1RetrofitModule_ProvideTaggedInterceptorFactory.create(userAgentProvider));
    // The lambda reads errorHandlerProvider only when first asked. The same caller ErrorHandler
    // also goes to the RestAdapter, so both Retrofit generations report errors through it.
    Provider<TaggedErrorInterceptor> errorInterceptorProvider = DoubleCheck.provider((Provider<TaggedErrorInterceptor>) () -> new TaggedErrorInterceptor(errorHandlerProvider.get()));
    // The client most services use, built from the client in taggedClientProvider together with
    // the user-agent and error interceptors.
    Provider<OkHttpClient> retrofitClientProvider = DoubleCheck.provider(Api1RetrofitModule_ProvideRetrofitClientTaggedFactory.create(
        taggedClientProvider, requestInterceptorProvider, errorInterceptorProvider));
    // One Retrofit shared by the sixteen services below. It is also handed to the pets and Luv
    // factories.
    Provider<Retrofit> retrofitProvider = DoubleCheck.provider(Api1RetrofitModule_ProvideRetrofitFactory.create(retrofitBuilderProvider, retrofitClientProvider));
    // Ok3Client adapts the same cached OkHttpClient for Retrofit 1, so RestAdapter requests go
    // through the same client as the Retrofit 2 services.
    Provider<Client> restClientProvider = DoubleCheck.provider((Provider<Client>) () -> new Ok3Client(retrofitClientProvider.get()));
    // Fed the same Gson, endpoint, caller ErrorHandler and logger; only streamerApi and
    // taggedLiveApi are built on it.
    Provider<RestAdapter> restAdapterProvider = DoubleCheck.provider(Api1RetrofitModule_ProvideRestAdapterFactory.create(
        gsonProvider, restClientProvider, endpointProvider, errorHandlerProvider, loggerProvider));
    this.accountApiProvider = DoubleCheck.provider(Api1RetrofitModule_ProvideAccountApiFactory.create(retrofitProvider));
    this.announcementsApiProvider = DoubleCheck.provider(Api1RetrofitModule_ProvideAnnouncementsApiFactory.create(retrofitProvider));
    this.authApiProvider = DoubleCheck.provider(Api1RetrofitModule_ProvideAuthApiFactory.create(retrofitProvider));
    this.browseApiProvider = DoubleCheck.provider(Api1RetrofitModule_ProvideBrowseApiFactory.create(retrofitProvider));
    this.experimentsApiProvider = DoubleCheck.provider(Api1RetrofitModule_ProvideExperimentsApiFactory.create(retrofitProvider));
    this.exploreApiProvider = DoubleCheck.provider(Api1RetrofitModule_ProvideExploreApiFactory.create(retrofitProvider));
    this.friendsApiProvider = DoubleCheck.provider(Api1RetrofitModule_ProvideFriendsApiFactory.create(retrofitProvider));
    this.meetMeApiProvider = DoubleCheck.provider(Api1RetrofitModule_ProvideMeetMeApiFactory.create(retrofitProvider));
    this.messagesApiProvider = DoubleCheck.provider(Api1RetrofitModule_ProvideMessagesApiFactory.create(retrofitProvider));
    this.newsfeedApiProvider = DoubleCheck.provider(Api1RetrofitModule_ProvideNewsfeedApiFactory.create(retrofitProvider));
    this.photosApiProvider = DoubleCheck.provider(Api1RetrofitModule_ProvidePhotosApiFactory.create(retrofitProvider));
    this.placesApiProvider = DoubleCheck.provider(Api1RetrofitModule_ProvidePlacesApiFactory.create(retrofitProvider));
    this.profileApiProvider = DoubleCheck.provider(Api1RetrofitModule_ProvideProfileApiFactory.create(retrofitProvider));
    this.storeApiProvider = DoubleCheck.provider(Api1RetrofitModule_ProvideStoreApiFactory.create(retrofitProvider));
    this.taggedApiProvider = DoubleCheck.provider(Api1RetrofitModule_ProvideTaggedApiFactory.create(retrofitProvider));
    this.vipApiProvider = DoubleCheck.provider(Api1RetrofitModule_ProvideVipApiFactory.create(retrofitProvider));
    // These two come from the RestAdapter, not from the shared Retrofit.
    this.streamerApiProvider = DoubleCheck.provider(Api1RetrofitModule_ProvideStreamerApiFactory.create(restAdapterProvider));
    this.taggedLiveApiProvider = DoubleCheck.provider(Api1RetrofitModule_ProvideTaggedLiveApiFactory.create(restAdapterProvider));
    // Made right away from endpoint rather than lazily. The config goes both to the pets Retrofit
    // factory and to the PetsApi factory, which also gets the main Retrofit.
    Provider<PetsApiConfig> petsApiConfigProvider = InstanceFactory.create(new PetsApiConfig(endpoint));
    Provider<Retrofit> petsRetrofitProvider = DoubleCheck.provider(Api1RetrofitModule_ProvidePetsRetrofitFactory.create(retrofitProvider, petsApiConfigProvider));
    this.petsApiProvider = DoubleCheck.provider(Api1RetrofitModule_ProvidePetsApiFactory.create(retrofitProvider, petsRetrofitProvider, petsApiConfigProvider));
    // Same shape as the pets wiring: a config made from endpoint, a separate Retrofit, and LuvApi
    // built from both Retrofits.
    Provider<LuvApiConfig> luvApiConfigProvider = InstanceFactory.create(new LuvApiConfig(endpoint));
    Provider<Retrofit> amorRetrofitProvider = DoubleCheck.provider(Api1RetrofitModule_ProvideAmorRetrofitFactory.create(retrofitProvider, luvApiConfigProvider));
    this.luvApiProvider = DoubleCheck.provider(Api1RetrofitModule_ProvideLuvApiFactory.create(retrofitProvider, amorRetrofitProvider, luvApiConfigProvider));
    // Unlike the shared Retrofit, PciApi's takes the client from taggedClientProvider directly,
    // not the one given the user-agent and error interceptors. It is also built by
    // Api1RetrofitPciModule rather than from the shared builder.
    Provider<Retrofit> pciRetrofitProvider = DoubleCheck.provider(Api1RetrofitPciModule_ProvidePciRetrofitFactory.create(gsonProvider, endpointProvider, taggedClientProvider));
    this.pciApiProvider = DoubleCheck.provider(Api1RetrofitPciModule_ProvidePciApiFactory.create(pciRetrofitProvider));

    // Calls made with a session given by the caller
    this.taggedAuthAgnosticInterceptorProvider = DoubleCheck.provider(Api1RetrofitAgnosticModule_ProvideAuthAgnosticTaggedInterceptorFactory.create(userAgentProvider));
    // Starts from the caller's base client, so the auth manager is not in this chain. The only
    // thing added is the interceptor held in the field above.
    Provider<OkHttpClient> agnosticClientProvider = DoubleCheck.provider(Api1RetrofitAgnosticModule_ProvideRetrofitClientFactory.create(baseClientProvider, taggedAuthAgnosticInterceptorProvider));
    Provider<Retrofit> agnosticRetrofitProvider = DoubleCheck.provider(Api1RetrofitAgnosticModule_ProvideAuthAgnosticRetrofitFactory.create(retrofitBuilderProvider, agnosticClientProvider));
    this.taggedAuthAgnosticApiProvider = DoubleCheck.provider(Api1RetrofitAgnosticModule_ProvideAuthAgnosticTaggedApiFactory.create(agnosticRetrofitProvider));
  }

  /**
   * Each call builds a separate graph with its own instances, so create one component and keep it.
   */
  public static TaggedApiComponent create(Endpoint endpoint, String userAgent, ErrorHandler errorHandler,
      TaggedApiLogger logger, OkHttpClient okHttpClient, TaggedApiAuthManager authManager) {
    return new DaggerTaggedApiComponent(endpoint, userAgent, errorHandler, logger, okHttpClient, authManager);
  }

  /**
   * Every accessor returns its provider's cached instance. The first call builds that instance and
   * everything it depends on; later calls just return it.
   */
  @Override
  public AccountApi accountApi() {
    return accountApiProvider.get();
  }

  @Override
  public AnnouncementsApi announcementsApi() {
    return announcementsApiProvider.get();
  }

  @Override
  public AuthApi authApi() {
    return authApiProvider.get();
  }

  @Override
  public BrowseApi browseApi() {
    return browseApiProvider.get();
  }

  @Override
  public ExperimentsApi experimentsApi() {
    return experimentsApiProvider.get();
  }

  @Override
  public ExploreApi exploreApi() {
    return exploreApiProvider.get();
  }

  @Override
  public FriendsApi friendsApi() {
    return friendsApiProvider.get();
  }

  @Override
  public MeetMeApi meetMeApi() {
    return meetMeApiProvider.get();
  }

  @Override
  public MessagesApi messagesApi() {
    return messagesApiProvider.get();
  }

  @Override
  public NewsfeedApi newsfeedApi() {
    return newsfeedApiProvider.get();
  }

  @Override
  public PhotosApi photosApi() {
    return photosApiProvider.get();
  }

  @Override
  public PlacesApi placesApi() {
    return placesApiProvider.get();
  }

  @Override
  public ProfileApi profileApi() {
    return profileApiProvider.get();
  }

  @Override
  public StoreApi storeApi() {
    return storeApiProvider.get();
  }

  @Override
  public TaggedApi taggedApi() {
    return taggedApiProvider.get();
  }

  @Override
  public VipApi vipApi() {
    return vipApiProvider.get();
  }

  @Override
  public LuvApi luvApi() {
    return luvApiProvider.get();
  }

  @Override
  public PetsApi petsApi() {
    return petsApiProvider.get();
  }

  @Override
  public PciApi pciApi() {
    return pciApiProvider.get();
  }

  /**
   * Backed by the Retrofit 1 RestAdapter, unlike the services above.
   */
  @Override
  public StreamerApi streamerApi() {
    return streamerApiProvider.get();
  }

  @Override
  public TaggedLiveApi taggedLiveApi() {
    return taggedLiveApiProvider.get();
  }

  /**
   * Until a session token is set through taggedAuthAgnosticInterceptor(), requests on this API
   * carry only the user agent.
   */
  @Override
  public TaggedAuthAgnosticApi taggedAuthAgnosticApi() {
    return taggedAuthAgnosticApiProvider.get();
  }

  /**
   * The same instance that sits inside taggedAuthAgnosticApi()'s client, so setSessionToken on it
   * changes that client's later requests.
   */
  @Override
  public TaggedAuthAgnosticInterceptor taggedAuthAgnosticInterceptor() {
    return taggedAuthAgnosticInterceptorProvider.get();
  }

  @Override
  public TaggedApiConverter taggedApiConverter() {
    return taggedApiConverterProvider.get();
  }
}
