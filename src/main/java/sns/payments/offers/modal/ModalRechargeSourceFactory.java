/*
 * Provides the modal RechargeMenuSource from ModalContentModule. The static method needs no
 * instance, and get only delegates to it, so both paths apply the same null check.
 */
package sns.payments.offers.modal;

import io.wondrous.sns.economy.RechargeMenuSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModalRechargeSourceFactory implements Factory {
    public static RechargeMenuSource provideRechargeSource() {
        RechargeMenuSource source = ModalContentModule.INSTANCE.providesSource();
        Preconditions.checkNotNullFromProvides(source);
        return source;
    }

    @Override
    public final Object get() {
        return provideRechargeSource();
    }
}
