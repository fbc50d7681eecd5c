/*
 * Dagger Factory declared without a type argument, so its get() returns Object.
 */
package io.wondrous.sns.videocalling.incoming;

import dagger.internal.Factory;

public final class IncomingVideoCall_Module_ProvidesViewModelFactory implements Factory {
    @Override // javax.inject.Provider
    public Object get() {
        throw null;
    }
}
