/*
 * Declares the repositories the Parse data layer hands out, one accessor for each repository
 * interface. A component is made through Builder, which takes the Parse API and the social network
 * name before build() returns the component.
 */
package io.wondrous.sns.data.parse.di;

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

/**
 * The repositories that the live-video library reads from the Parse server.
 */
public interface ParseDataComponent {

    AnnouncementsRepository announcementsRepo();

    BouncerRepository bouncerRepo();

    BroadcastRepository broadcastRepo();

    ChatRepository chatRepo();

    FollowRepository followRepo();

    LeaderboardRepository leaderboardRepo();

    /**
     * Unlike its siblings, this accessor's name carries a parse prefix; callers reach the
     * ProfileRepository only under this name.
     */
    ProfileRepository parseProfileRepo();

    SettingsRepository settingsRepo();

    UpcomingShowsRepository upcomingShowsRepo();

    VideoGuestRepository videoGuestRepo();

    VideoRepository videoRepo();

    /**
     * The String passed to socialNetwork is the only String this builder takes, and the video
     * repository provider in ParseDataModule asks for a String.
     */
    interface Builder {

        Builder parseApi(SnsParseApi parseApi);

        Builder socialNetwork(String socialNetwork);

        ParseDataComponent build();
    }
}
