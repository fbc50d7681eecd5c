/*
 * Supplies a PaymentProductUpdatesUseCase by reading a factory and a RechargeMenuSource from its
 * two providers and passing both to
 * PaymentProductUpdatesModule.INSTANCE.providesPaymentProductsUseCase, failing through
 * Preconditions.checkNotNullFromProvides if the module returns null.
 */
package sns.payments.data;

import io.wondrous.sns.economy.RechargeMenuSource;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class PaymentProductUpdatesUseCaseProvider implements Factory {

    public final Provider factoryProvider;

    public final Provider sourceProvider;

    public PaymentProductUpdatesUseCaseProvider(InstanceFactory factoryProvider, Factory sourceProvider) {
        this.factoryProvider = factoryProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached in this class, so each get() reads both providers again and calls the
        // module again.
        PaymentProductUpdatesUseCase.Factory factory = (PaymentProductUpdatesUseCase.Factory) this.factoryProvider.get();
        RechargeMenuSource source = (RechargeMenuSource) this.sourceProvider.get();
        PaymentProductUpdatesUseCase ppuuc = PaymentProductUpdatesModule.INSTANCE.providesPaymentProductsUseCase(factory, source);
        Preconditions.checkNotNullFromProvides(ppuuc);
        return ppuuc;
    }
}
