/*
 * Dagger members injector for FriendsFragment that casts the given instance to that type.
 */
package com.obbevio.friends.fragments;

import dagger.MembersInjector;

public final class FriendsFragment_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        FriendsFragment injectedFriendsFragment = (FriendsFragment) instance;
        throw null;
    }
}
