/*
 * Dagger members injector for the fragment; injectMembers sets no field and throws a
 * NullPointerException on every call, since it throws null.
 */
package com.obbevio.live.profile.secondary;

import dagger.MembersInjector;

public final class SecondaryStreamsFragment_MembersInjector implements MembersInjector<SecondaryStreamsFragment> {

    @Override
    public void injectMembers(SecondaryStreamsFragment instance) {
        throw null;
    }
}
