/*
 * A Dagger MembersInjector for BoostJoinDialogFragment. Its injectMembers sets no fields and
 * throws a NullPointerException.
 */
package com.obbevio.browse.boost.join.dialog;

import dagger.MembersInjector;

public final class BoostJoinDialogFragment_MembersInjector implements MembersInjector<BoostJoinDialogFragment> {
    @Override
    public void injectMembers(BoostJoinDialogFragment instance) {
        throw null;
    }
}
