package io.wondrous.sns.videocalling.incoming;

import sns.dagger.MembersInjector;

/**
 * Fills the injectable members of an existing IncomingVideoCallDialogFragment instance rather than
 * constructing one.
 */
public final class IncomingVideoCallDialogFragment_MembersInjector implements MembersInjector<IncomingVideoCallDialogFragment> {
    @Override // sns.dagger.MembersInjector
    public void injectMembers(IncomingVideoCallDialogFragment incomingVideoCallDialogFragment) {
        throw null;
    }
}
