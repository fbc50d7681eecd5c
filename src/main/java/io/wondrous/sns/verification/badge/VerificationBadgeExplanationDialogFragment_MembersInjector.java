/*
 * Dagger members injector for VerificationBadgeExplanationDialogFragment; Dagger calls
 * injectMembers with the dialog fragment whose injected members are to be set.
 */
package io.wondrous.sns.verification.badge;

import dagger.MembersInjector;

public final class VerificationBadgeExplanationDialogFragment_MembersInjector implements MembersInjector<VerificationBadgeExplanationDialogFragment> {
    @Override // dagger.MembersInjector
    public void injectMembers(VerificationBadgeExplanationDialogFragment verificationBadgeExplanationDialogFragment) {
        throw null;
    }
}
