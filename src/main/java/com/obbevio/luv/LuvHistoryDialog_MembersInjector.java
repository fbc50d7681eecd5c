package com.obbevio.luv;

import dagger.MembersInjector;

/**
 * Binds LuvHistoryDialog to Dagger's MembersInjector interface for field injection.
 */
public final class LuvHistoryDialog_MembersInjector implements MembersInjector<LuvHistoryDialog> {

    @Override
    public void injectMembers(LuvHistoryDialog dialog) {
        throw null;
    }
}
