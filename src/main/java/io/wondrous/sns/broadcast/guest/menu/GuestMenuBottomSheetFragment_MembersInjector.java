package io.wondrous.sns.broadcast.guest.menu;

import dagger.MembersInjector;

/**
 * Injects GuestMenuBottomSheetFragment; the object passed in must be that fragment type.
 */
public final class GuestMenuBottomSheetFragment_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object obj) {
        GuestMenuBottomSheetFragment fragment = (GuestMenuBottomSheetFragment) obj;
        throw null;
    }
}
