/*
 * Dagger members injector for IncomingVideoCallDialogFragment; Dagger calls injectMembers to set
 * the dialog's injected members.
 */
package io.wondrous.sns.videocalling.incoming;

import dagger.MembersInjector;

public final class IncomingVideoCallDialogFragment_MembersInjector implements MembersInjector<IncomingVideoCallDialogFragment> {
    @Override // dagger.MembersInjector
    public void injectMembers(IncomingVideoCallDialogFragment incomingVideoCallDialogFragment) {
        throw null;
    }
}
