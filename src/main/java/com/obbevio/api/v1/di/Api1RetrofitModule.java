/*
 * Wires the signed-in user's API on two stacks. On the Retrofit 2 stack, a copy of the base
 * OkHttpClient gains the session-token and logging interceptors, the shared builder gets a client
 * and builds the main Retrofit, and copies of it with other base URLs serve the Luv and Pets
 * services. On the Retrofit 1 stack, a RestAdapter with its own Client and ErrorHandler creates
 * StreamerApi and TaggedLiveApi. Every other service is a proxy created from the main Retrofit.
 */
package com.obbevio.api.v1.di;

import com.google.gson.Gson;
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
import com.obbevio.api.v1.PetsApi;
import com.obbevio.api.v1.PhotosApi;
import com.obbevio.api.v1.PlacesApi;
import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v1.StoreApi;
import com.obbevio.api.v1.StreamerApi;
import com.obbevio.api.v1.TaggedApi;
import com.obbevio.api.v1.TaggedLiveApi;
import com.obbevio.api.v1.VipApi;
import com.obbevio.api.v1.auth.TaggedApiAuthManager;
import com.obbevio.api.v1.config.LuvApiConfig;
import com.obbevio.api.v1.config.PetsApiConfig;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.interceptor.TaggedRetrofitRequestInterceptor;
import com.obbevio.api.v1.logger.TaggedApiLogger;
import com.obbevio.api.v1.retrofit2.TaggedErrorInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.GsonConverter;
import retrofit2.Retrofit;

/**
 * The signed-in user's API: its clients, adapters and services.
 */
public final class Api1RetrofitModule {
    private Api1RetrofitModule() {
    }

    public static OkHttpClient provideHttpClientTagged(OkHttpClient client, TaggedApiAuthManager manager,
            TaggedApiLogger logger, TaggedApiConverter converter) {
        // Interceptors run in the order added, so the session header is already set when the BASIC
        // logging interceptor, which logs only the request and response lines, sees the request.
        return client.newBuilder()
                .addInterceptor(chain -> {
                    // Read on every request, not when the client is built, so a new or cleared
                    // token takes effect on the next call without rebuilding anything.
                    String session = manager.getSessionToken();
                    // A null token sends the original request as is; otherwise a copy gets a
                    // Session-Token header, and header() replaces any value already there.
                    return chain.proceed(session == null ? chain.request()
                            : chain.request().newBuilder().header("Session-Token", session).build());
                })
                .addInterceptor(new HttpLoggingInterceptor(logger).setLevel(HttpLoggingInterceptor.Level.BASIC))
                .build();
    }

    public static OkHttpClient provideRetrofitClientTagged(OkHttpClient okHttpClient,
            TaggedRetrofitRequestInterceptor taggedRetrofitRequestInterceptor, TaggedErrorInterceptor taggedErrorInterceptor) {
        // The request interceptor sees each outgoing request before the error interceptor; on the
        // way back the order reverses, so the error interceptor sees the response first.
        return okHttpClient.newBuilder()
                .addInterceptor(taggedRetrofitRequestInterceptor)
                .addInterceptor(taggedErrorInterceptor)
                .build();
    }

    public static TaggedRetrofitRequestInterceptor provideTaggedInterceptor(String userAgent) {
        return new TaggedRetrofitRequestInterceptor(userAgent);
    }

    public static Retrofit provideRetrofit(Retrofit.Builder retrofitBuilder, OkHttpClient okHttpClient) {
        // client() sets the client on the shared builder itself, so a later user of that builder
        // sees this client unless it sets another.
        return retrofitBuilder.client(okHttpClient).build();
    }

    public static RestAdapter provideRestAdapter(Gson gson, Client client, Endpoint endpoint, ErrorHandler errorHandler,
            TaggedApiLogger logger) {
        // Retrofit 1 adapter behind StreamerApi and TaggedLiveApi; failures on it go through
        // errorHandler, and responses are read by a GsonConverter over the given Gson.
        return new RestAdapter.Builder()
                .setEndpoint(endpoint.getUrl())
                .setClient(client)
                .setConverter(new GsonConverter(gson))
                .setErrorHandler(errorHandler)
                .setLog(logger)
                .build();
    }

