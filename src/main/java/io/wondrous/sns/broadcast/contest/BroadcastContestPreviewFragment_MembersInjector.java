/*
 * Declares the Dagger MembersInjector for BroadcastContestPreviewFragment, the type Dagger calls
 * to assign a fragment's injected fields.
 */
package io.wondrous.sns.broadcast.contest;

import dagger.MembersInjector;

public final class BroadcastContestPreviewFragment_MembersInjector implements MembersInjector<BroadcastContestPreviewFragment> {
    @Override
    public void injectMembers(BroadcastContestPreviewFragment instance) {
        // Always throws a NullPointerException
        throw null;
    }
}
