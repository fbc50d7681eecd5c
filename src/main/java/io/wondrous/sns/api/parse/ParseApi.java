/*
 * Gathers the Parse server's function groups behind one object. The constructor builds ten group
 * APIs, each handed the same ParseClient, and every accessor returns its stored instance. Because
 * all groups share that one client, they also share its HTTP client and cached session token, so
 * calling logout on client() affects every group at once.
 */
package io.wondrous.sns.api.parse;

/**
 * The Parse server's APIs, one of each, all calling through the one client.
 */
public class ParseApi implements SnsParseApi {

    private final ParseClient client;
    private final ParseAnnouncementsApi announcementsApi;
    private final ParseBouncerApi bouncerApi;
    private final ParseBroadcastApi broadcastApi;
    private final ParseChatApi chatApi;
    private final ParseFollowApi followApi;
    private final ParseLeaderboardApi leaderboardApi;
    private final ParseProfileApi profileApi;
    private final ParseSettingsApi settingsApi;
    private final ParseVideoApi videoApi;
    private final ParseVideoGuestApi videoGuestApi;

    /**
     * Every group is created eagerly and exactly once here, so repeated accessor calls return the
     * same object for this ParseApi's lifetime.
     */
    public ParseApi(ParseClient client) {
        this.client = client;
        announcementsApi = new ParseAnnouncementsApi(client);
        bouncerApi = new ParseBouncerApi(client);
        broadcastApi = new ParseBroadcastApi(client);
        chatApi = new ParseChatApi(client);
        followApi = new ParseFollowApi(client);
        leaderboardApi = new ParseLeaderboardApi(client);
        profileApi = new ParseProfileApi(client);
        settingsApi = new ParseSettingsApi(client);
        videoApi = new ParseVideoApi(client);
        videoGuestApi = new ParseVideoGuestApi(client);
    }

    @Override
    public ParseClient client() {
        return client;
    }

    @Override
    public ParseAnnouncementsApi announcementsApi() {
        return announcementsApi;
    }

    @Override
    public ParseBouncerApi bouncerApi() {
        return bouncerApi;
    }

    @Override
    public ParseBroadcastApi broadcastApi() {
        return broadcastApi;
    }

    @Override
    public ParseChatApi chatApi() {
        return chatApi;
    }

    @Override
    public ParseFollowApi followApi() {
        return followApi;
    }

    @Override
    public ParseLeaderboardApi leaderboardApi() {
        return leaderboardApi;
    }

    @Override
    public ParseProfileApi profileApi() {
        return profileApi;
    }

    @Override
    public ParseSettingsApi settingsApi() {
        return settingsApi;
    }

    @Override
    public ParseVideoApi videoApi() {
        return videoApi;
    }

    @Override
    public ParseVideoGuestApi videoGuestApi() {
        return videoGuestApi;
    }
}
