/*
 * An Rx consumer that reports the outcome of a follow or unfollow call back to
 * LiveFeedViewModelImpl, together with the Pair captured when the consumer was made.
 */
package io.wondrous.sns.feed2;

import android.util.Pair;

import io.wondrous.sns.data.rx.Result;

public final class LiveFeedPairConsumer implements io.reactivex.functions.Consumer {

    public final int kind;
    public final LiveFeedViewModelImpl owner;
    /**
     * Captured at construction and passed unchanged with every result, so the handler knows which
     * pair the outcome belongs to.
     */
    public final Pair pair;

    public LiveFeedPairConsumer(LiveFeedViewModelImpl owner, Pair pair, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.pair = pair;
    }

    @Override
    public final void accept(Object arg) {
        // Kind 0 expects a Boolean unfollow outcome, and any other kind a Result from a follow
        // call; the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                LiveFeedViewModelImpl.onUnfollowResult(owner, pair, (Boolean) arg);
                return;
            default:
                LiveFeedViewModelImpl.onFollowResult(owner, pair, (Result) arg);
                return;
        }
    }
}