    public static Retrofit provideAmorRetrofit(Retrofit retrofit, LuvApiConfig config) {
        // newBuilder() keeps the client, converters and call adapters of the given Retrofit and
        // changes only the base URL, so these calls pass through the same interceptors.
        return retrofit.newBuilder().baseUrl(config.endpoint.getUrl()).build();
    }

    public static Retrofit providePetsRetrofit(Retrofit retrofit, PetsApiConfig petsApiConfig) {
        // Same copy as above with only the base URL swapped, here for the pets endpoint.
        return retrofit.newBuilder().baseUrl(petsApiConfig.endpoint.getUrl()).build();
    }

    public static LuvApi provideLuvApi(Retrofit retrofit, Retrofit otherRetrofit, LuvApiConfig config) {
        // Calls on this service resolve against otherRetrofit's base URL and use its client.
        return otherRetrofit.create(LuvApi.class);
    }

    public static PetsApi providePetsApi(Retrofit retrofit, Retrofit petsRetrofit, PetsApiConfig petsApiConfig) {
        // Calls on this service resolve against petsRetrofit's base URL and use its client.
        return petsRetrofit.create(PetsApi.class);
    }

    public static StreamerApi provideStreamerApi(RestAdapter restAdapter) {
        // Created from the Retrofit 1 RestAdapter, so calls go through that adapter's Client,
        // GsonConverter and errorHandler.
        return restAdapter.create(StreamerApi.class);
    }

    public static TaggedLiveApi provideTaggedLiveApi(RestAdapter restAdapter) {
        return restAdapter.create(TaggedLiveApi.class);
    }

    public static AccountApi provideAccountApi(Retrofit retrofit) {
        // This and each service below is a proxy on the same Retrofit, so every call uses its base
        // URL, client, converters and call adapters.
        return retrofit.create(AccountApi.class);
    }

    public static AnnouncementsApi provideAnnouncementsApi(Retrofit retrofit) {
        return retrofit.create(AnnouncementsApi.class);
    }

    public static AuthApi provideAuthApi(Retrofit retrofit) {
        return retrofit.create(AuthApi.class);
    }

    public static BrowseApi provideBrowseApi(Retrofit retrofit) {
        return retrofit.create(BrowseApi.class);
    }

    public static ExperimentsApi provideExperimentsApi(Retrofit retrofit) {
        return retrofit.create(ExperimentsApi.class);
    }

    public static ExploreApi provideExploreApi(Retrofit retrofit) {
        return retrofit.create(ExploreApi.class);
    }

    public static FriendsApi provideFriendsApi(Retrofit retrofit) {
        return retrofit.create(FriendsApi.class);
    }

    public static MeetMeApi provideMeetMeApi(Retrofit retrofit) {
        return retrofit.create(MeetMeApi.class);
    }

    public static MessagesApi provideMessagesApi(Retrofit retrofit) {
        return retrofit.create(MessagesApi.class);
    }

    public static NewsfeedApi provideNewsfeedApi(Retrofit retrofit) {
        return retrofit.create(NewsfeedApi.class);
    }

    public static PhotosApi providePhotosApi(Retrofit retrofit) {
        return retrofit.create(PhotosApi.class);
    }

    public static PlacesApi providePlacesApi(Retrofit retrofit) {
        return retrofit.create(PlacesApi.class);
    }

    public static ProfileApi provideProfileApi(Retrofit retrofit) {
        return retrofit.create(ProfileApi.class);
    }

    public static StoreApi provideStoreApi(Retrofit retrofit) {
        return retrofit.create(StoreApi.class);
    }

    public static TaggedApi provideTaggedApi(Retrofit retrofit) {
        return retrofit.create(TaggedApi.class);
    }

    public static VipApi provideVipApi(Retrofit retrofit) {
        return retrofit.create(VipApi.class);
    }
}
