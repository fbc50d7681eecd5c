package io.wondrous.sns.feed2;

import android.util.Pair;

public final class LiveFeedSuggestionFollowMapper implements io.reactivex.functions.Function {

    public final int kind;
    public final Pair pair;

    public LiveFeedSuggestionFollowMapper(Pair pair, int kind) {
        this.kind = kind;
        this.pair = pair;
    }

    @Override
    public final Object apply(Object arg) {
        switch (kind) {
            case 0:
                // Kind 0 maps the unfollow outcome to an unfollow event.
                return new LiveFeedSuggestionFollowEvent(pair, LiveFeedSuggestionFollowEvent.EVENT_UNFOLLOW);
            default:
                // Any other kind maps the follow Result to a follow event.
                return new LiveFeedSuggestionFollowEvent(pair, LiveFeedSuggestionFollowEvent.EVENT_FOLLOW);
        }
    }
}
