package com.obbevio.di.graph;

import android.content.ContentResolver;
import com.squareup.tape.FileObjectQueue;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesExperimentsApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesLuvApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesMeetMeApiFactory;
import com.obbevio.api.v1.di.Api1CompatModule_ProvidesNewsfeedApiFactory;
import com.obbevio.api.v1.di.TaggedApiComponent;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v2.UserApi;
import com.obbevio.api.v2.okhttp3.BatchCall;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.di.graph.user.UserComponent;
import com.obbevio.experiments.source.ExperimentsSourceManager;
import com.obbevio.giphy.api.GiphyApi;
import com.obbevio.giphy.service.GiphyService;
import com.obbevio.meetme.MeetmeLocalService;
import com.obbevio.meetme.MeetmeService;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.pets.PetsService;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.service.BindingServiceModule_ConversationService;
import com.obbevio.service.BindingServiceModule_ExperimentsService;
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
import com.obbevio.service.TaggedService;
import com.obbevio.service.interfaces.IExperimentsService;
import com.obbevio.util.MessageLruCache;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.tagged.TaggedLogCache;
import com.obbevio.util.analytics.tagged.TaggedLogEntry;

import dagger.android.AndroidInjector;

import javax.inject.Provider;

/**
 * Application-wide component. It holds one provider per dependency and nests one injector factory
 * and one injector per service type. The nested classes are inner, not static, so every injector
 * reads the providers of the component instance that created it.
 */
public final class DaggerApplicationComponentRelease implements ApplicationComponentRelease  {
  /**
   * Every provider field here is read by inject() through a direct get() call. Each one must be
   * assigned before the first service is injected. A field left null fails with a
   * NullPointerException only when a service that uses it is injected, not when the component is
   * built.
   */
  public Provider<UserComponent.Factory> userComponentFactoryProvider;
  public Provider<AnalyticsManager> analyticsManagerProvider;
  public Provider<TaggedApiConverter> taggedApiConverterProvider;
  public Provider<ExperimentsSourceManager> experimentsSourceManagerProvider;
  public Provider<TaggedApiComponent> taggedApiComponentProvider;
  /**
   * Tape FileObjectQueue, which keeps TaggedLogEntry items in a file. LoggerService is the only
   * service here that receives it.
   */
  public Provider<FileObjectQueue<TaggedLogEntry>> logEntryQueue;
  public Provider<TaggedLogCache> taggedLogCacheProvider;
  public Provider<MessageLruCache> messageLruCacheProvider;
  public Provider<GiphyApi> giphyApiProvider;
  public Provider<UserApi> userApiProvider;
  public Provider<AuthenticationManager> authenticationManagerProvider;
  public Provider<BatchCall.Factory> batchCallFactoryProvider;
  public Provider<NetworkManager> networkManagerProvider;
  public Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;
  public Provider<ContentResolver> contentResolverProvider;
  public Provider<AppsFlyerLogger> appsFlyerLoggerProvider;
  /**
   * deviceId and stringProvider have the same type, Provider<String>, so only the field name tells
   * them apart. ExperimentsService reads deviceId. Swapping the two would still compile.
   */
  public Provider<String> deviceId;
  public Provider<CasprAdapter> casprAdapterProvider;
  public Provider<String> stringProvider;
  public Provider<IExperimentsService> experimentsServiceProvider;
  public Provider<GlobalPreferences> globalPreferencesProvider;

  public final class PetsServiceSubcomponentFactory
      implements BindingServiceModule_PetsService.PetsServiceSubcomponent.Factory {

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
      service.mContentResolver = DaggerApplicationComponentRelease.this.contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
      service.mUserFactory = DaggerApplicationComponentRelease.this.userComponentFactoryProvider.get();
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
      service.mContentResolver = DaggerApplicationComponentRelease.this.contentResolverProvider.get();
      service.mTaggedApi = DaggerApplicationComponentRelease.taggedApi(DaggerApplicationComponentRelease.this);
      service.mSharedPreferencesFactory = DaggerApplicationComponentRelease.sharedPreferencesFactory(DaggerApplicationComponentRelease.this);
      service.mAnalyticsManager = DaggerApplicationComponentRelease.this.analyticsManagerProvider.get();
      service.mUserFactory = DaggerApplicationComponentRelease.this.userComponentFactoryProvider.get();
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
  }
}
