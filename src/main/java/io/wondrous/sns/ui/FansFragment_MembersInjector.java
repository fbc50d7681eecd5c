/*
 * Dagger MembersInjector for FansFragment; it casts the given object to that type.
 */
package io.wondrous.sns.ui;

import dagger.MembersInjector;

public final class FansFragment_MembersInjector implements MembersInjector {

    @Override
    public void injectMembers(Object obj) {
        FansFragment instance = (FansFragment) obj;
        throw null;
    }

}
