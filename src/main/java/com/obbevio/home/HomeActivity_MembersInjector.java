/*
 * Declares the Dagger MembersInjector type that targets HomeActivity instances.
 */
package com.obbevio.home;

import dagger.MembersInjector;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
    @Override
    public void injectMembers(HomeActivity instance) {
        throw new NullPointerException();
    }
}
