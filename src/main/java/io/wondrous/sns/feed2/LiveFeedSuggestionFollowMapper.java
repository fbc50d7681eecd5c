package io.wondrous.sns.feed2;

import android.util.Pair;

import io.wondrous.sns.data.rx.Result;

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
                // Kind 0 reports the inverse of the received Boolean, and a null value throws on
                // unboxing. Pair.first must be a String.
                Boolean following = (Boolean) arg;
                return new LiveFeedSuggestionFollowEvent((String) pair.first, !following);
            default:
                // Any other kind reports whether the follow Result succeeded.
                Result result = (Result) arg;
                return new LiveFeedSuggestionFollowEvent((String) pair.first, result.isSuccess());
        }
    }
}
