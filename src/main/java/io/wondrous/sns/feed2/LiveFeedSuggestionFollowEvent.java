package io.wondrous.sns.feed2;

import android.util.Pair;

/**
 * A follow ({@link #EVENT_FOLLOW}) or unfollow ({@link #EVENT_UNFOLLOW}) request made on a
 * suggested broadcaster; {@link #suggestion} holds the user id and the source it was followed from.
 */
public final class LiveFeedSuggestionFollowEvent {

    public static final int EVENT_FOLLOW = 0;

    public static final int EVENT_UNFOLLOW = 1;

    public final Pair<String, String> suggestion;

    public final int event;

    public LiveFeedSuggestionFollowEvent(Pair<String, String> suggestion, int event) {
        this.suggestion = suggestion;
        this.event = event;
    }
}
