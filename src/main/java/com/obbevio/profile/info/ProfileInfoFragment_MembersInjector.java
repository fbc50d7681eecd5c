/*
 * Implements Dagger's MembersInjector contract for ProfileInfoFragment instances.
 */
package com.obbevio.profile.info;

import dagger.MembersInjector;

public final class ProfileInfoFragment_MembersInjector implements MembersInjector<ProfileInfoFragment> {
    @Override
    public void injectMembers(ProfileInfoFragment instance) {
        throw null;
    }
}
