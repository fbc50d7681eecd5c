/*
 * Implements Dagger's MembersInjector contract for ProfileFragment instances.
 */
package com.obbevio.profile.info;

import dagger.MembersInjector;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
    @Override
    public void injectMembers(ProfileFragment instance) {
        throw null;
    }
}
