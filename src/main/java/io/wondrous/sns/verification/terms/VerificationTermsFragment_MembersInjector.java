/*
 * Dagger members injector for VerificationTermsFragment; Dagger calls injectMembers to set the
 * terms fragment's injected members.
 */
package io.wondrous.sns.verification.terms;

import dagger.MembersInjector;

public final class VerificationTermsFragment_MembersInjector implements MembersInjector<VerificationTermsFragment> {
    @Override // dagger.MembersInjector
    public void injectMembers(VerificationTermsFragment verificationTermsFragment) {
        throw null;
    }
}
