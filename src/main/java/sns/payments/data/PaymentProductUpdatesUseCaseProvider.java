package sns.payments.data;

import io.wondrous.sns.economy.RechargeMenuSource;

import javax.inject.Provider;

import vv.c_2;
import vv.d_2;
import vv.g;

/**
 * Each get() fetches the factory and the source again and builds a new use case through
 * PaymentProductUpdatesModule. No instance is cached in this class.
 */
public final class PaymentProductUpdatesUseCaseProvider implements c_2 {

    public final Provider factoryProvider;

    public final Provider sourceProvider;

    public PaymentProductUpdatesUseCaseProvider(d_2 factoryProvider, c_2 sourceProvider) {
        this.factoryProvider = factoryProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        // A ClassCastException is thrown if a provider returns a value of another type.
        PaymentProductUpdatesUseCase.Factory factory = (PaymentProductUpdatesUseCase.Factory) this.factoryProvider.get();
        RechargeMenuSource source = (RechargeMenuSource) this.sourceProvider.get();
        PaymentProductUpdatesUseCase ppuuc = PaymentProductUpdatesModule.INSTANCE.providesPaymentProductsUseCase(factory, source);
        g.c(ppuuc);
        return ppuuc;
    }
}
