/*
 * Binds LuvProfileFragment to Dagger's MembersInjector interface for field injection.
 */
package com.obbevio.luv;

import dagger.MembersInjector;

public final class LuvProfileFragment_MembersInjector implements MembersInjector<LuvProfileFragment> {

    @Override
    public void injectMembers(LuvProfileFragment fragment) {
        throw null;
    }
}
