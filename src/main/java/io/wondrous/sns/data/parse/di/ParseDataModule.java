/*
 * Builds the Parse-backed repositories for the dependency graph, one provider method per
 * repository interface, each marked @Singleton so the graph reuses the first instance it makes.
 * Most repositories take the shared ParseConverter and their own Parse API. One SnsClock feeds one
 * TimedCache.Factory, which the profile and video repositories both receive. One
 * BroadcastMetricsStorage is passed to both the broadcast and video repositories.
 */
package io.wondrous.sns.data.parse.di;

import com.meetme.util.time.SnsClock;

import dagger.Module;
import dagger.Provides;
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
import io.wondrous.sns.api.parse.ParseVideoApi;
import io.wondrous.sns.api.parse.ParseVideoGuestApi;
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
import io.wondrous.sns.data.model.broadcast.meta.BroadcastMetricsStorage;
import io.wondrous.sns.data.parse.ParseAnnouncementsRepository;
import io.wondrous.sns.data.parse.ParseBouncerRepository;
import io.wondrous.sns.data.parse.ParseBroadcastRepository;
import io.wondrous.sns.data.parse.ParseChatRepository;
import io.wondrous.sns.data.parse.ParseFollowRepository;
import io.wondrous.sns.data.parse.ParseLeaderboardRepository;
import io.wondrous.sns.data.parse.ParseProfileRepository;
import io.wondrous.sns.data.parse.ParseSettingsRepository;
import io.wondrous.sns.data.parse.ParseUpcomingShowsRepository;
import io.wondrous.sns.data.parse.ParseVideoGuestRepository;
import io.wondrous.sns.data.parse.ParseVideoRepository;
import io.wondrous.sns.data.parse.converters.ParseConverter;
import io.wondrous.sns.repo.TimedCache;

import javax.inject.Singleton;

/**
 * Supplies the Parse data layer: its repositories, each over its Parse API and the converter, and
 * their shared helpers (the clock and the caches timed by it).
 */
@Module
public abstract class ParseDataModule {

    /**
     * One clock for the graph, so the cache factory below, and every cache it creates, reads the
     * same time source.
     */
    @Singleton
    @Provides
    public static SnsClock providesSnsClock() {
        return new SnsClock();
    }

    /**
     * Wraps the singleton clock; the profile and video repositories receive this single factory
     * instance.
     */
    @Singleton
    @Provides
    public static TimedCache.Factory providesCacheFactory(SnsClock clock) {
        return new TimedCache.Factory(clock);
    }

    /**
     * The method name speaks of events but it provides the announcements repository; Dagger
     * selects providers by return type, so the name has no effect on callers.
     */
    @Singleton
    @Provides
    public static AnnouncementsRepository providesEventsRepository(ParseConverter converter, ParseAnnouncementsApi api) {
        return new ParseAnnouncementsRepository(converter, api);
    }

    @Singleton
    @Provides
    public static BouncerRepository providesBouncerRepository(ParseConverter converter, ParseBouncerApi api) {
        return new ParseBouncerRepository(converter, api);
    }

    /**
     * Besides the converter and API, it gets the metrics storage, the same binding the video
     * repository receives.
     */
    @Singleton
    @Provides
    public static BroadcastRepository providesBroadcastRepository(ParseConverter converter, ParseBroadcastApi api,
            BroadcastMetricsStorage metricsStorage) {
        return new ParseBroadcastRepository(converter, api, metricsStorage);
    }

    @Singleton
    @Provides
    public static ChatRepository providesChatRepository(ParseConverter converter, ParseChatApi api) {
        return new ParseChatRepository(converter, api);
    }

    @Singleton
    @Provides
    public static FollowRepository providesFollowRepository(ParseConverter converter, ParseFollowApi api) {
        return new ParseFollowRepository(converter, api);
    }

    @Singleton
    @Provides
    public static LeaderboardRepository providesLeaderboardRepository(ParseConverter converter,
            ParseLeaderboardApi api) {
        return new ParseLeaderboardRepository(converter, api);
    }

    /**
     * Gets the shared cache factory too, making this one of the two repositories here whose caches
     * time out against the single clock.
     */
    @Singleton
    @Provides
    public static ProfileRepository providesProfileRepository(ParseConverter converter, ParseProfileApi api,
            TimedCache.Factory cacheFactory) {
        return new ParseProfileRepository(converter, api, cacheFactory);
    }

    /**
     * The only repository in this module built without the converter; it is given just its API.
     */
    @Singleton
    @Provides
    public static SettingsRepository providesSettingsRepository(ParseSettingsApi api) {
        return new ParseSettingsRepository(api);
    }

    @Singleton
    @Provides
    public static UpcomingShowsRepository providesUpcomingShowsRepository(ParseConverter converter,
            ParseUpcomingShowsApi api) {
        return new ParseUpcomingShowsRepository(converter, api);
    }

    @Singleton
    @Provides
    public static VideoGuestRepository providesVideoGuestRepository(ParseConverter converter, ParseVideoGuestApi api) {
        return new ParseVideoGuestRepository(converter, api);
    }

    /**
     * Has the most inputs: besides converter and API, it gets the social network string, the
     * shared cache factory, the metrics storage and the ParseClient itself, the same client type
     * the converter also holds.
     */
    @Singleton
    @Provides
    public static VideoRepository providesVideoRepository(ParseConverter converter, ParseVideoApi api,
            String socialNetwork, TimedCache.Factory cacheFactory, BroadcastMetricsStorage metricsStorage,
            ParseClient client) {
        // Arguments go in the constructor's own order; the String here is the social network name.
        return new ParseVideoRepository(converter, api, socialNetwork, cacheFactory, metricsStorage, client);
    }
}
