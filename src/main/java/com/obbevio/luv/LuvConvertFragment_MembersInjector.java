/*
 * Binds LuvConvertFragment to Dagger's MembersInjector interface, through which Dagger injects a
 * fragment's fields.
 */
package com.obbevio.luv;

import dagger.MembersInjector;

public final class LuvConvertFragment_MembersInjector implements MembersInjector<LuvConvertFragment> {

    @Override
    public void injectMembers(LuvConvertFragment fragment) {
        throw null;
    }
}
