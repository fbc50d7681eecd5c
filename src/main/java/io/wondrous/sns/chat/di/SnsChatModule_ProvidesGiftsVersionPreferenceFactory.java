/*
 * Dagger Factory whose get() throws a NullPointerException on every call.
 */
package io.wondrous.sns.chat.di;

import dagger.internal.Factory;

public final class SnsChatModule_ProvidesGiftsVersionPreferenceFactory implements Factory {
    @Override
    public Object get() {
        throw null;
    }
}
