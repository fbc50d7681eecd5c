/*
 * Dagger members injector for LivenessFlowFragment, through which Dagger sets the fragment's
 * injected members via injectMembers.
 */
package io.wondrous.sns.verification.liveness;

import dagger.MembersInjector;

public final class LivenessFlowFragment_MembersInjector implements MembersInjector<LivenessFlowFragment> {
    @Override // dagger.MembersInjector
    public void injectMembers(LivenessFlowFragment livenessFlowFragment) {
        throw null;
    }
}
