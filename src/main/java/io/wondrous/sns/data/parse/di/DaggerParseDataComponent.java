/*
 * Assembles the Parse-backed repositories from one SnsParseApi and a social network name, and
 * exposes each repository through an accessor. The Builder collects both inputs, rejects nulls,
 * and passes them to the private constructor. The constructor runs initialize, which wires a graph
 * of providers without calling get on any of them. The nested wrapper classes read one API object
 * from SnsParseApi on each get call, and the converter and client providers are unscoped. Each
 * repository provider is wrapped in DoubleCheck, so its factory runs once, on the first accessor
 * call, and later calls return the same object.
 */
package io.wondrous.sns.data.parse.di;

import com.meetme.util.time.SnsClock;

import io.wondrous.sns.api.parse.ParseAnnouncementsApi;
import io.wondrous.sns.api.parse.ParseBouncerApi;
import io.wondrous.sns.api.parse.ParseBroadcastApi;
import io.wondrous.sns.api.parse.ParseChatApi;
import io.wondrous.sns.api.parse.ParseClient;
import io.wondrous.sns.api.parse.ParseFollowApi;
import io.wondrous.sns.api.parse.ParseLeaderboardApi;
import io.wondrous.sns.api.parse.ParseProfileApi;
import io.wondrous.sns.api.parse.ParseSettingsApi;
import io.wondrous.sns.api.parse.ParseUpcomingShowsApi;
import io.wondrous.sns.api.parse.ParseUpcomingShowsApi_Factory;
import io.wondrous.sns.api.parse.ParseVideoApi;
import io.wondrous.sns.api.parse.ParseVideoGuestApi;
import io.wondrous.sns.api.parse.SnsParseApi;
import io.wondrous.sns.data.AnnouncementsRepository;
import io.wondrous.sns.data.BouncerRepository;
import io.wondrous.sns.data.BroadcastRepository;
import io.wondrous.sns.data.ChatRepository;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.LeaderboardRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.SettingsRepository;
import io.wondrous.sns.data.UpcomingShowsRepository;
import io.wondrous.sns.data.VideoGuestRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.parse.converters.ParseConverter;
import io.wondrous.sns.data.parse.converters.ParseConverter_Factory;
import io.wondrous.sns.repo.TimedCache;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerParseDataComponent implements ParseDataComponent {
  /**
   * Reads SnsParseApi.client on every get, so the client is fetched again for each consumer; it
   * feeds the converter, the video repository and the upcoming shows API.
   */
  public Provider<ParseClient> clientProvider;

  /**
   * Unscoped: each repository that asks for a converter gets its own new ParseConverter rather
   * than a shared one.
   */
  public Provider<ParseConverter> converterProvider;

  public Provider<ParseAnnouncementsApi> announcementsApiProvider;

  public Provider<AnnouncementsRepository> announcementsRepositoryProvider;

  public Provider<ParseBouncerApi> bouncerApiProvider;

  public Provider<BouncerRepository> bouncerRepositoryProvider;

  public Provider<ParseChatApi> chatApiProvider;

  public Provider<ChatRepository> chatRepositoryProvider;

  public Provider<ParseFollowApi> followApiProvider;

  public Provider<FollowRepository> followRepositoryProvider;

  public Provider<ParseLeaderboardApi> leaderboardApiProvider;

  public Provider<LeaderboardRepository> leaderboardRepositoryProvider;

  public Provider<ParseProfileApi> profileApiProvider;

  /**
   * Memoized through DoubleCheck, so the cache factory is built against one clock instance for the
   * life of this component.
   */
  public Provider<SnsClock> snsClockProvider;

  /**
   * Shared by the profile and video repositories; because it is memoized, both receive the same
   * TimedCache.Factory object.
   */
  public Provider<TimedCache.Factory> timedCacheFactoryProvider;

  public Provider<ProfileRepository> profileRepositoryProvider;

  public Provider<ParseVideoGuestApi> videoGuestApiProvider;

  public Provider<VideoGuestRepository> videoGuestRepositoryProvider;

  public Provider<ParseVideoApi> videoApiProvider;

  /**
   * Hands out the exact string given to the Builder; only the video repository consumes it.
   */
  public Provider<String> socialNetworkProvider;

  public Provider<VideoRepository> videoRepositoryProvider;

  public Provider<ParseSettingsApi> settingsApiProvider;

  public Provider<SettingsRepository> settingsRepositoryProvider;

  public Provider<ParseBroadcastApi> broadcastApiProvider;

  public Provider<BroadcastRepository> broadcastRepositoryProvider;

  public Provider<ParseUpcomingShowsApi> upcomingShowsApiProvider;

  public Provider<UpcomingShowsRepository> upcomingShowsRepositoryProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked that both
   * arguments are set.
   */
  private DaggerParseDataComponent(
      final SnsParseApi parseApiParam, final String socialNetworkParam) {

    initialize(parseApiParam, socialNetworkParam);
  }

  /**
   * Order matters here. Each factory captures the provider fields it is given when it is
   * constructed, so a field must be assigned before any line that passes it on. Otherwise the
   * factory would hold null and fail with NullPointerException on its first get. For example,
   * converterProvider depends on clientProvider and is assigned after it, and every repository
   * provider that takes a converter is assigned after converterProvider.
   */
  private void initialize(final SnsParseApi parseApiParam, final String socialNetworkParam) {
    this.clientProvider = new io_wondrous_sns_api_parse_SnsParseApi_client(parseApiParam);
    this.converterProvider = new ParseConverter_Factory(clientProvider);
    this.announcementsApiProvider =
        new io_wondrous_sns_api_parse_SnsParseApi_announcementsApi(parseApiParam);
    // Wrapping in DoubleCheck defers the factory call to the first announcementsRepo call and then
    // caches the result, so the converter and announcements API are requested only once for this
    // repository.
    this.announcementsRepositoryProvider =
        DoubleCheck.provider(
            new ParseDataModule_ProvidesEventsRepositoryFactory(
                converterProvider, announcementsApiProvider));
    this.bouncerApiProvider =
        new io_wondrous_sns_api_parse_SnsParseApi_bouncerApi(parseApiParam);
    this.bouncerRepositoryProvider =
        DoubleCheck.provider(
            new ParseDataModule_ProvidesBouncerRepositoryFactory(
                converterProvider, bouncerApiProvider));
    this.chatApiProvider = new io_wondrous_sns_api_parse_SnsParseApi_chatApi(parseApiParam);
    this.chatRepositoryProvider =
        DoubleCheck.provider(
            new ParseDataModule_ProvidesChatRepositoryFactory(converterProvider, chatApiProvider));
    this.followApiProvider = new io_wondrous_sns_api_parse_SnsParseApi_followApi(parseApiParam);
    this.followRepositoryProvider =
        DoubleCheck.provider(
            new ParseDataModule_ProvidesFollowRepositoryFactory(
                converterProvider, followApiProvider));
    this.leaderboardApiProvider =
        new io_wondrous_sns_api_parse_SnsParseApi_leaderboardApi(parseApiParam);
    this.leaderboardRepositoryProvider =
        DoubleCheck.provider(
            new ParseDataModule_ProvidesLeaderboardRepositoryFactory(
                converterProvider, leaderboardApiProvider));
    this.profileApiProvider = new io_wondrous_sns_api_parse_SnsParseApi_profileApi(parseApiParam);
    // The clock factory is a static shared instance, but the DoubleCheck wrapper caches the clock
    // it yields for each component.
    this.snsClockProvider = DoubleCheck.provider(ParseDataModule_ProvidesSnsClockFactory.InstanceHolder.INSTANCE);
    this.timedCacheFactoryProvider =
        DoubleCheck.provider(new ParseDataModule_ProvidesCacheFactoryFactory(snsClockProvider));
    // The profile repository is the first of two consumers of the cache factory, so
    // timedCacheFactoryProvider must already be set here.
    this.profileRepositoryProvider =
        DoubleCheck.provider(
            new ParseDataModule_ProvidesProfileRepositoryFactory(
                converterProvider, profileApiProvider, timedCacheFactoryProvider));
    this.videoGuestApiProvider =
        new io_wondrous_sns_api_parse_SnsParseApi_videoGuestApi(parseApiParam);
    this.videoGuestRepositoryProvider =
        DoubleCheck.provider(
            new ParseDataModule_ProvidesVideoGuestRepositoryFactory(
                converterProvider, videoGuestApiProvider));
    this.videoApiProvider = new io_wondrous_sns_api_parse_SnsParseApi_videoApi(parseApiParam);
    // InstanceFactory returns the same string on every get; the Builder has already refused null.
    this.socialNetworkProvider = InstanceFactory.create(socialNetworkParam);
    // The video repository takes the most inputs: a converter, the video API, the social network
    // name, the shared cache factory, the broadcast metrics storage and the raw client. The
    // metrics factory is not memoized, so each get on it calls
    // BroadcastMetricsStorage.getInstance.
    this.videoRepositoryProvider =
        DoubleCheck.provider(
            new ParseDataModule_ProvidesVideoRepositoryFactory(
                converterProvider,
                videoApiProvider,
                socialNetworkProvider,
                timedCacheFactoryProvider,
                ParseDataModule_ProvidesBroadcastMetricsFactory.InstanceHolder.INSTANCE,
                clientProvider));
    this.settingsApiProvider = new io_wondrous_sns_api_parse_SnsParseApi_settingsApi(parseApiParam);
    // Unlike the others, the settings repository is built from its API alone, without a converter.
    this.settingsRepositoryProvider =
        DoubleCheck.provider(new ParseDataModule_ProvidesSettingsRepositoryFactory(settingsApiProvider));
    this.broadcastApiProvider =
        new io_wondrous_sns_api_parse_SnsParseApi_broadcastApi(parseApiParam);
    this.broadcastRepositoryProvider =
        DoubleCheck.provider(
            new ParseDataModule_ProvidesBroadcastRepositoryFactory(
                converterProvider,
                broadcastApiProvider,
                ParseDataModule_ProvidesBroadcastMetricsFactory.InstanceHolder.INSTANCE));
    // This API comes from the client rather than from a SnsParseApi accessor, so clientProvider
    // must already be assigned above.
    this.upcomingShowsApiProvider = ParseUpcomingShowsApi_Factory.create(clientProvider);
    this.upcomingShowsRepositoryProvider =
        DoubleCheck.provider(
            new ParseDataModule_ProvidesUpcomingShowsRepositoryFactory(
                converterProvider, upcomingShowsApiProvider));
  }

  @Override
  public AnnouncementsRepository announcementsRepo() {
    // The first call builds the announcements repository, which also reads the announcements API
    // and a fresh converter; later calls return the cached instance.
    return announcementsRepositoryProvider.get();
  }

  @Override
  public BouncerRepository bouncerRepo() {
    return bouncerRepositoryProvider.get();
  }

  @Override
  public BroadcastRepository broadcastRepo() {
    // The first call triggers construction with the broadcast API, a fresh converter and the
    // metrics storage.
    return broadcastRepositoryProvider.get();
  }

  @Override
  public ChatRepository chatRepo() {
    return chatRepositoryProvider.get();
  }

  @Override
  public FollowRepository followRepo() {
    return followRepositoryProvider.get();
  }

  @Override
  public LeaderboardRepository leaderboardRepo() {
    return leaderboardRepositoryProvider.get();
  }

  @Override
  public ProfileRepository parseProfileRepo() {
    // The first call here also creates the shared clock and TimedCache.Factory, unless videoRepo
    // has already done so.
    return profileRepositoryProvider.get();
  }

  @Override
  public SettingsRepository settingsRepo() {
    return settingsRepositoryProvider.get();
  }

  @Override
  public UpcomingShowsRepository upcomingShowsRepo() {
    // On first use this asks the upcoming shows API provider, created from clientProvider, for its
    // API.
    return upcomingShowsRepositoryProvider.get();
  }

  @Override
  public VideoGuestRepository videoGuestRepo() {
    return videoGuestRepositoryProvider.get();
  }

  @Override
  public VideoRepository videoRepo() {
    // If this runs before parseProfileRepo, this is where the clock and cache factory are first
    // created.
    return videoRepositoryProvider.get();
  }

  /**
   * Collects the two required inputs. The setters may be called in any order and repeated, and the
   * last value wins, but build fails unless both have been set.
   */
  public static final class Builder implements ParseDataComponent.Builder {
    public SnsParseApi parseApi;

    public String socialNetwork;

    @Override
    public ParseDataComponent.Builder parseApi(final SnsParseApi parseApi) {
      if (parseApi == null) {
        // Throwing null raises a NullPointerException at the bad call, before the value can reach
        // the component.
        throw null;
      }
      this.parseApi = parseApi;
      return this;
    }

    @Override
    public ParseDataComponent.Builder socialNetwork(final String socialNetwork) {
      if (socialNetwork == null) {
        throw null;
      }
      this.socialNetwork = socialNetwork;
      return this;
    }

    @Override
    public ParseDataComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the type when a setter was
      // never called; for example, calling build after only parseApi(...) fails on String.
      Preconditions.checkBuilderRequirement(parseApi, SnsParseApi.class);
      Preconditions.checkBuilderRequirement(socialNetwork, String.class);
      // Each build returns a new component, so repositories are shared only within one component,
      // not across builds.
      return new DaggerParseDataComponent(parseApi, socialNetwork);
    }
  }

  /**
   * Adapts SnsParseApi.announcementsApi to a Provider. The same shape repeats below for each API
   * object, with each wrapper calling a single SnsParseApi accessor.
   */
  public static class io_wondrous_sns_api_parse_SnsParseApi_announcementsApi
      implements Provider<ParseAnnouncementsApi> {
    public final SnsParseApi parseApi;

    public io_wondrous_sns_api_parse_SnsParseApi_announcementsApi(final SnsParseApi parseApi) {
      this.parseApi = parseApi;
    }

    @Override
    public ParseAnnouncementsApi get() {
      // Calls the accessor on every get with no caching; a null result becomes a
      // NullPointerException carrying this message.
      return Preconditions.checkNotNull(parseApi.announcementsApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class io_wondrous_sns_api_parse_SnsParseApi_bouncerApi
      implements Provider<ParseBouncerApi> {
    public final SnsParseApi parseApi;

    public io_wondrous_sns_api_parse_SnsParseApi_bouncerApi(final SnsParseApi parseApi) {
      this.parseApi = parseApi;
    }

    @Override
    public ParseBouncerApi get() {
      return Preconditions.checkNotNull(parseApi.bouncerApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class io_wondrous_sns_api_parse_SnsParseApi_chatApi
      implements Provider<ParseChatApi> {
    public final SnsParseApi parseApi;

    public io_wondrous_sns_api_parse_SnsParseApi_chatApi(final SnsParseApi parseApi) {
      this.parseApi = parseApi;
    }

    @Override
    public ParseChatApi get() {
      return Preconditions.checkNotNull(parseApi.chatApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class io_wondrous_sns_api_parse_SnsParseApi_followApi
      implements Provider<ParseFollowApi> {
    public final SnsParseApi parseApi;

    public io_wondrous_sns_api_parse_SnsParseApi_followApi(final SnsParseApi parseApi) {
      this.parseApi = parseApi;
    }

    @Override
    public ParseFollowApi get() {
      return Preconditions.checkNotNull(parseApi.followApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class io_wondrous_sns_api_parse_SnsParseApi_leaderboardApi
      implements Provider<ParseLeaderboardApi> {
    public final SnsParseApi parseApi;

    public io_wondrous_sns_api_parse_SnsParseApi_leaderboardApi(final SnsParseApi parseApi) {
      this.parseApi = parseApi;
    }

    @Override
    public ParseLeaderboardApi get() {
      return Preconditions.checkNotNull(parseApi.leaderboardApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class io_wondrous_sns_api_parse_SnsParseApi_profileApi
      implements Provider<ParseProfileApi> {
    public final SnsParseApi parseApi;

    public io_wondrous_sns_api_parse_SnsParseApi_profileApi(final SnsParseApi parseApi) {
      this.parseApi = parseApi;
    }

    @Override
    public ParseProfileApi get() {
      return Preconditions.checkNotNull(parseApi.profileApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class io_wondrous_sns_api_parse_SnsParseApi_videoGuestApi
      implements Provider<ParseVideoGuestApi> {
    public final SnsParseApi parseApi;

    public io_wondrous_sns_api_parse_SnsParseApi_videoGuestApi(final SnsParseApi parseApi) {
      this.parseApi = parseApi;
    }

    @Override
    public ParseVideoGuestApi get() {
      return Preconditions.checkNotNull(parseApi.videoGuestApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class io_wondrous_sns_api_parse_SnsParseApi_videoApi
      implements Provider<ParseVideoApi> {
    public final SnsParseApi parseApi;

    public io_wondrous_sns_api_parse_SnsParseApi_videoApi(final SnsParseApi parseApi) {
      this.parseApi = parseApi;
    }

    @Override
    public ParseVideoApi get() {
      return Preconditions.checkNotNull(parseApi.videoApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class io_wondrous_sns_api_parse_SnsParseApi_settingsApi
      implements Provider<ParseSettingsApi> {
    public final SnsParseApi parseApi;

    public io_wondrous_sns_api_parse_SnsParseApi_settingsApi(final SnsParseApi parseApi) {
      this.parseApi = parseApi;
    }

    @Override
    public ParseSettingsApi get() {
      return Preconditions.checkNotNull(parseApi.settingsApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class io_wondrous_sns_api_parse_SnsParseApi_broadcastApi
      implements Provider<ParseBroadcastApi> {
    public final SnsParseApi parseApi;

    public io_wondrous_sns_api_parse_SnsParseApi_broadcastApi(final SnsParseApi parseApi) {
      this.parseApi = parseApi;
    }

    @Override
    public ParseBroadcastApi get() {
      return Preconditions.checkNotNull(parseApi.broadcastApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Unlike the API wrappers, this one is consumed directly in three places: the converter factory,
   * the video repository factory and the upcoming shows API.
   */
  public static class io_wondrous_sns_api_parse_SnsParseApi_client
      implements Provider<ParseClient> {
    public final SnsParseApi parseApi;

    public io_wondrous_sns_api_parse_SnsParseApi_client(final SnsParseApi parseApi) {
      this.parseApi = parseApi;
    }

    @Override
    public ParseClient get() {
      // Because the converter provider is unscoped, each new ParseConverter triggers a fresh
      // SnsParseApi.client call.
      return Preconditions.checkNotNull(parseApi.client(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
