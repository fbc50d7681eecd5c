/*
 * Declares the Dagger MembersInjector for BroadcastEndStreamerFragment, the type Dagger calls to
 * assign a fragment's @Inject fields.
 */
package io.wondrous.sns.broadcast.end.streamer;

import dagger.MembersInjector;

public final class BroadcastEndStreamerFragment_MembersInjector implements MembersInjector<BroadcastEndStreamerFragment> {

    @Override
    public void injectMembers(BroadcastEndStreamerFragment instance) {
        // Always throws a NullPointerException
        throw null;
    }
}
