/*
 * An Rx consumer that routes each emitted value to LiveFeedViewModelImpl: kind 0 applies a
 * LiveConfig, and any other kind tracks impressions for a LiveFeedState.
 */
package io.wondrous.sns.feed2;

import io.wondrous.sns.data.config.LiveConfig;

public final class LiveFeedConfigConsumer implements io.reactivex.functions.Consumer {

    /**
     * Fixed at construction; the upstream stream must emit the type this kind casts to, or accept
     * throws ClassCastException.
     */
    public final int kind;
    public final LiveFeedViewModelImpl owner;

    public LiveFeedConfigConsumer(LiveFeedViewModelImpl owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0:
                LiveFeedViewModelImpl.applyLiveConfig(owner, (LiveConfig) arg);
                return;
            default:
                LiveFeedViewModelImpl.trackImpressions(owner, (LiveFeedState) arg);
                return;
        }
    }
}
