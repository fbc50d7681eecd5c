/*
 * Dagger members injector for LiveTabFragment; injectMembers first casts the untyped argument to
 * LiveTabFragment, so an argument of any other type fails at that cast.
 */
package io.wondrous.sns.ui.livetab;

import dagger.MembersInjector;

public final class LiveTabFragment_MembersInjector implements MembersInjector {

    @Override
    public void injectMembers(Object o) {
        LiveTabFragment fragment = (LiveTabFragment) o;
        throw null;
    }
}
