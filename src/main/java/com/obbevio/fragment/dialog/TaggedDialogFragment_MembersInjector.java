/*
 * Dagger MembersInjector for TaggedDialogFragment; injectMembers sets no field and throws a
 * NullPointerException on every call, since throw null throws one.
 */
package com.obbevio.fragment.dialog;

import dagger.MembersInjector;

public final class TaggedDialogFragment_MembersInjector implements MembersInjector<TaggedDialogFragment> {

    //--------------------------------------------------------------------------
    //region Dependency Injection
    //--------------------------------------------------------------------------

    @Override
    public void injectMembers(TaggedDialogFragment instance) {
        throw null;
    }

    //endregion
}
