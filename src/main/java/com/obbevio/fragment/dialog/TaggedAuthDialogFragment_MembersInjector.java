/*
 * Dagger MembersInjector for TaggedAuthDialogFragment; injectMembers never sets contractFacade or
 * any other field, because throw null throws a NullPointerException on every call.
 */
package com.obbevio.fragment.dialog;

import dagger.MembersInjector;

public final class TaggedAuthDialogFragment_MembersInjector implements MembersInjector<TaggedAuthDialogFragment> {

    //--------------------------------------------------------------------------
    //region Dependency Injection
    //--------------------------------------------------------------------------

    @Override
    public void injectMembers(TaggedAuthDialogFragment instance) {
        throw null;
    }

    //endregion
}
