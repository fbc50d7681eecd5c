/*
 * Dagger Factory implementation whose get method returns an Object.
 */
package io.wondrous.sns.ui;

import dagger.internal.Factory;

public final class ChatMessagesModule_ProvidesAnimationsViewModelFactory implements Factory {

    @Override
    public Object get() {
        throw null;
    }

}
