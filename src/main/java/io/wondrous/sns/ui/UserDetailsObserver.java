/*
 * Receives a single user-details lookup and, on success, opens that user's mini profile through
 * the broadcast fans fragment. Errors cause no change on screen.
 */
package io.wondrous.sns.ui;

import io.wondrous.sns.data.model.SnsUserDetails;

public final class UserDetailsObserver extends io.reactivex.observers.DisposableSingleObserver {
    public final BroadcastFansFragment owner;

    public UserDetailsObserver(BroadcastFansFragment broadcastFansFragment) {
        super();
        this.owner = broadcastFansFragment;
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is cast to SnsUserDetails before it is passed to the fragment.
        this.owner.openMiniProfile((SnsUserDetails) obj);
    }
}
