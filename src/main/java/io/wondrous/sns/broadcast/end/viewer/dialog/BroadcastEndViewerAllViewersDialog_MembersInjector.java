/*
 * Dagger members injector for the all-viewers dialog; injectMembers casts the given object to that
 * dialog type.
 */
package io.wondrous.sns.broadcast.end.viewer.dialog;

import dagger.MembersInjector;

public final class BroadcastEndViewerAllViewersDialog_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object obj) {
        BroadcastEndViewerAllViewersDialog dialog = (BroadcastEndViewerAllViewersDialog) obj;
        throw null;
    }
}
