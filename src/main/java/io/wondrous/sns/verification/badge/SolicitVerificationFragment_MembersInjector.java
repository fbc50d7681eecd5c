/*
 * Dagger members injector for SolicitVerificationFragment; injectMembers is the hook Dagger calls
 * to fill the fragment's injected members.
 */
package io.wondrous.sns.verification.badge;

import dagger.MembersInjector;

public final class SolicitVerificationFragment_MembersInjector implements MembersInjector<SolicitVerificationFragment> {
    @Override // dagger.MembersInjector
    public void injectMembers(SolicitVerificationFragment solicitVerificationFragment) {
        throw null;
    }
}
