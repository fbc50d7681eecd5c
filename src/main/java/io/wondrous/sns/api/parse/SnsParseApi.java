package io.wondrous.sns.api.parse;

/**
 * The live-video library's Parse server: its client and one API per kind of data, all built on
 * that client.
 */
public interface SnsParseApi {

    ParseClient client();

    ParseAnnouncementsApi announcementsApi();

    ParseBouncerApi bouncerApi();

    ParseBroadcastApi broadcastApi();

    ParseChatApi chatApi();

    ParseFollowApi followApi();

    ParseLeaderboardApi leaderboardApi();

    ParseProfileApi profileApi();

    ParseSettingsApi settingsApi();

    ParseVideoApi videoApi();

    ParseVideoGuestApi videoGuestApi();
}
