/*
 * Dagger MembersInjector for SignupOptionsDialog; injectMembers sets no field and throws a
 * NullPointerException on every call, because throw null throws one.
 */
package com.obbevio.fragment.dialog;

import dagger.MembersInjector;

public final class SignupOptionsDialog_MembersInjector implements MembersInjector<SignupOptionsDialog> {

    //--------------------------------------------------------------------------
    //region Dependency Injection
    //--------------------------------------------------------------------------

    @Override
    public void injectMembers(SignupOptionsDialog instance) {
        throw null;
    }

    //endregion
}
