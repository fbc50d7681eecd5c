/*
 * Dagger members injector for VerificationBadgeIntroDialogFragment; Dagger calls injectMembers
 * with the intro dialog fragment whose injected members are to be set.
 */
package io.wondrous.sns.verification.badge;

import dagger.MembersInjector;

public final class VerificationBadgeIntroDialogFragment_MembersInjector implements MembersInjector<VerificationBadgeIntroDialogFragment> {
    @Override // dagger.MembersInjector
    public void injectMembers(VerificationBadgeIntroDialogFragment verificationBadgeIntroDialogFragment) {
        throw null;
    }
}
