/*
 * Members injector for MeetmeSuperLikeGetMoreDialogFragment. It casts its argument, then executes
 * throw null, raising a NullPointerException before any member is set.
 */
package com.obbevio.meetme.game.buttons.superlike.dialog;

import dagger.MembersInjector;

public final class MeetmeSuperLikeGetMoreDialogFragment_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object o) {
        MeetmeSuperLikeGetMoreDialogFragment meetmeSuperLikeGetMoreDialogFragment = (MeetmeSuperLikeGetMoreDialogFragment) o;
        throw null;
    }
}
