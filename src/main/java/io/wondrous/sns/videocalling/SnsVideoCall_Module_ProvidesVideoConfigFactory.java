/*
 * Dagger Factory declared without a type argument, so its get() returns a plain Object.
 */
package io.wondrous.sns.videocalling;

import dagger.internal.Factory;

public final class SnsVideoCall_Module_ProvidesVideoConfigFactory implements Factory {
    @Override // javax.inject.Provider
    public Object get() {
        throw null;
    }
}
