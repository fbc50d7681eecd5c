/*
 * Members injector for MeetmeBundlePackDialogFragment. It casts its argument and then executes
 * throw null, which raises a NullPointerException, so no member is ever set.
 */
package com.obbevio.meetme.game.buttons.superlike.dialog;

import dagger.MembersInjector;

public final class MeetmeBundlePackDialogFragment_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object o) {
        MeetmeBundlePackDialogFragment meetmeBundlePackDialogFragment = (MeetmeBundlePackDialogFragment) o;
        throw null;
    }
}
