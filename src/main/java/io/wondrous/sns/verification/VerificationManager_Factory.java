/*
 * Acts as the Dagger Factory for VerificationManager, which callers reach through the Provider
 * get() method.
 */
package io.wondrous.sns.verification;

import dagger.internal.Factory;

public final class VerificationManager_Factory implements Factory<VerificationManager> {
    @Override // javax.inject.Provider
    public VerificationManager get() {
        throw null;
    }
}
