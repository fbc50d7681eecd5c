/*
 * Members injector for MeetmeSuperLikeInstantMessageDialog. It casts its argument, then executes
 * throw null, raising a NullPointerException before any member is set.
 */
package com.obbevio.meetme.game.buttons.superlike.dialog;

import dagger.MembersInjector;

public final class MeetmeSuperLikeInstantMessageDialog_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object o) {
        MeetmeSuperLikeInstantMessageDialog meetmeSuperLikeInstantMessageDialog = (MeetmeSuperLikeInstantMessageDialog) o;
        throw null;
    }
}
