/*
 * Implements Dagger's MembersInjector contract for AnimatingGiftMessagesView through its one
 * injectMembers method.
 */
package io.wondrous.sns.chat.ui.views;

import dagger.MembersInjector;

public final class AnimatingGiftMessagesView_MembersInjector implements MembersInjector<AnimatingGiftMessagesView> {
    @Override
    public void injectMembers(AnimatingGiftMessagesView animatingGiftMessagesView) {
        throw null;
    }
}
