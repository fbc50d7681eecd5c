/*
 * Dagger members-injector class tied to FriendRequestService through Dagger's generic
 * MembersInjector interface.
 */
package com.obbevio.service;

import dagger.MembersInjector;

public final class FriendRequestService_MembersInjector implements MembersInjector<FriendRequestService> {
    @Override
    public void injectMembers(FriendRequestService instance) {
        throw null;
    }
}
