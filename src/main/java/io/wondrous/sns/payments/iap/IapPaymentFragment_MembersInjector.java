/*
 * Dagger MembersInjector that casts its argument to IapPaymentFragment, then throws a
 * NullPointerException without injecting.
 */
package io.wondrous.sns.payments.iap;

import dagger.MembersInjector;

public final class IapPaymentFragment_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        IapPaymentFragment fragment = (IapPaymentFragment) instance;
        throw null;
    }
}
