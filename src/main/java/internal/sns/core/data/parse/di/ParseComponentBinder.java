/*
 * Copies nine repositories out of a Parse data component into the matching slots of a data
 * component builder in one chained call, and returns what the last setter in that chain returns.
 */
package internal.sns.core.data.parse.di;

import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.parse.di.ParseDataComponent;

/**
 * Hands the repositories the Parse data layer serves to a data component builder.
 */
public final class ParseComponentBinder {

    private ParseComponentBinder() {
    }

    /**
     * Profile takes the Parse component's parseProfileRepo rather than a plain profile repository.
     */
    public static SnsDataComponent.Builder bind(SnsDataComponent.Builder builder, ParseDataComponent parse) {
        return builder
                .bouncer(parse.bouncerRepo())
                .broadcast(parse.broadcastRepo())
                .chat(parse.chatRepo())
                .follow(parse.followRepo())
                .leaderboard(parse.leaderboardRepo())
                .profile(parse.parseProfileRepo())
                .settings(parse.settingsRepo())
                .videoGuest(parse.videoGuestRepo())
                .video(parse.videoRepo());
    }
}
