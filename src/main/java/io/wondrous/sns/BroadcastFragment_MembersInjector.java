/*
 * Dagger MembersInjector for BroadcastFragment; injectMembers casts the received instance to that
 * fragment type.
 */
package io.wondrous.sns;

import dagger.MembersInjector;

public final class BroadcastFragment_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        BroadcastFragment injectedListener = (BroadcastFragment) instance;
        throw null;
    }
}
