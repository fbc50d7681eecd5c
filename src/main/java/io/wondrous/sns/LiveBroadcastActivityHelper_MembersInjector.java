/*
 * Implements Dagger's MembersInjector for LiveBroadcastActivityHelper by casting the given object
 * to that type.
 */
package io.wondrous.sns;

import dagger.MembersInjector;

public final class LiveBroadcastActivityHelper_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) instance;
        throw null;
    }
}
