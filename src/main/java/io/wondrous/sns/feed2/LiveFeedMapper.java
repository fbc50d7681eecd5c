/*
 * An Rx mapping function over LiveFeedViewModelImpl, chosen by kind. Kind 0 maps each
 * LiveFeedState to the owner's join delay, and any other kind turns a Pair into a follow request.
 */
package io.wondrous.sns.feed2;

import android.util.Pair;

public final class LiveFeedMapper implements io.reactivex.functions.Function {

    public final int kind;
    public final LiveFeedViewModelImpl owner;

    public LiveFeedMapper(LiveFeedViewModelImpl owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object arg) {
        switch (kind) {
            case 0:
                LiveFeedState state = (LiveFeedState) arg;
                // The result comes from the owner alone, so every emission maps to the owner's
                // current join delay.
                return LiveFeedViewModelImpl.getJoinDelay(owner);
            default:
                return LiveFeedViewModelImpl.buildFollowRequest(owner, (Pair) arg);
        }
    }
}
