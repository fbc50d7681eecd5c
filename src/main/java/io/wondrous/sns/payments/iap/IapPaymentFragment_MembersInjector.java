package io.wondrous.sns.payments.iap;

import sns.dagger.MembersInjector;

public final class IapPaymentFragment_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // The cast throws ClassCastException unless instance is an IapPaymentFragment.
        IapPaymentFragment fragment = (IapPaymentFragment) instance;
        throw null;
    }
}
