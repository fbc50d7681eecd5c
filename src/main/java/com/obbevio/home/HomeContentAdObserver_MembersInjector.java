/*
 * Declares the Dagger MembersInjector type that targets HomeContentAdObserver instances.
 */
package com.obbevio.home;

import dagger.MembersInjector;

public final class HomeContentAdObserver_MembersInjector implements MembersInjector<HomeContentAdObserver> {
    @Override
    public void injectMembers(HomeContentAdObserver instance) {
        throw new NullPointerException();
    }
}
