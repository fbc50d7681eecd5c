/*
 * Implements Dagger's MembersInjector contract for LocateMeView instances.
 */
package com.obbevio.view.location;

import dagger.MembersInjector;

public final class LocateMeView_MembersInjector implements MembersInjector<LocateMeView> {

    @Override
    public void injectMembers(LocateMeView instance) {
        throw null;
    }
}
