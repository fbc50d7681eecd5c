/*
 * Dagger MembersInjector for ChatMessagesFragment; it casts the given object to that fragment
 * type.
 */
package io.wondrous.sns.ui;

import dagger.MembersInjector;

public final class ChatMessagesFragment_MembersInjector
        implements MembersInjector {

    @Override
    public void injectMembers(Object obj) {
        ChatMessagesFragment instance = (ChatMessagesFragment) obj;
        throw null;
    }

}
