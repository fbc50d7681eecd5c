/*
 * Dagger MembersInjector for UserLayoutDelegate; injectMembers sets no field and always throws
 * NullPointerException.
 */
package com.obbevio.view.user;

import dagger.MembersInjector;

public final class UserLayoutDelegate_MembersInjector implements MembersInjector<UserLayoutDelegate> {

    @Override
    public void injectMembers(UserLayoutDelegate instance) {
        throw null;
    }
}
