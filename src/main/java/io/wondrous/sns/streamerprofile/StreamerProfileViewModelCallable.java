/*
 * Defers a streamer profile view model lookup until call(): kind 0 returns the subscription
 * placement enabled supplier's result and any other kind the subscriber settings supplier's
 * result.
 */
package io.wondrous.sns.streamerprofile;

import java.util.concurrent.Callable;

public final class StreamerProfileViewModelCallable implements Callable {
    public final int kind;
    public final StreamerProfileViewModel model;

    public StreamerProfileViewModelCallable(StreamerProfileViewModel streamerProfileViewModel, int i) {
        this.kind = i;
        this.model = streamerProfileViewModel;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return StreamerProfileViewModel.streamerSubscriptionPlacementEnabledSupplier(this.model);
            default:
                return StreamerProfileViewModel.subscriberSettingsSupplier(this.model);
        }
    }
}
