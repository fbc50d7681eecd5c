/*
 * Dagger MembersInjector whose injectMembers casts its argument to ChatInputFragment and then
 * throws a NullPointerException.
 */
package io.wondrous.sns.chat.input;

import dagger.MembersInjector;

public final class ChatInputFragment_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        ChatInputFragment chatInputFragment = (ChatInputFragment) instance;
        throw null;
    }
}
