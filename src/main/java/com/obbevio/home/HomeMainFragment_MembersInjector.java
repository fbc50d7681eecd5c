/*
 * Declares a Dagger MembersInjector for HomeMainFragment with a single injectMembers method.
 */
package com.obbevio.home;

import dagger.MembersInjector;

public final class HomeMainFragment_MembersInjector implements MembersInjector<HomeMainFragment> {

    @Override
    public void injectMembers(HomeMainFragment instance) {
        throw null;
    }
}
