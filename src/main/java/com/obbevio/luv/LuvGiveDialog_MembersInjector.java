/*
 * Binds LuvGiveDialog to Dagger's MembersInjector interface for field injection.
 */
package com.obbevio.luv;

import dagger.MembersInjector;

public final class LuvGiveDialog_MembersInjector implements MembersInjector<LuvGiveDialog> {

    @Override
    public void injectMembers(LuvGiveDialog dialog) {
        throw null;
    }
}
