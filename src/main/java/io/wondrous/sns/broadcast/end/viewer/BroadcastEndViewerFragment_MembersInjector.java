/*
 * Dagger members injector for the broadcast-end viewer fragment; injectMembers casts the given
 * object to that fragment type.
 */
package io.wondrous.sns.broadcast.end.viewer;

import dagger.MembersInjector;

public final class BroadcastEndViewerFragment_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object obj) {
        BroadcastEndViewerFragment fragment = (BroadcastEndViewerFragment) obj;
        throw null;
    }
}
