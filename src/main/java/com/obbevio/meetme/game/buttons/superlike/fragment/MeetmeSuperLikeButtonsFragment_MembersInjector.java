/*
 * Implements Dagger's MembersInjector contract for the super-like buttons fragment.
 */
package com.obbevio.meetme.game.buttons.superlike.fragment;

import dagger.MembersInjector;

public final class MeetmeSuperLikeButtonsFragment_MembersInjector implements MembersInjector<MeetmeSuperLikeButtonsFragment> {
    @Override
    public void injectMembers(MeetmeSuperLikeButtonsFragment instance) {
        throw null;
    }
}
